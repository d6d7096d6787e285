/*
 * Loads content URIs that point into the media store on API level 29 and above. Each request goes
 * to a fetcher that holds both a file loader and a URI loader for the requested data class. The
 * URI itself serves as the cache key.
 */
package net.sydalor.android.loaders;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import net.sydalor.android.keys.ObjectKey;
import net.sydalor.android.media.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import net.sydalor.android.options.Options;

public final class MediaStoreUriLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class dataClass) {
        // Keeps the application context rather than the caller's, so holding it does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Below API level 29 every URI is rejected before the media store check runs.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        ObjectKey key = new ObjectKey(uri);
        Object sharedState = MediaStoreFetcher.SHARED_STATE;
        return new LoadData(key, new MediaStoreFetcher(this.context, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }
}
