/*
 * Renders one article row in a Groupie list: headline, a time or reading-time line, an optional
 * live/breaking eyebrow block, a thumbnail and an upper-cased eyebrow label, in dark or light
 * colors. The framework first calls initializeViewBinding to wrap the inflated getLayout view in
 * an ArticleItemBinding. bind then fills that binding from the KitchenSinkData captured at
 * construction. The only state that changes after construction is eyebrowText, which bind fills
 * in. For the item built with position 0, attaching and detaching the view start and release GTM
 * module view tracking.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Locale;

import mnn.Android.R;

import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.callbacks.ArticleListener;
import net.sydalor.android.callbacks.LiveEyebrow;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.strings.StringUtils;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.viewbinding.ArticleItemBinding;
import net.sydalor.android.views.ViewFinder;

public final class KitchenSinkArticleItem extends BindingAdapter {
    public final Context context;
    public final KitchenSinkData articleModel;
    public final boolean darkTheme;
    /**
     * Row index given at construction, not the position passed to bind; only the value 0 turns on
     * module view tracking when the view is attached and released when it is detached.
     */
    public final int position;
    public final AnalyticsTracker analyticsTracker;
    public final GtmModule gtmModule;
    public final ArticleListener listener;
    /**
     * When true, the time line and the eyebrow label are both hidden, whatever the article's own
     * flags say.
     */
    public final boolean hideDate;
    public final boolean isLive;
    public final boolean isFirstItem;
    /**
     * Starts empty and is read from the model on bind; a model eyebrow of "" keeps it empty, so
     * each bind reads the model again.
     */
    public String eyebrowText;

    public KitchenSinkArticleItem(
        final Context ctx,
        final KitchenSinkData articleModel,
        final boolean darkTheme,
        final int position,
        final AnalyticsTracker analyticsTracker,
        final GtmModule gtmModule,
        final ArticleListener listener,
        final boolean hideDate,
        final boolean isLive,
        final boolean isFirstItem
    ) {
        // Only ctx is checked here, but bind reads articleModel with no null check, so it must be
        // non-null by then.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.context = ctx;
        this.articleModel = articleModel;
        this.darkTheme = darkTheme;
        this.position = position;
        this.analyticsTracker = analyticsTracker;
        this.gtmModule = gtmModule;
        this.listener = listener;
        this.hideDate = hideDate;
        this.isLive = isLive;
        this.isFirstItem = isFirstItem;
        this.eyebrowText = "";
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The cast holds because initializeViewBinding is the only place that builds this item's
        // binding, and it always returns an ArticleItemBinding.
        ArticleItemBinding articleItemBinding = (ArticleItemBinding) viewBinding;
        TextView textHeadline = articleItemBinding.textHeadline;
        TextView helperTextTimeAgo = articleItemBinding.helperTextTimeAgo;
        ShapeableImageView imageThumbnail = articleItemBinding.imageThumbnail;
        ScaledTagTextView textEyebrow = articleItemBinding.textEyebrow;
        View constraintLayout = articleItemBinding.rootView;
        ConstraintLayout itemRoot = articleItemBinding.itemRoot;
        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", KitchenSinkArticleItem.class, " is visible");
        LogTree.log();
        if (Intrinsics.areEqual(this.eyebrowText, "")) {
            this.eyebrowText = this.articleModel.getEyebrow();
        }
        KitchenSinkData article = this.articleModel;
        boolean darkTheme = this.darkTheme;
        Context context = this.context;
        // Both branches set the headline and time text colors, so a recycled view never keeps
        // colors from a row drawn in the other theme.
        if (darkTheme) {
            itemRoot.setBackgroundResource(R.color.black);
            itemRoot.setForeground(context.getDrawable(R.drawable.ripple_dark));
            itemRoot.setBackgroundResource(R.color.black);
            textHeadline.setTextColor(context.getColor(R.color.white));
            helperTextTimeAgo.setTextColor(context.getColor(R.color.white));
        } else {
            // The helper is given the root, both colors and the light ripple, and the int it
            // returns becomes the headline text color.
            textHeadline.setTextColor(OutlinedCalls.applyBackground(itemRoot, R.color.white, context, R.drawable.ripple_light, R.color.black));
            helperTextTimeAgo.setTextColor(context.getColor(R.color.black));
        }
        textHeadline.setText(article.getTitle());
        // Time line order: the item's hideDate wins, then the article's date, then its reading
        // time. Example: the article hides its date, displayReadingTime is true and readingTime is
        // "5", so the line shows the min-read text built from "5".
        if (this.hideDate) {
            ViewFinder.hide(helperTextTimeAgo);
        } else if (!article.getHideDate()) {
            String timeAgo = RelativeTimeText.relativeTimeText(article.getPublishedTime(), context, article.getPageDisplayDateEnum().isDefault(), 4);
            // The relative time shows only if the display-date setting is not never, the published
            // time is positive and the text is non-null; anything else hides the line.
            if (!article.getPageDisplayDateEnum().isNever() && article.getPublishedTime() > 0 && timeAgo != null) {
                helperTextTimeAgo.setText(timeAgo);
                ViewFinder.show(helperTextTimeAgo);
            } else {
                ViewFinder.hide(helperTextTimeAgo);
            }
        } else if (article.getDisplayReadingTime()) {
            // An empty reading time hides the line instead of showing a min-read label with no
            // number.
            if (article.getReadingTime().length() == 0) {
                ViewFinder.hide(helperTextTimeAgo);
            } else {
                helperTextTimeAgo.setText(RelativeTimeText.appendMinRead(context, article.getReadingTime()));
                ViewFinder.show(helperTextTimeAgo);
            }
        } else {
            ViewFinder.hide(helperTextTimeAgo);
        }
        // These views are not part of ArticleItemBinding, so they are looked up by ID and may be
        // absent from the layout.
        View eyebrowContainer = constraintLayout.findViewById(R.id.eyebrowContainer);
        View liveContainer = constraintLayout.findViewById(R.id.liveContainer);
        TextView textLiveMinutesAgo = (TextView) constraintLayout.findViewById(R.id.textLiveMinutesAgo);
        TextView textBreaking = (TextView) constraintLayout.findViewById(R.id.textBreaking);
        // The block is bound only when the eyebrow container and minutes text exist. In that case
        // the live container and breaking text must also exist, or checkNotNull throws
        // NullPointerException.
        if (eyebrowContainer != null && textLiveMinutesAgo != null) {
            Intrinsics.checkNotNull(liveContainer);
            Intrinsics.checkNotNull(textBreaking);
            LiveEyebrow.bindEyebrow(this.context, this.darkTheme, eyebrowContainer, textBreaking, liveContainer, textLiveMinutesAgo, this.hideDate, this.isLive, this.isFirstItem, article.getPublishedTime(), article.getHideDate());
        }
        ApImage apImage = article.getApImage();
        String imageUrl;
        if (apImage != null) {
            imageUrl = apImage.getRawUrl();
        } else {
            imageUrl = null;
        }
        // An image with a null or empty raw URL hides the thumbnail instead of leaving
        // a stale image.
        if (imageUrl != null && imageUrl.length() != 0) {
            ApImage thumbnailImage = article.getApImage();
            if (thumbnailImage != null) {
                ImageLoader.load(imageThumbnail, thumbnailImage, this.darkTheme, 0, null, null, 500);
            }
            imageThumbnail.setVisibility(View.VISIBLE);
        } else {
            imageThumbnail.setVisibility(View.GONE);
        }
        // The label shows only when there is eyebrow text and hideDate is false. It is upper-cased
        // with the default locale both for the color test and for display.
        if (!Intrinsics.areEqual(this.eyebrowText, "") && !this.hideDate) {
            textEyebrow.setVisibility(View.VISIBLE);
            String upperEyebrow = this.eyebrowText;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            upperEyebrow = upperEyebrow.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperEyebrow, "toUpperCase(...)");
            // Upper-casing first makes the test ignore the original case. Example: "Breaking news"
            // becomes "BREAKING NEWS", which contains "BREAKING", so the label is red; "Politics"
            // gets light blue.
            if (StringUtils.contains((CharSequence) upperEyebrow, "BREAKING", false)) {
                textEyebrow.setTextColor(context.getColor(R.color.breakingRed));
            } else {
                textEyebrow.setTextColor(context.getColor(R.color.lightBlue));
            }
            String eyebrow = this.eyebrowText;
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
            String eyebrowText = eyebrow.toUpperCase(locale2);
            Intrinsics.checkNotNullExpressionValue(eyebrowText, "toUpperCase(...)");
            textEyebrow.setText(eyebrowText);
        } else {
            textEyebrow.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so each click goes to this item, not to the item
        // the view was first bound to.
        itemRoot.setOnClickListener(new FeedRowClickAction(this, 24));
    }

    @Override
    public int getLayout() {
        return R.layout.list_b_default_item;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = R.id.helperTextTimeAgo;
        ScaledTagTextView helperTextTimeAgo = (ScaledTagTextView) ViewFinder.findChildViewById(view, i);
        if (helperTextTimeAgo != null) {
            i = R.id.imageThumbnail;
            ShapeableImageView imageThumbnail = (ShapeableImageView) ViewFinder.findChildViewById(view, i);
            if (imageThumbnail != null) {
                // The inflated root itself is the ConstraintLayout, and it is passed twice to the
                // binding: as its root and as itemRoot.
                ConstraintLayout itemRoot = (ConstraintLayout) view;
                i = R.id.textColumn;
                // textColumn only has to be present; the binding does not keep it.
                if ((LinearLayout) ViewFinder.findChildViewById(view, i) != null) {
                    i = R.id.textEyebrow;
                    ScaledTagTextView textEyebrow = (ScaledTagTextView) ViewFinder.findChildViewById(view, i);
                    if (textEyebrow != null) {
                        i = R.id.textHeadline;
                        ScaledExcerptTextView textHeadline = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, i);
                        if (textHeadline != null) {
                            return new ArticleItemBinding(itemRoot, helperTextTimeAgo, imageThumbnail, itemRoot, textEyebrow, textHeadline);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewAttachedToWindow(GroupieViewHolder viewHolder) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        super.onViewAttachedToWindow(bindingViewHolder);
        // Only the row built with position 0 reports the module view, once per attach.
        if (this.position == 0) {
            View root = bindingViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ActivityHelper.trackModuleView(root, this.gtmModule, this.analyticsTracker);
        }
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder viewHolder) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        super.onViewDetachedFromWindow(bindingViewHolder);
        // Pairs with the attach step: releases the module by ID, and only when both the module and
        // the tracker are non-null.
        if (this.position == 0 && this.gtmModule != null && this.analyticsTracker != null) {
            String gtmModuleId = this.gtmModule.getGtmModuleId();
            ((TargetWrapper) this.analyticsTracker).releaseGtmModule(gtmModuleId);
        }
    }
}
