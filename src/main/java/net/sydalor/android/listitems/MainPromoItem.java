/*
 * Renders a promo row with a title, description, image and one line of time information, coloured
 * by a DAY or NIGHT theme. The list base class calls getLayout, then initializeViewBinding to wrap
 * the inflated view in a MainPromoBinding, then bind with the values the constructor stored. When
 * the stored position is 0, attaching the row to the window starts analytics view tracking through
 * ActivityHelper. Detaching it releases the module from the tracker by module id.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.analytics.AnalyticsTracker;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ArticleCallback;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.MainPromoBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.views.ViewFinder;

public final class MainPromoItem extends BindingAdapter {
    public final Context context;
    public final String title;
    public final String description;
    public final ApImage image;
    public final String url;
    public final ColorTheme colorTheme;
    public final GraphqlQueryType queryType;
    public final long publishedTime;
    public final ArticleCallback actionHandler;
    public final AnalyticsTracker gtmTracker;
    public final GtmModule gtmModule;
    public final int position;
    public final boolean showTimestamp;
    public final boolean showReadingTime;
    public final String readingTime;
    public final PageDisplayDate pageDisplayDate;

    public MainPromoItem(Context ctx, String itemId, String title, String description, ApImage image, String url, String primaryMediaType, ColorTheme colorTheme, GraphqlQueryType graphqlQueryType, String articleType, long publishedTime, ArticleCallback actionHandler, AnalyticsTracker gtmTracker, GtmModule gtmModule, int position, boolean showTimestamp, boolean showReadingTime, String readingTime, PageDisplayDate pageDisplayDate) {

        // Ten parameters are required non-null here. image, colorTheme, actionHandler, gtmTracker
        // and gtmModule are not checked, although bind later switches on colorTheme.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(primaryMediaType, "primaryMediaType");
        Intrinsics.checkNotNullParameter(graphqlQueryType, "graphqlQueryType");
        Intrinsics.checkNotNullParameter(articleType, "type");
        Intrinsics.checkNotNullParameter(readingTime, "readingTime");
        Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");

        this.context = ctx;
        this.title = title;
        this.description = description;
        this.image = image;
        this.url = url;
        this.colorTheme = colorTheme;
        this.queryType = graphqlQueryType;
        this.publishedTime = publishedTime;
        this.actionHandler = actionHandler;
        this.gtmTracker = gtmTracker;
        this.gtmModule = gtmModule;
        this.position = position;
        this.showTimestamp = showTimestamp;
        this.showReadingTime = showReadingTime;
        this.readingTime = readingTime;
        this.pageDisplayDate = pageDisplayDate;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast needs the MainPromoBinding built by this class's initializeViewBinding; any
        // other binding throws ClassCastException.
        MainPromoBinding binding = (MainPromoBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");

        ShapeableImageView imageView = binding.imageMain;
        TextView timeAgo = binding.helperTextTimeAgo;
        ScaledExcerptTextView description = binding.textDescription;
        ScaledExcerptTextView title = binding.textTitle;
        ConstraintLayout root = binding.root;

        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", MainPromoItem.class, " is visible");
        LogTree.flush();

        // colorTheme must be non-null, because switching on a null enum throws
        // NullPointerException. Any theme other than DAY or NIGHT throws
        // NoWhenBranchMatchedException.
        switch (colorTheme) {
            case DAY:
                // applyBackground takes the root, a background colour, a ripple drawable and a
                // text colour, and its int result becomes the title colour.
                title.setTextColor(OutlinedCalls.applyBackground(root, R.color.white, context, R.drawable.ripple_light, R.color.black));
                description.setTextColor(context.getColor(R.color.black));
                timeAgo.setTextColor(context.getColor(R.color.black));
                break;
            case NIGHT:
                title.setTextColor(OutlinedCalls.applyBackground(root, R.color.black, context, R.drawable.ripple_dark, R.color.white));
                description.setTextColor(context.getColor(R.color.darkContentText));
                timeAgo.setTextColor(context.getColor(R.color.darkContentText));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // On each bind, the click action is rebuilt with this item and the code 26.
        root.setOnClickListener(new FeedRowClickAction(this, 26));

        // An empty title collapses the title view. Visibility is set in both cases because the
        // view may be recycled from a row in the opposite state.
        if (!Intrinsics.areEqual(this.title, "")) {
            title.setText(this.title);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        // The description follows the same rule: length 0 means GONE, so it takes no space in the
        // layout.
        if (this.description.length() == 0) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(this.description);
        }

        // The image shows only when it is present and reports itself available; the loader is told
        // whether the theme is dark.
        if (image != null && image.isImageAvailable()) {
            imageView.setVisibility(View.VISIBLE);
            boolean darkMode = colorTheme.isDarkMode();
            ImageLoader.loadImage(imageView, image, darkMode, 0, null, null, 500);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // With showTimestamp set, the line shows reading time rather than the published time, and
        // only when showReadingTime is set and readingTime is non-empty. Otherwise the line is
        // hidden.
        if (showTimestamp) {
            if (showReadingTime) {
                if (readingTime.length() == 0) {
                    ViewFinder.hide(timeAgo);
                } else {
                    timeAgo.setText(RelativeTimeText.appendMinRead(context, readingTime));
                    ViewFinder.show(timeAgo);
                }
            } else {
                ViewFinder.hide(timeAgo);
            }
        }
        else {
            // Without showTimestamp, the relative published time shows unless the page date mode
            // is never, publishedTime is zero or negative, or the text is null. For example,
            // publishedTime -1 hides it even if text came back.
            String time = RelativeTimeText.relativeTimeText(publishedTime, context, pageDisplayDate.isDefault(), 4);

            if (pageDisplayDate.isNever() || publishedTime <= 0 || time == null) {
                ViewFinder.hide(timeAgo);
            } else {
                timeAgo.setText(time);
                ViewFinder.show(timeAgo);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.list_d_main_promo;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // id tracks the view about to be looked up, so a failed lookup reports that exact view's
        // resource name.
        int id = R.id.helperTextTimeAgo;

        ScaledTagTextView timeAgo = (ScaledTagTextView) ViewFinder.findView(view, R.id.helperTextTimeAgo);
        if (timeAgo != null) {
            id = R.id.imageMain;
            ShapeableImageView imageMain = (ShapeableImageView) ViewFinder.findView(view, R.id.imageMain);
            if (imageMain != null) {
                // The inflated root must be a ConstraintLayout, and it fills two argument slots of
                // the binding.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.textDescription;

                ScaledExcerptTextView description = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.textDescription);
                if (description != null) {
                    id = R.id.textEyebrow;

                    // The eyebrow and topRow views must exist for the binding to be built, though
                    // neither is passed to it.
                    ScaledTagTextView eyebrow = (ScaledTagTextView) ViewFinder.findView(view, R.id.textEyebrow);
                    if (eyebrow != null) {
                        id = R.id.textTitle;

                        ScaledExcerptTextView title = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.textTitle);
                        if (title != null) {
                            id = R.id.topRow;

                            ConstraintLayout row = (ConstraintLayout) ViewFinder.findView(view, R.id.topRow);
                            if (row != null) {
                                return new MainPromoBinding(root, timeAgo, imageMain, root, description, title);
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewAttachedToWindow(GroupieViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // After the base attach, tracking depends on the position given to the constructor, not
        // the adapter position. An item built with position 2 is never tracked, even if it is
        // shown first.
        super.onViewAttachedToWindow(viewHolder);

        // GTM Tracking
        if (position == 0) {
            View root = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            View itemView = root;

            GtmModule gtmModule = this.gtmModule;
            AnalyticsTracker gtmTracker = this.gtmTracker;
            // trackView receives the module and tracker exactly as stored, including when either
            // is null.
            ActivityHelper.trackView(itemView, gtmModule, gtmTracker);
        }
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder holder) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // Release uses the same stored-position-0 rule as tracking on attach.
        super.onViewDetachedFromWindow(viewHolder);

        // GTM Module
        if (position == 0) {
            GtmModule gtmModule = this.gtmModule;
            if (gtmModule != null) {
                AnalyticsTracker gtmTracker = this.gtmTracker;
                if (gtmTracker != null) {
                    // Release goes by module id, and the tracker must be a TargetWrapper or the
                    // cast throws ClassCastException.
                    String gtmModuleId = gtmModule.getGtmModuleId();
                    ((TargetWrapper) gtmTracker).releaseGtmModule(gtmModuleId);
                }
            }
        }
    }
}
