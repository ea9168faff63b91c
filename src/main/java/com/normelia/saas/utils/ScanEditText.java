package com.normelia.saas.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 右侧带扫码图标的输入框，点击图标回调 setOnRightClickListener 设置的监听。
 * 布局里没有给出右侧图标时使用系统的相机图标。
 */
public class ScanEditText extends AppCompatEditText {
    private View.OnClickListener onRightClickListener;

    public ScanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[2] == null) {
            Drawable scan = getResources().getDrawable(android.R.drawable.ic_menu_camera, null);
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            scan.setBounds(0, 0, size, size);
            setCompoundDrawables(drawables[0], drawables[1], scan, drawables[3]);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        onRightClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && onRightClickListener != null) {
            int edge = getWidth() - getPaddingRight();
            if (event.getX() >= edge - right.getBounds().width() && event.getX() <= edge) {
                onRightClickListener.onClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
