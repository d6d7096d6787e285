package com.torvalix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.torvalix.app.activity.MainActivity;

import java.time.Duration;
import java.util.Collections;

import mnn.Android.start.AppStartTest;
import mnn.Android.start.StartApp;
import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * From the app's start, a push message through FCM while the app is in the background: Play
 * services' broadcast reaches firebase-messaging's receiver of the manifest, which starts the app's
 * MESSAGING_EVENT service (MessagingService); it shows a notification, and the reader's tap opens
 * MainActivity on the story's article screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MessagingServiceTest extends AppStartTest {
    static final String URL = "https://www.portal.example/article/harbour-bridge-reopens";

    @Test
    public void pushThroughFcmShowsANotificationThatOpensTheStory() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            StartApp.launchMain();
            Application app = RuntimeEnvironment.getApplication();
            // The reader has left the app: no process of it is in the foreground.
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());

            // A high-priority data message, as Play services broadcasts it.
            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                    .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                    .putExtra("from", "1234").putExtra("google.message_id", "0:fcm-1").putExtra("google.delivered_priority", "high")
                    .putExtra("title", "Harbour bridge reopens").putExtra("body", "Traffic is moving again")
                    .putExtra("url", URL).putExtra("graphqlQueryType", "story");
            app.sendOrderedBroadcast(push, null);
            Intent started = null;
            for (int i = 0; i < 100 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (Intent next = shadowOf(app).getNextStartedService(); next != null && started == null; next = shadowOf(app).getNextStartedService()) {
                    if (next.getComponent() != null && MessagingService.class.getName().equals(next.getComponent().getClassName())) {
                        started = next;
                    }
                }
                Thread.sleep(20);
            }
            assertNotNull("the push starts the app's messaging service", started);
            // The host runs the service Android starts for that intent.
            Robolectric.buildService(MessagingService.class, started).create().startCommand(0, 1);

            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertEquals(1, shadowOf(manager).getAllNotifications().size());
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("Harbour bridge reopens", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
            assertEquals("Traffic is moving again", notification.extras.getString(NotificationCompat.EXTRA_TEXT));

            // The reader taps it: MainActivity opens on the story's article screen.
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            View root = Robolectric.buildActivity(MainActivity.class, new Intent(opened)).setup().get().getWindow().getDecorView();
            assertNotNull("the story's article screen is not shown; shown: " + StartApp.texts(root),
                    StartApp.waitFor(root, "Harbour bridge reopens after two years of repairs"));
        } finally {
            server.stop();
        }
    }
}
