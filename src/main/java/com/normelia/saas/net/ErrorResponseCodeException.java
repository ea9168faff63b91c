/*
 * Unchecked exception carrying a response code and message, which BaseFlowAble builds for failed
 * responses.
 */
package com.normelia.saas.net;

public class ErrorResponseCodeException extends IllegalArgumentException {
    private  int Code;
    private  String Msg;

    public ErrorResponseCodeException() {
    }

    public ErrorResponseCodeException(String msg) {
        super(msg);
        this.Msg=msg;
    }

    /**
     * Does not pass msg to super, so getMessage() returns null here; read getMsg() instead.
     */
    public ErrorResponseCodeException(int code,String msg) {
        this.Code = code;
        this.Msg = msg;
    }

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
