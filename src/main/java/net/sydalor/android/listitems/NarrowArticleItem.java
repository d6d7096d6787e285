/*
 * Renders one narrow article row showing a headline and a single secondary line, which holds
 * either a reading-time label or a relative publish time. initializeViewBinding resolves the child
 * views, and bind applies theme colors, the headline, a click listener and the secondary line
 * according to showDate, showReadingTime and displayDate. Attach and detach start and release
 * module visibility tracking, but only for the item built with position 0.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import mnn.Android.R;

import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.analytics.AnalyticsTracker;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ArticleCallback;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.timeago.RelativeTimeText;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.NarrowListCItemBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class NarrowArticleItem extends BindingAdapter {

    public final Context context;
    public final String title;
    public final long timestamp;
    public final String url;
    public final ApImage image;
    public final boolean darkTheme;
    public final GraphqlQueryType queryType;
    public final ArticleCallback contentType;
    /**
     * Position given at construction, used only to decide whether this row tracks the module; it
     * is separate from the adapter position passed to bind.
     */
    public final int position;
    public final AnalyticsTracker analytics;
    public final GtmModule gtmModule;
    public final boolean showDate;
    public final PageDisplayDate displayDate;
    public final boolean showReadingTime;
    public final String readingTime;

    /**
     * itemId and type must be non-null but are not stored; image, callback, trackers and gtmModule
     * may be null.
     */
    public NarrowArticleItem(Context ctx, String itemId, String title, long timestamp, String url,
                             ApImage image, boolean darkTheme, GraphqlQueryType queryType,
                             String type, ArticleCallback callback, int position,
                             AnalyticsTracker trackers, GtmModule gtmModule,
                             boolean showDate, PageDisplayDate displayDate,
                             boolean showReadingTime, String readingTime) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(queryType, "graphqlQueryType");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(displayDate, "pageDisplayDate");
        Intrinsics.checkNotNullParameter(readingTime, "readingTime");

        this.context = ctx;
        this.title = title;
        this.timestamp = timestamp;
        this.url = url;
        this.image = image;
        this.darkTheme = darkTheme;
        this.queryType = queryType;
        this.contentType = callback;
        this.position = position;
        this.analytics = trackers;
        this.gtmModule = gtmModule;
        this.showDate = showDate;
        this.displayDate = displayDate;
        this.showReadingTime = showReadingTime;
        this.readingTime = readingTime;
    }

    @Override
    public int getLayout() {
        return R.layout.narrow_list_c_item;
    }

    /**
     * Records each child's id in i before looking it up, so the exception names the first view
     * that is missing. textEyebrow must exist, but only the time text view and the headline are
     * handed to the binding, with the root LinearLayout passed twice.
     */
    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View view2 = view;
        LinearLayout layout = (LinearLayout) view2;
        int i = R.id.readTextTimeAgo;
        ScaledTagTextView scaledTagTextView = (ScaledTagTextView) ViewFinder.findChildViewById(view2, R.id.readTextTimeAgo);
        if (scaledTagTextView != null) {
            i = R.id.textEyebrow;
            ScaledTagTextView textEyebrow = (ScaledTagTextView) ViewFinder.findChildViewById(view2, R.id.textEyebrow);
            if (textEyebrow != null) {
                i = R.id.textHeadline;
                ScaledExcerptTextView textHeadline = (ScaledExcerptTextView) ViewFinder.findChildViewById(view2, R.id.textHeadline);
                if (textHeadline != null) {
                    return new NarrowListCItemBinding(layout, layout, scaledTagTextView, textHeadline);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        NarrowListCItemBinding binding = (NarrowListCItemBinding) viewBinding;

        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        TextView textHeadline = binding.textHeadline;
        View parentView = binding.parentView;
        TextView readTextTimeAgoView = binding.readTextTimeAgo;
        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", NarrowArticleItem.class, " is visible");
        LogTree.log();

        // Both branches set background, ripple foreground and both text colors, so a recycled row
        // never keeps the previous item's theme.
        if (darkTheme) {
            parentView.setBackgroundResource(R.color.black);
            parentView.setForeground(context.getDrawable(R.drawable.ripple_dark));
            textHeadline.setTextColor(context.getColor(R.color.white));
            readTextTimeAgoView.setTextColor(context.getColor(R.color.white));
        } else {
            parentView.setBackgroundResource(R.color.white);
            parentView.setForeground(context.getDrawable(R.drawable.ripple_light));
            textHeadline.setTextColor(context.getColor(R.color.black));
            readTextTimeAgoView.setTextColor(context.getColor(R.color.black));
        }

        textHeadline.setText(title);

        parentView.setOnClickListener(new ClickAction(this, 7));

        // When showDate is true, the line shows reading time instead of a date. It is hidden if
        // showReadingTime is false or readingTime is empty; otherwise it shows appendMinRead's
        // text. For example, showDate true, showReadingTime true and readingTime "5" shows the
        // text built from "5".
        if (showDate) {
            if (!showReadingTime) {
                ViewFinder.hide(readTextTimeAgoView);
            } else if (readingTime.length() == 0) {
                ViewFinder.hide(readTextTimeAgoView);
            } else {
                readTextTimeAgoView.setText(RelativeTimeText.appendMinRead(context, readingTime));
                ViewFinder.show(readTextTimeAgoView);
            }
        } else {
            // When showDate is false, the relative time is shown unless displayDate is never, the
            // timestamp is zero or less, or formatting returned null. isDefault is passed to the
            // formatter and changes only the text, not visibility.
            boolean isDefault = displayDate.isDefault();
            long j = timestamp;
            String agoText = RelativeTimeText.relativeTimeText(j, context, isDefault, 4);
            if (displayDate.isNever() || j <= 0 || agoText == null) {
                ViewFinder.hide(readTextTimeAgoView);
            } else {
                readTextTimeAgoView.setText(agoText);
                ViewFinder.show(readTextTimeAgoView);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);

        // Only the item built with position 0 tracks the module, so the other rows from the same
        // list add no tracking of their own.
        if (this.position == 0) {
            View root = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ActivityHelper.trackModuleVisibility(root, this.gtmModule, this.analytics);
        }
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow(viewHolder);

        // Release mirrors the attach condition, and also needs both gtmModule and analytics to be
        // non-null; analytics must be a TargetWrapper or the cast throws.
        if (this.position == 0 && this.gtmModule != null && this.analytics != null) {
            ((TargetWrapper) this.analytics).releaseGtmModule(this.gtmModule.getGtmModuleId());
        }
    }
}
