/*
 * Wraps a Facebook SDK logging behavior together with the tag FacebookSDK.Request, built once in
 * the constructor, and an empty StringBuilder. appendParam rejects null arguments and then calls
 * writeLog, which asks FacebookSdk whether that behavior is enabled.
 */
package net.sydalor.android.rx;

import com.facebook.LoggingBehavior;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.helpers3.AnalyticsConfig;
import com.facebook.FacebookSdk;

public final class RequestLogger {
    public static final AnalyticsConfig LOG_CACHE = new AnalyticsConfig(25);
    public static final HashMap cache = new HashMap();

    public final LoggingBehavior behavior;
    public final String tag;
    public StringBuilder builder;

    public RequestLogger(LoggingBehavior behavior) {
        Intrinsics.checkNotNullParameter(behavior, "behavior");
        this.behavior = behavior;
        StringBuilder sb = new StringBuilder("FacebookSDK.");
        // The tag suffix is fixed, so every instance gets the same tag.
        ArgChecks.notNullOrEmpty("Request", "tag");
        sb.append("Request");
        this.tag = sb.toString();
        this.builder = new StringBuilder();
    }

    public final void appendParam(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        writeLog();
    }

    public final void writeLog() {
        FacebookSdk.isLoggingBehaviorEnabled(this.behavior);
    }
}
