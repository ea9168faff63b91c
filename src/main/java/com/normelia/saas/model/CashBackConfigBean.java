/*
 * Holds a configuration with two int flags (HasFy and IsUpdate), a condition id and name, and a
 * list of rules. Each RulesBean pairs a key field with a display-string field for the back amount,
 * the re-back amount and the back rate, plus ints ActiveType, IsSelected and IsReward. The only
 * logic is isSelected, which turns the int IsSelected into a boolean. Everything else is stored
 * and returned unchanged.
 */
package com.normelia.saas.model;

import java.util.List;

public class CashBackConfigBean {
    /**
     * Stored as given; nothing here restricts these flags to 0 or 1.
     */
    private int HasFy;
    private int IsUpdate;
    private int ConditionId;
    private String ConditionName;
    private List<RulesBean> Rules;

    public int getHasFy() {
        return HasFy;
    }

    public void setHasFy(int HasFy) {
        this.HasFy = HasFy;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public int getConditionId() {
        return ConditionId;
    }

    public void setConditionId(int ConditionId) {
        this.ConditionId = ConditionId;
    }

    public String getConditionName() {
        return ConditionName;
    }

    public void setConditionName(String ConditionName) {
        this.ConditionName = ConditionName;
    }

    public List<RulesBean> getRules() {
        return Rules;
    }

    public void setRules(List<RulesBean> Rules) {
        this.Rules = Rules;
    }

    public static class RulesBean {
        private String Name;
        private int ActiveType;
        /**
         * Read two ways: getIsSelected returns the raw int, while isSelected reduces it to a
         * boolean.
         */
        private int IsSelected;
        /**
         * Each Key field has a sibling Str field, and the class keeps them independent, so setting
         * one never updates the other.
         */
        private String BackAmountKey;
        private String BackAmountStr;
        private String ReBackAmountKey;
        private String ReBackAmountStr;
        private String BackRateKey;
        private String BackRateStr;
        /**
         * Has no boolean helper, so callers compare the raw int themselves.
         */
        private int IsReward;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getActiveType() {
            return ActiveType;
        }

        public void setActiveType(int ActiveType) {
            this.ActiveType = ActiveType;
        }

        public int getIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(int IsSelected) {
            this.IsSelected = IsSelected;
        }

        public String getBackAmountKey() {
            return BackAmountKey;
        }

        public void setBackAmountKey(String BackAmountKey) {
            this.BackAmountKey = BackAmountKey;
        }

        public String getBackAmountStr() {
            return BackAmountStr;
        }

        public void setBackAmountStr(String BackAmountStr) {
            this.BackAmountStr = BackAmountStr;
        }

        public String getReBackAmountKey() {
            return ReBackAmountKey;
        }

        public void setReBackAmountKey(String ReBackAmountKey) {
            this.ReBackAmountKey = ReBackAmountKey;
        }

        public String getReBackAmountStr() {
            return ReBackAmountStr;
        }

        public void setReBackAmountStr(String ReBackAmountStr) {
            this.ReBackAmountStr = ReBackAmountStr;
        }

        public String getBackRateKey() {
            return BackRateKey;
        }

        public void setBackRateKey(String BackRateKey) {
            this.BackRateKey = BackRateKey;
        }

        public String getBackRateStr() {
            return BackRateStr;
        }

        public void setBackRateStr(String BackRateStr) {
            this.BackRateStr = BackRateStr;
        }

        public int getIsReward() {
            return IsReward;
        }

        public void setIsReward(int IsReward) {
            this.IsReward = IsReward;
        }

        /**
         * True only when IsSelected is exactly 1; any other value gives false. For example, 0, 2
         * and -1 all return false.
         */
        public boolean isSelected(){
            return 1 == IsSelected;
        }
    }
}
