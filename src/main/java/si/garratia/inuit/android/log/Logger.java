/*
 * Forwards log messages to android.util.Log under the fixed tag "Inuit", with or without a
 * throwable. Debug output is switched off: the d methods discard their input and isDebugEnabled
 * reports false.
 */
package si.garratia.inuit.android.log;

import android.util.Log;

/**
 * Can easily be modified for other applications. Or replaced by a custom one.
 */
public class Logger {
    /**
     * Static methods only; the private constructor prevents instances.
     */
    private Logger() {}

    /**
     * Callers can check this before building costly debug text; it always returns false.
     */
    public static boolean isDebugEnabled() {
        return false;
    }

    // Debug logging is disabled.
    public static void d(String msg, Throwable tr) {
    }

    public static void d(String msg) {
    }

    public static void v(String msg, Throwable tr) {
        Log.v("Inuit", msg, tr);
    }

    public static void v(String msg) {
        Log.v("Inuit", msg);
    }


    public static void w(String msg, Throwable tr) {
        Log.w("Inuit", msg, tr);
    }

    public static void w(String msg) {
        Log.w("Inuit", msg);
    }

    public static void i(String msg, Throwable tr) {
        Log.i("Inuit", msg, tr);
    }

    public static void i(String msg) {
        Log.i("Inuit", msg);
    }

    public static void wtf(String msg, Throwable tr) {
        Log.wtf("Inuit", msg, tr);
    }

    public static void wtf(String msg) {
        Log.wtf("Inuit", msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e("Inuit", msg, tr);
    }

    public static void e(String msg) {
        Log.e("Inuit", msg);
    }
}
