/*
 * Takes back agent info, the area list, a chosen city with a flag, an add result and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.CityBean;

import java.util.List;

/**
 * Callbacks of AgentAddSimpleActivity.
 */
public interface AgentAddSimpleV {

    void onInfoSuccess(AgentInfoBean obj);
    void onAreaSuccess(List<AreaBean> obj);
    void onAreaSelect(CityBean cityBean, boolean flag);
    /**
     * The add result arrives as plain text.
     */
    void onAddSuccess(String rs);
    void onError(String err);
}
