/*
 * Holds one configuration record made of two rule lists, profit rules and activation rules,
 * together with their names, closing dates and int flags. ExtraConfigBean owns the two lists,
 * whose items are ProfitRuleBean and ActiveRuleBean. None of these types computes anything, parses
 * a value or checks that fields agree with each other. Unlike EnumBean they implement neither
 * Parcelable nor Serializable, so they are not written into a Parcel or Bundle as they are.
 */
package com.normelia.saas.model;

import java.util.List;

/**
 * Fields start at their defaults, 0 for the int flags and null for the lists and strings, until
 * set. The flags are plain ints, and no code here gives meaning to any particular value.
 */
public class ExtraConfigBean {
//    - CanAddPeriod：是否可新增时间区间
    private int CanAddPeriod;
//    - Type：类型
    private int Type;
//    - IsUpdate：是否可以修改
    private int IsUpdate;
//    - ProfitRule：盈利规则配置
    private List<ProfitRuleBean> ProfitRule;
//    - ActiveRule：激活规则配置
    private List<ActiveRuleBean> ActiveRule;
//    - ProfitRuleName：盈利规则名称
    private String ProfitRuleName;
//    - ActiveRuleName：激活规则名称
    private String ActiveRuleName;
//    - ProfitCloseDate：盈利规则关闭时间
    private String ProfitCloseDate;
//    - ActiveCloseDate：激活规则关闭时间
    private String ActiveCloseDate;

    public int getCanAddPeriod() {
        return CanAddPeriod;
    }

    public void setCanAddPeriod(int canAddPeriod) {
        CanAddPeriod = canAddPeriod;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    /**
     * Returns the list the bean holds, not a copy, so edits made through the result change this
     * bean. The result is null unless setProfitRule was called.
     */
    public List<ProfitRuleBean> getProfitRule() {
        return ProfitRule;
    }

    public void setProfitRule(List<ProfitRuleBean> profitRule) {
        ProfitRule = profitRule;
    }

    public List<ActiveRuleBean> getActiveRule() {
        return ActiveRule;
    }

    public void setActiveRule(List<ActiveRuleBean> activeRule) {
        ActiveRule = activeRule;
    }

    public String getProfitRuleName() {
        return ProfitRuleName;
    }

    public void setProfitRuleName(String profitRuleName) {
        ProfitRuleName = profitRuleName;
    }

    public String getActiveRuleName() {
        return ActiveRuleName;
    }

    public void setActiveRuleName(String activeRuleName) {
        ActiveRuleName = activeRuleName;
    }

    /**
     * Closing dates are kept as text exactly as given. Nothing here parses or compares them, so
     * format checks fall to the caller.
     */
    public String getProfitCloseDate() {
        return ProfitCloseDate;
    }

    public void setProfitCloseDate(String profitCloseDate) {
        ProfitCloseDate = profitCloseDate;
    }

    public String getActiveCloseDate() {
        return ActiveCloseDate;
    }

    public void setActiveCloseDate(String activeCloseDate) {
        ActiveCloseDate = activeCloseDate;
    }

    /**
     * One profit rule with a rate given as a ratio and a rate for a single transaction, each
     * paired with its own unit label (RateRatio with RateRatioName, Rate with RateName). Each half
     * of a pair is set on its own, and nothing keeps the pairs matched.
     */
    public static class ProfitRuleBean {
//    - RateRatio：费率（比例）
        private String RateRatio;
//    - Rate：费率（单笔）
        private String Rate;
//    - RateName：费率单位（单笔）
        private String RateName;
//    - TradeType：交易类型
        private int TradeType;
//    - RateRatioName：费率单位（比例）
        private String RateRatioName;


        public String getRateRatio() {
            return RateRatio;
        }

        public void setRateRatio(String rateRatio) {
            RateRatio = rateRatio;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String rate) {
            Rate = rate;
        }

        public String getRateName() {
            return RateName;
        }

        public void setRateName(String rateName) {
            RateName = rateName;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public String getRateRatioName() {
            return RateRatioName;
        }

        public void setRateRatioName(String rateRatioName) {
            RateRatioName = rateRatioName;
        }
    }

    /**
     * One activation rule. Period is an int and PeriodName its text form, while RewardRate and
     * RewardAmount are both strings, so any arithmetic on them needs the caller to parse them
     * first.
     */
    public static class ActiveRuleBean {
        //    - PosType：POS机类型
        private int PosType;
//    - IsSelected：是否被选中
        private int IsSelected;
//    - Period：时间区间
        private int Period;
//    - PeriodName：时间区间名称
        private String PeriodName;
//    - RewardRate : 奖励比例
        private String RewardRate;
//    - RewardAmount：奖励金额（单笔）
        private String RewardAmount;
//    - IsReward：是否有奖励金
        private int IsReward;

        public int getPosType() {
            return PosType;
        }

        public void setPosType(int posType) {
            PosType = posType;
        }

        public int getIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(int isSelected) {
            IsSelected = isSelected;
        }

        public int getPeriod() {
            return Period;
        }

        public void setPeriod(int period) {
            Period = period;
        }

        public String getPeriodName() {
            return PeriodName;
        }

        public void setPeriodName(String periodName) {
            PeriodName = periodName;
        }

        public String getRewardAmount() {
            return RewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            RewardAmount = rewardAmount;
        }

        public String getRewardRate() {
            return RewardRate;
        }

        public void setRewardRate(String rewardRate) {
            RewardRate = rewardRate;
        }

        public int getIsReward() {
            return IsReward;
        }

        public void setIsReward(int isReward) {
            IsReward = isReward;
        }
    }
}
