/*
 * Holds one page of cashback rows: int counters for the page plus a list of nested RecordsBean
 * entries. Each entry carries merchant, terminal, agent and trade figures. Every value passes
 * straight through a getter and setter pair, with nothing computed, validated or kept in step
 * between fields.
 */
package com.normelia.saas.model;

import java.util.List;

public class ActiveCashbackBean {

    /**
     * These counters are independent of each other and of Records. A page built by hand can hold,
     * say, TotalCount 0 with a non-empty list, and nothing here notices.
     */
    private int TotalCount;
    private int Index;
    private int Size;
    /**
     * Null until setRecords is called. The setter keeps the caller's list reference rather than a
     * copy.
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
     * A row mixes int counts with String amounts. Code that sums or compares amounts must parse
     * the text itself, and must be ready for null, because every String field starts as null.
     */
    public static class RecordsBean {

        private int Id;
        private String MerchantNo;
        private String MerchantName;
        /**
         * The int code and PosTypeName are set separately. Changing one does not update the other,
         * so a row can hold a code and a name that disagree.
         */
        private int PosType;
        private String PosTypeName;
        private String TerminalId;
        private String ActiveTypeName;
        /**
         * IsRepeat and RewardIsOpen are Strings, not booleans. Any test on them is a text
         * comparison made outside this class.
         */
        private String IsRepeat;
        private String StartTime;
        private String ParentAgent;
        private String AgentName;
        private String BackAmountStr;
        private String DepositStr;
        private String RewardIsOpen;
        /**
         * The POS pair and the scan pair each hold an amount and a count, but the amounts use
         * different field names (PosTradeAmountStr versus ScanTradeAmount). Keep these exact names
         * when changing the accessors.
         */
        private String PosTradeAmountStr;
        private int PosTradeCount;
        private String ScanTradeAmount;
        private int ScanTradeCount;
        /**
         * TotalTradeAmount and TotalTradeCount are stored values, not sums of the POS and scan
         * fields. For example, PosTradeCount 3 and ScanTradeCount 2 leave TotalTradeCount at
         * whatever was set, 0 by default.
         */
        private String TotalTradeAmount;
        private int TotalTradeCount;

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

        public int getPosType() {
            return PosType;
        }

        public void setPosType(int PosType) {
            this.PosType = PosType;
        }

        public String getPosTypeName() {
            return PosTypeName;
        }

        public void setPosTypeName(String PosTypeName) {
            this.PosTypeName = PosTypeName;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String TerminalId) {
            this.TerminalId = TerminalId;
        }

        public String getActiveTypeName() {
            return ActiveTypeName;
        }

        public void setActiveTypeName(String ActiveTypeName) {
            this.ActiveTypeName = ActiveTypeName;
        }

        public String getIsRepeat() {
            return IsRepeat;
        }

        public void setIsRepeat(String IsRepeat) {
            this.IsRepeat = IsRepeat;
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

        public String getBackAmountStr() {
            return BackAmountStr;
        }

        public void setBackAmountStr(String BackAmountStr) {
            this.BackAmountStr = BackAmountStr;
        }

        public String getDepositStr() {
            return DepositStr;
        }

        public void setDepositStr(String DepositStr) {
            this.DepositStr = DepositStr;
        }

        public String getRewardIsOpen() {
            return RewardIsOpen;
        }

        public void setRewardIsOpen(String RewardIsOpen) {
            this.RewardIsOpen = RewardIsOpen;
        }

        public String getPosTradeAmountStr() {
            return PosTradeAmountStr;
        }

        public void setPosTradeAmountStr(String PosTradeAmountStr) {
            this.PosTradeAmountStr = PosTradeAmountStr;
        }

        public int getPosTradeCount() {
            return PosTradeCount;
        }

        public void setPosTradeCount(int PosTradeCount) {
            this.PosTradeCount = PosTradeCount;
        }

        public String getScanTradeAmount() {
            return ScanTradeAmount;
        }

        public void setScanTradeAmount(String ScanTradeAmount) {
            this.ScanTradeAmount = ScanTradeAmount;
        }

        public int getScanTradeCount() {
            return ScanTradeCount;
        }

        public void setScanTradeCount(int ScanTradeCount) {
            this.ScanTradeCount = ScanTradeCount;
        }

        public String getTotalTradeAmount() {
            return TotalTradeAmount;
        }

        public void setTotalTradeAmount(String TotalTradeAmount) {
            this.TotalTradeAmount = TotalTradeAmount;
        }

        public int getTotalTradeCount() {
            return TotalTradeCount;
        }

        public void setTotalTradeCount(int TotalTradeCount) {
            this.TotalTradeCount = TotalTradeCount;
        }
    }
}
