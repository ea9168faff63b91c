package com.normelia.saas.utils;

import android.content.Context;

/**
 * Large round button in the middle of the bottom navigation: used like SpecialTab, with a bigger icon.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, 32);
    }
}
