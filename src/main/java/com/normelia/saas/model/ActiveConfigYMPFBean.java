/*
 * Holds reward rules as named groups. Each RulesBean pairs a Name with a list of RulesItemBean
 * entries. An entry stores days, amount and rate as text and its selection state as an int, with
 * one method that turns that int into a boolean.
 */
package com.normelia.saas.model;

import java.util.List;

public class ActiveConfigYMPFBean {

    private int IsUpdate;
    /**
     * Null until set. setRules keeps the caller's list reference.
     */
    private List<RulesBean> Rules;

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public List<RulesBean> getRules() {
        return Rules;
    }

    public void setRules(List<RulesBean> Rules) {
        this.Rules = Rules;
    }

    public static class RulesBean {

        private String Name;
        /**
         * A field named List of type List compiles because Java keeps type names and variable
         * names in separate namespaces. Inside this class, the word List followed by a type
         * argument still means java.util.List.
         */
        private List<RulesItemBean> List;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<RulesItemBean> getList() {
            return List;
        }

        public void setList(List<RulesItemBean> List) {
            this.List = List;
        }
    }

    public static class RulesItemBean {

        private int Period;
        private String PeriodName;

        /**
         * 是否选中(1.选中  0.未选中)
         */
        private int IsSelected;

        /**
         * 闪付速享 是否对应云码
         */
        private int IsCloudBox;

        /**
         * Unlike the int day fields in ActiveConfigBean.RulesBean, these are Strings. Converting
         * them to numbers, and handling null or non-numeric text, is left to callers.
         */
        private String StartDays;
        private String EndDays;
        private String RewardAmount;
        private String RewardRate;
        private int IsReward;
        private String Desc;

        public int getPeriod() {
            return Period;
        }

        public void setPeriod(int Period) {
            this.Period = Period;
        }

        public String getPeriodName() {
            return PeriodName;
        }

        public void setPeriodName(String PeriodName) {
            this.PeriodName = PeriodName;
        }

        public int getIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(int IsSelected) {
            this.IsSelected = IsSelected;
        }

        public int getIsCloudBox() {
            return IsCloudBox;
        }

        public void setIsCloudBox(int IsCloudBox) {
            this.IsCloudBox = IsCloudBox;
        }

        public String getStartDays() {
            return StartDays;
        }

        public void setStartDays(String StartDays) {
            this.StartDays = StartDays;
        }

        public String getEndDays() {
            return EndDays;
        }

        public void setEndDays(String EndDays) {
            this.EndDays = EndDays;
        }

        public String getRewardAmount() {
            return RewardAmount;
        }

        public void setRewardAmount(String RewardAmount) {
            this.RewardAmount = RewardAmount;
        }

        public String getRewardRate() {
            return RewardRate;
        }

        public void setRewardRate(String RewardRate) {
            this.RewardRate = RewardRate;
        }

        public int getIsReward() {
            return IsReward;
        }

        public void setIsReward(int IsReward) {
            this.IsReward = IsReward;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        /**
         * Only the exact value 1 counts as selected. The values 0, 2 and -1 all return false.
         * Because getIsSelected also exists, bean tools see both an int property and a read-only
         * boolean property selected.
         */
        public boolean isSelected() {
            return 1 == IsSelected;
        }
    }
}
