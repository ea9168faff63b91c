/*
 * Takes back a setting result, errors, the product config and a chosen pay way.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.ProductConfigBean;

/**
 * Callbacks of AgentSettingProductActivity.
 */
public interface AgentSettingProductV {

    void onSettingSuccess(String msg);
    void onError(String msg);
    void onConfigSuccess(ProductConfigBean configBean);
    /**
     * The pay way choice arrives as one enum entry.
     */
    void onProductPayWaySelect(EnumBean.KVBean item);
}
