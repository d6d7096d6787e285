package mnn.Android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import mnn.Android.api.replacement.LocalNewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Boots the older mnn.Android version as its own program: its Application (named through @Config,
 * as its own manifest would name it) against the local news server, with the manifest's providers
 * created first as on a device ({@link OldVersionRunner}: Firebase's init provider), then its
 * launcher activity; prints the first screen's text and writes
 * target/start-oldmnn.png. Its tests start with {@link #launchMain()} under the same @Config.
 */
@RunWith(OldVersionRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = mnn.Android.TorvaLixApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class OldVersionStartApp {
    /** The launcher of this version. */
    static final String LAUNCHER = "mnn.Android.ui.main.MainActivity";

    private static LocalNewsServer server;

    /**
     * The local news server of this version, started once for the JVM (the Application reads its
     * address when it is created, after the test class's @BeforeClass).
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
    public static void startServer() throws Exception {
        System.out.println("News server: " + server().getBaseUrl());
    }

    @Test
    public void boot() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = launchMain();
        View root = activity.getWindow().getDecorView();
        StartApp.waitFor(root, "City council approves new riverside park");
        System.out.println("Launcher: " + activity.getClass().getName() + "\nVisible text:");
        String shown = StartApp.texts(root);
        System.out.println("  " + shown.replace("][", "]\n  ["));
        org.junit.Assert.assertTrue("the top stories show the stories the news server holds",
                shown.contains("City council approves new riverside park"));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-oldmnn.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-oldmnn.png");
    }

    /** Starts the launcher activity as Android does; returns it once the looper is idle. */
    public static Activity launchMain() throws Exception {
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
