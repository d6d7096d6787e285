/*
 * Companion holder for Metric; it has no members of its own.
 */
package net.sydalor.android.metrics;

public final class MetricsSupport {
}
