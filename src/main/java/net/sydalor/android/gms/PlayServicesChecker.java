/*
 * Computes and caches a services-availability code for this API client, mapping the platform
 * availability status onto the codes 2, 3 or 4.
 */
package net.sydalor.android.gms;

import android.content.Context;

import com.google.android.gms.common.api.Api.ApiOptions;
import net.sydalor.android.api.ApiSettings;
import net.sydalor.android.api.ApiSpec;
import net.sydalor.android.api.ServicesApi;
import net.sydalor.android.availability.Availability;
import net.sydalor.android.availability.AvailabilityBase;
import net.sydalor.android.modules.ModuleInfo;

public final class PlayServicesChecker extends ServicesApi {
    /**
     * Static, so every instance shares it; 1 marks a result not yet computed, and once 2, 3 or 4
     * is stored, later calls return it without querying again.
     */
    public static int cachedAvailability = 1;

    public PlayServicesChecker(Context context, ApiSpec api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    public final synchronized int getAvailability() {
        int result = cachedAvailability;
        if (result == 1) {
            Context applicationContext = getApplicationContext();
            AvailabilityBase checker = Availability.instance;
            int status = checker.checkAvailability(applicationContext, 12451000);
            // Status 0 is stored as 4; any other status gives 2 when a resolution exists or the
            // named module reports version 0, else 3, e.g. no resolution plus a non-zero module
            // version yields 3.
            if (status == 0) {
                result = 4;
                cachedAvailability = 4;
            } else if (checker.getResolution(applicationContext, null, status) != null || ModuleInfo.getVersion(applicationContext, "com.google.android.gms.auth.api.fallback") == 0) {
                result = 2;
                cachedAvailability = 2;
            } else {
                result = 3;
                cachedAvailability = 3;
            }
        }
        return result;
    }
}
