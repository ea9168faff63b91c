/*
 * Takes back a setting result, errors and the extra config.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ExtraConfigBean;

/**
 * Callbacks of AgentSettingExtraActivity.
 */
public interface AgentSettingExtraV {

    void onSettingSuccess(String msg);
    void onError(String msg);
    void onConfigSuccess(ExtraConfigBean bean);
}
