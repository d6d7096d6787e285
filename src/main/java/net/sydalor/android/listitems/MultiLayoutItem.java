/*
 * Renders one list row for a BindingAdapter, either an article block with thumbnail, headline,
 * relative time and divider, or a sponsored Ad Manager banner with a sponsor line and a "what is
 * this" control. The row kind is fixed by viewType at construction, and getLayout,
 * initializeViewBinding and bind all branch on viewType == 0 versus any other value, so the three
 * must stay in step. For the ad row, expanded and listener carry state across binds: the first
 * bind creates, targets and loads an AdManagerAdView and keeps it in listener. Later binds move
 * that same view into whatever container the recycled row provides. darkTheme picks black or white
 * backgrounds and text colors in both kinds.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.ads.AdData;
import com.torvalix.app.core.common.model.ads.SponsoredAdModel;
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.welredor.android.Welredor;
import com.welredor.android.ads.AdManagerAdRequestUtils;

import java.util.Locale;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.ads.AdEventListener;
import com.google.android.gms.ads.AdSize;
import net.sydalor.android.timeago.RelativeTimeText;
import com.xwray.groupie.GroupieAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder;
import net.sydalor.android.article4.EmbedOrTopicItem;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ArticleListener;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.dispatch5.SwitchLambda;
import net.sydalor.android.filters.ArticleFilter;
import net.sydalor.android.images.ImageLoader;
import net.sydalor.android.init.InitError;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.sections.LocalNewsCallback;
import net.sydalor.android.targeting.AdTargetingHelper;
import kotlin.text.CharsKt;
import net.sydalor.android.welredor.WelredorHolder;
import net.sydalor.android.viewbinding.ItemArticleBlockBinding;
import net.sydalor.android.viewbinding.ItemSectionListBinding;
import net.sydalor.android.viewbinding.ItemSponsorAdBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class MultiLayoutItem extends BindingAdapter {
    // 0 = article block, 1 = section list, 2 = sponsored ad
    public final int viewType;
    /**
     * Used for color and drawable lookups, relative-time text and as the context of the created
     * AdManagerAdView.
     */
    public final Context context;
    /**
     * Typed as Parcelable, but both constructors take KitchenSinkData and every bind branch casts
     * it back to that type.
     */
    public final Parcelable data;
    /**
     * Chooses black or white backgrounds and text, and is passed to the image loader.
     */
    public final boolean darkTheme;
    /**
     * Holds a LocalNewsCallback or ArticleListener from the constructor, and for the ad row is
     * overwritten with the AdManagerAdView created on first bind.
     */
    public Object listener;
    /**
     * Has two meanings. In the article row it shows or hides the divider. In the ad row it starts
     * false and becomes true at the first bind, which is how later binds know not to create
     * another ad view.
     */
    public boolean expanded;

    /**
     * Only ctx is null-checked here, yet bind calls data.getSponsored() without a guard, so
     * callers must pass non-null data.
     */
    public MultiLayoutItem(Context ctx, KitchenSinkData data, boolean darkTheme) {
        // Any non-zero value sends every method to the sponsored-ad branch, because each one tests
        // only viewType == 0.
        this.viewType = 2;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.context = ctx;
        this.data = data;
        this.darkTheme = darkTheme;
    }


    /**
     * All three references are null-checked, and isExpanded is what decides divider visibility in
     * bind.
     */
    public MultiLayoutItem(Context ctx, boolean darkTheme, boolean isExpanded, KitchenSinkData data, ArticleListener callback) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "listener");
        this.context = ctx;
        this.darkTheme = darkTheme;
        this.expanded = isExpanded;
        this.data = data;
        this.listener = callback;
    }

    /**
     * viewBinding must be the type that initializeViewBinding returned for the same viewType; any
     * other binding type fails on the cast.
     */
    @Override
    public void bind(ViewBinding viewBinding, int position) {
        if (viewType == 0) {
            ItemArticleBlockBinding binding = (ItemArticleBlockBinding) viewBinding;
            Intrinsics.checkNotNullParameter(binding, "viewBinding");

            KitchenSinkData  data = (KitchenSinkData) this.data;
            ShapeableImageView imageViewThumbnail = binding.imageThumbnail;
            TextView headlineTextView = binding.textHeadline;
            ConstraintLayout root = binding.rootLayout;
            ScaledTagTextView textTimeAgo = binding.textTimeAgo;
            View divider = binding.divider;

            if (this.darkTheme) {
                divider.setBackgroundResource(R.color.dividerDark);
                // The color returned by applyBackground becomes the headline color, so that call
                // supplies both the root styling and the text color.
                headlineTextView.setTextColor(OutlinedCalls.applyBackground(root, R.color.black, this.context, R.drawable.ripple_dark, R.color.white));
                textTimeAgo.setTextColor(this.context.getColor(R.color.white));
            } else {
                // Only the light theme sets the root background and foreground ripple here; the
                // dark theme gets them through applyBackground.
                root.setBackgroundResource(R.color.white);
                divider.setBackgroundResource(R.color.dividerLight);
                root.setForeground(this.context.getDrawable(R.drawable.ripple_light));
                headlineTextView.setTextColor(this.context.getColor(R.color.black));
                textTimeAgo.setTextColor(this.context.getColor(R.color.black));
            }

            headlineTextView.setText(data.getTitle());

            // The label is computed even for a non-positive time, but it is shown only when the
            // time is positive and the text is non-null. Otherwise the view is set to GONE so a
            // recycled row cannot show the previous item's time.
            String time = RelativeTimeText.relativeTimeText(data.getPublishedTime(), this.context, false, 6);
            if (data.getPublishedTime() > 0L && time != null) {
                textTimeAgo.setText(time);
                textTimeAgo.setVisibility(View.VISIBLE);
            } else {
                textTimeAgo.setVisibility(View.GONE);
            }

            // The thumbnail is visible only when an image exists and reports it is available. Both
            // the null case and the unavailable case set it to GONE.
            ApImage av = data.getApImage();
            if (av != null) {
                if (av.isImageAvailable()) {
                    imageViewThumbnail.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(imageViewThumbnail, av, this.darkTheme, 0, null, null, 500);
                } else {
                    imageViewThumbnail.setVisibility(View.GONE);
                }
            } else {
                imageViewThumbnail.setVisibility(View.GONE);
            }


            // Setting the listener on every bind replaces the handler left on a recycled root by
            // the item bound before.
            root.setOnClickListener(new com.lansano.otpublishers.headless.UI.TVUI.fragments.g(this, 29));

            // Visibility is set on both paths because recycled views keep whatever state the last
            // bind left.
            if (this.expanded) {
                ViewFinder.show(divider);
            } else {
                ViewFinder.hide(divider);
            }
        }
        else {
            ItemSponsorAdBinding binding = (ItemSponsorAdBinding) viewBinding;
            Intrinsics.checkNotNullParameter(binding, "viewBinding");

            KitchenSinkData data = (KitchenSinkData) this.data;

            View root = binding.rootLayout;
            ScaledExcerptTextView textSponsoredBy = binding.textSponsoredBy;

            if (this.darkTheme) {
                root.setBackgroundResource(R.color.black);
                textSponsoredBy.setTextColor(this.context.getColor(R.color.white));
            } else {
                root.setBackgroundResource(R.color.white);
                textSponsoredBy.setTextColor(this.context.getColor(R.color.black));
            }

            ViewGroup adContainer = binding.adConstraintLayout;
            // Walking backwards keeps removeViewAt from shifting children not yet visited. With
            // children [label, ad, ad], c=2 and c=1 are removed and c=0 is kept. This clears ad
            // views a previous item left in a recycled container.
            for (int c = adContainer.getChildCount() - 1; c >= 0; c--) {
                if (adContainer.getChildAt(c) instanceof AdManagerAdView) {
                    adContainer.removeViewAt(c);
                }
            }
            // The ad view is created and loaded only on the first bind.
            if (!this.expanded) {
                // The flag is set before the sponsored list is checked. If the list is null or
                // empty, no ad view is ever made, and later binds fall to the else-if, where
                // listener is still null, so nothing is attached.
                this.expanded = true;
                ImmutableList adList = data.getSponsored();
                if (adList != null) {
                    SponsoredAdModel ad = (SponsoredAdModel) CollectionsKt.firstOrNull(adList);
                    if (ad != null) {
                        AdManagerAdView adManagerAdView = new AdManagerAdView(this.context);

                        ImmutableList adData = ad.getAd();
                        // Each null link in the chain from ad list to first AdData to GoogleDfPAd
                        // to id ends in null, which is then turned into "".
                        AdData firstData = (adData != null) ? (AdData) CollectionsKt.firstOrNull(adData) : null;
                        GoogleDfPAdModel googleDfPAd = (firstData != null) ? firstData.getGoogleDfPAd() : null;
                        String adId = (googleDfPAd != null) ? googleDfPAd.getAdId() : null;
                        if (adId == null) adId = "";
                        // An empty id, whether missing or blank, falls back to the fixed unit id
                        // below.
                        if (adId.equals("")) {
                            adManagerAdView.setAdUnitId("ca-app-pub-3940256099942544");
                        } else {
                            adManagerAdView.setAdUnitId(adId);
                        }
                        LogTree.DEFAULT.tag("SponsorGoogleAdItem");
                        "AdUnitID: ".concat(adId);
                        LogTree.log();
                        // One fixed 150 by 50 size is requested for every sponsored row.
                        adManagerAdView.setAdSizes(new AdSize(150, 50));
                        adManagerAdView.setAdListener(AdEventListener.instance);
                        // Keeping the view here lets the else-if branch below reattach the already
                        // loaded ad on later binds instead of issuing another request.
                        this.listener = adManagerAdView;

                        // The view is attached to the container before loadAd is called on it.
                        binding.adConstraintLayout.addView(adManagerAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        // The same chain is walked again, this time to reach the GoogleDfPAd model
                        // for targeting.
                        ImmutableList adList2 = ad.getAd();
                        AdData firstData2 = (adList2 != null) ? (AdData) CollectionsKt.firstOrNull(adList2) : null;
                        GoogleDfPAdModel adUnit = (firstData2 != null) ? firstData2.getGoogleDfPAd() : null;

                        // Targeting is layered in order: Welredor targeting on the base builder,
                        // then the helper's defaults, then the page values below.
                        Builder baseBuilder = new Builder();
                        Welredor welredor = WelredorHolder.welredor;
                        Builder requestBuilder = AdManagerAdRequestUtils.addWelredorTargeting(baseBuilder, welredor);
                        AdTargetingHelper.applyDefaults(requestBuilder);
                        // The targeting key and value are read but not used.
                        if (adUnit != null) {
                            adUnit.getGamTargetingKey();
                        }
                        if (adUnit != null) {
                            adUnit.getGamTargetingValue();
                        }

                        PageData pageData = InitError.getPageData();
                        // "".equals skips only values equal to the empty string; a null value is
                        // not equal to "" and so is not skipped.
                        if (!"".equals(pageData.getId())) {
                            requestBuilder.addCustomTargeting("post_id", pageData.getId());
                        }
                        if (!"".equals(pageData.getEnvironment())) {
                            requestBuilder.addCustomTargeting("environment", pageData.getEnvironment());
                        }
                        if (!"".equals(pageData.getPageTypeName())) {
                            requestBuilder.addCustomTargeting("page_type", pageData.getPageTypeName());
                        }
                        if (!"".equals(pageData.getCategory())) {
                            requestBuilder.addCustomTargeting("category", pageData.getCategory());
                        }
                        // Tags go in twice: once as one list-valued "tags" entry and once as a
                        // separate keyword each. An empty list adds neither.
                        if (!pageData.getTargetingTags().isEmpty()) {
                            requestBuilder.addCustomTargeting("tags", pageData.getTargetingTags());
                        }
                        for (Object tag : pageData.getTargetingTags()) {
                            requestBuilder.addKeyword((String) tag);
                        }
                        // A fixed app-version value is attached to every request.
                        requestBuilder.addCustomTargeting("appversion", "6.32.1 PROD");
                        // Building the request from the layered builder starts the load, and load
                        // events reach AdEventListener.instance, which was set above.
                        adManagerAdView.loadAd(new AdManagerAdRequest(requestBuilder));
                    }
                }
            } else if (this.listener instanceof AdManagerAdView) {
                AdManagerAdView existingAdView = (AdManagerAdView) this.listener;
                // A View can have only one parent, and addView throws IllegalStateException if it
                // still has one. So the old row's container must release it first.
                if (existingAdView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) existingAdView.getParent()).removeView(existingAdView);
                }
                adContainer.addView(existingAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // The sponsor text and click handler are refreshed on every bind, including the first.
            ImmutableList sponsored = data.getSponsored();
            if (sponsored != null) {
                SponsoredAdModel model = (SponsoredAdModel) CollectionsKt.firstOrNull(sponsored);
                if (model != null) {
                    String description = model.getDescription();
                    // A null description is shown as empty text rather than being skipped.
                    if (description == null) description = "";
                    textSponsoredBy.setText(description);
                    String desc = model.getDescription();
                    if (desc == null) desc = "";

                    boolean hasContent = false;
                    for (int i = 0; i < desc.length(); i++) {
                        char charAt = desc.charAt(i);
                        if (!CharsKt.isWhitespace(charAt) && Character.getType(charAt) != Character.FORMAT) {
                            hasContent = true;
                            break;
                        }
                    }
                    textSponsoredBy.setVisibility(hasContent ? View.VISIBLE : View.GONE);

                    // This handler is given the sponsored model and this item, and is set only
                    // when a first sponsored model exists.
                    binding.tvWhatIsThis.setOnClickListener(new com.lansano.otpublishers.headless.Internal.syncnotif.SyncNotifActionClickListener(16, model, this));
                }
            }
        }
    }

    /**
     * Required children are looked up in order, and i always holds the id being searched. If a
     * lookup fails, the exception names the first missing view. For example, with the divider
     * present and the thumbnail absent, i is R.id.imageThumbnail when control reaches the throw.
     */
    @Override
    public ViewBinding initializeViewBinding(View view) {
        if (viewType == 0) {
            Intrinsics.checkNotNullParameter(view, "view");

            int i = R.id.divider;
            View divider = ViewFinder.findChildViewById(view, R.id.divider);
            if (divider != null) {
                i = R.id.imageThumbnail;
                ShapeableImageView imageThumbnail = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.imageThumbnail);
                if (imageThumbnail != null) {
                    // The root is cast without a lookup, so the inflated layout's top view must be
                    // a ConstraintLayout. It is passed twice, as the binding root and as
                    // rootLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    i = R.id.textHeadline;
                    ScaledExcerptTextView textHeadline = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.textHeadline);
                    if (textHeadline != null) {
                        i = R.id.textTimeAgo;
                        ScaledTagTextView textTimeAgo = (ScaledTagTextView) ViewFinder.findChildViewById(view, R.id.textTimeAgo);
                        if (textTimeAgo != null) {
                            return new ItemArticleBlockBinding(root, divider, imageThumbnail, root, textHeadline, textTimeAgo);
                        }
                    }
                }
            }
            String name = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        else {
            Intrinsics.checkNotNullParameter(view, "view");

            int i = R.id.adConstraintLayout;
            ConstraintLayout adConstraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.adConstraintLayout);
            if (adConstraintLayout != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                i = R.id.sponsorText;
                // sponsorText is only checked for presence and is not kept in the binding.
                if (((LinearLayout) ViewFinder.findChildViewById(view, R.id.sponsorText)) != null) {
                    i = R.id.textSponsoredBy;
                    ScaledExcerptTextView textSponsoredBy = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.textSponsoredBy);
                    if (textSponsoredBy != null) {
                        i = R.id.tvWhatIsThis;
                        ScaledExcerptTextView tvWhatIsThis = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.tvWhatIsThis);
                        if (tvWhatIsThis != null) {
                            return new ItemSponsorAdBinding(root, adConstraintLayout, root, textSponsoredBy, tvWhatIsThis);
                        }
                    }
                }
            }
            String name = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    @Override
    public int getLayout() {
        // Zero gives the article layout and any other value gives the sponsor ad layout, which
        // matches the branches in initializeViewBinding and bind.
        if(viewType == 0) return R.layout.article_block_item;
        else return R.layout.sponsor_google_ad_item;
    }
}
