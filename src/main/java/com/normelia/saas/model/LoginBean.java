package com.normelia.saas.model;

/**
 * Login result. It is stored as JSON (AppTools.saveLoginBean) and read back by field name, so
 * the names must stay as they are. State 100 is the merchant shell.
 */
public class LoginBean {

    private int UserId;
    private String Token;
    private int State;

    public int getUserId() {
        return UserId;
    }

    public String getToken() {
        return Token;
    }

    public int getState() {
        return State;
    }
}
