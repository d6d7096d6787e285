/*
 * Handles three toolbar clicks on an ArticleSwipeContainerFragment, selected by mode: 0 shares, 1
 * toggles the bookmark, and any other value opens comments. Each click first shows the feature
 * promo for its target, then reads the current article from articleLiveData, sends an analytics
 * event and acts. featurePromoteManager, analyticsManager, articleSyncer and binding are required.
 * When one that a branch needs is null, an uninitialized-property exception is thrown, sometimes
 * after earlier side effects such as the promo already shown. With no article loaded, the bookmark
 * and comments clicks stop after the promo.
 */
package net.sydalor.android.articlefeed;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.comments.CommentsController;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.overlay.HtmlFormatter;
import net.sydalor.android.helpers.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.comments10.NativeCommentsData;
import net.sydalor.android.promotion.FeaturePromoteHelper;
import net.sydalor.android.views.ViewFinder;

public final class ArticleToolbarClickListener implements View.OnClickListener {
	/**
	 * 0 selects share, 1 selects bookmark, and any other value selects comments; the value also
	 * decides which binding view anchors the promo.
	 */
	public final int mode;
	public final ArticleSwipeContainerFragment fragment;
	public final com.lansano.otpublishers.headless.databinding.h binding;

	public ArticleToolbarClickListener( ArticleSwipeContainerFragment fragment, com.lansano.otpublishers.headless.databinding.h toolbarIconsBinding, int mode ) {
		this.mode = mode;
		this.fragment = fragment;
		this.binding = toolbarIconsBinding;
	}

