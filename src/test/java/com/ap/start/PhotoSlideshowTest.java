package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ap.Enums;
import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Layer B from its start, on the tests' own data set: on the photo screen of a story's photos the
 * slideshow plays to its end and stays on the last photo, which the user can then share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class PhotoSlideshowTest {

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
    public void aPhotoIsSharedAfterTheSlideshowEnds() throws Exception {
        Activity front = ApStart.openFrontpageB(OldApTesting.PHOTO_STORY);
        ApStart.tap(front, OldApTesting.PHOTO_STORY);
        Activity pager = ApStart.follow();
        final View root = pager.getWindow().getDecorView();
        OldApTesting.waitFor("the story's photo in its page", () -> {
            ApStart.runServices();
            return ApStart.loaded(root, "clickOnArticleMedia");
        });
        // The test makes the call the page's script makes on a tap on the photo.
        WebView web = ApStart.webView(root, "clickOnArticleMedia");
        Object media = shadowOf(web).getJavascriptInterface("ArticleMedia");
        media.getClass().getMethod("clickOnArticleMedia").invoke(media);
        Activity photos = ApStart.waitShown(ApStart.follow(), "The lighthouse at dusk");

        ApStart.menu(photos, "Play slideshow");
        // Each transition the slideshow schedules is fired, as the alarm does, until none is left.
        AlarmManager alarms = (AlarmManager) photos.getSystemService(Context.ALARM_SERVICE);
        for (int fired = 0; fired < 5; fired++) {
            PendingIntent transition = null;
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
                Intent intent = shadowOf(alarm.operation).getSavedIntent();
                if (Enums.AppIntent.SLIDESHOW_TRANSITION.toString().equals(intent.getAction())) {
                    transition = alarm.operation;
                }
            }
            if (transition == null) {
                break;
            }
            alarms.cancel(transition);
            transition.send();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ApStart.menu(photos, "Share");
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("Share", String.valueOf(shadowOf(share).getTitle()));
    }
}
