/*
 * Takes back withdraw data, a withdrawal result and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.CashBean;
import com.normelia.saas.model.WithdrawBean;

/**
 * Callbacks of WithdrawActivity.
 */
public interface WithdrawV {

    void onSuccess(WithdrawBean bean);
    /**
     * A withdrawal reports its message and a CashBean.
     */
    void onWithdrawSuccess(String msg, CashBean bean);
    void onError(String msg);
}
