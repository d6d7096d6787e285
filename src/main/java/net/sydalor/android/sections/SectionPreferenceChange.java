/*
 * Immutable value type that describes one change to a section preference: an action, a section
 * title, and optional old and new positions. equals, hashCode and toString use all four fields.
 */
package net.sydalor.android.sections;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SectionPreferenceChange {
    public final String action;
    public final Integer newPosition;
    public final Integer oldPosition;
    public final String sectionTitle;

    /**
     * Only sectionTitle is checked for null. Action and both positions may be null.
     */
    public SectionPreferenceChange(String action, String sectionTitle, Integer oldPosition, Integer newPosition) {
        Intrinsics.checkNotNullParameter(sectionTitle, "sectionTitle");
        this.action = action;
        this.sectionTitle = sectionTitle;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionPreferenceChange)) {
            return false;
        }
        SectionPreferenceChange sectionPreferenceChange = (SectionPreferenceChange) obj;
        // Two changes are equal only when all four fields match, and two null values count as a
        // match.
        if (Intrinsics.areEqual(this.action, sectionPreferenceChange.action) && Intrinsics.areEqual(this.sectionTitle, sectionPreferenceChange.sectionTitle) && Intrinsics.areEqual(this.oldPosition, sectionPreferenceChange.oldPosition) && Intrinsics.areEqual(this.newPosition, sectionPreferenceChange.newPosition)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Fields are hashed in declaration order with a multiplier of 31, and each null field adds
        // 0.
        int hash = HashUtils.combine((this.action == null ? 0 : this.action.hashCode()) * 31, 31, this.sectionTitle);
        int i = 0;
        Integer oldPosition = this.oldPosition;
        int hashCode = (hash + (oldPosition == null ? 0 : oldPosition.hashCode())) * 31;
        Integer newPosition = this.newPosition;
        if (newPosition != null) {
            i = newPosition.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "SectionPreferenceChange(action=" + this.action + ", sectionTitle=" + this.sectionTitle + ", oldPosition=" + this.oldPosition + ", newPosition=" + this.newPosition + ")";
    }

    // The defaults mask leaves out the positions whose bits are set
    public SectionPreferenceChange(String action, String sectionTitle, Integer oldPosition, Integer newPosition, int defaults) {
        // Example: defaults 4 gives oldPosition null and keeps newPosition. Defaults 12 makes both
        // positions null.
        this(action, sectionTitle, (defaults & 4) != 0 ? null : oldPosition, (defaults & 8) != 0 ? null : newPosition);
    }
}
