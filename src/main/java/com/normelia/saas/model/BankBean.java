package com.normelia.saas.model;

/**
 * A bank that a settlement card can belong to (GetBanks).
 */
public class BankBean {

    private int Id;
    private String BankName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }
}
