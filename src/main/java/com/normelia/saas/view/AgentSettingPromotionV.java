/*
 * Takes back a setting result, errors and the promotion config.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.PromotionConfigBean;

/**
 * Callbacks of AgentSettingPromotionActivity.
 */
public interface AgentSettingPromotionV {

    void onSettingSuccess(String msg);
    void onError(String msg);
    void onConfigSuccess(PromotionConfigBean bean);
}
