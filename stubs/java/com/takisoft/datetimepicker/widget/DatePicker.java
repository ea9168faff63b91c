// Stand-in for com.takisoft.fix:datetimepicker (not served): the date picker view, here Android's
// own android.widget.DatePicker.
package com.takisoft.datetimepicker.widget;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context);
    }
}
