/*
 * Holds one page of reward rows: int counters plus a list of RecordsBean entries. Each entry
 * describes a merchant, terminal, agent, period and state, all as text. Nothing here computes,
 * checks or links values between fields.
 */
package com.normelia.saas.model;

import java.util.List;

public class ActiveRewardBean {

    /**
     * These counts are not tied to the list. Code that pages through results should rely on the
     * list itself when deciding whether rows exist.
     */
    private int TotalCount;
    private int Index;
    private int Size;
    /**
     * Null until setRecords is called. The setter keeps the caller's list reference.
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
     * Apart from the int Id, every field is a String. This includes TaskAmountStr and AddTime, so
     * sorting by amount or time needs parsing elsewhere.
     */
    public static class RecordsBean {

        private int Id;
        private String MerchantNo;
        private String StateName;
        private String TaskAmountStr;
        /**
         * Only the PeriodName text is carried here, unlike ActivePeriodBean, which also has the
         * int Period code.
         */
        private String PeriodName;
        private String ActiveTypeName;
        /**
         * IsRepeat and RewardIsOpen are text fields, not booleans. Any check on them is a String
         * comparison, and both start as null.
         */
        private String IsRepeat;
        private String MerchantName;
        private String ParentAgent;
        private String AgentName;
        private String TerminalId;
        private String PosTypeName;
        private String RewardIsOpen;
        private String AddTime;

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

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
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

        public String getPeriodName() {
            return PeriodName;
        }

        public void setPeriodName(String PeriodName) {
            this.PeriodName = PeriodName;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getTaskAmountStr() {
            return TaskAmountStr;
        }

        public void setTaskAmountStr(String TaskAmountStr) {
            this.TaskAmountStr = TaskAmountStr;
        }

        public String getRewardIsOpen() {
            return RewardIsOpen;
        }

        public void setRewardIsOpen(String RewardIsOpen) {
            this.RewardIsOpen = RewardIsOpen;
        }
    }
}
