/*
 * Takes back edited values, a setting result, errors and the flow card config.
 */
package com.normelia.saas.view;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normelia.saas.model.FlowCardConfigBean;

/**
 * Callbacks of AgentSettingFlowCardActivity.
 */
public interface AgentSettingFlowCardV {

    /**
     * An edited value comes with the adapter and row position it came from, the text and the view
     * showing it.
     */
    void onInputCallBack(BaseQuickAdapter baseQuickAdapter, int position, String input, AppCompatTextView tvInput);
    void onSettingSuccess(String msg);
    void onError(String msg);
    void onConfigSuccess(FlowCardConfigBean data, int checkState);
}
