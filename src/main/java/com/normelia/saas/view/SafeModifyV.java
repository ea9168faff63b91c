/*
 * Takes back a success message, errors and a sent phone code.
 */
package com.normelia.saas.view;

/**
 * Callbacks of SafeModifyActivity.
 */
public interface SafeModifyV {

    void onSuccess(String msg);
    void onError(String msg);
    void onSendPhoneSuccess();
}
