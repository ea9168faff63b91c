/*
 * Callback that hands a list of AgentRateBean results to onAgentRateCall.
 */
package com.normelia.saas.utils;

import com.normelia.saas.model.AgentRateBean;

import java.util.List;

public interface AgentRateCallBack {
    void onAgentRateCall(List<AgentRateBean> bean);
}
