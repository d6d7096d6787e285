/*
 * Drives CommentContainerFragment against a LocalCommentsServer. The test changes the server's
 * container settings in memory, shows the fragment in a Robolectric activity, waits for its list
 * to hold three rows, and then reads the switches out of the laid-out rows. One test flips a
 * switch and waits for the server's copy to change. The other saves and restores the activity and
 * checks that the restored fragment loads the same settings again. The SDK finds the server
 * through a system property, which tearDown clears after stopping the server.
 */
package net.sydalor.android.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.server.LocalCommentsServer;
import com.dorvolia.src.view.VFSwitch;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafoura2.ViafouraEndpoint;
import net.sydalor.android.viafoura3.DorvoLia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The comment container settings screen shows the server's settings and saves a switched one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommentContainerFragmentTest {
    /**
     * Each test starts its own server and puts its url in LocalCommentsServer.PROPERTY before
     * DorvoLia.initialize runs.
     */
    private LocalCommentsServer server;

    @After
    public void tearDown() {
        server.stop();
        // Clearing the url keeps a later test from inheriting the stopped server's address.
        System.clearProperty(LocalCommentsServer.PROPERTY);
    }

    @Test
    public void showsAndSavesTheContainerSettings() throws Exception {
        server = new LocalCommentsServer().start();
        System.setProperty(LocalCommentsServer.PROPERTY, server.url());
        // The SDK starts once per process: start it afresh against this test's server.
        DorvoLia.initTime = null;
        // The cached live endpoint is cleared as well, so initialize sets it up again for the new
        // server.
        ViafouraEndpoint.liveCommentsEndpoint = null;
        DorvoLia.initialize(RuntimeEnvironment.getApplication());
        // This is the server's own JsonObject, not a copy: changing it here changes what the
        // fragment loads, and the fragment's save later shows up in it.
        JsonObject settings = server.container("article-1").getAsJsonObject("settings");
        settings.addProperty("is_hidden", true);

        // The container id, section UUID and theme go on fields before the fragment is added, so
        // they are in place when it loads.
        CommentContainerFragment fragment = new CommentContainerFragment();
        fragment.containerId = "article-1";
        fragment.sectionUuid = UUID.randomUUID();
        fragment.settings = new ThemeState(new ThemeColors(Color.BLUE, Color.CYAN, VFTheme.light));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before waitFor starts
        // polling them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The adapter reaching three items marks the load as done; the load finishes off the main
        // thread, so waitFor keeps idling the looper until then.
        waitFor(() -> fragment.commentsList.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        // The list has no child rows until it is measured and laid out; a 1000 by 2000 pixel frame
        // gives room for the first two rows, so getChildAt can reach them.
        fragment.commentsList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        fragment.commentsList.layout(0, 0, 1000, 2000);
        // Each row is a ViewGroup whose second child is the switch; row 0 holds the hidden setting
        // and row 1 the premoderation setting.
        VFSwitch hidden = (VFSwitch) ((android.view.ViewGroup) fragment.commentsList.getChildAt(0)).getChildAt(1);
        VFSwitch premoderated = (VFSwitch) ((android.view.ViewGroup) fragment.commentsList.getChildAt(1)).getChildAt(1);
        assertTrue(hidden.isChecked());
        assertFalse(premoderated.isChecked());

        // Switching premoderation on makes the fragment save to the server; the wait passes once
        // the server's JsonObject holds is_content_premoderation_enabled as true.
        premoderated.setChecked(true);
        waitFor(() -> settings.get("is_content_premoderation_enabled").getAsBoolean());
        // is_hidden is still true, so the save kept the other setting instead of resetting it.
        assertTrue(settings.get("is_hidden").getAsBoolean());
    }

    @Test
    public void showsTheContainerSettingsAgainAfterTheAppIsRestored() throws Exception {
        server = new LocalCommentsServer().start();
        System.setProperty(LocalCommentsServer.PROPERTY, server.url());
        DorvoLia.initTime = null;
        ViafouraEndpoint.liveCommentsEndpoint = null;
        DorvoLia.initialize(RuntimeEnvironment.getApplication());
        server.container("article-1").getAsJsonObject("settings").addProperty("is_hidden", true);

        CommentContainerFragment fragment = new CommentContainerFragment();
        fragment.containerId = "article-1";
        fragment.sectionUuid = UUID.randomUUID();
        fragment.settings = new ThemeState(new ThemeColors(Color.BLUE, Color.CYAN, VFTheme.light));
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        first.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.commentsList.getAdapter().getItemCount() == 3);

        // The system ends the process and restores the screen: the fragment comes back without its ids.
        Bundle saved = new Bundle();
        // saveInstanceState runs before destroy so the fragment's state lands in saved;
        // setup(saved) then rebuilds the activity and its fragment from that bundle.
        first.saveInstanceState(saved).pause().stop().destroy();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup(saved).get();
        // The restored fragment is a new instance created by the FragmentManager, found by the
        // container it was added to.
        CommentContainerFragment restored = (CommentContainerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // It must load the same three rows again and show the hidden switch checked, as set on the
        // server before the first load.
        waitFor(() -> restored.commentsList.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, restored.loadingView.getVisibility());
        restored.commentsList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        restored.commentsList.layout(0, 0, 1000, 2000);
        assertTrue(((VFSwitch) ((android.view.ViewGroup) restored.commentsList.getChildAt(0)).getChildAt(1)).isChecked());
    }

    /**
     * Polls up to 200 times, 25 ms apart (about five seconds), idling the main looper each round
     * so posted results are delivered; the last assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
