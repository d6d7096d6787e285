/*
 * Settings event that records whether the location toggle was switched on. It is compared and
 * hashed by that one flag.
 */
package net.sydalor.android.event3;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class LocationToggleClicked extends Event2 {
    public final boolean isOn;

    public LocationToggleClicked(boolean isOn) {
        this.isOn = isOn;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationToggleClicked)) {
            return false;
        }
        LocationToggleClicked locationToggleClicked = (LocationToggleClicked) obj;
        return this.isOn == locationToggleClicked.isOn;
    }

    /**
     * Boolean.hashCode gives 1231 for on and 1237 for off, which agrees with equals comparing
     * isOn.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.isOn);
    }

    public final String toString() {
        return ToStringHelper.appendField(new StringBuilder("LocationToggleClicked(isOn="), this.isOn, ')');
    }
}
