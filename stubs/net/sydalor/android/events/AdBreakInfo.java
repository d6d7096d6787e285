// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it. Sent when the player moves to a playlist item: the item.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public final class AdBreakInfo extends Event {
    public final PlaylistItem item;

    public AdBreakInfo(JWPlayer player, PlaylistItem item) {
        super(player);
        this.item = item;
    }
}
