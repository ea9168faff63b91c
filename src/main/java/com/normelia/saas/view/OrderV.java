/*
 * Pairs getters for the filters (merchant number, agent, sub-agent flag, active and pos type, time
 * span) with callbacks for enums, agents, types, chosen options, the order page, a summary and
 * errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.OrderBean;

import java.util.List;

/**
 * Callbacks of OrderFragment.
 */
public interface OrderV {

    void onEnumSuccess(EnumBean enumBean);
    void onSuccess(OrderBean entity);
    void onContainSelect(String containSubName);
    /**
     * Trade type and pay way choices arrive as enum entries with no matching getter here.
     */
    void onTradeTypeSelect(EnumBean.KVBean tradeBean);
    int getPosType();
    void onActiveTypeSelect(ActiveTypeBean bean);
    void onPayWaySelect(EnumBean.KVBean kvBean);
    void onPosTypeSelect(EnumBean.KVBean kvBean);
    void onError(String message);
    String getMerchantNo();
    int getAgentId();
    int getIsContainSub();
    int getActiveType();
    String getStartTime();
    String getEndTime();
    void onAgentSelect(AgentSimpleBean agentSimpleBean);
    void onAgentSuccess(List<AgentSimpleBean> entity);
    void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeans);
    /**
     * The summary uses ActiveSummaryBean.
     */
    void onSummarySuccess(ActiveSummaryBean activeSummaryBean);
}
