package net.sydalor.android.article4;

import android.view.View;
import android.webkit.WebSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.sydalor.android.display.DisplayScale;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viewbinding.ArticleHtmlStringBinding;

/**
 * Runs once the article's HTML WebView is laid out (ArticleHtmlStringItem): its text zoom becomes
 * the base zoom read at bind time scaled by the reader's body font size, as the font size screen
 * sets it; with base 100 and body 1.5 the zoom becomes 150.
 */
public final class WebTextZoomOnLayout implements Function1<View, Unit> {
    public final ArticleHtmlStringBinding binding;
    public final int value;

    public WebTextZoomOnLayout(ArticleHtmlStringBinding binding, int value) {
        this.binding = binding;
        this.value = value;
    }

    @Override
    public final Unit invoke(View view) {
        WebSettings webSettings = binding.articleWebView.getSettings();
        float zoom = this.value;
        webSettings.setTextZoom(DisplayUtils.round(zoom * DisplayScale.bodyScale()));
        return Unit.INSTANCE;
    }
}
