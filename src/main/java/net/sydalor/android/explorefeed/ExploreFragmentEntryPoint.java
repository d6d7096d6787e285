/*
 * An interface with no members; it only names a type.
 */
package net.sydalor.android.explorefeed;

public interface ExploreFragmentEntryPoint {
}
