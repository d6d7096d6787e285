// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves. It serves no ads: it only
// keeps the settings the app gives it.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public class OpenWrapSDK {
    public enum LogLevel { All, Verbose, Debug, Info, Warn, Error, Off }

    private static LogLevel logLevel = LogLevel.Warn;
    private static POBApplicationInfo applicationInfo;

    private OpenWrapSDK() {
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
