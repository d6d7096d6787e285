/*
 * Declares an interface with no members, so an implementing class inherits no methods.
 */
package net.sydalor.android.welredor;

public interface Logger2 {
}
