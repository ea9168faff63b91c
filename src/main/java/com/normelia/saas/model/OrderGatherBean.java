/*
 * Carries a page of gathered order rows with the same shape as OrderBean: total count, page index
 * and page size as ints, plus a list of its own RecordsBean type. Getters and setters only read
 * and assign, so any page arithmetic or count check is left to the code using it. The nested
 * RecordsBean is declared here, so it is not interchangeable with OrderBean.RecordsBean, and
 * converting between them means copying each of the sixteen fields.
 */
package com.normelia.saas.model;

import java.util.List;

public class OrderGatherBean {

    /**
     * Primitive ints, so unset values read as 0, not null.
     */
    private int TotalCount;
    private int Index;
    private int Size;
    /**
     * Starts as null. The setter stores the given list reference and the getter returns it, so
     * both sides share one list.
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

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    /**
     * A row of sixteen string fields, none of which is converted, trimmed or validated on the way
     * in or out.
     */
    public static class RecordsBean {

        private String OrderNo;
        private String MerchantName;
        private String MerchantNo;
        /**
         * Terminal id and merchant number are free text here, and nothing links them to a merchant
         * record.
         */
        private String TerminalId;
        private String PosTypeName;
        private String ActiveTypeStr;
        private String PayWayStr;
        private String ParentAgentName;
        private String AgentName;
        private String Phone;
        /**
         * AmountStr and Rate hold text, so a caller that totals amounts must parse each one, and a
         * null entry fails only at that point.
         */
        private String AmountStr;
        private String Rate;
        private String TradeStateName;
        private String DfStateName;
        /**
         * Both time fields are plain strings, so sorting rows by them compares text unless the
         * caller parses them.
         */
        private String StartTime;
        private String TradeTime;

        /**
         * Returns the stored order number unchanged, or null when it was never set.
         */
        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String MerchantName) {
            this.MerchantName = MerchantName;
        }

        public String getMerchantNo() {
            return MerchantNo;
        }

        public void setMerchantNo(String MerchantNo) {
            this.MerchantNo = MerchantNo;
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

        public String getActiveTypeStr() {
            return ActiveTypeStr;
        }

        public void setActiveTypeStr(String ActiveTypeStr) {
            this.ActiveTypeStr = ActiveTypeStr;
        }

        public String getPayWayStr() {
            return PayWayStr;
        }

        public void setPayWayStr(String PayWayStr) {
            this.PayWayStr = PayWayStr;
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

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public void setAmountStr(String AmountStr) {
            this.AmountStr = AmountStr;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public String getTradeStateName() {
            return TradeStateName;
        }

        public void setTradeStateName(String TradeStateName) {
            this.TradeStateName = TradeStateName;
        }

        public String getDfStateName() {
            return DfStateName;
        }

        public void setDfStateName(String DfStateName) {
            this.DfStateName = DfStateName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getTradeTime() {
            return TradeTime;
        }

        public void setTradeTime(String TradeTime) {
            this.TradeTime = TradeTime;
        }
    }
}
