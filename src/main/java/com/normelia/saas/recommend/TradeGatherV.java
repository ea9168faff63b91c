/*
 * Callbacks the presenter uses to report list pages, totals and errors, plus three filter getters.
 */
package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.IView;

public interface TradeGatherV extends IView<TradeGatherP> {
    void onSuccess(TradeGatherBean data);

    void onError(String message);

    void onSummarySuccess(TradeGatherSummaryBean data);

    String getMerchantNo();

    String getStartTime();

    String getEndTime();
}
