/*
 * Takes back a success message, errors and a sent phone code.
 */
package com.normelia.saas.view;

/**
 * Callbacks of AliModifyActivity.
 */
public interface ChannelAliV {

    void onSuccess(String message);
    void onError(String message);
    void onSendPhoneSuccess();
}
