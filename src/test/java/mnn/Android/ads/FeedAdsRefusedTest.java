package mnn.Android.ads;

import mnn.Android.start.AppStartTest;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs {@link FeedAdsConsentApp}'s case with consent refused (FeedAdsConsentTest runs the given one); as in Start, a background thread's fault is printed instead of
 * ending the JVM, as Android's own default handler stands behind the app's.
 */
public class FeedAdsRefusedTest extends AppStartTest {
    @Test
    public void noFeedAdsNorScreenViewWithoutConsent() {
        Result result = new JUnitCore().run(Request.method(FeedAdsConsentApp.class, "consentRefused"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            throw new AssertionError("the home feed's ad slots or its screen view did not follow the consent refused");
        }
    }
}
