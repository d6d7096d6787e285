/*
 * Glide ModelLoaderFactory whose kind, fixed at construction, chooses both the delegate built for
 * the factory and the loader that create returns. Kind 1 pairs a LoaderSource with a
 * SimpleModelLoader, and kind 2 pairs a TaskHandler with a CachingTimeoutLoader. Any other kind
 * reuses one process-wide VideoState inside a SimpleModelLoader.
 */
package net.sydalor.android.factories2;

import net.sydalor.android.loaders.CachingTimeoutLoader;
import net.sydalor.android.modelloading.LoaderSource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.Registry;
import net.sydalor.android.modelloading.SimpleModelLoader;
import net.sydalor.android.core.TaskHandler;
import net.sydalor.android.video.VideoState;
import net.sydalor.android.video.VideoStateStore;

public final class ComponentFactory implements ModelLoaderFactory {
    // Shared instance for kind 0, created lazily.
    public static volatile VideoState sharedState;
    public final int kind;
    public final Object delegate;

    public ComponentFactory(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new LoaderSource(3);
                return;
            case 2:
                this.delegate = new TaskHandler(17);
                return;
            default:
                {
                    // Double-checked locking: the outer test skips the lock once the instance
                    // exists, and the inner test stops two threads that both passed the outer test
                    // from each creating one.
                    if (sharedState == null) {
                        synchronized (ComponentFactory.class) {
                            if (sharedState == null) {
                                sharedState = new VideoState();
                            }
                        }
                    }
                    VideoState state = sharedState;
                    this.delegate = state;
                    return;
                }
        }
    }

    @Override
    public final ModelLoader create(Registry registry) {
        // Branches must mirror the constructor's switch, because each cast assumes the delegate
        // type built for that kind; kind 0 or 5, for example, reaches default in both.
        switch (this.kind) {
            default:
                return new SimpleModelLoader((VideoStateStore)this.delegate, 3);
            case 1:
                return new SimpleModelLoader((LoaderSource)this.delegate, 1);
            case 2:
                return new CachingTimeoutLoader((TaskHandler)this.delegate);
        }
    }
}
