/*
 * A list item that shows an iframe embed inside a WebView, built as a single iframe tag from the
 * fields of an IFrameModuleModel. initializeViewBinding finds the description, web view and
 * container, then sets the WebView settings and colors and registers a GlobalLayoutCallback for
 * that binding. bind sets the WebView client, builds and loads the markup, logs it, and shows or
 * hides the caption. When the view is attached, the attach hook reports an impression through the
 * tracker; when it is detached, the detach hook releases the GTM module id. Only kind 0 has bind,
 * attach and detach logic, while getLayout and initializeViewBinding use one layout for every
 * kind.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.iframe.IFrameModuleModel;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;
import com.torvalix.app.core.firebase.crashlytics.Crashlytics;

import java.util.Locale;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.logging.LogTree;
import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.strings.ClassListReader;
import net.sydalor.android.tagged.StringUtils;
import kotlin.text.StringsKt;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.routing.TagChunker;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.ArticleEmbedBinding;
import net.sydalor.android.viewbinding.ExcerptConstraintBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.web.EmbedWebViewClient;

public final class EmbedOrTopicItem extends BindingAdapter {
    // 0 = iframe embed item, 1 = section topic item
    public final int kind;
    // IFrameModuleModel for the embed item, Context for the topic item
    public final Object payload;
    // TagChunker for the embed item, SectionTopicV2 for the topic item
    public final Object source;
    public final boolean darkMode;
    // GtmModule for the embed item, SwitchLambda click callback for the topic item
    public final Object extra;

    /**
     * Embed item (kind 0): the tracker and GTM module feed the attach and detach hooks, and the
     * detach hook skips the release when either is null.
     */
    public EmbedOrTopicItem(boolean darkMode, IFrameModuleModel data, TagChunker tracker, GtmModule gtmModule) {
        super();
        this.kind = 0;
        this.darkMode = darkMode;
        this.payload = data;
        this.source = tracker;
        this.extra = gtmModule;
    }

    /**
     * Gives the web view and its container a 16:9 height from the web view's current width. For
     * example, a width of 1080 gives 1080 / 1.7777… = 607.5, which truncates to 607. A width of
     * zero, before layout, gives a height of zero.
     */
    public static void applyAspectRatio(ArticleEmbedBinding articleEmbedBinding) {
        View traceableWebView = articleEmbedBinding.embedWv;
        View webViewFl = articleEmbedBinding.webviewContainer;
        int height = (int) (traceableWebView.getWidth() / 1.7777777777777777);
        // Sized already: the same size set again asks for one more layout, after which this runs again, endlessly.
        if (traceableWebView.getLayoutParams() != null && traceableWebView.getLayoutParams().height == height) return;
        // Both views get the same height and a width that matches their parent.
        traceableWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        webViewFl.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public final void bind(ViewBinding viewBinding, int position) {
        // Any kind other than 0 binds nothing.
        switch (kind) {
            case 0:
                {
                    ArticleEmbedBinding binding = (ArticleEmbedBinding) viewBinding;
                    TextView description = binding.description;
                    StringUtils.logLifecycle(LogTree.logger, "FragmentLifecycle", EmbedOrTopicItem.class, " is visible");
                    LogTree.logBind();
                    TraceableWebView webView = binding.embedWv;
                    // A new client is set on every bind and is given this item and the binding.
                    webView.setWebViewClient(new EmbedWebViewClient(this, binding));
                    StringBuilder markup = new StringBuilder("<iframe ");
                    IFrameModuleModel iFrameModuleModel = (IFrameModuleModel) this.payload;
                    String url = iFrameModuleModel.getUrl();
                    if (url != null) {
                        if (StringsKt.startsWith(url, "//", false)) {
                            url = "https:".concat(url);
                        } else if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                            url = "https://".concat(url);
                        }
                        ClassListReader.appendAttribute(markup, "src=\"", url, "\"");
                    }
                    String embedCaption = iFrameModuleModel.getEmbedCaption();
                    if (embedCaption != null) {
                        ClassListReader.appendAttribute(markup, " title=\"", embedCaption, "\"");
                    }
                    // The model's width value is never read: any non-null width yields
                    // width="100%".
                    if (iFrameModuleModel.getWidth() != null) {
                        markup.append(" width=\"100%\"");
                    }
                    String height = iFrameModuleModel.getHeight();
                    if (height != null) {
                        ClassListReader.appendAttribute(markup, " height=\"", height, "\"");
                    }
                    String aspectRatio = iFrameModuleModel.getAspectRatio();
                    // The ratio goes inside the style attribute, ahead of any style the model holds.
                    String style = iFrameModuleModel.getStyle();
                    if (aspectRatio != null) {
                        // For example, an aspect ratio of "16/9" with style "border:0" gives
                        // "aspect-ratio: 16/9; border:0", and with a null style just
                        // "aspect-ratio: 16/9;".
                        style = "aspect-ratio: " + aspectRatio + ";" + (style != null ? " " + style : "");
                    }
                    if (style != null) {
                        ClassListReader.appendAttribute(markup, " style=\"", style, "\"");
                    }
                    // The attributes are closed and the tag ends, so the loaded page holds this
                    // one iframe and nothing else.
                    String iframeData = markup.append("></iframe>\n").toString();
                    webView.loadData(iframeData, "text/html", null);
                    // The full markup is logged after loading, so a crash report includes the
                    // exact iframe that was loaded.
                    Crashlytics.INSTANCE.log("[WebView LibChromeCrash] class: ArticleIFrameItem bind \u2013 iframeData: "
                            .concat(iframeData));
                    webView.setVerticalScrollBarEnabled(false);
                    String caption = iFrameModuleModel.getEmbedCaption();
                    // The description is only shown when there is a caption. If there is none, it
                    // is cleared and hidden.
                    if (caption != null) {
                        ViewFinder.show(description);
                        description.setText(Html.fromHtml(caption, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        description.setText("");
                        description.setVisibility(View.GONE);
                    }
                    // Unlike the settings in initializeViewBinding, the container color is
                    // reapplied on every bind.
                    binding.webviewContainer.setBackgroundResource(this.darkMode ? R.color.black : R.color.white);
                    return;
                }
        }
    }

    @Override
    public final int getLayout() {
        // Every kind uses the embed layout.
        switch (kind) {
            default:
                return R.layout.article_embed_item;
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (kind) {
            default:
                {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    int missingId = R.id.descriptionTv;
                    ScaledExcerptTextView description = (ScaledExcerptTextView) ViewFinder.findChild(view, R.id.descriptionTv);
                    if (description != null) {
                        missingId = R.id.embedWv;
                        TraceableWebView embedWv = (TraceableWebView) ViewFinder.findChild(view, R.id.embedWv);
                        if (embedWv != null) {
                            missingId = R.id.webviewContainer;
                            FrameLayout webviewContainer = (FrameLayout) ViewFinder.findChild(view, R.id.webviewContainer);
                            if (webviewContainer != null) {
                                ArticleEmbedBinding articleEmbedBinding = new ArticleEmbedBinding(constraintLayout, description, embedWv, webviewContainer);
                                int backgroundColorRes = this.darkMode ? R.color.black : R.color.white;
                                int textColorRes = this.darkMode ? R.color.white : R.color.black;
                                // The web view is looked up again by the same id as embedWv, so
                                // the settings apply to the view already held in the binding.
                                WebView webView = (WebView) view.findViewById(R.id.embedWv);
                                webView.setBackgroundResource(backgroundColorRes);
                                WebSettings settings = webView.getSettings();
                                // These settings, the chrome client and the layout listener are
                                // applied once per created binding, not on each bind.
                                settings.setJavaScriptEnabled(true);
                                settings.setDomStorageEnabled(true);
                                settings.setLoadWithOverviewMode(true);
                                settings.setUseWideViewPort(true);
                                webView.setVerticalScrollBarEnabled(false);
                                webView.setWebChromeClient(new WebChromeClient());
                                // The listener gets this item and the new binding, and the view
                                // tree observer calls it on global layout passes.
                                webView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(this, articleEmbedBinding));
                                description.setBackgroundResource(backgroundColorRes);
                                Context context = view.getContext();
                                description.setTextColor(context.getColor(textColorRes));
                                return articleEmbedBinding;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
        }
    }

    @Override
    public void onViewAttachedToWindow(GroupieViewHolder viewHolder) {
        switch (kind) {
            case 0:
                {
                    BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
                    super.onViewAttachedToWindow(bindingViewHolder);
                    View root = bindingViewHolder.itemView;
                    ActivityHelper.trackImpression(root, (GtmModule) this.extra, (TagChunker) this.source);
                    return;
                }
            default:
                super.onViewAttachedToWindow(viewHolder);
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder viewHolder) {
        switch (kind) {
            case 0:
                {
                    BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
                    super.onViewDetachedFromWindow(bindingViewHolder);
                    // The module id is released only when both the GTM module and the tracker are
                    // present, and the tracker is used through its TargetWrapper type.
                    GtmModule gtmModule = (GtmModule) this.extra;
                    if (gtmModule != null) {
                        TagChunker tracker = (TagChunker) this.source;
                        if (tracker != null) {
                            String gtmModuleId = gtmModule.getGtmModuleId();
                            ((TargetWrapper) tracker).releaseGtmModule(gtmModuleId);
                        }
                    }
                    return;
                }
            default:
                super.onViewDetachedFromWindow(viewHolder);
                return;
        }
    }
}
