/*
 * Takes back login and register results as LoginBean, user info and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.LoginBean;
import com.normelia.saas.model.UserInfoBean;

/**
 * Callbacks of LoginActivity.
 */
public interface LoginV {

    void onSuccess(LoginBean data);
    void onInfoSuccess(UserInfoBean data);
    void onError(String s);
    void onRegSuccess(LoginBean data);
}
