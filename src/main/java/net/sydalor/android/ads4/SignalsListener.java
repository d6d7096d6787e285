/*
 * Empty interface, used only as a type.
 */
package net.sydalor.android.ads4;

public interface SignalsListener {
}
