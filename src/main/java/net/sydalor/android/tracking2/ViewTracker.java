/*
 * Joins TrackerBase and Closeable; PageviewTracker implements it and closes its session.
 */
package net.sydalor.android.tracking2;

import java.io.Closeable;

public interface ViewTracker extends TrackerBase, Closeable {
}
