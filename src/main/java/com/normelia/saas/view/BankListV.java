/*
 * Takes back the card list, errors, and a delete result with the card id.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.BankCardBean;

import java.util.List;

/**
 * Callbacks of BankListActivity.
 */
public interface BankListV {

    void onSuccess(List<BankCardBean> list);
    void onError(String msg);
    void onDelSuccess(int id, String msg);
}
