/*
 * Takes back the app modules or an error message.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AppModuleBean;

/**
 * Callbacks of IndexFragment.
 */
public interface IndexV {

    void onSuccess(AppModuleBean data);
    void onError(String s);
}
