/*
 * An immutable value holding a metric context's id, event count, segment count and referrer;
 * equality, hashing and the string form cover all four fields.
 */
package net.sydalor.android.metrics2;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class MetricContextEntity {
    public final long id;
    public final int eventCount;
    public final int segmentCount;
    public final String referrer;

    /**
     * The arguments come in a different order from the fields, with id last. A null referrer is
     * rejected, which hashCode relies on when it calls referrer.hashCode.
     */
    public MetricContextEntity(int eventCount, int segmentCount, String referrer, long id) {
        Intrinsics.checkNotNullParameter(referrer, "referrer");
        this.id = id;
        this.eventCount = eventCount;
        this.segmentCount = segmentCount;
        this.referrer = referrer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetricContextEntity)) {
            return false;
        }
        MetricContextEntity metricContextEntity = (MetricContextEntity) other;
        return this.id == metricContextEntity.id && this.eventCount == metricContextEntity.eventCount && this.segmentCount == metricContextEntity.segmentCount && Intrinsics.areEqual(this.referrer, metricContextEntity.referrer);
    }

    @Override
    public int hashCode() {
        // Folds in id, then eventCount, then segmentCount with multiplier 31 through
        // HashUtils.combine, and adds the referrer's hash last. Entities that are equal by equals
        // therefore share a hash.
        int idHash = Long.hashCode(this.id) * 31;
        int eventHash = HashUtils.combine(this.eventCount, idHash, 31);
        int segmentHash = HashUtils.combine(this.segmentCount, eventHash, 31);
        return this.referrer.hashCode() + segmentHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MetricContextEntity(id=");
        builder.append(this.id);
        builder.append(", eventCount=");
        builder.append(this.eventCount);
        ToStringHelper.appendFields(builder, ", segmentCount=", this.segmentCount, ", referrer=", this.referrer);
        return builder.append(")").toString();
    }
}
