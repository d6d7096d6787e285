/*
 * A list row that renders a KitchenSinkData heading: a title whose pieces open articles, a title
 * icon, a description and a prompt line. bind builds the title either from linkedTitleHtml,
 * swapping its ap-title-link:<index> URLs for ArticleLinkSpans that point into titleLinks, or,
 * when that HTML is null, by stacking each title link's body on its own line. It then applies the
 * dark or light palette, picks either a large aligned heading or the standard 30sp start-aligned
 * one, and shows or hides the prompt lines. bind casts its binding to TitleLinkHeaderBinding, the
 * type initializeViewBinding builds.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.ArticleLink;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import mnn.Android.R;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.NavigationHelper;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.listitems2.ArticleLinkSpan;
import kotlin.text.StringsKt;
import net.sydalor.android.text.StringUtils;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.viewbinding.MultiRootBinding;
import net.sydalor.android.viewbinding.TitleLinkHeaderBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * The title link header row (layout title_link_header_item): a section title whose links open
 * articles, an optional description and the prompt line. Taken out of {@link SearchResultItem},
 * where the obfuscated build had merged it as view type 2; nothing in the tree builds it yet.
 */
public final class TitleLinkHeaderItem extends BindingAdapter {

    /**
     * Source of the colours, drawables, dimensions and screen width that bind uses; the
     * constructor fills it with a MainActivity.
     */
    public final Context context;

    /**
     * Cast to KitchenSinkData in bind; a null value throws there on the first getter.
     */
    public final Object data;
    public final Object listener;
    /**
     * When true, bind uses a black background, white text and the dark divider, and
     * ViewFinder.bindTitle receives it as well.
     */
    public final boolean isDark;
    /**
     * Only together with an xlarge heading font style does it switch bind to the large heading.
     */
    public final boolean compact;
    public final Object theme;

