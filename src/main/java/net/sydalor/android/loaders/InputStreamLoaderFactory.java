package net.sydalor.android.loaders;

import java.io.InputStream;

import net.sydalor.android.model.DirectLoader;
import net.sydalor.android.model.Model;
import net.sydalor.android.model.ModelLoader;
import net.sydalor.android.model.ModelLoaderFactory;
import net.sydalor.android.model.Registry;

public final class InputStreamLoaderFactory implements ModelLoaderFactory {
    @Override
    public final ModelLoader build(Registry registry) {
        // Reuses the loader the registry holds for Model to InputStream, passed to DirectLoader
        // with a fixed 1.
        return new DirectLoader(registry.loaderFor(Model.class, InputStream.class), 1);
    }
}
