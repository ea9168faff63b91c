/*
 * Takes back agent data, the agent pos type list, a chosen pos type and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AgentDataBean;
import com.normelia.saas.model.AgentPosTypeBean;

import java.util.List;

/**
 * Callbacks of AgentDataActivity.
 */
public interface AgentDataV {

    void onSuccess(AgentDataBean bean);
    /**
     * One entry of the list given to onAgentPosTypeSuccess comes back here once chosen.
     */
    void onPosTypeSelect(AgentPosTypeBean bean);
    void onError(String message);
    void onAgentPosTypeSuccess(List<AgentPosTypeBean> list);
}
