/*
 * Background task that turns a JSON view hierarchy into a string and pushes it, through
 * SessionBridge's setNativeViewHierarchy call, to each tracked view whose id is in viewIds and
 * whose creation time is not after timestamp. Mode 0 always serializes the JSON, then marks
 * matching views state 3 and skips views already at 3. Other modes compare the JSON with the last
 * one kept in the poster's value and skip the work when they are equal. Otherwise they store the
 * new JSON, publish it and mark matching views state 2. doInBackground runs first, and
 * onPostExecute routes its string to the publishing code.
 */
package net.sydalor.android.ads4;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class HierarchyUpdateTask extends AsyncWorkBase {
    public final JSONObject json;
    public final int mode;
    public final long timestamp;
    public final HashSet viewIds;

    public HierarchyUpdateTask(EventPoster eventPoster, HashSet hashSet, JSONObject jSONObject, long j, int i) {
        super(eventPoster);
        this.mode = i;
        // Copies the set so later changes by the caller do not alter which views this task
        // updates.
        this.viewIds = new HashSet(hashSet);
        this.json = jSONObject;
        this.timestamp = j;
    }

    @Override
    public final void deliverResult(String str) {
        switch (this.mode) {
            case 0:
                publishFinal(str);
                super.deliverResult(str);
                return;
            default:
                // A null result from doInBackground, meaning the hierarchy is unchanged, stops
                // here, so no view is touched and only the base class sees the value.
                if (!TextUtils.isEmpty(str)) {
                    ViewTrackerRegistry viewTrackerRegistry = ViewTrackerRegistry.instance;
                    if (viewTrackerRegistry != null) {
                        for (Iterator iterator = Collections.unmodifiableCollection(viewTrackerRegistry.trackers).iterator(); iterator.hasNext();) {
                            ViewTracker viewTracker = (ViewTracker) iterator.next();
                            if (this.viewIds.contains(viewTracker.id)) {
                                TrackedView trackedView = viewTracker.trackedView;
                                // Views created after this snapshot are left alone; with timestamp
                                // 100, a view created at 90 is updated but one created at 120 is
                                // not.
                                if (this.timestamp >= trackedView.creationTime) {
                                    trackedView.state = 2;
                                    SessionBridge.instance.invoke(trackedView.getView(), "setNativeViewHierarchy", str, trackedView.sessionId);
                                }
                            }
                        }
                    }
                }
                super.deliverResult(str);
                return;
        }
    }

    public void publishFinal(String str) {
        ViewTrackerRegistry viewTrackerRegistry = ViewTrackerRegistry.instance;
        if (viewTrackerRegistry != null) {
            for (Iterator iterator = Collections.unmodifiableCollection(viewTrackerRegistry.trackers).iterator(); iterator.hasNext();) {
                ViewTracker viewTracker = (ViewTracker) iterator.next();
                if (this.viewIds.contains(viewTracker.id)) {
                    TrackedView trackedView = viewTracker.trackedView;
                    // State 3 marks a view that already received a final hierarchy, so this path
                    // sends it to each view at most once.
                    if (this.timestamp >= trackedView.creationTime && trackedView.state != 3) {
                        trackedView.state = 3;
                        SessionBridge.instance.invoke(trackedView.getView(), "setNativeViewHierarchy", str, trackedView.sessionId);
                    }
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                return this.json.toString();
            default:
                JSONObject jSONObject = (JSONObject) this.poster.value;
                JSONObject jSONObject2 = this.json;
                // Unchanged JSON returns null so deliverResult skips the update. Otherwise the new
                // JSON becomes the baseline for the next task that shares this poster.
                if (JsonUtils.isEqual(jSONObject2, jSONObject)) {
                    return null;
                }
                this.poster.value = jSONObject2;
                return jSONObject2.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                publishFinal(str);
                super.deliverResult(str);
                return;
            default:
                deliverResult((String) obj);
                return;
        }
    }
}
