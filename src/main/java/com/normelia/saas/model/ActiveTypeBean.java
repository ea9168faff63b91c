package com.normelia.saas.model;

/**
 * One activity type of a product (GetActiveTypeEnum).
 */
public class ActiveTypeBean {

    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
