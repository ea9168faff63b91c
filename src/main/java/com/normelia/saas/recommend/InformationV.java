/*
 * Callbacks a view implements to receive loaded index data or an error message.
 */
package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.IView;

public interface InformationV extends IView<InformationP> {
    void onSuccess(AppIndexBean bean);

    void onError(String msg);
}
