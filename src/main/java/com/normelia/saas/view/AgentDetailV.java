/*
 * Takes back an agent's info or an error message.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AgentInfoBean;

/**
 * Callbacks of AgentDetailActivity.
 */
public interface AgentDetailV {

    void onSuccess(AgentInfoBean bean);
    void onError(String message);
}
