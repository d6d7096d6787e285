/*
 * An empty interface that declares no members.
 */
package net.sydalor.android.topstoriesfeed;

public interface TopStoriesFragmentEntryPoint {
}
