/*
 * Supplies, by mode, the hosting activity's ViewModelStore (0 and 3), its default CreationExtras
 * (1 and 4), its default ViewModelProvider.Factory (2 and 5), or the fragment itself for any other
 * mode. The activity branches call requireActivity(), which throws IllegalStateException when the
 * fragment is not attached.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleViewModelSource extends Lambda implements Function0 {
	public final int mode;
	public final ArticleSwipeContainerFragment fragment;

	public ArticleViewModelSource( ArticleSwipeContainerFragment articleSwipeContainerFragment, int mode ) {
		// super(0) records an arity of zero, matching Function0.
		super( 0 );
		this.mode = mode;
		this.fragment = articleSwipeContainerFragment;
	}

	@Override
	public final Object invoke() {
		switch ( mode ) {
			case 0: {
				return this.fragment.requireActivity().getViewModelStore();
			}
			case 1: {
				return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
			}
			case 2: {
				return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			}
			case 3: {
				return this.fragment.requireActivity().getViewModelStore();
			}
			case 4: {
				return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
			}
			case 5: {
				return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			}
			default: {
				return this.fragment;
			}
		}
	}
}
