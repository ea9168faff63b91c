package com.normelia.saas.utils;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView whose content scrolling can be listened to.
 * With both the X5 core and the system core, the SDK forwards page scrolling to this class's onScrollChanged.
 */
public class LWebView extends WebView {
    private OnScrollChangeListener onScrollChangeListener;

    public LWebView(Context context) {
        super(context);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
