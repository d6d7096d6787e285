/*
 * Writes the stored millisecond value into a Bundle as a long under one fixed key; callers must
 * pass a Bundle, or the cast throws.
 */
package net.sydalor.android.ads4;

import android.os.Bundle;

public final class TimestampBundleWriter implements BundleContributor {
    public final long timestampMillis;

    public TimestampBundleWriter(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final void putInBundle(Object obj) {
        Bundle bundle = (Bundle)obj;
        bundle.putLong("cldut", this.timestampMillis);
    }
}
