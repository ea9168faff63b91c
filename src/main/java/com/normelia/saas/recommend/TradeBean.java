/*
 * Holds one page of trade records: three integer counters and a list of RecordsBean rows. Every
 * accessor only reads or writes a field, with no checks, defaults or copying. Nothing ties the
 * counters to the list, so Size or TotalCount can disagree with the number of records actually
 * stored. Records stays null until it is set, and callers must handle that case. All record values
 * are kept as strings, so this class does no parsing, arithmetic or date handling.
 */
package com.normelia.saas.recommend;

import java.util.List;

/**
 * 交易记录
 */
public class TradeBean {

    /**
     * The int fields default to 0 when never set; no range or consistency with Records is
     * enforced.
     */
    private int Index;
    private int Size;
    private int TotalCount;
    /**
     * Null until set; the list is held by reference, not copied.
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
     * Returns the stored list itself, so changes a caller makes to it also change this bean.
     */
    public List<RecordsBean> getRecords() {
        return Records;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setRecords(List<RecordsBean> records) {
        Records = records;
    }

    /**
     * One trade row. Every field is a String, including the amount, rate and both times, so
     * comparing or sorting them here would be textual, for example "9" comes after "10".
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
         * AmountStr and Rate are text; any calculation needs the caller to parse them first, and a
         * malformed value is not caught here.
         */
        private String AmountStr;
        private String Rate;
        private String TradeStateName;
        private String DfStateName;
        /**
         * TradeTime and StartTime are free-form strings; no format is checked or converted.
         */
        private String TradeTime;
        private String StartTime;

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

        /**
         * Like every accessor in this row, this returns the field unchanged and may return null.
         */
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
