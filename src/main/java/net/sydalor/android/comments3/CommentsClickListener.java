/*
 * Routes taps from the preview comments screen: each listener instance carries a fixed click id,
 * and onClick switches on it to run one action for the owning fragment. Nearly every branch works
 * through fragment.viewModel, which holds the sort, filter, session, analytics tracker and action
 * listener that the branches read. Some branches open dialogs or sheets through the fragment's
 * fragment manager, and others start external views with ACTION_VIEW intents. The fragment and its
 * view model must already be set when a tap arrives, because no branch checks them for null.
 */
package net.sydalor.android.comments3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvolia.src.fragments.bottompicker.BottomPickerViewModel$BottomPickerType;
import com.dorvolia.src.model.local.CommentNode$CommentNodeType;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFAuthPromptType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.local.VFProfilePresentationType;
import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.network.services.NotificationApiService;
import com.dorvolia.src.services.translations.StringKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.sydalor.android.viafour.ActionData;
import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.bottompicker.BottomPickerDialog;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.comments.CommentContainerFragment;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.disclaimer.TopCommentsDisclaimerFragment;
import net.sydalor.android.event.IngestRequest;
import net.sydalor.android.viafoura3.ConsentHandler;
import net.sydalor.android.analytics.AnalyticsService;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.tracking.MapFunction;
import net.sydalor.android.comments3.ConversationFollowCallback;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.CommentListItem;
import net.sydalor.android.viafour.SortOption;
import net.sydalor.android.viafour.ThemeState;

public final class CommentsClickListener implements View.OnClickListener {
	/**
	 * Chooses which branch of onClick runs; it is fixed at construction, so each clickable view
	 * needs its own instance.
	 */
	public final int clickId;
	public final PreviewCommentsFragment fragment;

