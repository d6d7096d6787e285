/*
 * Holds one metric sample as a name, a double value and a label map, compared by value.
 */
package net.sydalor.android.metrics;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class Metric {

    public static final MetricsSupport Companion = new MetricsSupport();

    public final String name;

    public final double value;

    public final Map labels;

    public Metric(String name, double v, Map labels) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(labels, "labels");
        this.name = name;
        this.value = v;
        this.labels = labels;
    }

    /**
     * Values compare with Double.compare, so two NaN values are equal while 0.0 and -0.0 are not.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Metric)) {
            return false;
        }
        Metric metric = (Metric) obj;
        return Intrinsics.areEqual(this.name, metric.name) && Double.compare(this.value, metric.value) == 0 && Intrinsics.areEqual(this.labels, metric.labels);
    }

    /**
     * Computed as (name.hashCode() * 31 + Double.hashCode(value)) * 31 + labels.hashCode(), over
     * the same fields that equals uses.
     */
    @Override
    public final int hashCode() {
        return this.labels.hashCode() + ((Double.hashCode(this.value) + (this.name.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Metric(name=" + this.name + ", value=" + this.value + ", labels=" + this.labels + ')';
    }

    /**
     * Uses an empty map rather than null, so the labels non-null check holds.
     */
    public Metric(String name, double v) {
        this(name, v, MapsKt.emptyMap());
    }
}