	@Override
	public final void onClick( View view ) {
		final int mode = this.mode;
		final com.lansano.otpublishers.headless.databinding.h binding = this.binding;
		final ArticleSwipeContainerFragment fragment = this.fragment;
		// Used in the share and bookmark branches to replace a null page type or link, so their
		// analytics calls receive non-null strings.
		final String empty = "";
		switch ( mode ) {
			case 0: {
				final FeaturePromoteTarget navShare = FeaturePromoteTarget.NavShare;
				final ImageView menuOneIcon = binding.c;
				final FeaturePromoteManager featurePromoteManager = fragment.featurePromoteManager;
				if ( featurePromoteManager != null ) {
					// The share promo is anchored on binding.c and shown before any article or
					// analytics check.
					FeaturePromoteHelper.showPromo( featurePromoteManager, navShare, menuOneIcon );
					final ArticleDataContainer articleData = fragment.getArticleViewModel().articleLiveData.getValue();
					String webViewLink;
					if ( articleData != null ) {
						webViewLink = articleData.getWebViewLink();
					} else {
						webViewLink = null;
					}

					final AdLiteConfig kInstance = AdLiteConfig.INSTANCE;
					final Boolean analyticsEnabled = AdLiteConfig.enabled;
					// A null AdLiteConfig.enabled counts as false; AdLiteConfig.isEnabled() is
					// passed separately as the last argument.
					final boolean enabled = analyticsEnabled != null ? analyticsEnabled : false;
					final AnalyticsDispatcher analyticsManager = fragment.analyticsManager;
					if ( analyticsManager != null ) {
						String ga4PageType;
						if ( articleData != null ) {
							ga4PageType = articleData.getGa4PageType();
						} else {
							ga4PageType = null;
						}
						if ( ga4PageType == null ) {
							ga4PageType = empty;
						}
						if ( webViewLink == null ) {
							webViewLink = empty;
						}
						// Example: with no article loaded, trackShareIcon receives "" for both
						// page type and link, and showShareSheet then receives null.
						analyticsManager.trackShareIcon( ga4PageType, webViewLink, enabled, AdLiteConfig.isEnabled() );
						final ArticleDataContainer articleData2 = fragment.getArticleViewModel().articleLiveData.getValue();
						// articleLiveData is read again rather than reusing articleData, so the
						// share sheet gets the value current after tracking.
						fragment.showShareSheet( ( articleData2 != null ) ? articleData2.toShareArticle() : null );
						return;
					}

					Intrinsics.throwUninitializedPropertyAccessException( "analyticsManager" );
					throw null;
				}

				Intrinsics.throwUninitializedPropertyAccessException( "featurePromoteManager" );
				throw null;
			}
			case 1: {
				final FeaturePromoteTarget navBookmark = FeaturePromoteTarget.NavBookmark;
				final ImageView menuTwoIcon = binding.d;
				final FeaturePromoteManager featurePromoteManager2 = fragment.featurePromoteManager;
				if ( featurePromoteManager2 != null ) {
					FeaturePromoteHelper.showPromo( featurePromoteManager2, navBookmark, menuTwoIcon );
					final ArticleDataContainer articleData3 = fragment.getArticleViewModel().articleLiveData.getValue();
					if ( articleData3 != null ) {
						final net.sydalor.android.mappers.BookmarkCheck mapper = ArticleMappers.mapper;
						// Bookmark state is read once before the toggle; the analytics label, the
						// syncer call and the button state all derive from this value.
						final boolean bookmarked = mapper.isBookmarked( articleData3.getWebViewLink() );
						// This second read feeds only the analytics fields; the syncer works from
						// articleData3, taken in the first read.
						final ArticleDataContainer articleData4 = fragment.getArticleViewModel().articleLiveData.getValue();
						final AnalyticsDispatcher analyticsManager2 = fragment.analyticsManager;
						if ( analyticsManager2 != null ) {
							String ga4PageType;
							if ( articleData4 != null ) {
								ga4PageType = articleData4.getGa4PageType();
							} else {
								ga4PageType = null;
							}
							if ( ga4PageType == null ) {
								ga4PageType = empty;
							}
							String webViewLink;
							if ( articleData4 != null ) {
								webViewLink = articleData4.getWebViewLink();
							} else {
								webViewLink = null;
							}
							if ( webViewLink == null ) {
								webViewLink = empty;
							}
							String bookmarkAction;
							// The label names the action this click performs: an article already
							// bookmarked yields bookmark_removed.
							if ( bookmarked ) {
								bookmarkAction = "bookmark_removed";
							} else {
								bookmarkAction = "bookmark_added";
							}
							final AdLiteConfig kInstance2 = AdLiteConfig.INSTANCE;
							final Boolean analyticsEnabled2 = AdLiteConfig.enabled;
							// Analytics is sent before articleSyncer is checked, so the event
							// fires even when the click then throws for a missing syncer.
							analyticsManager2.trackBookmark( ga4PageType, webViewLink, bookmarkAction, analyticsEnabled2 != null ? analyticsEnabled2 : false, AdLiteConfig.isEnabled() );
							if ( bookmarked ) {
								final ArticleSyncer bookmarkActions = fragment.articleSyncer;
								if ( bookmarkActions != null ) {
									final String pageUrl = articleData3.getWebViewLink();
									// Kotlin's parameter null check throws if the article has no
									// link, before onArticleSelected is reached.
									Intrinsics.checkNotNullParameter( pageUrl, "url" );
									// Unbookmarked, the article is dropped from the bookmarks and the bookmarks sync.
									bookmarkActions.onArticleSelected( articleData3.toArticle( GraphqlQueryType.STORY ) );
								} else {
									Intrinsics.throwUninitializedPropertyAccessException( "bookmarkActions" );
									throw null;
								}
							} else {
								final ArticleSyncer bookmarkActions2 = fragment.articleSyncer;
								if ( bookmarkActions2 != null ) {
									final com.torvalix.app.core.common.model.article.Article added = articleData3.toArticle( GraphqlQueryType.STORY );
									// On the add path, the converted Article has its bookmarked
									// flag set before it reaches onArticleSelected; the remove
									// path passes toArticle's result unchanged.
									added.setBookmarked( true );
									bookmarkActions2.onArticleSelected( added );
									fragment.showBookmarkSnackbar();
								} else {
									Intrinsics.throwUninitializedPropertyAccessException( "bookmarkActions" );
									throw null;
								}
							}

							// The button is set to the inverse of the pre-click state without
							// waiting for the syncer. Example: bookmarked true becomes false.
							fragment.showBookmarkButton( ! bookmarked );
							return;
						}

						Intrinsics.throwUninitializedPropertyAccessException( "analyticsManager" );
						throw null;
					} else {
						return;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException( "featurePromoteManager" );
					throw null;
				}
			}
			default: {
				// A Kotlin Lazy whose value is cast to CommentsController; the first getValue()
				// creates the controller.
				final kotlin.Lazy bottomSheetController = fragment.bottomSheetController;
				final FeaturePromoteTarget navComments = FeaturePromoteTarget.NavComments;
				final ImageView commentsIcon = (ImageView) binding.k;
				final FeaturePromoteManager featurePromoteManager3 = fragment.featurePromoteManager;
				if ( featurePromoteManager3 != null ) {
					FeaturePromoteHelper.showPromo( featurePromoteManager3, navComments, commentsIcon );
					final ArticleDataContainer articleData5 = fragment.getArticleViewModel().articleLiveData.getValue();
					// Comment-click tracking needs an article; without one, only the promo has
					// happened.
					if ( articleData5 != null ) {
						final CommentsController value = (CommentsController) bottomSheetController.getValue();
						final String webViewLink2 = articleData5.getWebViewLink();
						final String ga4PageType2 = articleData5.getGa4PageType();
						final AdLiteConfig kInstance2 = AdLiteConfig.INSTANCE;
						final Boolean analyticsEnabled3 = AdLiteConfig.enabled;
						// Unlike the other branches, link and page type are passed as read,
						// possibly null; the source label is fixed to article_toolbar.
						value.trackCommentsClick( webViewLink2, ga4PageType2, "article_toolbar", analyticsEnabled3 != null ? analyticsEnabled3 : false, AdLiteConfig.isEnabled() );
					}

					// articleLiveData is read again, so tracking and opening each use the value
					// current at their own read.
					final ArticleDataContainer articleData6 = fragment.getArticleViewModel().articleLiveData.getValue();
					if ( articleData6 != null ) {
						final CommentsController commentsController = (CommentsController) bottomSheetController.getValue();
						final String viaFouraContainerId = articleData6.getViaFouraContainerId();
						final String formatUrl = HtmlFormatter.toAbsoluteUrl( articleData6.getWebViewLink() );
						final String headline = articleData6.getHeadline();
						final String subHeadline = articleData6.getSubHeadline();
						final ApImage apImage = articleData6.getApImage();
						String buildImageUrl;
						if ( apImage != null ) {
							// The image URL is built at 300 by 200 with false as the last flag; an
							// article without an image leaves it null.
							buildImageUrl = AppUtils.buildDimsUrl( apImage, 300, 200, false );
						} else {
							buildImageUrl = null;
						}

						final com.lansano.otpublishers.headless.databinding.f fragmentBinding = fragment.binding;
						if ( fragmentBinding != null ) {
							// The data combines the article fields, an absolute form of the link
							// and the current text of a view reached through binding, read at
							// click time.
							final NativeCommentsData nativeCommentsData = new NativeCommentsData( viaFouraContainerId, formatUrl, headline, subHeadline, buildImageUrl, ( (com.lansano.otpublishers.headless.databinding.h) fragmentBinding.j ).e.getText().toString(), 960 );
							commentsController.openComments( nativeCommentsData );
							final LogTree logger2 = LogTree.logger;
							articleData6.getViaFouraContainerId();
							final Object[] objects = new Object[ 0 ];
							logger2.getClass();
							LogTree.log( objects );
							// The two binding views are shown only when the article has a
							// container id; comments are opened and isCommentsVisible is set to
							// TRUE either way.
							if ( articleData6.getViaFouraContainerId() != null ) {
								final com.lansano.otpublishers.headless.databinding.f fragmentBinding2 = fragment.binding;
								if ( fragmentBinding2 != null ) {
									final ComposeView bannerContainer = (ComposeView) fragmentBinding2.e;
									ViewFinder.show( bannerContainer );
									ViewFinder.show( fragmentBinding2.f );
								} else {
									Intrinsics.throwUninitializedPropertyAccessException( "binding" );
									throw null;
								}
							}

							fragment.isCommentsVisible.setValue( Boolean.TRUE );
							return;
						}

						Intrinsics.throwUninitializedPropertyAccessException( "binding" );
						throw null;
					}

					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException( "featurePromoteManager" );
					throw null;
				}
			}
		}
	}
}
