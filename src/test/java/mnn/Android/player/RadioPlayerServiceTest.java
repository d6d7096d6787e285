package mnn.Android.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import mnn.Android.api.replacement.LocalNewsServer;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The radio service reads the stream URL from the replacement server and starts playing that stream. */
@RunWith(RobolectricTestRunner.class)
@Config(application = mnn.Android.TorvaLixApplication.class, shadows = {mnn.Android.testing.ShadowFirebaseCrashlytics.class, mnn.Android.testing.ShadowFirebaseApp.class, mnn.Android.testing.ShadowMediaSessionMetadata.Session.class, mnn.Android.testing.ShadowMediaSessionMetadata.Controller.class})
public class RadioPlayerServiceTest {
    private static LocalNewsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = OldVersionTestSupport.startServer();
    }

    @Test
    public void startPlaysTheStreamOfTheGlobalSettings() throws Exception {
        ServiceController<RadioPlayerService> controller = Robolectric.buildService(RadioPlayerService.class, new Intent());
        controller.create().startCommand(0, 1);

        boolean streamRequested = false;
        for (int i = 0; i < 150 && !streamRequested; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            streamRequested = server.getRequestedPaths().contains(LocalNewsServer.RADIO_STREAM_PATH);
            Thread.sleep(40);
        }
        assertTrue("stream not requested; requests: " + server.getRequestedPaths(), streamRequested);
        controller.destroy();
    }
}
