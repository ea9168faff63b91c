package com.normelia.saas.model;

/**
 * An agent as shown in the agent pickers: id and display name only.
 */
public class AgentSimpleBean implements Cloneable {

    private int Id;
    private String RealName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    /**
     * Both fields are immutable values, so super.clone() gives an independent copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
