/*
 * Takes back terminals, a summary, errors and the results of single and batch actions.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.TerminalBean;
import com.normelia.saas.model.TerminalSummaryBean;

/**
 * Callbacks of TerminalManagerActivity.
 */
public interface TerminalManagerV {

    void onSuccess(TerminalBean result);
    void onError(String error);
    void onSummarySuccess(TerminalSummaryBean result);
    /**
     * A single change also reports the row position and the new pos type name, while each batch
     * callback gets only a message.
     */
    void onChangeActiveTypeSuccess(int position, String posTypeName, String msg);
    void onBatchChangeActiveTypeSuccess(String msg);
    void onCallBackSuccess(String msg);
    void onDistributeSuccess(String msg);
    void onBatchDistributeSuccess(String msg);
    void onBatchCallBackSuccess(String msg);
}
