/*
 * View contract bound to MerchantP: supplies phone, merchant name, terminal id and start and end
 * time strings, and receives either a MerchantBean or an error message.
 */
package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.IView;

/**
 * 商户列表
 */
public interface MerchantV extends IView<MerchantP> {

    String getPhone();

    String getMerchantName();

    String getTerminalId();

    String getStartTime();

    String getEndTime();

    void onSuccess(MerchantBean bean);

    void onError(String message);
}
