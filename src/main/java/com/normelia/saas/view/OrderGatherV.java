/*
 * Pairs getters for the filters (merchant number, agent, sub-agent flag, active and pos type, time
 * span) with callbacks for enums, types, agents, chosen options, the page result, a summary and
 * errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.GatherSummaryBean;
import com.normelia.saas.model.OrderGatherBean;

import java.util.List;

/**
 * Callbacks of OrderGatherFragment.
 */
public interface OrderGatherV {

    void onEnumSuccess(EnumBean bean);
    void onActiveTypeSuccess(List<ActiveTypeBean> beans);
    void onSuccess(OrderGatherBean bean);
    void onContainSelect(String subTwo);
    void onError(String msg);
    /**
     * The merchant is given by number here, not by name.
     */
    String getMerchantNo();
    int getAgentId();
    int getIsContainSub();
    int getActiveType();
    String getStartTime();
    String getEndTime();
    void onAgentSuccess(List<AgentSimpleBean> beans);
    int getPosType();
    void onPosTypeSelect(EnumBean.KVBean kvBean);
    /**
     * Trade type and pay way choices arrive as enum entries, yet no getter here returns them.
     */
    void onTradeTypeSelect(EnumBean.KVBean kvBean);
    void onPayWaySelect(EnumBean.KVBean kvBean);
    void onActiveTypeSelect(ActiveTypeBean activeTypeBean);
    void onAgentSelect(AgentSimpleBean agentSimpleBean);
    void onSummarySuccess(GatherSummaryBean bean);
}
