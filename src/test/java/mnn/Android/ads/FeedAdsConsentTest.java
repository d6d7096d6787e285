package mnn.Android.ads;

import mnn.Android.start.AppStartTest;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs {@link FeedAdsConsentApp}'s case with consent given (FeedAdsRefusedTest runs the refused one,
 * in a JVM of its own, as each app start needs); as in Start, a background thread's fault is printed instead of
 * ending the JVM, as Android's own default handler stands behind the app's.
 */
public class FeedAdsConsentTest extends AppStartTest {
    @Test
    public void feedAdsAndScreenViewWithConsent() {
        Result result = new JUnitCore().run(Request.method(FeedAdsConsentApp.class, "consentGiven"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            throw new AssertionError("the home feed's ad slots or its screen view did not follow the consent given");
        }
    }
}
