/*
 * Zero-argument suppliers that return the view-model plumbing of an ArticleFragment's host
 * activity, so any view model built from them lives in the activity's store. Kinds come in four
 * identical groups of three: 0, 3, 6 and 9 give the ViewModelStore; 1, 4, 7 and 10 give the
 * default creation extras; 2, 5, 8 and 11 give the default factory. Any other kind returns the
 * fragment itself.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.ui.article.presentation.ArticleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ArticleFragment fragment;

    public ArticleViewModelSupplier(ArticleFragment fragment, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so these suppliers only work while the fragment has an activity.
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
            default:
                return this.fragment;
        }
    }
}
