/*
 * Holds an update flag and two rules of the same RuleBean shape, UserRule and SubRule, both null
 * until set. RuleBean pairs each numeric code or amount with a text counterpart: TargetAmount with
 * TargetAmountStr, Amount with AmountStr, TradeType with TradeTypeName and CheckMode with
 * CheckModeName. Each setter changes one side only, so a caller that edits one side must update
 * the other.
 */
package com.normelia.saas.model;

public class FakeActiveConfigBean {

    private int IsUpdate;
    private RuleBean UserRule;
    private RuleBean SubRule;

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

    /**
     * Implements Cloneable so that the inherited Object.clone works; without it super.clone would
     * throw CloneNotSupportedException.
     */
    public static class RuleBean implements Cloneable {

        private int PosType;
        private int RuleType;
        /**
         * StartDays and EndDays are set independently, and nothing here checks that the start does
         * not come after the end.
         */
        private int StartDays;
        private int EndDays;
        private int TargetAmount;
        private String TargetAmountStr;

        private String TradeTypeName;
        private String CheckModeName;

        private String AmountStr;
        private int TradeType;
        private int CheckMode;
        private int Amount;

        public int getPosType() {
            return PosType;
        }

        public void setPosType(int PosType) {
            this.PosType = PosType;
        }

        public int getRuleType() {
            return RuleType;
        }

        public void setRuleType(int RuleType) {
            this.RuleType = RuleType;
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

        public int getTargetAmount() {
            return TargetAmount;
        }

        public void setTargetAmount(int TargetAmount) {
            this.TargetAmount = TargetAmount;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int TradeType) {
            this.TradeType = TradeType;
        }

        public int getCheckMode() {
            return CheckMode;
        }

        public void setCheckMode(int CheckMode) {
            this.CheckMode = CheckMode;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getTargetAmountStr() {
            return TargetAmountStr;
        }

        public void setTargetAmountStr(String targetAmountStr) {
            TargetAmountStr = targetAmountStr;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public void setAmountStr(String amountStr) {
            AmountStr = amountStr;
        }

        public String getTradeTypeName() {
            return TradeTypeName;
        }

        public void setTradeTypeName(String tradeTypeName) {
            TradeTypeName = tradeTypeName;
        }

        public String getCheckModeName() {
            return CheckModeName;
        }

        public void setCheckModeName(String checkModeName) {
            CheckModeName = checkModeName;
        }

        /**
         * Makes a shallow field copy. The ints are copied and the String references are shared,
         * which still leaves the copy independent because a String cannot change. Callers must
         * cast the Object result and handle the checked exception.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
