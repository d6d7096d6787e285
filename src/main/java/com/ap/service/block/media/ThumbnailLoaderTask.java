/*
 * Loads a content thumbnail in the background and puts it into an image view only if that view
 * still points at this task. The link runs through DownloadedDrawable: a view showing one holds a
 * weak reference to its task, so a view that has since been given a new task ignores stale
 * results. Weak references to the view and progress bar let them be collected while the load runs.
 * A loaded bitmap also goes into the shared cache under the content id, and a null result shows
 * the placeholder resource instead.
 */
package com.ap.service.block.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ap.model.Content;
import com.ap.utils.FileUtilities;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import mnn.Android.R;

class ThumbnailLoaderTask extends AsyncTask<String, Void, Bitmap> {

    private final Context context;
    private final Content content;
    private final WeakReference<ImageView> imageViewReference;
    private final WeakReference<ProgressBar> progressBarReference;
    private final ConcurrentHashMap<String, Bitmap> thumbnailCache;
    private String url;

    public ThumbnailLoaderTask(final Context context, final Content content, final ImageView imageView,
            final ProgressBar progressBar, final ConcurrentHashMap<String, Bitmap> thumbnailCache) {
        this.context = context;
        this.content = content;
        imageViewReference = new WeakReference<ImageView>(imageView);
        progressBarReference = new WeakReference<ProgressBar>(progressBar);
        this.thumbnailCache = thumbnailCache;
    }

    @Override
    protected Bitmap doInBackground(final String... params) {

        Bitmap bitmap = null;
        try {
            // An IOException is printed and yields null, which onPostExecute treats as a missing
            // thumbnail.
            bitmap = MediaService.getThumbnail(context, content);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Dropping the bitmap on cancellation means a cancelled task never writes its result into
        // the view or the cache.
        if (isCancelled()) {
            bitmap = null;
        }
        if (imageViewReference != null) {
            final ImageView imageView = imageViewReference.get();
            final ProgressBar progressBar = progressBarReference.get();
            ThumbnailLoaderTask thumbnailLoaderTask;
            if (imageView != null && imageView.getDrawable() instanceof DownloadedDrawable) {
                final DownloadedDrawable downloadedDrawable = (DownloadedDrawable) imageView.getDrawable();
                thumbnailLoaderTask = downloadedDrawable.getThumbnailLoaderTask();
            } else {
                thumbnailLoaderTask = null;
            }
            // Change bitmap only if this process is still associated with it
            if (this == thumbnailLoaderTask) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                imageView.setVisibility(View.VISIBLE);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    thumbnailCache.put(content.getId(), bitmap);
                } else {
                    imageView.setImageDrawable(FileUtilities
                            .getDrawableFromResource(context, R.drawable.thumbnail_placeholder));
                }

            }
        }
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A bitmap drawable that also carries a weak reference to a loader task. onPostExecute reads
     * it back from the view to check which task owns the view.
     */
    static class DownloadedDrawable extends BitmapDrawable {

        private final WeakReference<ThumbnailLoaderTask> thumbnailLoaderTaskReference;

        public DownloadedDrawable(final ThumbnailLoaderTask thumbnailLoaderTask, final Bitmap bitmap) {
            super(bitmap);
            thumbnailLoaderTaskReference = new WeakReference<ThumbnailLoaderTask>(thumbnailLoaderTask);
        }

        public ThumbnailLoaderTask getThumbnailLoaderTask() {
            return thumbnailLoaderTaskReference.get();
        }
    }
}
