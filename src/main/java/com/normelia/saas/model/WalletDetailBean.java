/*
 * Holds one page of wallet detail rows as a plain mutable object: three int counters and a list of
 * nested RecordsBean rows, each row exposing its values through getter and setter pairs. Nothing
 * here computes or checks anything; every getter returns exactly what its matching setter last
 * stored. A fresh instance has 0 in the int fields and null in every reference field, including
 * the list. Amounts and times are kept as text, so any arithmetic or date handling happens in the
 * code that reads them.
 */
package com.normelia.saas.model;

import java.util.List;

public class WalletDetailBean {

    /**
     * TotalCount is held independently of Records; nothing here makes it equal Records.size(), so
     * a count of 50 beside a 10-element list is kept as is.
     */
    private int TotalCount;
    /**
     * Index and Size are stored without bounds checks; a zero or negative value is kept unchanged.
     */
    private int Index;
    private int Size;
    /**
     * Stays null until setRecords is called, so callers iterating it must handle null.
     */
    private List<RecordsBean> Records;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int Size) {
        this.Size = Size;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * later getRecords calls.
     */
    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    /**
     * Static nested row type, so rows can be constructed without an enclosing WalletDetailBean
     * instance.
     */
    public static class RecordsBean {

        /**
         * Id is the only numeric field in the row; every other value, including all amount and
         * profit fields, is a String.
         */
        private int Id;
        private String MerchantNo;
        private String TerminalId;
        private String ActiveTypeName;
        private String Remark;
        /**
         * The Str-suffixed amount fields (AmountStr, TradeAmountStr, DiffProfitStr,
         * TradeProfitStr, DrawProfitStr, ProfitAmountStr, FreezeAmountStr) hold text exactly as
         * given; nothing here parses or formats them.
         */
        private String AmountStr;
        /**
         * StartTime and AddTime are plain strings with no parsing or format check.
         */
        private String StartTime;
        private String AddTime;
        private String StateName;
        private String MerchantName;
        private String Phone;
        private String PosTypeName;
        private String Rate;
        /**
         * IsRepeat is a String rather than a boolean, so callers must compare its text instead of
         * testing it directly.
         */
        private String IsRepeat;
        private String ParentAgentName;
        private String AgentName;
        private String OrderNo;
        private String PayWayName;
        private String DfState;
        private String TradeAmountStr;
        private String DiffProfitStr;
        private String TradeProfitStr;
        private String DrawProfitStr;
        private String ProfitAmountStr;
        private String TradeStateName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getMerchantNo() {
            return MerchantNo;
        }

        public void setMerchantNo(String MerchantNo) {
            this.MerchantNo = MerchantNo;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String MerchantName) {
            this.MerchantName = MerchantName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getTradeAmountStr() {
            return TradeAmountStr;
        }

        public void setTradeAmountStr(String TradeAmountStr) {
            this.TradeAmountStr = TradeAmountStr;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String TerminalId) {
            this.TerminalId = TerminalId;
        }

        public String getPosTypeName() {
            return PosTypeName;
        }

        public void setPosTypeName(String PosTypeName) {
            this.PosTypeName = PosTypeName;
        }

        public String getActiveTypeName() {
            return ActiveTypeName;
        }

        public void setActiveTypeName(String ActiveTypeName) {
            this.ActiveTypeName = ActiveTypeName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public void setAmountStr(String AmountStr) {
            this.AmountStr = AmountStr;
        }

        public String getIsRepeat() {
            return IsRepeat;
        }

        public void setIsRepeat(String IsRepeat) {
            this.IsRepeat = IsRepeat;
        }

        public String getParentAgentName() {
            return ParentAgentName;
        }

        public void setParentAgentName(String ParentAgentName) {
            this.ParentAgentName = ParentAgentName;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getFreezeAmountStr() {
            return FreezeAmountStr;
        }

        public void setFreezeAmountStr(String FreezeAmountStr) {
            this.FreezeAmountStr = FreezeAmountStr;
        }

        /**
         * Declared after its accessors; Java resolves fields anywhere in the class body, so this
         * placement does not change behavior.
         */
        private String FreezeAmountStr;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getPayWayName() {
            return PayWayName;
        }

        public void setPayWayName(String PayWayName) {
            this.PayWayName = PayWayName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getTradeStateName() {
            return TradeStateName;
        }

        public void setTradeStateName(String TradeStateName) {
            this.TradeStateName = TradeStateName;
        }

        public String getDfState() {
            return DfState;
        }

        public void setDfState(String DfState) {
            this.DfState = DfState;
        }

        public String getTradeProfitStr() {
            return TradeProfitStr;
        }

        public void setTradeProfitStr(String TradeProfitStr) {
            this.TradeProfitStr = TradeProfitStr;
        }

        public String getDrawProfitStr() {
            return DrawProfitStr;
        }

        public void setDrawProfitStr(String DrawProfitStr) {
            this.DrawProfitStr = DrawProfitStr;
        }

        public String getDiffProfitStr() {
            return DiffProfitStr;
        }

        public void setDiffProfitStr(String DiffProfitStr) {
            this.DiffProfitStr = DiffProfitStr;
        }

        public String getProfitAmountStr() {
            return ProfitAmountStr;
        }

        public void setProfitAmountStr(String ProfitAmountStr) {
            this.ProfitAmountStr = ProfitAmountStr;
        }
    }
}
