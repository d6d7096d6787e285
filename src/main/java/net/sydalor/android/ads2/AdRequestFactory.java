/*
 * Builds the zzm request object for an ad load from the caller's AdRequestParams together with the
 * global RequestConfig held by MobileAdsClient. It decides whether the current device counts as a
 * test device and copies the request's sets and lists into new lists. It also walks the current
 * thread's stack to find the class that called loadAd on one of the listed loader classes. That
 * caller name is dropped when it falls inside the app's own package prefix.
 */
package net.sydalor.android.ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.zzm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import net.sydalor.android.common.AdComponent;
import net.sydalor.android.config.RequestConfig;
import net.sydalor.android.util.AdUtil;

public final class AdRequestFactory implements AdComponent {

    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public static zzm createAdRequest(Context context, AdRequestParams adRequEst) {
        String adUnitId = adRequEst.adUnitId;
        Set<String> testDeviceIds = adRequEst.testDeviceIds;
        List<String> testDevices = null;
        // An empty set leaves testDevices null rather than an empty list.
        if (!testDeviceIds.isEmpty()) {
            testDevices = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
        }
        RequestConfig config = MobileAdsClient.getInstance().requestConfig;
        AdUtil adUtil = AdClientRegistry.INSTANCE.adUtil;
        Set<String> blockedCategories = adRequEst.blockedCategories;
        String deviceId = AdUtil.getDeviceId(context);
        boolean isTestDevice = true;
        // isTestDevice stays true when the device ID is in the request's blockedCategories set or
        // in the config's testDeviceIds; only a miss in both sets it to false.
        if (!blockedCategories.contains(deviceId)) {
            if (!new ArrayList(config.testDeviceIds).contains(deviceId)) {
                isTestDevice = false;
            }
        }
        // Bundle.getBundle returns null when extras has no entry under the adapter class name, and
        // that null is passed on as is.
        Bundle bundle = adRequEst.extras.getBundle(AdMobAdapter.class.getName());
        String contentUrl = adRequEst.contentUrl;
        String callerClassName = null;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            // Find the class that called loadAd on one of the known ad loader classes.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int i = 0;
            while (true) {
                int next = i + 1;
                // The scan stops one frame short of the end so that stackTrace[next] always
                // exists. For example, with a listed loader's loadAd at index 4 and a.b.c.Screen
                // at index 5, callerClassName becomes a.b.c.Screen.
                if (next < stackTrace.length) {
                    StackTraceElement stackTraceElement = stackTrace[i];
                    String className = stackTraceElement.getClassName();
                    if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (AdUtil.firstAdLoaderClass.equalsIgnoreCase(className) || AdUtil.secondAdLoaderClass.equalsIgnoreCase(className) || AdUtil.thirdAdLoaderClass.equalsIgnoreCase(className) || AdUtil.fourthAdLoaderClass.equalsIgnoreCase(className) || AdUtil.fifthAdLoaderClass.equalsIgnoreCase(className))) {
                        callerClassName = stackTrace[next].getClassName();
                        break;
                    }
                    i = next;
                } else {
                    break;
                }
            }
            if (packageName != null) {
                // Callers inside the app's own package (first three segments) are not reported.
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    for (int remaining = 2; remaining > 0 && stringTokenizer.hasMoreElements(); remaining--) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // The check uses contains rather than startsWith, so a caller with the prefix
                // anywhere in its name is also dropped.
                if (callerClassName != null && callerClassName.contains(packageName)) {
                    callerClassName = null;
                }
            } else {
                // If there is no application context, callerClassName simply keeps its initial
                // null.
                callerClassName = null;
            }
        }
        boolean debugEnabled = adRequEst.debugEnabled;
        RequestConfig latestConfig = MobileAdsClient.getInstance().requestConfig;
        // The maximum ad size is the larger of the request and config values. The Collections.max
        // call picks between its two candidates by ListIndexComparator and keeps the first, null,
        // on a tie, which includes the case where neither candidate is listed.
        return new zzm(8, -1L, bundle, -1, testDevices, isTestDevice, Math.max(adRequEst.maxAdSize, latestConfig.maxAdSize), false, contentUrl, null, null, adUnitId, adRequEst.extras, adRequEst.mediationExtras, Collections.unmodifiableList(new ArrayList(adRequEst.neighboringContentUrls)), adRequEst.customTag, callerClassName, debugEnabled, null, -1, (String) Collections.max(Arrays.asList(new String[]{null, ""}), ListIndexComparator.INSTANCE), new ArrayList(adRequEst.keywords), adRequEst.retryCount, null, latestConfig.setting.getValue(), adRequEst.timestamp, 0L, -1);
    }
}
