/*
 * Holds summary totals as counts and preformatted amount strings, split into a total, a deducted
 * part and a not-deducted part.
 */
package com.normelia.saas.model;

public class FakeActiveSummaryBean {

    /**
     * Each part is set on its own, and nothing checks that DeductedCount plus NotDeductedCount
     * equals TotalCount. The amount parts are text, so they cannot be summed without parsing.
     */
    private int TotalCount;
    private String TotalAmountStr;
    private String NotDeductedAmountStr;
    private int NotDeductedCount;
    private String DeductedAmountStr;
    private int DeductedCount;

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

    public String getNotDeductedAmountStr() {
        return NotDeductedAmountStr;
    }

    public void setNotDeductedAmountStr(String NotDeductedAmountStr) {
        this.NotDeductedAmountStr = NotDeductedAmountStr;
    }

    public int getNotDeductedCount() {
        return NotDeductedCount;
    }

    public void setNotDeductedCount(int NotDeductedCount) {
        this.NotDeductedCount = NotDeductedCount;
    }

    public String getDeductedAmountStr() {
        return DeductedAmountStr;
    }

    public void setDeductedAmountStr(String DeductedAmountStr) {
        this.DeductedAmountStr = DeductedAmountStr;
    }

    public int getDeductedCount() {
        return DeductedCount;
    }

    public void setDeductedCount(int DeductedCount) {
        this.DeductedCount = DeductedCount;
    }
}
