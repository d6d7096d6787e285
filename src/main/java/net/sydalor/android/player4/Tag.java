/*
 * Declares an empty marker interface with nothing to implement.
 */
package net.sydalor.android.player4;

public interface Tag {
}
