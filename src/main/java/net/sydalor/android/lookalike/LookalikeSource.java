/*
 * Marker interface with no members, implemented by the lookalike provider.
 */
package net.sydalor.android.lookalike;

public interface LookalikeSource {
}
