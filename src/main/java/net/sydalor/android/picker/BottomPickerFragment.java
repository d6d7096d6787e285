package net.sydalor.android.picker;

import androidx.fragment.app.FragmentManager;

import net.sydalor.android.bottompicker.BottomPickerDialog;

/**
 * The bottom picker under the comment menu's name: bottompicker.BottomPickerDialog, shown through
 * n0 (DialogFragment.show).
 */
public final class BottomPickerFragment extends BottomPickerDialog {
    public final void n0(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
