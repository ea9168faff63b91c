/*
 * Takes back the user's own info or an error message.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.MineInfoBean;

/**
 * Callbacks of MineFragment.
 */
public interface MineV {

    void onSuccess(MineInfoBean bean);
    void onError(String msg);
}
