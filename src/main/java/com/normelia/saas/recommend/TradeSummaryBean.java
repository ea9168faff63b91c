package com.normelia.saas.recommend;

import com.normelia.saas.model.ActiveSummaryBean;

/**
 * Summary of the merchant's trades (SGetOrdersInfo). It has the shape of the agent-side
 * ActiveSummaryBean (TotalAmountStr, TotalCount), so it is that bean under the name the merchant
 * screens use.
 */
public class TradeSummaryBean extends ActiveSummaryBean {
}
