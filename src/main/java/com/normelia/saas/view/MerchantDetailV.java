/*
 * Takes back merchant detail or an error message.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.MerchantDetailBean;

/**
 * Callbacks of MerchantDetailActivity.
 */
public interface MerchantDetailV {

    void onError(String msg);
    void onSuccess(MerchantDetailBean merchantDetailBean);
}
