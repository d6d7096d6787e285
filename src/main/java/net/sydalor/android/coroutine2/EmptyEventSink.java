/*
 * Declares no members. EventTrackingTask returns a new one as its result.
 */
package net.sydalor.android.coroutine2;

import net.sydalor.android.tracking2.TrackerContract;

public final class EmptyEventSink implements TrackerContract {
}
