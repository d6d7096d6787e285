/*
 * Holds one shortcut entry: a label, a destination and a type, each a string. It is built by
 * AppShortcutConfigSerializer, which passes a bitmask of the fields it found, and any missing
 * field becomes an empty string. equals, hashCode and toString all use the same three fields, so
 * two entries with equal strings are interchangeable.
 */
package net.sydalor.android.shortcuts;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tagged.StringUtils;
import kotlinx.serialization.Serializable;

@Serializable
public final class AppShortcutConfig {

    public static final AppShortcutConfigCompanion Companion = new AppShortcutConfigCompanion();
    public final String shortcutDestination;
    public final String shortcutLabel;
    public final String shortcutType;

    /**
     * Bit 1 selects the label, bit 2 the destination and bit 4 the type; a clear bit discards the
     * argument and stores "". For example, seen = 5 (binary 101) keeps label and type and sets
     * destination to "", even if a destination string was passed.
     */
    public AppShortcutConfig(int seen, String shortcutLabel, String shortcutDestination, String shortcutType) {

        if ((seen & 1) == 0) {
            this.shortcutLabel = "";
        } else {
            this.shortcutLabel = shortcutLabel;
        }

        if ((seen & 2) == 0) {
            this.shortcutDestination = "";
        } else {
            this.shortcutDestination = shortcutDestination;
        }

        if ((seen & 4) == 0) {
            this.shortcutType = "";
        } else {
            this.shortcutType = shortcutType;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof AppShortcutConfig)) {
                return false;
            } else {
                AppShortcutConfig other = (AppShortcutConfig)object;
                if (!Intrinsics.areEqual(this.shortcutLabel, other.shortcutLabel)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.shortcutDestination, other.shortcutDestination)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.shortcutType, other.shortcutType);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes in the same three fields that equals compares, keeping hashCode consistent with
        // equals.
        return ToStringHelper.hashWith(this.shortcutLabel.hashCode() * 31, 31, this.shortcutDestination) + this.shortcutType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AppShortcutConfig(shortcutLabel=");
        builder.append(this.shortcutLabel);
        builder.append(", shortcutDestination=");
        builder.append(this.shortcutDestination);
        builder.append(", shortcutType=");
        return StringUtils.finishWith(builder, this.shortcutType, ')');
    }

}
