/*
 * Turns a list of top-level comment entries into the rows of a RecyclerView and binds each row's
 * views from comment data, theme colors and the current session. Positions are resolved through a
 * depth-first flattening in which each comment is followed by all of its nested replies, while
 * getItemCount sums the same tree sizes, so the two must agree for every position to stay in
 * range. getItemViewType maps each flattened entry to an integer code, and onCreateViewHolder and
 * onBindViewHolder branch on the same codes: 0 for a comment, 1 for an ad, 2 for a divider and 3
 * for a write-reply row. Comment binding copies the adapter's shared state into the holder, then
 * styles the body, badges, avatar, votes, follow row, relative date, moderation status and rating,
 * and lets an optional CustomViewProvider restyle each part afterward. A flag kept on each comment
 * makes the fade-in play once per comment, and onViewRecycled stops any fade still running.
 */
package net.sydalor.android.comments7;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.model.local.CommentNode$CommentNodeType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.translations.Language;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.utils.timeago.TimeAgo$Periods;
import com.dorvolia.src.view.VFAwaitingModerationView;
import com.dorvolia.src.view.VFContentRemovedView;
import com.dorvolia.src.view.VFCustomBadgeView;
import com.dorvolia.src.view.VFDisabledView;
import com.dorvolia.src.view.VFEditorPicksView;
import com.dorvolia.src.view.VFFlagsView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFPinnedView;
import com.dorvolia.src.view.VFRatingBar;
import com.dorvolia.src.view.VFSpamView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFUserAvatarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.UUID;

import mnn.Android.R;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.bootstrap.BootstrapResponse.BootstrapResult;
import net.sydalor.android.bridge.FlowCollectorUtil;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.comments8.CommentContainerByIdResponse.CommentContainerSettings;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.welredor.WelredorHolder;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.startup.Bootstrapper;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import com.dorvolia.src.utils.timeago.BundleTranslator;
import net.sydalor.android.user.CustomBadge;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.CommentListItem;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;

public final class CommentsAdapter extends Adapter {
    /**
     * Context used for dp conversion, drawables and Glide image loading; it is copied into each
     * comment holder at bind time and handed to write-reply holders.
     */
    public Context context;
    /**
     * Top-level entries, each cast to CommentListItem when read; only COMMENT entries expand into
     * their nested reply trees when rows are flattened, so this list is shorter than the row count
     * whenever any comment has replies.
     */
    public List items;
    public VFCommentsContainerType containerType;
    /**
     * Theme colors and typefaces shared by every row; comment holders receive it as styleHolder,
     * and divider and write-reply rows get it passed straight to their styling calls.
     */
    public ThemeState style;
    /**
     * Optional restyling hook; every applyCustomView call below is guarded by a null check on the
     * holder's copy, so a null provider just leaves the default styling in place.
     */
    public CustomViewProvider viewCustomizer;
    /**
     * Container settings copied into each comment holder as its replyPermission field.
     */
    public CommentContainerSettings profileSettings;
    /**
     * Receives row interactions; it is stored on comment holders as presenter and on write-reply
     * holders as bindingHelper.
     */
    public PreviewCommentsFragment interactionListener;
    public UserSession userSession;

    /**
     * Stores the collaborators exactly as given and takes the UserSession singleton once; the
     * session's user is read again on every bind, so a change of signed-in user shows up as soon
     * as rows are rebound.
     */
    public CommentsAdapter(Context context, List items, VFCommentsContainerType containerType, ThemeState style,
            CustomViewProvider viewCustomizer, CommentContainerSettings profileSettings, PreviewCommentsFragment interactionListener) {
        this.context = context;
        this.items = items;
        this.containerType = containerType;
        this.style = style;
        this.viewCustomizer = viewCustomizer;
        this.profileSettings = profileSettings;
        this.interactionListener = interactionListener;
        this.userSession = UserSession.getInstance();
    }

    /**
     * Builds the row order used by getItemViewType and onBindViewHolder, rebuilt from items on
     * every call so positions always reflect the list's current contents. Example: entry A with
     * replies B (which has reply C) and D yields A, B, C, D. Top-level entries are added as the
     * same objects; replies are wrapped in fresh CommentListItem objects around the same
     * CommentItem instances, so state stored on a CommentItem survives rebuilding.
     */
    public final ArrayList getVisibleNodes() {
        ArrayList result = new ArrayList<>();
        for (CommentListItem item : (List<CommentListItem>) this.items) {
            result.add(item);
            // Only COMMENT entries carry a reply tree; ads, dividers, write-reply rows and any
            // other entry types contribute exactly one row here.
            if (item.type == CommentNode$CommentNodeType.COMMENT) {
                CommentItem commentItem = item.item;
                // A COMMENT entry without an item contributes its own row but no replies.
                if (commentItem != null) {
                    for (CommentItem child : commentItem.children) {
                        addFlattened(child, result);
                    }
                }
            }
        }
        return result;
    }


    /**
     * Appends the node, then recurses into each child in list order, giving pre-order: a parent
     * always comes before its whole subtree. Recursion depth equals reply nesting depth.
     */
    public static void addFlattened(CommentItem item, ArrayList result) {
        result.add(new CommentListItem(item));
        java.util.Iterator iterator = item.children.iterator();
        while (iterator.hasNext()) {
            addFlattened((CommentItem) iterator.next(), result);
        }
    }

