/*
 * Character transformation with two modes chosen by kind. Kind 0 replaces every position with the
 * character held in a MutableState. Any other kind consults an AutoHideController, so that only
 * the position its SelectionTracker last recorded keeps its own character.
 */
package net.sydalor.android.compose4;

import androidx.compose.runtime.MutableState;

public final class IndexResolver implements net.sydalor.android.edits.CharTransformation {
    public final int $kindId;

    /**
     * Holds a MutableState for kind 0 or an AutoHideController for other kinds; the wrong type
     * fails with ClassCastException in transform.
     */
    public final Object $composition;

    public IndexResolver(Object composition, int kindId) {
        this.$kindId = kindId;
        this.$composition = composition;
    }

    @Override
    public final int transform(int nodeIndex, int index) {
        switch (this.$kindId) {
            case 0:
                // Both arguments are ignored, so every position gets the same character.
                return ((Character) ((MutableState) this.$composition).getValue()).charValue();
            default:
                {
                    // Masks every character except the one most recently typed.
                    AutoHideController controller = (AutoHideController) this.$composition;
                    // Example: with tracked index 3, transform(3, c) returns c and transform(2, c)
                    // returns the mask; with index -1, every position gets the mask.
                    return nodeIndex != controller.visibilityController.index.getIntValue()
                            ? (int) ((Character) controller.state.getValue()).charValue() : index;
                }
        }
    }
}
