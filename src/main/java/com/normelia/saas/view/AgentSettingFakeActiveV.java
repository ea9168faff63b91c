/*
 * Takes back edited values, a setting result, errors and the config.
 */
package com.normelia.saas.view;

import androidx.appcompat.widget.AppCompatTextView;

import com.normelia.saas.model.FakeActiveConfigBean;

/**
 * Callbacks of AgentSettingFakeActiveActivity.
 */
public interface AgentSettingFakeActiveV {

    /**
     * An edited value comes with its row position and the text view showing it.
     */
    void onInputCallBack(int position, String text, AppCompatTextView tvView);
    void onSettingSuccess(String msg);
    void onError(String msg);
    void onConfigSuccess(FakeActiveConfigBean data);
}
