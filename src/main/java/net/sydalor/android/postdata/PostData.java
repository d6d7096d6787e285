/*
 * Immutable value pairing a dark-mode flag with a tab-visibility flag; two instances are equal
 * when both flags match.
 */
package net.sydalor.android.postdata;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class PostData {
    public final boolean isDarkMode;
    public final boolean showTab;

    public PostData(boolean isDarkMode, boolean showTab) {
        this.isDarkMode = isDarkMode;
        this.showTab = showTab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostData)) {
            return false;
        }
        PostData that = (PostData) other;
        if (this.isDarkMode != that.isDarkMode) {
            return false;
        }
        return this.showTab == that.showTab;
    }

    @Override
    public final int hashCode() {
        // Combines the flags with a multiplier of 31, using Boolean.hashCode (1231 for true, 1237
        // for false). For (true, false) this gives 1231 * 31 + 1237 = 39398, which differs from
        // (false, true) at 1237 * 31 + 1231 = 39578.
        int result = Boolean.hashCode(this.isDarkMode) * 31;
        return Boolean.hashCode(this.showTab) + result;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("PostData(isDarkMode=").append(this.isDarkMode).append(", showTab="), this.showTab, ')');
    }
}
