/*
 * Pairs getters for the filters (merchant name, phone, agent, sub-agent flag, merchant state,
 * terminal id, pos and active type, time span) with callbacks for enums, agents, types, chosen
 * options, the merchant page and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.MerchantBean;

import java.util.List;

/**
 * Callbacks of MerchantManagerActivity.
 */
public interface MerchantManagerV {

    void onEnumSuccess(EnumBean enumBean);
    String getMerchantName();
    String getPhone();
    int getAgentId();
    int getIsContainSub();
    /**
     * Merchant state is read as an int, while its choice arrives as an enum entry in
     * onMerchantStateSelect.
     */
    int getMerchantState();
    String getTerminalId();
    int getActiveType();
    String getStartTime();
    String getEndTime();
    void onAgentSuccess(List<AgentSimpleBean> data);
    int getPosType();
    void onActiveTypeSuccess(List<ActiveTypeBean> data);
    void onSuccess(MerchantBean merchantBean);
    void onPosTypeSelect(EnumBean.KVBean kvBean);
    void onMerchantStateSelect(EnumBean.KVBean kvBean);
    void onActiveTypeSelect(ActiveTypeBean activeTypeBean);
    void onAgentSelect(AgentSimpleBean agentSimpleBean);
    void onContainSelect(String content);
    void onError(String msg);
}
