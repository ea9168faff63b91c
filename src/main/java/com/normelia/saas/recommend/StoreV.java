/*
 * View contract for StoreP: receives the image path list or an error message.
 */
package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.IView;

import java.util.List;

/**
 * 店铺图片
 */
public interface StoreV extends IView<StoreP> {

    void onSuccess(List<String> list);

    void onError(String message);
}
