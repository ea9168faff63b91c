package com.normelia.saas.utils;

/**
 * Safe code callback: receives the entered safe code once the user confirms the safe code dialog.
 */
public interface SafeCodeCallBack {
    void onCodeCall(String code);
}
