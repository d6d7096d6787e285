// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves. It serves no ads: it keeps
// the settings the app gives it, and initialize reports success (there is nothing to set up).
package com.pubmatic.sdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public class OpenWrapSDK {
    public enum LogLevel { All, Verbose, Debug, Info, Warn, Error, Off }

    private static LogLevel logLevel = LogLevel.Warn;
    private static POBApplicationInfo applicationInfo;
    private static OpenWrapSDKConfig config;

    private OpenWrapSDK() {
    }

    public static void initialize(Context context, OpenWrapSDKConfig sdkConfig, final OpenWrapSDKInitializer.Listener listener) {
        config = sdkConfig;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess();
                }
            });
        }
    }

    public static OpenWrapSDKConfig getConfig() {
        return config;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }

    public static POBApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }
}
