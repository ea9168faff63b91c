package com.normelia.saas.utils;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * 可以监听内容滚动的 X5 WebView。
 * X5 内核和系统内核两种模式下，SDK 都会把页面滚动转到本类的 onScrollChanged。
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
