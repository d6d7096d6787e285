/*
 * First step of a date-then-time pick. When the user sets a date, this listener opens a 24-hour
 * time dialog preset from calendar's hour and minute, and passes the chosen year, month and day to
 * a TimePickerListener.
 */
package net.sydalor.android.datepicker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DateViewHolder holder;
    public final Calendar calendar;

    public DateSetListener(DateViewHolder dateViewHolder, Calendar calendar) {
        this.holder = dateViewHolder;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picked date travels in the TimePickerListener, not in calendar. The final true
        // selects 24-hour mode.
        new TimePickerDialog(this.holder.context, new TimePickerListener(this, year, month, dayOfMonth), this.calendar.get(Calendar.HOUR_OF_DAY), this.calendar.get(Calendar.MINUTE), true).show();
    }
}
