/*
 * Serves as the WebViewClient for two unrelated setups, chosen by which constructor ran and
 * recorded in mode. Mode 0 hosts the player page: it serves mapped https requests from app assets,
 * bootstraps the player script when a page finishes and hands links to an outside activity. Mode 1
 * reports page start, cookies and page finish to callbacks, routes clicked links to a handler and
 * delegates renderer loss. The generic Object fields hold different types per mode and are cast by
 * mode, so each must only be read in the branch matching the constructor that filled it. Any
 * callback without a branch for the current mode falls through to the base WebViewClient.
 */
package net.sydalor.android.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvalix.app.core.android.webview.OnRenderProcessGoneUtilsKt;
import com.lansano.otpublishers.headless.Internal.Helper.m;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.zip.GZIPInputStream;

import net.sydalor.android.assets.AssetHandler;
import net.sydalor.android.assets.AssetMapping;
import net.sydalor.android.assets.AssetRegistry;
import net.sydalor.android.cache.SizedCache;
import net.sydalor.android.coroutines.DispatchingThunk;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.lambdas.SwitchLambda0;
import net.sydalor.android.links.LinkClassifier;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.compose4.DefaultValueProvider;
import net.sydalor.android.session.SessionHolder;

public final class PlayerWebViewClient extends WebViewClient {
    public static final int DEFAULT_MODE = 0;
    public final int mode;
    /**
     * In mode 0 these fields hold the Context, the AssetRegistry, the set of SessionHolders, the
     * injected script text and a lazily built link opener. In mode 1 they hold the page-start and
     * page-finish callbacks, the cookie callback, the layout WebView and the optional URL handler.
     */
    public final Object payload;
    public final Object secondary;
    public final Object listeners;
    public final Object webView;
    public Object callback;

    public PlayerWebViewClient(WebView webViewFromLayout, SwitchLambda0 onPageStarted, DispatchingThunk onPageFinished, Function1 onUrlClicked, int defaults) {
        this.mode = 1;
        // Set bits in defaults mark arguments the caller left out.
        Object started = (defaults & 2) != 0 ? new DefaultValueProvider(4) : onPageStarted;
        // For example, defaults 0x12 swaps onPageStarted for a DefaultValueProvider, keeps
        // onPageFinished and drops onUrlClicked, so every clicked link then loads normally in the
        // WebView.
        Object finished = (defaults & 4) != 0 ? new DefaultValueProvider(4) : onPageFinished;
        // A SizedCache of size 20 is always created and stored in listeners. onPageFinished casts
        // it to Function1 and calls it with the page's cookie string.
        SizedCache cookieHandler = new SizedCache(20);
        Function1 urlHandler = (defaults & 0x10) != 0 ? null : onUrlClicked;
        this.webView = webViewFromLayout;
        this.payload = started;
        this.secondary = finished;
        this.listeners = cookieHandler;
        this.callback = urlHandler;
    }

