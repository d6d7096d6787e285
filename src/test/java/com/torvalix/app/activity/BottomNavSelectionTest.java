package com.torvalix.app.activity;

import static mnn.Android.start.StartApp.texts;
import static mnn.Android.start.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.start.AppStartTest;
import mnn.Android.start.StartApp;

import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Moving between the screens keeps the bottom navigation's selection on the tab whose screen is
 * shown: the reader goes to Sections, then Explore, then back (Sections again), then Settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BottomNavSelectionTest extends AppStartTest {
    @Test
    public void theShownScreensTabStaysSelected() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            MainActivity activity = (MainActivity) StartApp.launchMain();
            View root = activity.getWindow().getDecorView();
            assertNotNull("the home feed shows no story; shown: " + texts(root), waitFor(root, "Harbour bridge reopens after repairs"));
            BottomNavigationView nav = activity.getBinding().bottomNavigation;
            assertEquals(R.id.navigation_top_news, nav.getSelectedItemId());

            activity.findViewById(R.id.navigation_sections).performClick();
            settle();
            assertEquals(R.id.navigation_sections, activity.getNavController().getCurrentDestination().getId());
            assertEquals(R.id.navigation_sections, nav.getSelectedItemId());

            activity.findViewById(R.id.navigation_explore).performClick();
            settle();
            assertEquals(R.id.navigation_explore, nav.getSelectedItemId());

            activity.getOnBackPressedDispatcher().onBackPressed();
            settle();
            System.out.println("Back from Explore shows " + activity.getNavController().getCurrentDestination());
            assertEquals(activity.getNavController().getCurrentDestination().getId(), nav.getSelectedItemId());

            activity.findViewById(R.id.navigation_settings).performClick();
            settle();
            assertEquals(R.id.navigation_settings, nav.getSelectedItemId());
        } finally {
            server.stop();
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
