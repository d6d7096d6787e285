/*
 * Declares an empty interface with no required methods at all.
 */
package net.sydalor.android.diagnostics;

public interface LogRetentionPolicy {
}
