/*
 * Marks closeable sessions; both trackers store their session as this type and close it.
 */
package net.sydalor.android.tracking2;

import java.io.Closeable;

public interface ClosableSession extends Closeable {
}
