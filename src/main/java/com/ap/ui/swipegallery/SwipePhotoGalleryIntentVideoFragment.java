/*
 * Page for a video item that shows its thumbnail image with a play overlay on top. It reuses the
 * photo page's layout, text and loading logic, swaps the image source for the thumbnail URL, and
 * makes the overlay visible and clickable. A click opens the app's video player with the title,
 * the video URL resolved by APUtils and the media type. Sharing uses VideoShareHandler instead of
 * the photo share handler.
 */
package com.ap.ui.swipegallery;

import android.util.Pair;
import android.view.View;

import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.data.AttachmentDownloadListener;
import com.ap.data.VideoPlayInfo;
import com.ap.share.ShareHandler;
import com.ap.share.VideoShareHandler;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import mnn.Android.R;

/**
 * Fragment containing image and video overlay. Clicking the overlay opens the video player.
 */
public class SwipePhotoGalleryIntentVideoFragment
    extends SwipePhotoGalleryImageFragment
{

    /**
     * Creates instance of this fragment.
     *
     * @param item Media item
     * @param position Position
     * @param galleryType Gallery type
     * @return New fragment
     */
    public static SwipePhotoGalleryIntentVideoFragment createInstance( int position, Pair<ContentItem, MediaItem> item, SwipePhotoGallery.SwipePhotoGalleryType galleryType)
    {
        SwipePhotoGalleryIntentVideoFragment f = new SwipePhotoGalleryIntentVideoFragment();
        f.setMediaItem( item);
        f.setPosition( position);
        f.setGalleryType(galleryType);

        return f;
    }

    /**
     * Gets thumb URL for given media item
     */
    @Override
    protected String getImageUrl( MediaItem item)
    {
        // Overrides the photo page's choice so the loaded image is always the thumbnail, never the
        // full media URL.
        return item.getThumbUrl();
    }

    @Override
    protected void initializeComponents( View view, int position, boolean isConfigChange)
    {
        // The parent builds the view first; the overlay setup below runs on first creation and on
        // every configuration change.
        super.initializeComponents( view, position, isConfigChange);
        View overlay = view.findViewById( R.id.gallery_video_overlay);
        overlay.setVisibility( View.VISIBLE);
        overlay.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaItem mediaItem = item.second;
                // activity is cleared in onDetach, so a click that arrives after the page is
                // detached does nothing.
                if (activity != null) {
                    APApplication.getInstance().openVideoPlayer(activity, new VideoPlayInfo(item.first.getTitle(), APUtils.getMediaItemVideoUrl(mediaItem), mediaItem.getMediaType()));                }
            }
        });
    }

    @Override
    protected ShareHandler createShareHandler(SwipePhotoGallery activity, AttachmentDownloadListener listener, Pair<ContentItem, MediaItem> item) {
        return new VideoShareHandler(activity, listener, item);

    }
}
