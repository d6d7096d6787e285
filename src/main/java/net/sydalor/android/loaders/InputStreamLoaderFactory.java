/*
 * Produces a loader for model objects by wrapping the registry's model-to-input-stream loader in a
 * direct loader, passing the integer argument 1.
 */
package net.sydalor.android.loaders;

import java.io.InputStream;

import net.sydalor.android.model.DirectLoader;
import net.sydalor.android.model.Model;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.Registry;

public final class InputStreamLoaderFactory implements ModelLoaderFactory {
    @Override
    public final ModelLoader build(Registry registry) {
        return new DirectLoader(registry.loaderFor(Model.class, InputStream.class), 1);
    }
}
