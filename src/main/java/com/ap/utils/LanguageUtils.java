package com.ap.utils;

import android.app.Activity;

import com.ap.ApApplication;

/**
 * A utility class to keep the edition's language setting applied.
 */
public class LanguageUtils {

    // TODO: Come up with cleaner alternative.
    public static void forceLanguageSetting(final Activity activity) {
        // Runs off the calling thread so the sleep never blocks the activity's thread.
        GlobalThreadPool.run(new Runnable() {
            @Override
            public void run() {
                ApApplication.setEditionLocale(activity);

                // Wait a moment, then apply the locale once more.
                try {
                    // Applies the locale a second time after 1.5 seconds to reapply it if
                    // something reset it in between.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    App.e(getClass(), e);
                }

                ApApplication.setEditionLocale(activity);
            }
        });
    }
}
