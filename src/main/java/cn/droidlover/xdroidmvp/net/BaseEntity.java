package cn.droidlover.xdroidmvp.net;

/**
 * Server response envelope: {"Code": int, "Msg": string, "Data": T}.
 */
public class BaseEntity<T> {

    private int Code;
    private String Msg;
    private T Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public T getData() {
        return Data;
    }

    public boolean isSuccess() {
        return Code == 200;
    }

    /**
     * Login info has expired.
     */
    public boolean isTokenError() {
        return Code == 401;
    }

    /**
     * A failure whose Msg must be acknowledged in a dialog before the callback.
     */
    public boolean isShowHint() {
        return Code == 300;
    }
}
