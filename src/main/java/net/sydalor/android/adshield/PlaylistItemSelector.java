package net.sydalor.android.adshield;

/**
 * The player piece of the merged ConsentHandler, moved here whole: it selects a playlist item
 * through the player's script bridge (first) and its event source (second). Nothing calls it.
 */
public final class PlaylistItemSelector {
    public final Object first;
    public final Object second;

    public PlaylistItemSelector(Object bridge, Object events) {
        this.first = bridge;
        this.second = events;
    }

    public void selectPlaylistItem(int i) {
        ((com.longtailvideo.jwplayer.h.a.a.k) second).N(com.jwplayer.d.a.a.c.PLAYLIST_ITEM_TRANSITION, new net.sydalor.android.player.PlaylistListener(null));
        String args = "playlistItem(" + i + ");";
        ((com.longtailvideo.jwplayer.h.z) first).a("playerInstance.".concat(args));
    }
}
