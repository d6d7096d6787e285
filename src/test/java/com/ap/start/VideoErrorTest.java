package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ap.APApplication;
import com.ap.OldApTesting;
import com.ap.data.VideoPlayInfo;
import com.ap.server.LocalContentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Layer A from its start, on a device with no video player: a video's play shows the error
 * dialog, which the news list shows again when the system restores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class VideoErrorTest {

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
    public void theVideoErrorShowsAgainWhenTheScreenIsRestored() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        // no installed app plays the video
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        APApplication.getInstance().openVideoPlayer((FragmentActivity) news,
                new VideoPlayInfo("Harbour fireworks", "http://127.0.0.1/video/1.mp4", "video/mp4"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, videoErrors((FragmentActivity) news));

        // the system keeps the screen's state and builds the screen again from it
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(news, state);
        FragmentActivity restored = (FragmentActivity) Robolectric.buildActivity(news.getClass(), news.getIntent())
                .setup(state).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, videoErrors(restored));
    }

    /** How many dialog fragments of the screen show the video error. */
    private static int videoErrors(FragmentActivity activity) {
        String error = activity.getString(mnn.Android.R.string.error_unable_to_play);
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing() && ApStart.find(dialog.getWindow().getDecorView(), error) != null) {
                    count++;
                }
            }
        }
        return count;
    }
}
