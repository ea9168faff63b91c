/*
 * Pairs an int Period code with its PeriodName text. The two are set separately and nothing keeps
 * them consistent.
 */
package com.normelia.saas.model;

public class ActivePeriodBean {

    private int Period;
    private String PeriodName;

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int Period) {
        this.Period = Period;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public void setPeriodName(String PeriodName) {
        this.PeriodName = PeriodName;
    }
}
