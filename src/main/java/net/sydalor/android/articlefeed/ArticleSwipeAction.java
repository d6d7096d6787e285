/*
 * Runs one of five actions on an ArticleSwipeContainerFragment, chosen by mode. Mode 0 preloads
 * the current page, 1 clears share state and hides a view, 2 clears the ad banner and refreshes
 * the displayed article, and 3 rebinds comments and the comments footer. Any other mode reports
 * whether the current article has a container id. Modes 0 to 3 return Unit but the default returns
 * a Boolean, so a caller must know which mode it built.
 */
package net.sydalor.android.articlefeed;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;

import net.sydalor.android.comments.CommentsController;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.overlay.HtmlFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.pager.ArticlePagerAdapter;
import net.sydalor.android.views.ViewFinder;

public final class ArticleSwipeAction implements Function0 {
	/**
	 * Fixed at construction. Values 0 to 3 select an action that returns Unit; any other value
	 * selects the Boolean query.
	 */
	public final int mode;
	public final ArticleSwipeContainerFragment fragment;

	public ArticleSwipeAction( ArticleSwipeContainerFragment fragment, int mode ) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		switch ( mode ) {
			case 0: {
				final ArticleSwipeContainerFragment swipeFragment = fragment;
				final ArticlePagerAdapter pagerAdapter = swipeFragment.pagerAdapter;
				if ( pagerAdapter != null ) {
					// The local shadows the field; the looked-up fragment only gates the preload
					// and is not otherwise used.
					final ArticleFragment fragment = pagerAdapter.getFragment( swipeFragment.currentPage );
					if ( fragment != null ) {
						swipeFragment.preloadPage( swipeFragment.currentPage );
					}
				}

				return Unit.INSTANCE;
			}
			case 1: {
				final ArticleSwipeContainerFragment swipeFragment = fragment;
				// The share flag goes to FALSE and the pending share article and selected text are
				// nulled before the binding check, so these flows are already reset if binding is
				// null and the call throws.
				final MutableStateFlow loadingState = swipeFragment.getShareSheetVisible();
				final Boolean value = Boolean.FALSE;
				loadingState.getClass();
				loadingState.setValue( value );
				swipeFragment.getPendingShareArticle().setValue( null );
				swipeFragment.getSelectedText().setValue( null );
				final com.lansano.otpublishers.headless.databinding.f binding = swipeFragment.binding;
				if ( binding != null ) {
					ViewFinder.hide( (ComposeView) binding.i );
				} else {
					Intrinsics.throwUninitializedPropertyAccessException( "binding" );
					throw null;
				}
				return Unit.INSTANCE;
			}
			case 2: {
				final ArticleSwipeContainerFragment swipeFragment = fragment;
				// The ad banner is cleared before the adapter and binding are checked, so it is
				// cleared even when no refresh happens.
				swipeFragment.setAdBanner( null );
				final ArticlePagerAdapter pagerAdapter = swipeFragment.pagerAdapter;
				ArticleFragment fragment = null;
				if ( pagerAdapter != null ) {
					final com.lansano.otpublishers.headless.databinding.f binding = swipeFragment.binding;
					if ( binding != null ) {
						// Uses the ViewPager2 current item rather than currentPage, so the refresh
						// targets what the pager actually displays.
						fragment = pagerAdapter.getFragment( ( (ViewPager2) binding.d ).getCurrentItem() );
					} else {
						Intrinsics.throwUninitializedPropertyAccessException( "binding" );
						throw null;
					}
				}

				if ( fragment != null ) {
					fragment.refreshArticle();
				}

				return Unit.INSTANCE;
			}
			case 3: {
				final ArticleSwipeContainerFragment swipeFragment = fragment;
				// Comments are rebound only when the view model holds an article; the footer
				// binding below runs even when it does not.
				final ArticleDataContainer articleData = swipeFragment.getArticleViewModel().articleLiveData.getValue();
				if ( articleData != null ) {
					final com.lansano.otpublishers.headless.databinding.f binding = swipeFragment.binding;
					if ( binding != null ) {
						swipeFragment.bindComments( (com.lansano.otpublishers.headless.databinding.h) binding.j, articleData );
					} else {
						Intrinsics.throwUninitializedPropertyAccessException( "binding" );
						throw null;
					}
				}

				final com.lansano.otpublishers.headless.databinding.f binding = swipeFragment.binding;
				if ( binding != null ) {
					final ComposeView bannerContainer = (ComposeView) binding.e;
					// Calling getValue() on bottomSheetController creates the lazily built
					// controller if it does not exist yet.
					HtmlFormatter.bindFooter( bannerContainer, binding.f, swipeFragment.isCommentsVisible, swipeFragment.bottomSheetController.getValue() );
				} else {
					Intrinsics.throwUninitializedPropertyAccessException( "binding" );
					throw null;
				}
				return Unit.INSTANCE;
			}
			default: {
				final ArticleSwipeContainerFragment swipeFragment = fragment;
				final boolean boolValue;
				// articleLiveData is read twice and the second read is null-checked again, so an
				// article missing at either read gives false. Example: an article with a null
				// container id also gives false.
				if ( swipeFragment.getArticleViewModel().articleLiveData.getValue() != null ) {
					final ArticleDataContainer articleData = swipeFragment.getArticleViewModel().articleLiveData.getValue();
					if ( ( articleData != null ? articleData.getViaFouraContainerId() : null ) != null ) {
						boolValue = true;
					} else {
						boolValue = false;
					}
				} else {
					boolValue = false;
				}

				return boolValue;
			}
		}
	}
}
