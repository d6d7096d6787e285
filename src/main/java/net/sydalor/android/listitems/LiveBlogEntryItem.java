/*
 * Renders one live-blog entry row from a KitchenSinkData record. initializeViewBinding finds the
 * required child views and builds a LiveBlogEntryViewBinding. bind then sets the themed title and
 * background, a click handler that exists only when the entry has a URL, a time line, the live
 * eyebrow and the accent bullet. The time line shows reading time, nothing, or minutes or relative
 * time since publishing, depending on the flags and the entry data.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import mnn.Android.R;

import net.sydalor.android.timeago.RelativeTimeText;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.LiveEyebrow;
import net.sydalor.android.callbacks.PlaylistCallback;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.viewbinding.LiveBlogEntryViewBinding;
import net.sydalor.android.viewholder.BindingAdapter;

public final class LiveBlogEntryItem extends BindingAdapter {
    public final boolean darkTheme;
    public final boolean hideAccent;
    public final KitchenSinkData kitchenSinkData;
    public final PageDisplayDate displayDate;
    public final boolean liveEvent;
    public final PlaylistCallback trackingHandler;
    public final boolean showReadingTime;
    public final Context context;

    /**
     * ctx, data and pageDisplayDate throw at once if null. trackingHandler is not checked and may
     * be null.
     */
    public LiveBlogEntryItem(final Context ctx, final KitchenSinkData data, final boolean hideAccent, final boolean darkTheme, final boolean showReadingTime, final PageDisplayDate pageDisplayDate, final boolean liveEvent, final PlaylistCallback trackingHandler) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");

        this.context = ctx;
        this.kitchenSinkData = data;
        this.hideAccent = hideAccent;
        this.darkTheme = darkTheme;
        this.showReadingTime = showReadingTime;
        this.displayDate = pageDisplayDate;
        this.liveEvent = liveEvent;
        this.trackingHandler = trackingHandler;
    }

    @Override
    public final void bind(final ViewBinding viewBinding, final int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        LiveBlogEntryViewBinding binding = (LiveBlogEntryViewBinding) viewBinding;

        View accentBullet = binding.accentBullet;
        TextView textTitle = binding.textTitle;
        View eyebrowContainer = binding.liveEyebrowFrame;
        TextView timeAgo = binding.textTimeAgo;
        ConstraintLayout containerLayout = binding.entryContainer;

        // The title colour is the value applyBackground returns after styling the container for
        // the current theme.
        if (this.darkTheme) {
            textTitle.setTextColor(OutlinedCalls.applyBackground(containerLayout, R.color.black, this.context, R.drawable.ripple_dark, R.color.white));
        } else {
            textTitle.setTextColor(OutlinedCalls.applyBackground(containerLayout, R.color.white, this.context, R.drawable.ripple_light, R.color.black));
        }

        KitchenSinkData data = this.kitchenSinkData;
        // The listener is set to null for an empty URL, so a recycled row does not stay clickable
        // with a previous entry's handler.
        if (!Intrinsics.areEqual(data.getUrl(), "")) {
            containerLayout.setOnClickListener(new LiveBlogClickListener(this, 1));
        } else {
            containerLayout.setOnClickListener(null);
        }

        textTitle.setText(data.getTitle());
        String formattedReadingTime;
        int colorRes;
        // Precedence: with showReadingTime on, the entry's own displayReadingTime flag and a
        // non-empty reading time are both required, or the line hides. Otherwise a live-blog type
        // with an active live event hides it, and all remaining entries fall through to
        // published-time text.
        if (this.showReadingTime) {
            if (this.kitchenSinkData.getDisplayReadingTime() && this.kitchenSinkData.getReadingTime().length() > 0) {
                formattedReadingTime = this.kitchenSinkData.getReadingTime();
                timeAgo.setText(RelativeTimeText.appendMinRead(this.context, formattedReadingTime));
                if (this.darkTheme) {
                    colorRes = R.color.neutral200;
                } else {
                    colorRes = R.color.neutral700;
                }

                timeAgo.setTextColor(this.context.getColor(colorRes));
                ViewFinder.showView(timeAgo);
            } else {
                ViewFinder.hideView(timeAgo);
            }
        } else if (PageTypes.isLiveBlog(PageTypes.pageTypeFromRaw(data.getType())) && data.getLiveEvent()) {
            ViewFinder.hideView(timeAgo);
        } else {
            // When minutesSince gives a value, minutesAgoText is shown in the eyebrow colour.
            // Otherwise the relative time is used, with the display-date default flag, in a
            // neutral colour. Example: no minutes value and a light theme gives neutral700. A null
            // text, date mode "never" or a publishedTime of 0 hides the line.
            if (!this.displayDate.isNever() && data.getPublishedTime() > 0) {
                Integer min = LiveEyebrow.minutesSince(data.getPublishedTime(), false);
                formattedReadingTime = min != null ? RelativeTimeText.minutesAgoText(min, this.context) : RelativeTimeText.relativeTimeText(data.getPublishedTime(), this.context, this.displayDate.isDefault(), 4);
                if (formattedReadingTime == null) {
                    ViewFinder.hideView(timeAgo);
                } else {
                    timeAgo.setText(formattedReadingTime);
                    if (min != null && this.darkTheme) {
                        colorRes = R.color.eyebrow_color_dark;
                    } else if (min != null) {
                        colorRes = R.color.eyebrow_color;
                    } else if (this.darkTheme) {
                        colorRes = R.color.neutral200;
                    } else {
                        colorRes = R.color.neutral700;
                    }

                    timeAgo.setTextColor(this.context.getColor(colorRes));
                    ViewFinder.showView(timeAgo);
                }
            } else {
                ViewFinder.hideView(timeAgo);
            }
        }

        // Each lookup is asserted non-null, so the eyebrow frame layout must contain all four IDs
        // or bind throws. This differs from BreakingPromoItem, which skips the eyebrow when views
        // are missing.
        final View eyebrowFrameView = eyebrowContainer.findViewById(R.id.eyebrowContainer);
        Intrinsics.checkNotNullExpressionValue(eyebrowFrameView, "findViewById(...)");
        final View breakingEyebrowText = eyebrowContainer.findViewById(R.id.textBreaking);
        Intrinsics.checkNotNullExpressionValue(breakingEyebrowText, "findViewById(...)");
        TextView breakingTextView = (TextView) breakingEyebrowText;
        final View eyebrowContainerLayout = eyebrowContainer.findViewById(R.id.liveContainer);
        Intrinsics.checkNotNullExpressionValue(eyebrowContainerLayout, "findViewById(...)");
        final View liveEyebrowText = eyebrowContainer.findViewById(R.id.textLiveMinutesAgo);
        Intrinsics.checkNotNullExpressionValue(liveEyebrowText, "findViewById(...)");
        TextView liveTextView = (TextView) liveEyebrowText;

        // The arguments are passed by position: whether the entry type is a live blog, the entry's
        // live event, this item's liveEvent, the published time and showReadingTime.
        LiveEyebrow.bindEyebrow(this.context, this.darkTheme, eyebrowFrameView, breakingTextView, eyebrowContainerLayout, liveTextView, PageTypes.isLiveBlog(PageTypes.pageTypeFromRaw(this.kitchenSinkData.getType())), this.kitchenSinkData.getLiveEvent(), this.liveEvent, this.kitchenSinkData.getPublishedTime(), this.showReadingTime);
        // The invisible state keeps the bullet's space in the layout, so text alignment matches
        // rows that show it. 0 is View.VISIBLE.
        if (this.hideAccent) {
            ViewFinder.makeViewInvisible(accentBullet);
        } else {
            accentBullet.setVisibility(0);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.live_blog_entry_item;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // As in BreakingPromoItem, id is advanced before each lookup, so the exception names the
        // first missing view.
        int id = R.id.accentBullet;
        View accentBullet = ViewFinder.findViewInChildren(view, R.id.accentBullet);
        if (accentBullet != null) {
            id = R.id.liveEyebrowFrame;
            FrameLayout liveEyebrowFrame = (FrameLayout) ViewFinder.findViewInChildren(view, R.id.liveEyebrowFrame);
            if (liveEyebrowFrame != null) {
                // The root must be a ConstraintLayout and is passed to the binding both as its
                // root and as the entry container.
                ConstraintLayout layout = (ConstraintLayout) view;
                id = R.id.sideBar;
                View sideBar = ViewFinder.findViewInChildren(view, R.id.sideBar);
                if (sideBar != null) {
                    id = R.id.textTimeAgo;
                    ScaledTagTextView textTimeAgo = (ScaledTagTextView) ViewFinder.findViewInChildren(view, R.id.textTimeAgo);
                    if (textTimeAgo != null) {
                        id = R.id.textTitle;
                        ScaledExcerptTextView textTitle = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.textTitle);
                        if (textTitle != null) {
                            return new LiveBlogEntryViewBinding(layout, accentBullet, liveEyebrowFrame, layout, sideBar, textTimeAgo, textTitle);
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
