package mnn.Android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import mnn.Android.R;
import mnn.Android.api.replacement.LocalNewsServer;
import mnn.Android.start.OldVersionTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * From the older version's start: a media app finds the radio among the device's media browser
 * services and starts it; the radio plays the stream the global settings name and shows its
 * notification. (Robolectric hands no session metadata to the session's controllers: the test
 * shadow ShadowMediaSessionMetadata does, as Android does.)
 */
@Config(shadows = {mnn.Android.testing.ShadowMediaSessionMetadata.Session.class, mnn.Android.testing.ShadowMediaSessionMetadata.Controller.class})
public class RadioPlayerServiceTest extends OldVersionTest {
    @Test
    public void aMediaAppStartsTheRadio() throws Exception {
        launchMain();
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("android.media.browse.MediaBrowserService").setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        assertEquals("the media browser services of the app", 1, found.size());
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
        ServiceController<? extends Service> controller = Robolectric.buildService(type, new Intent());
        controller.create().startCommand(0, 1);

        boolean streamRequested = false;
        for (int i = 0; i < 150 && !streamRequested; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            streamRequested = server().getRequestedPaths().contains(LocalNewsServer.RADIO_STREAM_PATH);
            Thread.sleep(40);
        }
        assertTrue("stream not requested; requests: " + server().getRequestedPaths(), streamRequested);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull("no notification", notification);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.radio_player_meta_data_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        controller.destroy();
    }
}
