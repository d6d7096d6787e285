/*
 * Pairs an index with an internet-availability flag, with equals, hashCode and toString over both
 * fields.
 */
package net.sydalor.android.gallery2;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class GalleryIndexAndHasInternet {
    public final int index;
    public final boolean hasInternet;

    public GalleryIndexAndHasInternet(int n, boolean bl) {
        this.index = n;
        this.hasInternet = bl;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GalleryIndexAndHasInternet)) {
            return false;
        }
        GalleryIndexAndHasInternet other = (GalleryIndexAndHasInternet)object;
        if (this.index != other.index) {
            return false;
        }
        return this.hasInternet == other.hasInternet;
    }

    public int hashCode() {
        // Example: index 2 with hasInternet true gives 2 * 31 + 1231 = 1293, and the same index
        // with false gives 62 + 1237 = 1299.
        int n = Integer.hashCode(this.index) * 31;
        return Boolean.hashCode(this.hasInternet) + n;
    }

    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("GalleryIndexAndHasInternet(index=").append(this.index).append(", hasInternet="), this.hasInternet, ')');
    }
}