    @Override
    public final int getLayout() {
        return R.layout.title_link_header_item;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id tracks the view being looked up, so the exception below names the first required
        // child that was missing.
        int id = R.id.headerTextTitle;
        ScaledHeadlineTextView title = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view,
                R.id.headerTextTitle);
        if (title != null) {
            id = R.id.imageTitleIcon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(view, R.id.imageTitleIcon);
            if (icon != null) {
                id = R.id.includePrompt;
                View promptView = ViewFinder.findChildViewById(view, R.id.includePrompt);
                if (promptView != null) {
                    // The included prompt layout gets its own MultiRootBinding, and the root
                    // LinearLayout is passed twice, as root and as container.
                    MultiRootBinding prompt = MultiRootBinding.bind(promptView);
                    LinearLayout root = (LinearLayout) view;
                    id = R.id.tvDescriptions;
                    ScaledExcerptTextView descriptions = (ScaledExcerptTextView) ViewFinder.findChildViewById(view,
                            R.id.tvDescriptions);
                    if (descriptions != null) {
                        return new TitleLinkHeaderBinding(root, title, icon, prompt, root, descriptions);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(ViewBinding viewBinding, int i) {
        String url;
        Number intOrNull;
        KitchenSinkData kitchenSinkData;
        View view;
        boolean z;
        Spanned fromHtml;
        int i2;
        int dimension;
        TitleLinkHeaderBinding binding = (TitleLinkHeaderBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        TitleLinkHeaderBinding binding2 = binding;
        View container = binding2.container;
        MultiRootBinding promptBinding = binding2.includePrompt;
        View view5 = promptBinding.backgroundLineView;
        // promptView takes the divider colour and is hidden or shown with the prompt, while
        // backgroundLineView's visibility also depends on whether the title text is blank.
        View viewLine = (View) promptBinding.promptView;
        KitchenSinkData kitchenSinkData2 = (KitchenSinkData) this.data;
        TextView title = binding2.headerTextTitle;
        TextView textView2 = title;
        // Without LinkMovementMethod, the clickable spans set below would not react to taps.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        String linkedTitleHtml = kitchenSinkData2.getLinkedTitleHtml();
        if (linkedTitleHtml == null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // A null list leaves the builder empty, so the title is set to empty text.
            Iterable titleLinks = kitchenSinkData2.getTitleLinks();
            if (titleLinks != null) {
                int i6 = 0;
                for (Object obj : titleLinks) {
                    int i7 = i6 + 1;
                    // Guards the index against int overflow; it can turn negative only after
                    // Integer.MAX_VALUE elements.
                    if (i6 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ArticleLink articleLink = (ArticleLink) obj;
                    // Each body is parsed as HTML in legacy mode (flag 0), and one ArticleLinkSpan
                    // covers the whole piece, so a tap anywhere on that line opens its article; 33
                    // is SPAN_EXCLUSIVE_EXCLUSIVE.
                    SpannableString spannableString = new SpannableString(Html.fromHtml(articleLink.getBody(), 0));
                    spannableString.setSpan(new ArticleLinkSpan(this, articleLink, 0), 0, spannableString.length(), 33);
                    spannableStringBuilder.append(spannableString);
                    ImmutableList titleLinks2 = kitchenSinkData2.getTitleLinks();
                    Integer lastIndex;
                    if (titleLinks2 != null) {
                        lastIndex = CollectionsKt.getLastIndex(titleLinks2);
                    } else {
                        lastIndex = null;
                    }
                    Intrinsics.checkNotNull(lastIndex);
                    // A newline goes between links but not after the last: three links give body0,
                    // newline, body1, newline, body2, since index 2 equals lastIndex. The list is
                    // read again each time and must still be non-null, or checkNotNull throws.
                    if (i6 < lastIndex.intValue()) {
                        spannableStringBuilder.append("\n");
                    }
                    i6 = i7;
                }
            }
            textView2.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(Html.fromHtml(linkedTitleHtml, 0));
            // Every URLSpan in the parsed HTML is examined, but only those pointing at a valid
            // position in titleLinks are replaced.
            Object[] spans = spannableStringBuilder2.getSpans(0, spannableStringBuilder2.length(), URLSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
            int length = spans.length;
            int i9 = 0;
            // Links of the form "ap-title-link:<index>" point into the title links list
            while (i9 < length) {
                URLSpan uRLSpan = (URLSpan) spans[i9];
                String url2 = uRLSpan.getURL();
                Intrinsics.checkNotNull(url2);
                // The prefix match is case-sensitive, so a URL starting "AP-TITLE-LINK:" keeps its
                // plain URLSpan.
                if (StringsKt.startsWith(url2, "ap-title-link:", false)) {
                    url = url2;
                } else {
                    url = null;
                }
                if (url != null) {
                    // For "ap-title-link:2" the text after the prefix is "2", giving index 2. A
                    // non-numeric suffix gives null, and getOrNull gives null for a negative or
                    // too-large index; in each of these cases the original URLSpan stays.
                    intOrNull = StringsKt.toIntOrNull(StringUtils.substringAfter(url, "ap-title-link:"));
                } else {
                    intOrNull = null;
                }
                ArticleLink linkedArticle = null;
                if (intOrNull != null) {
                    int intValue = intOrNull.intValue();
                    ImmutableList titleLinks3 = kitchenSinkData2.getTitleLinks();
                    if (titleLinks3 != null) {
                        linkedArticle = (ArticleLink) CollectionsKt.getOrNull(titleLinks3, intValue);
                    }
                }
                if (linkedArticle != null) {
                    int spanStart = spannableStringBuilder2.getSpanStart(uRLSpan);
                    int spanEnd = spannableStringBuilder2.getSpanEnd(uRLSpan);
                    // The URLSpan is removed before the new span covers the same range, so a tap
                    // fires only the article link and not the URL.
                    spannableStringBuilder2.removeSpan(uRLSpan);
                    spannableStringBuilder2.setSpan(new ArticleLinkSpan(this, linkedArticle, 0), spanStart, spanEnd, 33);
                }
                i9++;
            }
            // Trailing newlines, such as those Html.fromHtml adds after a closing paragraph, are
            // trimmed one at a time; the length check ends the loop on empty text.
            while (spannableStringBuilder2.length() > 0 && StringUtils.lastChar(spannableStringBuilder2) == '\n') {
                spannableStringBuilder2.delete(spannableStringBuilder2.length() - 1, spannableStringBuilder2.length());
            }
            textView2.setText(spannableStringBuilder2);
        }
        Context context3 = this.context;
        boolean z2 = this.isDark;
        // Both branches set the background, ripple foreground, description and title colours and
        // divider colour; only their order differs.
        if (z2) {
            container.setBackgroundResource(R.color.black);
            container.setForeground(context3.getDrawable(R.drawable.ripple_dark));
            TextView textView3 = binding2.tvDescriptions;
            textView3.setTextColor(context3.getColor(R.color.white));
            textView2.setTextColor(context3.getColor(R.color.white));
            viewLine.setBackgroundResource(R.color.dividerDark);
            view = viewLine;
            kitchenSinkData = kitchenSinkData2;
        } else {
            container.setBackgroundResource(R.color.white);
            TextView textView4 = binding2.tvDescriptions;
            textView4.setTextColor(context3.getColor(R.color.black));
            textView2.setTextColor(context3.getColor(R.color.black));
            container.setForeground(context3.getDrawable(R.drawable.ripple_light));
            view = viewLine;
            view.setBackgroundResource(R.color.dividerLight);
            kitchenSinkData = kitchenSinkData2;
        }
        // The large heading applies only when compact is true and headingFontStyle equals "xlarge"
        // ignoring case, for example "XLarge"; any other case, null included, leaves z false.
        if (!this.compact || !StringsKt.equals(kitchenSinkData.getHeadingFontStyle(), "xlarge", true)) {
            z = false;
        } else {
            z = true;
        }
        // Caps apply only to the standard heading. Both paths clear any ellipsis and line limit,
        // which a recycled view could otherwise carry over.
        textView2.setAllCaps(!z);
        textView2.setEllipsize(null);
        textView2.setMaxLines(Integer.MAX_VALUE);
        if (z) {
            String titleAlignment = kitchenSinkData.getTitleAlignment();
            // Gravity 3 is LEFT, 5 is RIGHT, and any other or null alignment centres with 1. Text
            // alignment 1 tells the view to follow that gravity.
            if (Intrinsics.areEqual(titleAlignment, "left")) {
                i2 = 3;
            } else if (Intrinsics.areEqual(titleAlignment, "right")) {
                i2 = 5;
            } else {
                i2 = 1;
            }
            textView2.setGravity(i2);
            textView2.setTextAlignment(1);
            Context context4 = this.context;
            // Screens at least 840dp wide get the large special-breaking size and narrower ones
            // the small size; unit 0 is pixels, because getDimension already returns pixels.
            if (context4.getResources().getConfiguration().screenWidthDp >= 840) {
                dimension = R.dimen.text_size_special_breaking_heading_large;
            } else {
                dimension = R.dimen.text_size_special_breaking_heading_small;
            }
            textView2.setTextSize(0, context4.getResources().getDimension(dimension));
        } else {
            // 8388611 is Gravity.START and text alignment 5 is viewStart, so the standard heading
            // follows the layout direction; _30sp is also read in pixels.
            textView2.setGravity(8388611);
            textView2.setTextAlignment(5);
            textView2.setTextSize(0, this.context.getResources().getDimension(R.dimen._30sp));
        }
        // Runs after the title's gravity is set and receives the title view, its alignment, the
        // icon data and the dark flag.
        ViewFinder.bindTitle(binding2.imageTitleIcon, kitchenSinkData.getTitleIcon(), z2, title, kitchenSinkData.getTitleAlignment());
        if (kitchenSinkData.getHidePrompt()) {
            ViewFinder.hide(view5);
            ViewFinder.hide(view);
        } else {
            CharSequence text = title.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // The line background is GONE (8) when the title text is blank and VISIBLE (0)
            // otherwise, so an empty title leaves no stray line.
            view5.setVisibility(StringUtils.isBlank(text) ? 8 : 0);
            ViewFinder.show(view);
        }
        PageTypes.setDescription(binding.tvDescriptions, kitchenSinkData.getDescription());
        return;
    }

    /**
     * Only ctx is null-checked. compact is fixed to true, and the NavigationHelper and list are
     * stored in theme and listener.
     */
    public TitleLinkHeaderItem(MainActivity mainActivity, KitchenSinkData kitchenSinkData, boolean z, NavigationHelper navigationHelper, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(mainActivity, "ctx");
        this.context = mainActivity;
        this.data = kitchenSinkData;
        this.isDark = z;
        this.compact = true;
        this.theme = navigationHelper;
        this.listener = arrayList;
    }
}
