/*
 * Empty interface with no members, so it declares no behaviour.
 */
package net.sydalor.android.tracking;

public interface EventConfig {}
