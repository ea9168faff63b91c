/*
 * Holds four string values for a real-name record, the account name, the ID card value and the
 * IdCardFront and IdCardBack values, each with a plain getter and setter.
 */
package com.normelia.saas.model;

public class RealNameBean {
    private String AccountName;
    /**
     * No format or length checks; null and empty strings are stored as given.
     */
    private String IDCard;
    private String IdCardFront;
    private String IdCardBack;

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getIdCardFront() {
        return IdCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        IdCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return IdCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        IdCardBack = idCardBack;
    }
}
