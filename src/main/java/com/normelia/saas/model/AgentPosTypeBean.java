package com.normelia.saas.model;

/**
 * One product (POS type) of an agent. AgentDataActivity adds an entry with Id 0 for all products.
 */
public class AgentPosTypeBean {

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
