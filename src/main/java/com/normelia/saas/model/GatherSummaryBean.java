/*
 * Holds a summary made of a total count plus total, scan and POS amounts as preformatted strings.
 */
package com.normelia.saas.model;

public class GatherSummaryBean {

    /**
     * The three amounts are stored separately as text, and nothing checks that the scan and POS
     * amounts add up to the total.
     */
    private int TotalCount;
    private String TotalAmountStr;
    private String ScanAmountStr;
    private String PosAmountStr;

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

    public String getScanAmountStr() {
        return ScanAmountStr;
    }

    public void setScanAmountStr(String ScanAmountStr) {
        this.ScanAmountStr = ScanAmountStr;
    }

    public String getPosAmountStr() {
        return PosAmountStr;
    }

    public void setPosAmountStr(String PosAmountStr) {
        this.PosAmountStr = PosAmountStr;
    }
}
