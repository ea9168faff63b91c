/*
 * Takes back a setting result, errors, the active config, enums, edited values and chosen enum
 * entries.
 */
package com.normelia.saas.view;

import androidx.appcompat.widget.AppCompatTextView;

import com.normelia.saas.model.ActiveConfigBean;
import com.normelia.saas.model.EnumBean;

/**
 * Callbacks of AgentSettingActiveActivity.
 */
public interface AgentSettingActiveV {

    void onSettingSuccess(String msg);
    void onError(String msg);
    void onConfigSuccess(ActiveConfigBean bean);
    /**
     * An edited value comes with its row position and the text view that shows it.
     */
    void onInputCallBack(int position, String value, AppCompatTextView textView);
    void onEnumSuccess(EnumBean bean);
    /**
     * A chosen enum entry comes with an isTrade flag and a row position.
     */
    void onTypeSelect(EnumBean.KVBean value, boolean isTrade, int position);
}
