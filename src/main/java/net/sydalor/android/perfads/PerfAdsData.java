/*
 * Holds an ads placement for a screen type, an ad-lite entitlement flag and a path string. The
 * constructor requires the placement and the path to be non-null. equals, hashCode and toString
 * each cover exactly these three fields, so instances built from the same arguments compare equal.
 */
package net.sydalor.android.perfads;

import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class PerfAdsData {
    public final ScreenTypeAdsPlacement screenTypeAdsPlacement;
    public final boolean hasAdLiteEntitlement;
    public final String path;

    public PerfAdsData(ScreenTypeAdsPlacement screenTypeAdsPlacement, boolean hasAdLiteEntitlement, String path) {
        Intrinsics.checkNotNullParameter(screenTypeAdsPlacement, "screenTypeAdsPlacement");
        Intrinsics.checkNotNullParameter(path, "path");
        this.screenTypeAdsPlacement = screenTypeAdsPlacement;
        this.hasAdLiteEntitlement = hasAdLiteEntitlement;
        this.path = path;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerfAdsData)) {
            return false;
        }
        PerfAdsData perfAdsData = (PerfAdsData) other;
        // The placement is compared by reference with ==, so only the very same placement instance
        // matches. The path uses a content comparison.
        return this.screenTypeAdsPlacement == perfAdsData.screenTypeAdsPlacement && this.hasAdLiteEntitlement == perfAdsData.hasAdLiteEntitlement && Intrinsics.areEqual(this.path, perfAdsData.path);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Multiplies the placement hash by 31 and folds in the flag through hashBoolean, then adds
        // the path hash.
        return this.path.hashCode() + HashUtils.hashBoolean(this.screenTypeAdsPlacement.hashCode() * 31, 31, this.hasAdLiteEntitlement);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("PerfAdsData(screenTypeAdsPlacement=");
        sb.append(this.screenTypeAdsPlacement);
        sb.append(", hasAdLiteEntitlement=");
        sb.append(this.hasAdLiteEntitlement);
        sb.append(", path=");
        // appendAndClose receives the builder, the path and the closing parenthesis, and its
        // String result is returned directly.
        return StringUtils.appendAndClose(sb, this.path, ')');
    }
}
