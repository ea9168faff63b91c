package com.normelia.saas.utils;

import android.app.Activity;

/**
 * JS interface object injected into web pages, reached there as window.HYMIAndroid; subclasses add methods with @JavascriptInterface.
 */
public class HYMIAndroid {
    public static final String JSInterfaceTag = "HYMIAndroid";

    protected final Activity activity;

    public HYMIAndroid(Activity activity) {
        this.activity = activity;
    }
}
