/*
 * Renders one live blog promo row in a Groupie list. initializeViewBinding turns the inflated
 * live_blog_main_promo_item layout into a LiveBlogPromoBinding. bind then colors, fills and shows
 * or hides each view from the constructor flags and the KitchenSinkData. The attach and detach
 * hooks start and release module tracking. All state is fixed at construction, so rebinding the
 * same item gives the same result; the theme colors and the visibility of the image and the time
 * label are set in both directions, so a reused view keeps none of these from an earlier row.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import java.util.Locale;

import mnn.Android.R;

import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.analytics.AnalyticsTracker;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ArticleListener;
import net.sydalor.android.callbacks.LiveEyebrow;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.viewbinding.LiveBlogPromoBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.wrapper.TargetWrapper;

public final class LiveBlogPromoItem extends BindingAdapter {
    /**
     * gtmModule and listener are read only by the attach and detach hooks; either may be null, and
     * detaching then releases nothing.
     */
    public final GtmModule gtmModule;
    public final AnalyticsTracker listener;
    public final ArticleListener tracker;
    public final Context context;
    public final KitchenSinkData data;
    /**
     * Never null, since the constructor checks it; the empty string selects the default LIVE
     * UPDATES label.
     */
    public final String subTitle;
    public final boolean hideDescription;
    public final boolean isDark;
    /**
     * Takes precedence over the data's own hide-date setting when bind chooses what the time label
     * shows.
     */
    public final boolean hideDate;
    public final boolean isLive;
    public final boolean isBreaking;
    /**
     * Goes only to the eyebrow; the time label reads the published time from data instead.
     */
    public final long publishedTime;
    public final boolean showImage;

    @Override
    public final int getLayout() {
        return R.layout.live_blog_main_promo_item;
    }

    @Override
    public final ViewBinding initializeViewBinding(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Views are looked up in a fixed order, and id always holds the one being sought, so the
        // exception names the first missing view; for example, if imageMain is absent, the message
        // names imageMain, not textContainer.
        int id = R.id.divider;
        final View viewInChildren = ViewFinder.findViewInChildren(view, R.id.divider);
        if (viewInChildren != null) {
            id = R.id.helperTextTimeAgo;
            final ScaledTagTextView scaledTagTextView = (ScaledTagTextView) ViewFinder.findViewInChildren(view, R.id.helperTextTimeAgo);
            if (scaledTagTextView != null) {
                id = R.id.imageMain;
                final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findViewInChildren(view, R.id.imageMain);
                if (appCompatImageView != null) {
                    // The root itself must be a ConstraintLayout; it is passed both as rootView
                    // and as container.
                    final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                    id = R.id.textContainer;
                    // textContainer only has to exist; it is not kept in the binding.
                    if (((LinearLayout) ViewFinder.findViewInChildren(view, R.id.textContainer)) != null) {
                        id = R.id.textHeadline;
                        final ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.textHeadline);
                        if (scaledExcerptTextView != null) {
                            id = R.id.textReadMore;
                            final ScaledTagTextView scaledTagTextView2 = (ScaledTagTextView) ViewFinder.findViewInChildren(view, R.id.textReadMore);
                            if (scaledTagTextView2 != null) {
                                id = R.id.tvDescription;
                                final ScaledExcerptTextView scaledExcerptTextView2 = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.tvDescription);
                                if (scaledExcerptTextView2 != null) {
                                    return new LiveBlogPromoBinding(constraintLayout, viewInChildren, scaledTagTextView, appCompatImageView, constraintLayout, scaledExcerptTextView, scaledTagTextView2, scaledExcerptTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a view found with the wrong class would fail
        // its cast with ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void bind(final ViewBinding viewBinding, final int n) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The binding must be the LiveBlogPromoBinding from initializeViewBinding; any other
        // ViewBinding fails this cast.
        final LiveBlogPromoBinding liveBlogPromoBinding = (LiveBlogPromoBinding)viewBinding;
        final View divider = liveBlogPromoBinding.divider;
        final AppCompatImageView imageMain = liveBlogPromoBinding.imageMain;
        final ScaledExcerptTextView headline = liveBlogPromoBinding.textHeadline;
        final ConstraintLayout root = liveBlogPromoBinding.rootView;
        final ScaledTagTextView readMore = liveBlogPromoBinding.textReadMore;
        final ScaledExcerptTextView description = liveBlogPromoBinding.tvDescription;
        final ConstraintLayout container = liveBlogPromoBinding.container;
        final ScaledTagTextView timeAgo = liveBlogPromoBinding.helperTextTimeAgo;
        // Logs that this item is visible under the FragmentLifecycle tag and flushes the log on
        // every bind, so scrolling back to the row logs again.
        StringUtils.logWithTag(LogTree.logger, "FragmentLifecycle", this.getClass(), " is visible");
        LogTree.flush();
        final Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Large and extra-large screens show the whole image
        if ((context.getResources().getConfiguration().screenLayout & 0xF) >= 3) {
            // There is no else branch, so smaller screens keep whatever scale type the layout
            // declares.
            imageMain.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Both branches set the same five views, so a row recycled from the other theme is fully
        // recolored. The headline color is the value OutlinedCalls.applyBackground returns; it is
        // given the container, a background color, a ripple drawable and a text color.
        if (this.isDark) {
            headline.setTextColor(OutlinedCalls.applyBackground(container, R.color.black, context, R.drawable.ripple_dark, R.color.white));
            description.setTextColor(context.getColor(R.color.white));
            timeAgo.setTextColor(context.getColor(R.color.white));
            readMore.setTextColor(context.getColor(R.color.white));
            divider.setBackgroundResource(R.color.dividerDark);
        }
        else {
            headline.setTextColor(OutlinedCalls.applyBackground(container, R.color.white, context, R.drawable.ripple_light, R.color.black));
            description.setTextColor(context.getColor(R.color.black));
            timeAgo.setTextColor(context.getColor(R.color.black));
            readMore.setTextColor(context.getColor(R.color.black));
            divider.setBackgroundResource(R.color.dividerLight);
        }
        // The image shows only when showImage is set and the
        // data carries an available image.
        if (!this.showImage) {
            imageMain.setVisibility(View.GONE);
        }
        else {
            final KitchenSinkData data = this.data;
            // The null check runs before isImageAvailable, so data without an image hides the view
            // rather than throwing.
            if (data.getApImage() != null && data.getApImage().isImageAvailable()) {
                imageMain.setVisibility(View.VISIBLE);
                final ApImage apImage = data.getApImage();
                if (apImage != null) {
                    ImageLoader.prepare(imageMain, apImage);
                    ImageLoader.load(imageMain, apImage, this.isDark, 0, null, null, 500);
                }
            }
            else {
                imageMain.setVisibility(View.GONE);
            }
        }
        // The title is set on every bind whatever the flags say.
        headline.setText((CharSequence)this.data.getTitle());
        // hideDescription overrides any description text; otherwise PageTypes.setTextOrHide
        // decides from the data's description.
        if (!this.hideDescription) {
            PageTypes.setTextOrHide(description, this.data.getDescription());
        }
        else {
            ViewFinder.hideView(description);
        }
        // The time label follows a cascade. The item's hideDate hides it outright. Otherwise, when
        // data does not hide its date, the relative published time may show. When data does hide
        // its date, reading time may show instead.
        if (this.hideDate) {
            ViewFinder.hideView(timeAgo);
        }
        else if (!this.data.getHideDate()) {
            // The relative text is built before the never check, so it is computed even when it
            // ends up discarded.
            final String formatRelativeTime = RelativeTimeText.relativeTimeText(this.data.getPublishedTime(), context, this.data.getPageDisplayDateEnum().isDefault(), 4);
            if (!this.data.getPageDisplayDateEnum().isNever()) {
                final long publishedTime = this.data.getPublishedTime();
                // Both a positive published time and a non-null text are required. For example, a
                // publishedTime of 0 hides the label even with hideDate false on both the item and
                // the data.
                if (publishedTime > 0L && formatRelativeTime != null) {
                    timeAgo.setText((CharSequence)formatRelativeTime);
                    ViewFinder.showView(timeAgo);
                }
                else {
                    ViewFinder.hideView(timeAgo);
                }
            }
            else {
                ViewFinder.hideView(timeAgo);
            }
        }
        else if (this.data.getDisplayReadingTime()) {
            // Reached only when data hides its date and asks for reading time; getReadingTime must
            // not be null, because its length is read directly, and an empty string hides the
            // label.
            if (this.data.getReadingTime().length() == 0) {
                ViewFinder.hideView(timeAgo);
            }
            else {
                // Reading time goes through appendMinRead rather than being set as plain text.
                timeAgo.setText(RelativeTimeText.appendMinRead(context, this.data.getReadingTime()));
                ViewFinder.showView(timeAgo);
            }
        }
        else {
            // Reached when data hides its date and does not ask for reading time, so nothing
            // time-related is shown.
            ViewFinder.hideView(timeAgo);
        }
        // The eyebrow views are not part of LiveBlogPromoBinding, so they are found by id on the
        // root on each bind; any of them may be absent from the layout.
        final View viewById = root.findViewById(R.id.eyebrowContainer);
        final View viewById2 = root.findViewById(R.id.liveContainer);
        final TextView liveMinutesAgo = (TextView) root.findViewById(R.id.textLiveMinutesAgo);
        final TextView breaking = (TextView) root.findViewById(R.id.textBreaking);

        // The eyebrow is bound only when both eyebrowContainer and textLiveMinutesAgo exist. In
        // that case liveContainer and textBreaking must also exist, or the checkNotNull calls
        // throw a NullPointerException.
        if (viewById != null && liveMinutesAgo != null) {
            Intrinsics.checkNotNull((Object) viewById2);
            final boolean hideDate = this.data.getHideDate();
            Intrinsics.checkNotNull((Object) breaking);
            final boolean isDark2 = this.isDark;
            final long publishedTime2 = this.publishedTime;
            final boolean hideDate2 = this.hideDate;
            final boolean isLive = this.isLive;
            final Context context5 = this.context;

            // The eyebrow gets this item's publishedTime and hideDate, and the data's own hideDate
            // as the last argument.
            LiveEyebrow.bindEyebrow(context5, isDark2, viewById, breaking, viewById2, liveMinutesAgo, hideDate2, isLive, this.isBreaking, publishedTime2, hideDate);
        }
        // subTitle is never null, so only the empty string needs a special case. For example,
        // "election night" shows as "ELECTION NIGHT" and "" shows LIVE UPDATES; upper-casing uses
        // the device's default locale, so letters like i can map differently by locale.
        if (!Intrinsics.areEqual(this.subTitle, "")) {
            final String upperCase = this.subTitle.toUpperCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            readMore.setText((CharSequence)upperCase);
        }
        else {
            readMore.setText((CharSequence)"LIVE UPDATES");
        }
        // A new listener replaces the previous one on the container on every bind; it is a
        // ClickAction holding this item and the int 2.
        container.setOnClickListener((View.OnClickListener)new ClickAction(this, 2));
    }

    @Override
    public final void onViewAttachedToWindow(final GroupieViewHolder viewHolder) {
        // The cast comes before the null check, so a holder of another type fails with
        // ClassCastException.
        final BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        super.onViewAttachedToWindow(bindingViewHolder);

        // Starts module tracking for this row's item view; gtmModule and listener are passed as
        // they are, null included.
        ActivityHelper.trackModule(bindingViewHolder.itemView, this.gtmModule, this.listener);
    }

    @Override
    public final void onViewDetachedFromWindow(final GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow(viewHolder);
        final GtmModule gtmModule = this.gtmModule;
        // Release happens only when both gtmModule and listener are set. listener must then be a
        // TargetWrapper, or the cast throws ClassCastException; the module is identified by its
        // GtmModule id.
        if (gtmModule != null) {
            final AnalyticsTracker listener = this.listener;
            if (listener != null) {
                ((TargetWrapper) listener).releaseGtmModule(gtmModule.getGtmModuleId());

            }
        }
    }

    public LiveBlogPromoItem(final Context context, final KitchenSinkData data, final String subTitle, final boolean hideDescription, final boolean isDark, final boolean hideDate, final boolean isLive, final boolean isBreaking, final long publishedTime, final PageDisplayDate pageDisplayDate,  final ArticleListener tracker, final boolean showImage, final AnalyticsTracker liveBlogLandingActivity, final GtmModule gtmModule) {
        super();
        // data is not checked here, yet bind dereferences it throughout, so a null data fails only
        // when the row is first bound.
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter((Object) subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
        this.context = context;
        this.data = data;
        this.subTitle = subTitle;
        this.hideDescription = hideDescription;
        this.isDark = isDark;
        this.hideDate = hideDate;
        this.isLive = isLive;
        this.isBreaking = isBreaking;
        this.publishedTime = publishedTime;
        this.tracker = tracker;
        this.showImage = showImage;
        // The AnalyticsTracker argument becomes the listener field that the attach and detach
        // hooks use for module tracking.
        this.listener = liveBlogLandingActivity;
        this.gtmModule = gtmModule;
    }
}
