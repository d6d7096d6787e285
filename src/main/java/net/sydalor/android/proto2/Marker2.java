/*
 * Marker interface that declares no members.
 */
package net.sydalor.android.proto2;

public interface Marker2 {}
