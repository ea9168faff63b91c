package com.normelia.saas.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Regular bottom navigation button: icon above, title below; when checked it switches to the checked icon
 * and checked text color. The layout is built in code, no xml needed.
 */
public class SpecialTab extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private int defaultDrawable;
    private int checkedDrawable;
    private int textDefaultColor;
    private int textCheckedColor;

    public SpecialTab(Context context) {
        // Regular tabs use a 24 dp icon; subclasses pass another size through the protected
        // constructor.
        this(context, 24);
    }

    /**
     * @param iconSizeDp width and height of the icon (dp)
     */
    protected SpecialTab(Context context, int iconSizeDp) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        // Converts dp to pixels. For example, 24 dp at density 3.0 gives 72 px; the cast truncates
        // any fraction.
        int iconSize = (int) (iconSizeDp * density);
        FrameLayout iconFrame = new FrameLayout(context);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The ImageView fills a frame of the same square size, and FIT_CENTER scales the image
        // inside it without cropping.
        iconFrame.addView(icon, new LayoutParams(iconSize, iconSize));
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
        // Until setTextCheckedColor is called, textCheckedColor stays 0, which is fully
        // transparent, so a checked title would disappear.
        title.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }
}
