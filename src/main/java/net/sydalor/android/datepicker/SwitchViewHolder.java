/*
 * RecyclerView row holder for an on/off setting. It keeps the switch, its title and the
 * SettingRowRef whose adapter and holder SwitchListener uses to locate and save the row's
 * SettingItem.
 */
package net.sydalor.android.datepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.view.VFSwitch;
import com.dorvolia.src.view.VFTextView;

import net.sydalor.android.viafour.SettingItem;
import net.sydalor.android.viafour.ThemeState;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
    public SettingItem item;
    public ThemeState itemHolder;
    public SettingRowRef presenter;
    public VFSwitch switchView;
    public VFTextView titleText;

    public SwitchViewHolder(View view) {
        super(view);
    }
}
