/*
 * Takes back the data bean or an error message.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.DataBean;

/**
 * Callbacks of DataFragment.
 */
public interface DataV {

    void onSuccess(DataBean bean);
    void onError(String errMsg);
}
