/*
 * Holds three summary values: an int count and two amounts kept as text. Each is set and read
 * independently.
 */
package com.normelia.saas.model;

public class ActiveSummaryBean {

    /**
     * Nothing links TotalCount to the two amount strings. A count of 0 can sit beside non-empty
     * amounts.
     */
    private int TotalCount;
    private String TotalAmountStr;
    private String TotalMoneyStr;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getTotalAmountStr() {
        return TotalAmountStr;
    }

    public void setTotalAmountStr(String TotalAmountStr) {
        this.TotalAmountStr = TotalAmountStr;
    }

    public String getTotalMoneyStr() {
        return TotalMoneyStr;
    }

    public void setTotalMoneyStr(String TotalMoneyStr) {
        this.TotalMoneyStr = TotalMoneyStr;
    }
}
