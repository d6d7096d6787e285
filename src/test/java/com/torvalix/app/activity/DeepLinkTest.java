package com.torvalix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import mnn.Android.start.AppStartTest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A link to a section of the app's site opens the app, as Android opens it from a browser or
 * another app: the manifest sends it to MainActivity, a fresh install shows the privacy terms first,
 * and once the reader accepts them the section's page, under the section's name, lists the story
 * the local content server holds for it; a search link then opens Explore with the link's word searched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class DeepLinkTest extends AppStartTest {
    @Test
    public void aSectionLinkOpensTheSection() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/hub/sports"))
                    .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(link, 0);
            assertEquals("the manifest sends the site's links to MainActivity", 1, found.size());
            assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
            link.setClassName(app, MainActivity.class.getName());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
            idle();
            View accept = controller.get().findViewById(mnn.Android.R.id.button_accept);
            assertTrue("a fresh install opens the privacy terms", accept != null && accept.isShown());
            accept.performClick();
            // Accepting the terms starts the main screen again (a new activity, with the same link).
            idle();
            Activity activity = controller.get();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 60 && !shown.contains("Rovers win the season opener"); i++) {
                idle();
                shown.clear();
                texts(activity.getWindow().getDecorView(), shown);
            }
            System.out.println("The linked section's page shows: " + shown);
            assertTrue("the linked section's page lists its story", shown.contains("Rovers win the season opener"));
            TextView title = activity.findViewById(mnn.Android.R.id.toolbar).findViewById(mnn.Android.R.id.textTitle);
            assertEquals("the linked section's page is titled with its name", "Sports", title.getText().toString());

            // A search link opens Explore with the link's word searched: the story that holds the
            // word is listed, the other is not.
            Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/search?q=bridge"))
                    .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, MainActivity.class.getName());
            Activity searched = Robolectric.buildActivity(MainActivity.class, search).setup().get();
            for (int i = 0; i < 60 && !shown.contains("Harbour bridge reopens after two years of repairs"); i++) {
                idle();
                shown.clear();
                texts(searched.getWindow().getDecorView(), shown);
            }
            System.out.println("The search link shows: " + shown);
            assertTrue("the search lists the story that holds the word",
                    shown.contains("Harbour bridge reopens after two years of repairs"));
            assertTrue("and not the one without it", !shown.contains("Rovers win the season opener"));
        } finally {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The text of the shown text views. */
    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
