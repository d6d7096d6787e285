/*
 * Declares an empty interface whose implementers gain no methods.
 */
package net.sydalor.android.response;

public interface MarkerInterface {}
