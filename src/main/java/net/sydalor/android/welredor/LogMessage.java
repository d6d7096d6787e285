/*
 * Value type for one log entry: tag, Android priority and message text. Equality and hashing cover
 * all three fields, so two entries with the same values are interchangeable.
 */
package net.sydalor.android.welredor;

import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.strings.StringBuilders;
import net.sydalor.android.text.StringUtils;

public final class LogMessage {

    public final String tag;
    public final int priority;
    public final String message;

    public LogMessage(String tag, int priority, String message) {
        this.tag = tag;
        this.priority = priority;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogMessage)) {
            return false;
        }
        LogMessage logMessage = (LogMessage) obj;
        // Calls equals directly on tag and message, so both must be non-null.
        return this.tag.equals(logMessage.tag) && this.priority == logMessage.priority && this.message.equals(logMessage.message);
    }

    @Override
    public final int hashCode() {
        // Adds the message hash to a mix of priority and 31 times the tag hash. Entries that are
        // equal therefore hash alike.
        return this.message.hashCode() + HashUtils.mix(this.priority, this.tag.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return StringUtils.finish(StringBuilders.start("LogMessage(tag=", this.priority, this.tag, ", priority=", ", message="), this.message, ")");
    }
}
