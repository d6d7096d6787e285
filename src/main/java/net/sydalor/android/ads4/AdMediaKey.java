/*
 * Immutable key for a media position inside a period: either an ad, given by its group and its
 * index within that group, or content. It also holds the position in microseconds and the next ad
 * group, and -1 in any index field means none. isSameAdPosition ignores nextAdGroupIndex, while
 * equals and hashCode include it, so two keys can share an ad position yet still differ as keys.
 */
package net.sydalor.android.ads4;

public final class AdMediaKey {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long contentPositionUs;
    public final int nextAdGroupIndex;
    public final Object periodUid;

    /**
     * Returns this when the uid is unchanged, so callers can compare results by identity.
     * periodUid must be non-null or equals throws.
     */
    public final AdMediaKey withPeriodUid(Object newPeriodUid) {
        if (periodUid.equals(newPeriodUid)) {
            return this;
        }
        return new AdMediaKey(newPeriodUid, adGroupIndex, adIndexInAdGroup, contentPositionUs, nextAdGroupIndex);
    }

    /**
     * Content position with no ad and no next ad group: all three index fields are -1.
     */
    public AdMediaKey(Object obj, long contentPositionUs) {
        this(obj, -1, -1, contentPositionUs, -1);
    }
    public AdMediaKey(Object periodUid, long contentPositionUs, int nextAdGroupIndex) {
        this(periodUid, -1, -1, contentPositionUs, nextAdGroupIndex);
    }
    public AdMediaKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long contentPositionUs, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.contentPositionUs = contentPositionUs;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public final boolean hasAdGroup() {
        return this.adGroupIndex != -1;
    }

    public final boolean isSameAdPosition(AdMediaKey other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return this.periodUid.equals(other.periodUid) && this.adGroupIndex == other.adGroupIndex && this.adIndexInAdGroup == other.adIndexInAdGroup && this.contentPositionUs == other.contentPositionUs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdMediaKey)) {
            return false;
        }
        AdMediaKey other = (AdMediaKey) obj;
        return isSameAdPosition(other) && this.nextAdGroupIndex == other.nextAdGroupIndex;
    }

    public final int hashCode() {
        // Only the low 32 bits of contentPositionUs enter the hash, so keys that differ only in
        // the high bits collide and equals tells them apart.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.contentPositionUs)) * 31) + this.nextAdGroupIndex;
    }
}
