/*
 * Spinner callback that turns a user's pick into a call on one of the owning SportsPollTopItem's
 * callbacks. Both branches read the picked item's text and skip empty text and the first position,
 * which bind fills with the current selection. The voter branch also maps the all-voters label to
 * an empty string.
 */
package net.sydalor.android.sportspoll;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Variant 0 reports voter selections, any other variant reports week selections.
public final class PollSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int variant;
    /**
     * Supplies the callbacks, and for voter picks the defaultVoter label that bind sets.
     */
    public final SportsPollTopItem item;

    public PollSpinnerListener(SportsPollTopItem sportsPollTopItem, int variant) {
        this.variant = variant;
        this.item = sportsPollTopItem;
    }

    private final void handleNothingSelectedForVoters(AdapterView adapterView) {}

    private final void handleNothingSelectedForWeeks(AdapterView adapterView) {}

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapterView, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                CharSequence charSequence = adapterView.getItemAtPosition(position).toString();
                // Position 0 is the entry bind puts first, the current choice, so it is never
                // reported; empty item text is also dropped.
                if (charSequence.length() > 0 && position != 0) {
                    SportsPollTopItem sportsPollTopItem = this.item;
                    Function1 onVoterSelected = sportsPollTopItem.onVoterSelected;
                    String defaultVoter = sportsPollTopItem.defaultVoter;
                    // defaultVoter is set only when bind runs with a poll module, so a pick made
                    // before that throws UninitializedPropertyAccessException.
                    if (defaultVoter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("defaultVoter");
                        throw null;
                    }
                    // Example: picking the all-voters label sends "", which the next bind turns
                    // back into defaultVoter; any other name is sent as shown.
                    onVoterSelected.invoke(Intrinsics.areEqual(charSequence, defaultVoter) ? "" : charSequence);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapterView, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                CharSequence charSequence = adapterView.getItemAtPosition(position).toString();
                if (charSequence.length() > 0 && position != 0) {
                    this.item.onWeekSelected.invoke(charSequence);
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Clearing the selection triggers no callback in either variant.
        int currentVariant = this.variant;
    }
}
