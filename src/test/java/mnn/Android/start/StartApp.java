package mnn.Android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Boots the app from its manifest, prints the first screen's text and writes target/start.png. The
 * content queries go to the local content server on this machine (its setting, a system property),
 * and the manifest's providers are created, as Android creates them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void boot() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        System.out.println("Content server: " + server.start());
        try {
            launch();
        } finally {
            server.stop();
        }
    }

    private void launch() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = launchMain();
        View root = activity.getWindow().getDecorView();
        // The feed comes from the content server over HTTP: wait for it, however busy the machine.
        waitFor(root, "Harbour bridge reopens after repairs");
        System.out.println("Launcher: " + activity.getClass().getName() + "\nVisible text:");
        printText(root);
        org.junit.Assert.assertTrue("the home feed shows the story the content server holds",
                SHOWN.toString().contains("Harbour bridge reopens after repairs"));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Starts the launcher activity from the manifest, as Android does, and accepts the privacy terms
     * that a fresh install opens first, as a user would; returns the main screen.
     */
    public static Activity launchMain() throws Exception {
        createProviders();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        String name = found.isEmpty() ? Start.LAUNCHER : found.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A fresh install opens the privacy terms first; the reader accepts them, as a user would.
        View accept = controller.get().findViewById(mnn.Android.R.id.button_accept);
        org.junit.Assert.assertTrue("a fresh install opens the privacy terms", accept != null && accept.isShown());
        accept.performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    /**
     * Creates the manifest's content providers, as Android does when it starts the app's process
     * (a higher android:initOrder first): androidx.startup's, Firebase's, the share sheet's.
     */
    public static void createProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers;
        List<android.content.pm.ProviderInfo> ordered = new java.util.ArrayList<>(java.util.Arrays.asList(providers));
        ordered.sort((a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (android.content.pm.ProviderInfo info : ordered) {
            @SuppressWarnings("unchecked")
            Class<? extends android.content.ContentProvider> type = (Class<? extends android.content.ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(type).create(info);
        }
    }

    private static final StringBuilder SHOWN = new StringBuilder();

    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
            SHOWN.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }

    /** The shown texts under [view], each in brackets. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Runs the main looper until a shown text view under [root] holds [text] (200 rounds at most). */
    public static TextView waitFor(View root, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** A shown text view whose text holds [text]. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
