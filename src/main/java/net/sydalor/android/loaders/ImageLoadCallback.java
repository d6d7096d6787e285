package net.sydalor.android.loaders;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.sydalor.android.viewbinding.ArticleImageItemBinding;

/**
 * An image row's load listener: once an article image (kind 16, ArticleImageOrSponsorItem) has
 * loaded, the icon that opens it full screen shows. A failed load changes nothing.
 */
public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final Object binding;
    public final int kind;

    public ImageLoadCallback(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        if (this.kind == 16) {
            ((ArticleImageItemBinding) this.binding).expandIv.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
