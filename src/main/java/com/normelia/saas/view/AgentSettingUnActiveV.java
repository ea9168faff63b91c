/*
 * Takes back a setting result, errors, the config and a close date.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.UnActiveConfigBean;

/**
 * Callbacks of AgentSettingUnActiveActivity.
 */
public interface AgentSettingUnActiveV {

    void onSettingSuccess(String message);
    void onError(String message);
    void onConfigSuccess(UnActiveConfigBean bean);
    /**
     * The chosen close date arrives as a String.
     */
    void onCloseDateSelect(String date);
}
