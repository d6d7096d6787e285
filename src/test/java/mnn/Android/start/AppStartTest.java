package mnn.Android.start;

import org.junit.BeforeClass;

/**
 * The base of the tests that start the app: as in Start, a background thread's fault is printed,
 * as Android's default handler (behind the app's) would, instead of ending the JVM; and the app
 * starts as in a new process: the Parse.ly client an earlier test of this sandbox set up is not
 * this process's.
 */
public abstract class AppStartTest {
    @BeforeClass
    public static void newProcess() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("Uncaught in " + thread.getName() + ":");
            e.printStackTrace(System.out);
        });
        net.sydalor.android.parsely.ParselyLogger.pendingTask = null;
    }
}
