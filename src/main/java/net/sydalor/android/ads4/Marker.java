/*
 * An empty interface with no methods, so implementing it only adds a type.
 */
package net.sydalor.android.ads4;

public interface Marker {}
