/*
 * Holds one page of records together with the paging figures that came with it. All fields are
 * plain and mutable, with getters and setters, and no checks or conversion.
 */
package com.normelia.saas.recommend;

import java.util.List;

public class TradeGatherBean {

    /**
     * Index and Size are stored exactly as set. Nothing here checks them against Records or
     * TotalCount.
     */
    private int Index;
    private int Size;
    /**
     * Kept apart from Records, so it need not equal the size of the list held here.
     */
    private int TotalCount;
    /**
     * Null until set, so callers must handle a null list.
     */
    private List<RecordsBean> Records;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller appear in this
     * bean.
     */
    public List<RecordsBean> getRecords() {
        return Records;
    }

    /**
     * Stores the given reference without copying, so the bean and the caller share one list.
     */
    public void setRecords(List<RecordsBean> records) {
        Records = records;
    }

    /**
     * One record row. Every field is a String, including the amount, rate, times and state names,
     * so no number or date parsing happens in this class.
     */
    public static class RecordsBean {
        private String OrderNo;
        private String MerchantName;
        private String MerchantNo;
        private String TerminalId;
        private String PosTypeName;
        private String ActiveTypeStr;
        private String PayWayStr;
        private String ParentAgentName;
        private String AgentName;
        private String Phone;
        /**
         * AmountStr and Rate hold text only. Any arithmetic or sorting by value needs them parsed
         * first, and either may be null.
         */
        private String AmountStr;
        private String Rate;
        private String TradeStateName;
        private String DfStateName;
        private String StartTime;
        /**
         * TradeTime is text with no format enforced here. A reader that splits it must check its
         * shape first.
         */
        private String TradeTime;


        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String merchantName) {
            MerchantName = merchantName;
        }

        public String getMerchantNo() {
            return MerchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            MerchantNo = merchantNo;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String terminalId) {
            TerminalId = terminalId;
        }

        public String getPosTypeName() {
            return PosTypeName;
        }

        public void setPosTypeName(String posTypeName) {
            PosTypeName = posTypeName;
        }

        public String getActiveTypeStr() {
            return ActiveTypeStr;
        }

        public void setActiveTypeStr(String activeTypeStr) {
            ActiveTypeStr = activeTypeStr;
        }

        public String getPayWayStr() {
            return PayWayStr;
        }

        public void setPayWayStr(String payWayStr) {
            PayWayStr = payWayStr;
        }

        public String getParentAgentName() {
            return ParentAgentName;
        }

        public void setParentAgentName(String parentAgentName) {
            ParentAgentName = parentAgentName;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public void setAmountStr(String amountStr) {
            AmountStr = amountStr;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String rate) {
            Rate = rate;
        }

        public String getTradeStateName() {
            return TradeStateName;
        }

        public void setTradeStateName(String tradeStateName) {
            TradeStateName = tradeStateName;
        }

        public String getDfStateName() {
            return DfStateName;
        }

        public void setDfStateName(String dfStateName) {
            DfStateName = dfStateName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getTradeTime() {
            return TradeTime;
        }

        public void setTradeTime(String tradeTime) {
            TradeTime = tradeTime;
        }
    }
}
