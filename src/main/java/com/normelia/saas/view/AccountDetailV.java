/*
 * Gives the presenter a start and end time to read, and takes back account details, errors and the
 * chosen wallet type.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AccountDetailBean;

import java.util.Map;

/**
 * Callbacks of AccountDetailActivity, called by AccountDetailP.
 */
public interface AccountDetailV {

    String getSTime();
    String getETime();
    void onSuccess(AccountDetailBean bean);
    void onError(String msg);
    /**
     * The chosen wallet type is a map entry that pairs an integer key with its display text.
     */
    void onWalletTypeSelect(Map.Entry<Integer, String> walletType);
}
