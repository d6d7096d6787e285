/*
 * Starts the comments SDK against a LocalCommentsServer, shows TopCommentsDisclaimerFragment as a
 * dialog in a Robolectric activity, and checks that its background is fully opaque. It then taps
 * that background and checks that the fragment is gone from the FragmentManager once a second of
 * looper time has passed. The server url reaches the SDK through a system property, which tearDown
 * clears after stopping the server.
 */
package net.sydalor.android.disclaimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.server.LocalCommentsServer;

import java.time.Duration;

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
import org.robolectric.annotation.Config;

/**
 * The comments sheet's top-comments notice opens over a dimmed background and closes
 * when the reader taps that background (the background fades, the sheet slides down, the dialog
 * goes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopCommentsDisclaimerFragmentTest {
    private LocalCommentsServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(LocalCommentsServer.PROPERTY);
    }

    @Test
    public void closesWhenTheBackgroundIsTapped() throws Exception {
        server = new LocalCommentsServer().start();
        System.setProperty(LocalCommentsServer.PROPERTY, server.url());
        // Resetting initTime and the live endpoint makes initialize start the SDK again against
        // this test's server.
        DorvoLia.initTime = null;
        ViafouraEndpoint.liveCommentsEndpoint = null;
        DorvoLia.initialize(RuntimeEnvironment.getApplication());

        TopCommentsDisclaimerFragment notice = new TopCommentsDisclaimerFragment();
        notice.dataSource = new ThemeState(new ThemeColors(Color.BLUE, Color.CYAN, VFTheme.light));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        notice.show(activity.getSupportFragmentManager(), "topCommentsDisclaimerFragment");
        // Running the queued main-looper work lets show complete, so backgroundLayout exists and
        // has its opening alpha.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, notice.backgroundLayout.getAlpha(), 0f);

        notice.backgroundLayout.performClick();
        // idleFor moves the paused looper's clock on by one second, enough for the fade and
        // slide-down to end and the dismissal to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("topCommentsDisclaimerFragment"));
    }
}
