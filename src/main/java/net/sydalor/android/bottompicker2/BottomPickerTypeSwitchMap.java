/*
 * Static lookup table that maps each picker type's ordinal to a small case number so a switch can
 * branch on it: single becomes 1, multiple becomes 2, and any other ordinal stays 0.
 */
package net.sydalor.android.bottompicker2;

import com.dorvolia.src.fragments.bottompicker.BottomPickerViewModel$BottomPickerType;

public abstract class BottomPickerTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorvolia$src$fragments$bottompicker$BottomPickerViewModel$BottomPickerType = new int[BottomPickerViewModel$BottomPickerType.values().length];

    static {
        try {
            $SwitchMap$com$dorvolia$src$fragments$bottompicker$BottomPickerViewModel$BottomPickerType[BottomPickerViewModel$BottomPickerType.single.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$fragments$bottompicker$BottomPickerViewModel$BottomPickerType[BottomPickerViewModel$BottomPickerType.multiple.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
