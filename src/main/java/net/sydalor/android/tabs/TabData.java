/*
 * Immutable pair of flags, one for whether a tab shows and one for whether it belongs to a live
 * event, compared and hashed by value.
 */
package net.sydalor.android.tabs;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class TabData {
    public final boolean showTab;
    public final boolean isLiveEvent;

    public TabData(boolean showTab, boolean isLiveEvent) {
        this.showTab = showTab;
        this.isLiveEvent = isLiveEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabData)) {
            return false;
        }
        TabData obj = (TabData) other;
        if (this.showTab != obj.showTab) {
            return false;
        }
        if (this.isLiveEvent != obj.isLiveEvent) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so showTab true with
        // isLiveEvent false hashes to 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.isLiveEvent) + (Boolean.hashCode(this.showTab) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TabData(showTab=");
        sb.append(this.showTab);
        sb.append(", isLiveEvent=");
        // The helper appends the live-event flag and the closing parenthesis.
        return ToStringHelper.appendClosing(sb, this.isLiveEvent, ')');
    }
}
