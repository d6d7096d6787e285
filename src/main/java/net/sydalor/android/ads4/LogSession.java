/*
 * A named log session holding a platform media-metrics session id. On API 31 and above it gets a
 * SessionIdHolder, below that the holder is null. setSessionId may replace the id only while it
 * still equals the default.
 */
package net.sydalor.android.ads4;

import android.media.metrics.LogSessionId;
import android.os.Build;

import net.sydalor.android.metrics.ConfigSource;

public final class LogSession {
    public final String name;
    public final SessionIdHolder sessionHolder;
    public static final LogSession PRELOAD;

    static {
        new LogSession("");
        PRELOAD = new LogSession("preload");
    }

    public LogSession(String str) {
        this.name = str;
        this.sessionHolder = Build.VERSION.SDK_INT >= 31 ? new SessionIdHolder() : null;
    }

    public final synchronized void setSessionId(LogSessionId logSessionId) {
        SessionIdHolder holder = this.sessionHolder;
        // Fails when log sessions are unavailable on this platform version
        holder.getClass();
        // A second call fails this check once the id no longer matches the default.
        BaseCommand.checkState(holder.sessionId.equals(ConfigSource.defaultSessionId()));
        holder.sessionId = logSessionId;
    }
}
