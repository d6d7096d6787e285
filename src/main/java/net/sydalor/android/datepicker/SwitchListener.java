/*
 * Saves a toggle change. When a settings row's switch flips, it writes "true" or "false" into that
 * row's SettingItem in the adapter's list, then asks the owning CommentContainerFragment to save
 * the container settings.
 */
package net.sydalor.android.datepicker;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

import net.sydalor.android.comments.CommentContainerFragment;
import net.sydalor.android.viafour.SettingItem;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchViewHolder holder;

    public SwitchListener(SwitchViewHolder switchViewHolder) {
        this.holder = switchViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        SettingRowRef presenterHost = this.holder.presenter;
        ContainerSettingsAdapter adapter = presenterHost.adapter;
        ((SettingItem) ((ArrayList) adapter.i).get(presenterHost.holder.getAdapterPosition())).value = String.valueOf(checked);
        // The save call relies on adapter.g_2 being a CommentContainerFragment for this cast.
        CommentContainerFragment fragment = (CommentContainerFragment) adapter.g_2;
        fragment.saveContainerSettings();
    }
}
