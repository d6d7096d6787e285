/*
 * Declares an interface with no methods or constants for types to implement.
 */
package net.sydalor.android.functions2;

public interface Tag2 {
}
