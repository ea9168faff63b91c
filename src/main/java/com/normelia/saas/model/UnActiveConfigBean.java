/*
 * Holds a settings payload with an int flag, a PosCount, and two rules of the same RuleBean type,
 * held as UserRule and SubRule. RuleBean can be cloned, so a caller can edit a copy while the
 * original stays intact.
 */
package com.normelia.saas.model;

public class UnActiveConfigBean {


    /**
     * IsUpdate : 0
     * UserRule : {"Id":0,"PosType":0,"UnActiveDays":0,"Amount":0,"AmountStr":"string","EndDate":"string"}
     * SubRule : {"Id":0,"PosType":0,"UnActiveDays":0,"Amount":0,"AmountStr":"string","EndDate":"string"}
     * PosCount : 0
     */

    private int IsUpdate;
    /**
     * Both rules read as null until set. The setters store references without copying, so both
     * fields can point to the same RuleBean.
     */
    private RuleBean UserRule;
    private RuleBean SubRule;
    private int PosCount;

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public RuleBean getUserRule() {
        return UserRule;
    }

    public void setUserRule(RuleBean UserRule) {
        this.UserRule = UserRule;
    }

    public RuleBean getSubRule() {
        return SubRule;
    }

    public void setSubRule(RuleBean SubRule) {
        this.SubRule = SubRule;
    }

    public int getPosCount() {
        return PosCount;
    }

    public void setPosCount(int PosCount) {
        this.PosCount = PosCount;
    }

    public static class RuleBean implements Cloneable{
        /**
         * Id : 0
         * PosType : 0
         * UnActiveDays : 0
         * Amount : 0
         * AmountStr : string
         * EndDate : string
         */

        private int Id;
        private int PosType;
        private int UnActiveDays;
        /**
         * Amount and AmountStr are separate, and neither setter touches the other, so they agree
         * only if the caller sets both.
         */
        private int Amount;
        private String AmountStr;
        private String EndDate;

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

        public int getUnActiveDays() {
            return UnActiveDays;
        }

        public void setUnActiveDays(int UnActiveDays) {
            this.UnActiveDays = UnActiveDays;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public void setAmountStr(String AmountStr) {
            this.AmountStr = AmountStr;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        /**
         * Object.clone makes a shallow field copy. Every field is an int or an immutable String,
         * so setting Amount on a clone leaves the source unchanged. Implementing Cloneable keeps
         * super.clone from throwing. Callers must still catch the declared exception and cast the
         * Object result to RuleBean.
         */
        public Object clone() throws CloneNotSupportedException{
            return  super.clone();
        }
    }
}
