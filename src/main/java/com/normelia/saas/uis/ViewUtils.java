/*
 * Places a drawable resource on one side of a text view, sized to its own minimum dimensions.
 */
package com.normelia.saas.uis;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ViewUtils {

    public static void setDrawable(Context context, AppCompatTextView view, int location, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        // setCompoundDrawables needs bounds set; a 24 by 24 drawable gets (0, 0, 24, 24).
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only exact Gravity matches act; other values leave the view unchanged, and each branch
        // replaces all four sides.
        if (location == Gravity.LEFT) {
            view.setCompoundDrawables(drawable, null, null, null);
        } else if (location == Gravity.TOP) {
            view.setCompoundDrawables(null, drawable, null, null);

        } else if (location == Gravity.RIGHT) {
            view.setCompoundDrawables(null, null, drawable, null);

        } else if (location == Gravity.BOTTOM) {
            view.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
