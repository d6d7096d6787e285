package com.jwplayer.pub.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stand-in player of the player SDK: it loads the item's stream into Media3, and it starts
 * playback only when the licence check has allowed it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInPlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setupLoadsTheStreamAndWaitsForTheLicenceCheck() {
        JWPlayerView view = new JWPlayerView(context);
        StandInPlayer player = (StandInPlayer) view.getPlayer();
        PlaylistItem item = new PlaylistItem.Builder().file("https://example.test/video.m3u8").title("A video").build();
        player.setup(new PlayerConfig.Builder().playlist(Collections.singletonList(item)).autostart(true).build());

        assertEquals("https://example.test/video.m3u8",
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // Autostart asked to play, but no licence decision has been reported: nothing plays.
        assertFalse(player.exoPlayer.getPlayWhenReady());
        assertNotEquals(PlayerState.PLAYING, player.getState());

        player.play();
        assertFalse(player.exoPlayer.getPlayWhenReady());
        player.release();
    }

    @Test
    public void theKeyIsKeptWhereTheLicenceCheckReadsIt() {
        new LicenseUtil().setLicenseKey(context, "app-key");
        assertEquals("app-key", context.getSharedPreferences("jw-prefs", 0).getString("jw-license", null));
    }
}
