/*
 * Pairs an int id with a RewardName string; an unset id stays 0 and an unset name stays null.
 */
package com.normelia.saas.model;

public class ConditionBean {
    private int Id;
    private String RewardName;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getRewardName() {
        return RewardName;
    }

    public void setRewardName(String rewardName) {
        RewardName = rewardName;
    }

}
