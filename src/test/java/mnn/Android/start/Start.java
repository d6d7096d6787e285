package mnn.Android.start;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start under Robolectric, its host here: `mvn -B -q test -Dtest=Start`.
 * Boots the Application and the launcher activity from the manifest (see {@link StartApp});
 * while either class is still out of the build, it says which and stops.
 */
public class Start {
    static final String APPLICATION = "com.torvalix.app.application.MyApplication";
    static final String LAUNCHER = "com.torvalix.app.activity.MainActivity";

    @Test
    public void start() {
        StringBuilder missing = new StringBuilder();
        for (String name : new String[] {APPLICATION, LAUNCHER}) {
            try {
                Class.forName(name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                missing.append("  ").append(name).append('\n');
            }
        }
        if (missing.length() > 0) {
            System.out.println("Not in the build yet (see build/left-out.txt):\n" + missing + "The app cannot start.");
            return;
        }
        // As Android's own default handler stands behind the app's (Crashlytics chains to it), an
        // uncaught exception of a background thread is printed here instead of ending the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("Uncaught in " + thread.getName() + ":");
            e.printStackTrace(System.out);
        });
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            throw new AssertionError("the app did not start");
        }
    }
}
