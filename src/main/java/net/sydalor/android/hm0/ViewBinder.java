package net.sydalor.android.hm0;

import net.sydalor.android.bottompicker.BottomPickerDialog;
import net.sydalor.android.viafour.SortOption;

/**
 * Binds a sort option to a bottom picker dialog.
 */
public interface ViewBinder {
    /**
     * Binds the given sort option.
     *
     * @param builder  the dialog.
     * @param sortType the sort option.
     */
    void bind(BottomPickerDialog builder, SortOption sortType);


}
