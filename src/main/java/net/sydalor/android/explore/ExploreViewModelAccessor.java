/*
 * Gives a caller that passes no arguments one view-model piece from the activity hosting the
 * explore fragment: its ViewModelStore, its default creation extras or its default provider
 * factory, chosen by variant.
 */
package net.sydalor.android.explore;

import com.torvalix.app.ui.explore.ExploreFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExploreViewModelAccessor extends Lambda implements Function0 {
    public final int variant;
    public final ExploreFragment this$0;

    public ExploreViewModelAccessor(ExploreFragment exploreFragment, int variant) {
        super(0);
        this.variant = variant;
        this.this$0 = exploreFragment;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 3 and 6 give the store, 1, 4 and 7 the extras, and 2, 5 and 8 the factory.
        // Each of these calls requireActivity, which throws when the fragment is not attached.
        switch (this.variant) {
            case 0:
                return this.this$0.requireActivity().getViewModelStore();
            case 1:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.this$0.requireActivity().getViewModelStore();
            case 4:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return this.this$0.requireActivity().getViewModelStore();
            case 7:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
            // Any variant outside 0 to 8 returns the fragment itself instead of an activity
            // object.
            default:
                return this.this$0;
        }
    }
}
