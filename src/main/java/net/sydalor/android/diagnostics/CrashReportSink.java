/*
 * Declares an empty interface; implementing it requires no methods.
 */
package net.sydalor.android.diagnostics;

public interface CrashReportSink {
}
