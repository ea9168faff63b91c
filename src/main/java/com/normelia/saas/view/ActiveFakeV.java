/*
 * Pairs getters for the current filters (merchant name, agent, sub-agent flag, one terminal id,
 * pos and active type, time span) with callbacks for enums, agent and type lists, chosen options,
 * the page result, record detail, a summary and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ActiveFakeBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.FakeActiveDetailBean;
import com.normelia.saas.model.FakeActiveSummaryBean;

import java.util.List;

/**
 * Callbacks of ActiveFakeFragment.
 */
public interface ActiveFakeV {

    void onEnumSuccess(EnumBean bean);
    void onSuccess(ActiveFakeBean fake);
    void onContainSelect(String str);
    void onError(String error);
    String getMerchantName();
    int getAgentId();
    int getIsContainSub();
    /**
     * A single terminal id is supplied here, not a start and end range.
     */
    String getTerminalId();
    int getActiveType();
    String getStartTime();
    String getEndTime();
    void onAgentSuccess(List<AgentSimpleBean> agentSimpleBeans);
    int getPosType();
    void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeans);
    void onPosTypeSelect(EnumBean.KVBean activeTypeBean);
    void onActiveTypeSelect(ActiveTypeBean activeTypeBean);
    /**
     * The detail of one record has its own callback, apart from the page result passed to
     * onSuccess.
     */
    void onActiveDetailSuccess(FakeActiveDetailBean fakeActiveDetailBean);
    void onAgentSelect(AgentSimpleBean agentSimpleBean);
    void onSummarySuccess(FakeActiveSummaryBean bean);
}
