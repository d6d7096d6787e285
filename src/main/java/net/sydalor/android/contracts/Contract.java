/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package net.sydalor.android.contracts;

public interface Contract {
}
