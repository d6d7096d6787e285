package net.sydalor.android.tracking;

import net.sydalor.android.bottompicker.BottomPickerDialog;
import net.sydalor.android.hm0.ViewBinder;
import net.sydalor.android.viafour.SortOption;

/**
 * A bottom picker's listener made by the comments sheet's click listeners; kind picks what it does
 * with the picked option. Kind 6 hands it to the owner, the preview fragment (a ViewBinder itself:
 * the sort picker's choice sets the list's sort). Other kinds do nothing.
 */
public class MapFunction implements ViewBinder {
    public final Object owner;
    public final int kind;

    public MapFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void bind(BottomPickerDialog dialog, SortOption option) {
        if (kind == 6) {
            ((ViewBinder) owner).bind(dialog, option);
        }
    }
}
