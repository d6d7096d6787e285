/*
 * Shows one video page in the swipe gallery by hosting a VideoPlayerFragment as a child fragment.
 * It keeps that player in step with the pager through onPrimaryItem, onPageScrolled and
 * onPageOffscreen. The inherited infoVisible flag drives the action bar, player UI and media
 * controller together. A thumbnail preview sits over the player until playback resumes and returns
 * when it ends. A video play is reported once per on-screen visit, or after a preroll ad ends.
 * Taps reach onUp through the VideoFragmentContainer root and toggle visibility only when no swipe
 * happened during the drag.
 */
package com.ap.ui.swipegallery;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.MediaController;

import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.data.AttachmentDownloadListener;
import com.ap.data.ImageUrls;
import com.ap.image.APImageHelper;
import com.ap.share.ShareHandler;
import com.ap.share.VideoShareHandler;
import com.ap.ui.APActionBar;
import com.ap.ui.BaseActivity;
import com.ap.video.PrerollVideoHandler;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import java.lang.ref.WeakReference;

import mnn.Android.R;

import si.garratia.inuit.android.ui.videoplayer.VideoPlayerFragment;
import si.garratia.inuit.android.ui.videoplayer.VideoPlayerListener;
import si.garratia.inuit.android.ui.videoplayer.VideoPlayerMediaController;
import si.garratia.inuit.android.ui.videoplayer.VideoPlayerParams;

/**
 * Fragment for displaying single video.
 */
