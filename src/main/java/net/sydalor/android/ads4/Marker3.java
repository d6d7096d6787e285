/*
 * An empty interface, so implementing it adds only the type and no methods.
 */
package net.sydalor.android.ads4;

public interface Marker3 {
}