	public CommentsClickListener(PreviewCommentsFragment fragment, int clickId) {
		this.clickId = clickId;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Ids 12, 13 and 15 share one action, as do 0 and 1; any id not listed here, such as 16 or
		// a negative value, falls through to the default branch.
		switch (this.clickId) {
			case 11: {
				fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://viafoura.com/privacy-policy/")));
				break;
			}

			case 12: {
				this.fragment.viewModel.showNavTooltip();
				break;
			}

			case 13: {
				this.fragment.viewModel.showNavTooltip();
				break;
			}

			case 15: {
				this.fragment.viewModel.showNavTooltip();
				break;
			}

			case 14: {
				this.fragment.viewModel.handleSecondaryAction();
				break;
			}

			case 10: {
				// The banner only reacts while it is visible; once it has faded to alpha 0, taps
				// are ignored. A tap resets the count, reloads the container, switches the sort to
				// newest and then fades the banner out over 250 ms.
				if (this.fragment.newCommentsNotification.getAlpha() != 0.0F) {
					CommentsController viewModel = this.fragment.viewModel;
					viewModel.newCommentsCount = 0;
					viewModel.loadContainer(true);
					this.fragment.viewModel.setSort(VFSortType.newest);
					this.fragment.newCommentsNotification.animate().alpha(0.0F).setDuration(250L);
				}
				break;
			}

			case 9: {
				// The four options keep a fixed order: oldest, newest, most replies, liked. Each
				// option's flag is true only when it matches the current sort, so at most one
				// option is marked.
				ArrayList<SortOption> sortOptions = new ArrayList<>();
				sortOptions.add(new SortOption(DorvoLia.cacheStore.translate(StringKey.oldest), this.fragment.viewModel.sortType == VFSortType.oldest));
				sortOptions.add(new SortOption(DorvoLia.cacheStore.translate(StringKey.newest), this.fragment.viewModel.sortType == VFSortType.newest));
				sortOptions.add(new SortOption(DorvoLia.cacheStore.translate(StringKey.mostReplies), this.fragment.viewModel.sortType == VFSortType.mostReplies));
				// The fourth label depends on the container: conversations show the likes wording
				// and other containers show the helpful wording, but both map to
				// VFSortType.mostLiked.
				sortOptions.add(
						new SortOption(DorvoLia.cacheStore.translate(this.fragment.viewModel.containerType == VFCommentsContainerType.conversations ? StringKey.mostLikes : StringKey.mostHelpful), this.fragment.viewModel.sortType == VFSortType.mostLiked)
				);
				// The picked option is passed to a MapFunction built with the fragment and code 6.
				MapFunction sortListener = new MapFunction(this.fragment, 6);
				String title = DorvoLia.cacheStore.translate(StringKey.sortBy);
				BottomPickerViewModel$BottomPickerType pickerType = BottomPickerViewModel$BottomPickerType.single;
				ThemeState settings = this.fragment.viewModel.themeState;
				BottomPickerDialog bottomDialog = new BottomPickerDialog();
				bottomDialog.settings = settings;
				bottomDialog.listener = sortListener;
				bottomDialog.options = sortOptions;
				bottomDialog.title = title;
				bottomDialog.pickerType = pickerType;
				CustomViewProvider customViewProvider = this.fragment.viewModel.analyticsTracker;
				// The custom view provider goes to the dialog's view model when one already
				// exists; otherwise it is stored on the dialog itself.
				if (bottomDialog.viewModel != null) {
					bottomDialog.viewModel.customViewListener = customViewProvider;
				} else {
					bottomDialog.customViewListener = customViewProvider;
				}
				bottomDialog.show(this.fragment.fragmentManager(), "bottomPicker");
				break;
			}

			case 8: {
				CommentsController viewModel = this.fragment.viewModel;
				AnalyticsService tracker = viewModel.analytics;
				String source = viewModel.containerName;
				UUID appId = viewModel.appId;
				ArticleMetadata info = viewModel.pageInfo;
				// Conversations are tagged "vf-conversations" and every other container type is
				// tagged "vf-livereviews".
				String containerType = viewModel.containerType == VFCommentsContainerType.conversations ? "vf-conversations" : "vf-livereviews";
				// The click is recorded before the disclaimer sheet opens.
				tracker.trackClick(source, appId, info, "click", "top-comments-disclaimer", containerType);
				ThemeState settings = this.fragment.viewModel.themeState;
				TopCommentsDisclaimerFragment topCommentsDisclaimerFragment = new TopCommentsDisclaimerFragment();
				topCommentsDisclaimerFragment.dataSource = settings;
				topCommentsDisclaimerFragment.show(this.fragment.fragmentManager(), "topCommentsDisclaimerFragment");
				break;
			}

			case 7: {
				CommentsController viewModel = this.fragment.viewModel;
				// Top comments are preferred when the view model reports them as available;
				// otherwise the filter falls back to featured.
				viewModel.setFilter(viewModel.isTopCommentsAvailable() ? VFFilterType.topComments : VFFilterType.featured);
				break;
			}

			case 6: {
				CommentsController viewModel;
				AnalyticsService analyticsTracker;
				ArticleMetadata pageInfo;
				// Signed-out users get an auth prompt, but only when an action listener is set,
				// and a follow_conversation analytics event is recorded. Signed-in users instead
				// trigger a subscription request.
				if (!fragment.viewModel.userSession.isLoggedIn()) {
					TypedHolder actionListener = fragment.viewModel.actionListener;
					if (actionListener != null) {
						ActionData authData = new ActionData();
						VFAuthPromptType promptType = VFAuthPromptType.dislike;
						actionListener.handleCommentAction(VFActionType.authPressed, authData);
					}
					viewModel = fragment.viewModel;

					analyticsTracker = viewModel.analytics;
					pageInfo = viewModel.pageInfo;
					analyticsTracker.trackFollow("follow_conversation", viewModel.containerName, viewModel.appId, pageInfo);
				} else {
					viewModel = fragment.viewModel;
					ConversationFollowCallback callback = new ConversationFollowCallback(this, 14);
					ConsentHandler consent = viewModel.consent;
					UUID canWriteReview = viewModel.containerUuid;
					// The subscription request is keyed by the app key and the container UUID as a
					// string, so containerUuid must be non-null. The request runs asynchronously,
					// and its response goes to a callback with code 15 that wraps a callback built
					// with this listener and code 14.
					consent.service.contentContainerSubscription(DorvoLia.appKey, canWriteReview.toString()).enqueue(new ConversationFollowCallback(callback, 15));
				}
				break;
			}

			case 5: {
				this.fragment.viewModel.setFilter(VFFilterType.allComments);
				break;
			}

			case 4: {
				CommentsController viewModel = this.fragment.viewModel;
				// The URL is read null-safely from the bootstrap config. When the config or the
				// URL is absent, nothing opens.
				String url = viewModel.bootstrap.bootstrapConfig == null ? null : viewModel.bootstrap.bootstrapConfig.settings.feedbackSurveySdkURL;
				if (url != null) {
					this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.viewModel.bootstrap.bootstrapConfig != null ? fragment.viewModel.bootstrap.bootstrapConfig.settings.feedbackSurveySdkURL : null)));
				}
				break;
			}

			case 3: {
				// true when the next page was requested, false when switched to all comments
				Boolean addressPrefix = null;
				CommentsController viewModel = this.fragment.viewModel;
				VFFilterType filterType = viewModel.selectedFilter;
				// Featured and top lists page on while the featured list has more pages; after
				// its last page the tap switches to all comments instead.
				if ((filterType != VFFilterType.featured && filterType != VFFilterType.topComments) || viewModel.featuredHasMore) {
					List items = viewModel.itemsForFilter(filterType);
					int navIndex = 0;

					// After the loop, navIndex points at the last COMMENT entry, and it stays 0
					// when there is none. For example, the types [COMMENT, COMMENT, AD] give
					// navIndex 1. An empty list fails the size check below, so no page is
					// requested and the flag stays null.
					for(int i = 0; i < items.size(); ++i) {
						CommentListItem item = (CommentListItem)items.get(i);
						if (item.type == CommentNode$CommentNodeType.COMMENT) {
							navIndex = i;
						}
					}

					if (items.size() > navIndex) {
						CommentListItem listItem = (CommentListItem)items.get(navIndex);
						String containerName2;
						UUID appId;
						ArticleMetadata pageInfo;
						// When the chosen entry has no item, no page is fetched, the flag stays
						// null and the see-more controls stay visible.
						if (listItem.item != null) {
							CommentResponse cmp2 = listItem.item.comment;
							TypedHolder actionListener = viewModel.actionListener;
							if (actionListener != null) {
								// The host's action listener is notified before the page is
								// requested.
								actionListener.handleCommentAction(VFActionType.seeMoreCommentsPressed, (ActionData)null);
							}

							if (viewModel.selectedFilter == VFFilterType.featured) {
								AnalyticsService analyticsTracker = viewModel.analytics;
								containerName2 = viewModel.containerName;
								appId = viewModel.appId;
								pageInfo = viewModel.pageInfo;
								analyticsTracker.trackFilterSelected(containerName2, "featured", appId, pageInfo);
								// The next page is requested after the contentUuid of the last
								// comment, under the same filter. The analytics label is
								// "featured", "top" or "all" to match that filter.
								viewModel.fetchCommentsPage(cmp2.contentUuid, VFFilterType.featured);
							} else if (viewModel.selectedFilter == VFFilterType.topComments) {
								AnalyticsService analyticsTracker = viewModel.analytics;
								containerName2 = viewModel.containerName;
								appId = viewModel.appId;
								pageInfo = viewModel.pageInfo;
								analyticsTracker.trackFilterSelected(containerName2, "top", appId, pageInfo);
								viewModel.fetchCommentsPage(cmp2.contentUuid, VFFilterType.topComments);
							} else {
								AnalyticsService analyticsTracker = viewModel.analytics;
								containerName2 = viewModel.containerName;
								appId = viewModel.appId;
								pageInfo = viewModel.pageInfo;
								analyticsTracker.trackFilterSelected(containerName2, "all", appId, pageInfo);
								viewModel.fetchCommentsPage(cmp2.contentUuid, VFFilterType.allComments);
							}

							addressPrefix = true;
						}
					}
				} else {
					viewModel.setFilter(VFFilterType.allComments);
					addressPrefix = false;
				}

				// Only a page request (true) fades out the separators and the see-more holder.
				// Switching to all comments (false) or making no request (null) leaves them as
				// they are.
				if (addressPrefix != null) {
					if (addressPrefix) {
						this.fragment.contentTopSeparator.animate().alpha(0.0F).setDuration(250L);
						this.fragment.seeMoreHolder.animate().alpha(0.0F).setDuration(250L);
						this.fragment.seeMoreSeparator.animate().alpha(0.0F).setDuration(250L);
					}
				}
				break;
			}

			case 2: {
				// The fragment's threadId becomes the sheet's container id, and the view model's
				// appId becomes its section UUID.
				String containerName = this.fragment.threadId;
				CommentsController viewModel = this.fragment.viewModel;
				UUID appId = viewModel.appId;
				ThemeState settings = viewModel.themeState;
				CommentContainerFragment commentContainerFragment = new CommentContainerFragment();
				commentContainerFragment.containerId = containerName;
				commentContainerFragment.sectionUuid = appId;
				commentContainerFragment.settings = settings;
				commentContainerFragment.show(this.fragment.fragmentManager(), "commentContainerSettings");
				break;
			}

			case 1: {
				this.fragment.viewModel.handlePrimaryAction();
				break;
			}

			case 0: {
				this.fragment.viewModel.handlePrimaryAction();
				break;
			}

			default: {
				// Signed-out users get an auth prompt. Signed-in users get their own profile
				// opened, and a user id that is not a valid UUID string makes UUID.fromString
				// throw. In both cases, the bell-click analytics event is sent afterwards.
				UserSession userSession = this.fragment.viewModel.userSession;
				if (!userSession.isLoggedIn()) {
					if (this.fragment.viewModel.actionListener != null) {
						ActionData authData = new ActionData();
						VFAuthPromptType promptType = VFAuthPromptType.dislike;
						this.fragment.viewModel.actionListener.handleCommentAction(VFActionType.authPressed, authData);
					}
				} else {
					String userId = userSession.getUserId();
					if (UUID.fromString(userId) != null) {
						if (this.fragment.viewModel.actionListener != null) {
							ActionData profileData = new ActionData();
							profileData.profileUuid = UUID.fromString(userId);
							VFProfilePresentationType presentationType = VFProfilePresentationType.profile;
							this.fragment.viewModel.actionListener.handleCommentAction(VFActionType.openProfilePressed, profileData);
						}
					}
				}

				AnalyticsService tracker = this.fragment.viewModel.analytics;
				String containerName = this.fragment.viewModel.containerName;
				UUID appId = this.fragment.viewModel.appId;
				ArticleMetadata pageInfo = this.fragment.viewModel.pageInfo;
				IngestRequest request = new IngestRequest();
				request.setSessionId(tracker.sessionId.toString());
				request.setEventName("analytics.conversations_bell_click");
				// The event context is built from the container name, the app id, and the page
				// title and URL, so pageInfo and its url must be non-null here.
				request.setContext(tracker.buildContext(containerName, appId, pageInfo.title, pageInfo.url.toString()));
				request.setSection(tracker.buildSection(containerName));
				tracker.send(request);
			}
		}

	}
}
