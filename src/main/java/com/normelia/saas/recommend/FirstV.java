/*
 * Callbacks the home presenter uses to deliver the payload or an error message.
 */
package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.IView;

public interface FirstV  extends IView<FirstP> {
    void onSuccess(AppIndexBean data);
    void onError(String msg);
}
