// Stand-in for me.majiajie:pager-bottom-tab-strip (not served): base of the tab items that
// PageNavigationView lays out in a row. Subclasses draw the item; the controller checks them.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the item as the selected (true) or an unselected (false) tab. */
    public abstract void setChecked(boolean checked);
}
