/*
 * Adapter entry for a single photo that the gallery adapter turns into a page fragment on demand.
 * The constructor starts a prefetch of the image, building the URL the same way
 * SwipePhotoGalleryImageFragment does from findImageUrl and the screen size. onConfigChange
 * cancels any earlier prefetch and starts a new one for the new screen size.
 */
package com.ap.ui.swipegallery;

import android.graphics.Point;
import android.util.Pair;

import com.ap.APApplication;
import com.ap.data.ImageUrls;
import com.ap.image.ImagePrefetchHelper;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import si.garratia.inuit.android.io.ImageRequest;

/**
 * Picture
 */
public class SwipePhotoGalleryImageItem
    implements SwipePhotoGalleryAdapter.SwipePhotoGalleryAdapterItem
{

    /** Activity */
    private SwipePhotoGallery activity;

    /** Media item data */
    private Pair<ContentItem, MediaItem> item;

    /** Prefetch request */
    private ImageRequest prefetchRequest;

    /** Gallery type */
    private SwipePhotoGallery.SwipePhotoGalleryType galleryType;

    /**
     * Constructor.
     *
     * @param item Media item data
     * @param activity Activity
     * @param galleryType Gallery type
     */
    public SwipePhotoGalleryImageItem( Pair<ContentItem, MediaItem> item, SwipePhotoGallery activity, SwipePhotoGallery.SwipePhotoGalleryType galleryType)
    {
        this.activity = activity;
        this.item = item;
        this.galleryType = galleryType;
        prefetchImage();
    }

    @Override
    public SwipePhotoGalleryFragment create( int pos)
    {
        SwipePhotoGalleryFragment f = SwipePhotoGalleryImageFragment.createInstance( pos, item, galleryType);
        // The fragment instance is retained across activity recreation, so the item, position and
        // type set on it are kept.
        f.setRetainInstance( true);
        return f;
    }

    private void prefetchImage()
    {
        // Any earlier prefetch is cancelled first so only the one for the current screen size
        // remains.
        if ( prefetchRequest != null) {
            prefetchRequest.cancel();
        }
        APApplication app = APApplication.getInstance();
        if ( app.shouldPrefetchImages()) {
            MediaItem item = this.item.second;
            Point screen = activity.getDisplayMetrics();
            String media_url = SwipePhotoGalleryImageFragment.findImageUrl(item);
            String url = ImageUrls.swipePhotoGalleryImage( activity, media_url, item.getWidth(), item.getHeight(), screen.x, screen.y);
            prefetchRequest = ImagePrefetchHelper.prefetch( activity, null, url);
        }
    }

    @Override
    public void onConfigChange()
    {
        prefetchImage();
    }
}
