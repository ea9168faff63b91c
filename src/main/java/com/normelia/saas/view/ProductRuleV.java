/*
 * Takes back one product rule, enums or an error message.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.ProductConfigBean;

/**
 * Callbacks of ProductRuleActivity.
 */
public interface ProductRuleV {

    void onSuccess(ProductConfigBean.RuleBean bean);
    void onError(String error);
    void onEnumSuccess(EnumBean bean);
}
