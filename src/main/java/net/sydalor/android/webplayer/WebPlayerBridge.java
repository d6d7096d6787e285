/*
 * Receives license details from the web player's JavaScript and turns the edition name into an
 * edition constant. It logs edition and expiration problems, stores the license on the player, and
 * replays any feature check held back until then. The constructor posts a KeyBridgeInstaller for
 * the web view to the handler.
 */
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

import net.sydalor.android.checks.PendingFeatureCheck;
import net.sydalor.android.features.LicenseFeatureTable;
import net.sydalor.android.license.License;
import net.sydalor.android.queue.PendingChecks;
import net.sydalor.android.webview.GuardedWebView;

public final class WebPlayerBridge {
    public final Context context;
    public final z player;

    public WebPlayerBridge(Context context, GuardedWebView webView, Handler handler, z player) {
        this.context = context;
        this.player = player;
        // The installer runs later on the handler's thread, not during construction.
        handler.post(new KeyBridgeInstaller(this, webView));
    }

    @JavascriptInterface
    public final void storeKeyInformation(String licenseEdition, String licenseKey, long expirationTime) {
        // Any casing of "ADS" maps to LEGACY_ADS, and "trial" becomes TRIAL. Locale.US keeps
        // upper-casing independent of the device locale. An unknown name makes valueOf throw
        // IllegalArgumentException.
        a edition = a.valueOf((licenseEdition.toUpperCase(Locale.US).equals("ADS") ? "LEGACY_ADS" : licenseEdition).toUpperCase(Locale.US));
        License keyInfo = new License(edition);
        HashMap editionsByFeature = LicenseFeatureTable.editions;
        a[] supportedEditions = (a[]) LicenseFeatureTable.editions.get(c.SETUP);
        boolean supported = false;
        // A linear scan of the editions allowed for SETUP.
        for (a supportedEdition : supportedEditions) {
            if (supportedEdition == edition) {
                supported = true;
                break;
            }
        }
        // An unsupported edition is only logged; the license is still stored below.
        if (!supported) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_edition_not_valid_for_player, edition));
        }
        // A positive expirationTime means the key carries an expiry. With INVALID this is reported
        // as expired. Any edition other than TRIAL or DEVELOPER that has one is logged as
        // containing an expiration.
        if (edition == a.INVALID && expirationTime > 0) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
        } else if (edition != a.TRIAL && edition != a.DEVELOPER && expirationTime > 0) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
        }
        z player = this.player;
        // The license is set before the deferred call replays, so the replay runs with it in
        // place.
        player.e = keyInfo;
        PendingChecks dispatcher = player.a_4;
        PendingFeatureCheck deferredCall = (PendingFeatureCheck) dispatcher.deferredCall;
        // Replay the call that was held back until the license information arrived
        if (deferredCall != null) {
            ((z) dispatcher.owner).b(deferredCall.property, false, deferredCall.features);
            // Clearing the field makes the replay happen at most once; a later call finds nothing
            // to replay.
            dispatcher.deferredCall = null;
        }
        // The match is on the exact constant name.
        if (Arrays.asList(new String[]{"FREE", "PLATINUM", "PREMIUM"}).contains(edition.name())) {
            Log.e("Important", this.context.getResources().getString(R.string.eos_console_message));
        }
        this.context.getResources().getString(R.string.amazon_sdk_notice);
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(final String version) {
    }
}
