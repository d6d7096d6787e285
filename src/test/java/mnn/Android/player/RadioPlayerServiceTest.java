package mnn.Android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mnn.Android.R;
import mnn.Android.api.replacement.LocalNewsServer;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.DeviceMediaSessions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * From the older version's start: a media app of the device finds the radio among the media
 * browser services, connects to it, browses its root and presses play; the radio plays the stream
 * the global settings name, the media app sees it play, the radio's notification names it, and
 * the notification's pause button pauses it. The device's part is the host's and
 * {@link DeviceMediaSessions}: a bind creates the service and hands its binder to the app, a start
 * reaches the running service, a controller's commands and media buttons reach the session.
 */
public class RadioPlayerServiceTest extends OldVersionTest {
    @Test
    public void aMediaAppConnectsToTheRadioAndPlaysIt() throws Exception {
        LocalNewsServer news = server();
        Application app = RuntimeEnvironment.getApplication();
        DeviceMediaSessions.install(app);
        launchMain();
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertEquals("the media browser services of the app", 1, found.size());
        ComponentName radio = new ComponentName(found.get(0).serviceInfo.packageName, found.get(0).serviceInfo.name);

        // The device: a bind creates the service and hands its binder to the app that bound it.
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(radio);
        @SuppressWarnings("unchecked")
        ServiceController<? extends Service> service = Robolectric.buildService(
                (Class<? extends Service>) Class.forName(radio.getClassName()), bind).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, radio, service.get().onBind(bind));

        // The media app.
        boolean[] connected = new boolean[1];
        List<MediaBrowserCompat.MediaItem> children = new ArrayList<>();
        boolean[] loaded = new boolean[1];
        List<Integer> states = new ArrayList<>();
        MediaBrowserCompat browser = new MediaBrowserCompat(app, radio, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        }, null);
        browser.connect();
        assertTrue("the media app did not connect", waitUntil(() -> connected[0]));
        browser.subscribe(browser.getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> items) {
                children.addAll(items);
                loaded[0] = true;
            }
        });
        assertTrue("the root's children did not load", waitUntil(() -> loaded[0]));
        assertEquals("the radio offers transport controls only", 0, children.size());

        MediaControllerCompat controller = new MediaControllerCompat(app, browser.getSessionToken());
        controller.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                states.add(state.getState());
            }
        });
        shadowOf(app).clearStartedServices();
        controller.getTransportControls().play();
        shadowOf(Looper.getMainLooper()).idle();

        // The device: the session's start reaches the running service.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("play started nothing", started);
        assertEquals(radio, started.getComponent());
        service.get().onStartCommand(started, 0, 1);

        assertTrue("stream not requested; requests: " + news.getRequestedPaths(),
                waitUntil(() -> news.getRequestedPaths().contains(LocalNewsServer.RADIO_STREAM_PATH)));
        assertTrue("the media app saw no playing state: " + states, waitUntil(
                () -> states.contains(PlaybackStateCompat.STATE_BUFFERING) || states.contains(PlaybackStateCompat.STATE_PLAYING)));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10000);
        assertNotNull("no notification", notification);
        assertEquals(app.getString(R.string.radio_player_meta_data_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The notification's pause button.
        assertEquals(app.getString(R.string.radio_player_action_title_pause), notification.actions[0].title.toString());
        assertNotNull("the pause button sends nothing", notification.actions[0].actionIntent);
        notification.actions[0].actionIntent.send();
        assertTrue("the media app saw no pause: " + states, waitUntil(() -> states.contains(PlaybackStateCompat.STATE_PAUSED)));
        browser.disconnect();
        service.destroy();
    }

    private static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        return done.getAsBoolean();
    }
}
