package mnn.Android.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.pub.view.StandInPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Map;

import mnn.Android.R;
import mnn.Android.analytics.Analytics;
import mnn.Android.analytics.data.VideoAnalyticsContent;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;
import mnn.Android.ui.gallery.GalleryActivity;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * From the older version's start: a story led by a video of the video player SDK opens; a tap on
 * its lead sets the player up in place, and the player's licence check (no key here) refuses it:
 * it never plays. A story led by a YouTube video opens the YouTube player, whose service is not
 * on this device, and the player's screen says so; back from it, the gallery under it shows the
 * video's page. Back from the player of a story's video file, the gallery shows its play icon. The
 * gallery of a story led by a video of the player SDK opens that player from the video's page.
 * A finished video of a story opened from an alert is reported to Google Analytics with the
 * alert's time in its own dimension. A video paused with the player's controls stays paused when
 * its screen is recreated.
 */
public class StoryVideoTest extends OldVersionTest {
    @BeforeClass
    public static void stories() throws Exception {
        server().addVideoStory("v1", "Rowing club launches its new boat", "The eight took to the water on Sunday.", "Sports", "LocalVideo01");
        server().addYoutubeStory("y1", "Choir sings on the harbour wall", "Sixty voices joined in at dusk.", "Local", "ChoirClip01");
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        server().addFileVideoStory("f1", "Ferry returns to the island run", "The old ferry sailed again on Monday.", "Local", png.toByteArray());
    }

