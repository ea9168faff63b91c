/*
 * Supplies a default right-hand camera icon when the layout gives none. An ACTION_UP touch inside
 * that icon's horizontal span becomes a call to the right-click listener.
 */
package com.normelia.saas.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field with a scan icon on the right; tapping the icon calls the listener set with setOnRightClickListener.
 * Uses the system camera icon when the layout gives no right drawable.
 */
public class ScanEditText extends AppCompatEditText {
    private View.OnClickListener onRightClickListener;

    public ScanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable, in compound order left, top, right, bottom. Only that
        // slot is filled; the other three are passed back unchanged.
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
            // The hit test is horizontal only. For example, with width 300, right padding 12 and
            // an icon 24 pixels wide, x from 264 to 288 is accepted. Returning true consumes the
            // touch, so the field itself does not also handle it.
            if (event.getX() >= edge - right.getBounds().width() && event.getX() <= edge) {
                onRightClickListener.onClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
