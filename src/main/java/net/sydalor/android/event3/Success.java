/*
 * Settings fetch result that wraps the loaded SettingsUiData. Equality, hashing and the string
 * form all come from that one field.
 */
package net.sydalor.android.event3;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.settings3.SettingsUiData;

public final class Success extends Result {
    public final SettingsUiData data;

    public Success(SettingsUiData settingsUiData) {
        this.data = settingsUiData;
    }

    /**
     * Intrinsics.areEqual compares data null-safely, so two Success values that both hold null
     * data are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        return Intrinsics.areEqual(this.data, success.data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
