package com.garrotor.capi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Identifies the application to the content service: its id (the package name), its version and,
 * once registered, the registration id the service gave it.
 */
public class ApiInfo {

    private final String applicationId;
    private final String version;
    private String registrationId;

    public ApiInfo(String applicationId, String version, String registrationId) {
        this.applicationId = applicationId;
        this.version = version;
        this.registrationId = registrationId;
    }

    public static ApiInfo createFromContext(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? String.valueOf(info.versionCode) : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the empty version
        }
        return new ApiInfo(context.getPackageName(), version, "");
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getVersion() {
        return version;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
