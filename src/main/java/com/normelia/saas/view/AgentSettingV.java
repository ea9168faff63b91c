/*
 * Takes back agents, enums, rule modules, a chosen agent or pos type, errors and a copy result.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.RuleModuleBean;

import java.util.List;

/**
 * Callbacks of AgentSettingActivity.
 */
public interface AgentSettingV {

    void onSuccess(List<AgentSimpleBean> agents);
    void onEnumSuccess(EnumBean enumBean);
    void onRuleSuccess(List<RuleModuleBean> modules);
    void onAgentSelect(AgentSimpleBean agent);
    void onPosTypeSelect(EnumBean.KVBean kvBean);
    void onError(String error);
    /**
     * The result of the copy arrives as its message text.
     */
    void onCopySuccess(String msg);
}
