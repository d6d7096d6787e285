/*
 * Holds the views of one comment row in a RecyclerView list and fills them from the bound
 * CommentItem, using the theme, fonts and accent color in styleHolder. toggleLike and
 * toggleDislike change the comment's counts and action list in place, ask the controller to
 * refresh the row in both its cell lists, then send the matching request to the comments service
 * for conversation containers or to the reviews service for all other container types.
 * buildBodyText builds the styled, possibly truncated body with a reply prefix and clickable
 * links. The bind methods set visibility, colors, padding and click listeners for the reply
 * action, the load-replies row and the threading lines. Every field is public and set from
 * outside; context, styleHolder, commentItem, presenter, loader and replyPermission are used
 * without null checks, so they must be set before any bind or toggle call, while customViewTracker
 * and moderationState may be null.
 */
package net.sydalor.android.comments7;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFAuthPromptType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.VFAuthorView;
import com.dorvolia.src.view.VFAwaitingModerationView;
import com.dorvolia.src.view.VFContentRemovedView;
import com.dorvolia.src.view.VFCustomBadgeView;
import com.dorvolia.src.view.VFDisabledView;
import com.dorvolia.src.view.VFEditorPicksView;
import com.dorvolia.src.view.VFFlagsView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFModeratorView;
import com.dorvolia.src.view.VFPinnedView;
import com.dorvolia.src.view.VFRatingBar;
import com.dorvolia.src.view.VFSpamView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFTrustedView;
import com.dorvolia.src.view.VFUserAvatarView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mnn.Android.R;
import net.sydalor.android.viafour.ActionData;
import net.sydalor.android.network.CallbackAdapter;
import net.sydalor.android.analytics2.CallbackFactory;
import net.sydalor.android.analytics.CompletionCallback;
import net.sydalor.android.analytics.FlagSupplier;
import net.sydalor.android.analytics.ResponseCallback;
import net.sydalor.android.analytics.ResultCallback;
import net.sydalor.android.comments.ApiClient;
import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.strings.ClassListReader;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.factory.RequestFactory;
import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;
import net.sydalor.android.network.RetrofitCallback;
import net.sydalor.android.queue.EnqueueCallback;
import net.sydalor.android.requests.RequestCallback;
import net.sydalor.android.viafoura3.TaskWrapper;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.startup.Bootstrapper;
import net.sydalor.android.text.TextDecoder;
import net.sydalor.android.span.FontSpan;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.util.StringUtils;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public VFUserAvatarView avatar;
    public VFTextView replyText;
    public VFTextView usernameText;
    public VFTextView ratingText;
    public VFTextView timestampText;
    public VFImageView thumbnailImage;
    public VFImageView likeImage;
    public VFImageView dislikeImage;
    public VFLoadingView loadingSpinner;
    public VFTextView likeText;
    public VFTextView dislikeText;
    public VFTextView expandRepliesText;
    public VFTextView countText;
    public LinearLayout actionsContainer;
    /**
     * The item this row shows; every bind, toggle and text method reads it and writes its counts
     * and action list, so it must be set before any of them runs.
     */
    public CommentItem commentItem;
    public VFCustomBadgeView customBadgeView;
    public VFContentRemovedView contentRemovedView;
    /**
     * May be null; isModerationActive then reports false, and bindReply treats the viewer as not
     * staff.
     */
    public UserResponse moderationState;
    /** The holder of the thread lines above the row (row_comment_view_to_top_holder). */
    public RelativeLayout layoutRoot;
    /**
     * Its bootstrapConfig may still be null; buildBodyText then falls back to a 300-character cut
     * limit.
     */
    public Bootstrapper loader;
    /**
     * Supplies the theme passed to ColorPalette, the accent color and the primary and secondary
     * typefaces used by every bind method.
     */
    public ThemeState styleHolder;
    public View threadDivider;
    public View replyLineDivider;
    public View repliesTopDivider;
    /**
     * When isExpired() is true, the reply text and icon are hidden and the depth-1 top line and
     * the reply line change in bindDividers.
     */
    public CommentContainerByIdResponse.CommentContainerSettings replyPermission;
    public View repliesDivider;
    /**
     * Its viewModel is the CommentsController that gives the toggles the login state, services,
     * ids, auth token and action listener.
     */
    public PreviewCommentsFragment presenter;
    public View repliesBottomDivider;
    public RelativeLayout expandRepliesRow;
    public VFEditorPicksView editorPicksView;
    public VFPinnedView pinnedView;
    public RelativeLayout loadMoreRow;
    public LinearLayout actionsRow;
    /** The row of like, dislike and reply actions (row_comment_actions); the adapter indents it. */
    public RelativeLayout footerLayout;
    public RelativeLayout headerLayout;
    public RelativeLayout footerRow;
    public VFImageView replyImage;
    public VFAuthorView authorView;
    public VFTrustedView trustedView;
    public VFModeratorView moderatorView;
    public VFSpamView spamView;
    public VFDisabledView disabledView;
    public VFAwaitingModerationView awaitingModerationView;
    public VFFlagsView flagsView;
    public boolean selected;
    public VFLoadingView repliesLoading;
    public VFImageView avatarBadge;
    public VFRatingBar ratingBar;
    public VFImageView expandRepliesImage;
    public VFImageView moreImage;
    public VFImageView collapseImage;
    public VFCommentsContainerType containerType;
    public RelativeLayout headerRow;
    /**
     * Optional; when null, the custom per-view style overrides are skipped and only the default
     * colors and fonts apply.
     */
    public CustomViewProvider customViewTracker;

    public CommentViewHolder(View itemView) {
        super(itemView);
    }

    // Updates the like state locally first, then sends the matching request.
    public static void toggleLike(CommentViewHolder holder) {
        ImageView likeView = holder.likeImage;
        // Resets both the like and dislike icons and labels to the muted text color before
        // branching, so afterwards only the icon touched in the branch can end up in the accent
        // color.
        holder.applyColors();
        List<CommentResponse.CommentAction> currentActions = holder.commentItem.comment.actions;
        CommentResponse.CommentAction like = CommentResponse.CommentAction.like;
        // The current user's actions decide the direction: a like already present means this tap
        // undoes it, otherwise the tap adds a like.
        if (currentActions.contains(like)) {
            PreviewCommentsFragment view = holder.presenter;
            CommentItem item = holder.commentItem;
            CommentsController controller = view.viewModel;
            // Counts and actions change only for logged-in users; a logged-out tap is handed to
            // the controller's action listener as an auth press instead.
            if (controller.userSession.isLoggedIn()) {
                CommentResponse comment = item.comment;
                // The like entries are dropped by building a new list instead of removing in
                // place, so every like entry is removed. Example: totalLikes 5 with actions [like]
                // becomes 4 with [].
                if (comment.actions.contains(like)) {
                    comment.totalLikes = comment.totalLikes - 1L;
                    ArrayList<CommentResponse.CommentAction> userList = new ArrayList<>();
                    for (CommentResponse.CommentAction action : comment.actions) {
                        if (action != CommentResponse.CommentAction.like) {
                            userList.add(action);
                        }
                    }
                    comment.actions = userList;
                }
                // Notified after the local change, so rows redrawn for this item in either
                // allCells or featuredCells show the new count before the server replies.
                controller.notifyItemChanged(controller.allCells, item);
                controller.notifyItemChanged(controller.featuredCells, item);

                // Conversation containers use the comments service on apiClient; any other
                // container type uses the reviews service on reviewsWrapper. The app id is sent
                // upper-cased, the container and comment ids as the lower-case strings
                // UUID.toString gives.
                if (controller.containerType == VFCommentsContainerType.conversations) {
                    ApiClient apiClient = controller.apiClient;
                    UUID appId = controller.appId;
                    UUID containerId = controller.containerUuid;
                    // UUID.fromString throws IllegalArgumentException when contentUuid is not in
                    // UUID form; this happens after the local counts have already changed.
                    UUID commentId = UUID.fromString(comment.contentUuid);
                    String authToken = controller.authToken;
                    ResultCallback resultCallback = new ResultCallback(11);
                    apiClient.service
                            .unlikeComment(appId.toString().toUpperCase(), containerId.toString(), commentId.toString(), authToken)
                            .enqueue(new RequestCallback(resultCallback, 6));
                } else {
                    TaskWrapper taskWrapper = controller.reviewsWrapper;
                    UUID appId = controller.appId;
                    UUID containerId = controller.containerUuid;
                    UUID commentId = UUID.fromString(comment.contentUuid);
                    String authToken = controller.authToken;
                    FlagSupplier flagSupplier = new FlagSupplier(11);
                    taskWrapper.service
                            .unlikeReview(appId.toString().toUpperCase(), containerId.toString(), commentId.toString(), authToken)
                            .enqueue(new RequestFactory(flagSupplier, 20));
                }
                // After undoing a like, the icon goes back to the muted text color, matching the
                // reset at the top.
                likeView.setColorFilter(ColorPalette.getInstance().getText2Color(holder.styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
            } else {
                // With no listener set, a logged-out tap changes nothing and shows nothing.
                TypedHolder actionListener = controller.actionListener;
                if (actionListener != null) {
                    ActionData actionData = new ActionData();
                    VFAuthPromptType promptType = VFAuthPromptType.dislike;
                    actionListener.handleCommentAction(VFActionType.authPressed, actionData);
                }
            }

        } else {
            PreviewCommentsFragment view2 = holder.presenter;
            CommentItem item2 = holder.commentItem;
            CommentsController controller2 = view2.viewModel;
            if (controller2.userSession.isLoggedIn()) {
                CommentResponse comment2 = item2.comment;
                // A comment keeps at most one of like or dislike from this user: any dislike is
                // removed and its count lowered before the like is added.
                if (comment2.actions.contains(CommentResponse.CommentAction.dislike)) {
                    comment2.totalDislikes = comment2.totalDislikes - 1L;
                    ArrayList<CommentResponse.CommentAction> userList2 = new ArrayList<>();
                    for (CommentResponse.CommentAction action2 : comment2.actions) {
                        if (action2 != CommentResponse.CommentAction.dislike) {
                            userList2.add(action2);
                        }
                    }
                    comment2.actions = userList2;
                }
                // Example: totalLikes 3, totalDislikes 2, actions [dislike] ends as 4, 1 and
                // [like]. When no dislike was present, add runs on the existing list, so that list
                // must accept additions.
                comment2.totalLikes = comment2.totalLikes + 1L;
                comment2.actions.add(CommentResponse.CommentAction.like);
                controller2.notifyItemChanged(controller2.allCells, item2);
                controller2.notifyItemChanged(controller2.featuredCells, item2);

                if (controller2.containerType == VFCommentsContainerType.conversations) {
                    ApiClient apiClient2 = controller2.apiClient;
                    UUID appId = controller2.appId;
                    UUID containerId = controller2.containerUuid;
                    UUID commentId = UUID.fromString(comment2.contentUuid);
                    String authToken = controller2.authToken;
                    ResponseCallback responseCallback = new ResponseCallback(10);
                    apiClient2.service
                            .likeComment(appId.toString().toUpperCase(), containerId.toString(), commentId.toString(), authToken)
                            .enqueue(new CallbackAdapter(responseCallback, 7));
                } else {
                    TaskWrapper taskWrapper2 = controller2.reviewsWrapper;
                    UUID appId = controller2.appId;
                    UUID containerId = controller2.containerUuid;
                    UUID commentId = UUID.fromString(comment2.contentUuid);
                    String authToken = controller2.authToken;
                    CompletionCallback completionCallback = new CompletionCallback(10);
                    taskWrapper2.service
                            .likeReview(appId.toString().toUpperCase(), containerId.toString(), commentId.toString(), authToken)
                            .enqueue(new CallbackAdapter(completionCallback, 22));
                }
                // The accent color marks the like as active for the current user.
                likeView.setColorFilter(holder.styleHolder.source.accentColor, PorterDuff.Mode.SRC_IN);
            } else {
                TypedHolder listener2 = controller2.actionListener;
                if (listener2 != null) {
                    ActionData data2 = new ActionData();
                    VFAuthPromptType promptType = VFAuthPromptType.dislike;
                    listener2.handleCommentAction(VFActionType.authPressed, data2);
                }
                controller2.tracker.track("livecomments_comment_like", controller2.containerName, controller2.appId, controller2.pageInfo);
            }
        }
        // Runs last, so custom overrides for the like image and text win over the colors set
        // above.
        holder.applyLikeStyle();
    }

    // Updates the dislike state locally first, then sends the matching request.
    public static void toggleDislike(CommentViewHolder holder) {
        ImageView dislikeView = holder.dislikeImage;
        // Same reset as in toggleLike: both actions return to the muted color before one is
        // marked.
        holder.applyColors();
        List<CommentResponse.CommentAction> currentActions = holder.commentItem.comment.actions;
        CommentResponse.CommentAction dislike = CommentResponse.CommentAction.dislike;
        // A dislike already present means this tap undoes it; otherwise the tap adds one and
        // clears any like.
        if (currentActions.contains(dislike)) {
            PreviewCommentsFragment presenter2 = holder.presenter;
            CommentItem commentItem2 = holder.commentItem;
            CommentsController controller3 = presenter2.viewModel;
            if (controller3.userSession.isLoggedIn()) {
                CommentResponse comment3 = commentItem2.comment;
                // Every dislike entry is dropped through a new list. Example: totalDislikes 2 with
                // [dislike] becomes 1 with [].
                if (comment3.actions.contains(dislike)) {
                    comment3.totalDislikes = comment3.totalDislikes - 1L;
                    ArrayList<CommentResponse.CommentAction> usList = new ArrayList<>();
                    for (CommentResponse.CommentAction action3 : comment3.actions) {
                        if (action3 != CommentResponse.CommentAction.dislike) {
                            usList.add(action3);
                        }
                    }
                    comment3.actions = usList;
                }
                controller3.notifyItemChanged(controller3.allCells, commentItem2);
                controller3.notifyItemChanged(controller3.featuredCells, commentItem2);
                // Same service choice as for likes: conversations go through apiClient, all other
                // container types through reviewsWrapper, with the app id upper-cased.
                if (controller3.containerType == VFCommentsContainerType.conversations) {
                    ApiClient apiClient3 = controller3.apiClient;
                    UUID appId = controller3.appId;
                    UUID containerId = controller3.containerUuid;
                    UUID commentId = UUID.fromString(comment3.contentUuid);
                    String authToken = controller3.authToken;
                    FlagSupplier flagSupplier = new FlagSupplier(10);
                    apiClient3.service
                            .undislikeComment(appId.toString().toUpperCase(), containerId.toString(), commentId.toString(), authToken)
                            .enqueue(new RequestFactory(flagSupplier, 8));
                } else {
                    TaskWrapper taskWrapper3 = controller3.reviewsWrapper;
                    UUID appId = controller3.appId;
                    UUID containerId = controller3.containerUuid;
                    UUID commentId = UUID.fromString(comment3.contentUuid);
                    String reviewAuthToken = controller3.authToken;
                    CallbackFactory callbackFactory3 = new CallbackFactory(10);
                    taskWrapper3.service
                            .undislikeReview(appId.toString().toUpperCase(), containerId.toString(), commentId.toString(), reviewAuthToken)
                            .enqueue(new CallbackAdapter(callbackFactory3, 23));
                }
                // Undoing the dislike returns its icon to the muted text color.
                dislikeView.setColorFilter(ColorPalette.getInstance().getText2Color(holder.styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
            } else {
                TypedHolder typedHolder2 = controller3.actionListener;
                if (typedHolder2 != null) {
                    ActionData data3 = new ActionData();
                    VFAuthPromptType promptType = VFAuthPromptType.dislike;
                    typedHolder2.handleCommentAction(VFActionType.authPressed, data3);
                }
            }
        } else {
            PreviewCommentsFragment presenter3 = holder.presenter;
            CommentItem commentItem3 = holder.commentItem;
            CommentsController interceptorList = presenter3.viewModel;
            if (interceptorList.userSession.isLoggedIn()) {
                CommentResponse comment = commentItem3.comment;
                // Any like is cleared first so the comment never holds both actions from this
                // user.
                if (comment.actions.contains(CommentResponse.CommentAction.like)) {
                    comment.totalLikes = comment.totalLikes - 1L;
                    ArrayList<CommentResponse.CommentAction> list = new ArrayList<>();
                    for (CommentResponse.CommentAction action : comment.actions) {
                        if (action != CommentResponse.CommentAction.like) {
                            list.add(action);
                        }
                    }
                    comment.actions = list;
                }
                // Example: totalLikes 4, totalDislikes 0, actions [like] ends as 3, 1 and
                // [dislike]; without a prior like, add runs on the existing list, which must
                // accept it.
                comment.totalDislikes = comment.totalDislikes + 1L;
                comment.actions.add(CommentResponse.CommentAction.dislike);
                interceptorList.notifyItemChanged(interceptorList.allCells, commentItem3);
                interceptorList.notifyItemChanged(interceptorList.featuredCells, commentItem3);
                if (interceptorList.containerType == VFCommentsContainerType.conversations) {
                    ApiClient apiClient2 = interceptorList.apiClient;
                    UUID appId = interceptorList.appId;
                    UUID containerId = interceptorList.containerUuid;
                    UUID commentId = UUID.fromString(comment.contentUuid);
                    String authToken = interceptorList.authToken;
                    CompletionCallback completionCallback = new CompletionCallback(9);
                    apiClient2.service
                            .dislikeComment(appId.toString().toUpperCase(), containerId.toString(), commentId.toString(), authToken)
                            .enqueue(new RetrofitCallback(completionCallback, 11));
                } else {
                    TaskWrapper reviewWrapper = interceptorList.reviewsWrapper;
                    UUID appId = interceptorList.appId;
                    UUID containerId = interceptorList.containerUuid;
                    UUID commentId = UUID.fromString(comment.contentUuid);
                    String reviewAuthToken = interceptorList.authToken;
                    ResultCallback resultCallback = new ResultCallback(10);
                    reviewWrapper.service
                            .dislikeReview(appId.toString().toUpperCase(), containerId.toString(), commentId.toString(), reviewAuthToken)
                            .enqueue(new EnqueueCallback(resultCallback, 25));
                }
                // The accent color marks the dislike as active.
                dislikeView.setColorFilter(holder.styleHolder.source.accentColor, PorterDuff.Mode.SRC_IN);
            } else {
                TypedHolder typedHolder = interceptorList.actionListener;
                if (typedHolder != null) {
                    ActionData actionData = new ActionData();
                    VFAuthPromptType promptType = VFAuthPromptType.dislike;
                    typedHolder.handleCommentAction(VFActionType.authPressed, actionData);
                }
                interceptorList.tracker.track("livecomments_comment_disliked", interceptorList.containerName, interceptorList.appId, interceptorList.pageInfo);
            }
        }
        // Applied last so custom dislike overrides take precedence over the colors set in the
        // branches.
        holder.applyDislikeStyle();
    }

    /**
     * Passes the dislike image and label to the custom view provider under the current theme so
     * host-defined styles replace the defaults; does nothing when no provider is set.
     */
    public final void applyDislikeStyle() {
        CustomViewProvider customViewProvider = customViewTracker;
        if (customViewProvider != null) {
            customViewProvider.applyCustomStyle(styleHolder.source.theme, VFCustomViewType.commentCellDislikeImage, dislikeImage);
            customViewTracker.applyCustomStyle(styleHolder.source.theme, VFCustomViewType.commentCellDislikeText, dislikeText);
        }
    }

    /**
     * Same as applyDislikeStyle for the like text and image; called after every color change to
     * the like action so overrides survive.
     */
    public final void applyLikeStyle() {
        CustomViewProvider customViewProvider = customViewTracker;
        if (customViewProvider != null) {
            customViewProvider.applyCustomStyle(styleHolder.source.theme, VFCustomViewType.commentCellLikeText, likeText);
            customViewTracker.applyCustomStyle(styleHolder.source.theme, VFCustomViewType.commentCellLikeImage, likeImage);
        }
    }

    /**
     * Builds the comment body shown in the row: an optional reply prefix, the content cut at a
     * limit unless expanded, a trailing load-more label, and styled, clickable links.
     */
    public final SpannableString buildBodyText() {
        String replyPrefix;
        // Replies get a prefix that starts with the translated replyingTo label and includes the
        // parent's user name and a blank line; top-level comments get an empty prefix, which skips
        // the prefix spans below.
        if (commentItem.parent != null) {
            replyPrefix = StringUtils.concat(new StringBuilder()
                    .append(DorvoLia.cacheStore.translate(StringKey.replyingTo)).append(" "), commentItem.parent.user.name, "\n\n");
        } else {
            replyPrefix = "";
        }
        // Upper-cased once here, so the same string is appended to the text and later found with
        // lastIndexOf.
        String loadMoreLabel = DorvoLia.cacheStore.translate(StringKey.loadMore).toUpperCase();
        Bootstrapper bootstrapper = this.loader;
        BootstrapResponse.BootstrapResult config = bootstrapper.bootstrapConfig;
        // The cut limit comes from the bootstrap settings once loaded, otherwise 300;
        // TextDecoder.findCutIndex turns it and the content into the index where the text is cut.
        int findCutIndex = (config != null) ? TextDecoder.findCutIndex(config.settings.showMoreCharacterLimit, commentItem.comment.content) : TextDecoder.findCutIndex(300, commentItem.comment.content);
        // The full content is used when it fits or the item is expanded. Example: cut index 300,
        // 450-character content, not expanded gives prefix + first 300 characters + "... " +
        // label. Math.min keeps substring within the content's length.
        String bodyText = (commentItem.comment.content.length() <= findCutIndex || commentItem.expanded) ?
                ClassListReader.newBuilder(replyPrefix).append(commentItem.comment.content).toString() :
                ClassListReader.newBuilder(replyPrefix)
                        .append(commentItem.comment.content.substring(0, Math.min(commentItem.comment.content.length(), findCutIndex)))
                        .append("... ")
                        .append(loadMoreLabel)
                        .toString();

        SpannableString spannable = new SpannableString(bodyText);
        // Prefix styling: the replyingTo label in the primary font and muted color, the rest of
        // the prefix (name and blank line) in the secondary font and main text color, and the
        // whole prefix at 13sp. Offsets assume the label starts at index 0.
        if (replyPrefix.length() > 0) {

            spannable.setSpan(new FontSpan(styleHolder.fonts.primaryTypeface, 0), 0, DorvoLia.cacheStore.translate(StringKey.replyingTo).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ColorPalette.getInstance().getText2Color(styleHolder.source.theme)), 0, DorvoLia.cacheStore.translate(StringKey.replyingTo).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new FontSpan(styleHolder.fonts.secondaryTypeface, 0), DorvoLia.cacheStore.translate(StringKey.replyingTo).length(), replyPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ColorPalette.getInstance().getText1Color(styleHolder.source.theme)), DorvoLia.cacheStore.translate(StringKey.replyingTo).length(), replyPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0f, context.getResources().getDisplayMetrics())), 0, replyPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Everything after the prefix, including any "... " and load-more tail, is set to 17sp,
        // primary font and main text color; later spans over parts of this range are layered on
        // top.
        spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17.0f, context.getResources().getDisplayMetrics())), replyPrefix.length(), bodyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new FontSpan(styleHolder.fonts.primaryTypeface, 0), replyPrefix.length(), bodyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ColorPalette.getInstance().getText1Color(styleHolder.source.theme)), replyPrefix.length(), bodyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second character of each blank-line pair is set to 15dp, so paragraph gaps differ in
        // height from the 17sp body. Example: "a\n\nb" matches at 1..3, so the span covers 2..3.
        Matcher newMatcher = Pattern.compile("\n\n").matcher(bodyText);
        while (newMatcher.find()) {
            spannable.setSpan(new AbsoluteSizeSpan(15, true), newMatcher.start() + 1, newMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Same condition that chose truncation above. lastIndexOf finds the appended label at the
        // end even when the content contains the same word earlier.
        if (commentItem.comment.content.length() > findCutIndex && !commentItem.expanded) {
            int lastIndex = spannable.toString().lastIndexOf(loadMoreLabel);
            spannable.setSpan(new FontSpan(styleHolder.fonts.secondaryTypeface, 0), lastIndex, loadMoreLabel.length() + lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(styleHolder.source.accentColor), lastIndex, loadMoreLabel.length() + lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Link ranges run from the start of group 1 of TextDecoder.linkPattern to the end of the
        // whole match. They are measured on bodyText, which includes the prefix, so they line up
        // with the spannable's offsets.
        Matcher matcher = TextDecoder.linkPattern.matcher(bodyText);
        ArrayList list = new ArrayList();
        while (matcher.find()) {
            int start = matcher.start(1);
            int end = matcher.end();
            ArrayList range = new ArrayList();
            range.add(Integer.valueOf(start));
            range.add(Integer.valueOf(end));
            list.add(range);
        }
        // Each link range is underlined, drawn in the accent color and made clickable through
        // UrlClickableSpan, which receives this holder, the spannable and the range.
        for (int index = 0; index < list.size(); index++) {
            List<Integer> range = (List) list.get(index);
            spannable.setSpan(new UnderlineSpan(), range.get(0), range.get(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(styleHolder.source.accentColor), range.get(0), range.get(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UrlClickableSpan(this, spannable, range), range.get(0), range.get(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Reports whether the viewer has staff rights, from moderationState; a missing state counts as
     * not staff.
     */
    public final boolean isModerationActive() {
        UserResponse state = moderationState;
        if (state == null) {
            return false;
        }
        return state.isStaff();
    }

    /**
     * Converts thread depth to a left indent in pixels: 0 gives 10dp, 1 gives 42dp, and any other
     * value, including 2, deeper levels or a negative depth, gives 74dp, so levels are 32dp apart.
     */
    public final int indentFor(int depth) {
        if (depth == 0) {
            return (int) DisplayUtils.dpToPx(context, 10.0f);
        } else if (depth == 1) {
            return (int) DisplayUtils.dpToPx(context, 42.0f);
        } else {
            return (int) DisplayUtils.dpToPx(context, 74.0f);
        }
    }

    /**
     * Puts both action icons and labels back in the theme's muted text color, then reapplies
     * custom styles so overrides are not lost; both toggles call this before marking one action.
     */
    public final void applyColors() {
        ImageView dislikeImage = this.dislikeImage;
        dislikeImage.setColorFilter(ColorPalette.getInstance().getText2Color(styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
        dislikeText.setTextColor(ColorPalette.getInstance().getText2Color(styleHolder.source.theme));
        likeImage.setColorFilter(ColorPalette.getInstance().getText2Color(styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
        likeText.setTextColor(ColorPalette.getInstance().getText2Color(styleHolder.source.theme));
        applyLikeStyle();
        applyDislikeStyle();
    }

    /**
     * Shows the load-replies row only for items with replies still to fetch, and swaps its icon
     * and label for a spinner while they load.
     */
    public final void bindLoadReplies() {
        VFLoadingView loadingView = this.repliesLoading;
        VFImageView expandImage = this.expandRepliesImage;
        VFTextView expandText = this.expandRepliesText;
        View expandRow = this.expandRepliesRow;
        if (commentItem.hasLoadableReplies()) {
            expandRow.setVisibility(View.VISIBLE);
            // Listener code 11 picks the load-replies behavior inside CommentMenuClickListener;
            // the row is clickable and focusable only in this branch.
            expandRow.setOnClickListener(new CommentMenuClickListener(this, 11));
            expandImage.setColorFilter(styleHolder.source.accentColor, PorterDuff.Mode.SRC_IN);
            expandImage.setSizeInDp(20.0f);
            // While replies are loading, the spinner replaces the icon and label so the row cannot
            // show both.
            if (commentItem.loadingReplies) {
                expandImage.setVisibility(View.GONE);
                expandText.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setLoadingColor(styleHolder.source.accentColor);
            } else {
                expandImage.setVisibility(View.VISIBLE);
                expandText.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
            expandText.setText(DorvoLia.cacheStore.translate(StringKey.loadReplies));
            expandRow.setClickable(true);
            expandRow.setFocusable(true);
        } else {

            // Hidden rows are also made non-focusable and non-clickable, so keyboard or
            // accessibility focus cannot reach them.
            expandRow.setVisibility(View.GONE);
            expandRow.setFocusable(false);
            expandRow.setClickable(false);
        }
        // The content description is set even when the row is hidden, so it stays in step with the
        // translated label.
        expandRow.setContentDescription(DorvoLia.cacheStore.translate(StringKey.loadReplies));
        // A top-level comment with no children gets 5dp left and 5dp bottom padding; anything else
        // gets 49dp left and none at the bottom. Example: depth 0 with 2 children gives 49dp and
        // 0.
        expandRow.setPadding(commentItem.depth.intValue() == 0 && commentItem.children.size() == 0 ? (int) DisplayUtils.dpToPx(this.context, 5.0f) : (int) DisplayUtils.dpToPx(this.context, 49.0f), 0, 0, commentItem.depth.intValue() != 0 || commentItem.children.size() != 0 ? 0 : (int) DisplayUtils.dpToPx(this.context, 5.0f));
        expandText.setTypeface(this.styleHolder.fonts.secondaryTypeface);
        expandText.setTextColor(this.styleHolder.source.accentColor);
        CustomViewProvider customViewProvider = this.customViewTracker;
        if (customViewProvider != null) {
            customViewProvider.applyCustomStyle(this.styleHolder.source.theme, VFCustomViewType.commentCellExpandRepliesImage, expandImage);
            customViewTracker.applyCustomStyle(this.styleHolder.source.theme, VFCustomViewType.commentCellExpandRepliesLoading, loadingView);
            customViewTracker.applyCustomStyle(this.styleHolder.source.theme, VFCustomViewType.commentCellExpandRepliesLabel, expandText);
        }
    }

    /**
     * Shows or hides the reply text and icon and wires their click listeners, based on comment
     * state, author visibility, viewer rights and reply expiry.
     */
    public final void bindReply() {
        VFImageView replyImage = this.replyImage;
        VFTextView replyText = this.replyText;
        // Hidden for deleted comments, and for hidden users unless the viewer is staff. The second
        // test reduces to: user hidden and viewer not staff.
        if (commentItem.comment.state.equals(CommentResponse.CommentState.deleted) || !(isModerationActive() || !commentItem.user.isHidden())) {
            replyText.setVisibility(View.GONE);
            replyImage.setVisibility(View.GONE);
        } else {
            replyText.setText(DorvoLia.cacheStore.translate(StringKey.replyAction));
            replyText.setTypeface(styleHolder.fonts.secondaryTypeface);
            replyText.setTextColor(ColorPalette.getInstance().getText2Color(styleHolder.source.theme));
            replyImage.setColorFilter(ColorPalette.getInstance().getText2Color(styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
            replyImage.setImageResource(R.drawable.icon_reply);
            // Even when replies are allowed for this comment, both controls stay hidden once the
            // reply permission has expired.
            replyText.setVisibility(replyPermission.isExpired() ? View.GONE : View.VISIBLE);
            replyImage.setVisibility(replyPermission.isExpired() ? View.GONE : View.VISIBLE);
            // Codes 9 and 10 tell CommentMenuClickListener whether the text or the icon was
            // tapped.
            replyText.setOnClickListener(new CommentMenuClickListener(this, 9));
            replyImage.setOnClickListener(new CommentMenuClickListener(this, 10));
        }
        // Size is set in both branches, so a recycled row keeps a 15dp icon whether or not it is
        // shown.
        replyImage.setSizeInDp(15.0f);
        CustomViewProvider customViewProvider = this.customViewTracker;
        if (customViewProvider != null) {
            customViewProvider.applyCustomStyle(styleHolder.source.theme, VFCustomViewType.commentCellReplyImage, replyImage);
            customViewTracker.applyCustomStyle(styleHolder.source.theme, VFCustomViewType.commentCellReplyText, replyText);
        }
    }

    // Shows and colors the threading lines that connect a comment to its parent and replies.
    public final void bindDividers() {
        View threadDivider = this.threadDivider;
        View replyLineDivider = this.replyLineDivider;
        View repliesBottomDivider = this.repliesBottomDivider;
        View repliesDivider = this.repliesDivider;
        View repliesTopDivider = this.repliesTopDivider;
        boolean replyLineExpression = false;
        // Depth 0 never shows the top line. Depth 1 shows it unless replies have expired and the
        // item has replies; depth 3 or more shows it when there is no parent or the parent has no
        // replies; any other depth shows it when the item has no replies.
        boolean shouldShowTopLine = commentItem.depth != 0 && (commentItem.depth.intValue() == 1 ? !replyPermission.isExpired() || !commentItem.hasReplies() : commentItem.depth.intValue() >= 3 ? commentItem.parent == null || !commentItem.parent.hasReplies() : !commentItem.hasReplies());
        repliesTopDivider.setVisibility(shouldShowTopLine ? View.VISIBLE : View.GONE);
        repliesTopDivider.setBackgroundColor(ColorPalette.getInstance().getThreadingLinesColor(styleHolder.source.theme));
        // Posted so the height change runs on a later main-thread turn, after the visibility
        // change above; the flag and 0 tell SeparatorHeightRunnable which line and state to use.
        repliesTopDivider.post(new SeparatorHeightRunnable(this, shouldShowTopLine, 0));
        // Depths 1 and 2 always show this divider; depth 3 and deeper show it only when there is
        // no parent or the parent has no replies.
        boolean shouldShowDivider = commentItem.depth.intValue() != 0 && (commentItem.depth.intValue() < 3 || commentItem.parent == null || !commentItem.parent.hasReplies());
        repliesDivider.setVisibility(shouldShowDivider ? View.VISIBLE : View.GONE);
        layoutRoot.post(new io.reactivex.internal.functions.c(9));
        // Depth 3 and deeper use the straight line drawable, shallower rows the curve; in both,
        // the inner layer's stroke is set to 1dp in the threading-line color.
        if (commentItem.depth.intValue() >= 3) {
            LayerDrawable background = (LayerDrawable) this.context.getResources().getDrawable(R.drawable.background_line);
            ((GradientDrawable) background.findDrawableByLayerId(R.id.background_line_item)).setStroke((int) DisplayUtils.dpToPx(this.context, 1.0f), ColorPalette.getInstance().getThreadingLinesColor(styleHolder.source.theme));
            repliesDivider.setBackground(background);
        } else {
            LayerDrawable curve = (LayerDrawable) this.context.getResources().getDrawable(R.drawable.background_curve);
            ((GradientDrawable) curve.findDrawableByLayerId(R.id.background_curve_item)).setStroke((int) DisplayUtils.dpToPx(this.context, 1.0f), ColorPalette.getInstance().getThreadingLinesColor(styleHolder.source.theme));
            repliesDivider.setBackground(curve);
        }
        // The bottom line is hidden only when the item has no children and either sits above depth
        // 3 or has replies. Example: depth 4, no children, no replies shows it; depth 1, no
        // children hides it.
        boolean shouldShowBottomLine = commentItem.children.size() == 0 && (commentItem.depth.intValue() < 3 || commentItem.hasReplies()) ? false : true;
        repliesBottomDivider.setVisibility(shouldShowBottomLine ? View.VISIBLE : View.GONE);
        repliesBottomDivider.setBackgroundColor(ColorPalette.getInstance().getThreadingLinesColor(styleHolder.source.theme));
        repliesBottomDivider.post(new SeparatorHeightRunnable(this, shouldShowBottomLine, 1));
        replyLineDivider.setBackgroundColor(ColorPalette.getInstance().getThreadingLinesColor(styleHolder.source.theme));
        CommentItem parent = commentItem.parent;
        // The reply line is hidden when the item has no grandparent, or when replies have expired
        // and the parent has replies.
        if ((parent != null ? parent.parent : null) == null || (replyPermission.isExpired() && parent != null && parent.hasReplies())) {
            replyLineExpression = true;
        }
        replyLineDivider.setVisibility(replyLineExpression ? View.GONE : View.VISIBLE);
        // Runs after the current layout step so CommentLayoutRunnable can work with the updated
        // visibility.
        replyLineDivider.post(new CommentLayoutRunnable(this, 1));
        threadDivider.setBackgroundColor(ColorPalette.getInstance().getThreadingLinesColor(styleHolder.source.theme));
        // The extra thread line appears only at depth 3 and deeper, where the straight connector
        // replaces the curve.
        threadDivider.setVisibility(commentItem.depth.intValue() < 3 ? View.GONE : View.VISIBLE);
    }

}
