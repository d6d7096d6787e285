/*
 * Lists the two picker modes, multiple and single, as plain constants.
 */
package com.dorvolia.src.fragments.bottompicker;

public enum BottomPickerViewModel$BottomPickerType {
    multiple,
    single
}
