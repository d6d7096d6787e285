package com.longtailvideo.jwplayer.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.longtailvideo.jwplayer.l.a.a;
import com.longtailvideo.jwplayer.l.a.c;

import java.util.List;

import net.sydalor.android.checks.PendingFeatureCheck;
import net.sydalor.android.license.License;
import net.sydalor.android.webview.GuardedWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The player's licence check (z) on its own: a check asked for before the player is ready waits,
 * with no key nothing runs; an INVALID or FREE key skips the feature table; a key whose edition
 * the table allows for every feature runs the script in the player's web view; the first feature
 * the edition does not allow logs a licence error and nothing runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseCheckTest {
    private GuardedWebView webView;
    private z check;

    @Before
    public void setUp() {
        webView = new GuardedWebView(RuntimeEnvironment.getApplication());
        check = new z(RuntimeEnvironment.getApplication(), webView);
    }

    private String ran() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void withNoKeyChecksWaitUntilThePlayerIsReady() {
        check.a("playerInstance.play()");
        check.b("playerInstance.setup({})", true, c.SETUP, c.ADS);
        List<?> queued = (List<?>) check.a_4.items;
        assertEquals(2, queued.size());
        PendingFeatureCheck setup = (PendingFeatureCheck) queued.get(1);
        assertEquals("playerInstance.setup({})", setup.property);
        assertEquals(c.ADS, setup.features[1]);
        assertSame(check, check.a_4.owner);
        assertNull(ran());
        // Ready, but with no key a check cannot be made: it fails and nothing runs.
        check.f = true;
        assertThrows(NullPointerException.class, () -> check.a("playerInstance.play()"));
        assertNull(ran());
    }

    @Test
    public void invalidAndFreeKeysSkipTheFeatureTable() {
        check.f = true;
        check.e = new License(a.INVALID);
        check.b("playerInstance.setup({})", true, c.ADS, c.DRM);
        assertEquals("playerInstance.setup({})", ran());
        check.e = new License(a.FREE);
        check.b("playerInstance.play()", false, c.DRM);
        assertEquals("playerInstance.play()", ran());
    }

    @Test
    public void anEditionAllowedForEveryFeatureRunsTheScript() {
        check.e = new License(a.PLATINUM);
        check.b("playerInstance.setup({})", false, c.SETUP, c.DRM);
        assertEquals("playerInstance.setup({})", ran());
        check.e = new License(a.PREMIUM);
        check.b("playerInstance.play()", false);
        assertEquals("playerInstance.play()", ran());
    }

    @Test
    public void theFirstFeatureNotAllowedRefusesTheCheck() {
        ShadowLog.clear();
        check.e = new License(a.PREMIUM);
        check.b("playerInstance.setup({})", false, c.SETUP, c.ADS, c.DRM);
        assertNull(ran());
        List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag("LICENSE ERROR");
        assertEquals(1, errors.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(mnn.Android.R.string.invalid_key_edition, a.PREMIUM), errors.get(0).msg);
    }
}
