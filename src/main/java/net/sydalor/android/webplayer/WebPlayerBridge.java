package net.sydalor.android.webplayer;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.h.z;
import com.longtailvideo.jwplayer.l.a.a;
import com.longtailvideo.jwplayer.l.a.c;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import mnn.Android.R;

import net.sydalor.android.calls.DeferredCall;
import net.sydalor.android.deferral.DeferredDispatcher;
import net.sydalor.android.jwplayer.bridge.DispatchRunnable;
import net.sydalor.android.licensing.EditionRegistry;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.webview.GuardedWebView;

public final class WebPlayerBridge {
    public final Context context;
    public final z player;

    public WebPlayerBridge(Context context, GuardedWebView webView, Handler handler, z player) {
        this.context = context;
        this.player = player;
        handler.post(new DispatchRunnable(15, this, webView));
    }

    @JavascriptInterface
    public final void storeKeyInformation(String licenseEdition, String licenseKey, long expirationTime) {
        a edition = a.valueOf((licenseEdition.toUpperCase(Locale.US).equals("ADS") ? "LEGACY_ADS" : licenseEdition).toUpperCase(Locale.US));
        LogTree keyInfo = new LogTree(edition, 14);
        HashMap editionsByFeature = EditionRegistry.editionsByFeature;
        a[] supportedEditions = (a[]) EditionRegistry.editionsByFeature.get(c.SETUP);
        boolean supported = false;
        for (a supportedEdition : supportedEditions) {
            if (supportedEdition == edition) {
                supported = true;
                break;
            }
        }
        if (!supported) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_edition_not_valid_for_player, edition));
        }
        if (edition == a.INVALID && expirationTime > 0) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
        } else if (edition != a.TRIAL && edition != a.DEVELOPER && expirationTime > 0) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
        }
        z player = this.player;
        player.e = keyInfo;
        DeferredDispatcher dispatcher = player.a_4;
        DeferredCall deferredCall = (DeferredCall) dispatcher.deferredCall;
        // Replay the call that was held back until the license information arrived
        if (deferredCall != null) {
            ((z) dispatcher.target).b(deferredCall.payload, false, deferredCall.extra);
            dispatcher.deferredCall = null;
        }
        if (Arrays.asList(new String[]{"FREE", "PLATINUM", "PREMIUM"}).contains(edition.name())) {
            Log.e("Important", this.context.getResources().getString(R.string.eos_console_message));
        }
        this.context.getResources().getString(R.string.amazon_sdk_notice);
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(final String version) {
    }
}
