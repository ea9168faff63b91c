/*
 * Holds a reward configuration: a few top-level settings and two separate rule lists. Both lists
 * use the same RulesBean type. That type keeps numeric values beside their text forms and adds
 * three boolean flags. RulesBean can be copied with clone(), and the copy can then be edited apart
 * from the original.
 */
package com.normelia.saas.model;

import java.util.List;

public class ActiveConfigBean {

    /**
     * IsUpdate and CanAddPeriod are plain ints. Nothing here limits them to 0 or 1, so callers
     * decide which values count as true.
     */
    private int IsUpdate;
    private String DefaultRate;
    private int CanAddPeriod;
    /**
     * UserTotalRules and SubRules are separate references, each null until set. The setters store
     * the given lists directly, so if both are set from the same list, they share it.
     */
    private List<RulesBean> UserTotalRules;
    private List<RulesBean> SubRules;

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public int getCanAddPeriod() {
        return CanAddPeriod;
    }

    public void setCanAddPeriod(int CanAddPeriod) {
        this.CanAddPeriod = CanAddPeriod;
    }

    public String getDefaultRate() {
        return DefaultRate;
    }

    public void setDefaultRate(String DefaultRate) {
        this.DefaultRate = DefaultRate;
    }

    public List<RulesBean> getUserTotalRules() {
        return UserTotalRules;
    }

    public void setUserTotalRules(List<RulesBean> UserTotalRules) {
        this.UserTotalRules = UserTotalRules;
    }

    public List<RulesBean> getSubRules() {
        return SubRules;
    }

    public void setSubRules(List<RulesBean> SubRules) {
        this.SubRules = SubRules;
    }

    /**
     * Each numeric field is paired with a String field of a similar name, such as TradeAmount with
     * TradeAmountStr. The pairs are set independently, so after setTradeAmount the matching text
     * still holds its old value unless it is also set.
     */
    public static class RulesBean implements Cloneable {

        private int Id;
        private int Period;
        private String PeriodName;
        /**
         * No check keeps StartDays at or below EndDays. A rule with StartDays 30 and EndDays 10 is
         * stored as given.
         */
        private int StartDays;
        private int EndDays;
        private int TradeAmount;
        private String TradeAmountStr;
        private int TradeType;
        private String TradeTypeName;
        private int CheckMode;
        private String CheckModeName;
        private int ReRewardAmount;
        private String ReRewardAmountStr;
        private int RewardAmount;
        private String RewardAmountStr;
        /**
         * A boxed Double, unlike the int amounts, so it can be null. Unboxing getRewardRate() into
         * a double throws NullPointerException when it was never set.
         */
        private Double RewardRate;
        private String RewardRateStr;
        /**
         * IsReward is an int, while the three flags below are booleans. Only the flags have is/set
         * accessor names.
         */
        private int IsReward;

        /**
         * 是否选中(默认选中)
         */
        private boolean IsSelected = true;

        /**
         * 是否新增
         */
        private boolean IsAdd;

        /**
         * 是否最后一条删除
         */
        private boolean IsLastDel;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getStartDays() {
            return StartDays;
        }

        public void setStartDays(int StartDays) {
            this.StartDays = StartDays;
        }

        public int getEndDays() {
            return EndDays;
        }

        public void setEndDays(int EndDays) {
            this.EndDays = EndDays;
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

        public int getTradeAmount() {
            return TradeAmount;
        }

        public void setTradeAmount(int TradeAmount) {
            this.TradeAmount = TradeAmount;
        }

        public String getTradeAmountStr() {
            return TradeAmountStr;
        }

        public void setTradeAmountStr(String TradeAmountStr) {
            this.TradeAmountStr = TradeAmountStr;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int TradeType) {
            this.TradeType = TradeType;
        }

        public String getTradeTypeName() {
            return TradeTypeName;
        }

        public void setTradeTypeName(String TradeTypeName) {
            this.TradeTypeName = TradeTypeName;
        }

        public int getCheckMode() {
            return CheckMode;
        }

        public void setCheckMode(int CheckMode) {
            this.CheckMode = CheckMode;
        }

        public String getCheckModeName() {
            return CheckModeName;
        }

        public void setCheckModeName(String CheckModeName) {
            this.CheckModeName = CheckModeName;
        }

        public int getReRewardAmount() {
            return ReRewardAmount;
        }

        public void setReRewardAmount(int ReRewardAmount) {
            this.ReRewardAmount = ReRewardAmount;
        }

        public String getReRewardAmountStr() {
            return ReRewardAmountStr;
        }

        public void setReRewardAmountStr(String ReRewardAmountStr) {
            this.ReRewardAmountStr = ReRewardAmountStr;
        }

        public int getRewardAmount() {
            return RewardAmount;
        }

        public void setRewardAmount(int RewardAmount) {
            this.RewardAmount = RewardAmount;
        }

        public String getRewardAmountStr() {
            return RewardAmountStr;
        }

        public void setRewardAmountStr(String RewardAmountStr) {
            this.RewardAmountStr = RewardAmountStr;
        }

        public Double getRewardRate() {
            return RewardRate;
        }

        public void setRewardRate(Double RewardRate) {
            this.RewardRate = RewardRate;
        }

        public String getRewardRateStr() {
            return RewardRateStr;
        }

        public void setRewardRateStr(String RewardRateStr) {
            this.RewardRateStr = RewardRateStr;
        }

        public int getIsReward() {
            return IsReward;
        }

        public void setIsReward(int IsReward) {
            this.IsReward = IsReward;
        }

        /**
         * The accessor is named isSelected/setSelected, so name-based bean tools see a property
         * called selected, not IsSelected. The same holds for add and lastDel below.
         */
        public boolean isSelected() {
            return IsSelected;
        }

        /**
         * The parameter is spelled in lower case, so the unqualified name on the left refers to
         * the field. Renaming the parameter to match the field would turn this into a
         * self-assignment.
         */
        public void setSelected(boolean selected) {
            IsSelected = selected;
        }

        public boolean isAdd() {
            return IsAdd;
        }

        public void setAdd(boolean add) {
            IsAdd = add;
        }

        public boolean isLastDel() {
            return IsLastDel;
        }

        public void setLastDel(boolean lastDel) {
            IsLastDel = lastDel;
        }

        /**
         * Object.clone copies every field. Here every field is a primitive, a String or a Double,
         * and those cannot be changed in place, so a clone can be edited without affecting the
         * source.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            // RulesBean implements Cloneable, so super.clone() does not throw. Callers still have
            // to handle the declared CloneNotSupportedException.
            return super.clone();
        }
    }
}
