/*
 * Single click listener that dispatches on classId to the action for one control of a comment row
 * held by a CommentViewHolder. The simple cases forward to the holder's like or dislike toggles,
 * or to the presenter's profile and reply handlers. Other cases change the row directly, such as
 * expanding the body text or showing a loading state for a follow. Case 8 checks the session user
 * against the comment's author and staff status to build a list of PickerOptions, each carrying
 * the task to run, and shows that list in a BottomPickerFragment. Case 11 loads the next page of
 * replies from the conversations or reviews service, depending on the container type.
 */
package net.sydalor.android.comments7;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dorvolia.src.fragments.bottompicker.BottomPickerViewModel$BottomPickerType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.VFLoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mnn.Android.R;

import net.sydalor.android.actions.ToggleAction;
import net.sydalor.android.analytics.AnalyticsService;
import net.sydalor.android.viafoura3.TaskWrapper;
import net.sydalor.android.comments.CommentItemCallback;
import net.sydalor.android.comments3.CommentModerationTask;
import net.sydalor.android.comments.CommentItemHandler;
import net.sydalor.android.comments.CommentItemOperation;
import net.sydalor.android.comments3.CommentActionTask;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.customization.CustomViewListener;
import net.sydalor.android.handlers.FragmentActionHandler;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.comments.ApiClient;
import net.sydalor.android.model.PickerOption;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.model.SettingsTag;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.network.CallbackAdapter;
import net.sydalor.android.picker.BottomPickerFragment;
import net.sydalor.android.picker.BottomPickerModel;
import net.sydalor.android.storage.PreferencesHolder;
import net.sydalor.android.tasks.CallbackBridge;
import net.sydalor.android.user.UserResponse;

