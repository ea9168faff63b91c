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

    public String getName() {
        return Name;
    }
}
