package com.normelia.saas.utils;

import android.content.Context;

/**
 * 底部导航中间的大圆形按钮：用法和 SpecialTab 相同，图标更大。
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, 32);
    }
}
