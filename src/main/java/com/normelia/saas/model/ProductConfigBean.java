/*
 * Holds one product configuration: an int update flag, a use-rule text, a single RuleBean, and a
 * list of selectable modules in UserRuleModuleBean. Accessors only read or assign, and object
 * fields start as null. Several setters write the field without this. because the parameter name
 * differs from the field only in letter case, and Java treats those as different names.
 */
package com.normelia.saas.model;

import java.util.List;

public class ProductConfigBean {

    /**
     * An int rather than a boolean, and nothing here limits it to 0 or 1.
     */
    private int IsUpdate;
    /**
     * Separate from RuleBean.UseRule, so setting one leaves the other unchanged.
     */
    private String UseRule;
    private RuleBean Rule;
    private List<UserRuleModuleBean> UserRuleModule;

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public String getUseRule() {
        return UseRule;
    }

    public void setUseRule(String UseRule) {
        this.UseRule = UseRule;
    }

    public RuleBean getRule() {
        return Rule;
    }

    public void setRule(RuleBean rule) {
        // Case matters here: rule is the parameter and Rule the field, so this assignment reaches
        // the field. Renaming the parameter to Rule would make the line assign the parameter to
        // itself.
        Rule = rule;
    }

    public List<UserRuleModuleBean> getUserRuleModule() {
        return UserRuleModule;
    }

    public void setUserRuleModule(List<UserRuleModuleBean> userRuleModule) {
        UserRuleModule = userRuleModule;
    }

    public static class UserRuleModuleBean {

        private int Id;
        private String Name;
        private boolean IsSelected;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * Named isSelected with setSelected, so JavaBeans introspection sees a boolean property
         * called selected rather than IsSelected.
         */
        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }
    }

    public static class RuleBean {

        private int Id;
        private int PosType;
        /**
         * SupplyPrice, FirstAmount and OtherAmount each have an int form and a String form that
         * are set separately. For example, setting SupplyPrice to 100 leaves SupplyPriceStr as it
         * was, so callers must set both to keep them in step.
         */
        private int SupplyPrice;
        private String SupplyPriceStr;
        /**
         * PayWay holds the code and PayWayStr the text, and the two are independent fields.
         */
        private int PayWay;
        private String PayWayStr;
        /**
         * Stored as given, with no range check here.
         */
        private int Period;
        private int FirstAmount;
        private String FirstAmountStr;
        private int OtherAmount;
        private String OtherAmountStr;
        private String UseRule;
        /**
         * Kept as a string with no date parsing.
         */
        private String CloseDate;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPosType() {
            return PosType;
        }

        public void setPosType(int PosType) {
            this.PosType = PosType;
        }

        public int getSupplyPrice() {
            return SupplyPrice;
        }

        public void setSupplyPrice(int SupplyPrice) {
            this.SupplyPrice = SupplyPrice;
        }

        public String getPayWayStr() {
            return PayWayStr;
        }

        public void setPayWayStr(String PayWayStr) {
            this.PayWayStr = PayWayStr;
        }

        public int getPayWay() {
            return PayWay;
        }

        public void setPayWay(int PayWay) {
            this.PayWay = PayWay;
        }

        public int getPeriod() {
            return Period;
        }

        public void setPeriod(int Period) {
            this.Period = Period;
        }

        public int getFirstAmount() {
            return FirstAmount;
        }

        public void setFirstAmount(int FirstAmount) {
            this.FirstAmount = FirstAmount;
        }

        public int getOtherAmount() {
            return OtherAmount;
        }

        public void setOtherAmount(int OtherAmount) {
            this.OtherAmount = OtherAmount;
        }

        public String getUseRule() {
            return UseRule;
        }

        public void setUseRule(String UseRule) {
            this.UseRule = UseRule;
        }

        public String getCloseDate() {
            return CloseDate;
        }

        public void setCloseDate(String CloseDate) {
            this.CloseDate = CloseDate;
        }

        public String getSupplyPriceStr() {
            return SupplyPriceStr;
        }

        public void setSupplyPriceStr(String supplyPriceStr) {
            SupplyPriceStr = supplyPriceStr;
        }

        public String getFirstAmountStr() {
            return FirstAmountStr;
        }

        public void setFirstAmountStr(String firstAmountStr) {
            FirstAmountStr = firstAmountStr;
        }

        public String getOtherAmountStr() {
            return OtherAmountStr;
        }

        public void setOtherAmountStr(String otherAmountStr) {
            OtherAmountStr = otherAmountStr;
        }
    }
}