public class SwipePhotoGalleryVideoFragment extends SwipePhotoGalleryFragment
                                            implements VideoFragmentContainer.ClickListener,
                                                       VideoPlayerFragment.MediaControllerListener,
                                                       VideoPlayerMediaController.KeyEventListener,
                                                       PrerollVideoHandler.PrerollListener,
                                                       VideoPlayerListener {

    /**
     * Thumbnail over the player: made GONE on resume and VISIBLE on play end; stays null when the
     * media item has no thumb URL, so those handlers skip it.
     */
    private ImageView                           previewImage;

    /**
     * Video player.
     */
    private VideoPlayerFragment videoFragment;

    /**
     * Indicates if page is scrolled off view.
     */
    private boolean pageOffscreen                 = true;

    /**
     * Taken from the host SwipePhotoGallery in onAttach and cleared in onDetach;
     * updateVisibilityOnPage does nothing while it is null.
     */
    private APActionBar apActionBar;

    /**
     * Was swipe gesture done during drag.
     */
    private boolean pageScrolled;

    /**
     * Set once the Fire Phone pre-draw check shrinks the controller; from then on each
     * configuration change re-runs the adjustment with forceAdjust true.
     */
    private boolean shoudlAdjustMediaControllerHeight = false;

    /**
     * A facory method.
     * @param pos Position of the item.
     * @param item Item containing the data.
     * @return Fragment.
     */
    public static SwipePhotoGalleryVideoFragment createInstance(int pos,
                                                                Pair<ContentItem, MediaItem> item,
                                                                SwipePhotoGallery.SwipePhotoGalleryType galleryType) {
        // The item and gallery type are stored before the fragment is attached, so onCreateView
        // can read item when it builds the player URL and preview.
        SwipePhotoGalleryVideoFragment vf = new SwipePhotoGalleryVideoFragment();
        vf.setItem(item);
        vf.setGalleryType(galleryType);
        return vf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a VideoFragmentContainer, whose ACTION_UP
        // events call onUp here.
        VideoFragmentContainer root = (VideoFragmentContainer)inflater.inflate(R.layout.gallery_video, container, false);
        root.setClickListener(this);

        // On first creation a new player is added; after a restore the child fragment manager has
        // already recreated it, so it is looked up by tag instead of adding a second one.
        if (savedInstanceState == null) {
            attachVideoFragment();
        }
        else {
            getVideoFragment();
        }
        root.setTag(this);
        updateVisibilityOnPage();
        initPreviewImage(root);
        return root;
    }

    private void attachVideoFragment() {
        String url = APUtils.getMediaItemVideoUrl(item.second);
        VideoPlayerParams params = new VideoPlayerParams("", url, false);
        // The error and retry strings come from this app's resources, so the player shows them
        // when playback fails.
        videoFragment = VideoPlayerFragment.newInstance(params, this, null, false,
                getString(R.string.error_888), getString(R.string.retry));
        // Configured before the commit so the listeners and the offscreen state are set before the
        // child fragment runs.
        onGetVideoFragment();

        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // The "video" tag is the key getVideoFragment uses to find this player after a restore.
        trans.replace(R.id.video_player_placeholder, videoFragment, "video");
        trans.commit();
    }

    private void getVideoFragment() {
        videoFragment =  (VideoPlayerFragment)getChildFragmentManager().findFragmentByTag("video");
        onGetVideoFragment();
    }

    /**
     * Setup shared by the new and restored paths: the player's own touch handling is off because
     * taps come through the container. A page that is offscreen gets onOffscreen, and a visible
     * page gets UI that matches infoVisible.
     */
    private void onGetVideoFragment() {
        videoFragment.setMediaControllerListener(this);
        videoFragment.setEnabledTouchHandling(false);
        videoFragment.setCustomProgressView(getProgressView());
        if (pageOffscreen) {
            videoFragment.onOffscreen();
        }
        else {
            updateVideoUiVisibility();
        }
        videoFragment.setListener(this);
    }

    private void initPreviewImage(View root) {
        String thumbUrl = item.second != null ? item.second.getThumbUrl() : null;
        if (thumbUrl != null) {
            Point displaySize = activity.getDisplayMetrics();
            final int dispWidth = displaySize.x;
            final int dispHeight = displaySize.y;
            previewImage =(ImageView) root.findViewById(R.id.video_preview_image);
            // The request is sized from the media's width and height and the current display size;
            // onConfigurationChanged calls this again because rotation changes the display size.
            APImageHelper.createRequest(
                    previewImage,
                    ImageUrls.swipePhotoGalleryImage((BaseActivity)getActivity(), thumbUrl,
                            item.second.getWidth(), item.second.getHeight(),
                            dispWidth, dispHeight),
                    null,
                    null).load();
        }
    }

    private ViewGroup getProgressView() {
        LayoutInflater li = LayoutInflater.from(getActivity());
        View view = li.inflate(R.layout.loader, null);
        // Opaque black (alpha 0xff), so the loader covers the player area while it shows.
        view.setBackgroundColor(0xff000000);
        return (ViewGroup)view;
    }

    private void updateVideoUiVisibility() {
        if (infoVisible) {
            videoFragment.enableUI();
        }
        else {
            videoFragment.disableUI();
        }
    }

    @Override
    public void toggleVisibility() {
        // While the player's error screen is shown, taps do not toggle the chrome.
        if (videoFragment == null || !videoFragment.isErrorShown()) {
            super.toggleVisibility();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a SwipePhotoGallery.
        SwipePhotoGallery spg = (SwipePhotoGallery)activity;
        apActionBar = spg.getApActionBar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        apActionBar = null;
    }

    @Override
    public void onPrimaryItem() {
        super.onPrimaryItem();
        // The page is now current; pageScrolled is cleared so the next tap can toggle visibility
        // again.
        pageOffscreen = false;
        pageScrolled = false;

        if (videoFragment != null) {
            // When initialize() returns false, the existing player is brought back with
            // onBackToScreen, and a position of 0 is moved to 1.
            if (!videoFragment.initialize()) {
                videoFragment.onBackToScreen();
                if (videoFragment.getVideoCurrentPosition() == 0) {
                    videoFragment.setVideoCurrentPosition(1);
                }
            }

            // The controller shows only while info is visible; otherwise it is made invisible.
            if (infoVisible) {
                videoFragment.enableUI();
                showMediaController();
            }
            else {
                hideMediaController();
            }
        }
        reportVideoPlay();
    }

    /**
     * Keeps reportVideoPlay to one report per on-screen visit; onPageOffscreen clears it.
     */
    private boolean reportedVideoPlay;

    private void reportVideoPlay() {
        if (!reportedVideoPlay) {
            APApplication app = APApplication.getInstance();
            // While a preroll ad plays for this fragment the report is skipped, and onAdFinished
            // sends it instead; the flag is set either way so returning to primary does not report
            // twice.
            if (!app.isPrerollAdPlaying(new WeakReference<>(SwipePhotoGalleryVideoFragment.this))) {
                app.reportVideoPlay(item.first.getTitle());
            }
            reportedVideoPlay = true;
        }
    }

    @Override
    public void onAdFinished() {
        APApplication.getInstance().reportVideoPlay(item.first.getTitle());
    }

    private void showMediaController() {
        if (videoFragment != null) {
            VideoPlayerMediaController mc = videoFragment.getMediaController();
            if (mc != null) {
                mc.setVisibility(View.VISIBLE);
                // Auto show and hide are off (see onCreated), so an Integer.MAX_VALUE timeout
                // keeps the controller up until hideMediaController runs.
                mc.manualShow(Integer.MAX_VALUE);
            }
        }
    }

    private void hideMediaController() {
        if (videoFragment != null) {
            VideoPlayerMediaController mc = videoFragment.getMediaController();
            if (mc != null) {
                // INVISIBLE rather than GONE, so the controller keeps its layout space.
                mc.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPageOffscreen() {
        super.onPageOffscreen();
        pageOffscreen = true;
        // Cleared so the next time this page becomes primary it reports a play again.
        reportedVideoPlay = false;

        if (videoFragment != null) {
            videoFragment.onOffscreen();
        }
    }

    @Override
    public void onPrerollAdFinished() {
        super.onPrerollAdFinished();
        // A preroll that ends after the user swiped away does not resume a player that is
        // offscreen.
        if (videoFragment != null && !pageOffscreen) {
            videoFragment.resume();
        }
    }

    @Override
    public void onPageScrolled(float positionOffset) {
        super.onPageScrolled(positionOffset);
        // Marks the drag as a swipe so the ACTION_UP that ends it does not toggle visibility in
        // onUp.
        pageScrolled = true;

        if (videoFragment != null) {
            hideMediaController();
            if (!pageOffscreen) {
               // Sends the player offscreen before onPageOffscreen arrives: an offset of 0.99
               // calls onOffscreen, while 0.5 only hides the controller.
               if (positionOffset >= 0.98) {
                    videoFragment.onOffscreen();
                }
            }
        }
    }

    @Override
    protected void updateVisibilityOnPage() {
        // Player calls are limited to on-screen pages, so a neighbouring page that the pager keeps
        // alive is not touched.
        if (apActionBar != null) {
            if (infoVisible) {
                apActionBar.show();

                if (videoFragment != null && !pageOffscreen) {
                    videoFragment.enableUI();
                    showMediaController();
                }
            }
            else {
                apActionBar.hide();

                if (videoFragment != null && !pageOffscreen) {
                    videoFragment.disableUI();
                }
            }
        }
    }

    @Override
    public void onUp() {
        if (!pageScrolled) {
            toggleVisibility();
        }
    }

    @Override
    public void onCreated(VideoPlayerMediaController mediaController) {
        VideoPlayerMediaController mc = mediaController;
        // Visibility is driven only by this fragment. Key events go to onKeyEvent, and touches are
        // handed to MediaControllerEventHandler.
        mc.setAutoShowAndHide(false);
        mc.setKeyEventListener(this);
        mc.setCustomDispatchEventHandler(new MediaControllerEventHandler());

        // Not forced here: the controller shrinks only if it does not fit below the action bar.
        adjustMediaControllerHeight(mc, false);
    }

    private void adjustMediaControllerHeight(final MediaController controller, final boolean forceAdjust) {
        // For Fire Phone: limit the controller height to the space below the action bar.
        final ViewGroup.LayoutParams params = controller.getLayoutParams();
        // A pre-draw listener is added on each call and returns true so drawing goes on. Example:
        // with a 1200 px fragment, a 100 px action bar and a 1150 px controller, 1150 > 1100, so
        // the height becomes 1100.
        if (APApplication.getInstance().isFirePhone()) {
            controller.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    View fr = getView();
                    int actionbarHeight = APUtils.getActionBarHeight(getActivity());
                    int mediaControllerHeight = controller.getMeasuredHeight();
                    int freeSpaceHeight = fr.getMeasuredHeight() - actionbarHeight;

                    if (forceAdjust || mediaControllerHeight > freeSpaceHeight) {
                        shoudlAdjustMediaControllerHeight = true;
                        params.height = freeSpaceHeight;
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After one adjustment, each rotation recomputes the height against the new fragment size.
        if (shoudlAdjustMediaControllerHeight) {
            // Posted so the adjustment runs after the configuration change is applied.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    VideoPlayerMediaController mc = videoFragment != null ? videoFragment.getMediaController() : null;
                    adjustMediaControllerHeight(mc, true);
                }
            });
        }

        View view = getView();
        if (view != null) {
            // Reloads the preview at the new display dimensions.
            initPreviewImage(view);
        }
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (videoFragment != null) {
                // Back disables the player UI before the activity finishes.
                videoFragment.disableUI();
            }
            getActivity().finish();
        }
    }

    @Override
    protected ShareHandler createShareHandler(SwipePhotoGallery activity, AttachmentDownloadListener attachmentDownloadListener, Pair<ContentItem, MediaItem> item) {
        return new VideoShareHandler(activity, attachmentDownloadListener, item);
    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingEnd() {

    }

    @Override
    public void onVideoStartLoading() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoEnterPlayMode() {

    }

    @Override
    public void onVideoPlayEnd() {
        // Shows the thumbnail again and passes the end on to the host when it also implements
        // VideoPlayerListener.
        if (previewImage != null) {
            previewImage.setVisibility(View.VISIBLE);
        }
        if (activity instanceof VideoPlayerListener) {
            ((VideoPlayerListener)activity).onVideoPlayEnd();
        }
    }

    @Override
    public void onVideoResumed(boolean b) {
        if (previewImage != null) {
            previewImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVideoPaused() {

    }

    @Override
    public void onError(String s) {

    }

    private class MediaControllerEventHandler implements VideoPlayerMediaController.DispatchTouchEventHandler {
        @Override
        public void dispatchTouchEvent(MotionEvent ev) {
            if (activity != null) {
                // Forwards the controller's touches to the activity's root view, and only while
                // the fragment has an activity.
                activity.getRootView().dispatchTouchEvent(ev);
            }
        }
    }
}
