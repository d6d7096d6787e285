/*
 * An immutable value that pairs a non-empty name with two TrackFormat values and two integer
 * bounds, at most one of which may be non-zero. Equality and hashing both use all five fields.
 */
package net.sydalor.android.ads4;

import android.text.TextUtils;

public final class ValueRange {
    public final String name;
    public final TrackFormat start;
    public final TrackFormat payload;
    public final int lowerBound;
    public final int upperBound;

    public ValueRange(String name, TrackFormat start, TrackFormat payload, int lowerBound, int upperBound) {
        // At most one of the two bounds may be non-zero.
        boolean valid = true;
        // For example, bounds 3 and 0 pass this check, while 3 and 4 fail it.
        if (lowerBound != 0 && upperBound != 0) {
            valid = false;
        }
        BaseCommand.checkArgument(valid);
        BaseCommand.checkArgument(!TextUtils.isEmpty(name));
        this.name = name;
        this.start = start;
        // getClass throws NullPointerException if payload is null, which rejects a null payload
        // before it is assigned.
        payload.getClass();
        this.payload = payload;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o != null && ValueRange.class == o.getClass()
                && lowerBound == ((ValueRange) o).lowerBound
                && upperBound == ((ValueRange) o).upperBound
                && name.equals(((ValueRange) o).name)
                && start.equals(((ValueRange) o).start)
                && payload.equals(((ValueRange) o).payload));
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash seeded with 17*31 = 527; for lowerBound 0 and upperBound 5
        // this step gives (527*31+5)*31 = 506602.
        int result = ((lowerBound + 527) * 31 + upperBound) * 31;
        result = (name.hashCode() + result) * 31;
        result = (start.hashCode() + result) * 31;
        return payload.hashCode() + result;
    }
}
