/*
 * Renders one promotional article card in a Groupie-style list. initializeViewBinding resolves the
 * child views of the inflated layout into a binding. bind then fills them: theme colors, headline,
 * HTML description, relative publish time, optional image, an upper-cased eyebrow label and an
 * optional call-to-action button. Attaching to the window starts module visibility tracking, and
 * detaching releases it. displayLabel is the only mutable state; it is filled from eyebrow on the
 * first bind that finds it empty.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import java.util.Locale;

import mnn.Android.R;

import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.analytics.AnalyticsTracker;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.strings.StringUtils;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.FeatureArticlePromoBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class FeaturePromoItem extends BindingAdapter {

    public final Context context;
    public final String title;
    public final String description;
    public final long publishedTime;
    public final ApImage image;
    public final String url;
    public final String eyebrow;
    public final String ctaText;
    public final String ctaUrl;
    public final boolean darkTheme;
    public final GraphqlQueryType queryType;
    public final ArticleConsumer contentType;
    public final boolean showImage;
    public final AnalyticsTracker analytics;
    public final GtmModule gtmModule;
    /**
     * Starts empty. bind copies eyebrow into it while it is still empty, and the eyebrow view is
     * shown only when the label is non-empty after that step.
     */
    public String displayLabel;

    /**
     * image, contentType, trackers and gtmModule may be null. id, primaryMediaType and type must
     * be non-null but are not stored.
     */
    public FeaturePromoItem(Context ctx, String id, String title, String description, long publishedTime,
                            ApImage image, String url, String primaryMediaType, String eyebrow,
                            String ctaButtonText, String ctaUrl, boolean darkTheme,
                            GraphqlQueryType queryType, String type, ArticleConsumer contentType,
                            boolean showImage, AnalyticsTracker trackers, GtmModule gtmModule) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(primaryMediaType, "primaryMediaType");
        Intrinsics.checkNotNullParameter(eyebrow, "eyebrow");
        Intrinsics.checkNotNullParameter(ctaButtonText, "ctaButtonText");
        Intrinsics.checkNotNullParameter(ctaUrl, "ctaUrl");
        Intrinsics.checkNotNullParameter(queryType, "graphqlQueryType");
        Intrinsics.checkNotNullParameter(type, "type");

        this.context = ctx;
        this.title = title;
        this.description = description;
        this.publishedTime = publishedTime;
        this.image = image;
        this.url = url;
        this.eyebrow = eyebrow;
        this.ctaText = ctaButtonText;
        this.ctaUrl = ctaUrl;
        this.darkTheme = darkTheme;
        this.queryType = queryType;
        this.contentType = contentType;
        this.showImage = showImage;
        this.analytics = trackers;
        this.gtmModule = gtmModule;
        this.displayLabel = "";
    }

    @Override
    public int getLayout() {
        return R.layout.feature_article_promo;
    }

    /**
     * Looks up each required child in turn, storing its id in i before the lookup. If a lookup
     * fails, the exception message then names the first missing view. The root is cast to
     * ConstraintLayout and passed to the binding twice.
     */
    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View view2 = view;
        int i = R.id.ctaButton;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view2, R.id.ctaButton);
        if (linearLayout != null) {
            i = R.id.ctaText;
            TextView textView = (TextView) ViewFinder.findChildViewById(view2, R.id.ctaText);
            if (textView != null) {
                i = R.id.helperTextTimeAgo;
                ScaledTagTextView scaledTagTextView = (ScaledTagTextView) ViewFinder.findChildViewById(view2, R.id.helperTextTimeAgo);
                if (scaledTagTextView != null) {
                    i = R.id.imageMain;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(view2, R.id.imageMain);
                    if (appCompatImageView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view2;
                        i = R.id.textContent;
                        ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findChildViewById(view2, R.id.textContent);
                        if (scaledExcerptTextView != null) {
                            i = R.id.textEyebrow;
                            ScaledTagTextView scaledTagTextView2 = (ScaledTagTextView) ViewFinder.findChildViewById(view2, R.id.textEyebrow);
                            if (scaledTagTextView2 != null) {
                                i = R.id.textHeadline;
                                ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view2, R.id.textHeadline);
                                if (scaledHeadlineTextView != null) {
                                    return new FeatureArticlePromoBinding(constraintLayout, linearLayout, textView, scaledTagTextView, appCompatImageView, constraintLayout, scaledExcerptTextView, scaledTagTextView2, scaledHeadlineTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still holding that view's id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every bind of a possibly recycled view, so each branch below sets both the visible
     * and hidden state and the colors, instead of relying on the view's previous contents.
     */
    @Override
    public void bind(ViewBinding viewBinding, int position) {
        FeatureArticlePromoBinding binding = (FeatureArticlePromoBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");

        ScaledHeadlineTextView textHeadline = binding.textHeadline;
        ScaledTagTextView eyebrowText = binding.textEyebrow;
        ScaledExcerptTextView textContent = binding.textContent;
        View ctaButton = binding.ctaButton;
        TextView ctaTextView = binding.ctaText;
        ScaledTagTextView helperText = binding.helperTextTimeAgo;
        AppCompatImageView imageMain = binding.imageMain;
        ConstraintLayout parentView = binding.parentView;
        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", FeaturePromoItem.class, " is visible");
        LogTree.log();

        // Only copies eyebrow while displayLabel is empty, so a value assigned to the public field
        // before bind takes precedence over eyebrow.
        if (Intrinsics.areEqual(this.displayLabel, "")) {
            this.displayLabel = this.eyebrow;
        }

        // Uses the context given at construction, not the view's own. The size test below masks
        // screenLayout with 15 to keep only the size bits, where 3 and 4 are the large and
        // extra-large size classes.
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Large and extra-large screens show the whole image
        if ((context.getResources().getConfiguration().screenLayout & 15) >= 3) {
            imageMain.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // Both branches set the same views with swapped palettes, because a recycled view still
        // carries the colors of whatever item it showed last.
        if (darkTheme) {
            textHeadline.setTextColor(OutlinedCalls.applyBackground(parentView, R.color.black, context, R.drawable.ripple_dark, R.color.white));
            textHeadline.setTextColor(context.getColor(R.color.white));
            textContent.setTextColor(context.getColor(R.color.darkContentText));
            ctaButton.setBackgroundResource(R.drawable.bg_action_promo_button_dark);
            ctaTextView.setTextColor(context.getColor(R.color.black));
            helperText.setTextColor(context.getColor(R.color.darkContentText));
        } else {
            textHeadline.setTextColor(OutlinedCalls.applyBackground(parentView, R.color.white, context, R.drawable.ripple_light, R.color.black));
            textContent.setTextColor(context.getColor(R.color.black));
            ctaButton.setBackgroundResource(R.drawable.bg_action_promo_button_light);
            ctaTextView.setTextColor(context.getColor(R.color.white));
            helperText.setTextColor(context.getColor(R.color.black));
        }

        textHeadline.setText(this.title);
        int length = this.title.length();
        // An empty title removes the headline from the layout.
        textHeadline.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
        String description = this.description;
        if (description == null || description.length() == 0) {
            textContent.setText(null);
        } else {
            // Parsed in compact HTML mode, so markup in the description is rendered rather than
            // shown as text.
            textContent.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        }
        // Lets taps on links inside the rendered HTML reach the text view.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        textContent.setVisibility(description.length() != 0 ? View.VISIBLE : View.GONE);
        // Formatted before the checks below. A publishedTime of zero or less, or a null result,
        // hides the helper text; for example, publishedTime 0 hides it whatever string came back.
        String agoText = RelativeTimeText.relativeTimeText(this.publishedTime, context, false, 6);
        long j = this.publishedTime;
        if (j <= 0 || agoText == null) {
            helperText.setVisibility(View.GONE);
        } else {
            helperText.setText(agoText);
            helperText.setVisibility(View.VISIBLE);
        }

        // The image is shown only when showImage is true and the image is non-null and reports
        // itself available. Every other case collapses the view.
        if (!this.showImage) {
            imageMain.setVisibility(View.GONE);
        } else {
            ApImage apImage = this.image;
            if (apImage == null || !apImage.isImageAvailable()) {
                imageMain.setVisibility(View.GONE);
            } else {
                ImageLoader.prepare(imageMain, apImage);
                ImageLoader.load(imageMain, this.image, this.darkTheme, 0, null, null, 500);
                imageMain.setVisibility(View.VISIBLE);
            }
        }

        // The label is upper-cased with the default locale before the prefix test. For example,
        // "Breaking news" becomes "BREAKING NEWS", which starts with BREAKING and gets the
        // breaking color; other labels get light blue. The displayed text is upper-cased the same
        // way.
        if (!Intrinsics.areEqual(this.displayLabel, "")) {
            eyebrowText.setVisibility(View.VISIBLE);
            String upperLabel = this.displayLabel.toUpperCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
            if (StringUtils.startsWith(upperLabel, "BREAKING", false)) {
                eyebrowText.setTextColor(context.getColor(R.color.breakingRed));
            } else {
                eyebrowText.setTextColor(context.getColor(R.color.lightBlue));
            }
            String upperCase = this.displayLabel.toUpperCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            eyebrowText.setText(upperCase);
        } else {
            eyebrowText.setVisibility(View.GONE);
        }

        // A new listener is set on the whole card on every bind, replacing the one from any
        // earlier item.
        parentView.setOnClickListener(new ArticleClickListener(this, 0));

        String ctaText = this.ctaText;
        String ctaUrl = this.ctaUrl;
        // The button appears only when both the text and the URL are non-empty. If either is
        // empty, the button and its label are hidden and no new listener is set on the button.
        if (ctaText.length() == 0 || ctaUrl.length() == 0) {
            ViewFinder.hide(ctaTextView);
            ViewFinder.hide(ctaButton);
        } else {
            ViewFinder.show(ctaButton);
            ViewFinder.show(ctaTextView);
            ctaTextView.setText(ctaText);
            ctaButton.setOnClickListener(new ArticleClickListener(this, 1));
        }
    }

    /**
     * Starts visibility tracking each time the row enters the window. gtmModule and analytics may
     * be null and are passed on as they are.
     */
    @Override
    public void onViewAttachedToWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);

        View root = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityHelper.trackModuleVisibility(root, this.gtmModule, this.analytics);
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow(viewHolder);

        // Skipped when either field is null. Otherwise the tracker is cast to TargetWrapper and
        // the module is released by its id, pairing with the tracking started on attach.
        if (this.gtmModule != null && this.analytics != null) {
            String gtmModuleId = this.gtmModule.getGtmModuleId();
            ((TargetWrapper) this.analytics).releaseGtmModule(gtmModuleId);
        }
    }
}
