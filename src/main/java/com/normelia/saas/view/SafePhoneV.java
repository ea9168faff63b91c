/*
 * Takes back a success message, errors and a sent phone code.
 */
package com.normelia.saas.view;

/**
 * Callbacks of SafePhoneReBindActivity.
 */
public interface SafePhoneV {

    void onSuccess(String msg);
    void onError(String msg);
    void onSendPhoneSuccess();
}
