/*
 * Takes back the list, errors, and a delete result with the id removed.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AliBean;

import java.util.List;

/**
 * Callbacks of AliListActivity.
 */
public interface AliListV {

    void onSuccess(List<AliBean> res);
    void onError(String message);
    void onDelSuccess(int id, String message);
}
