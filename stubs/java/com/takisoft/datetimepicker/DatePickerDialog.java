// Stand-in for com.takisoft.fix:datetimepicker (not served): a dialog built the way
// android.app.DatePickerDialog is (an AlertDialog around Android's DatePicker with OK / Cancel).
// It is its own class only because the listener must receive the library's DatePicker type.
package com.takisoft.datetimepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.takisoft.datetimepicker.widget.DatePicker;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker datePicker;
    private final OnDateSetListener listener;

    /** month is 0-based, as in java.util.Calendar. */
    public DatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context);
        this.listener = listener;
        datePicker = new DatePicker(getContext());
        datePicker.init(year, month, dayOfMonth, null);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && listener != null) {
            // Takes over a value still being typed into the picker's fields.
            datePicker.clearFocus();
            listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        } else if (which == BUTTON_NEGATIVE) {
            cancel();
        }
    }

    public interface OnDateSetListener {
        /** month is 0-based. */
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }
}
