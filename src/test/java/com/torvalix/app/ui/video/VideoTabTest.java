package com.torvalix.app.ui.video;

import mnn.Android.start.AppStartTest;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs {@link VideoTabApp}; as in Start, a background thread's fault is printed instead of
 * ending the JVM, as Android's own default handler stands behind the app's.
 */
public class VideoTabTest extends AppStartTest {
    @Test
    public void videoTab() {
        Result result = JUnitCore.runClasses(VideoTabApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            throw new AssertionError("the Videos tab did not list and open the served videos");
        }
    }
}
