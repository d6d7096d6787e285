/*
 * RecyclerView row holder for a text-entry setting. Other code assigns its public fields after
 * construction, and the constructor only passes the row view to the base class.
 */
package net.sydalor.android.datepicker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.view.VFEditText;

import net.sydalor.android.ads4.InputHandler;
import net.sydalor.android.viafour.SettingItem;
import net.sydalor.android.viafour.ThemeState;

public final class EditTextViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public VFEditText editText;
    public InputHandler handler;
    public SettingItem item;
    public ThemeState itemHolder;

    public EditTextViewHolder(View view) {
        super(view);
    }
}
