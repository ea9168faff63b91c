package com.normelia.saas.view;

import com.normelia.saas.model.AgentSimpleBean;

/**
 * Receives the agent picked in AppTools.showAgentDialog.
 */
public interface AgentSelectCall {

    void onAgentSelectCall(AgentSimpleBean agentSimpleBean);
}
