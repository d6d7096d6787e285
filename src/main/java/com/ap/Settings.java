package com.ap;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.ap.model.Block;

import java.util.HashMap;
import java.util.Map;

import mnn.Android.R;

/**
 * Application wide settings of the second layer: the content service urls, the app version,
 * refresh periods and thumbnail sizes, plus a few process wide flags.
 * <p>
 * The content service is reached at the url of the system property {@code ap.service.url}
 * (for example a local replacement on this machine); without it, at the local default.
 */
public final class Settings {

    /** Url of the content service used when neither the registration nor the property names one. */
    private static final String DEFAULT_SERVICE_URL = "http://127.0.0.1:8080/capi";

    /** Block refresh period: one hour. */
    private static final long BLOCK_REFRESH_PERIOD = 60L * 60L * 1000L;
    /** Content older than two days is purged. */
    private static final long CONTENT_MAX_AGE = 2L * 24L * 60L * 60L * 1000L;

    private static final int THUMBNAIL_WIDTH_DP = 100;
    private static final int THUMBNAIL_HEIGHT_DP = 75;

    /** Set while an article is being loaded. */
    public static volatile boolean articleLoading = false;

    /** The block shown by the home screen widget, once loaded. */
    public static Block widgetBlock;

    /** Ids of the stories already shared on Twitter in this process. */
    public static final Map<String, Boolean> twitterMap = new HashMap<String, Boolean>();

    private Settings() {
    }

    public static String getServiceURL() {
        String url = System.getProperty("ap.service.url");
        return url != null && url.length() > 0 ? url : DEFAULT_SERVICE_URL;
    }

    public static String getRegisterUrl(Context context) {
        return getServiceURL() + "/register";
    }

    public static String getLocaleUrl(Context context) {
        return getServiceURL() + "/locales";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The version code of the app, as the service expects it in registrations. */
    public static String getApplicationVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getApplicationVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version of the content hierarchy this app reads: the version of the app. */
    public static String getHierarchyVersion(Context context) {
        return getApplicationVersion(context);
    }

    public static long getBlockRefreshPeriod(Context context) {
        return BLOCK_REFRESH_PERIOD;
    }

    public static long getContentMaxAge(Context context) {
        return CONTENT_MAX_AGE;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getScaledThumbnailWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(THUMBNAIL_WIDTH_DP * metrics.density);
    }

    public static int getScaledThumbnailHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(THUMBNAIL_HEIGHT_DP * metrics.density);
    }

    public static String getContactSupportSubject(Context context) {
        return context.getString(R.string.app_name) + " " + getApplicationVersionName(context) + " - Support";
    }

    public static String getContactFeatureRequestSubject(Context context) {
        return context.getString(R.string.app_name) + " " + getApplicationVersionName(context) + " - Feature request";
    }

    public static String getContactAdvertisersRequestSubject(Context context) {
        return context.getString(R.string.app_name) + " " + getApplicationVersionName(context) + " - Advertising";
    }
}
