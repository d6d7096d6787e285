/*
 * One adapter item class serves six kinds of row, chosen by viewType: an article promo, a
 * no-searches message, a recent-search header, a video tile, a sport poll row, and an author list
 * drawn with Compose. Each constructor fixes viewType and puts its payload in content and its
 * callback or text in extra, both typed as Object. getLayout, initializeViewBinding and bind all
 * switch on the same viewType, so the casts in bind only hold for a binding that
 * initializeViewBinding built for an item of the same kind. initializeViewBinding looks up the
 * child views and throws if one is missing. bind then fills those views from content, applies dark
 * or light colors and attaches click handlers.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.article.ArticleAuthor;
import com.torvalix.app.core.common.model.article.ArticleAuthorSocial;
import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.common.model.article.ArticlePromo;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleRow;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;
import com.torvalix.app.ui.article.data.model.SocialLinksPlatform;
import com.torvalix.app.ui.article.data.model.SocialLinksPlatformKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.author.AuthorSocialLinkUiModel;
import net.sydalor.android.author.AuthorUiModel;
import net.sydalor.android.views.RoundedOutlineProvider;
import net.sydalor.android.logging.LogTree;
import kotlin.Pair;
import net.sydalor.android.logs.LogHelper;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.text.StringUtils;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.viewbinding.ComposePairBinding;
import net.sydalor.android.viewbinding.ConstraintHeadlineBinding;
import net.sydalor.android.viewbinding.PromoBinding;
import net.sydalor.android.viewbinding.RecentSearchHeaderBinding;
import net.sydalor.android.viewbinding.SportPollBinding;
import net.sydalor.android.viewbinding.TagBinding;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.collections.CollectionUtils;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.viewholder.BindingAdapter;
import androidx.viewbinding.ViewBinding;

public final class HubRowItem extends BindingAdapter {
    /**
     * Payload whose type depends on viewType, as cast in bind: ArticlePromo for 0, Context for 1
     * and 2, VideoModel for 3, KitchenSinkData for 4, and an ArrayList of ArticleAuthor for any
     * other value.
     */
    public final Object content;
    /**
     * Second value whose type depends on viewType: a Function1 click callback for 0, the message
     * String for 1, a View.OnClickListener for 2 and a Function2 for 3.
     */
    public final Object extra;
    /**
     * Chooses white-on-black or black-on-white colors and ripples, and is passed to every
     * ImageLoader call.
     */
    public final boolean isDarkTheme;
    // selects the layout and view binding this item uses
    public final int viewType;

    @Override
    public final int getLayout() {
        // Values 0 to 4 each get their own layout. Any other value falls to the authors container,
        // which matches the default branches in initializeViewBinding and bind.
        switch (this.viewType) {
            case 0:
                return R.layout.article_hub_item;
            case 1:
                return R.layout.no_searches_item;
            case 2:
                return R.layout.recent_search_header;
            case 3:
                return R.layout.video_tab_item_vertical;
            case 4:
                return R.layout.sport_poll_item;
            default:
                return R.layout.article_authors_container;
        }
    }

    /**
     * This general constructor is the only way to build a poll row (4) or an author list (any
     * other value). Nothing here checks that content suits viewType, so a mismatch only fails
     * later as a ClassCastException in bind.
     */
    public HubRowItem(int viewType, Object content, Function1 extra, boolean isDarkTheme) {
        this.viewType = viewType;
        this.isDarkTheme = isDarkTheme;
        this.content = content;
        this.extra = extra;
    }

    /**
     * Promo row. The promo must not be null. onItemClick is kept in extra for the click listener
     * that bind attaches.
     */
    public HubRowItem(ArticlePromo articlePromo, boolean isDarkTheme, Function1 onItemClick) {
        Intrinsics.checkNotNullParameter(articlePromo, "promo");
        this.viewType = 0;
        this.content = articlePromo;
        this.isDarkTheme = isDarkTheme;
        this.extra = onItemClick;
    }

    /**
     * No-searches row. The Context supplies theme colors in bind, and text becomes the displayed
     * message.
     */
    public HubRowItem(Context context, String text, boolean isDarkTheme) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.viewType = 1;
        this.content = context;
        this.extra = text;
        this.isDarkTheme = isDarkTheme;
    }

    /**
     * Recent-search header. bind attaches clearAllCallback to the clear-all button each time the
     * row is bound.
     */
    public HubRowItem(Context context, boolean isDarkTheme, View.OnClickListener clearAllCallback) {
        this.viewType = 2;
        this.content = context;
        this.isDarkTheme = isDarkTheme;
        this.extra = clearAllCallback;
    }

    /**
     * Video tile. For this kind, bind builds its click listener with the bound position.
     */
    public HubRowItem(VideoModel video, boolean isDarkTheme, Function2 onItemClick) {
        Intrinsics.checkNotNullParameter(video, "video");
        this.viewType = 3;
        this.content = video;
        this.isDarkTheme = isDarkTheme;
        this.extra = onItemClick;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (this.viewType) {
            case 0:
                // The layout root must be a ConstraintLayout, or this cast throws before any
                // lookup.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // Holds the id currently being looked up, so the exception below names the first
                // missing view. Example: if helperTextTimeAgo is found but imageIv is not, the id
                // is imageIv when the throw is reached.
                int promoMissingId = R.id.helperTextTimeAgo;
                ScaledTagTextView helperTextTimeAgo = (ScaledTagTextView) ViewFinder.findView(view, R.id.helperTextTimeAgo);
                if (helperTextTimeAgo != null) {
                    promoMissingId = R.id.imageIv;
                    ImageView imageIv = (ImageView) ViewFinder.findView(view, R.id.imageIv);
                    if (imageIv != null) {
                        promoMissingId = R.id.textTv;
                        ScaledExcerptTextView textTv = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.textTv);
                        if (textTv != null) {
                            // The root is passed twice because the binding exposes it both as root
                            // and as rootView, and bind uses both.
                            return new PromoBinding(constraintLayout, constraintLayout, helperTextTimeAgo, imageIv, textTv);
                        }
                    }
                }
                // Any missing child aborts binding creation with that view's resource name rather
                // than failing later in bind.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(promoMissingId)));
            case 1:
                ConstraintLayout headlineRoot = (ConstraintLayout) view;
                ScaledHeadlineTextView textNoSearch = (ScaledHeadlineTextView) ViewFinder.findView(view, R.id.textNoSearch);
                if (textNoSearch != null) {
                    return new ConstraintHeadlineBinding(headlineRoot, headlineRoot, textNoSearch);
                }
                // textNoSearch is the only required child, so its id is named directly.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textNoSearch)));
            case 2:
                int headerMissingId = R.id.buttonClearAll;
                ConstraintLayout buttonClearAll = (ConstraintLayout) ViewFinder.findView(view, R.id.buttonClearAll);
                if (buttonClearAll != null) {
                    ConstraintLayout headerRoot = (ConstraintLayout) view;
                    headerMissingId = R.id.textClearAll;
                    // textClearAll must exist, or creation throws, but it is not stored in the
                    // binding.
                    if (((ScaledExcerptTextView) ViewFinder.findView(view, R.id.textClearAll)) != null) {
                        headerMissingId = R.id.textTitle;
                        ScaledExcerptTextView textTitle = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.textTitle);
                        if (textTitle != null) {
                            // The root fills both root slots, with the clear-all button and the
                            // title in between.
                            return new RecentSearchHeaderBinding(headerRoot, buttonClearAll, headerRoot, textTitle);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(headerMissingId)));
            case 3:
                int tagMissingId = R.id.previewImage;
                ImageView previewImage = (ImageView) ViewFinder.findView(view, R.id.previewImage);
                if (previewImage != null) {
                    tagMissingId = R.id.tvTitle;
                    ScaledTagTextView tvTitle = (ScaledTagTextView) ViewFinder.findView(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout only once both children have been
                        // found.
                        return new TagBinding((ConstraintLayout) view, previewImage, tvTitle);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tagMissingId)));
            case 4:
                ConstraintLayout pollRoot = (ConstraintLayout) view;
                int pollMissingId = R.id.pollLogo;
                // Each of the eight poll views is found in turn, and pollMissingId moves forward
                // before each lookup to name whichever one fails.
                ImageView pollLogo = (ImageView) ViewFinder.findView(view, R.id.pollLogo);
                if (pollLogo != null) {
                    pollMissingId = R.id.pollRankTv;
                    ScaledExcerptTextView pollRankTv = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.pollRankTv);
                    if (pollRankTv != null) {
                        pollMissingId = R.id.pollTeamAliasTV;
                        ScaledTagTextView pollTeamAliasTV = (ScaledTagTextView) ViewFinder.findView(view, R.id.pollTeamAliasTV);
                        if (pollTeamAliasTV != null) {
                            pollMissingId = R.id.pollTeamBestScoreTv;
                            ScaledExcerptTextView pollTeamBestScoreTv = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.pollTeamBestScoreTv);
                            if (pollTeamBestScoreTv != null) {
                                pollMissingId = R.id.pollTeamDirection;
                                ImageView pollTeamDirection = (ImageView) ViewFinder.findView(view, R.id.pollTeamDirection);
                                if (pollTeamDirection != null) {
                                    pollMissingId = R.id.pollTeamPointsTv;
                                    ScaledExcerptTextView pollTeamPointsTv = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.pollTeamPointsTv);
                                    if (pollTeamPointsTv != null) {
                                        pollMissingId = R.id.pollTeamShortNameTv;
                                        ScaledExcerptTextView pollTeamShortNameTv = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.pollTeamShortNameTv);
                                        if (pollTeamShortNameTv != null) {
                                            pollMissingId = R.id.pollTeamTrendTv;
                                            ScaledExcerptTextView pollTeamTrendTv = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.pollTeamTrendTv);
                                            if (pollTeamTrendTv != null) {
                                                SportPollBinding sportPollBinding = new SportPollBinding(pollRoot, pollLogo, pollRankTv, pollTeamAliasTV, pollTeamBestScoreTv, pollTeamDirection, pollTeamPointsTv, pollTeamShortNameTv, pollTeamTrendTv);
                                                // Poll text colors are set once, when the binding is
                                                // created, rather than in bind: white in dark theme,
                                                // black otherwise.
                                                int color = pollRoot.getContext().getColor(this.isDarkTheme ? R.color.white : R.color.black);
                                                pollRankTv.setTextColor(color);
                                                pollTeamShortNameTv.setTextColor(color);
                                                pollTeamBestScoreTv.setTextColor(color);
                                                pollTeamAliasTV.setTextColor(color);
                                                pollTeamTrendTv.setTextColor(color);
                                                pollTeamPointsTv.setTextColor(color);
                                                return sportPollBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(pollMissingId)));
            default:
                // Any other viewType needs a ComposeView root. It is passed as both fields, so in
                // bind the view whose visibility is switched and the one that gets content are the
                // same view.
                ComposeView composeView = (ComposeView) view;
                return new ComposePairBinding(composeView, composeView);
        }
    }

    @Override
    public final void bind(ViewBinding viewBinding, int i) {
        // Used only by the header branch to choose the title color after the theme check.
        int titleColor;
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                // Valid only because initializeViewBinding built a PromoBinding for viewType 0.
                PromoBinding promoBinding = (PromoBinding) viewBinding;
                ScaledTagTextView helperTextTimeAgo = promoBinding.helperTextTimeAgo;
                // Logs a visibility message on every bind of a promo.
                LogHelper.log(LogTree.logger, "FragmentLifecycle", HubRowItem.class, " is visible");
                LogTree.afterLog();
                ArticlePromo articlePromo = (ArticlePromo) this.content;
                List<ArticleImage> media = articlePromo.getMedia();
                ArticleImage articleImage;
                NewsImage image;
                ApImage apImage;
                // Only the first media entry is used. A null at any step (list, first entry,
                // image, ApImage) leaves apImage null, so the image is cleared below.
                if (media != null && (articleImage = CollectionsKt.firstOrNull(media)) != null
                        && (image = articleImage.getImage()) != null) {
                    apImage = image.getApImage();
                } else {
                    apImage = null;
                }
                TextView textTv = promoBinding.textTv;
                String title = articlePromo.getTitle();
                // A null title becomes empty text so a recycled row does not show a previous
                // promo's title.
                if (title == null) {
                    title = "";
                }
                textTv.setText(title);
                Number publishedTime = articlePromo.getPublishedTime();
                if (publishedTime != null) {
                    long longValue = publishedTime.longValue();
                    Context context = promoBinding.rootView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Turns the published time into relative text for this context.
                    String timeAgo = RelativeTimeText.relativeTimeText(longValue, context, false, 6);
                    // The label is hidden when the time is zero or negative or no text is
                    // produced. For example, a publishedTime of 0 gives GONE even if text came
                    // back.
                    if (longValue <= 0 || timeAgo == null) {
                        helperTextTimeAgo.setVisibility(View.GONE);
                    } else {
                        helperTextTimeAgo.setText(timeAgo);
                        helperTextTimeAgo.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no published time at all, the label is hidden as well.
                    helperTextTimeAgo.setVisibility(View.GONE);
                }
                // With no image the ImageView is cleared, so a recycled view does not keep an
                // earlier promo's picture.
                if (apImage != null) {
                    ImageView imageIv = promoBinding.imageIv;
                    ImageLoader.load$default(imageIv, apImage, this.isDarkTheme, 2, null, null, 504);
                } else {
                    promoBinding.imageIv.setImageDrawable(null);
                }
                // The listener gets this item and mode 0 with no extra value. The video and poll
                // branches pass mode 1 with the position and mode 2 with the poll row.
                promoBinding.root.setOnClickListener(new HubRowClickListener(this, null, 0));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(viewBinding, "binding");
                ConstraintHeadlineBinding constraintHeadlineBinding = (ConstraintHeadlineBinding) viewBinding;
                // The Context from the constructor resolves the colors. Both background and text
                // color are set on every bind, so a recycled row takes on the current theme.
                Context context = (Context) this.content;
                View root = constraintHeadlineBinding.rootView;
                TextView scaledHeadlineTextView = constraintHeadlineBinding.title;
                if (this.isDarkTheme) {
                    root.setBackgroundResource(R.color.black);
                    scaledHeadlineTextView.setTextColor(context.getColor(R.color.white));
                } else {
                    root.setBackgroundResource(R.color.white);
                    scaledHeadlineTextView.setTextColor(context.getColor(R.color.black));
                }
                // extra holds the message String given to the no-searches constructor.
                scaledHeadlineTextView.setText((String) this.extra);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                RecentSearchHeaderBinding recentSearchHeaderBinding = (RecentSearchHeaderBinding) viewBinding;
                Context headerContext = (Context) this.content;
                View buttonClearAll = recentSearchHeaderBinding.buttonClearAll;
                View headerRoot = recentSearchHeaderBinding.root;
                TextView textTitle = recentSearchHeaderBinding.textTitle;
                // extra is the clear-all listener from the header constructor, set again on each
                // bind.
                buttonClearAll.setOnClickListener((View.OnClickListener) this.extra);
                if (this.isDarkTheme) {
                    headerRoot.setBackgroundResource(R.color.black);
                    // The ripple foreground is swapped with the theme so press feedback shows on
                    // either background.
                    buttonClearAll.setForeground(headerContext.getDrawable(R.drawable.ripple_dark));
                    titleColor = R.color.white;
                } else {
                    headerRoot.setBackgroundResource(R.color.white);
                    buttonClearAll.setForeground(headerContext.getDrawable(R.drawable.ripple_light));
                    titleColor = R.color.black;
                }
                textTitle.setTextColor(headerContext.getColor(titleColor));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                TagBinding tagBinding = (TagBinding) viewBinding;
                // The listener receives the adapter position i so the Function2 callback can be
                // told which tile was tapped.
                tagBinding.rootView.setOnClickListener(new HubRowClickListener(this, i, 1));
                ImageView previewImage = tagBinding.icon;
                // The outline provider plus setClipToOutline round the thumbnail's corners.
                previewImage.setOutlineProvider(new RoundedOutlineProvider(4));
                previewImage.setClipToOutline(true);
                TextView tvTitle = tagBinding.tagText;
                VideoModel videoModel = (VideoModel) this.content;
                String videoTitle = videoModel.getTitle();
                // A null title is shown as empty text.
                if (videoTitle == null) {
                    videoTitle = "";
                }
                tvTitle.setText(videoTitle);
                NewsImage thumbnailImage = videoModel.getThumbnailImage();
                // The thumbnail loads only when both the image and its ApImage are present.
                if (thumbnailImage != null) {
                    ApImage thumbnail = thumbnailImage.getApImage();
                    if (thumbnail != null) {
                        ImageLoader.load$default(previewImage, thumbnail, this.isDarkTheme, 0, null, null, 500);
                    }
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(viewBinding, "binding");
                SportPollBinding sportPollBinding = (SportPollBinding) viewBinding;
                TextView textView = sportPollBinding.pollTeamTrendTv;
                View constraintLayout = sportPollBinding.root;
                ImageView imageView = sportPollBinding.pollTeamDirection;
                // The poll data comes from the KitchenSinkData payload. When it has no poll row,
                // nothing in the row is updated and no click listener is set.
                PollModuleRow pollModuleRowFragment = ((KitchenSinkData) this.content).getPollModuleRowFragment();
                if (pollModuleRowFragment != null) {
                    constraintLayout.setOnClickListener(new HubRowClickListener(this, pollModuleRowFragment, 2));
                    sportPollBinding.pollRankTv.setText(pollModuleRowFragment.getRank());
                    sportPollBinding.pollTeamShortNameTv.setText(pollModuleRowFragment.getTeamShortName());
                    // The record is wrapped in parentheses: a value X is shown as "(X)".
                    sportPollBinding.pollTeamBestScoreTv.setText("(" + pollModuleRowFragment.getTeamRecord() + ")");
                    sportPollBinding.pollTeamAliasTV.setText(pollModuleRowFragment.getConferenceAlias());
                    NewsImage teamLogo = pollModuleRowFragment.getTeamLogo();
                    // The team logo loads only when the poll row has one.
                    if (teamLogo != null) {
                        ImageView sportsPollLogo = sportPollBinding.pollLogo;
                        ImageLoader.load$default(sportsPollLogo, teamLogo.getApImage(), this.isDarkTheme, 0, null, null, 508);
                    }
                    sportPollBinding.pollTeamPointsTv.setText(pollModuleRowFragment.getPointsTotalFormatted());
                    String trendNumber = pollModuleRowFragment.getTrendNumber();
                    // A missing or empty trend hides the arrow, shows "-" and returns early,
                    // skipping the arrow image and tint below.
                    if (trendNumber == null || trendNumber.length() == 0) {
                        imageView.setVisibility(View.GONE);
                        textView.setText("-");
                        return;
                    }
                    String trendText = pollModuleRowFragment.getTrendNumber();
                    // Minus signs are stripped from the trend number, so "-3" shows as "3" and the
                    // arrow alone shows the direction.
                    textView.setText(trendText != null ? StringUtils.replace(trendText, "-", "", false) : null);
                    imageView.setVisibility(View.VISIBLE);
                    // Counts as up only when the direction text starts with "up". Any other value
                    // gets the down triangle and the down tint.
                    boolean isTrendingUp = StringUtils.startsWith(pollModuleRowFragment.getTrendDirection(), "up", false);
                    imageView.setImageDrawable(constraintLayout.getContext().getDrawable(isTrendingUp ? R.drawable.ic_sport_up_triangle : R.drawable.ic_sport_down_triangle));
                    imageView.setImageTintList(ColorStateList.valueOf(constraintLayout.getContext().getColor(isTrendingUp ? R.color.sportTrendUpGreen : R.color.sportTrendDownGreen)));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                ComposePairBinding composePairBinding = (ComposePairBinding) viewBinding;
                View composeRoot = composePairBinding.root;
                // Authors with blank names are dropped before any UI model is built.
                Iterable authorsSource = (ArrayList) this.content;
                ArrayList namedAuthors = new ArrayList<>();
                for (Object it : authorsSource) {
                    if (!StringsKt.isBlank(((ArticleAuthor) it).getName())) {
                        namedAuthors.add(it);
                    }
                }
                // Pre-sized to the filtered count, defaulting to 10 when the size is unknown.
                ArrayList authors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(namedAuthors, 10));
                for (ArticleAuthor author : (ArrayList<ArticleAuthor>) namedAuthors) {
                    // The displayed name is the trimmed name.
                    String trim = StringsKt.trim(author.getName()).toString();
                    String graphqlPath = author.getGraphqlPath();
                    String url;
                    boolean hasProfile;
                    // hasProfile is true only when both graphqlPath and url are non-empty.
                    if (graphqlPath != null && graphqlPath.length() != 0 && (url = author.getUrl()) != null
                            && url.length() != 0) {
                        hasProfile = true;
                    } else {
                        hasProfile = false;
                    }
                    List<NewsImage> images = author.getImage();
                    NewsImage newsImage;
                    ApImage authorImage;
                    // Only the first image is considered, and only if its ApImage reports it is
                    // available; otherwise the author has no image.
                    if (images == null || (newsImage = CollectionsKt.firstOrNull(images)) == null
                            || (authorImage = newsImage.getApImage()) == null || !authorImage.isImageAvailable()) {
                        authorImage = null;
                    }
                    String biography = author.getBiography();
                    // The biography is trimmed when present and stays null when absent.
                    String trimmedBiography = biography != null ? StringsKt.trim(biography).toString() : null;
                    Iterable<ArticleAuthorSocial> authorSocial = (Iterable) author.getSocial();
                    ArrayList socialLinks = new ArrayList<>();
                    for (ArticleAuthorSocial articleAuthorSocial : authorSocial) {
                        AuthorSocialLinkUiModel authorSocialLinkUiModel = null;
                        // Links with a blank href produce no model and are left out.
                        if (!StringsKt.isBlank(articleAuthorSocial.getHref())) {
                            SocialLinksPlatform platform = SocialLinksPlatformKt.toSocialLinksPlatform(articleAuthorSocial.getSocialService());
                            int socialIcon;
                            // Maps each known platform to its icon. The UNKNOWN case skips the
                            // link through continue.
                            switch (platform) {
                                case TWITTER:
                                    socialIcon = R.drawable.ic_x;
                                    break;
                                case INSTAGRAM:
                                    socialIcon = R.drawable.ic_instagram;
                                    break;
                                case FACEBOOK:
                                    socialIcon = R.drawable.ic_facebook;
                                    break;
                                case LINKEDIN:
                                    socialIcon = R.drawable.ic_author_social_linkedin;
                                    break;
                                case MAILTO:
                                    socialIcon = R.drawable.ic_email;
                                    break;
                                case UNKNOWN:
                                    // links to unknown platforms are skipped
                                    continue;
                                default:
                                    // Guards against a platform value that has no case above.
                                    throw new NoWhenBranchMatchedException();
                            }
                            authorSocialLinkUiModel = new AuthorSocialLinkUiModel(socialIcon, articleAuthorSocial.getHref(), articleAuthorSocial.getSocialService());
                        }
                        if (authorSocialLinkUiModel != null) {
                            socialLinks.add(authorSocialLinkUiModel);
                        }
                    }
                    // Each author's kept links become an ImmutableList for the UI model.
                    ImmutableList socialLinkList = CollectionUtils.toItemList(socialLinks);
                    AuthorUiModel authorUiModel = new AuthorUiModel(trim, hasProfile, authorImage, trimmedBiography, socialLinkList);
                    // Each UI model is paired with its source ArticleAuthor. HubRowComposable
                    // receives these pairs as well as the plain UI models.
                    authors.add(new Pair(authorUiModel, author));
                }
                // If no author survived the filter, the Compose view is hidden and no content is
                // set.
                if (authors.isEmpty()) {
                    composeRoot.setVisibility(View.GONE);
                    return;
                }
                // Made visible again because a recycled view may have been hidden by an earlier
                // empty bind.
                composeRoot.setVisibility(View.VISIBLE);
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authors, 10));
                // Extracts just the UI models, in the same order as the pairs.
                for (Pair pair : (ArrayList<Pair>) authors) {
                    arrayList.add((AuthorUiModel) pair.getFirst());
                }
                ImmutableList unmodifiableList = CollectionUtils.toItemList(arrayList);
                ComposeView composeView = composePairBinding.secondaryComposeView;
                HubRowComposable authorsComposable = new HubRowComposable(this, unmodifiableList, authors);
                // Wraps HubRowComposable in a composable lambda and sets it as the view's content
                // on each bind.
                composeView.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1099584807, true, authorsComposable));
                return;
        }
    }
}
