// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

import java.util.ArrayList;

/**
 * Holds an ad impression's details exactly as they are passed to its constructor, in public final
 * fields, with no check or conversion.
 */
public final class AdImpressionEvent extends Event {
    public final AdPosition adPosition;
    public final String clickThroughUrl;
    public final AdClient client;
    public final String creativeType;
    public final String tag;
    public final int podCount;
    public final int sequence;
    public final ArrayList verifications;
    public final Integer skipOffset;

    public AdImpressionEvent(JWPlayer player, AdPosition adPosition, String clickThroughUrl, AdClient client, String creativeType,
                             String tag, int podCount, int sequence, ArrayList verifications, Integer skipOffset) {
        super(player);
        this.adPosition = adPosition;
        this.clickThroughUrl = clickThroughUrl;
        this.client = client;
        this.creativeType = creativeType;
        this.tag = tag;
        this.podCount = podCount;
        this.sequence = sequence;
        this.verifications = verifications;
        this.skipOffset = skipOffset;
    }
}
