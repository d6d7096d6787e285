// Stand-in for the entry point of the native-ad SDK, which no registry serves; it holds the
// members the older mnn.Android version calls. It serves no ads: a prefetch answers "no fill"
// through the app's own listener, on the main thread, and nothing is placed in a view.
package net.sydalor.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.sydalor.sdk.ntvcore.NtvAdData;
import net.sydalor.sdk.ntvcore.NtvSectionAdapter;

public final class NativoSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NativoSDK() {
    }

    public static void prefetchAdForSection(final String sectionUrl, final NtvSectionAdapter adapter,
                                            Map<String, String> targeting) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                adapter.onFail(sectionUrl, null);
            }
        });
    }

    /** Places the ad of the given index in the view; with no ad at hand it places nothing. */
    public static boolean placeAdInView(View view, ViewGroup container, String sectionUrl, int index,
                                        NtvSectionAdapter adapter, Map<String, String> targeting) {
        return false;
    }

    /** The type of the ad held for the given index, or null when none is held. */
    public static NtvAdData.NtvAdType getAdTypeForIndex(String sectionUrl, ViewGroup container, int index) {
        return null;
    }

    // Set-up the main version calls at start: the settings and ad classes are kept, and no ad is
    // served with them.
    private static NtvTestAdType testAdType;
    private static boolean placeholderMode;
    private static boolean devLogs;
    private static boolean autoPrefetchDisabled;
    private static final Map<String, Class<?>> AD_CLASSES = new java.util.HashMap<>();

    public static void enableTestAdvertisements(NtvTestAdType type) {
        testAdType = type;
    }

    public static void enablePlaceholderMode(boolean enabled) {
        placeholderMode = enabled;
    }

    public static void enableDevLogs() {
        devLogs = true;
    }

    public static void registerClassForLandingPage(Class<?> cls) {
        AD_CLASSES.put("landingPage", cls);
    }

    public static void registerClassForNativeAd(Class<?> cls) {
        AD_CLASSES.put("native", cls);
    }

    public static void registerClassForStandardDisplayAd(Class<?> cls) {
        AD_CLASSES.put("standardDisplay", cls);
    }

    public static void registerClassForVideoAd(Class<?> cls) {
        AD_CLASSES.put("video", cls);
    }

    public static void disableAutoPrefetch(boolean disabled) {
        autoPrefetchDisabled = disabled;
    }

    // The main version's section form: the app's listener is registered per section, and the next
    // request answers "no fill" to it (didFailAd), on the main thread, and lets it go (so no screen
    // is held); nothing is ever placed.
    private static final Map<String, net.sydalor.sdk.NtvSectionAdapter> SECTION_ADAPTERS = new HashMap<>();

    public static void initSectionWithAdapter(net.sydalor.sdk.NtvSectionAdapter adapter, String sectionUrl,
                                              Context context) {
        SECTION_ADAPTERS.put(sectionUrl, adapter);
    }

    /** The adapter registered for the section and not yet answered, or null (the ad cache's failAdIn asks). */
    public static net.sydalor.sdk.NtvSectionAdapter adapterForSection(String sectionUrl) {
        return SECTION_ADAPTERS.get(sectionUrl);
    }

    public static void prefetchAdForSection(String sectionUrl, Context context, Map<String, String> targeting) {
        prefetchAdForSection(sectionUrl);
    }

    public static void prefetchAdForSection(final String sectionUrl) {
        final net.sydalor.sdk.NtvSectionAdapter adapter = SECTION_ADAPTERS.remove(sectionUrl);
        if (adapter == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                adapter.didFailAd(sectionUrl, null, null, null, null);
            }
        });
    }

    /** Places the ad of the given index in the container; with no ad at hand it places nothing. */
    public static boolean placeAdInView(View view, ViewGroup container, String sectionUrl, int index,
                                        Map<String, String> targeting) {
        return false;
    }

    /** Removes the ads placed in the container for the section; the stand-in never places one. */
    public static void clearAds(String sectionUrl, ViewGroup container) {
    }

    /** Places the native ad of the section in the web page; the stand-in holds none to place. */
    public static boolean placeAdInWebView(android.webkit.WebView webView, String sectionUrl) {
        return false;
    }
}
