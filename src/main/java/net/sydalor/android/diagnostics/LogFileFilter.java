/*
 * Declares an interface with no methods for implementers to supply.
 */
package net.sydalor.android.diagnostics;

public interface LogFileFilter {
}