    @Test
    public void backFromAVideoLeadTheGalleryShowsItsPlayIconWhichOpensThePlayer() throws Exception {
        Activity main = launchMain();
        OldVersionTestSupport.tapText(main.getWindow().getDecorView(), "Ferry returns to the island run");
        View button = null;
        for (int i = 0; i < 150 && (button == null || !button.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            button = main.findViewById(R.id._btn_video);
            Thread.sleep(40);
        }
        assertTrue("the story's video button is not shown", button != null && button.isShown());
        OldVersionTestSupport.tap(button);

        // The lead video opens the gallery and the player over it; back from the player, the
        // gallery shows the video's page with its play icon, whose tap opens the player again.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        Activity gallery = OldVersionTestSupport.next(main);
        assertEquals(GalleryActivity.class, gallery.getClass());
        Robolectric.buildActivity(VideoPlayerActivity.class, started).setup().get().onBackPressed();
        View pages = gallery.getWindow().getDecorView();
        assertNotNull("the gallery: " + OldVersionTestSupport.texts(pages), OldVersionTestSupport.waitForText(pages, "1 / 1"));
        ImageView play = pages.findViewById(R.id._iv_play);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue("no play icon on the video's page", play.isShown() && play.getDrawable() != null && play.getHeight() > 0);
        OldVersionTestSupport.tap(play);
        started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the play icon opens nothing", started);
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theGalleryOfAPlayerVideoOpensThatPlayer() throws Exception {
        Activity main = launchMain();
        OldVersionTestSupport.tapText(main.getWindow().getDecorView(), "Rowing club launches its new boat");
        View button = null;
        for (int i = 0; i < 150 && (button == null || !button.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            button = main.findViewById(R.id._btn_gallery);
            Thread.sleep(40);
        }
        assertTrue("the story's gallery button is not shown", button != null && button.isShown());
        OldVersionTestSupport.tap(button);
        Activity gallery = OldVersionTestSupport.next(main);
        assertEquals(GalleryActivity.class, gallery.getClass());
        View pages = gallery.getWindow().getDecorView();
        assertNotNull("the gallery: " + OldVersionTestSupport.texts(pages), OldVersionTestSupport.waitForText(pages, "1 / 1"));
        // The page's poster comes from the player's own host, out of reach here, so the page may
        // turn to its placeholder; the tap on the play icon must open the player of the story's
        // player type.
        OldVersionTestSupport.tap(pages.findViewById(R.id._iv_play));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the play icon opens nothing", started);
        assertEquals(JwPlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aYoutubeLeadOpensItsPlayerWhichSaysThePlayerIsMissing() throws Exception {
        Activity main = launchMain();
        OldVersionTestSupport.tapText(main.getWindow().getDecorView(), "Choir sings on the harbour wall");
        View lead = null;
        for (int i = 0; i < 150 && (lead == null || !lead.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            lead = main.findViewById(R.id._iv_headline_photo);
            Thread.sleep(40);
        }
        assertTrue("the story's lead is not shown", lead != null && lead.isShown());
        OldVersionTestSupport.tap(lead);

        // The lead opens the gallery and the YouTube player over it.
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !YoutubePlayerActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the player is not started", started);
        Activity gallery = OldVersionTestSupport.next(main);
        assertEquals(GalleryActivity.class, gallery.getClass());
        Activity player = Robolectric.buildActivity(YoutubePlayerActivity.class, started).setup().get();
        View root = player.getWindow().getDecorView();
        assertNotNull("the player's screen: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, player.getString(R.string.error_general_message)));

        // Back from the player: the gallery under it shows the video's page (its only page).
        player.onBackPressed();
        assertTrue(player.isFinishing());
        View pages = gallery.getWindow().getDecorView();
        assertNotNull("the gallery: " + OldVersionTestSupport.texts(pages), OldVersionTestSupport.waitForText(pages, "1 / 1"));
    }

    @Test
    public void theLeadVideoIsRefusedByTheLicenceCheck() throws Exception {
        Activity main = launchMain();
        OldVersionTestSupport.tapText(main.getWindow().getDecorView(), "Rowing club launches its new boat");
        View lead = null;
        for (int i = 0; i < 150 && (lead == null || !lead.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            lead = main.findViewById(R.id._iv_headline_photo);
            Thread.sleep(40);
        }
        assertTrue("the story's lead is not shown", lead != null && lead.isShown());
        OldVersionTestSupport.tap(lead);

        JWPlayerView playerView = main.findViewById(R.id.jwPlayerView);
        assertTrue("the player is not shown in place", playerView.isShown());
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        StandInPlayer player = (StandInPlayer) playerView.getPlayer();
        assertTrue("the player was not set up", player != null);
        assertNotNull("the licence check read no key", player.licence.e);
        assertEquals("the key's edition", "INVALID", player.licence.e.edition.name());
        assertFalse("the player plays without a licence", player.playerState.playing);
    }

    @Test
    public void aFinishedVideoReportsTheAlertLinkTimeInItsOwnDimension() throws Exception {
        launchMain();
        Analytics.INSTANCE.reportVideoFinished(new VideoAnalyticsContent("f1", "Ferry returns to the island run", null, false,
                "2024-05-01 08:30:00", "Story"));
        Map<String, String> hit = OldVersionTestSupport.lastAnalyticsHit();
        assertEquals("VideoFinished", hit.get("&ea"));
        assertEquals("2024-05-01 08:30:00", hit.get("&cd16"));
        assertNull("a content type of the video", hit.get("&cd6"));
    }

    @Test
    public void aVideoPausedWithTheControlsStaysPausedAfterRecreation() throws Exception {
        launchMain();
        // Ten seconds of silence as a WAV file, which the player plays without a decoder.
        int samples = 10 * 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(2 * 8000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "silence.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("VideoPlayerFragment.videoId", Uri.fromFile(file).toString());
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        PlayerView playerView = screen.get().findViewById(R.id._player_view);
        Player player = playerView.getPlayer();
        for (int i = 0; i < 500 && player.getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        assertEquals("the video is not ready", Player.STATE_READY, player.getPlaybackState());
        assertTrue("the video does not play", player.getPlayWhenReady());

        // The pause button of the player's controls pauses it; a recreated screen keeps it paused.
        playerView.findViewById(androidx.media3.ui.R.id.exo_play_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the controls did not pause the video", player.getPlayWhenReady());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Player recreated = ((PlayerView) screen.get().findViewById(R.id._player_view)).getPlayer();
        assertFalse("the paused video plays again after the screen is recreated", recreated.getPlayWhenReady());
    }
}
