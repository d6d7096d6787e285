/*
 * Marker interface with no members, implemented by AdTraceRecorder.
 */
package net.sydalor.android.adtracing;

public interface TraceSink {}
