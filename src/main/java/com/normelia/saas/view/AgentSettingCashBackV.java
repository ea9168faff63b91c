/*
 * Takes back a setting result, errors, the cashback config, conditions and edited values.
 */
package com.normelia.saas.view;

import androidx.appcompat.widget.AppCompatTextView;

import com.normelia.saas.model.CashBackConfigBean;
import com.normelia.saas.model.ConditionBean;

import java.util.List;

/**
 * Callbacks of AgentSettingCashBackActivity.
 */
public interface AgentSettingCashBackV {

    void onSettingSuccess(String tip);
    void onError(String msg);
    /**
     * The config comes with an int flag for one-key setting.
     */
    void onConfigSuccess(CashBackConfigBean cashBackConfigBean, int isOneKey);
    void onConditionSuccess(List<ConditionBean> conditionBeans);
    /**
     * One condition from the list given to onConditionSuccess comes back here once chosen.
     */
    void onConditionSelect(ConditionBean conditionBean);
    void onInputCallBack(int posititon, String text, AppCompatTextView view);
}
