/*
 * A notification intent that carries one on/off flag. Two instances are equal exactly when their
 * flags match, so equal requests compare and hash alike.
 */
package net.sydalor.android.intents;

/** Turns all notifications on or off (the settings' on/off switch). */
public final class SetNotificationsEnabled implements NotificationIntent {
    public final boolean enabled;

    public SetNotificationsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first, then the flag; null or any other intent kind is unequal.
        return this == other || (other instanceof SetNotificationsEnabled && ((SetNotificationsEnabled) other).enabled == this.enabled);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        return "SetNotificationsEnabled(enabled=" + this.enabled + ")";
    }
}
