/*
 * Adapter item that holds one content/media pair and the gallery type, and builds a
 * SwipePhotoGalleryVideoFragment for it on request.
 */
package com.ap.ui.swipegallery;

import android.util.Pair;

import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

public class SwipePhotoGalleryVideoItem implements SwipePhotoGalleryAdapter.SwipePhotoGalleryAdapterItem {

    private Pair<ContentItem, MediaItem> pair;
    private SwipePhotoGallery.SwipePhotoGalleryType galleryType;

    public SwipePhotoGalleryVideoItem(Pair<ContentItem, MediaItem> pair, SwipePhotoGallery.SwipePhotoGalleryType galleryType) {
        this.pair = pair;
        this.galleryType = galleryType;
    }

    @Override
    public SwipePhotoGalleryFragment create(int position) {
        SwipePhotoGalleryFragment pf = SwipePhotoGalleryVideoFragment.createInstance(position, pair, galleryType);
        // Retaining the instance keeps the fragment, with its item and player state, across
        // configuration changes instead of recreating it.
        pf.setRetainInstance(true);
        return pf;
    }

    @Override
    public void onConfigChange() {

    }
}
