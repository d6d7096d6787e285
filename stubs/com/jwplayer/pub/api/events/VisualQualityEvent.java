// Stand-in for the unserved player SDK's public API: the quality level now shown, and why.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public final class VisualQualityEvent extends Event {
    public enum Mode { AUTO, MANUAL }

    public enum Reason { INITIAL, AUTO, API, UNKNOWN }

    public final Mode mode;
    public final Reason reason;
    public final QualityLevel qualityLevel;

    public VisualQualityEvent(JWPlayer player, Mode mode, Reason reason, QualityLevel qualityLevel) {
        super(player);
        this.mode = mode;
        this.reason = reason;
        this.qualityLevel = qualityLevel;
    }
}
