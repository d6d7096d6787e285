package net.sydalor.android.imagerequest;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.sydalor.android.logging.LogTree;

/**
 * The article images' Glide request listener: logs a failed load (with the image's description
 * when one is given) and leaves every outcome to Glide's own handling.
 */
public final class ImageRequestListener implements RequestListener<Drawable> {
    private final String label;

    public ImageRequestListener() {
        this(null);
    }

    public ImageRequestListener(String label) {
        this.label = label;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        LogTree.log("Image load failed", label, model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}
