/*
 * Declares an empty interface; implementers gain no methods or state.
 */
package net.sydalor.android.sections;

public interface SectionsStateHolder {}
