package com.ap.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.VideoView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import si.garratia.inuit.android.ui.videoplayer.VideoPlayerFragment;
import si.garratia.inuit.android.ui.videoplayer.VideoPlayerMediaController;
import si.garratia.inuit.android.ui.videoplayer.VideoPlayerParams;

/**
 * Layer A from its start, with the video player its gallery's video pages hold: after a playback
 * error, the user's tap on the error's retry button brings back the player's controls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class VideoPlayerRetryTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    @Test
    public void retryAfterAnErrorBringsBackTheControls() throws Exception {
        FragmentActivity news = (FragmentActivity) ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        // As a video page of the gallery does: the player, with its error and retry texts.
        VideoPlayerFragment player = VideoPlayerFragment.newInstance(
                new VideoPlayerParams("", service.url() + "/video/1.mp4", false), null, null, true, "Video error", "Retry");
        news.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player, "video").commit();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        VideoView video = ApStart.first(player.getView(), VideoView.class);
        assertNotNull("the player's video view", video);

        // The video fails to play: the player shows its error with the retry button.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        assertTrue(player.isErrorShown());
        View retry = ApStart.find(player.getView(), "Retry");
        assertNotNull("the retry button", retry);

        // The user taps retry: the error goes and the controls show again when asked for.
        retry.performClick();
        assertFalse(player.isErrorShown());
        VideoPlayerMediaController controller = player.getMediaController();
        final boolean[] shown = { false };
        controller.setDisplayListener(new VideoPlayerMediaController.DisplayListener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
                shown[0] = true;
            }
        });
        controller.show();
        assertTrue("the controls stay off after the retry", shown[0]);
    }
}
