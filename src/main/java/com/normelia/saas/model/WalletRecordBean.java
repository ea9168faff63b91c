/*
 * Holds one page of wallet records in the same shape as WalletDetailBean: int counters, a list of
 * rows, and getter and setter pairs that store and return values unchanged. Its nested RecordsBean
 * is a separate type from WalletDetailBean.RecordsBean and has fewer fields, so rows of one cannot
 * go into the other's list.
 */
package com.normelia.saas.model;

import java.util.List;

public class WalletRecordBean {

    /**
     * TotalCount, Index and Size are independent ints; none is checked against the others or
     * against the Records list, and all start at 0.
     */
    private int TotalCount;
    private int Index;
    private int Size;
    /**
     * Null until setRecords is called; getRecords returns this same reference, not a copy.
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

    public static class RecordsBean {

        private int Id;
        /**
         * WalletType is an int while ActiveType and State are Strings; no constants or range
         * checks constrain any of them here.
         */
        private int WalletType;
        private String PosTypeName;
        private String TerminalId;
        private String MerchantNo;
        private String ActiveType;
        private String DebitTypeName;
        /**
         * The amount is kept only as text; unlike WithdrawBean's rows, this row has no numeric
         * amount field.
         */
        private String AmountStr;
        private String State;
        private String AddTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getWalletType() {
            return WalletType;
        }

        public void setWalletType(int WalletType) {
            this.WalletType = WalletType;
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

        public String getMerchantNo() {
            return MerchantNo;
        }

        public void setMerchantNo(String MerchantNo) {
            this.MerchantNo = MerchantNo;
        }

        public String getActiveType() {
            return ActiveType;
        }

        public void setActiveType(String ActiveType) {
            this.ActiveType = ActiveType;
        }

        public String getDebitTypeName() {
            return DebitTypeName;
        }

        public void setDebitTypeName(String DebitTypeName) {
            this.DebitTypeName = DebitTypeName;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public void setAmountStr(String AmountStr) {
            this.AmountStr = AmountStr;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
