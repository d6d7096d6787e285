package net.sydalor.android.signin2;

import androidx.compose.material3.SheetValue;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

/**
 * Observable sheet state: the current holder, a visibility flag and a float offset that starts at
 * 0.
 */
public final class SheetStateHolder2 {
    public androidx.compose.ui.layout.LayoutCoordinates coordinates;
    public final MutableState sheetState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isVisible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableFloatState offset = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);

    /**
     * Returns false when no holder is set or its sheet state is null, because null never equals
     * PartiallyExpanded.
     */
    public final boolean isPartiallyExpanded() {
        SheetStateHolder value = (SheetStateHolder) this.sheetState.getValue();
        SheetState bottomSheetState = value != null ? value.sheetState : null;
        return (bottomSheetState != null ? bottomSheetState.getCurrentValue() : null) == SheetValue.PartiallyExpanded;
    }

    /**
     * The sign-in screen's subtitle (AccountScreenKt.RegistrationGateContent) reports where it sits:
     * the peek offset becomes the anchor's bottom edge within the sheet body, in pixels, which
     * SheetContent turns into the sheet's peek height. Nothing changes until the body is placed.
     */
    public final void onPeekAnchorPositioned(androidx.compose.ui.layout.LayoutCoordinates anchor) {
        androidx.compose.ui.layout.LayoutCoordinates sheet = this.coordinates;
        if (sheet == null || !sheet.isAttached() || !anchor.isAttached()) {
            return;
        }
        this.offset.setFloatValue(sheet.localBoundingBoxOf(anchor, false).getBottom());
    }
}
