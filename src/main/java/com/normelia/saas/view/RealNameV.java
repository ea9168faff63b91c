/*
 * Takes back a real-name result, errors, image upload results and a sent phone code.
 */
package com.normelia.saas.view;

/**
 * Callbacks of RealNameActivity.
 */
public interface RealNameV {

    void onRealNameSuccess(String msg);
    void onError(String error);
    void onUploadImageSuccess(int position, String imgUrl);
    void onSendPhoneSuccess();
}
