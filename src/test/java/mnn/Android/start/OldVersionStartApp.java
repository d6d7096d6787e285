/*
 * Starts the older version under the setup of OldVersionTest (its Application, its providers, the
 * local news server) and then opens its launcher. It waits for a known story, prints the screen's
 * shown texts, asserts the story is among them and saves the screen as a PNG.
 */
package mnn.Android.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Boots the older mnn.Android version as its own program (see {@link OldVersionTest}): its
 * Application against the local news server, then its launcher activity; prints the first
 * screen's text and writes target/start-oldmnn.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldVersionStartApp extends OldVersionTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The news server is already up when this runs, since the parent's @BeforeClass runs
        // first; server() returns that same instance.
        System.out.println("News server: " + server().getBaseUrl());
    }

    @Test
    public void boot() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = launchMain();
        View root = activity.getWindow().getDecorView();
        // waitFor returns null rather than failing once its rounds run out; the assertion below
        // catches that case.
        StartApp.waitFor(root, "City council approves new riverside park");
        System.out.println("Launcher: " + activity.getClass().getName() + "\nVisible text:");
        String shown = StartApp.texts(root);
        // texts joins bracketed entries with no separator, so "[A][B]" prints as "[A]" and "  [B]"
        // on two lines.
        System.out.println("  " + shown.replace("][", "]\n  ["));
        org.junit.Assert.assertTrue("the top stories show the stories the news server holds",
                shown.contains("City council approves new riverside park"));
        // createBitmap rejects a zero size, so an unlaid-out view still gets a 1 x 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-oldmnn.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-oldmnn.png");
    }
}
