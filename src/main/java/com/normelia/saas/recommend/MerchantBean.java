/*
 * Data holder for one page of the merchant search response: the overall match count, paging values
 * and the page's records. MerchantActivity reads TotalCount for the summary and the last-page
 * check, and hands Records to the list adapter. Each RecordsBean feeds both a list row in
 * MerchantActivity and the detail dialog in MerchantP.
 */
package com.normelia.saas.recommend;

import java.util.List;

public class MerchantBean {

    /**
     * Total matches over all pages, not the size of Records; 0 when never set.
     */
    private int TotalCount;
    /**
     * Same names as the Index and Size request parameters MerchantP sends.
     */
    private int Index;
    private int Size;
    /**
     * May be null, in which case MerchantActivity clears the list.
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

    /**
     * Stores the given list itself without copying, so later changes to that list show through
     * getRecords.
     */
    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    /**
     * One merchant record; each getter returns its field as stored, so strings are null, numbers 0
     * and flags false when never set.
     */
    public static class RecordsBean {

        private int Id;
        /**
         * MerchantNo, Phone, PosTypeName, ActiveTypeName, RealName and IdCode fill the detail
         * dialog in MerchantP.
         */
        private String MerchantNo;
        /**
         * MerchantName, TerminalId, PosTypeName and StartTime fill a list row in MerchantActivity.
         */
        private String MerchantName;
        private String MerchantStateName;
        /**
         * Its accessors are named isDirect and setDirect, without the Is prefix.
         */
        private boolean IsDirect;
        private String Phone;
        /**
         * Numeric POS type; the screens show only PosTypeName.
         */
        private int PosType;
        private String PosTypeName;
        private String ActiveTypeName;
        /**
         * Also the name of the terminal filter parameter MerchantP sends.
         */
        private String TerminalId;
        private String AddDate;
        private String ParentAgentName;
        private String AgentName;
        private String RealName;
        private String IdCode;
        /**
         * Rate values are kept as strings, not numbers.
         */
        private String NormalPosRate;
        private String VipPosRate;
        private String ScanCodeRate;
        /**
         * Shown as the date column of a list row, exactly as received.
         */
        private String StartTime;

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

        public boolean isDirect() {
            return IsDirect;
        }

        public void setDirect(boolean IsDirect) {
            this.IsDirect = IsDirect;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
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

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getIdCode() {
            return IdCode;
        }

        public void setIdCode(String IdCode) {
            this.IdCode = IdCode;
        }

        public String getNormalPosRate() {
            return NormalPosRate;
        }

        public void setNormalPosRate(String NormalPosRate) {
            this.NormalPosRate = NormalPosRate;
        }

        public String getVipPosRate() {
            return VipPosRate;
        }

        public void setVipPosRate(String VipPosRate) {
            this.VipPosRate = VipPosRate;
        }

        public String getScanCodeRate() {
            return ScanCodeRate;
        }

        public void setScanCodeRate(String ScanCodeRate) {
            this.ScanCodeRate = ScanCodeRate;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
