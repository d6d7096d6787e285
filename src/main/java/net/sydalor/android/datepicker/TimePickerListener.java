/*
 * Second step of the date-then-time pick. It joins the year, month and day taken from the date
 * dialog with the hour and minute the user picks. It shows the result in the row's time text,
 * stores it in the row's SettingItem and asks the fragment to save the settings. It reaches the
 * row through the DateSetListener it was built with.
 */
package net.sydalor.android.datepicker;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.sydalor.android.comments.CommentContainerFragment;
import net.sydalor.android.viafour.SettingItem;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final DateSetListener listener;
    public final int year;
    public final int month;
    public final int dayOfMonth;

    public TimePickerListener(DateSetListener dateSetListener, int year, int month, int dayOfMonth) {
        this.listener = dateSetListener;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Calendar.getInstance starts at the current moment, so the current seconds and
        // milliseconds remain in the stored value. Only the date, hour and minute are overwritten.
        Calendar instance = Calendar.getInstance();
        // month is zero-based, as DatePicker delivers it. For example, 0 is January.
        instance.set(this.year, this.month, this.dayOfMonth);
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minute);
        DateViewHolder dateViewHolder = this.listener.holder;
        // The same Calendar supplies both the displayed text and the stored milliseconds, so the
        // two always describe one moment.
        String format = dateViewHolder.dateFormat.format(instance.getTime());
        int viewType = DateViewHolder.VIEW_TYPE;
        dateViewHolder.timeText.setText(format);
        SettingRowRef listState = dateViewHolder.listState;
        Date time = instance.getTime();
        ContainerSettingsAdapter adapter = listState.adapter;
        // The picked moment is stored as epoch milliseconds in the item's value.
        ((SettingItem) ((ArrayList) adapter.i).get(listState.holder.getAdapterPosition())).value = String.valueOf(time.getTime());
        CommentContainerFragment fragment = (CommentContainerFragment) adapter.g_2;
        fragment.saveContainerSettings();
    }
}
