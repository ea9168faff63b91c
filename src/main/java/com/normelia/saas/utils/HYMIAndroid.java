package com.normelia.saas.utils;

import android.app.Activity;

/**
 * 注入网页的 JS 接口对象，网页里以 window.HYMIAndroid 访问；子类用 @JavascriptInterface 添加方法。
 */
public class HYMIAndroid {
    public static final String JSInterfaceTag = "HYMIAndroid";

    protected final Activity activity;

    public HYMIAndroid(Activity activity) {
        this.activity = activity;
    }
}
