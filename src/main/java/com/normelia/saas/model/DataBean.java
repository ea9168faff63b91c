/*
 * Holds half-year and monthly trade amounts as Strings and total and monthly active POS counts as
 * ints, through plain accessors.
 */
package com.normelia.saas.model;

public class DataBean {
    /**
     * Amounts are text and counts are ints, so amounts arrive unparsed and may be null, while
     * counts read 0 when never set.
     */
    private String HalfYearTradeAmount;
    private String MonthTradeAmount;
    private int TotalActivePosCount;
    private int MonthActivePosCount;

    public String getHalfYearTradeAmount() {
        return HalfYearTradeAmount;
    }

    public void setHalfYearTradeAmount(String HalfYearTradeAmount) {
        this.HalfYearTradeAmount = HalfYearTradeAmount;
    }

    public String getMonthTradeAmount() {
        return MonthTradeAmount;
    }

    public void setMonthTradeAmount(String MonthTradeAmount) {
        this.MonthTradeAmount = MonthTradeAmount;
    }

    public int getTotalActivePosCount() {
        return TotalActivePosCount;
    }

    public void setTotalActivePosCount(int TotalActivePosCount) {
        this.TotalActivePosCount = TotalActivePosCount;
    }

    public int getMonthActivePosCount() {
        return MonthActivePosCount;
    }

    public void setMonthActivePosCount(int MonthActivePosCount) {
        this.MonthActivePosCount = MonthActivePosCount;
    }
}
