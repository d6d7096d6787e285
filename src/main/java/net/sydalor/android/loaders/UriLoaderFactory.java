/*
 * Each time it builds, looks up the registry's file and URI loaders for the configured data class
 * and combines them in a media store URI loader.
 */
package net.sydalor.android.loaders;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.Registry;

public final class UriLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public UriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(Registry registry) {
        // The same data class is used for both lookups and passed on to the loader.
        Class cls = this.dataClass;
        ModelLoader fileLoader = registry.loaderFor(File.class, cls);
        ModelLoader uriLoader = registry.loaderFor(Uri.class, cls);
        return new MediaStoreUriLoader(this.context, fileLoader, uriLoader, cls);
    }
}
