package net.sydalor.android.actions;

import androidx.fragment.app.Fragment;

/**
 * The screen a search-result row acts for: its clicks open the result through this fragment's
 * activity or navigator (see listitems.ExploreClickListener).
 */
public final class ActionData {
    public final Fragment fragment;

    public ActionData(Fragment fragment) {
        this.fragment = fragment;
    }
}
