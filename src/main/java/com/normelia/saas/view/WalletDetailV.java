/*
 * Pairs getters for the filters (phone, agent, sub-agent flag, terminal id, active and pos type,
 * target time span) with callbacks for enums, agents, types, chosen options, the wallet page, a
 * summary and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.WalletDetailBean;

import java.util.List;

/**
 * Callbacks of WalletDetailActivity.
 */
public interface WalletDetailV {

    void onEnumSuccess(EnumBean enumBean);
    void onSuccess(WalletDetailBean walletDetailBean);
    void onContainSelect(String contain);
    void onError(String msg);
    String getPhone();
    int getAgentId();
    int getIsContainSub();
    String getTerminalId();
    int getActiveType();
    /**
     * The time span is read through getTargetSTime and getTargetETime.
     */
    String getTargetSTime();
    String getTargetETime();
    void onAgentSuccess(List<AgentSimpleBean> agentSimpleBeans);
    int getPosType();
    void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeanList);
    void onPosTypeSelect(EnumBean.KVBean type);
    void onActiveTypeSelect(ActiveTypeBean activeTypeBean);
    void onAgentSelect(AgentSimpleBean agentSimpleBean);
    void onSummarySuccess(ActiveSummaryBean activeSummaryBean);
}
