package com.normelia.saas.view;

/**
 * Callbacks of PasswordActivity, called by PasswordP.
 */
public interface PasswordV {

    void onSendPhoneSuccess();
    void onSuccess(String msg);
    void onError(String msg);
}
