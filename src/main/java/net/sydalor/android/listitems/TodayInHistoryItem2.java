/*
 * A themed list row that shows a headline, an optional image and a relative time label, and on tap
 * passes its url to a callback. The row's view holder first calls initializeViewBinding to build a
 * typed binding from the inflated layout, which throws if a required child view is missing; bind
 * then fills that binding with this item's fields. Attaching the row to the window reports an
 * impression through ActivityHelper with the GTM module and tracker. Detaching releases that
 * module from the tracker when both are present. Every field is final and set once in the
 * constructor.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import mnn.Android.R;

import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.analytics.AnalyticsTracker;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ActionCallback;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.tracking.AnalyticsTrackerImpl;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.TodayInHistoryItemBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.views.ViewFinder;

public final class TodayInHistoryItem2 extends BindingAdapter {
    public final Context context;
    public final GtmModule gtmModule;
    public final String title;
    public final long timestamp;
    public final boolean dark;
    public final ApImage image;
    public final String url;
    /**
     * Despite its name, this is the tap callback; bind invokes it with url each time the row is
     * clicked.
     */
    public final ActionCallback itemType;
    /**
     * The constructor always sets this to true; when false, bind hides the image no matter what
     * image holds.
     */
    public final boolean imageEnabled;
    public final GraphqlQueryType queryType;
    public final AnalyticsTracker analyticsTracker;

    /**
     * Only ctx, itemId, title, url, graphqlQueryType and type are null-checked here; image,
     * analyticsTracker and gtmModule may be null, and bind and the detach hook test for that.
     */
    public TodayInHistoryItem2(@NonNull Context ctx, @NonNull String itemId, @NonNull String title, long timestamp, @Nullable ApImage image, @NonNull String url, boolean dark,
                               @NonNull GraphqlQueryType graphqlQueryType, @NonNull String type, @NonNull ActionCallback callback,
                               @Nullable AnalyticsTracker analyticsTracker, @Nullable GtmModule gtmModule) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(graphqlQueryType, "graphqlQueryType");
        Intrinsics.checkNotNullParameter(type, "type");
        this.context = ctx;
        this.title = title;
        this.timestamp = timestamp;
        this.image = image;
        this.url = url;
        this.dark = dark;
        this.queryType = graphqlQueryType;
        this.itemType = callback;
        this.imageEnabled = true;
        this.analyticsTracker = analyticsTracker;
        this.gtmModule = gtmModule;
    }

    @Override
    public int getLayout() {
        return R.layout.list_default_with_today_in_history_title;
    }
    @Override
    public void bind(@NonNull ViewBinding viewBinding, int position) {
        // The cast runs before the null check, but casting null does not throw, so a null binding
        // is still reported by checkNotNullParameter.
        TodayInHistoryItemBinding view = (TodayInHistoryItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView titleTextView = view.textHeadline;
        AppCompatImageView imageView = view.imageMain;
        ScaledTagTextView timestampTextView = view.textTimeAgo;
        View layout = view.root;

        // This logs on every bind, so it fires again each time a recycled row is rebound.
        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", TodayInHistoryItem2.class, " is visible");
        LogTree.debug();

        // Both branches set the same five properties, so a recycled view never keeps the colours
        // or ripple of the item it showed before.
        if(this.dark) {
            layout.setBackgroundResource(R.color.black);
            imageView.setBackgroundResource(R.color.black);
            layout.setForeground(context.getDrawable(R.drawable.ripple_dark));
            titleTextView.setTextColor(context.getColor(R.color.white));
            timestampTextView.setTextColor(context.getColor(R.color.white));
        } else {
            layout.setBackgroundResource(R.color.white);
            imageView.setBackgroundResource(R.color.white);
            layout.setForeground(context.getDrawable(R.drawable.ripple_light));
            titleTextView.setTextColor(context.getColor(R.color.black));
            timestampTextView.setTextColor(context.getColor(R.color.black));
        }

        // The listener is replaced on every bind, so a recycled row always opens the url of the
        // item currently bound to it.
        layout.setOnClickListener((v) -> {
            this.itemType.invoke(this.url);
        });

        titleTextView.setText(this.title);
        // The label is computed before the timestamp is checked; a timestamp of 0 or less, or a
        // null result, hides the label, so an item with timestamp 0 shows no time.
        String formattedTimestamp = RelativeTimeText.relativeTimeText(this.timestamp, context, false, 6);
        if (this.timestamp <= 0 || formattedTimestamp == null) {
            timestampTextView.setVisibility(View.GONE);
        } else {
            timestampTextView.setText(formattedTimestamp);
            timestampTextView.setVisibility(View.VISIBLE);
        }

        // The image is shown only when images are enabled, an image is present and it reports
        // itself available; in every other case the view is hidden rather than left showing an old
        // image.
        if (!this.imageEnabled) {
            ViewFinder.hide(imageView);
        } else if (this.image != null && this.image.isImageAvailable()) {
            // prepare is called before load, and show is called only after the load has been
            // started.
            ImageLoader.prepare(imageView, this.image);
            ImageLoader.load(imageView, this.image, this.dark, 0, null, null, 500);
            ViewFinder.show(imageView);
        } else {
            ViewFinder.hide(imageView);
        }
    }

    @NonNull
    @Override
    public ViewBinding initializeViewBinding(@NonNull View view) {
        // Views are looked up in a fixed order: imageMain, textContainer, textEyebrow,
        // textHeadline, then textTimeAgo. The id of the first one not found goes into missingId.
        // textContainer and textEyebrow must exist but are not passed to the binding, and the root
        // is passed in two argument slots.
        int missingId;
        AppCompatImageView imageMain = ViewFinder.findViewById(view, R.id.imageMain);
        if (imageMain != null) {
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            ConstraintLayout rootView = (ConstraintLayout) view;
            LinearLayout textContainer = ViewFinder.findViewById(view, R.id.textContainer);
            if (textContainer != null) {
                ScaledTagTextView textEyebrow = ViewFinder.findViewById(view, R.id.textEyebrow);
                if (textEyebrow != null) {
                    ScaledExcerptTextView textHeadline = ViewFinder.findViewById(view, R.id.textHeadline);
                    if (textHeadline != null) {
                        ScaledTagTextView textTimeAgo = ViewFinder.findViewById(view, R.id.textTimeAgo);
                        if (textTimeAgo != null) {
                            return new TodayInHistoryItemBinding(rootView, imageMain, rootView, textHeadline, textTimeAgo);
                        }

                        missingId = R.id.textTimeAgo;
                    } else {
                        missingId = R.id.textHeadline;
                    }
                } else {
                    missingId = R.id.textEyebrow;
                }
            } else {
                missingId = R.id.textContainer;
            }
        } else {
            missingId = R.id.imageMain;
        }
        // The missing id is turned into its resource name, so the exception message names the
        // absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull GroupieViewHolder viewHolder) {
        // The holder must be a BindingViewHolder, or the cast throws.
        super.onViewAttachedToWindow((BindingViewHolder) viewHolder);

        // Track the impression of this module
        View itemView = ((BindingViewHolder) viewHolder).itemView;
        // gtmModule and analyticsTracker are handed over even when null; handling a null value is
        // left to trackImpression.
        ActivityHelper.trackImpression(itemView, gtmModule, analyticsTracker);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull GroupieViewHolder viewHolder) {
        super.onViewDetachedFromWindow((BindingViewHolder) viewHolder);
        // The release runs only when both values are set, and the cast requires the tracker to be
        // an AnalyticsTrackerImpl.
        if(gtmModule != null && analyticsTracker != null) {
            ((AnalyticsTrackerImpl) analyticsTracker).releaseGtmModule(gtmModule.getGtmModuleId());
        }
    }
}
