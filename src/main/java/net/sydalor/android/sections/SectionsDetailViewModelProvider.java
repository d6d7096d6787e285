/*
 * Lazy supplier of the view model store, default creation extras and default factory of the
 * fragment's host activity. View models requested through it are therefore scoped to the activity
 * and shared with other fragments in that activity. Index 12, and any other value not listed,
 * yields the fragment itself.
 */
package net.sydalor.android.sections;

import com.torvalix.app.ui.sections.SectionsDetailFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies view model store, creation extras and factory from the fragment's activity; 0 to 11 repeat
 * in threes, so each index mod 3 picks the same call.
 */
public final class SectionsDetailViewModelProvider extends Lambda implements Function0 {
    /**
     * Set at construction and never changed; negative or out-of-range values fall to the default
     * branch.
     */
    public final int switching_field;
    public final SectionsDetailFragment fragment;

    public SectionsDetailViewModelProvider(SectionsDetailFragment sectionsDetailFragment, int i) {
        super(0);
        this.switching_field = i;
        this.fragment = sectionsDetailFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so cases
        // 0 to 11 must run while it is attached to an activity.
        switch (this.switching_field) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.fragment.requireActivity().getViewModelStore();
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return this.fragment.requireActivity().getViewModelStore();
            case 7:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 9:
                return this.fragment.requireActivity().getViewModelStore();
            case 10:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Returns the fragment itself without touching the activity, so this case works even
            // before the fragment is attached.
            case 12:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
