package com.normelia.saas.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.normelia.saas.model.ProfitConfigBean;
import com.normelia.saas.present.AgentSettingProfitP;

/**
 * Callbacks of AgentSettingProfitActivity, AgentSettingProfitFragment and
 * AgentSettingProfitYMJFFragment, which AgentSettingProfitP drives through this type. It extends
 * IView with the same argument that the implementers' base classes give it (P =
 * AgentSettingProfitP); the raw IView would clash with that.
 */
public interface AgentSettingProfitV extends IView<AgentSettingProfitP> {

    void onSettingSuccess(String msg);
    void onError(String msg);
    void onConfigSuccess(ProfitConfigBean configBean);
    double getFeeRate();
    double getSingleFee();
}
