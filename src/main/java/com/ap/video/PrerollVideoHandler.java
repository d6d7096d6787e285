/*
 * Controls pre-roll video ads: it starts and stops the video ad SDK to follow the app settings and
 * the lifecycle of one activity, and decides which video plays get an ad first. init turns the SDK
 * on or off as the settings allow. onCreate and onPause track the activity that owns the SDK
 * session. The SDK is only started once both have happened, in either order. showAd,
 * onActivityResult and checkIfAdIsShowing share the request code and showing state, so a caller
 * can learn when the running ad ends.
 */
package com.ap.video;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.ap.data.AdAppSettings;
import com.tremorvideo.sdk.android.videoad.TremorVideo;

import java.lang.ref.WeakReference;

import mnn.Android.R;

public class PrerollVideoHandler {

    private Activity startedActivity;
    /**
     * A weak reference, so an init that arrives after onCreate can still start the SDK without
     * holding on to the activity.
     */
    private WeakReference<Activity> pendingActivity = new WeakReference<Activity>(null);
    private boolean started = false;

    private AdAppSettings adAppSettings;
    private boolean firstVideoPlayed;
    private int counter;
    private boolean playVideo;
    /**
     * Integer.MAX_VALUE marks that no ad result is expected.
     */
    private int waitingRequestCode;
    private boolean initialized;
    private WeakReference<PrerollListener> listener;
    private boolean adShowing;

    private boolean prerollAdsEnabled() {
        return adAppSettings != null && adAppSettings.isAppreroll();
    }

    public void init(AdAppSettings appSettings) {
        adAppSettings = appSettings;
        boolean needed = prerollAdsEnabled();
        // The other cases change only adAppSettings, so a second init with pre-roll still on does
        // not reset counters. It follows that initialized being true means the settings are
        // non-null with pre-roll on.
        if (initialized && !needed) {
            destroy();
            initialized = false;
        } else if (needed && !initialized) {
            reset();

            initialized = true;

            // onCreate already ran before the settings arrived; if that activity has since been
            // collected, the session is forgotten.
            if (started) {
                Activity activity = pendingActivity.get();
                if (activity != null) {
                    start(activity);
                } else {
                    started = false;
                }
            }

        }
    }

    public void reset() {
        counter = 0;
        firstVideoPlayed = false;
        playVideo = false;
        waitingRequestCode = Integer.MAX_VALUE;
    }

    public void onCreate(Activity activity) {
        if (!started) {
            startedActivity = activity;
            pendingActivity = new WeakReference<Activity>(activity);
            started = true;

            if (initialized) {
                start(activity);
            }
        }
    }

    public void onPause(Activity activity) {
        // Only the activity that started the session ends it, and only when it is finishing, not
        // on an ordinary pause.
        if (activity == startedActivity && activity.isFinishing()) {
            if (started) {
                if (initialized) {
                    destroy();
                }
            }
            started = false;
            startedActivity = null;
        }
    }

    private void start(Activity activity) {
        TremorVideo.initialize(activity, activity.getResources().getString(R.string.tremor_sdk_app_id));
        TremorVideo.start();
    }

    private void destroy() {
        TremorVideo.stop();
        TremorVideo.destroy();
    }

    public boolean showAd(Activity activity, int requestCode) {
        boolean ret = false;
        if (started && initialized) {
            if (shouldPlay()) {
                try {
                    ret = TremorVideo.showAd(activity, requestCode);
                } catch (Exception e) {
                    ret = false;
                }
            }
            // playVideo is cleared only after a successful show, so a failed show keeps it true
            // and the next call retries without counting again.
            if (ret) {
                waitingRequestCode = requestCode;
                adShowing = true;
                playVideo = false;
            }
        }
        return ret;
    }

    private boolean shouldPlay() {
        if (adAppSettings.isAppreroll()) {
            if (playVideo) {
                return true;
            } else {
                // Example with first play 2 and interval 3: call 1 skips, call 2 plays, calls 3
                // and 4 skip, call 5 plays, then every third call after that.
                counter++;

                if (!firstVideoPlayed) {
                    if (counter == adAppSettings.getApVideoFirstPlay()) {
                        playVideo = true;
                        firstVideoPlayed = true;
                        counter = 0;
                        return true;
                    }
                } else if (counter == adAppSettings.getApVideoPlayInterval()) {
                    playVideo = true;
                    counter = 0;
                    return true;
                }
            }
        }
        return false;
    }

    public void onActivityResult(FragmentActivity activity, int requestCode) {
        // A result with another request code leaves the showing state alone; the listener is
        // called once and then released.
        if (initialized && requestCode == waitingRequestCode) {
            waitingRequestCode = Integer.MAX_VALUE;
            adShowing = false;
            PrerollListener l = listener != null ? listener.get() : null;
            if (l != null) {
                l.onAdFinished();
                listener = null;
            }
        }
    }

    public boolean checkIfAdIsShowing(WeakReference<PrerollListener> endListener) {
        if (!initialized) {
            return false;
        }
        if (adShowing) {
            // A listener is kept only while an ad is showing; otherwise the caller goes ahead at
            // once since false is returned.
            listener = endListener;
        }
        return adShowing;
    }

    public interface PrerollListener {

        public void onAdFinished();
    }
}
