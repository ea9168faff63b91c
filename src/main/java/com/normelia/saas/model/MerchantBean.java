/*
 * Holds one page of merchant records. MerchantBean carries the overall TotalCount, the page Index
 * and Size, and the RecordsBean list for that page. The bean only stores these values and does not
 * check that the list length matches Size or that Index stays within what TotalCount allows, so
 * paging logic belongs to the caller.
 */
package com.normelia.saas.model;

import java.util.List;

public class MerchantBean {

    private int TotalCount;
    private int Index;
    private int Size;
    /**
     * Returned by reference and null until set, so a page with no records may arrive as null
     * rather than as an empty list.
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
     * One merchant record with identifiers, names, state and type text, a phone number, dates as
     * text and three boolean flags, each of which defaults to false until set.
     */
    public static class RecordsBean {
        private String AgentName;
        private int Id;
        private String MerchantNo;
        private String MerchantName;
        private String MerchantStateName;
        private boolean IsDirect;
        private boolean IsModify;
        private String Phone;
        private int PosType;
        private String PosTypeName;
        private String ActiveTypeName;
        private String TerminalId;
        private String AddDate;
        private String ParentAgentName;

        private boolean IsSelect;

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

        public String getMerchantStateName() {
            return MerchantStateName;
        }

        public void setMerchantStateName(String MerchantStateName) {
            this.MerchantStateName = MerchantStateName;
        }

        /**
         * The boolean accessors drop the Is prefix of their fields (isDirect/setDirect,
         * isModify/setModify, isSelect/setSelect). Under the JavaBeans naming rule the properties
         * are therefore named direct, modify and select, not after the fields.
         */
        public boolean isDirect() {
            return IsDirect;
        }

        public void setDirect(boolean IsDirect) {
            this.IsDirect = IsDirect;
        }

        public boolean isModify() {
            return IsModify;
        }

        public void setModify(boolean IsModify) {
            this.IsModify = IsModify;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        /**
         * PosType is an int code and PosTypeName holds text. They are set independently, and
         * nothing keeps them matched.
         */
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

        public String getActiveTypeName() {
            return ActiveTypeName;
        }

        public void setActiveTypeName(String ActiveTypeName) {
            this.ActiveTypeName = ActiveTypeName;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String TerminalId) {
            this.TerminalId = TerminalId;
        }

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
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

        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public boolean isSelect() {
            return IsSelect;
        }

        public void setSelect(boolean select) {
            IsSelect = select;
        }
    }
}
