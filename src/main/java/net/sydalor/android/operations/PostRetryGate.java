/*
 * Decides per key whether a create post may go ahead or still falls inside a retry window. It
 * compares the wall-clock milliseconds elapsed since a stored timestamp with two limits read fresh
 * from the config model on each call.
 */
package net.sydalor.android.operations;

import java.util.LinkedHashMap;

import net.sydalor.android.config.ConfigModelStore;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.windowmarker.WindowMarker;

public final class PostRetryGate {
    public final ConfigModelStore configModelStore;
    public final LinkedHashMap lastPostTimes;

    public PostRetryGate(WindowMarker _time, ConfigModelStore _configModelStore) {
        Intrinsics.checkNotNullParameter(_time, "_time");
        Intrinsics.checkNotNullParameter(_configModelStore, "_configModelStore");
        this.configModelStore = _configModelStore;
        this.lastPostTimes = new LinkedHashMap();
    }

    public final boolean canPost(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Long l = (Long) this.lastPostTimes.get(key);
        // A key never seen may post at once; with a delay of 5000 and a timestamp 3000 ms old, the
        // answer stays false until 5000 ms have passed.
        return l == null || System.currentTimeMillis() - l.longValue() >= this.configModelStore.getModel().getOpRepoPostCreateDelay();
    }

    public final boolean isRetryWindowOpen(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Long l = (Long) this.lastPostTimes.get(key);
        // An unknown key gives false here, and the window includes the exact limit.
        return l != null && System.currentTimeMillis() - l.longValue() <= this.configModelStore.getModel().getOpRepoPostCreateRetryUpTo();
    }
}
