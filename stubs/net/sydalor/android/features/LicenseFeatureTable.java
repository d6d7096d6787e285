// Stand-in for the unserved player SDK's table of the licence editions that allow each feature,
// read by its licence check (h/z) and key bridge (webplayer/WebPlayerBridge). The SDK's own table
// is not in the tree: these rows are a guess from the callers (every named edition but INVALID
// sets up a player; ads and ad insertion need an ads edition; DRM needs PLATINUM; TRIAL and
// DEVELOPER keys allow all). Each feature has a row, as the check requires.
package net.sydalor.android.features;

import com.longtailvideo.jwplayer.l.a.a;
import com.longtailvideo.jwplayer.l.a.c;

import java.util.HashMap;

public final class LicenseFeatureTable {
    public static final HashMap<c, a[]> editions = new HashMap<>();

    static {
        editions.put(c.SETUP, new a[]{a.FREE, a.PREMIUM, a.PLATINUM, a.LEGACY_ADS, a.TRIAL, a.DEVELOPER});
        editions.put(c.ADS, new a[]{a.LEGACY_ADS, a.TRIAL, a.DEVELOPER});
        editions.put(c.IMA_DAI, new a[]{a.LEGACY_ADS, a.TRIAL, a.DEVELOPER});
        editions.put(c.DRM, new a[]{a.PLATINUM, a.TRIAL, a.DEVELOPER});
    }

    private LicenseFeatureTable() {
    }
}
