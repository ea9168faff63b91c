/*
 * Holds a three-level configuration. FlowCardConfigBean carries an update flag, a hint text and a
 * list of ChannelsBean, and each channel carries a type code, a name and a list of RulesBean. The
 * types only store what is set and compute nothing. Lists are returned by reference and are null
 * until set, so code walking from the top down must check each level for null.
 */
package com.normelia.saas.model;

import java.util.List;

public class FlowCardConfigBean {

    private int IsUpdate;
    private String FlowCardHint;
    private List<ChannelsBean> Channels;

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public String getFlowCardHint() {
        return FlowCardHint;
    }

    public void setFlowCardHint(String FlowCardHint) {
        this.FlowCardHint = FlowCardHint;
    }

    public List<ChannelsBean> getChannels() {
        return Channels;
    }

    public void setChannels(List<ChannelsBean> Channels) {
        this.Channels = Channels;
    }

    /**
     * A channel has an int ChannelType with ChannelName as its text. Nothing here checks that
     * channels in the list have different types.
     */
    public static class ChannelsBean {

        private int ChannelType;
        private String ChannelName;
        private List<RulesBean> Rules;

        public int getChannelType() {
            return ChannelType;
        }

        public void setChannelType(int ChannelType) {
            this.ChannelType = ChannelType;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String ChannelName) {
            this.ChannelName = ChannelName;
        }

        public List<RulesBean> getRules() {
            return Rules;
        }

        public void setRules(List<RulesBean> Rules) {
            this.Rules = Rules;
        }

        /**
         * One rule. The int codes FlowCardType, ChangeTime and IsReward sit beside amount and rate
         * values held as strings (Amount, RewardAmount, RewardRate), which a caller must parse
         * before any arithmetic.
         */
        public static class RulesBean {

            private int FlowCardType;
            private int ChangeTime;
            private String Amount;
            private String RewardAmount;
            private String RewardRate;
            private String Name;
            private int IsReward;

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public int getFlowCardType() {
                return FlowCardType;
            }

            public void setFlowCardType(int FlowCardType) {
                this.FlowCardType = FlowCardType;
            }

            public int getChangeTime() {
                return ChangeTime;
            }

            public void setChangeTime(int ChangeTime) {
                this.ChangeTime = ChangeTime;
            }

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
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
        }
    }
}
