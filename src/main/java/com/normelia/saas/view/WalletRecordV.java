/*
 * Supplies merchant, terminal, type and time filters, with no agent getters, and takes back enums,
 * types, chosen options, the record page and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.WalletRecordBean;

import java.util.List;

/**
 * Callbacks of WalletRecordActivity.
 */
public interface WalletRecordV {

    void onEnumSuccess(EnumBean enumBean);
    void onSuccess(WalletRecordBean walletDetailBean);
    void onError(String msg);
    String getMerchantName();
    String getTerminalId();
    /**
     * The active and pos types are read as ints.
     */
    int getActiveType();
    String getStartTime();
    String getEndTime();
    int getPosType();
    void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeans);
    void onPosTypeSelect(EnumBean.KVBean kvBean);
    void onActiveTypeSelect(ActiveTypeBean activeTypeBean);
}
