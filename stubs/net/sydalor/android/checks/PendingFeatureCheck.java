// Stand-in for the unserved player SDK's queued licence check: the script (property) and the
// features the licence check (h/z) holds back until the player is ready.
package net.sydalor.android.checks;

import com.longtailvideo.jwplayer.l.a.c;

public final class PendingFeatureCheck {
    public final String property;
    public final c[] features;

    public PendingFeatureCheck(String property, c[] features) {
        this.property = property;
        this.features = features;
    }
}
