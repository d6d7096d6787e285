// Stand-in for the unserved player SDK's public API: keeps the app's licence key where the
// player's licence check reads it ("jw-prefs", "jw-license"). It makes no key and decides
// nothing: the stand-in player (JWPlayerView) starts playback only after the licence check of
// the player code has reported its decision through onLicenseChecked.
package com.jwplayer.pub.api.license;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LicenseUtil {
    private static Boolean decision;
    private static final List<Runnable> waiting = new ArrayList<>();

    public final void setLicenseKey(Context context, String licenseKey) {
        context.getSharedPreferences("jw-prefs", 0).edit().putString("jw-license", licenseKey).apply();
    }

    /** Called by the player's licence check with what it allows; until then requests wait. */
    public static synchronized void onLicenseChecked(boolean allowed) {
        decision = allowed;
        List<Runnable> ready = new ArrayList<>(waiting);
        waiting.clear();
        if (allowed) {
            for (Runnable request : ready) {
                request.run();
            }
        }
    }

    /** Runs the request once the licence check allows it; a refusal drops it. */
    public static synchronized void whenLicensed(Runnable request) {
        if (decision == null) {
            waiting.add(request);
        } else if (decision) {
            request.run();
        }
    }
}