public final class CommentMenuClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed. Several values share a branch: 1 and 2 toggle
     * dislike, 4 to 6 open the author's profile, 9 and 10 start a reply, and 0 as well as any
     * unlisted value toggles like.
     */
    public final int classId;
    public final CommentViewHolder holder;

    public CommentMenuClickListener(CommentViewHolder holder, int classId) {
        this.classId = classId;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CommentViewHolder.toggleLike(this.holder);
                break;
            case 1:
                CommentViewHolder.toggleDislike(this.holder);
                break;
            case 2:
                CommentViewHolder.toggleDislike(this.holder);
                break;
            case 3: {
                CommentViewHolder viewHolder = this.holder;
                // Authors already followed are skipped; otherwise the badge and count hide and a spinner
                // shows while loading.
                if (!viewHolder.commentItem.isFollowing()) {
                    PreviewCommentsFragment presenter = viewHolder.presenter;
                    CommentItem item = viewHolder.commentItem;
                    presenter.viewModel.showLoading(item);
                    viewHolder.avatarBadge.setVisibility(View.GONE);
                    viewHolder.countText.setVisibility(View.GONE);
                    viewHolder.loadingSpinner.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 4: {
                CommentViewHolder viewHolder = this.holder;
                viewHolder.presenter.onProfileClicked(viewHolder.commentItem.user);
                break;
            }
            case 5: {
                CommentViewHolder viewHolder = this.holder;
                viewHolder.presenter.onProfileClicked(viewHolder.commentItem.user);
                break;
            }
            case 6: {
                CommentViewHolder viewHolder = this.holder;
                viewHolder.presenter.onProfileClicked(viewHolder.commentItem.user);
                break;
            }
            case 7: {
                CommentViewHolder viewHolder = this.holder;
                TextView textView = viewHolder.ratingText;
                CommentItem item = viewHolder.commentItem;
                // Expansion happens only once. The flag is set before the body text is rebuilt and
                // stays true, so later clicks do nothing. After that the dividers are re-bound,
                // and the optional custom view tracker restyles the new text.
                if (!item.textExpanded) {
                    item.textExpanded = true;
                    textView.setText(viewHolder.buildBodyText());
                    viewHolder.bindDividers();
                    CustomViewListener tracker = viewHolder.customViewTracker;
                    if (tracker != null) {
                        tracker.apply(viewHolder.styleHolder.source.theme, VFCustomViewType.commentCellCommentText, textView);
                    }
                }
                break;
            }
            // Builds the overflow menu from four things: who is signed in, whether that user wrote
            // the comment, staff status, and the comment's state. Options are appended in the
            // order the checks run.
            case 8: {
                CommentViewHolder viewHolder = this.holder;
                PreviewCommentsFragment presenter = viewHolder.presenter;
                CommentItem commentItem = viewHolder.commentItem;
                CommentsController viewModel = presenter.viewModel;
                // u is null when no one is signed in; every menu check below tests for null before
                // reading its uuid or staff flag.
                UserResponse u = viewModel.userSession.user;
                ArrayList options = new ArrayList<>();
                // Starts true and is cleared only by the flag check further down.
                boolean alreadyFlagged = true;
                boolean noTag;
                // Any non-null tag in themeState suppresses the follow option; noTag is used for
                // nothing else.
                if ((SettingsTag) viewModel.themeState.tag == null) {
                    noTag = true;
                } else {
                    noTag = false;
                }
                // The follow option goes to anyone who is not the author, including signed-out
                // users. Its label joins the translated follow or following text, a space and the
                // author's name.
                if (u == null || !u.uuid.toString().equals(commentItem.user.uuid)) {
                    if (noTag) {
                        String label;
                        if (commentItem.isFollowing()) {
                            label = new StringBuilder().append(DorvoLia.cacheStore.translate(StringKey.following)).append(" ").append(commentItem.user.name).toString();
                        } else {
                            label = new StringBuilder().append(DorvoLia.cacheStore.translate(StringKey.follow)).append(" ").append(commentItem.user.name).toString();
                        }
                        int iconRes = R.drawable.icon_plus;
                        // The icon and selected flag also follow isFollowing: a plus icon,
                        // unselected, for a new follow, and a check icon, selected, when already
                        // following.
                        if (commentItem.isFollowing()) {
                            iconRes = R.drawable.icon_check_simple;
                        }
                        options.add(new PickerOption(label, iconRes, commentItem.isFollowing(), new CommentActionTask(viewModel, commentItem, 0)));
                    }
                }
                // Authors may delete when settings allow. They may edit only while now minus
                // dateCreated is strictly below editWindowMillis; e.g. with a window of 900000, a
                // comment 600000 old gets Edit and one 900000 old does not.
                if (u != null && u.uuid.toString().equals(commentItem.user.uuid) && viewModel.settings.canDelete()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.removeAction), R.drawable.icon_delete, false, new CommentItemCallback(viewModel, commentItem, 1)));
                }
                if (u != null && u.uuid.toString().equals(commentItem.user.uuid) && viewModel.settings.canEdit() && System.currentTimeMillis() - commentItem.comment.dateCreated < viewModel.settings.editWindowMillis()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.editAction), R.drawable.icon_edit, false, new CommentItemOperation(viewModel, commentItem, 1)));
                }
                // Unflag is staff-only and needs at least one flag on a comment that is not
                // disabled.
                if (u != null && u.isStaff() && commentItem.comment.totalFlags.longValue() != 0L && commentItem.comment.state != CommentResponse.CommentState.disabled) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.unflag), R.drawable.icon_check_simple, false, new CommentModerationTask(viewModel, commentItem, 0)));
                }
                CommentResponse comment = commentItem.comment;
                UserResponse user = commentItem.user;
                boolean inactive;
                // Enable and Disable are not exclusive. For staff, a comment awaiting moderation
                // gets both, a disabled one only Enable, and any other state only Disable.
                if (comment.state == CommentResponse.CommentState.disabled || comment.state == CommentResponse.CommentState.awaiting_moderation) {
                    inactive = true;
                } else {
                    inactive = false;
                }
                if (inactive && u != null && u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.enable), R.drawable.icon_check_simple, false, new CommentItemHandler(viewModel, commentItem, 1)));
                }
                if (comment.state != CommentResponse.CommentState.disabled && u != null && u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.disable), R.drawable.icon_close, false, new CommentActionTask(viewModel, commentItem, 1)));
                }
                // The editor-pick, pin and spam options each come in pairs with opposite
                // conditions, so staff see exactly one option from each pair.
                if (!comment.isPicked && u != null && u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.editorPick), R.drawable.icon_editor_pick, false, new CommentItemCallback(viewModel, commentItem, 2)));
                }
                if (comment.isPicked && u != null && u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.removeEditorPick), R.drawable.icon_editor_pick, false, new CommentItemOperation(viewModel, commentItem, 2)));
                }
                if (!comment.isPinned && u != null && u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.pin), R.drawable.icon_pin, false, new CommentModerationTask(viewModel, commentItem, 1)));
                }
                if (comment.isPinned & (u != null && u.isStaff())) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.unpin), R.drawable.icon_pin, false, new CommentItemHandler(viewModel, commentItem, 2)));
                }
                if (comment.state != CommentResponse.CommentState.spam && u != null && u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.spam), R.drawable.icon_warning, false, new CommentActionTask(viewModel, commentItem, 2)));
                }
                if (comment.state == CommentResponse.CommentState.spam && u != null && u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.unspam), R.drawable.icon_warning, false, new CommentItemCallback(viewModel, commentItem, 3)));
                }
                Object currentTag = viewModel.themeState.tag;
                // Everyone except staff, signed in or not, gets Share, and staff get Copy link at
                // the end, so every user sees at least one option.
                if (u == null || !u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.shareAction), R.drawable.icon_share, false, new CommentItemOperation(viewModel, commentItem, 3)));
                }
                // Flagging is offered only to a signed-in non-staff user looking at another user's
                // comment whose author is not staff.
                if (u != null && !u.uuid.equals(user.uuid) && !u.isStaff() && !user.isStaff()) {
                    // A comment whose actions already include flag counts as flagged; otherwise
                    // the stored preference decides, and a missing key reads as false. Both ids
                    // are parsed as UUIDs and printed back, so the key always uses lowercase
                    // canonical form. UUID.fromString throws on a malformed id.
                    if (!comment.actions.contains(CommentResponse.CommentAction.flag)) {
                        PreferencesHolder preferencesHolder = viewModel.dispatchHolder;
                        UUID userUuid = UUID.fromString(u.uuid);
                        UUID commentUuid = UUID.fromString(comment.contentUuid);
                        // The flag state is remembered locally per user and comment
                        if (!preferencesHolder.preferences.getBoolean(userUuid.toString() + "-" + commentUuid.toString() + "-flaggedComment", false)) {
                            alreadyFlagged = false;
                        }
                    }
                    // The label switches to its past-tense key when the comment is already
                    // flagged. This option is built field by field because it also sets a color
                    // from ThemeColors for the current theme, which the constructor calls used
                    // above do not take.
                    String label = DorvoLia.cacheStore.translate(alreadyFlagged ? StringKey.flagActionPast : StringKey.flagAction);
                    int color = ThemeColors.shared().colorFor(viewModel.themeState.source.theme);
                    ToggleAction listener = new ToggleAction(viewModel, alreadyFlagged, commentItem, 4, false);
                    PickerOption flagOption = new PickerOption();
                    flagOption.label = label;
                    flagOption.iconRes = R.drawable.icon_flag_unselected;
                    flagOption.selected = alreadyFlagged;
                    flagOption.color = color;
                    flagOption.listener = listener;
                    options.add(flagOption);
                }
                // Top-comment options need staff and the feature to be enabled;
                // isTopCommentEligibleByMod picks Exclude when true and Add when false.
                if (u != null && u.isStaff() && viewModel.isTopCommentsEnabled() && comment.isTopCommentEligibleByMod) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.topCommentsExclude), R.drawable.icon_trophy, false, new CommentModerationTask(viewModel, commentItem, 2)));
                }
                if (u != null && u.isStaff() && viewModel.isTopCommentsEnabled() && !comment.isTopCommentEligibleByMod) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.topCommentsAdd), R.drawable.icon_trophy, false, new CommentItemHandler(viewModel, commentItem, 3)));
                }
                if (u != null && u.isStaff()) {
                    options.add(new PickerOption(DorvoLia.cacheStore.translate(StringKey.copyLinkConsole), R.drawable.icon_clipboard, false, new CommentActionTask(viewModel, commentItem, 3)));
                }
                if (!options.isEmpty()) {
                    // Nothing is shown when the list is empty. Otherwise the picker gets the
                    // options with the multiple type, no title, the presenter's theme and a
                    // FragmentActionHandler bound to the presenter.
                    FragmentActionHandler handler = new FragmentActionHandler(presenter, 6);
                    BottomPickerViewModel$BottomPickerType multiple = BottomPickerViewModel$BottomPickerType.multiple;
                    ThemeState settings = presenter.viewModel.themeState;
                    BottomPickerFragment picker = new BottomPickerFragment();
                    picker.settings = settings;
                    picker.listener = handler;
                    picker.options = options;
                    picker.title = null;
                    picker.pickerType = multiple;
                    CustomViewListener customViewListener = presenter.viewModel.analyticsTracker;
                    // The analytics tracker goes to the picker's view model if that model already
                    // exists; otherwise it is kept on the fragment itself.
                    BottomPickerModel pickerModel = picker.viewModel;
                    if (pickerModel == null) {
                        picker.customViewListener = customViewListener;
                    } else {
                        pickerModel.customViewListener = customViewListener;
                    }
                    picker.n0(presenter.fragmentManager(), "bottomPicker");
                }
                break;
            }
            case 9: {
                CommentViewHolder viewHolder = this.holder;
                viewHolder.presenter.onReplyClicked(viewHolder.commentItem.comment);
                break;
            }
            case 10: {
                CommentViewHolder viewHolder = this.holder;
                viewHolder.presenter.onReplyClicked(viewHolder.commentItem.comment);
                break;
            }
            // Swaps the expand-replies controls for a loading view in the theme's loading color,
            // and marks the item as loading before requesting the next page of replies.
            case 11: {
                CommentViewHolder viewHolder = this.holder;
                viewHolder.expandRepliesImage.setVisibility(View.GONE);
                viewHolder.expandRepliesText.setVisibility(View.GONE);
                VFLoadingView loadingView = viewHolder.repliesLoading;
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setLoadingColor(viewHolder.styleHolder.source.loadingColor);
                PreviewCommentsFragment presenter = viewHolder.presenter;
                CommentItem item = viewHolder.commentItem;
                CommentsController viewModel = presenter.viewModel;
                item.loadingReplies = Boolean.TRUE;
                CommentResponse comment = item.comment;
                // Replies are paged after the last reply already loaded
                String lastReplyId;
                // E.g. with three replies loaded, the third reply's contentUuid is sent as the
                // cursor; with none loaded, null is sent.
                if (item.replies.size() > 0) {
                    List replies = item.replies;
                    lastReplyId = ((CommentItem) replies.get(replies.size() - 1)).comment.contentUuid.toString();
                } else {
                    lastReplyId = null;
                }
                AnalyticsService analytics = viewModel.commentAnalytics;
                String containerName = viewModel.containerName;
                UUID analyticsAppId = viewModel.appId;
                ArticleMetadata pageInfo = viewModel.pageInfo;
                VFCommentsContainerType type = viewModel.containerType;
                VFCommentsContainerType conversations = VFCommentsContainerType.conversations;
                // The analytics event carries vf-conversations for conversation containers and
                // vf-livereviews for every other type, matching the branch below.
                analytics.trackEvent(containerName, analyticsAppId, pageInfo, "in-thread", "comment_replies_load",
                        type == conversations ? "vf-conversations" : "vf-livereviews");
                // Conversation containers fetch through apiClient and answer through a
                // CommentItemCallback; every other type uses the reviews service and a
                // CommentItemOperation. Both send the app id in upper case, the page size as a
                // string and the auth token.
                if (viewModel.containerType == conversations) {
                    ApiClient apiClient = viewModel.apiClient;
                    UUID appId = viewModel.appId;
                    UUID contentId = viewModel.containerUuid;
                    // The comment id is parsed and printed back as a UUID, so it is sent in
                    // lowercase canonical form; a malformed contentUuid makes UUID.fromString
                    // throw before any request is made.
                    UUID commentId = UUID.fromString(comment.contentUuid);
                    int replyLimit = viewModel.repliesPageSize;
                    String authToken = viewModel.authToken;
                    CommentItemCallback callback = new CommentItemCallback(viewModel, item, 0);
                    apiClient.service
                            .commentReplies(appId.toString().toUpperCase(), contentId.toString(), commentId.toString(), lastReplyId,
                            String.valueOf(replyLimit), authToken).enqueue(new CallbackAdapter(callback, 9));
                } else {
                    TaskWrapper reviewsClient = viewModel.taskWrapper;
                    UUID appId = viewModel.appId;
                    UUID contentId = viewModel.containerUuid;
                    UUID commentId = UUID.fromString(comment.contentUuid);
                    int replyLimit = viewModel.repliesPageSize;
                    String authToken = viewModel.authToken;
                    CommentItemOperation callback = new CommentItemOperation(viewModel, item, 0);
                    reviewsClient.service
                            .reviewsReplies(appId.toString().toUpperCase(), contentId.toString(), commentId.toString(), lastReplyId,
                            String.valueOf(replyLimit), authToken).enqueue(new CallbackBridge(callback, 24));
                }
                break;
            }
            default:
                CommentViewHolder.toggleLike(this.holder);
                break;
        }

    }
}
