/*
 * Chooses a log filter by comparing previous and new log settings. Null previous settings count as
 * disabled, and a null level falls back to ERROR.
 */
package net.sydalor.android.startup2;

import com.onesignal.debug.LogLevel;

public final class LogLevelResolver {
    public static final LogLevelResolver INSTANCE = new LogLevelResolver();

    private LogLevelResolver() {
    }

    public static LogFilter resolve(LogSettings logSettings, LogSettings newSettings) {
        LogLevel level = newSettings.level;
        boolean wasEnabled = logSettings != null && logSettings.enabled;
        boolean enabled = newSettings.enabled;
        if (!wasEnabled && enabled) {
            return new LogFilter.Min(level == null ? LogLevel.ERROR : level);
        }
        if (wasEnabled && !enabled) {
            return LogFilter.Off.INSTANCE;
        }
        // When both are enabled and the level changed, the result is Range(old, new); for example,
        // WARN then DEBUG gives Range(WARN, DEBUG). Every other case, including no change, returns
        // Pass.
        if (wasEnabled && enabled && (logSettings != null ? logSettings.level : null) != level) {
            LogLevel level2;
            if (logSettings == null || (level2 = logSettings.level) == null) {
                level2 = LogLevel.ERROR;
            }
            return new LogFilter.Range(level2, level == null ? LogLevel.ERROR : level);
        }
        return LogFilter.Pass.INSTANCE;
    }
}