    public PlayerWebViewClient(Context context, AssetRegistry registry, SessionHolder sessionHolder, String str) {
        this.mode = 0;
        new HashSet();
        this.payload = context;
        this.secondary = registry;
        // A copy-on-write set, so onPageFinished iterates over a snapshot. A null SessionHolder
        // may be added here and is skipped there.
        this.listeners = new CopyOnWriteArraySet();
        ((CopyOnWriteArraySet) this.listeners).add(sessionHolder);
        // The string is spliced verbatim into the body of the internal plugin function in the
        // bootstrap script, so it must consist of valid JavaScript statements.
        this.webView = str;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                // The script records the license edition, token and expiry (-1 when absent) and
                // the player version through InitializationHandler, and sets the key to
                // INVALID_KEY for the editions free, premium or platinum. It then creates the
                // player on the element with id container and registers the related plugin plus an
                // internal plugin that rebinds playerInstance before running the stored snippet.
                // It runs on every page finish, with no result callback.
                webView.evaluateJavascript("var licenseInfo = {};licenseInfo.key = new jwplayer.utils.key(jwplayer.key);licenseInfo.edition = licenseInfo.key.edition();if (['free','premium','platinum'].indexOf(licenseInfo.edition) !== -1){   jwplayer.key = 'INVALID_KEY';}licenseInfo.token = licenseInfo.key.token();licenseInfo.expiration = licenseInfo.key.expiration();licenseInfo.expiration = licenseInfo.expiration == null ? -1 : licenseInfo.expiration.getTime();InitializationHandler.storeKeyInformation(licenseInfo.edition, licenseInfo.token, licenseInfo.expiration);InitializationHandler.storeWebplayerVersion(jwplayer.version);var playerInstance = jwplayer(\"container\");Object.assign(RelatedPluginSDK.prototype, playerInstance.Events);playerInstance.registerPlugin('related', '8.0', RelatedPluginSDK);playerInstance.registerPlugin('internal', '8.0', function(internalPlayerApi) {    playerInstance = internalPlayerApi;  " + ((String) this.webView) + " });var sharingPlugin = null;var relatedPlugin = null;", null);
                // Each session's player bridge is then pointed at the WebView that just finished
                // loading, after the script has been queued.
                Iterator it = ((CopyOnWriteArraySet) this.listeners).iterator();
                while (it.hasNext()) {
                    SessionHolder sessionHolder = (SessionHolder) it.next();
                    if (sessionHolder != null) {
                        sessionHolder.player.bridge.webView = webView;
                    }
                }
                return;
            default:
                // A missing cookie becomes an empty string, and the cookie callback runs before
                // the page-finished callback.
                String cookie = CookieManager.getInstance().getCookie(str);
                LogTree.e(new Object[0]);
                ((Function1) this.listeners).invoke(cookie == null ? "" : cookie);
                ((Function0) this.secondary).invoke();
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.mode) {
            case 1:
                // The page-started callback runs before the base handler.
                LogTree.e(new Object[0]);
                ((Function0) this.payload).invoke();
                super.onPageStarted(webView, str, bitmap);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.mode) {
            case 1:
                // Passes both the WebView from the layout and the one whose renderer died. The
                // helper's boolean is returned as whether the loss was handled.
                return OnRenderProcessGoneUtilsKt.handleOnRenderProcessGone((WebView) this.webView, webView, renderProcessGoneDetail);
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                webResourceRequest.getUrl().toString();
                AssetRegistry registry = (AssetRegistry) this.secondary;
                Uri url = webResourceRequest.getUrl();
                // Mappings are tried in registry order. The loop stops at the first one that
                // yields a handler, whether or not its asset then opens.
                Iterator it = registry.matchers.iterator();
                WebResourceResponse response = null;
                while (it.hasNext()) {
                    AssetMapping assetMapping = (AssetMapping) it.next();
                    String str = assetMapping.pathPrefix;
                    AssetHandler assetHandler;
                    // Only https requests on the mapped authority and path prefix are served from assets.
                    if (url.getScheme().equals("http")
                            || !url.getScheme().equals("http") && !url.getScheme().equals("https")
                            || !url.getAuthority().equals(assetMapping.authority) || !url.getPath().startsWith(str)) {
                        assetHandler = null;
                    } else {
                        assetHandler = assetMapping.handler;
                    }
                    if (assetHandler == null) {
                        continue;
                    }
                    // For example, with prefix /player/ a request for /player/js/app.js leaves
                    // js/app.js. With prefix /player the remainder /js/app.js loses its leading
                    // slash below, while a bare / is kept as it is.
                    String strReplaceFirst = url.getPath().replaceFirst(str, "");
                    try {
                        m helper = assetHandler.helper;
                        String assetPath;
                        if (strReplaceFirst.length() > 1 && strReplaceFirst.charAt(0) == '/') {
                            assetPath = strReplaceFirst.substring(1);
                        } else {
                            assetPath = strReplaceFirst;
                        }
                        // Mode 2 is AssetManager.ACCESS_STREAMING.
                        InputStream inputStreamOpen = helper.c.getAssets().open(assetPath, 2);
                        if (assetPath.endsWith(".svgz")) {
                            // Files ending in .svgz are gzip-compressed, so the stream is
                            // decompressed before the WebView reads it.
                            inputStreamOpen = new GZIPInputStream(inputStreamOpen);
                        }
                        response = new WebResourceResponse(m.n(strReplaceFirst), null, inputStreamOpen);
                    } catch (IOException e) {
                        Log.e("WebViewAssetLoader", "Error opening asset path: " + strReplaceFirst, e);
                        // An empty response is still non-null, so a failed asset open is answered
                        // with no data and does not fall back to the network.
                        response = new WebResourceResponse(null, null, null);
                    }
                    break;
                }
                webResourceRequest.getUrl().toString();
                return response == null ? super.shouldInterceptRequest(webView, webResourceRequest) : response;
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 1:
                Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                if (url != null) {
                    String string = url.toString();
                    // With a handler, the classified URL is passed on and true keeps the WebView
                    // from loading it. Without one, false lets the WebView load the link itself. A
                    // null request or URL also returns false.
                    if (string != null && this.callback != null) {
                        Function1 function1 = (Function1) this.callback;
                        if (function1 != null) {
                            function1.invoke(LinkClassifier.classify(string));
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                // The link opener is created on first use, holding the Context from payload, and
                // is reused afterwards.
                if (((com.lansano.otpublishers.headless.Internal.authenticatedconsent.b) this.callback) == null) {
                    Context context = (Context) this.payload;
                    com.lansano.otpublishers.headless.Internal.authenticatedconsent.b bVar = new com.lansano.otpublishers.headless.Internal.authenticatedconsent.b();
                    bVar.a_4 = context;
                    this.callback = bVar;
                }
                com.lansano.otpublishers.headless.Internal.authenticatedconsent.b bVar2 = (com.lansano.otpublishers.headless.Internal.authenticatedconsent.b) this.callback;
                try {
                    Intent intentParseUri = Intent.parseUri(str, 0);
                    // Adding BROWSABLE and clearing the component and selector means the intent
                    // can only resolve to activities that accept browsable links, never to a
                    // component named inside the URI.
                    intentParseUri.addCategory("android.intent.category.BROWSABLE");
                    intentParseUri.setComponent(null);
                    intentParseUri.setSelector(null);
                    // When no activity can handle the intent, the failure is logged and the
                    // link is dropped.
                    bVar2.a_4.startActivity(intentParseUri);
                } catch (URISyntaxException e) {
                    Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    Log.e("JWPlayerSDK", "No activity found for URI: " + e.getMessage());
                }
                // Returns true in every case, so the WebView never navigates to the link itself,
                // even when parsing or launching failed.
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
