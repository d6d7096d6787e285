/*
 * Supplies the pieces a view model lookup needs as lazy no-argument functions, all taken from the
 * hosting activity rather than from the fragment.
 */
package net.sydalor.android.settings2;

import com.torvalix.app.ui.topstories.PreferencesFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the owner's view model store (0 and 3), creation extras (1 and 4) or default factory (2
 * and 5), each taken from requireActivity(); any other value returns the fragment itself.
 */
public final class PreferencesViewModelAccessor extends Lambda implements Function0 {

    public final int action;
    public final PreferencesFragment fragment;

    public PreferencesViewModelAccessor(PreferencesFragment fragment, int i) {
        super(0);
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 2 and codes 3 to 5 resolve to the same three activity values. requireActivity
        // throws IllegalStateException when the fragment is detached, while the default branch
        // never touches the activity.
        switch (action) {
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
            default:
                return this.fragment;
        }
    }
}
