/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package net.sydalor.android.metadata;

public interface Metadata2 {
}
