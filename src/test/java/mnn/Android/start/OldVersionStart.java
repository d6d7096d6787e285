package mnn.Android.start;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start of the older mnn.Android version, a program of its own (its Application
 * mnn.Android.TorvaLixApplication and its launcher mnn.Android.ui.main.MainActivity), under
 * Robolectric: `mvn -B -q test -Dtest=OldVersionStart`. See {@link OldVersionStartApp}.
 */
public class OldVersionStart {
    @Test
    public void start() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("Uncaught in " + thread.getName() + ":");
            e.printStackTrace(System.out);
        });
        Result result = JUnitCore.runClasses(OldVersionStartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            throw new AssertionError("the older version did not start");
        }
    }
}
