/*
 * Returns one of the host activity's view model parts, or the fragment, chosen by caseIndex. Cases
 * 0 and 3 give the ViewModelStore, 1 and 4 the default creation extras, 2 and 5 the default
 * factory, and 6 or any other value the fragment itself.
 */
package net.sydalor.android.webarticle;

import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProvider extends Lambda implements Function0 {
    public final int caseIndex;
    public final SingleWebArticleFragment fragment;

    public FragmentViewModelProvider(SingleWebArticleFragment fragment, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so cases 0 to 5 must run while it is attached.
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
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
