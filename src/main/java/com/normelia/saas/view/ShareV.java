/*
 * Takes back share data or an error message.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.ShareBean;

/**
 * Callbacks of ShareFragment.
 */
public interface ShareV {

    void onError(String error);
    void onSuccess(ShareBean data);
}
