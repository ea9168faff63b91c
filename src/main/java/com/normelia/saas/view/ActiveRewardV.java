/*
 * Pairs getters for the filters (merchant name, agent, sub-agent flag, repeat state, terminal id,
 * pos and active type, time span) with callbacks for enums, agents, types, activity periods,
 * chosen options, the page result, task detail, a summary and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActivePeriodBean;
import com.normelia.saas.model.ActiveRewardBean;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTaskDetailBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;

import java.util.List;

/**
 * Callbacks of ActiveRewardFragment.
 */
public interface ActiveRewardV {

    void onEnumSuccess(EnumBean enumBean);
    void onSuccess(ActiveRewardBean bean);
    void onContainSelect(String containSub);
    void onError(String msg);
    String getMerchantName();
    int getAgentId();
    int getIsContainSub();
    int getRepeatState();
    String getTerminalId();
    int getActiveType();
    String getStartTime();
    String getEndTime();
    void onAgentSuccess(List<AgentSimpleBean> agentSimpleBeanList);
    int getPosType();
    void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeans);
    void onPosTypeSelect(EnumBean.KVBean bean);
    void onRepeatStateSelect(EnumBean.KVBean bean);
    void onActiveTypeSelect(ActiveTypeBean bean);
    /**
     * A single chosen period arrives here; the full list arrives through onActivePeriodSuccess.
     */
    void onActivePeriodSelect(ActivePeriodBean bean);
    /**
     * Task detail comes through its own callback, apart from the page result passed to onSuccess.
     */
    void onActiveDetailSuccess(ActiveTaskDetailBean activeTaskDetailBean);
    void onAgentSelect(AgentSimpleBean bean);
    void onSummarySuccess(ActiveSummaryBean activeSummaryBean);
    void onActivePeriodSuccess(List<ActivePeriodBean> activePeriodBeans);
}
