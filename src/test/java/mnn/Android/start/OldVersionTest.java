package mnn.Android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;

import mnn.Android.api.replacement.LocalNewsServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The base of the older mnn.Android version's start and tests: the program as its own (its
 * Application named through @Config, as its own manifest would name it; the manifest's providers
 * created before it, as on a device: {@link OldVersionRunner}), against the local news server.
 */
@RunWith(OldVersionRunner.class)
@Config(application = mnn.Android.TorvaLixApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class OldVersionTest extends AppStartTest {
    /** The launcher of this version. */
    static final String LAUNCHER = "mnn.Android.ui.main.MainActivity";

    private static LocalNewsServer server;

    /**
     * The local news server of this version, started once for the JVM before the Application is
     * created and reads its address; a test adds its stories in its own @BeforeClass.
     */
    public static synchronized LocalNewsServer server() throws IOException {
        if (server == null) {
            server = LocalNewsServer.withSampleContent();
            server.start();
            System.setProperty("mnn.Android.server_url", server.getBaseUrl());
        }
        return server;
    }

    @BeforeClass
    public static void startNewsServer() throws IOException {
        server();
    }

    /** Starts the launcher activity as Android does; returns it once the looper is idle. */
    public static Activity launchMain() throws Exception {
        server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(LAUNCHER);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
