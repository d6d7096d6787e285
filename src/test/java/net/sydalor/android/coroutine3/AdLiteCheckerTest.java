package net.sydalor.android.coroutine3;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.adliteconfig.AdLiteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The AdLite check asks the entitlement service for the signed-in account: with the AdLite flag on,
 * an account the service answers as unpaid gets no AdLite, and a signed-out user is refused first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLiteCheckerTest {

    private boolean check() throws InterruptedException {
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AdLiteChecker.INSTANCE.isAdLiteEnabled(continuation));
    }

    @Test
    public void unpaidAccountGetsNoAdLite() throws InterruptedException {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("android_ad_lite", (Object) Boolean.TRUE));
        AdLiteConfig.enabled = Boolean.TRUE;
        AdLiteConfig.setSessionToken("session-1");
        // A stale answer from an earlier session is replaced by the service's answer.
        AdLiteConfig.setEnabled(true);
        assertFalse(check());
        assertFalse(AdLiteConfig.isEnabled());

        AdLiteConfig.clearSession();
        AdLiteConfig.setEnabled(true);
        assertFalse(check());
    }
}
