/*
 * Declares a single-method callback extending ListenerMarker that receives an AdTimelineInfo
 * through onProgress.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdTimelineInfo;
import net.sydalor.android.listeners.ListenerMarker;

public interface ProgressListener extends ListenerMarker {
    void onProgress(AdTimelineInfo adTimeLineInfo);
}