    /**
     * Must return the same number that getVisibleNodes would produce, or positions handed in by
     * RecyclerView could index past the flattened list. Ad, divider and write-reply entries count
     * as one row; any other entry counts itself plus every nested reply. Example: a comment with
     * two replies, one of which has a reply, counts 1 + 3 = 4.
     */
    @Override
    public final int getItemCount() {
        Iterator iterator = this.items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            CommentListItem item = (CommentListItem) iterator.next();
            // Entries of these three types are counted without touching their item, so they may
            // carry no CommentItem.
            if (item.type == com.dorvolia.src.model.local.CommentNode$CommentNodeType.AD || item.type == com.dorvolia.src.model.local.CommentNode$CommentNodeType.DIVIDER || item.type == com.dorvolia.src.model.local.CommentNode$CommentNodeType.WRITE_REPLY) {
                count++;
            } else {
                // The +1 is the entry itself, since countDescendants excludes the node it starts
                // from.
                count += countDescendants(item.item) + 1;
            }
        }
        return count;
    }

    /**
     * Counts every node below the given comment, excluding the comment itself, by adding one per
     * child plus that child's own descendants. Example: children B and D, with C under B, gives 1
     * + 1 (for C) + 1 = 3; a comment without replies gives 0.
     */
    public static int countDescendants(CommentItem commentItem) {
        Iterator iterator = commentItem.children.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            CommentItem child = (CommentItem) iterator.next();
            count++;
            count += countDescendants(child);
        }
        return count;
    }

    /**
     * Returns the code that onCreateViewHolder and onBindViewHolder switch on; the three must stay
     * in step. COMMENT maps to 0, DIVIDER to 2, WRITE_REPLY to 3, and every other type, including
     * AD, falls through to 1, which gets the ad layout.
     */
    @Override
    public final int getItemViewType(int position) {
        CommentListItem item = (CommentListItem) getVisibleNodes().get(position);
        if (item.type == com.dorvolia.src.model.local.CommentNode$CommentNodeType.COMMENT) {
            return 0;
        }
        if (item.type == com.dorvolia.src.model.local.CommentNode$CommentNodeType.DIVIDER) {
            return 2;
        }
        return item.type == com.dorvolia.src.model.local.CommentNode$CommentNodeType.WRITE_REPLY ? 3 : 1;
    }

    /**
     * Dispatches on the holder's view type rather than re-reading the entry type; each branch
     * fetches its entry from the flattened list and casts the holder to the class
     * onCreateViewHolder built for that code.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context safeContext = this.context;
        PreviewCommentsFragment interactListener = this.interactionListener;
        // Ends up true when dislikes should be shown; it stays false for every branch except
        // comments, where it is computed below.
        boolean isSelected = false;
        UserSession sessionUser = this.userSession;
        ThemeState themeState = this.style;

        // Ad rows: the entry is looked up only to dereference it, and the ad holder's view is set
        // to null.
        if (holder.getItemViewType() == 1) {
            CommentListItem commentItem = (CommentListItem) getVisibleNodes().get(position);
            commentItem.getClass();
            ((AdViewHolder) holder).setAdView(null);
            return;
        }

        // Comment rows: every view in the row is set on each bind, visible or not, because holders
        // are reused for different comments and any view left untouched would keep the previous
        // comment's state.
        if (holder.getItemViewType() == 0) {
            CommentItem commentItem = ((CommentListItem) getVisibleNodes().get(position)).item;
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            UserResponse currentUser = sessionUser.user;
            Bootstrapper sessionManager = DorvoLia.sessionManager;
            BootstrapResult bootstrapResult = sessionManager.bootstrapConfig;
            // Dislikes are shown when there is no bootstrap config, when the config has no
            // settings, or when enableDislikes equals 1; a value of 0 hides both dislike views
            // further down.
            if (bootstrapResult != null) {
                BootstrapResult.BootstrapSettings bootstrapSettings = bootstrapResult.settings;
                isSelected = bootstrapSettings == null || bootstrapSettings.enableDislikes.intValue() == 1;
            } else {
                isSelected = true;
            }

            VFCommentsContainerType commentsContainerType = this.containerType;
            CustomViewProvider customViewProvider = this.viewCustomizer;
            CommentContainerSettings currentProfileSettings = this.profileSettings;
            View actionsContainer = commentHolder.actionsContainer;
            View authorView = commentHolder.authorView;
            View moderatorView = commentHolder.moderatorView;
            View trustedView = commentHolder.trustedView;

            // The holder's helpers and the code below read these holder fields, for example
            // selected for dislike visibility and moderationState for the follow row, so they must
            // be assigned before anything else in this branch uses the holder.
            commentHolder.context = safeContext;
            commentHolder.commentItem = commentItem;
            commentHolder.containerType = commentsContainerType;
            commentHolder.customViewTracker = customViewProvider;
            commentHolder.styleHolder = themeState;
            commentHolder.replyPermission = currentProfileSettings;
            // The signed-in user, possibly null; a null user hides the follow row and skips the
            // own-comment moderation status.
            commentHolder.moderationState = currentUser;
            commentHolder.selected = isSelected;
            VFTextView commentText = commentHolder.ratingText;

            // The condition deleted, or author hidden while moderation is not active, recurs
            // throughout this branch and hides the normal content of a comment. The body text is
            // also cleared to an empty string so a reused holder never keeps the last comment's
            // text.
            if (commentHolder.commentItem.comment.state.equals(CommentResponse.CommentState.deleted) || (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden())) {
                commentText.setVisibility(View.GONE);
                commentText.setText("");
            } else {
                commentText.setVisibility(View.VISIBLE);
                commentText.setText(commentHolder.buildBodyText());
            }
            commentText.setLinkTextColor(commentHolder.styleHolder.source.accentColor);
            // LinkMovementMethod makes link spans in the body respond to taps; the link color set
            // just before uses the theme accent.
            commentText.setMovementMethod(LinkMovementMethod.getInstance());
            commentText.setOnClickListener(new CommentMenuClickListener(commentHolder, 7));
            // Left inset is 6dp for a top-level comment with no replies and 52dp otherwise,
            // converted to pixels; the top padding is 8 raw pixels only when the comment has no
            // parent. Example: a depth-0 comment with one reply gets 52dp and top 8, while a reply
            // gets 52dp and top 0.
            commentText.setPadding((int) (commentHolder.commentItem.depth.intValue() == 0 && commentHolder.commentItem.children.size() == 0 ? DisplayUtils.dpToPx(commentHolder.context, 6.0f) : DisplayUtils.dpToPx(commentHolder.context, 52.0f)), commentHolder.commentItem.parent != null ? 0 : 8, 0, 0);
            // Uses the same 6dp or 52dp rule as the body so the action row lines up under the
            // text.
            commentHolder.footerLayout.setPadding((int) (commentHolder.commentItem.depth.intValue() == 0 && commentHolder.commentItem.children.size() == 0 ? DisplayUtils.dpToPx(commentHolder.context, 6.0f) : DisplayUtils.dpToPx(commentHolder.context, 52.0f)), 0, 0, 0);
            CustomViewProvider customProvider2 = commentHolder.customViewTracker;
            // Provider hooks run after the default styling of their view, so whatever they set
            // wins over the values above.
            if (customProvider2 != null) {
                customProvider2.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellCommentText, commentText);
            }
            ImageView loadMoreIndicator = commentHolder.collapseImage;
            View loadMoreView = commentHolder.loadMoreRow;
            // Picks one role indicator with priority author, then staff, then trusted; hidden or
            // deleted comments show none. Author and staff both show the indicator holder with its
            // image tinted in the role color, while trusted shows only the trusted label with the
            // indicator holder hidden.
            if (commentHolder.commentItem.comment.state.equals(CommentResponse.CommentState.deleted) || (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden())) {
                loadMoreView.setVisibility(View.GONE);
                authorView.setVisibility(View.GONE);
                moderatorView.setVisibility(View.GONE);
                trustedView.setVisibility(View.GONE);
            } else {
                CommentItem currentComment = commentHolder.commentItem;
                if (currentComment.isAuthor) {
                    authorView.setVisibility(View.VISIBLE);
                    moderatorView.setVisibility(View.GONE);
                    trustedView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    ColorPalette colorPaletteInstance = ColorPalette.getInstance();
                    VFTheme theme = commentHolder.styleHolder.source.theme;
                    int authorColor;
                    // A null theme uses the light badge color; only the dark theme switches to the
                    // dark variant, and every other theme takes the default branch.
                    if (theme == null) {
                        authorColor = colorPaletteInstance.authorBadgeColor;
                    } else {
                        switch (theme) {
                            case dark:
                                authorColor = colorPaletteInstance.authorBadgeDarkColor;
                                break;
                            default:
                                authorColor = colorPaletteInstance.authorBadgeColor;
                                break;
                        }
                    }
                    loadMoreIndicator.setColorFilter(authorColor, PorterDuff.Mode.SRC_IN);
                } else if (currentComment.user.isStaff()) {
                    authorView.setVisibility(View.GONE);
                    moderatorView.setVisibility(View.VISIBLE);
                    trustedView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    ColorPalette colorPaletteInstance2 = ColorPalette.getInstance();
                    VFTheme theme2 = commentHolder.styleHolder.source.theme;
                    int moderatorColor;
                    // Same theme rule as the author color: null or non-dark themes use the light
                    // moderator color.
                    if (theme2 == null) {
                        moderatorColor = colorPaletteInstance2.moderatorBadgeColor;
                    } else {
                        switch (theme2) {
                            case dark:
                                moderatorColor = colorPaletteInstance2.moderatorBadgeDarkColor;
                                break;
                            default:
                                moderatorColor = colorPaletteInstance2.moderatorBadgeColor;
                                break;
                        }
                    }
                    loadMoreIndicator.setColorFilter(moderatorColor, PorterDuff.Mode.SRC_IN);
                } else if (commentHolder.commentItem.user.badgeTrusted.intValue() == 1) {
                    authorView.setVisibility(View.GONE);
                    moderatorView.setVisibility(View.GONE);
                    trustedView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                } else {
                    authorView.setVisibility(View.GONE);
                    moderatorView.setVisibility(View.GONE);
                    trustedView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                }
            }
            CustomViewProvider customProvider3 = commentHolder.customViewTracker;
            if (customProvider3 != null) {
                customProvider3.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellUserIndicatorHolder, loadMoreView);
                commentHolder.customViewTracker.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellUserIndicatorImage, loadMoreIndicator);
            }
            VFTextView usernameText = commentHolder.usernameText;
            VFUserAvatarView avatarView = commentHolder.avatar;
            VFImageView userImageView = commentHolder.moreImage;
            // For deleted or hidden comments the round image view stays visible but is loaded with
            // null instead of a user picture, and both the name and the initials avatar are
            // hidden.
            if (commentHolder.commentItem.comment.state.equals(CommentResponse.CommentState.deleted) || (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden())) {
                userImageView.setVisibility(View.VISIBLE);
                Glide.with(commentHolder.context).asBitmap().load((String) null).circleCrop().into(userImageView);
                usernameText.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
            } else {
                // With a large picture URL the image view is used and the initials avatar hidden;
                // otherwise the initials avatar is shown at 25dp with 15dp initials.
                if (commentHolder.commentItem.user.picLarge != null) {
                    userImageView.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                    // Clearing the bitmap first keeps a reused row from showing the previous
                    // user's picture while Glide loads the new one asynchronously.
                    userImageView.setImageBitmap(null);
                    Context targetContext = commentHolder.context;
                    // Without a context no load is started, leaving the image view empty.
                    if (targetContext != null) {
                        Glide.with(targetContext).asBitmap().load(commentHolder.commentItem.user.picLarge).circleCrop().into(userImageView);
                    }
                } else {
                    userImageView.setVisibility(View.GONE);
                    avatarView.setVisibility(View.VISIBLE);
                    // The avatar size is passed in pixels, from 25dp converted with the holder's
                    // context.
                    avatarView.bindUser(commentHolder.commentItem.user, DisplayUtils.dpToPx(commentHolder.context, 25.0f));
                    avatarView.applyStyle(commentHolder.styleHolder);
                    avatarView.initials.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }
                avatarView.setOnClickListener(new CommentMenuClickListener(commentHolder, 4));
                userImageView.setOnClickListener(new CommentMenuClickListener(commentHolder, 5));
                usernameText.setVisibility(View.VISIBLE);
                usernameText.setTypeface(commentHolder.styleHolder.fonts.secondaryTypeface);
                usernameText.setTextColor(ColorPalette.getInstance().getText1Color(commentHolder.styleHolder.source.theme));
                usernameText.setText(commentHolder.commentItem.user.name);
                usernameText.setOnClickListener(new CommentMenuClickListener(commentHolder, 6));
                // Posted so CommentLayoutRunnable runs on the UI thread after this bind returns,
                // with the new name text already in place.
                usernameText.post(new CommentLayoutRunnable(commentHolder, 0));
            }
            CustomViewProvider customProvider4 = commentHolder.customViewTracker;
            if (customProvider4 != null) {
                customProvider4.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellUserText, usernameText);
                commentHolder.customViewTracker.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellUserAvatar, avatarView);
                commentHolder.customViewTracker.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellUserImage, userImageView);
            }
            VFImageView dislikeIcon = commentHolder.dislikeImage;
            VFTextView dislikeText = commentHolder.dislikeText;
            if (commentHolder.commentItem.comment.state.equals(CommentResponse.CommentState.deleted) || (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden())) {
                dislikeText.setVisibility(View.GONE);
                dislikeIcon.setVisibility(View.GONE);
            } else {
                dislikeIcon.setOnClickListener(new CommentMenuClickListener(commentHolder, 1));
                dislikeText.setText(String.valueOf(commentHolder.commentItem.comment.totalDislikes));
                dislikeText.setTypeface(commentHolder.styleHolder.fonts.secondaryTypeface);
                dislikeText.setOnClickListener(new CommentMenuClickListener(commentHolder, 2));
                // The dislike count and icon take the accent color when the comment's actions
                // include dislike, and the secondary text color otherwise.
                if (commentHolder.commentItem.comment.actions.contains(CommentResponse.CommentAction.dislike)) {
                    dislikeText.setTextColor(commentHolder.styleHolder.source.accentColor);
                    dislikeIcon.setColorFilter(commentHolder.styleHolder.source.accentColor, PorterDuff.Mode.SRC_IN);
                } else {
                    dislikeText.setTextColor(ColorPalette.getInstance().getText2Color(commentHolder.styleHolder.source.theme));
                    dislikeIcon.setColorFilter(ColorPalette.getInstance().getText2Color(commentHolder.styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
                }
                // Dislike views are shown only when dislikes are enabled in the bootstrap
                // settings, as computed at the start of this branch.
                dislikeText.setVisibility(commentHolder.selected ? View.VISIBLE : View.GONE);
                dislikeIcon.setVisibility(commentHolder.selected ? View.VISIBLE : View.GONE);
            }
            // The icon size is set even when the icon is hidden, so it is already correct if a
            // later bind shows it.
            dislikeIcon.setSizeInDp(20.0f);
            commentHolder.applyDislikeStyle();
            VFImageView optionsIcon = commentHolder.thumbnailImage;
            // The options button is hidden for deleted or hidden comments; otherwise it is tinted
            // with the primary text color for the theme.
            if (commentHolder.commentItem.comment.state.equals(CommentResponse.CommentState.deleted) || (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden())) {
                optionsIcon.setVisibility(View.GONE);
            } else {
                optionsIcon.setVisibility(View.VISIBLE);
                optionsIcon.setColorFilter(ColorPalette.getInstance().getText1Color(commentHolder.styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
                optionsIcon.setOnClickListener(new CommentMenuClickListener(commentHolder, 8));
            }
            optionsIcon.setSizeInDp(28.0f);
            CustomViewProvider customProvider5 = commentHolder.customViewTracker;
            if (customProvider5 != null) {
                customProvider5.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellOptionsImage, optionsIcon);
            }
            VFLoadingView loadingIndicator = commentHolder.loadingSpinner;
            VFImageView badgeIcon = commentHolder.avatarBadge;
            VFTextView countText = commentHolder.countText;
            View row = commentHolder.footerRow;
            // The follow row appears only when a user is signed in, the comment's actions contain
            // like, the comment was not posted by that user, the comment is not anonymous and
            // showFollow is true; failing any one of these hides it.
            int visibility = commentHolder.moderationState == null || !commentHolder.commentItem.comment.actions.contains(CommentResponse.CommentAction.like) || commentHolder.commentItem.comment.actorUuid.equals(commentHolder.moderationState.uuid) || commentHolder.commentItem.isAnonymous() || !commentHolder.commentItem.showFollow ? View.GONE : View.VISIBLE;
            row.setVisibility(visibility);
            // Left inset is 5dp for a top-level comment without replies and 40dp for all others.
            row.setPadding((int) DisplayUtils.dpToPx(commentHolder.context, commentHolder.commentItem.depth.intValue() == 0 && commentHolder.commentItem.children.size() == 0 ? 5.0f : 40.0f), 0, 0, 0);
            row.setOnClickListener(new CommentMenuClickListener(commentHolder, 3));
            countText.setTypeface(commentHolder.styleHolder.fonts.secondaryTypeface);
            // Following state drives the text, its color and the icon together: following shows
            // the translated following label, the accent color and a check icon, while not
            // following shows the follow label, primary text color and a plus icon, each followed
            // by the author's name.
            countText.setTextColor(commentHolder.commentItem.isFollowing() ? commentHolder.styleHolder.source.accentColor : ColorPalette.getInstance().getText1Color(commentHolder.styleHolder.source.theme));
            countText.setText(commentHolder.commentItem.isFollowing() ? DorvoLia.cacheStore.translate(StringKey.following) + " " + commentHolder.commentItem.user.name : DorvoLia.cacheStore.translate(StringKey.follow) + " " + commentHolder.commentItem.user.name);
            countText.setVisibility(View.VISIBLE);
            badgeIcon.setSizeInDp(20.0f);
            badgeIcon.setColorFilter(commentHolder.commentItem.isFollowing() ? commentHolder.styleHolder.source.accentColor : ColorPalette.getInstance().getText1Color(commentHolder.styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
            badgeIcon.setImageResource(commentHolder.commentItem.isFollowing() ? R.drawable.icon_check_simple : R.drawable.icon_plus);
            badgeIcon.setVisibility(View.VISIBLE);
            // The follow spinner always starts hidden on bind, with the theme color applied so it
            // is ready when shown.
            loadingIndicator.setVisibility(View.GONE);
            loadingIndicator.setThemeColor(commentHolder.styleHolder);
            CustomViewProvider customProvider6 = commentHolder.customViewTracker;
            if (customProvider6 != null) {
                customProvider6.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellFollowView, row);
            }
            // The header's left padding comes from the holder's indentFor for the comment's depth.
            commentHolder.headerRow.setPadding(commentHolder.indentFor(commentHolder.commentItem.depth), 0, 0, 0);
            VFTextView commentDate = commentHolder.timestampText;
            if (commentHolder.commentItem.comment.state.equals(CommentResponse.CommentState.deleted) || (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden())) {
                commentDate.setVisibility(View.GONE);
            } else {
                // dateCreated is treated as epoch milliseconds, since it is subtracted from
                // System.currentTimeMillis.
                long creationDate = commentHolder.commentItem.comment.dateCreated;
                BootstrapResult currentBootstrap = sessionManager.bootstrapConfig;
                // The bootstrap language picks the locale for the relative-time text. With no
                // config or settings, null is parsed.
                Language language = net.sydalor.android.util.Tool.toLanguage(currentBootstrap != null && currentBootstrap.settings != null ? currentBootstrap.settings.language : null);
                // English is the default, so any language not listed in the switch formats with
                // the English bundle.
                Locale formatterLocale = Locale.ENGLISH;
                switch (language) {
                    case DUTCH:
                        formatterLocale = new Locale("nl", "NL");
                        break;
                    case DANISH:
                        formatterLocale = new Locale("da", "DK");
                        break;
                    case ENGLISH:
                        formatterLocale = Locale.ENGLISH;
                        break;
                    case FRENCH:
                        formatterLocale = Locale.FRENCH;
                        break;
                    case ITALIAN:
                        formatterLocale = Locale.ITALIAN;
                        break;
                    case GERMAN:
                    // Both German variants share the German locale; the dialect difference is not
                    // carried into the date text.
                    case GERMAN_INFORMAL:
                        formatterLocale = Locale.GERMAN;
                        break;
                    case KOREAN:
                        formatterLocale = Locale.KOREAN;
                        break;
                    case SPANISH:
                        formatterLocale = new Locale("es", "ES");
                        break;
                    case PORTUGUESE:
                        formatterLocale = new Locale("pt", "BR");
                        break;
                }
                // Throws if the locale were null; it cannot be here, because it starts as English
                // and each case assigns a non-null value.
                Intrinsics.checkNotNullParameter(formatterLocale, "locale");
                // Loads the messages bundle for the chosen locale; ResourceBundle falls back
                // through parent locales and the base bundle, and throws MissingResourceException
                // when no bundle at all is found.
                ResourceBundle resourceBundle = ResourceBundle.getBundle("messages", formatterLocale);
                BundleTranslator bundleTranslator = new BundleTranslator();
                bundleTranslator.bundle = resourceBundle;
                // Elapsed time in whole minutes: the millisecond difference is divided by 1000 and
                // then by 60 in long arithmetic, truncating before the float cast. Example:
                // 150,000 ms gives 150 seconds and then 2 minutes. A creation date in the future
                // gives a negative count, which the FUTURE periods handle.
                long minutes = DisplayUtils.round((float) (((System.currentTimeMillis() - creationDate) / 1000) / 60));
                StringBuilder sb = new StringBuilder();
                // First period whose predicate accepts the elapsed minutes
                TimeAgo$Periods[] periods = TimeAgo$Periods.values();
                int periodCount = periods.length;
                int periodIndex = 0;
                TimeAgo$Periods period;
                do {
                    if (periodIndex >= periodCount) {
                        period = null;
                        break;
                    }
                    period = periods[periodIndex];
                    periodIndex++;
                } while (!period.predicate.g(minutes));
                if (period != null) {
                    String propertyKey = period.getPropertyKey();
                    // Each counted period converts minutes to its own unit before formatting: 60
                    // per hour, 1440 per day, 10080 per week, 43200 per 30-day month and 525600
                    // per 365-day year, each passed through DisplayUtils.round. Example: for 2880
                    // minutes under X_DAYS_PAST the value rounded is 2880 / 1440 = 2.0.
                    switch (period) {
                        case X_MINUTES_PAST:
                            sb.append(bundleTranslator.translateWithArg(propertyKey, Long.valueOf(minutes)));
                            break;
                        case X_HOURS_PAST:
                            sb.append(WelredorHolder.format(bundleTranslator, "ml.timeago.aboutanhour.past", propertyKey, DisplayUtils.round(minutes / 60.0f)));
                            break;
                        case X_DAYS_PAST:
                            sb.append(WelredorHolder.format(bundleTranslator, "ml.timeago.oneday.past", propertyKey, DisplayUtils.round(minutes / 1440.0f)));
                            break;
                        case X_WEEKS_PAST:
                            sb.append(WelredorHolder.format(bundleTranslator, "ml.timeago.oneweek.past", propertyKey, DisplayUtils.round(minutes / 10080.0f)));
                            break;
                        case X_MONTHS_PAST:
                            sb.append(WelredorHolder.format(bundleTranslator, "ml.timeago.aboutamonth.past", propertyKey, DisplayUtils.round(minutes / 43200.0f)));
                            break;
                        case X_YEARS_PAST:
                            sb.append(bundleTranslator.translateWithArg(propertyKey, Long.valueOf(DisplayUtils.round(minutes / 525600.0f))));
                            break;
                        case X_MINUTES_FUTURE:
                            // Future minutes are negative, so the absolute value is taken and
                            // passed as a Float, not a Long as in the past case. Example: -5
                            // becomes 5.0.
                            sb.append(bundleTranslator.translateWithArg(propertyKey, Float.valueOf(Math.abs((float) minutes))));
                            break;
                        case X_HOURS_FUTURE: {
                            int hours = Math.abs(DisplayUtils.round(minutes / 60.0f));
                            // An hour count of 24 uses the one-day-future text instead of a count
                            // of hours. Example: -1440 minutes divides to -24.0, which takes this
                            // branch.
                            if (hours == 24) {
                                sb.append(bundleTranslator.translate("ml.timeago.oneday.future"));
                            } else {
                                sb.append(WelredorHolder.format(bundleTranslator, "ml.timeago.aboutanhour.future", propertyKey, hours));
                            }
                            break;
                        }
                        case X_DAYS_FUTURE:
                            sb.append(WelredorHolder.format(bundleTranslator, "ml.timeago.oneday.future", propertyKey, Math.abs(DisplayUtils.round(minutes / 1440.0f))));
                            break;
                        case X_WEEKS_FUTURE:
                            sb.append(WelredorHolder.format(bundleTranslator, "ml.timeago.oneweek.future", propertyKey, Math.abs(DisplayUtils.round(minutes / 10080.0f))));
                            break;
                        case X_MONTHS_FUTURE: {
                            int months = Math.abs(DisplayUtils.round(minutes / 43200.0f));
                            // A month count of 12 uses the about-a-year-future text instead of a
                            // count of months.
                            if (months == 12) {
                                sb.append(bundleTranslator.translate("ml.timeago.aboutayear.future"));
                            } else {
                                sb.append(WelredorHolder.format(bundleTranslator, "ml.timeago.aboutamonth.future", propertyKey, months));
                            }
                            break;
                        }
                        case X_YEARS_FUTURE:
                            sb.append(bundleTranslator.translateWithArg(propertyKey, Long.valueOf(Math.abs(DisplayUtils.round(minutes / 525600.0f)))));
                            break;
                        // Periods without a count are rendered from their property key alone.
                        default:
                            sb.append(bundleTranslator.translate(propertyKey));
                            break;
                    }
                }
                String timeAgoString = sb.toString();
                Intrinsics.checkNotNullExpressionValue(timeAgoString, "timeAgo.toString()");
                // An empty separator means not edited. When edited, the suffix is a bullet, the
                // translated edited label and two spaces, and the final space is later covered by
                // the edit icon.
                String separator = "";
                if (commentHolder.commentItem.comment.isEdited) {
                    separator = " • " + DorvoLia.cacheStore.translate(StringKey.contentEdited) + "  ";
                }
                SpannableString spannableDate = new SpannableString(com.lansano.otpublishers.headless.Internal.Helper.a.i(timeAgoString, separator));
                // The icon span covers only the last character of the combined text, replacing
                // that trailing space with the tinted edit icon at its intrinsic size, aligned to
                // the text baseline.
                if (!separator.isEmpty()) {
                    Drawable editIcon = commentHolder.context.getDrawable(R.drawable.icon_edit);
                    editIcon.setColorFilter(ColorPalette.getInstance().getText2Color(commentHolder.styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
                    editIcon.setBounds(0, 0, editIcon.getIntrinsicWidth(), editIcon.getIntrinsicHeight());
                    spannableDate.setSpan(new ImageSpan(editIcon, ImageSpan.ALIGN_BASELINE), spannableDate.length() - 1, spannableDate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                commentDate.setText(spannableDate);
                commentDate.setVisibility(View.VISIBLE);
                commentDate.setTextColor(ColorPalette.getInstance().getText2Color(commentHolder.styleHolder.source.theme));
                // The date uses the header typeface, unlike the other secondary texts in the row.
                commentDate.setTypeface(commentHolder.styleHolder.fonts.headerTypeface);
            }
            CustomViewProvider customProvider7 = commentHolder.customViewTracker;
            if (customProvider7 != null) {
                customProvider7.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellDateText, commentDate);
            }
            VFSpamView spamView = commentHolder.spamView;
            VFDisabledView disabledView = commentHolder.disabledView;
            VFFlagsView flagsView = commentHolder.flagsView;
            VFAwaitingModerationView awaitingModerationView = commentHolder.awaitingModerationView;
            // At most one of the four status views is shown, and only for comments that are not
            // deleted. With moderation inactive, authors see only their own awaiting-moderation or
            // disabled status; with moderation active, the check order is awaiting moderation,
            // spam, disabled, then a flag count when it is not zero.
            boolean showFlags = false;
            commentHolder.commentItem.depth.intValue();
            actionsContainer.setPadding((int) DisplayUtils.dpToPx(commentHolder.context, 13.0f), 0, 0, 0);
            boolean showAwaitingModeration = false;
            boolean showDisabled = false;
            boolean showSpam = false;
            if (commentHolder.commentItem.comment.state != CommentResponse.CommentState.deleted) {
                // Compares the signed-in user's id with the id derived from the comment's actor
                // UUID; actorUuid must parse as a UUID at this point, because UUID.fromString
                // throws IllegalArgumentException otherwise.
                if (!commentHolder.isModerationActive() && (commentHolder.moderationState != null && commentHolder.moderationState.id.equals(FlowCollectorUtil.toUserId(UUID.fromString(commentHolder.commentItem.comment.actorUuid))))) {
                    if (commentHolder.commentItem.comment.state == CommentResponse.CommentState.awaiting_moderation) {
                        showAwaitingModeration = true;
                    } else if (commentHolder.commentItem.comment.state == CommentResponse.CommentState.disabled) {
                        showDisabled = true;
                    }
                } else if (commentHolder.isModerationActive()) {
                    if (commentHolder.commentItem.comment.state == CommentResponse.CommentState.awaiting_moderation) {
                        showAwaitingModeration = true;
                    } else if (commentHolder.commentItem.comment.state == CommentResponse.CommentState.spam) {
                        showSpam = true;
                    } else if (commentHolder.commentItem.comment.state == CommentResponse.CommentState.disabled) {
                        awaitingModerationView.setVisibility(View.GONE);
                        showDisabled = true;
                    } else if (commentHolder.commentItem.comment.totalFlags.longValue() != 0L) {
                        // The flag count is handed to the flags view before it is made visible
                        // below.
                        flagsView.setFlags(commentHolder.commentItem.comment.totalFlags);
                        showFlags = true;
                    }
                }
            }
            // Visibility of every status view is set here, after the checks, so views from a
            // previous bind are hidden when nothing matched.
            awaitingModerationView.setVisibility(showAwaitingModeration ? View.VISIBLE : View.GONE);
            flagsView.setVisibility(showFlags ? View.VISIBLE : View.GONE);
            disabledView.setVisibility(showDisabled ? View.VISIBLE : View.GONE);
            spamView.setVisibility(showSpam ? View.VISIBLE : View.GONE);
            // The status container shows only when at least one status view is visible; the badge
            // row check below reads this visibility, so this line must come first.
            actionsContainer.setVisibility(showAwaitingModeration || showFlags || showDisabled || showSpam ? View.VISIBLE : View.GONE);
            // Fonts and status colors are applied on every bind even when the status views are
            // hidden, so a reused row is already styled when a later comment shows them.
            awaitingModerationView.awaitingModerationText.setTypeface(commentHolder.styleHolder.fonts.secondaryTypeface);
            flagsView.text.setTypeface(commentHolder.styleHolder.fonts.secondaryTypeface);
            ThemeState themeState2 = commentHolder.styleHolder;
            TextView disabledText = disabledView.disabledText;
            disabledText.setTypeface(themeState2.fonts.secondaryTypeface);
            ColorPalette colorPaletteInstance3 = ColorPalette.getInstance();
            VFTheme theme3 = themeState2.source.theme;
            disabledText.setTextColor(colorPaletteInstance3.getStatusColor(theme3));
            ImageView disabledIcon = disabledView.disabledIcon;
            disabledIcon.setColorFilter(ColorPalette.getInstance().getStatusColor(theme3), PorterDuff.Mode.SRC_IN);
            ThemeState themeState3 = commentHolder.styleHolder;
            TextView spamText = spamView.text;
            spamText.setTypeface(themeState3.fonts.secondaryTypeface);
            ImageView spamIcon = spamView.icon;
            ColorPalette colorPaletteInstance4 = ColorPalette.getInstance();
            VFTheme theme4 = themeState3.source.theme;
            spamIcon.setColorFilter(colorPaletteInstance4.getStatusColor(theme4), PorterDuff.Mode.SRC_IN);
            spamText.setTextColor(ColorPalette.getInstance().getStatusColor(theme4));
            CustomViewProvider customProvider8 = commentHolder.customViewTracker;
            if (customProvider8 != null) {
                customProvider8.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellAwaitingModerationView, awaitingModerationView);
            }
            View actionsRow = commentHolder.actionsRow;
            VFEditorPicksView editorPickView = commentHolder.editorPicksView;
            VFPinnedView pinnedView = commentHolder.pinnedView;
            VFCustomBadgeView customBadge = commentHolder.customBadgeView;
            // The badge row is wanted when the comment is picked or pinned, or when the author has
            // at least one custom badge; a null badge list counts as none.
            boolean showCustomBadges = false;
            if (commentHolder.commentItem.comment.isPicked || commentHolder.commentItem.comment.isPinned) {
                showCustomBadges = true;
            } else {
                List list = commentHolder.commentItem.user.customBadges;
                if (list != null) {
                    showCustomBadges = list.size() > 0;
                }
            }
            // Left inset is 10dp for top-level comments and 15dp for replies.
            actionsRow.setPadding((int) DisplayUtils.dpToPx(commentHolder.context, commentHolder.commentItem.depth.intValue() == 0 ? 10.0f : 15.0f), 0, 0, 0);
            // The badge row is hidden for deleted comments, when no badge applies, when the
            // moderation status container is visible, or when the author is hidden and moderation
            // is not active; a status therefore takes precedence over badges.
            if (commentHolder.commentItem.comment.state == CommentResponse.CommentState.deleted || !showCustomBadges || actionsContainer.getVisibility() == View.VISIBLE || (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden())) {
                actionsRow.setVisibility(View.GONE);
            } else {
                if (showCustomBadges) {
                    // Pinned, editor's pick and custom badge are each shown or hidden
                    // independently, so a comment can show all three.
                    if (commentHolder.commentItem.comment.isPinned) {
                        pinnedView.setVisibility(View.VISIBLE);
                        ThemeState themeState4 = commentHolder.styleHolder;
                        TextView pinnedTextView = pinnedView.text;
                        pinnedTextView.setTypeface(themeState4.fonts.secondaryTypeface);
                        // The pinned label and icon use the palette's text1Color field directly,
                        // not the theme-dependent getter used elsewhere.
                        pinnedTextView.setTextColor(ColorPalette.getInstance().text1Color);
                        pinnedView.icon.setColorFilter(ColorPalette.getInstance().text1Color, PorterDuff.Mode.SRC_IN);
                        int accentColor = themeState4.source.accentColor;
                        pinnedView.applyBackground();
                        CustomViewProvider customProvider9 = commentHolder.customViewTracker;
                        if (customProvider9 != null) {
                            customProvider9.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellPinnedView, pinnedView);
                        }
                    } else {
                        pinnedView.setVisibility(View.GONE);
                    }
                    if (commentHolder.commentItem.comment.isPicked) {
                        editorPickView.setVisibility(View.VISIBLE);
                        ThemeState colors = commentHolder.styleHolder;
                        editorPickView.text.setTypeface(colors.fonts.secondaryTypeface);
                        ColorPalette theme5 = ColorPalette.getInstance();
                        VFTheme theme6 = colors.source.theme;
                        int editorPickColor;
                        // Same theme rule as the role badges: null or non-dark themes use the
                        // light editor's pick color.
                        if (theme6 == null) {
                            editorPickColor = theme5.editorPickColor;
                        } else {
                            switch (theme6) {
                                case dark:
                                    editorPickColor = theme5.editorPickDarkColor;
                                    break;
                                default:
                                    editorPickColor = theme5.editorPickColor;
                                    break;
                            }
                        }
                        editorPickView.setBackground(editorPickColor);
                        CustomViewProvider customProvider10 = commentHolder.customViewTracker;
                        if (customProvider10 != null) {
                            customProvider10.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellEditorPickView, editorPickView);
                        }
                    } else {
                        editorPickView.setVisibility(View.GONE);
                    }
                    List list2 = commentHolder.commentItem.user.customBadges;
                    if (list2 == null || list2.size() <= 0) {
                        customBadge.setVisibility(View.GONE);
                    } else {
                        // Only the first custom badge's label is shown, however many the author
                        // has.
                        customBadge.setText(commentHolder.commentItem.user.customBadges.get(0).label);
                        customBadge.setVisibility(View.VISIBLE);
                        ThemeState themeState5 = commentHolder.styleHolder;
                        TextView customBadgeText = customBadge.badgeText;
                        customBadgeText.setTypeface(themeState5.fonts.secondaryTypeface);
                        ThemeColors badgeColors = themeState5.source;
                        customBadgeText.setTextColor(badgeColors.accentColor);
                        // The badge color from the theme is stored on the view before
                        // updateBackground is called.
                        customBadge.badgeColor = badgeColors.badgeColor;
                        customBadge.updateBackground();
                        CustomViewProvider customProvider11 = commentHolder.customViewTracker;
                        if (customProvider11 != null) {
                            customProvider11.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellCustomBadgeView, customBadge);
                        }
                    }
                    actionsRow.setVisibility(View.VISIBLE);
                }
            }
            VFImageView likeIcon = commentHolder.likeImage;
            VFTextView likeText = commentHolder.likeText;
            // Like views are hidden for deleted or hidden comments.
            if (commentHolder.commentItem.comment.state.equals(CommentResponse.CommentState.deleted) || (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden())) {
                likeText.setVisibility(View.GONE);
                likeIcon.setVisibility(View.GONE);
            } else {
                likeIcon.setVisibility(View.VISIBLE);
                likeIcon.setOnClickListener(new CommentMenuClickListener(commentHolder, 12));
                likeText.setVisibility(View.VISIBLE);
                // Conversation containers show the bare like count; other container types prefix
                // the translated helpful label. Example: 12 likes shows 12 in a conversation and
                // the helpful label followed by 12 elsewhere.
                if (commentHolder.containerType == VFCommentsContainerType.conversations) {
                    likeText.setText(String.valueOf(commentHolder.commentItem.comment.totalLikes));
                } else {
                    likeText.setText(DorvoLia.cacheStore.translate(StringKey.helpful) + " " + commentHolder.commentItem.comment.totalLikes);
                }
                likeText.setTypeface(commentHolder.styleHolder.fonts.secondaryTypeface);
                likeText.setOnClickListener(new CommentMenuClickListener(commentHolder, 0));
                // The accent color marks a comment whose actions include like, otherwise the
                // secondary text color is used, matching the dislike styling.
                if (commentHolder.commentItem.comment.actions.contains(CommentResponse.CommentAction.like)) {
                    likeText.setTextColor(commentHolder.styleHolder.source.accentColor);
                    likeIcon.setColorFilter(commentHolder.styleHolder.source.accentColor, PorterDuff.Mode.SRC_IN);
                } else {
                    likeText.setTextColor(ColorPalette.getInstance().getText2Color(commentHolder.styleHolder.source.theme));
                    likeIcon.setColorFilter(ColorPalette.getInstance().getText2Color(commentHolder.styleHolder.source.theme), PorterDuff.Mode.SRC_IN);
                }
            }
            likeIcon.setSizeInDp(20.0f);
            commentHolder.applyLikeStyle();
            VFRatingBar ratingBar = commentHolder.ratingBar;
            boolean showRating = false;
            // A rating appears only in review containers, only on top-level comments, and only
            // when the rating is non-null and not zero; replies never show stars.
            if (commentHolder.containerType == VFCommentsContainerType.reviews && commentHolder.commentItem.depth.intValue() == 0) {
                Double d = commentHolder.commentItem.comment.rating;
                showRating = d != null && d.doubleValue() != 0.0d;
            }
            ratingBar.setVisibility(showRating ? View.VISIBLE : View.GONE);
            // Indicator mode keeps the bar read-only so taps cannot change the displayed rating.
            ratingBar.setIsIndicator(true);
            if (showRating) {
                ratingBar.setRating(commentHolder.commentItem.comment.rating.floatValue());
            }
            CustomViewProvider customProvider12 = commentHolder.customViewTracker;
            if (customProvider12 != null) {
                customProvider12.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellAuthorView, authorView);
                commentHolder.customViewTracker.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellModeratorView, moderatorView);
                commentHolder.customViewTracker.applyCustomView(commentHolder.styleHolder.source.theme, VFCustomViewType.commentCellTrustedView, trustedView);
            }
            // The removed notice shows for deleted comments with the content-removed text; a
            // hidden author with moderation inactive switches it to the content-disabled text,
            // which is what a deleted comment by a hidden author ends up showing.
            boolean showRemoved = commentHolder.commentItem.comment.state.equals(CommentResponse.CommentState.deleted);
            VFContentRemovedView removedView = commentHolder.contentRemovedView;
            removedView.setText(DorvoLia.cacheStore.translate(StringKey.contentRemoved));
            if (!commentHolder.isModerationActive() && commentHolder.commentItem.user.isHidden()) {
                removedView.setText(DorvoLia.cacheStore.translate(StringKey.contentDisabled));
                showRemoved = true;
            }
            removedView.setVisibility(showRemoved ? View.VISIBLE : View.GONE);
            ThemeState themeState6 = commentHolder.styleHolder;
            removedView.contentRemovedText.setTypeface(themeState6.fonts.primaryTypeface);

            // Reply controls, the load-replies row and the thread dividers are bound by the
            // holder's own helpers after the fields above are set.
            commentHolder.bindReply();
            commentHolder.bindLoadReplies();
            commentHolder.bindDividers();
            commentHolder.presenter = interactListener;

            // Fade the row in the first time it is shown
            if (!commentItem.animated) {
                View itemView = holder.itemView;
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(800L);
                itemView.startAnimation(animation);
                commentItem.animated = true;
                return;
            }
            return;
        }

        if (holder.getItemViewType() == 2) {
            ((SeparatorViewHolder) holder).separatorView.applyStyle(themeState);
            return;
        }

        if (holder.getItemViewType() == 3) {
            ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
            UserResponse currentUser = sessionUser.user;
            // The entry is looked up by the holder's current adapter position rather than the
            // position argument, and bound with the signed-in user, who may be null.
            replyHolder.bind(safeContext, themeState, ((CommentListItem) getVisibleNodes().get(holder.getAdapterPosition())).item, currentUser);
            replyHolder.bindingHelper = interactListener;
        }
    }

    /**
     * View type codes must match getItemViewType: 0 inflates the comment row, 2 the divider, 3 the
     * write-reply row, and any other code the ad container. Each holder's fields are filled here
     * once, so binding only sets their content.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.row_comment, parent, false);
            CommentViewHolder holder = new CommentViewHolder(view);
            // The holder keeps the shared session manager as its loader.
            holder.loader = DorvoLia.sessionManager;
            holder.headerLayout = view.findViewById(R.id.row_comment_header);
            holder.headerRow = view.findViewById(R.id.row_comment_holder);
            holder.footerRow = view.findViewById(R.id.row_comment_follow);
            holder.footerLayout = view.findViewById(R.id.row_comment_actions);
            holder.timestampText = view.findViewById(R.id.row_comment_date);
            holder.avatar = view.findViewById(R.id.row_comment_avatar);
            holder.moreImage = view.findViewById(R.id.row_comment_image);
            holder.usernameText = view.findViewById(R.id.row_comment_user);
            holder.authorView = view.findViewById(R.id.row_comment_author);
            holder.moderatorView = view.findViewById(R.id.row_comment_moderator);
            holder.trustedView = view.findViewById(R.id.row_comment_trusted);
            holder.loadingSpinner = view.findViewById(R.id.row_comment_follow_loading);
            holder.countText = view.findViewById(R.id.row_comment_follow_text);
            holder.avatarBadge = view.findViewById(R.id.row_comment_follow_image);

            holder.ratingText = view.findViewById(R.id.row_comment_content);
            holder.thumbnailImage = view.findViewById(R.id.row_comment_options);
            // The like and dislike container layouts are looked up but not stored on the holder.
            RelativeLayout likeHolder = view.findViewById(R.id.row_comment_like_holder);
            holder.likeText = view.findViewById(R.id.row_comment_like_text);
            holder.likeImage = view.findViewById(R.id.row_comment_like_image);
            RelativeLayout dislikeHolder = view.findViewById(R.id.row_comment_dislike_holder);
            holder.dislikeText = view.findViewById(R.id.row_comment_dislike_text);
            holder.dislikeImage = view.findViewById(R.id.row_comment_dislike_image);
            holder.ratingBar = view.findViewById(R.id.row_comment_rating_bar);
            holder.actionsRow = view.findViewById(R.id.row_comment_badges);
            holder.pinnedView = view.findViewById(R.id.row_comment_pinned);
            holder.editorPicksView = view.findViewById(R.id.row_comment_editor);
            holder.customBadgeView = view.findViewById(R.id.row_comment_custom);
            holder.awaitingModerationView = view.findViewById(R.id.row_comment_awaiting_moderation);
            holder.flagsView = view.findViewById(R.id.row_comment_flags);
            holder.disabledView = view.findViewById(R.id.row_comment_disabled);
            holder.spamView = view.findViewById(R.id.row_comment_spam);
            holder.actionsContainer = view.findViewById(R.id.row_comment_state_holder);
            holder.repliesLoading = view.findViewById(R.id.row_comment_load_replies_loading);
            holder.expandRepliesImage = view.findViewById(R.id.row_comment_load_replies_image);
            holder.expandRepliesText = view.findViewById(R.id.row_comment_load_replies_text);
            holder.expandRepliesRow = view.findViewById(R.id.row_comment_load_replies);
            holder.replyText = view.findViewById(R.id.row_comment_replies_action);
            holder.replyImage = view.findViewById(R.id.row_comment_replies_action_image);
            holder.contentRemovedView = view.findViewById(R.id.row_comment_deleted);
            holder.threadDivider = view.findViewById(R.id.row_comment_view_to_top_image);
            holder.layoutRoot = view.findViewById(R.id.row_comment_view_to_top_holder);
            holder.repliesTopDivider = view.findViewById(R.id.row_comment_left_view_to_bottom);
            holder.replyLineDivider = view.findViewById(R.id.row_comment_second_left_view_to_bottom);
            holder.repliesBottomDivider = view.findViewById(R.id.row_comment_view_to_bottom);
            holder.repliesDivider = view.findViewById(R.id.row_comment_view_to_top);
            holder.loadMoreRow = view.findViewById(R.id.row_comment_indicator_holder);
            holder.collapseImage = view.findViewById(R.id.row_comment_indicator_image);
            return holder;
        }

        if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.row_divider, parent, false);
            SeparatorViewHolder holder = new SeparatorViewHolder(view);
            holder.separatorView = view.findViewById(R.id.row_divider_view);
            return holder;
        }

        if (viewType == 3) {
            View view = layoutInflater.inflate(R.layout.row_write_reply, parent, false);
            ReplyViewHolder holder = new ReplyViewHolder(view);
            holder.replyText = view.findViewById(R.id.row_write_reply_text);
            holder.replyContainer = view.findViewById(R.id.row_write_reply_container);
            holder.avatarImage = view.findViewById(R.id.row_write_reply_image);
            holder.avatarView = view.findViewById(R.id.row_write_reply_avatar);
            return holder;
        }

        // Fallback for every code other than 0, 2 and 3, which in practice is 1 from
        // getItemViewType.
        return new AdViewHolder(layoutInflater.inflate(R.layout.row_ad_container, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }
}
