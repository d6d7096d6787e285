/*
 * A list row that shows one headline with optional eyebrow, description, time or reading time,
 * live or breaking marker and image. The constructor null-checks and stores the content and
 * display flags. initializeViewBinding resolves the layout's child views into a HeaderItemBinding,
 * and bind styles and fills those views from the stored fields. Attaching the row reports a module
 * view to the analytics tracker, and detaching it releases that module by id. label is the only
 * mutable field, and bind fills it from eyebrow.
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
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import java.util.Locale;

import mnn.Android.R;
import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.callbacks.ArticleCallback;
import net.sydalor.android.callbacks.LiveEyebrow;
import net.sydalor.android.viewbinding.HeaderItemBinding;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.futures.OutlinedCalls;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.wrapper.TargetWrapper;

public final class ListHeaderItem extends net.sydalor.android.viewholder.BindingAdapter {
    public final Context context;
    public final String title;
    public final String description;
    public final long timestamp;
    public final ApImage image;
    public final String eyebrow;
    public final String url;
    /**
     * Picks the colour set and ripple in bind, and is passed on to the live eyebrow and the image
     * loader.
     */
    public final boolean darkTheme;
    public final ArticleCallback actions;
    /**
     * When true, bind hides both the section eyebrow and the time text, whatever the other flags
     * say.
     */
    public final boolean breaking;
    public final boolean live;
    public final boolean showLiveMinutes;
    public final boolean hideDescription;
    public final boolean showImage;
    public final AnalyticsTracker gtmTracker;
    public final GtmModule gtmModule;
    /**
     * Makes bind show a reading time instead of a relative publish time.
     */
    public final boolean useReadingTime;
    public final PageDisplayDate displayDate;
    /**
     * Consulted only when useReadingTime is true; if false, the time text is hidden.
     */
    public final boolean hasReadingTime;
    public final String readingTime;
    /**
     * True shows the spacer and hides the divider; false shows the divider and hides the spacer.
     */
    public final boolean dividerAbove;
    /**
     * Starts empty and takes eyebrow's value on the first bind that still finds it empty. If
     * eyebrow is itself empty, label stays empty and the section text stays hidden.
     */
    public String label;

    /**
     * id and type are null-checked but not stored. image, actions, gtmTracker and gtmModule are
     * not checked and may be null.
     */
    public ListHeaderItem(Context ctx, String id, String title, String description, long timestamp, ApImage image, String eyeBrow,
                          String url, String type, boolean darkTheme, ArticleCallback actions, boolean breaking,
                          boolean live, boolean showLiveMinutes, boolean hideDescription, boolean showImage,
                          AnalyticsTracker gtmTracker, GtmModule gtmModule, boolean useReadingTime, PageDisplayDate pageDisplayDate,
                          boolean hasReadingTime, String readingTime, boolean dividerAbove) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(eyeBrow, "eyeBrow");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
        Intrinsics.checkNotNullParameter(readingTime, "readingTime");

        this.context = ctx;
        this.title = title;
        this.description = description;
        this.timestamp = timestamp;
        this.image = image;
        this.eyebrow = eyeBrow;
        this.url = url;
        this.darkTheme = darkTheme;
        this.actions = actions;
        this.breaking = breaking;
        this.live = live;
        this.showLiveMinutes = showLiveMinutes;
        this.hideDescription = hideDescription;
        this.showImage = showImage;
        this.gtmTracker = gtmTracker;
        this.gtmModule = gtmModule;
        this.useReadingTime = useReadingTime;
        this.displayDate = pageDisplayDate;
        this.hasReadingTime = hasReadingTime;
        this.readingTime = readingTime;
        this.dividerAbove = dividerAbove;
        this.label = "";
    }

    @Override
    public int getLayout() {
        // The layout whose child views initializeViewBinding must find.
        return R.layout.list_e_header_item;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i holds the id being looked up at each step, so the exception below can name the first
        // view that was missing.
        int i = R.id.divider;
        View dividerAbove = ViewFinder.findChildViewById(view, R.id.divider);
        if (dividerAbove != null) {
            i = R.id.imageMain;
            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.imageMain);
            if (imageView != null) {
                i = R.id.list_e_space;
                View spaceView = ViewFinder.findChildViewById(view, R.id.list_e_space);
                if (spaceView != null) {
                    // The root view itself is the container, so the layout's root must be a
                    // ConstraintLayout. It is passed to the binding twice, as root and as
                    // container.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.textContainer;
                    LinearLayout textContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.textContainer);
                    if (textContainer != null) {
                        i = R.id.textContent;
                        ScaledExcerptTextView textDescription = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.textContent);
                        if (textDescription != null) {
                            i = R.id.textEyebrow;
                            ScaledTagTextView textSection = (ScaledTagTextView) ViewFinder.findChildViewById(view, R.id.textEyebrow);
                            if (textSection != null) {
                                i = R.id.textHeadline;
                                ScaledHeadlineTextView textTitle = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view, R.id.textHeadline);
                                if (textTitle != null) {
                                    i = R.id.textTimeAgo;
                                    ScaledTagTextView textTime = (ScaledTagTextView) ViewFinder.findChildViewById(view, R.id.textTimeAgo);
                                    if (textTime != null) {
                                        return new HeaderItemBinding(constraintLayout, dividerAbove, imageView, spaceView, constraintLayout,
                                                textDescription, textSection, textTitle, textTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, with the eyebrow view absent, i is
        // R.id.textEyebrow and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The cast relies on the binding having been built by initializeViewBinding.
        HeaderItemBinding binding = (HeaderItemBinding) viewBinding;
        View divider = binding.divider;
        ConstraintLayout container = binding.container;
        TextView textTitle = binding.textHeadline;
        ScaledExcerptTextView textDescription = binding.textContent;
        ScaledTagTextView textSection = binding.textEyebrow;
        TextView textTime = binding.textTimeAgo;
        ImageView imageView = binding.imageMain;
        View spaceView = binding.listESpace;
        View root = binding.rootView;

        // Because this check runs on every bind, label is only set once and any non-empty value is
        // kept afterwards.
        if (Intrinsics.areEqual(this.label, "")) {
            this.label = this.eyebrow;
        }
        Context ctx = this.context;
        Intrinsics.checkNotNullParameter(ctx, "context");
        // Large screens and up fit the whole image instead of cropping it
        if ((ctx.getResources().getConfiguration().screenLayout & 15) >= 3) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // Each theme sets the container's background, ripple and title colour through
        // OutlinedCalls, then the description and time colours.
        if (this.darkTheme) {
            textTitle.setTextColor(OutlinedCalls.applyBackground(container, R.color.black, ctx, R.drawable.ripple_dark, R.color.white));
            textDescription.setTextColor(ctx.getColor(R.color.darkContentText));
            textTime.setTextColor(ctx.getColor(R.color.darkContentText));
            divider.setBackgroundResource(R.color.black);
            divider.setBackgroundResource(R.color.dividerDark);
        } else {
            textTitle.setTextColor(OutlinedCalls.applyBackground(container, R.color.white, ctx, R.drawable.ripple_light, R.color.black));
            textDescription.setTextColor(ctx.getColor(R.color.black));
            textTime.setTextColor(ctx.getColor(R.color.black));
            divider.setBackgroundResource(R.color.white);
            divider.setBackgroundResource(R.color.dividerLight);
        }

        if (this.dividerAbove) {
            ViewFinder.hide(divider);
            ViewFinder.show(spaceView);
        } else {
            ViewFinder.show(divider);
            ViewFinder.hide(spaceView);
        }

        // For example, with eyebrow "world" and breaking false, the section shows "WORLD",
        // upper-cased in the default locale. With breaking true, it is hidden whatever the label.
        if (Intrinsics.areEqual(this.label, "") || this.breaking) {
            textSection.setVisibility(View.GONE);
        } else {
            textSection.setVisibility(View.VISIBLE);
            String upperCase = this.label.toUpperCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            textSection.setText(upperCase);
        }

        // A tap anywhere on the row container is handled by FeedRowClickAction, which is given
        // this item.
        container.setOnClickListener(new FeedRowClickAction(this, 28));
        textTitle.setText(this.title);

        // The text is cleared as well as hidden, so a reused view keeps no earlier description.
        if (Intrinsics.areEqual(this.description, "") || this.hideDescription) {
            textDescription.setText("");
            textDescription.setVisibility(View.GONE);
        } else {
            textDescription.setText(this.description);
            textDescription.setVisibility(View.VISIBLE);
        }

        // The time line is decided in this order: breaking hides it. Without reading time, it
        // shows the relative publish time. With reading time, it shows the minutes-read text when
        // one is present.
        if (this.breaking) {
            ViewFinder.hide(textTime);
        } else if (!useReadingTime) {
            PageDisplayDate pageDisplayDate = this.displayDate;
            String formatted = RelativeTimeText.relativeTimeText(this.timestamp, ctx, pageDisplayDate.isDefault(), 4);

            // Hidden when the display date is set to never, when the timestamp is zero or
            // negative, or when no text could be formatted. A timestamp of 0 hides the time even
            // if formatting succeeded.
            if (pageDisplayDate.isNever() || this.timestamp <= 0 || formatted == null) {
                ViewFinder.hide(textTime);
            } else {
                textTime.setText(formatted);
                ViewFinder.show(textTime);
            }
        } else if (this.hasReadingTime) {
            // An empty reading time hides the line instead of showing a bare suffix.
            if (this.readingTime.length() == 0) {
                ViewFinder.hide(textTime);
            } else {
                textTime.setText(RelativeTimeText.appendMinRead(ctx, this.readingTime));
                ViewFinder.show(textTime);
            }
        } else {
            ViewFinder.hide(textTime);
        }

        // These views are looked up on the root rather than through the binding, and may be absent
        // from the layout.
        View eyebrowContainer = root.findViewById(R.id.eyebrowContainer);
        View liveContainer = root.findViewById(R.id.liveContainer);
        TextView textLiveMinutesAgo = (TextView) root.findViewById(R.id.textLiveMinutesAgo);
        TextView textBreaking = (TextView) root.findViewById(R.id.textBreaking);

        // The live eyebrow is bound only when both views are present. The live container and
        // breaking text are then required, and checkNotNull throws if either is missing.
        if (eyebrowContainer != null && textLiveMinutesAgo != null) {
            Intrinsics.checkNotNull(liveContainer);
            Intrinsics.checkNotNull(textBreaking);
            LiveEyebrow.bindEyebrow(this.context, this.darkTheme, eyebrowContainer, textBreaking, liveContainer,
                    textLiveMinutesAgo, this.breaking, this.live, this.showLiveMinutes, Long.valueOf(this.timestamp), useReadingTime);
        }

        // The image steps come last, so these early returns skip nothing else in bind.
        if (!this.showImage) {
            ViewFinder.hide(imageView);
            return;
        }

        ApImage image = this.image;
        String rawUrl = image != null ? image.getRawUrl() : null;
        // A null image, a null raw URL and an empty URL all hide the image view.
        if (rawUrl == null || rawUrl.length() == 0) {
            ViewFinder.hide(imageView);
            return;
        }

        // The image view is prepared first, then the load runs with the theme flag, and the view
        // is shown once the load has been started.
        ImageLoader.prepareImage(imageView, image);
        ImageLoader.loadImage(imageView, this.image, this.darkTheme, 0, null, null, 508);
        ViewFinder.show(imageView);
    }

    @Override
    public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The superclass handles the attach first. Then the row's root view is reported together
        // with its module and tracker.
        super.onViewAttachedToWindow((net.sydalor.android.viewholder.BindingViewHolder) viewHolder);
        View itemView = ((net.sydalor.android.viewholder.BindingViewHolder) viewHolder).itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "getRoot(...)");
        ActivityHelper.trackModuleView(itemView, gtmModule, gtmTracker);
    }

    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow((net.sydalor.android.viewholder.BindingViewHolder) viewHolder);

        // Release needs both the module and the tracker. It is keyed by the module's id, matching
        // the module reported on attach.
        if (gtmModule != null && gtmTracker != null) {
            ((TargetWrapper) gtmTracker).releaseGtmModule(gtmModule.getGtmModuleId());
        }
    }
}
