/*
 * Starts the bootstrap request and, through scheduleRetry, allows up to three attempts in total,
 * each retry posted 2000 ms later on the main thread. retryCount is shared with BootstrapCallback,
 * which uses it for its log text and passes the bootstrapper back here on failure. start also
 * looks up the stored user and makes sure a visitor id exists in preferences.
 */
package net.sydalor.android.startup;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.dorvolia.src.services.network.services.MainApiService;

import java.util.UUID;

import net.sydalor.android.startup.TaskRunnable;
import net.sydalor.android.startup.ApiClient;
import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.viafoura2.ViafouraEndpoint;
import net.sydalor.android.viafoura3.DorvoLia;

public final class Bootstrapper {
    public static Bootstrapper instance;
    public BootstrapResponse.BootstrapResult bootstrapConfig;
    /** The bootstrap's settings as the comments list reads them; null until the bootstrap answered. */
    public net.sydalor.android.bootstrap.Bootstrap.Settings settings;
    public int retryCount = 0;
    /**
     * The Handler is bound to the main looper, so delayed retries run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public MainApiService apiService;

    public final void start() {
        this.apiService = (MainApiService) ViafouraEndpoint.getApiEndpoint().createService(MainApiService.class);
        // Resetting the count gives each call to start a fresh set of three attempts.
        this.retryCount = 0;
        this.apiService.bootstrap(DorvoLia.domain, Boolean.valueOf(false), Boolean.valueOf(true)).enqueue(new BootstrapCallback(this));

        UserSession session = UserSession.getInstance();
        String anonymousVisitorId = session.getUserId();
        if (anonymousVisitorId != null && !anonymousVisitorId.isEmpty()) {
            // UUID.fromString throws IllegalArgumentException if the stored id is not in UUID
            // form.
            UUID userId = UUID.fromString(anonymousVisitorId);
            DorvoLia.retrofitClient.requestUser(userId, new ApiClient(session, 2));
        }
        // The id is read through session.preferences and written through the session.prefs editor;
        // commit writes synchronously.
        if (session.preferences.getString("visitorId", null) == null) {
            String newVisitorId = UUID.randomUUID().toString().toLowerCase();
            SharedPreferences.Editor editor = session.prefs;
            editor.putString("visitorId", newVisitorId);
            editor.commit();
        }
    }

    public static void scheduleRetry(Bootstrapper bootstrapper) {
        // For example, the first failure finds 0 and schedules a retry (count 1), and the second
        // finds 1 (count 2). The third finds 2 and stops.
        if (bootstrapper.retryCount >= 2) {
            DorvoLia.logger.info("Bootstrap failed after 3 attempts. No more retries.");
            return;
        }

        bootstrapper.retryCount++;

        bootstrapper.mainHandler.postDelayed(new TaskRunnable(bootstrapper, 13), 2000L);
    }
}
