package net.sydalor.android.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ties a setting row's holder to the adapter that bound it, so the row's listeners can find the
 * setting item and the screen.
 */
public final class SettingRowRef {
    public final ContainerSettingsAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SettingRowRef(ContainerSettingsAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
