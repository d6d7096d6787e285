package mnn.Android.sections;

import mnn.Android.start.AppStartTest;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs {@link SectionsTabApp}; as in Start, a background thread's fault is printed instead of
 * ending the JVM, as Android's own default handler stands behind the app's.
 */
public class SectionsTabTest extends AppStartTest {
    @Test
    public void sectionsTab() {
        Result result = JUnitCore.runClasses(SectionsTabApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            throw new AssertionError("the Sections tab did not list the served sections");
        }
    }
}
