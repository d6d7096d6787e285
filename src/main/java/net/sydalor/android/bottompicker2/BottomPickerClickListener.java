/*
 * Click listener for one bottom picker row that reports the row's sort option back to the dialog
 * that built it. Whichever variant is stored, a click calls bind on the callback with null as the
 * first argument and the stored option as the second.
 */
package net.sydalor.android.bottompicker2;

import android.view.View;

import net.sydalor.android.bottompicker.BottomPickerDialog;
import net.sydalor.android.picker.BottomPickerCallback;
import net.sydalor.android.viafour.SortOption;

public final class BottomPickerClickListener implements View.OnClickListener {
    // Selects which of the merged click bodies runs.
    public final int variant;
    public final BottomPickerCallback callback;
    public final SortOption item;

    public BottomPickerClickListener(BottomPickerDialog bottomPickerDialog, SortOption sortOption, int i) {
        this.variant = i;
        // The dialog itself is kept as the callback, so the dialog receives the selection.
        this.callback = bottomPickerDialog;
        this.item = sortOption;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                {
                    SortOption sortOption = this.item;
                    this.callback.bind(null, sortOption);
                    return;
                }
            default:
                {
                    SortOption sortOption2 = this.item;
                    this.callback.bind(null, sortOption2);
                    return;
                }
        }
    }
}
