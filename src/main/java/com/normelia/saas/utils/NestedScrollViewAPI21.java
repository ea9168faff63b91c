/*
 * Relays the vertical scroll position of a NestedScrollView from onScrollChanged to one optional
 * listener, so scroll tracking also works below API 23.
 */
package com.normelia.saas.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports the vertical scroll offset from onScrollChanged (View.setOnScrollChangeListener needs API 23).
 */
public class NestedScrollViewAPI21 extends NestedScrollView {
    private OnScrollListener onScrollListener;

    public NestedScrollViewAPI21(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new top offset t is passed on; the horizontal and old values are dropped.
        // Nothing is sent until a listener is set.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
