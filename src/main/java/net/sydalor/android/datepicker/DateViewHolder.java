/*
 * RecyclerView row holder for a date-and-time setting. It only holds view and state references
 * that other code assigns after construction; DateSetListener and TimePickerListener read them to
 * open dialogs, format the chosen moment and save it.
 */
package net.sydalor.android.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.view.VFTextView;

import java.text.SimpleDateFormat;

import net.sydalor.android.viafour.SettingItem;
import net.sydalor.android.viafour.ThemeState;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public RelativeLayout container;
    public Context context;
    /**
     * Formats the picked moment before TimePickerListener shows it in timeText.
     */
    public SimpleDateFormat dateFormat;
    public VFTextView dateText;
    public SettingItem item;
    public ThemeState itemHolder;
    /**
     * Gives access to the adapter and row holder used to find and update this row's SettingItem.
     */
    public SettingRowRef listState;
    public VFTextView timeText;

    static {
        VIEW_TYPE = 0;
    }

    public DateViewHolder(View view) {
        super(view);
    }
}
