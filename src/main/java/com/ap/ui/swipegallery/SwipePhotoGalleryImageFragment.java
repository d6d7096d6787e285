/*
 * Shows one gallery photo with its title and description, and loads the image at a size derived
 * from the screen. onCreateView and onConfigurationChanged both call initializeComponents, which
 * sets up texts and click handlers only on first creation but always resizes the description and
 * starts a new image request. Two inner listeners show the loading view while a request runs and
 * hide it when the request ends. Taps flip the shared overlay flag held by the activity, and
 * setVisibilityOnPage applies infoVisible to the texts and the action bar. A photo view is
 * reported to the tracker once each time the page becomes primary, and the flag resets when the
 * page goes offscreen.
 */
package com.ap.ui.swipegallery;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.APApplication;
import com.ap.data.AttachmentDownloadListener;
import com.ap.data.ImageUrls;
import com.ap.image.APImageHelper;
import com.ap.share.PhotoShareHandler;
import com.ap.share.ShareHandler;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageRequestListener;
import si.garratia.inuit.android.util.Descriptor;

public class SwipePhotoGalleryImageFragment
    extends SwipePhotoGalleryFragment
{

    /** Loading view */
    private View loader;

    /** ImageRequestListener */
    private ImageRequestListenerImpl imgReqListener = new ImageRequestListenerImpl();

    /** ImageRequestCallback */
    private ImageRequestCallback imgCallback = new ImageRequestCallback();

    /** Boolean when view was reported */
    private boolean reportedImageView;

    /**
     * Creates instance of this fragment.
     *
     * @param position Position
     * @return New fragment
     */
    public static SwipePhotoGalleryImageFragment createInstance( int position, Pair<ContentItem, MediaItem> item, SwipePhotoGallery.SwipePhotoGalleryType galleryType) {
        // Item, position and gallery type are set on the instance rather than through an arguments
        // Bundle; of these, only the gallery type is written to saved state by the base class.
        SwipePhotoGalleryImageFragment f = new SwipePhotoGalleryImageFragment();
        f.setMediaItem(item);
        f.setPosition( position);
        f.setGalleryType(galleryType);

        return f;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        View v = getView();
        // getView is null before onCreateView has run; passing true keeps the texts and listeners
        // but reloads the image for the new screen size.
        if ( v != null) {
            initializeComponents(v, position, true);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate( R.layout.gallery_photo, null);
        initializeComponents(v, position, false);
        // Applies the current infoVisible state, updates the star icon if a menu has already been
        // prepared, and tags the view with this fragment so code holding the page view can reach
        // it.
        setVisibilityOnPage(v);
        refreshMenu();
        v.setTag( this);
        return v;
    }

    /**
     * Initializes components
     *
     * @param v View containing components
     * @param position Position
     */
    protected void initializeComponents( View v, int position, boolean isConfigChange) {

        MediaItem item = this.item.second;
        TextView tvDescription = (TextView) v.findViewById( R.id.photo_text_description);
        TextView tvTitle = (TextView) v.findViewById( R.id.photo_text_title);

        // Text, scrolling and click handlers are set only when the view is first built, because a
        // configuration change reuses the same view.
        if ( !isConfigChange) {
            tvDescription.setMovementMethod( ScrollingMovementMethod.getInstance());
            tvTitle.setMovementMethod( ScrollingMovementMethod.getInstance());

            // The media caption wins; the content item's body is the fallback, and if both are
            // null the description view is left empty.
            String desc = item.getCaption();
            if( desc == null) {
                desc = this.item.first.getBody();
            }
            
            if( desc != null) {
                // Only literal paragraph tags are stripped; any other markup stays in the text.
                desc = desc.replace( "<p>", "").replace( "</p>", "");
                tvDescription.setText(desc);
            }

            tvTitle.setText(this.item.first.getTitle());

            // One handler on both text views and the root view, so a tap anywhere on the page
            // toggles the overlay.
            VisibilityClickHandler clickHandler = new VisibilityClickHandler();
            tvDescription.setOnClickListener( clickHandler);
            tvTitle.setOnClickListener( clickHandler);
            v.setOnClickListener( clickHandler);
        }

        // Example for the max height below: a 1920 px tall screen with a 50 px title line height
        // gives 960 - 150 = 810 px.
        Point screen = activity.getDisplayMetrics();
        int width = screen.x;
        int height = screen.y;

        // To prevent the text view from overlaying the full picture, set the text view's max height to half
        // the screen height minus three times the height of the title view. This will ensure that the picture
        // will always be visible at least half the way.
        tvDescription.setMaxHeight((height / 2) - tvTitle.getLineHeight() * 3);

        ImageView image_view = (ImageView) v.findViewById( R.id.gallery_photo_imageview);
        // clear the old image only when reloading after a configuration change
        if ( isConfigChange) {
            image_view.setImageResource( android.R.color.transparent);
        }
        loader = v.findViewById( R.id.gallery_photo_loader);

        // The loader is shown before the request starts; ImageRequestListenerImpl hides it when
        // loading ends. If the URL is null no request is made and the loader stays visible.
        loader.setVisibility( View.VISIBLE);
        String media_url = getImageUrl( item);
        // The URL is built from the media URL, the item's own width and height, and the current
        // screen size, so it changes after rotation.
        String imageUrl = ImageUrls.swipePhotoGalleryImage( activity, media_url, item.getWidth(), item.getHeight(), width, height);

        loadImage(image_view, imageUrl);
    }

    private void loadImage( ImageView imageView, String url) {
        if (url != null) {
            ImageRequest req = APImageHelper.createRequest( imageView, url, imgCallback, imgReqListener);
            req.load( true);
        }
    }

    /**
     * Finds image URL for given media element.
     *
     * @param item Media element.
     * @return Image URL
     */
    public static String findImageUrl( MediaItem item) {
        String imageUrl = item.getThumbUrl();
        if ( imageUrl != null) {
            imageUrl = item.getUrl();
        } else {
            imageUrl = item.getUrl();
        }
        return imageUrl;
    }

    /**
     * Gets the image URL to load for the given media item.
     */
    protected String getImageUrl( MediaItem item) {
        return findImageUrl(item);
    }

    public void setVisibilityOnPage( View view) {
        // A null view, before onCreateView or after the view is gone, is ignored. The action bar
        // belongs to the activity, so this page's flag drives it for the whole screen.
        if ( view != null) {

            TextView tvDescription = (TextView) view.findViewById( R.id.photo_text_description);
            TextView tvTitle = (TextView) view.findViewById( R.id.photo_text_title);

            if (infoVisible) {
                tvDescription.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                activity.getApActionBar().show();
            } else {
                tvDescription.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                activity.getApActionBar().hide();
            }
        }
    }

    public void setMediaItem(Pair<ContentItem, MediaItem> item) {
        this.item = item;
    }

    protected void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onPrimaryItem() {
        super.onPrimaryItem();
        View view = getView();
        if (view != null) {
            // Pages share one action bar, so the page that becomes primary re-applies its own
            // visibility state to it.
            if (infoVisible) {
                activity.getApActionBar().show();
            } else {
                activity.getApActionBar().hide();
            }
            reportImageView();
        }
    }

    private void reportImageView() {
        // Reports at most once until onPageOffscreen clears the flag.
        if (!reportedImageView) {
            APApplication.getInstance().getTracker()
                    .trackGAPhoto(item.first.getTitle());
            reportedImageView = true;
        }
    }

    @Override
    public void onPageOffscreen() {
        super.onPageOffscreen();
        reportedImageView = false;
    }

    @Override
    protected void updateVisibilityOnPage() {
        setVisibilityOnPage(getView());
    }

    @Override
    protected ShareHandler createShareHandler(SwipePhotoGallery activity,  AttachmentDownloadListener listener, Pair<ContentItem, MediaItem> item) {
        return new PhotoShareHandler(activity,  listener, item);
    }

    /**
     * Does not change visibility locally; toggleVisibility passes the flipped state to the
     * activity.
     */
    private class VisibilityClickHandler
            implements View.OnClickListener {
        @Override
        public void onClick( View v) {
            toggleVisibility();
        }
    }

    /**
     * ImageRequestListener implementation
     */
    private class ImageRequestListenerImpl
            implements ImageRequestListener
    {

        @Override
        public void onImageLoadFailed( ImageRequest req, Throwable exc) {
            // Failure and success both hide the loader; the image view keeps whatever it showed
            // before, which after a configuration change is transparent.
            if ( loader.getVisibility() != View.GONE) {
                loader.setVisibility( View.GONE);
            }
        }

        @Override
        public void onImageLoaded( ImageRequest req, Descriptor<Bitmap> result) {
            if ( loader.getVisibility() != View.GONE) {
                loader.setVisibility( View.GONE);
            }
        }

        @Override
        public void onImageLoadingStarted( ImageRequest req) {
            if ( loader.getVisibility() != View.VISIBLE) {
                loader.setVisibility( View.VISIBLE);
            }
        }

        @Override
        public boolean onLowMemory( ImageRequest req) {
        return false;
        }
    }

    /**
     * ImageRequestCallback
     */
    private class ImageRequestCallback
            implements ImageHelper.ImageHelperCallback<Void>
    {

        @Override
        public void onImageRequestCreated( ImageRequest req, Void dest) {
            // Also shows the loader as soon as the request exists, before loading has started.
            if ( loader.getVisibility() != View.VISIBLE) {
                loader.setVisibility( View.VISIBLE);
            }
        }
    }
}
