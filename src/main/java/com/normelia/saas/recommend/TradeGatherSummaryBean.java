/*
 * Holds the totals shown above the trade list: a record count and three amounts kept as strings.
 * The totals request's result arrives as this type, and TradeGatherFragment.setSummaryInfo copies
 * each value into a header text view.
 */
package com.normelia.saas.recommend;

public class TradeGatherSummaryBean {
    private int TotalCount;
    private String TotalAmountStr;
    private String ScanAmountStr;
    private String PosAmountStr;


    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getTotalAmountStr() {
        return TotalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        TotalAmountStr = totalAmountStr;
    }

    public String getScanAmountStr() {
        return ScanAmountStr;
    }

    public void setScanAmountStr(String scanAmountStr) {
        ScanAmountStr = scanAmountStr;
    }

    public String getPosAmountStr() {
        return PosAmountStr;
    }

    public void setPosAmountStr(String posAmountStr) {
        PosAmountStr = posAmountStr;
    }
}
