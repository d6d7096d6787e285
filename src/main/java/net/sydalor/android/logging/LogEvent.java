/*
 * Immutable value pairing a OneSignal LogLevel with a log entry string, with value equality over
 * both fields, a hash code built from the same fields, and a readable string form.
 */
package net.sydalor.android.logging;

import com.onesignal.debug.LogLevel;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class LogEvent {
    public final String entry;
    public final LogLevel level;

    /**
     * Both arguments are checked for null first, so an instance never holds a null level or entry.
     */
    public LogEvent(LogLevel level, String entry) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(entry, "entry");
        this.level = level;
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogEvent)) {
            return false;
        }
        LogEvent other2 = (LogEvent) other;
        if (this.level != other2.level) {
            return false;
        }
        return Intrinsics.areEqual(this.entry, other2.entry);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal events always produce the
        // same hash.
        return this.entry.hashCode() + (this.level.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OneSignalLogEvent(level=");
        sb.append(this.level);
        sb.append(", entry=");
        return StringUtils.appendWithSuffix(sb, this.entry, ')');
    }
}
