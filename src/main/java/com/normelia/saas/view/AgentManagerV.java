/*
 * Hands the caller an agent id and takes back agents, the page result, the sub-agent choice and
 * errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AgentBean;
import com.normelia.saas.model.AgentSimpleBean;

import java.util.List;

/**
 * Callbacks of AgentManagerActivity, called by AgentManagerP.
 */
public interface AgentManagerV {

    /**
     * The only getter here; it supplies the agent id.
     */
    int getAgentId();
    void onAgentSuccess(List<AgentSimpleBean> agents);
    void onSuccess(AgentBean bean);
    void onError(String msg);
    void onContainSelect(String containSub);
}
