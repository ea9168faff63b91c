// Stand-in for com.hjq:titlebar (not served): a horizontal title bar with a left (back) view, a
// centred title and a right view. It reads the XML attributes title, rightTitle and leftIcon (where
// @null leaves the back arrow out); screens may set title, texts and icons from code as well.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        // Screens fade the bar in by changing the background's alpha, so it always has one.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftView = newTextView(16);
        leftView.setText("‹");
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        leftView.setCompoundDrawablePadding(dp(4));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = newTextView(17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        titleParams.leftMargin = dp(80);
        titleParams.rightMargin = dp(80);
        addView(titleView, titleParams);

        rightView = newTextView(15);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setTitle(array.getText(R.styleable.TitleBar_title));
        setRightTitle(array.getText(R.styleable.TitleBar_rightTitle));
        array.recycle();
        // Read from the raw attributes, since a leftIcon of @null (a reference to 0) leaves no value
        // in the TypedArray.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == R.attr.leftIcon) {
                int icon = attrs.getAttributeResourceValue(i, 0);
                if (icon == 0) {
                    leftView.setVisibility(GONE);
                } else {
                    setLeftIcon(icon);
                }
            }
        }
    }

    private TextView newTextView(int textSizeSp) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(15), dp(10), dp(15), dp(10));
        return textView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(this);
        } else if (v == rightView) {
            listener.onRightClick(this);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** The icon replaces the default back arrow text. */
    public void setLeftIcon(int drawableRes) {
        leftView.setText("");
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightTitleColor(int color) {
        rightView.setTextColor(color);
    }

    public void setRightIcon(int drawableRes) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }
}
