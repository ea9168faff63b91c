/*
 * Callbacks the profile presenter uses to deliver the user profile or an error message.
 */
package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.normelia.saas.model.UserInfoBean;

public interface HomeV extends IView<HomeP> {
    void onSuccess(UserInfoBean data);
    void onError(String msg);
}
