/*
 * Marker for the single-valued QValue kinds: strings, numbers, booleans and null.
 */
package net.sydalor.android.interpreter;

public interface QScalar extends QValue {
}
