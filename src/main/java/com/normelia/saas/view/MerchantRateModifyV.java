/*
 * Takes back rate data, a modify result, a chosen rate and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.RateModifyBean;

/**
 * Callbacks of MerchantRateModifyActivity.
 */
public interface MerchantRateModifyV {

    void onError(String error);
    void onSuccess(RateModifyBean bean);
    void onModifySuccess(String message);
    /**
     * The chosen normal rate comes with its position in the list.
     */
    void onRateSelect(RateModifyBean.NormalRatesBean data, int position);
}
