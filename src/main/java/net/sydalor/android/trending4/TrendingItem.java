/*
 * Value object keyed only by navigationName, which must not be null. Equality, hashing and text
 * output all derive from that name.
 */
package net.sydalor.android.trending4;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class TrendingItem {
    public final String navigationName;

    public TrendingItem(String navigationName) {
        Intrinsics.checkNotNullParameter(navigationName, "navigationName");
        this.navigationName = navigationName;
    }

    @Override
    public final boolean equals(Object instance) {
        if (this == instance) {
            return true;
        }
        if (!(instance instanceof TrendingItem)) {
            return false;
        }
        // Two items are equal exactly when their names are equal.
        return Intrinsics.areEqual(this.navigationName, ((TrendingItem)instance).navigationName);
    }

    @Override
    public final int hashCode() {
        // The constant offset is the same for every instance, so equal names still give equal
        // hashes.
        return this.navigationName.hashCode() - 890412837;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TrendingItem(navigationType=");
        // The navigation type is always the fixed text Featured Item. For the name news, the text
        // begins "TrendingItem(navigationType=Featured Item, navigationName=", and
        // StringUtils.buildString receives the name and a closing ')' to finish it.
        stringBuilder.append("Featured Item");
        stringBuilder.append(", navigationName=");
        return StringUtils.buildString(stringBuilder, this.navigationName, ')');
    }
}
