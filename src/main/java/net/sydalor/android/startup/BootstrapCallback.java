/*
 * Handles the answer to the bootstrap request that Bootstrapper.start sends. A response counts as
 * valid only when the body, its result and result.settings are all non-null. In that case the
 * result and the Settings built from it are stored on the bootstrapper, warnings are logged, and a
 * local "USER_AUTH_CHANGE" broadcast is sent. An invalid response or a network error logs the
 * attempt number and hands control to Bootstrapper.scheduleRetry, which enforces the limit of
 * three attempts.
 */
package net.sydalor.android.startup;

import android.content.Intent;

import net.sydalor.android.bootstrap.BootstrapResponse;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import net.sydalor.android.viafoura3.DorvoLia;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BootstrapCallback implements Callback {
    public final Bootstrapper bootstrapper;

    public BootstrapCallback(Bootstrapper bootstrapper) {
        this.bootstrapper = bootstrapper;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Bootstrapper owner = this.bootstrapper;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Bootstrap failed (attempt ");
        // The attempt shown is retryCount + 1, so the first failure (retryCount 0) logs "attempt
        // 1/3".
        stringBuilder.append(owner.retryCount + 1);
        stringBuilder.append("/3). Network error: ");
        stringBuilder.append(t.getMessage());
        stringBuilder.append(".");
        DorvoLia.logger.info(stringBuilder.toString());
        Bootstrapper.scheduleRetry(owner);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() != null && ((BootstrapResponse) response.body()).result != null
                && ((BootstrapResponse) response.body()).result.settings != null) {
            // bootstrapConfig must be stored first, because the next line reads its settings.
            this.bootstrapper.bootstrapConfig = ((BootstrapResponse) response.body()).result;
            this.bootstrapper.settings = net.sydalor.android.bootstrap.Bootstrap.Settings.of(this.bootstrapper.bootstrapConfig.settings);
            BootstrapResponse.BootstrapResult.BootstrapSettings settings = this.bootstrapper.bootstrapConfig.settings;
            // An sdkEnabled value of 0 only logs a message; the settings are still kept and the
            // broadcast still goes out.
            if (settings.sdkEnabled.intValue() == 0) {
                DorvoLia.logger.info("SDK is not enabled. Reach out to your Viafoura Customer Support representative to enable it.");
            }
            if (settings.isSdkUpdateRequired()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("This SDK version has been deprecated. Please update the SDK to version: ");
                stringBuilder.append(settings.minimumAndroidSdkVersion);
                DorvoLia.logger.info(stringBuilder.toString());
            }
            // The broadcast is sent only after both bootstrapper fields are set.
            LocalBroadcastManager.getInstance(DorvoLia.appContext).sendBroadcast(new Intent("USER_AUTH_CHANGE"));
            return;
        }
        // This path covers a missing body, result or settings, including non-success HTTP codes;
        // response.code() is logged.
        Bootstrapper owner = this.bootstrapper;
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("Bootstrap failed (attempt ");
        stringBuilder2.append(owner.retryCount + 1);
        stringBuilder2.append("/3). Invalid response. Status: ");
        stringBuilder2.append(response.code());
        stringBuilder2.append(".");
        DorvoLia.logger.info(stringBuilder2.toString());
        Bootstrapper.scheduleRetry(owner);
    }
}
