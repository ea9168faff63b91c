package com.normelia.saas.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的普通按钮：上面图标、下面标题，选中时换成选中图标和选中文字颜色。
 * 布局在代码里创建，不需要 xml。
 */
public class SpecialTab extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;
    private int defaultDrawable;
    private int checkedDrawable;
    private int textDefaultColor;
    private int textCheckedColor;

    public SpecialTab(Context context) {
        this(context, 24);
    }

    /**
     * @param iconSizeDp 图标的宽高（dp）
     */
    protected SpecialTab(Context context, int iconSizeDp) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        // 图标和消息角标叠在同一个 FrameLayout 里，角标在图标右上角
        int iconSize = (int) (iconSizeDp * density);
        FrameLayout iconFrame = new FrameLayout(context);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconFrame.addView(icon, new LayoutParams(iconSize, iconSize));

        badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        badgeBackground.setCornerRadius(8 * density);
        badge.setBackground(badgeBackground);
        badge.setVisibility(View.GONE);
        iconFrame.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        content.addView(iconFrame, new LinearLayout.LayoutParams(iconSize, iconSize));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setSingleLine();
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (2 * density);
        content.addView(title, titleParams);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        icon.setImageResource(drawableRes);
    }

    public void setTextDefaultColor(int color) {
        textDefaultColor = color;
        title.setTextColor(color);
    }

    public void setTextCheckedColor(int color) {
        textCheckedColor = color;
    }

    @Override
    public void setChecked(boolean checked) {
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }

    /**
     * 大于 0 时在角标里显示数量（超过 99 显示 99+），否则隐藏角标。
     */
    @Override
    public void setMessageNumber(int number) {
        float density = getResources().getDisplayMetrics().density;
        badge.setText(number > 99 ? "99+" : String.valueOf(number));
        badge.setMinWidth((int) (16 * density));
        badge.setMinHeight((int) (16 * density));
        badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        badge.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 有消息时显示一个不带数字的小红点。
     */
    @Override
    public void setHasMessage(boolean hasMessage) {
        float density = getResources().getDisplayMetrics().density;
        badge.setText("");
        badge.setPadding(0, 0, 0, 0);
        badge.setMinWidth((int) (8 * density));
        badge.setMinHeight((int) (8 * density));
        badge.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTitle() {
        return title.getText().toString();
    }
}
