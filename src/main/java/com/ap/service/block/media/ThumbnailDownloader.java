/*
 * Fetches a content thumbnail synchronously on the calling thread and shows it in the given image
 * view, hiding the progress bar if one is given. A bitmap that is found is also stored in the
 * shared cache under the content id. Otherwise the placeholder drawable is shown and the cache is
 * left untouched.
 */
package com.ap.service.block.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ap.model.Content;

import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailDownloader {

    public static void download(final Content content, final ImageView imageView, final ProgressBar progressBar,
            final Drawable placeDrawable, final ConcurrentHashMap<String, Bitmap> thumbnailCache) {
        final Bitmap thumbnail = MediaService.getThumbnail(imageView.getContext(), content, true);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (thumbnail != null) {
            thumbnailCache.put(content.getId(), thumbnail);
            imageView.setImageBitmap(thumbnail);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageDrawable(placeDrawable);
            imageView.setVisibility(View.VISIBLE);
        }
    }

}
