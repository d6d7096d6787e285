/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package net.sydalor.android.tu0;

public interface i {
}
