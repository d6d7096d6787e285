/*
 * Declares no members, so it adds nothing beyond what TrackerListener supplies.
 */
package net.sydalor.android.coroutine2;

import net.sydalor.android.tracking2.TrackerListener;

public final class EmptyEventListener implements TrackerListener {
}
