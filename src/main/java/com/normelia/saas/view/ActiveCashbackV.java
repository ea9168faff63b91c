/*
 * Pairs getters, which hand the current filters (merchant name, agent, sub-agent flag, repeat
 * state, terminal range, pos and active type, time span) to the caller, with callbacks that
 * receive loaded lists, chosen options, the page result, a summary and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActiveCashbackBean;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;

import java.util.List;

/**
 * Callbacks of ActiveCashbackFragment.
 */
public interface ActiveCashbackV {

    void onEnumSuccess(EnumBean bean);
    void onSuccess(ActiveCashbackBean bean);
    /**
     * The sub-agent choice arrives here as text, while getIsContainSub returns it as an int.
     */
    void onContainSelect(String status);
    void onError(String err);
    String getMerchantName();
    int getAgentId();
    int getIsContainSub();
    int getRepeatState();
    /**
     * Terminals are given as a range, from a start id to an end id.
     */
    String getStartTerminalId();
    String getEndTerminalId();
    int getActiveType();
    String getStartTime();
    String getEndTime();
    void onAgentSuccess(List<AgentSimpleBean> list);
    int getPosType();
    void onActiveTypeSuccess(List<ActiveTypeBean> list);
    void onPosTypeSelect(EnumBean.KVBean posTypeBean);
    void onRepeatStateSelect(EnumBean.KVBean repeatState);
    void onActiveTypeSelect(ActiveTypeBean activeTypeBean);
    void onAgentSelect(AgentSimpleBean agentSimpleBean);
    void onSummarySuccess(ActiveSummaryBean bean);
}
