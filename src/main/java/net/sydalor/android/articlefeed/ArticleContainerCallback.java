/*
 * Reacts to a possibly null ArticleDataContainer for an ArticleSwipeContainerFragment, with the
 * branch chosen by mode. Mode 0 handles a newly loaded article: it sets the bookmark button, shows
 * the toolbar items and optional native comments, and registers a pending callback on the main
 * activity if the article is the one the pager shows. A null article instead resets share state
 * through ArticleSwipeAction mode 1 and hides the toolbar views. Any other mode finishes a pending
 * bookmark when the settings selection is TRUE, then clears the view model's pending article. Both
 * branches return Unit.
 */
package net.sydalor.android.articlefeed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;

import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.clicks.SettingsStateViewModel;
import net.sydalor.android.featureflags.FeatureFlags;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.pager.ArticlePagerAdapter;
import net.sydalor.android.views.ViewFinder;

public final class ArticleContainerCallback implements Function1 {
	/**
	 * Chosen once at construction: 0 selects the article-loaded handler, and any other value
	 * selects the pending-bookmark handler.
	 */
	public final int mode;
	public final ArticleSwipeContainerFragment fragment;

	public ArticleContainerCallback( ArticleSwipeContainerFragment fragment, int mode ) {
		this.mode = mode;
		this.fragment = fragment;
	}

	/**
	 * obj is cast to ArticleDataContainer without a type check, so a non-null argument of another
	 * type throws ClassCastException; null is handled in both branches.
	 */
	@Override
	public final Object invoke( Object obj ) {
		switch ( mode ) {
			case 0: {
				final ArticleDataContainer articleData = (ArticleDataContainer) obj;
				LogTree logger2 = LogTree.logger;
				if ( articleData != null ) {
					articleData.getWebViewLink();
				}

				Object[] objects = new Object[ 0 ];
				logger2.getClass();
				LogTree.log( objects );
				final ArticleSwipeContainerFragment swipeFragment = fragment;
				com.lansano.otpublishers.headless.databinding.f notificationBannerBinding;
				if ( articleData != null ) {
					// Bookmark state is looked up by the article's web view link, so the button
					// reflects whatever is stored for that URL.
					swipeFragment.showBookmarkButton( ArticleMappers.mapper.isBookmarked( articleData.getWebViewLink() ) );
					notificationBannerBinding = swipeFragment.binding;
					// A null binding is reported as an uninitialized lateinit property rather than
					// a NullPointerException; the bookmark button has already been updated at that
					// point.
					if ( notificationBannerBinding == null ) {
						Intrinsics.throwUninitializedPropertyAccessException( "binding" );
						throw null;
					}

					final com.lansano.otpublishers.headless.databinding.h nativoToolbar = (com.lansano.otpublishers.headless.databinding.h) notificationBannerBinding.j;
					final ConstraintLayout toolbarItems = (ConstraintLayout) nativoToolbar.h;
					ViewFinder.show( toolbarItems );
					// Comments are bound only when the native-commenting feature flag is on; the
					// toolbar items are shown either way.
					if ( FeatureFlags.isEnabled( FirebaseFeatureFlag.AndroidCommentingNative ) ) {
						swipeFragment.bindComments( nativoToolbar, articleData );
					}

					// Runs before pagerAdapter is read; if the adapter is still null afterwards,
					// the pending-callback step is skipped without error.
					swipeFragment.ensurePagerReady();
					final ArticlePagerAdapter pagerAdapter = swipeFragment.pagerAdapter;
					if ( pagerAdapter != null ) {
						notificationBannerBinding = swipeFragment.binding;
						if ( notificationBannerBinding != null ) {
							final ArticleFragment fragment = pagerAdapter.getFragment( ( (ViewPager2) notificationBannerBinding.d ).getCurrentItem() );
							// The identity comparison requires the page the pager currently
							// displays to hold this exact instance, so data for an off-screen
							// page, or an equal but distinct copy, registers no callback.
							if ( fragment != null && fragment.articleData == articleData ) {
								final MainActivity activity = swipeFragment.mainActivity;
								if ( activity != null ) {
									// Passes the login requirement, a supplier that builds a
									// RegistrationTrigger from the article's page type only when
									// invoked, and ArticleSwipeAction mode 0, which preloads the
									// current page.
									activity.setPendingCallback( swipeFragment, articleData.getRequiresLogin(), () -> new net.sydalor.android.registration.RegistrationTrigger( articleData.getGa4PageType() ), new ArticleSwipeAction( swipeFragment, 0 ) );
								}
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException( "binding" );
							throw null;
						}
					}
				} else {
					// Share state is reset before the binding check, so it is cleared even if
					// binding then turns out to be null and an exception follows.
					new ArticleSwipeAction( swipeFragment, 1 ).invoke();
					notificationBannerBinding = swipeFragment.binding;
					if ( notificationBannerBinding == null ) {
						Intrinsics.throwUninitializedPropertyAccessException( "binding" );
						throw null;
					}

					final com.lansano.otpublishers.headless.databinding.h toolbarIconsBinding = (com.lansano.otpublishers.headless.databinding.h) notificationBannerBinding.j;
					final ConstraintLayout toolbarItems = (ConstraintLayout) toolbarIconsBinding.h;
					ViewFinder.hide( toolbarItems );
					final ConstraintLayout commentBageContainer = (ConstraintLayout) toolbarIconsBinding.j;
					ViewFinder.hide( commentBageContainer );
				}

				return Unit.INSTANCE;
			}
			default: {
				final ArticleSwipeContainerFragment swipeFragment = fragment;
				// settingsState is a Kotlin Lazy, so both getValue() calls below return the same
				// view model instance.
				final kotlin.Lazy settingsState = swipeFragment.settingsState;
				final ArticleDataContainer articleData = (ArticleDataContainer) obj;
				if ( articleData != null ) {
					// areEqual against Boolean.TRUE treats a null or FALSE selection alike, so
					// only an explicit TRUE bookmarks the article.
					if ( Intrinsics.areEqual( ( (SettingsStateViewModel) settingsState.getValue() ).getSelection().getValue(), Boolean.TRUE ) ) {
						final ArticleSyncer bookmarkActions = swipeFragment.articleSyncer;
						if ( bookmarkActions != null ) {
							bookmarkActions.onArticleSelected( articleData.toArticle( GraphqlQueryType.STORY ) );
							swipeFragment.showBookmarkSnackbar();
							// The button is forced on and the selection is then set to FALSE, so a
							// later emission of the same article does not bookmark it again.
							swipeFragment.showBookmarkButton( true );
							( (SettingsStateViewModel) settingsState.getValue() ).getSelection().setValue( Boolean.FALSE );
						} else {
							Intrinsics.throwUninitializedPropertyAccessException( "bookmarkActions" );
							throw null;
						}
					}

					// Runs for every non-null article, whether or not a bookmark was made; a null
					// obj leaves pendingArticle untouched.
					swipeFragment.getArticleViewModel().pendingArticle.setValue( null );
				}

				return Unit.INSTANCE;
			}
		}
	}
}
