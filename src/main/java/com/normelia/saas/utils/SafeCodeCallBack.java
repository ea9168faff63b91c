package com.normelia.saas.utils;

/**
 * 安全码输入回调：用户在安全码弹窗中确认后，收到输入的安全码。
 */
public interface SafeCodeCallBack {
    void onCodeCall(String code);
}
