/*
 * Builds image load data for a model. When a task handler with a cache is present, the model is
 * first swapped for an equal cached instance. The result is then wrapped in a stream fetcher using
 * the configured timeout option. Only the shared pending-key queue is synchronized; the cache get
 * and put run outside any lock.
 */
package net.sydalor.android.loaders;

import java.util.ArrayDeque;

import net.sydalor.android.ads4.Cache;
import net.sydalor.android.core.TaskHandler;
import net.sydalor.android.fetchers.Stream2;
import net.sydalor.android.model.Key;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import net.sydalor.android.model.Model;
import net.sydalor.android.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import net.sydalor.android.options.Option;
import net.sydalor.android.options.Options;

public final class CachingTimeoutLoader implements ModelLoader {
    /**
     * Read on every load; its value is unboxed as an Integer when the fetcher is built.
     */
    public static final Option TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final TaskHandler taskHandler;

    public CachingTimeoutLoader(TaskHandler taskHandler) {
        this.taskHandler = taskHandler;
    }

    @Override
    public final boolean handles(Object obj) {
        Model model = (Model) obj;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Model model = (Model) obj;
        TaskHandler taskHandler = this.taskHandler;
        if (taskHandler != null) {
            Cache cache = (ModelCache) taskHandler.cache;
            Key key = Key.fromModelHolder(model);
            // Each lookup queues its key on the shared pending queue, whether or not the cache
            // hit.
            Object cached = cache.get(key);
            ArrayDeque pendingKeys = Key.pendingKeys;
            synchronized (pendingKeys) {
                pendingKeys.offer(key);
            }
            Model cachedModel = (Model) cached;
            // On a miss, the current model is stored under a freshly built key, so later equal
            // models reuse this instance.
            if (cachedModel == null) {
                cache.put(Key.fromModelHolder(model), model);
            } else {
                model = cachedModel;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(model, new Stream2(model, timeout));
    }
}
