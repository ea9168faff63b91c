package com.normelia.saas.view;

/**
 * Callbacks of SettingActivity.
 */
public interface SettingV {

    void onError(String msg);
}
