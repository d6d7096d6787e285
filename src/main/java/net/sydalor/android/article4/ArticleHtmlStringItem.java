/*
 * Renders one HTML string block of an article, choosing between a native text view and an embedded
 * WebView. buildHtml joins the item's fragments into one HTML string, and bind inspects that
 * string. Tables and lists go into the WebView, wrapped in a page with a stylesheet generated for
 * the current theme. Everything else becomes trimmed text in the ScaledBodyTextView, where
 * ArticleLinkMovementMethod handles link taps. articleForLink turns a tapped href back into an
 * Article for the link callback. initializeViewBinding must succeed before bind can run, because
 * bind casts its binding to the ArticleHtmlStringBinding built there.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.article.ArticleHtmlLinkContainer;
import com.torvalix.app.core.common.model.article.ArticleHtmlString;
import com.torvalix.app.core.common.model.article.ArticleLink;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledBodyTextView;
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;
import com.torvalix.app.core.firebase.crashlytics.Crashlytics;

import java.util.ArrayList;
import java.util.Iterator;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ComponentFactory;
import net.sydalor.android.display.DisplayUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.webview2.ShareActionModeCallback;
import net.sydalor.android.text.StringUtils;
import androidx.core.view.ViewKt;
import net.sydalor.android.viewbinding.ArticleHtmlStringBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.web.ArticleWebViewClient;

public final class ArticleHtmlStringItem extends BindingAdapter {
    /**
     * Picks every theme-dependent value in bind: link colors, CSS colors, selection highlight,
     * text color and container background.
     */
    public final boolean darkTheme;

    /**
     * The ordered fragments that buildHtml joins; ArticleLink entries in it also feed
     * articleForLink.
     */
    public final ArticleHtmlLinkContainer data;

    /**
     * Receives the anchor name after '#' when a fragment link is tapped in the text view.
     */
    public final Function1 onFragmentClick;

    /**
     * Receives the Article built by articleForLink when a link with an internal host is tapped.
     */
    public final Function1 onLinkClick;

    /**
     * Receives text selected in either view, through SelectedTextShareListener variant 0 or 1.
     */
    public final Function1 onShareSelectedText;
    /**
     * Used only to decide whether the top margin is hidden in the text-view branch.
     */
    public final boolean showTitle;

    /**
     * Only data and onShareSelectedText are null-checked here, so a null for either throws at
     * construction rather than in bind.
     */
    public ArticleHtmlStringItem(boolean darkTheme, ArticleHtmlLinkContainer data, Function1 onLinkClick, Function1 onFragmentClick, boolean showTitle, Function1 onShareSelectedText) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onShareSelectedText, "onShareSelectedText");
        this.darkTheme = darkTheme;
        this.data = data;
        this.onLinkClick = onLinkClick;
        this.onFragmentClick = onFragmentClick;
        this.showTitle = showTitle;
        this.onShareSelectedText = onShareSelectedText;
    }

    /**
     * Finds the first ArticleLink whose href equals str exactly and builds an Article that carries
     * str plus that link's query type. For example, an href found in no fragment still yields an
     * Article, but with type UNKNOWN; all other text fields are empty, flags are false and numbers
     * are zero.
     */
    public static final Article articleForLink(ArticleHtmlStringItem articleHtmlStringItem, String str) {
        ArrayList<ArticleLink> links = new ArrayList<>();
        for (ArticleHtmlString item : articleHtmlStringItem.data.getList()) {
            if (item instanceof ArticleLink) {
                links.add((ArticleLink) item);
            }
        }
        ArticleLink articleLink = null;
        for (ArticleLink link : links) {
            if (Intrinsics.areEqual(link.getHref(), str)) {
                articleLink = link;
                break;
            }
        }
        // Falls back to UNKNOWN both when no link matched and when the matched link has no query
        // type.
        GraphqlQueryType graphqlQueryType = articleLink != null ? articleLink.getGraphqlQueryType() : null;
        if (graphqlQueryType == null) {
            graphqlQueryType = GraphqlQueryType.UNKNOWN;
        }
        return new Article(
                "",
                str,
                "",
                null,
                graphqlQueryType,
                false,
                0L,
                0L
        );
    }

    /**
     * Concatenates fragments in list order. Only ArticleLink entries with a non-null href get
     * wrapped, so a link with href "x" and data "Read" becomes <a href="x">Read</a>, while one
     * with a null href contributes just "Read".
     */
    public final String buildHtml() {
        StringBuilder builder = new StringBuilder();
        Iterator<ArticleHtmlString> it = this.data.getList().iterator();
        while (it.hasNext()) {
            ArticleHtmlString next = it.next();
            if (next instanceof ArticleLink) {
                ArticleLink articleLink = (ArticleLink) next;
                if (articleLink.getHref() != null) {
                    builder.append("<a href=\"" + articleLink.getHref() + "\">");
                }
                builder.append(articleLink.getData());
                if (articleLink.getHref() != null) {
                    builder.append("</a>");
                }
            } else {
                builder.append(next.getData());
            }
        }
        String html = builder.toString();
        Intrinsics.checkNotNullExpressionValue(html, "toString(...)");
        return html;
    }

    /**
     * Runs in three steps: shared listeners first, then one of two exclusive rendering branches,
     * then text color and background, which both branches need.
     */
    @Override
    public final void bind(ViewBinding viewBinding, int i) {
        String linkHexColor;
        StringBuilder htmlForWebView;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        ArticleHtmlStringBinding articleHtmlStringBinding = (ArticleHtmlStringBinding) viewBinding;
        FrameLayout topDynamicMargin = articleHtmlStringBinding.topDynamicMargin;
        FrameLayout webviewContainer = articleHtmlStringBinding.webviewContainer;
        LinearLayout root = articleHtmlStringBinding.root;
        WebView articleWebView = articleHtmlStringBinding.articleWebView;
        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", ArticleHtmlStringItem.class, " is visible");
        LogTree.record();
        String buildHtml = buildHtml();
        ScaledBodyTextView scaledBodyTextView = articleHtmlStringBinding.articleHtml;
        // The long-click listener makes the text view focusable in touch mode; the click listener
        // is its counterpart for plain taps.
        scaledBodyTextView.setOnLongClickListener(new FocusOnLongClickListener(articleHtmlStringBinding));
        scaledBodyTextView.setOnClickListener(new FocusOffClickListener(articleHtmlStringBinding));
        // Used only by the text-view branch; the WebView branch styles links through CSS instead.
        int linkColor = root.getContext().getColor(this.darkTheme ? R.color.article_link_dark_color : R.color.link_light);
        // Only tag prefixes are tested, so "<ul>", "<ol start=2>" or "<table border=1>" all select
        // the WebView. Any other markup stays in the text view.
        if (StringUtils.contains(buildHtml, "<table", false) || StringUtils.contains(buildHtml, "<ol", false) || StringUtils.contains(buildHtml, "<ul", false)) {
            ViewFinder.visible(topDynamicMargin);
            ViewFinder.gone(scaledBodyTextView);
            ViewFinder.visible(articleWebView);
            ViewFinder.visible(webviewContainer);
            articleWebView.setVerticalScrollBarEnabled(false);
            // Zoom is forced to 100 before setupWebView runs, and the value read back afterwards
            // is what WebTextZoomOnLayout receives once the view has laid out.
            articleWebView.getSettings().setTextZoom(100);
            Context context = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            net.sydalor.android.web.ArticleWebViews.setupWebView(context, articleWebView);
            int textZoom = articleWebView.getSettings().getTextZoom();
            ViewKt.doOnLayout(articleWebView, new WebTextZoomOnLayout(articleHtmlStringBinding, textZoom));
            articleWebView.setWebViewClient(new ArticleWebViewClient(this, articleHtmlStringBinding));
            // Only a TraceableWebView accepts a share callback; a plain WebView gets none.
            TraceableWebView traceableWebView = articleWebView instanceof TraceableWebView ? (TraceableWebView) articleWebView : null;
            if (traceableWebView != null) {
                traceableWebView.setOnShareSelectedText(new SelectedTextShareListener(this, 0));
            }
            String textColor = this.darkTheme ? "white" : "black";
            if (this.darkTheme) {
                linkHexColor = "#8BC4FA";
            } else {
                linkHexColor = "#0042A9";
            }
            // Font size is DisplayUtils.round(18.0f) pixels, and the body margin is 0 so the
            // content lines up with the native text layout.
            String bodyCss = "body { background-color:" + (this.darkTheme ? "black" : "white") + "; color:" + textColor + "; margin:0;font-family:'customFont'; font-size:" + DisplayUtils.round(18.0f) + "px; }\n";
            String tableCss = "table { border-collapse:collapse; color:" + textColor + "; }\n";
            String cellCss = "th, td { border:1px solid " + textColor + "; padding:4px; }\n";
            String linkCss = "a { color:" + linkHexColor + "; }\n";
            htmlForWebView = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n<style>\n");
            // Loads the app's bundled regular font through the WebView's android_res URL, and the
            // body rule above refers to it as 'customFont'.
            htmlForWebView.append("@font-face { font-family: 'customFont'; src: url('file:///android_res/font/ap_regular.otf'); }\n");
            htmlForWebView.append(bodyCss);
            htmlForWebView.append(tableCss);
            htmlForWebView.append(cellCss);
            htmlForWebView.append(linkCss);
            htmlForWebView.append("ul, ol { margin:0; padding-top:6px; padding-bottom:6px; }\n");
            htmlForWebView.append("ul li, ol li { margin:0 0 16px 0; }\n");
            htmlForWebView.append("ul li:last-child, ol li:last-child { margin-bottom:0; }\n");
            htmlForWebView.append("</style>\n</head>\n<body>\n");
            htmlForWebView.append(buildHtml);
            htmlForWebView.append("</body>\n</html>\n");
            // Records the user agent, view tag and full generated page before loading, so the
            // crash log shows exactly what the WebView was given.
            Crashlytics.INSTANCE.log("[WebView LibChromeCrash] class: ArticleHtmlStringItem: bind: UAS: " + articleWebView.getSettings().getUserAgentString() + ", viewBinding.articleWebView.tag: " + articleWebView.getTag() + ", htmlForWebView: " + htmlForWebView);
            // The null base URL means the page has no origin of its own; the font is still reached
            // through its absolute android_res URL.
            articleWebView.loadDataWithBaseURL(null, htmlForWebView.toString(), "text/html", "utf-8", null);
        } else {
            // The text view is hidden when the converted text is empty, so a block with markup but
            // no visible text takes no space.
            if (net.sydalor.android.callbacks.HtmlText.INSTANCE.htmlToTrimmedText(buildHtml).length() == 0) {
                ViewFinder.gone(scaledBodyTextView);
            } else {
                ViewFinder.visible(scaledBodyTextView);
            }
            ViewFinder.gone(articleWebView);
            ViewFinder.gone(webviewContainer);
            // The movement method is installed only when an anchor with an href is present.
            // buildHtml always writes anchors as <a href=", so every link it emits is detected
            // here.
            boolean hasLink = StringUtils.contains(buildHtml, "<a href=", false);
            if (hasLink) {
                scaledBodyTextView.setClickable(true);
                scaledBodyTextView.setMovementMethod(new ArticleLinkMovementMethod(this, articleHtmlStringBinding));
            }
            // Only exact opening tags count, so "<h2>" selects the bold font but "<h2 class=x>"
            // does not.
            boolean isHeading = StringUtils.contains(buildHtml, "<h1>", false);
            if (!isHeading && !StringUtils.contains(buildHtml, "<h2>", false) && !StringUtils.contains(buildHtml, "<h3>", false)) {
                isHeading = false;
            } else {
                isHeading = true;
            }
            Typeface font = root.getResources().getFont(isHeading ? R.font.ap_bold : R.font.ap_regular);
            Intrinsics.checkNotNullExpressionValue(font, "getFont(...)");
            scaledBodyTextView.setTypeface(font);
            // Because && binds tighter than ||, the margin is hidden when the text is empty, or
            // when showTitle is true and there is no "<h2>". For example, showTitle true with
            // "<h2>" and non-empty text shows it, and showTitle false with non-empty text also
            // shows it.
            if (!StringUtils.contains(buildHtml, "<h2>", false) && this.showTitle || net.sydalor.android.callbacks.HtmlText.INSTANCE.htmlToTrimmedText(buildHtml).length() == 0) {
                ViewFinder.gone(topDynamicMargin);
            } else {
                ViewFinder.visible(topDynamicMargin);
            }
            scaledBodyTextView.setLinkTextColor(linkColor);
            scaledBodyTextView.setHighlightColor(root.getContext().getColor(this.darkTheme ? R.color.selected_text_color_dark : R.color.selected_text_color_light));
            scaledBodyTextView.setCustomSelectionActionModeCallback(new ShareActionModeCallback(1, scaledBodyTextView, new SelectedTextShareListener(this, 1)));
            // SPANNABLE lets ArticleLinkMovementMethod read the URLSpans out of the text it is
            // given.
            scaledBodyTextView.setText(net.sydalor.android.callbacks.HtmlText.INSTANCE.htmlToTrimmedText(buildHtml), TextView.BufferType.SPANNABLE);
        }
        // Dark theme gives white text on a black container and light theme gives the reverse; this
        // runs for both branches.
        int textColorRes = this.darkTheme ? R.color.white : R.color.black;
        scaledBodyTextView.setTextColor(root.getContext().getColor(textColorRes));
        webviewContainer.setBackgroundColor(root.getContext().getColor(!this.darkTheme ? R.color.white : R.color.black));
    }

    @Override
    public final int getLayout() {
        return R.layout.article_html_string_item;
    }

    /**
     * Views are looked up in a fixed order, and i always holds the ID currently being looked up.
     * The exception therefore names the first missing view, and later views are never checked.
     */
    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = R.id.articleHtml;
        ScaledBodyTextView scaledBodyTextView = (ScaledBodyTextView) ViewFinder.findChildViewById(view, i);
        if (scaledBodyTextView != null) {
            i = R.id.articleWebView;
            WebView webView = (WebView) ViewFinder.findChildViewById(view, i);
            if (webView != null) {
                i = R.id.topDynamicMargin;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.webviewContainer;
                    FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(view, i);
                    if (frameLayout2 != null) {
                        return new ArticleHtmlStringBinding(
                                (LinearLayout) view,
                                scaledBodyTextView,
                                webView,
                                frameLayout,
                                frameLayout2
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
