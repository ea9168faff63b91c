/*
 * Takes back user info or an error message.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.UserInfoBean;

/**
 * Callbacks of MainActivity.
 */
public interface MainV {

    void onError(String msg);
    void onSuccess(UserInfoBean userInfoBean);
}
