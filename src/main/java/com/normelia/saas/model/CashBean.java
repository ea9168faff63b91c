/*
 * Holds an int Type and a SignUrl string, set and read through plain accessors with no checks.
 */
package com.normelia.saas.model;

public class CashBean {
    private int Type;
    private String SignUrl;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getSignUrl() {
        return SignUrl;
    }

    public void setSignUrl(String signUrl) {
        SignUrl = signUrl;
    }
}
