/*
 * Holds one page of account records as plain mutable state: three int counters plus a list of
 * nested RecordsBean rows. Each field is read and written only through a getter and setter pair,
 * with no checks and no derived values.
 */
package com.normelia.saas.model;

import java.util.List;

public class AccountDetailBean {

    /**
     * None of these three ints is checked against the others or against the size of Records. Each
     * one reads 0 until its setter is called.
     */
    private int TotalCount;
    private int Index;
    private int Size;
    /**
     * Starts as null, so code that iterates getRecords() must handle null as well as an empty
     * list. setRecords stores the list reference it is given, so later changes to that list show
     * through the getter.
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
     * One row of the page. Every field but Id is a String, so amounts and times are held as text
     * and are never parsed or formatted here.
     */
    public static class RecordsBean {

        private int Id;
        private String DebitTypeName;
        private String Remark;
        private String WalletName;
        private String AmountStr;
        private String AddTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getDebitTypeName() {
            return DebitTypeName;
        }

        public void setDebitTypeName(String DebitTypeName) {
            this.DebitTypeName = DebitTypeName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getWalletName() {
            return WalletName;
        }

        public void setWalletName(String WalletName) {
            this.WalletName = WalletName;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public void setAmountStr(String AmountStr) {
            this.AmountStr = AmountStr;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
