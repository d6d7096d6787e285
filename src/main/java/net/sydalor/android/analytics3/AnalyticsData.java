/*
 * Immutable value holding three required strings: a screen name, a page location and a page type.
 * equals, hashCode and toString all work from those three values, never from identity.
 */
package net.sydalor.android.analytics3;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tagged.StringUtils;

public final class AnalyticsData {
    public final String pageLocation;
    public final String pageType;
    public final String screenName;

    /**
     * Each argument is checked before any field is assigned, so a null throws naming the parameter
     * and no partly filled object is ever built.
     */
    public AnalyticsData(String screenName, String pageLocation, String pageType) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        this.screenName = screenName;
        this.pageLocation = pageLocation;
        this.pageType = pageType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsData)) {
            return false;
        }
        AnalyticsData data = (AnalyticsData) other;
        if (!Intrinsics.areEqual(this.screenName, data.screenName) || !Intrinsics.areEqual(this.pageLocation, data.pageLocation) || !Intrinsics.areEqual(this.pageType, data.pageType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds screenName, then pageLocation, then pageType: the same three fields that equals
        // compares, so equal instances hash alike.
        return this.pageType.hashCode() + ToStringHelper.mixStringHash(this.screenName.hashCode() * 31, 31, this.pageLocation);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnalyticsData(screenName=");
        sb.append(this.screenName);
        sb.append(", pageLocation=");
        sb.append(this.pageLocation);
        sb.append(", pageType=");
        // The last field and the closing ')' are handed to closeWithString rather than appended
        // here.
        return StringUtils.closeWithString(sb, this.pageType, ')');
    }
}
