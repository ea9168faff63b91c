package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.IView;

/**
 * Callbacks and filter getters that TradeP calls on the trade list.
 */
public interface TradeV extends IView<TradeP> {
    void onSuccess(TradeBean bean);

    void onError(String msg);

    void onSummarySuccess(TradeSummaryBean data);

    String getMerchantNo();

    String getStartTime();

    String getEndTime();
}
