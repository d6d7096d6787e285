/*
 * Shows a story ad as HTML in a WebView. The HTML and a story key arrive as intent extras, and the
 * last tracked slide number for that key is written into the HTML before loading. A JavaScript
 * bridge built from this activity and the key is exposed to the page, and the layout's progress
 * bar stays visible until the page reports it has finished loading.
 */
package net.sydalor.sdk.ntvadtype.stories;

import internal.core.web.stories.bridge.StoryJsInterface;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import net.sydalor.sdk.R;
import net.sydalor.sdk.ntvlog.Logger;
import net.sydalor.sdk.ntvlog.LoggerFactory;
import net.sydalor.sdk.ntvutils.AppUtils;

public class NtvStoryAdActivity extends Activity {

    public static final Logger logger = LoggerFactory.getLogger(NtvStoryAdActivity.class.getName());
    public Integer storyKey;
    public ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            getWindow().setAllowEnterTransitionOverlap(true);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }

        String htmlData = getIntent().getStringExtra("ntvStoryData");
        // Falls back to -1 when the intent carries no key, and that value is still passed to the
        // bridge and the slide lookup.
        storyKey = getIntent().getIntExtra("ntvStoryKey",-1);
        setContentView(R.layout.ntv_stories_ad_layout);

        WebView webView =  findViewById(R.id.default_stories_webView);
        progressBar = findViewById(R.id.storyProgressBar);

        webView.getSettings().setJavaScriptEnabled(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AppUtils.getInstance().getCookieManager().acceptThirdPartyCookies(webView);
                AppUtils.getInstance().getCookieManager().setAcceptThirdPartyCookies(webView, true);
            }

            // Registered before loadDataWithBaseURL so page scripts can reach the bridge under the
            // name nativoSDK from their first run.
            webView.addJavascriptInterface(new StoryJsInterface(
                    this,
                    storyKey),
                    "nativoSDK");

        // resume the story at the last tracked slide
        String storyIndexNumber = Integer.toString(AppUtils.getInstance().getSlideNumberTracked(storyKey));
        // The quotes are replaced along with the token, so the page gets a bare number:
        // "@setSlideNumberTracked" in quotes becomes 3 when slide 3 was tracked.
        htmlData = htmlData.replace("\"@setSlideNumberTracked\"",storyIndexNumber);
        logger.debug("called slide to restart tracking "+AppUtils.getInstance().getSlideNumberTracked(storyKey));

        webView.setBackgroundColor(Color.BLACK);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadDataWithBaseURL("https://www.sydalor.com",
                htmlData,"text/html; charset=utf-8", "UTF-8", null);
    }


}
