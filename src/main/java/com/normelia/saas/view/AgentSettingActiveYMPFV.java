/*
 * Takes back a setting result, errors, the config and edited values.
 */
package com.normelia.saas.view;

import androidx.appcompat.widget.AppCompatTextView;

import com.normelia.saas.model.ActiveConfigYMPFBean;

/**
 * Callbacks of AgentSettingActiveYMPFActivity.
 */
public interface AgentSettingActiveYMPFV {

    void onSettingSuccess(String msg);
    void onError(String message);
    void onConfigSuccess(ActiveConfigYMPFBean data, int oneKeySetting);
    /**
     * An edited value comes with its parent rule, its position there, the text and the view
     * showing it.
     */
    void onInputCallBack(ActiveConfigYMPFBean.RulesBean parentItem, int position, String content, AppCompatTextView tvAction);
}
