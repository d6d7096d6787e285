/*
 * Builds one list row in one of three kinds, fixed by the constructor: a block quote (0), a
 * location prompt built from an activity (1), or a title-and-description excerpt built from a
 * string (2, and any other value). viewType drives getLayout, initializeViewBinding and bind in
 * step, and data holds the quote, the activity (later used as a Context), or the string. onDark
 * sets white or black text when the quote and excerpt bindings are created. For the location row
 * it decides whether the top bar and title are hidden.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.ArticleBlockQuote;
import com.torvalix.app.core.common.model.article.ArticleHtmlString;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.viewbinding.ExcerptBinding;
import net.sydalor.android.viewbinding.LocationItemBinding;
import net.sydalor.android.viewbinding.QuoteBinding;

public final class MultiLayoutItem extends BindingAdapter {
    /**
     * The constructors set 0, 2 and 1 respectively. Every switch treats any value other than 0 or
     * 1 as the excerpt row.
     */
    public final int viewType;
    /**
     * Holds an ArticleBlockQuote, a MainActivity or a String, depending on viewType. bind casts it
     * without checking.
     */
    public final Object data;
    public final boolean onDark;

    public MultiLayoutItem(boolean z, ArticleBlockQuote articleBlockQuote) {
        super();
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(articleBlockQuote, "data");
        this.onDark = z;
        this.data = articleBlockQuote;
    }

    public MultiLayoutItem(boolean z, String data) {
        super();
        this.viewType = 2;
        this.onDark = z;
        this.data = data;
    }

    /**
     * The activity is kept as data and read back as a Context in bind, to resolve colours and
     * colour state lists.
     */
    public MultiLayoutItem(MainActivity ctx, boolean z) {
        super();
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.data = ctx;
        this.onDark = z;
    }

    @Override
    public final int getLayout() {
        switch (this.viewType) {
            case 0:
                return R.layout.article_block_quote_item;
            case 1:
                return R.layout.no_local_news_found_item;
            default:
                return R.layout.other_receiving_votes;
        }
    }

    @Override
    public final void bind(ViewBinding viewBinding, int i) {
        switch (this.viewType) {
            case 0:
                QuoteBinding quoteBinding = (QuoteBinding) viewBinding;
                Intrinsics.checkNotNullParameter(quoteBinding, "viewBinding");
                ScaledTagTextView authorTv = quoteBinding.authorTv;
                // This logging runs on every bind of a quote row.
                StringUtils.logTagged(LogTree.logger, "FragmentLifecycle", MultiLayoutItem.class, " is visible");
                LogTree.log();
                ArticleBlockQuote articleBlockQuote = (ArticleBlockQuote) this.data;
                // Only the first attribution entry is shown. An empty list, or an entry with null
                // data, hides the author line.
                ArticleHtmlString articleHtmlString = CollectionsKt.firstOrNull(articleBlockQuote.getAttribution());
                String data = articleHtmlString != null ? articleHtmlString.getData() : null;
                if (data == null) {
                    authorTv.setVisibility(View.GONE);
                } else {
                    authorTv.setVisibility(View.VISIBLE);
                    // Attribution HTML is parsed in legacy mode, so its markup is rendered as
                    // styled text rather than shown as raw tags.
                    authorTv.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                }
                TextView textView = quoteBinding.quoteTv;
                ArticleHtmlString firstQuote = CollectionsKt.firstOrNull(articleBlockQuote.getQuote());
                String quoteData = firstQuote != null ? firstQuote.getData() : null;
                // Only the first quote entry is shown. An empty list or null data sets empty text,
                // which also replaces any old text on a recycled view.
                textView.setText(quoteData != null ? Html.fromHtml(quoteData, Html.FROM_HTML_MODE_LEGACY) : "");
                return;
            case 1:
                LocationItemBinding locationBinding = (LocationItemBinding) viewBinding;
                Context context = (Context) this.data;
                Intrinsics.checkNotNullParameter(locationBinding, "viewBinding");
                View backgroundLine = locationBinding.backgroundLine;
                TextView locationTextView = locationBinding.locationTextView;
                View container = locationBinding.container;
                TextView textTitle = locationBinding.textTitle;
                // These colours follow the current app theme, not onDark, and are reapplied on
                // every bind, so a theme change takes effect when the row is rebound.
                if (net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode()) {
                    container.setBackgroundColor(context.getColor(R.color.black));
                    locationTextView.setTextColor(context.getColor(R.color.white));
                    textTitle.setTextColor(context.getColor(R.color.white));
                    // The title's compound drawable is tinted to match its text colour.
                    textTitle.setCompoundDrawableTintList(context.getColorStateList(R.color.white));
                    backgroundLine.setBackgroundColor(context.getColor(R.color.dividerDark));
                } else {
                    container.setBackgroundColor(context.getColor(R.color.white));
                    locationTextView.setTextColor(context.getColor(R.color.black));
                    textTitle.setTextColor(context.getColor(R.color.black));
                    textTitle.setCompoundDrawableTintList(context.getColorStateList(R.color.black));
                    backgroundLine.setBackgroundColor(context.getColor(R.color.dividerLight));
                }
                // When onDark is false, the top bar and title are hidden. When it is true, neither
                // view is touched here.
                if (!this.onDark) {
                    ViewFinder.hide(locationBinding.topBar);
                    ViewFinder.hide(textTitle);
                    return;
                }
                return;
            default:
                ExcerptBinding binding = (ExcerptBinding) viewBinding;
                Intrinsics.checkNotNullParameter(binding, "binding");
                // Only the description gets text here. The title view found when the binding was
                // created is coloured there but is not set in this method.
                binding.excerpt.setText((String) this.data);
                return;
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // i records the ID of each lookup in turn, so the exception can name the first
                // missing child, e.g. verticalBar if only that one is absent.
                int i = R.id.authorTv;
                ScaledTagTextView scaledTagTextView = (ScaledTagTextView) ViewFinder.findChildViewById(view, R.id.authorTv);
                if (scaledTagTextView != null) {
                    i = R.id.quoteTv;
                    ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.quoteTv);
                    if (scaledExcerptTextView != null) {
                        i = R.id.verticalBar;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.verticalBar);
                        if (frameLayout != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            QuoteBinding quoteBinding = new QuoteBinding(constraintLayout, scaledTagTextView, scaledExcerptTextView, frameLayout);
                            // Text colour is set once, when the binding is created: white when
                            // onDark is true, black otherwise. It is not set again in bind.
                            int color = constraintLayout.getContext().getColor(this.onDark ? R.color.white : R.color.black);
                            scaledExcerptTextView.setTextColor(color);
                            scaledTagTextView.setTextColor(color);
                            return quoteBinding;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                int locationLookupId = R.id.backgroundLine;
                View backgroundLine = ViewFinder.findChildViewById(view, R.id.backgroundLine);
                if (backgroundLine != null) {
                    // The root must be a LinearLayout here. It is passed to the binding twice, as
                    // the root and as the container that bind recolours.
                    LinearLayout linearLayout = (LinearLayout) view;
                    locationLookupId = R.id.locationTextView;
                    ScaledExcerptTextView locationTextView = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.locationTextView);
                    if (locationTextView != null) {
                        locationLookupId = R.id.prompt;
                        // The prompt view must be present for the binding to be built, though bind
                        // does not use it.
                        View prompt = ViewFinder.findChildViewById(view, R.id.prompt);
                        if (prompt != null) {
                            locationLookupId = R.id.textTitle;
                            ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view, R.id.textTitle);
                            if (scaledHeadlineTextView != null) {
                                locationLookupId = R.id.topBar;
                                FrameLayout topBar = (FrameLayout) ViewFinder.findChildViewById(view, R.id.topBar);
                                if (topBar != null) {
                                    return new LocationItemBinding(linearLayout, backgroundLine, linearLayout, locationTextView, prompt, scaledHeadlineTextView, topBar);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(locationLookupId)));
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                // The root is cast before any lookup, so a root that is not a ConstraintLayout
                // fails with ClassCastException rather than the missing-view message.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                int excerptLookupId = R.id.textDescription;
                ScaledExcerptTextView textDescription = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.textDescription);
                if (textDescription != null) {
                    excerptLookupId = R.id.textTitle;
                    ScaledHeadlineTextView textTitle = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view, R.id.textTitle);
                    if (textTitle != null) {
                        ExcerptBinding excerptBinding = new ExcerptBinding(constraintLayout, textDescription, textTitle);
                        // The title and the description get the same colour, chosen from onDark.
                        int color = constraintLayout.getContext().getColor(this.onDark ? R.color.white : R.color.black);
                        textTitle.setTextColor(color);
                        textDescription.setTextColor(color);
                        return excerptBinding;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(excerptLookupId)));
        }
    }
}
