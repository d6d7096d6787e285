/*
 * Declares a method-less interface; any class may implement it freely.
 */
package net.sydalor.android.diagnostics;

public interface LogFormatter {
}
