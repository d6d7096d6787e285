/*
 * An empty interface; implementing it adds no methods or behavior.
 */
package net.sydalor.android.hsdpprewarm;

public interface PrewarmTag {
}
