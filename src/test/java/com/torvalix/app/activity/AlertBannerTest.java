package com.torvalix.app.activity;

import static mnn.Android.start.StartApp.texts;
import static mnn.Android.start.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.torvalix.app.MessagingService;

import mnn.Android.start.AppStartTest;
import mnn.Android.start.StartApp;

import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A breaking-news alert that arrives while the app is open: the push service, driven as the host
 * drives it (on its own thread), hands it to the main screen, whose alert banner shows its title;
 * tapping the title opens the story (SampleContent's /article/harbour-bridge-reopens). Of two
 * alerts, the banner is titled with the newer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AlertBannerTest extends AppStartTest {
    private static final String ALERT = "Breaking: the harbour bridge is open again";

    @Test
    public void aForegroundAlertShowsInTheBannerAndOpensItsStory() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            Activity activity = StartApp.launchMain();
            View root = activity.getWindow().getDecorView();
            assertNotNull("the home feed shows no story; shown: " + texts(root), waitFor(root, "Harbour bridge reopens after repairs"));

            MessagingService service = Robolectric.setupService(MessagingService.class);
            // An older alert first: the banner is titled with the newest.
            receive(service, "Storm warning for the coast tonight", "storm-warning");
            receive(service, ALERT, "harbour-bridge-reopens");

            TextView banner = waitFor(root, ALERT);
            assertNotNull("the alert banner does not show the alert; shown: " + texts(root), banner);
            assertEquals(mnn.Android.R.id.textTitle, banner.getId());
            banner.performClick();
            assertNotNull("tapping the alert does not open its story; shown: " + texts(root),
                    waitFor(root, "The harbour bridge opened to traffic again on Thursday after two years of repairs."));
        } finally {
            server.stop();
        }
    }

    /** The push service receives an alert, on its own thread as the host delivers it. */
    private static void receive(MessagingService service, String title, String uuid) throws InterruptedException {
        RemoteMessage message = new RemoteMessage.Builder("news@fcm")
                .addData("title", title)
                .addData("body", "Traffic is moving again")
                .addData("url", "https://portal.example/article/" + uuid)
                .addData("uuid", uuid)
                .addData("notificationType", "breaking")
                .addData("expiryDate", String.valueOf(System.currentTimeMillis() + 3_600_000L))
                .build();
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        delivery.join();
    }
}
