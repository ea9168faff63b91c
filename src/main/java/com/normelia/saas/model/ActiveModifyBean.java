/*
 * Holds an int ActiveType code next to a Name string. The two are set separately and never checked
 * against each other.
 */
package com.normelia.saas.model;

public class ActiveModifyBean {

    private int ActiveType;
    private String Name;

    public int getActiveType() {
        return ActiveType;
    }

    public void setActiveType(int ActiveType) {
        this.ActiveType = ActiveType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
