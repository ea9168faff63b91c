package com.normelia.saas.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 通过 onScrollChanged 回调纵向滚动距离的 NestedScrollView（View.setOnScrollChangeListener 要到 API 23 才有）。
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
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
