/*
 * Immutable value holder for a sponsored ad, its optional page data and a version name, with
 * equality, hashing and a readable string form based on those three fields.
 */
package net.sydalor.android.sponsored;

import com.torvalix.app.core.common.model.ads.SponsoredAdModel;
import com.torvalix.app.core.common.model.page.PageData;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class SponsoredByDto {
    public final SponsoredAdModel sponsoredAd;
    public final PageData pageData;
    public final String versionName;

    public SponsoredByDto(SponsoredAdModel sponsoredAd, PageData pageData, String versionName) {
        this.sponsoredAd = sponsoredAd;
        this.pageData = pageData;
        this.versionName = versionName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SponsoredByDto)) {
            return false;
        }
        SponsoredByDto obj = (SponsoredByDto) other;
        if (!Intrinsics.areEqual(this.sponsoredAd, obj.sponsoredAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageData, obj.pageData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, obj.versionName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sponsoredAd must be non-null here, while the other two may be null and then hash to 0;
        // with both null the result is sponsoredAd's hash times 961.
        int hashCode = this.sponsoredAd.hashCode() * 31;
        PageData pageData = this.pageData;
        int hashCode2 = (hashCode + (pageData == null ? 0 : pageData.hashCode())) * 31;
        String str = this.versionName;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SponsoredByDto(sponsoredAd=");
        sb.append(this.sponsoredAd);
        sb.append(", pageData=");
        sb.append(this.pageData);
        sb.append(", versionName=");
        // Passes the version name and ')' to the helper that finishes the string.
        return StringUtils.appendClosing(sb, this.versionName, ')');
    }
}
