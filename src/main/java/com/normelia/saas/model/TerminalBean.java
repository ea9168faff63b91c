/*
 * Carries one page of terminal records in the sample JSON shape given in the doc comments: a total
 * count, two ints named Index and Size, and a list of RecordsBean entries. Both classes are plain
 * holders with getters and setters and no validation, so any value, null included, is stored as
 * given. TotalCount is kept apart from Records, so nothing ties it to the list's length. Each
 * record's flags have setters, so the app can change a record in place after it is loaded.
 */
package com.normelia.saas.model;

import java.util.List;

public class TerminalBean {
    /**
     * TotalCount : 0
     * Index : 0
     * Size : 0
     * Records : [{"Id":0,"TerminalId":"string","MerchantName":"string","MerchantNo":"string","DirectAgentName":"string","AgentName":"string","StateName":"string","AddTime":"string","DistTime":"string","StartTime":"string","PosType":0,"PosTypeName":"string","TerminalModeName":"string","ActiveTypeName":"string","Qrcode":"string","IsSelfPos":0,"IsActive":0,"IsModify":true,"IsUnbind":true,"IsRebind":true,"IsChangeRate":true,"IsSelected":true,"IsShowQrcode":0}]
     */

    private int TotalCount;
    /**
     * Index and Size are stored exactly as set, with no range check, and read as 0 until set.
     */
    private int Index;
    private int Size;
    /**
     * Reads as null until setRecords is called, so iterating it before then throws.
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
     * Returns the stored list itself, not a copy, so adding, removing or editing entries through
     * it changes this bean.
     */
    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    /**
     * One terminal row whose field names match the JSON keys above. AddTime, DistTime and
     * StartTime are kept as strings, so ordering or date arithmetic needs parsing first.
     */
    public static class RecordsBean {
        /**
         * Id : 0
         * TerminalId : string
         * MerchantName : string
         * MerchantNo : string
         * DirectAgentName : string
         * AgentName : string
         * StateName : string
         * AddTime : string
         * DistTime : string
         * StartTime : string
         * PosType : 0
         * PosTypeName : string
         * TerminalModeName : string
         * ActiveTypeName : string
         * Qrcode : string
         * IsSelfPos : 0
         * IsActive : 0
         * IsModify : true
         * IsUnbind : true
         * IsRebind : true
         * IsChangeRate : true
         * IsSelected : true
         * IsShowQrcode : 0
         */

        private int Id;
        private String TerminalId;
        private String MerchantName;
        private String MerchantNo;
        private String DirectAgentName;
        private String AgentName;
        private String StateName;
        private String AddTime;
        private String DistTime;
        private String StartTime;
        /**
         * PosType is numeric and PosTypeName is a separate string. Neither setter updates the
         * other, so a code and its label can disagree if only one is set.
         */
        private int PosType;
        private String PosTypeName;
        private String TerminalModeName;
        private String ActiveTypeName;
        private String Qrcode;
        private int IsSelfPos;//是否是自产pos，0否 1是
        /**
         * IsActive is an int, not a boolean, and its values are not checked; unset, it reads as 0.
         */
        private int IsActive;
        /**
         * The flags from IsModify to IsChangeRate are booleans and stay false until set.
         */
        private boolean IsModify;
        private boolean IsUnbind;
        private boolean IsRebind;
        private boolean IsChangeRate;
        private boolean IsSelected;//用于批量操作是否选中
        private int IsShowQrcode;//是否显示二维码扫码绑定终端

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String TerminalId) {
            this.TerminalId = TerminalId;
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

        public String getDirectAgentName() {
            return DirectAgentName;
        }

        public void setDirectAgentName(String DirectAgentName) {
            this.DirectAgentName = DirectAgentName;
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

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getDistTime() {
            return DistTime;
        }

        public void setDistTime(String DistTime) {
            this.DistTime = DistTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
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

        public String getTerminalModeName() {
            return TerminalModeName;
        }

        public void setTerminalModeName(String TerminalModeName) {
            this.TerminalModeName = TerminalModeName;
        }

        public String getActiveTypeName() {
            return ActiveTypeName;
        }

        public void setActiveTypeName(String ActiveTypeName) {
            this.ActiveTypeName = ActiveTypeName;
        }

        public String getQrcode() {
            return Qrcode;
        }

        public void setQrcode(String Qrcode) {
            this.Qrcode = Qrcode;
        }

        public int getIsSelfPos() {
            return IsSelfPos;
        }

        public void setIsSelfPos(int IsSelfPos) {
            this.IsSelfPos = IsSelfPos;
        }

        public int getIsActive() {
            return IsActive;
        }

        public void setIsActive(int IsActive) {
            this.IsActive = IsActive;
        }

        /**
         * The int flags keep the Is prefix in their accessors (getIsSelfPos), but these boolean
         * accessors drop it. JavaBeans introspection therefore sees properties named modify,
         * unbind, rebind, changeRate and selected.
         */
        public boolean isModify() {
            return IsModify;
        }

        public void setModify(boolean Modify) {
            IsModify = Modify;
        }

        public boolean isUnbind() {
            return IsUnbind;
        }

        public void setUnbind(boolean Unbind) {
            IsUnbind = Unbind;
        }

        public boolean isRebind() {
            return IsRebind;
        }

        public void setRebind(boolean Rebind) {
            IsRebind = Rebind;
        }

        public boolean isChangeRate() {
            return IsChangeRate;
        }

        public void setChangeRate(boolean ChangeRate) {
            IsChangeRate = ChangeRate;
        }

        /**
         * Toggling this changes the record object inside the list returned by getRecords, so every
         * holder of that list sees the change.
         */
        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean Selected) {
            IsSelected = Selected;
        }

        /**
         * An int like IsSelfPos rather than a boolean; no range is enforced.
         */
        public int getIsShowQrcode() {
            return IsShowQrcode;
        }

        public void setIsShowQrcode(int IsShowQrcode) {
            this.IsShowQrcode = IsShowQrcode;
        }
    }
}
