/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package net.sydalor.android.callbacks3;

public interface Callback2 {
}
