/*
 * Takes back a recharge record page, errors and a summary.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.RechargeRecordBean;

/**
 * Callbacks of RechargeRecordActivity.
 */
public interface RechargeRecordV {

    void onSuccess(RechargeRecordBean bean);
    void onError(String msg);
    /**
     * The summary uses ActiveSummaryBean.
     */
    void onSummarySuccess(ActiveSummaryBean bean);
}
