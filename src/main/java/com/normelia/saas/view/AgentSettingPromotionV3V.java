/*
 * Takes back a setting result, errors, the config and edited values.
 */
package com.normelia.saas.view;

import androidx.appcompat.widget.AppCompatTextView;

import com.normelia.saas.model.PromotionV3ConfigBean;

/**
 * Callbacks of AgentSettingPromotionV3Activity.
 */
public interface AgentSettingPromotionV3V {

    void onSettingSuccess(String msg);
    void onError(String msg);
    void onConfigSuccess(PromotionV3ConfigBean configBean);
    /**
     * An edited value comes with the nested rule it belongs to, its position, the text and the
     * view showing it.
     */
    void onInputCallBack(PromotionV3ConfigBean.RulesBean.RuleBean ruleBean, int position, String content, AppCompatTextView tv);
}
