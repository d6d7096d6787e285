/*
 * An immutable record of one metric reading: id, name, numeric value, timestamp, a context id and
 * a map of dimensions, with field-by-field equality, hashing and string form.
 */
package net.sydalor.android.metrics2;


import java.util.Date;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class MetricEntity {
    public final long id;
    public final String name;
    public final double value;
    public final Date time;
    public final long contextId;
    public final Map dimensions;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetricEntity)) {
            return false;
        }
        MetricEntity metricEntity = (MetricEntity) other;
        // value is compared with Double.compare, so two NaN values count as equal while 0.0 and
        // -0.0 do not, which keeps equals consistent with Double.hashCode.
        return this.id == metricEntity.id && Intrinsics.areEqual(this.name, metricEntity.name) && Double.compare(this.value, metricEntity.value) == 0 && Intrinsics.areEqual(this.time, metricEntity.time) && this.contextId == metricEntity.contextId && Intrinsics.areEqual(this.dimensions, metricEntity.dimensions);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next field, in field order. time and
        // dimensions are hashed without null checks because the constructor rejects null for them.
        int nameHash = ToStringHelper.hashWithString(Long.hashCode(this.id) * 31, 31, this.name);
        int valueHash = (Double.hashCode(this.value) + nameHash) * 31;
        int contextHash = ToStringHelper.hashWith((this.time.hashCode() + valueHash) * 31, 31, this.contextId);
        return this.dimensions.hashCode() + contextHash;
    }

    @Override
    public String toString() {
        return "MetricEntity(id=" + this.id + ", name=" + this.name + ", value=" + this.value + ", time=" + this.time + ", contextId=" + this.contextId + ", dimensions=" + this.dimensions + ")";
    }

    /**
     * name, time and dimensions must be non-null; id, value and contextId are stored as given.
     */
    public MetricEntity(long id, String name, double value, Date time, long contextId, Map dimensions) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(dimensions, "dimensions");
        this.id = id;
        this.name = name;
        this.value = value;
        this.time = time;
        this.contextId = contextId;
        this.dimensions = dimensions;
    }
}
