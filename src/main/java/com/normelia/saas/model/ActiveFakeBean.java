/*
 * Holds one page of rows that each pair merchant and terminal details with two status names and a
 * debit amount. Every value passes through a getter and setter pair with no validation.
 */
package com.normelia.saas.model;

import java.util.List;

public class ActiveFakeBean {

    /**
     * The counters are not checked against each other or against the size of Records. Each one
     * reads 0 until set.
     */
    private int TotalCount;
    private int Index;
    private int Size;
    /**
     * Starts as null. The setter stores the given list reference without copying it.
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
     * Every field except Id is a String, including DebitAmountStr. Totals must be computed by
     * parsing this text outside the class.
     */
    public static class RecordsBean {

        private int Id;
        private String MerchantNo;
        private String MerchantName;
        private String TerminalId;
        private String PosTypeName;
        private String ActiveTypeName;
        private String StartTime;
        private String ParentAgent;
        private String AgentName;
        /**
         * StateName and DebitStateName are separate fields set independently. Updating one leaves
         * the other unchanged.
         */
        private String StateName;
        private String DebitAmountStr;
        private String DebitStateName;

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

        public String getMerchantName() {
            return MerchantName;
        }

        /**
         * The parameter is spelled in lower case, so the unqualified name on the left is the
         * field. This avoids needing this., unlike the other setters here.
         */
        public void setMerchantName(String merchantName) {
            MerchantName = merchantName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getParentAgent() {
            return ParentAgent;
        }

        public void setParentAgent(String ParentAgent) {
            this.ParentAgent = ParentAgent;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getDebitAmountStr() {
            return DebitAmountStr;
        }

        public void setDebitAmountStr(String DebitAmountStr) {
            this.DebitAmountStr = DebitAmountStr;
        }

        public String getDebitStateName() {
            return DebitStateName;
        }

        public void setDebitStateName(String DebitStateName) {
            this.DebitStateName = DebitStateName;
        }
    }
}
