package net.sydalor.android.threads;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler on the main looper that callbacks arriving on other threads post to.
 */
public final class MainHandlers {
    private static volatile Handler handler;

    private MainHandlers() {
    }

    public static Handler get() {
        Handler h = handler;
        if (h == null) {
            synchronized (MainHandlers.class) {
                h = handler;
                if (h == null) {
                    h = new Handler(Looper.getMainLooper());
                    handler = h;
                }
            }
        }
        return h;
    }
}
