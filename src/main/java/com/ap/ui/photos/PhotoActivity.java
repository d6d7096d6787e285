/*
 * Full-screen photo browser that pages through a list of media ids with a ViewPager and can run a
 * timed slideshow. Each page is built by PhotoPagerAdapter as a WebView that shows a waiting page
 * while LongImagePull loads the media on a network thread and posts the image HTML back through
 * uiHandler. When a page is selected, callPageSelected loads the same media in an AsyncTask to
 * fill the title and caption and to send tracking calls. The slideshow runs on broadcasts:
 * Slideshows schedules a transition intent, the receiver calls nextPhoto, and nextPhoto schedules
 * the next one. slideshowPlaying, selectedMediaIndex and suppressStopSlideshow are shared by the
 * menu, the page listener and the receiver.
 */
package com.ap.ui.photos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.model.Media;
import com.ap.service.ApAlertDialogs;
import com.ap.service.BackgroundContextService;
import com.ap.service.Fonts;
import com.ap.service.Logger;
import com.ap.service.Slideshows;
import com.ap.service.block.media.MediaService;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.ui.HomeActivity;
import com.ap.utils.App;
import com.ap.utils.NetworkThreadPool;
import com.ap.utils.TrackerUtils;
import com.ap.widgets.NoAction;
import com.ap.widgets.pager.SingleTapGestureListener;
import com.ap.widgets.sharing.ShareOptionsRunnable;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.viewpagerindicator.TitlePageIndicator;
import com.viewpagerindicator.TitleProvider;

import mnn.Android.R;

public class PhotoActivity extends HomeActivity {

    private static final Logger logger = new Logger(PhotoActivity.class);

    private TitlePageIndicator titlePageIndicator;
    private ViewPager photoPager;
    private LinearLayout photoInformationBlock;
    private TextView photoTitle;
    private TextView captionTextView;
    /**
     * Computed by generateCaptionHeight after a caption is set; the caption arrow listener
     * receives the value this field holds when onCreate builds it.
     */
    private int captionHeight;

    /**
     * Ids of the pageable media, in page order; their count sets the page count and the
     * slideshow's last page.
     */
    private String [] mediaIds;
    /**
     * True when the ids refer to the saved-media store rather than the general media store.
     */
    private boolean savedPhoto;
    private int selectedMediaIndex;
    private boolean slideshowPlaying;
    private Handler uiHandler;

    /**
     * Prevents the pager from pausing the slideshow when the slideshow itself changes the page.
     */
    private boolean suppressStopSlideshow;

    /**
     * Control whether the page count and caption are hidden.
     */
    private boolean countAndCaptionHidden;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The ids array is read without a null check, and the adapter and nextPhoto use its
        // length, so the launching intent must supply it.
        mediaIds = intent.getStringArrayExtra(Enums.AppIntent.PHOTO_ACTIVITY_MEDIA_IDS.toString());
        selectedMediaIndex = intent.getIntExtra(Enums.AppIntent.PHOTO_ACTIVITY_MEDIA_INDEX.toString(), 0);
        savedPhoto = intent.getBooleanExtra(Enums.AppIntent.PHOTO_ACTIVITY_SAVED_PHOTO.toString(), false);

        if (savedInstanceState != null) {
            // A saved bundle overrides the intent's index so rotation keeps the current page, and
            // a slideshow that was playing is rescheduled right away.
            selectedMediaIndex = savedInstanceState.getInt(Enums.AppIntent.PHOTO_ACTIVITY_MEDIA_INDEX.toString(), 0);
            slideshowPlaying = savedInstanceState.getBoolean(Enums.AppIntent.SLIDESHOW_PLAYING.toString(), false);
            if (slideshowPlaying) {
                Slideshows.scheduleSlideshowTransition(this);
            }
        }

        // -1 is passed when the intent names no tab.
        selectTab(intent.getIntExtra(Enums.AppIntent.SELECTED_TAB.toString(), -1));
        updateCategoryHeaderBar(null);

        // In landscape the page indicator and info block start hidden.
        if (Settings.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            countAndCaptionHidden = true;
        }

        LinearLayout holderLayout = (LinearLayout)findViewById(R.id.home_holder);
        View photoHolderView = View.inflate(this, R.layout.photo_viewpager, null);

        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter();
        photoPager = (ViewPager)photoHolderView.findViewById(R.id.photoPager);
        photoPager.setAdapter(photoPagerAdapter);

        photoPager.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleCountAndCaption();
            }
        });

        photoInformationBlock = (LinearLayout)photoHolderView.findViewById(R.id.photo_info_block);
        photoTitle = (TextView)photoHolderView.findViewById(R.id.photo_title);
        captionTextView = (TextView)photoHolderView.findViewById(R.id.photo_caption);
        ImageView captionArrow = (ImageView)photoHolderView.findViewById(R.id.photo_caption_arrow);
        // Uses the captionHeight value held at this point; later generateCaptionHeight results
        // only change the activity's field.
        CaptionArrowOnClickListener captionArrowOnClickListener =
            new CaptionArrowOnClickListener(captionTextView, this, captionHeight);
        captionArrow.setOnClickListener(captionArrowOnClickListener);

        holderLayout.addView(photoHolderView);

        titlePageIndicator = (TitlePageIndicator)photoHolderView.findViewById(R.id.indicator);
        titlePageIndicator.setViewPager(photoPager);
        if (countAndCaptionHidden) {
            photoInformationBlock.setVisibility(View.GONE);
            titlePageIndicator.setVisibility(View.GONE);
        }
        titlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // A page change made by nextPhoto consumes the suppress flag once, so only a user
            // swipe pauses a playing slideshow.
            public void onPageSelected(final int position) {
                if (slideshowPlaying) {
                    if (suppressStopSlideshow) {
                        suppressStopSlideshow = false;
                    } else {
                        pauseSlideshow();
                    }
                }
                selectedMediaIndex = position;
                callPageSelected(position);
            }

            public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
            }

            public void onPageScrollStateChanged(final int state) {
            }

        });

        photoPager.setCurrentItem(selectedMediaIndex);

        //Call after you select current item because if you select a different page, the delayed call will not be necessary.
        if (selectedMediaIndex == 0) {
            callPageSelected(selectedMediaIndex);
        }

        // Created on the main thread, so Runnables posted by LongImagePull from pool threads run
        // on the UI thread.
        uiHandler = new Handler();
    }

    /**
     * Hide and show info block.
     */
    private void toggleCountAndCaption() {
        // Hidden becomes VISIBLE and shown becomes GONE, and the flag flips to match, so two taps
        // restore the first state.
        int visibility = (countAndCaptionHidden) ? View.VISIBLE : View.GONE;
        photoInformationBlock.setVisibility(visibility);
        titlePageIndicator.setVisibility(visibility);
        countAndCaptionHidden = !countAndCaptionHidden ? true : false;
    }

    /**
     * Called when a new page is selected.
     * Loads the media in the background and shows its title and caption.
     */
    private void callPageSelected(final int position) {
        // Old text is cleared first so the previous page's title and caption are not shown while
        // the new media loads.
        photoTitle.setText("");
        captionTextView.setText("");
        new AsyncTask() {

            // Media is loaded off the main thread; onPostExecute then updates the views on the UI
            // thread.
            protected Object doInBackground(final Object... objects) {
                Media media = loadMediaForPosition(position);
                return media;
            }

            protected void onPostExecute(final Object o) {
                try {
                    Media media = (Media)o;
                    String caption = "";
                    if (media != null) {
                        photoTitle.setText(media.getTitle());
                        photoTitle.setTextSize(Fonts.getPhotoTitleFontSize(PhotoActivity.this));
                        caption = media.getCaption();
                    } else {
                        ApAlertDialogs.inform(PhotoActivity.this, getString(R.string.download_error),
                                getString(R.string.unable_to_download_this_photo_at_this_time),
                                getString(R.string.OK), new NoAction());
                    }
                    captionTextView.setText(caption);
                    captionTextView.setTextSize(Fonts.getPhotoCaptionFontSize(PhotoActivity.this));
                    // The caption height depends on the text and font size just set, so it is
                    // recomputed after both.
                    generateCaptionHeight(captionTextView);
                    TrackerUtils.addCustomVar(PhotoActivity.this);
                    EasyTracker.getTracker().trackPageView(String.format(getString(R.string.pageview_photo), media.getTitle()));
                    EasyTracker.getTracker().dispatch();
                    TrackerUtils.addCustomVar(PhotoActivity.this);
                    EasyTracker.getTracker().trackEvent(getString(R.string.selected_photo), media.getTitle(), "", -1);
                    EasyTracker.getTracker().dispatch();
                } catch (Exception e) {
                    // Any exception thrown while filling the views or tracking is logged and not
                    // rethrown.
                    App.e(getClass(), e);
                }
            }

        }.execute();
    }

    /**
     * Get the photo selected at the index.
     * @param index to load
     * @return media
     */
    private Media loadMediaForPosition(final int index) {
        Media media;
        // An index past the end of the ids yields null instead of throwing, and callers treat null
        // as "no media".
        if (index >= mediaIds.length) {
            media = null;
        } else {
            String selectedMediaId = mediaIds[index];
            // The savedPhoto extra picks the store: saved media or the general media helper.
            if (savedPhoto) {
                MergedContentHelper.SavedMediaHelper savedMediaHelper =
                    MergedContentHelper.getInstance(this).getSavedMediaHelper();
                media = savedMediaHelper.loadMedia(selectedMediaId);
            } else {
                MergedContentHelper.MediaHelper mediaHelper =
                    MergedContentHelper.getInstance(this).getMediaHelper();
                media = mediaHelper.loadMedia(selectedMediaId);
            }
        }
        return media;
    }

    /**
     * Stop slideshow transitions.
     */
    @Override
    protected void onStop() {
        // Cancelling on stop keeps transitions from firing while the activity is hidden;
        // slideshowPlaying stays set so onRestart can resume.
        Slideshows.cancelSlideshowTransition(this);
        super.onStop();
    }

    /**
     * Start slideshow transitions.
     */
    @Override
    protected void onRestart() {
        // Resumes only if the slideshow was playing when the activity stopped.
        if (slideshowPlaying) {
            Slideshows.scheduleSlideshowTransition(this);
        }
        super.onRestart();
    }

    /**
     * When showing data, hide toolbar and navigation.
     */
    @Override
    protected void showDataOnScreen() {
        super.showDataOnScreen();
        // The tab bar and category bar are hidden whenever data is shown, leaving the screen to
        // the photo.
        findViewById(R.id.home_tab_bar).setVisibility(View.GONE);
        findViewById(R.id.category_scroll_bar).setVisibility(View.GONE);
    }

    /**
     * On save instance state, save the slideshow state.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Index and play state are the only values restored in onCreate from a saved bundle.
        outState.putInt(Enums.AppIntent.PHOTO_ACTIVITY_MEDIA_INDEX.toString(), selectedMediaIndex);
        outState.putBoolean(Enums.AppIntent.SLIDESHOW_PLAYING.toString(), slideshowPlaying);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // exitFlag comes from the superclass; when set, destroying this activity also ends the
        // whole process.
        if (exitFlag) {
            System.runFinalization();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.photo, menu);
        return true;
    }

    /**
     * Update buttons based on the saved state of the photo and the state of the slideshow.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Save and delete are shown as a pair of opposites, depending on whether the current photo
        // is already in the saved store.
        if (isContentSaved()) {
            MenuItem save = menu.findItem(R.id.save);
            if (save != null) {save.setVisible(false);}
            MenuItem delete = menu.findItem(R.id.delete);
            if (delete != null) {delete.setVisible(true);}
        } else {
            MenuItem save = menu.findItem(R.id.save);
            if (save != null) {save.setVisible(true);}
            MenuItem delete = menu.findItem(R.id.delete);
            if (delete != null) {delete.setVisible(false);}
        }
        // While playing, the item with id play is hidden and the one with id pause is shown; when
        // stopped it is the reverse.
        if (slideshowPlaying) {
            MenuItem slideshowPause = menu.findItem(R.id.play);
            if (slideshowPause != null) {slideshowPause.setVisible(false);}
            MenuItem slideshowPlay = menu.findItem(R.id.pause);
            if (slideshowPlay != null) {slideshowPlay.setVisible(true);}
        } else {
            MenuItem slideshowPause = menu.findItem(R.id.play);
            if (slideshowPause != null) {slideshowPause.setVisible(true);}
            MenuItem slideshowPlay = menu.findItem(R.id.pause);
            if (slideshowPlay != null) {slideshowPlay.setVisible(false);}
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case R.id.save:
                Media mediaToSave = getCurrentMedia();
                if (mediaToSave != null) {
                    // Saving shows a "saved" banner that slides away after 3000 ms; nothing
                    // happens if the current media cannot be loaded.
                    MediaService.save(this, mediaToSave);
                    showInformation(getString(R.string.saved));
                    hideInformation(3000l);
                }
                retValue = true;
                break;
            case R.id.share:
                Media currentMedia = getCurrentMedia();
                if (currentMedia != null) {
                    new ShareOptionsRunnable(this, currentMedia.getUrl(), ShareOptionsRunnable.ShareType.PHOTO, getFacebook()).run();
                }
                retValue = true;
                break;
            case R.id.delete:
                // Deleting shows the banner, then closes the activity.
                MediaService.delete(this, getCurrentMedia());
                showInformation(getString(R.string.deleted));
                hideInformation(3000l);
                finish();
                retValue = true;
                break;
            case R.id.play:
                playSlideshow();
                retValue = true;
                break;
            case R.id.pause:
                pauseSlideshow();
                retValue = false;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    /**
     * Loads the media again on the calling thread each time, using the current page index.
     */
    private Media getCurrentMedia() {
        return loadMediaForPosition(selectedMediaIndex);
    }

    /**
     * Update state and start slideshow.
     */
    private void playSlideshow() {
        // Sets the flag before scheduling so the first transition broadcast is acted on by the
        // receiver.
        Toast.makeText(this, getString(R.string.slideshow_started), Toast.LENGTH_SHORT).show();
        slideshowPlaying = true;
        Slideshows.scheduleSlideshowTransition(this);
    }

    /**
     * Update state and pause slideshow.
     */
    private void pauseSlideshow() {
        Toast.makeText(this, getString(R.string.slideshow_paused), Toast.LENGTH_SHORT).show();
        // Clearing the flag also makes any transition broadcast still in flight be ignored.
        slideshowPlaying = false;
        Slideshows.cancelSlideshowTransition(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finishDownloadAction() {
        //intentionally no-op
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void finishSourceMediaDownloadAction() {
        //intentionally no-op
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerBroadcastReceivers() {
        super.registerBroadcastReceivers();
        // Receives the transition intent that Slideshows schedules; it must be unregistered with
        // the same receiver instance.
        registerReceiver(slideshowTransitionBroadcastReceiver, new IntentFilter(Enums.AppIntent.SLIDESHOW_TRANSITION.toString()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void unregisterBroadcastReceivers() {
        super.unregisterBroadcastReceivers();
        unregisterReceiver(slideshowTransitionBroadcastReceiver);
    }

    /**
     * Broadcast receiver for the slideshow transition intent.
     */
    private final BroadcastReceiver slideshowTransitionBroadcastReceiver = new SlideshowTransitionBroadcastReceiver();

    /**
     * Moves to the next photo while the slideshow is playing.
     */
    private final class SlideshowTransitionBroadcastReceiver extends BroadcastReceiver {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Transitions that arrive after a pause are dropped.
            if (slideshowPlaying) {
                PhotoActivity.this.nextPhoto();
            }
        }

    }

    /**
     * Slides the loading bar down after offset milliseconds and sets it to GONE once the slide
     * ends.
     */
    protected void hideInformation(final long offset) {
        final FrameLayout linearLayout = (FrameLayout)findViewById(R.id.home_loading_bar);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animation.setStartOffset(offset);
        animation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(final Animation animation) {
            }

            public void onAnimationRepeat(final Animation animation) {
            }

            public void onAnimationEnd(final Animation finishedAnimation) {
                linearLayout.setVisibility(View.GONE);
            }

        });
        // The bar is set to GONE only in onAnimationEnd, so it stays visible while the delayed
        // slide waits to start.
        linearLayout.startAnimation(animation);
    }

    protected void showInformation(final String messageToDisplay) {
        final FrameLayout linearLayout = (FrameLayout)findViewById(R.id.home_loading_bar);
        final TextView loadingText = (TextView)findViewById(R.id.home_loading_text);

        loadingText.setText(messageToDisplay);

        // The slide-up runs only when the bar is hidden; if it is already shown, only its text is
        // replaced.
        if (linearLayout.getVisibility() == View.GONE) {
            linearLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            animation.setDuration(1000L);
            // fillAfter keeps the bar at the slide's end position after the 1000 ms animation.
            animation.setFillAfter(true);
            linearLayout.startAnimation(animation);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isContentSaved() {
        final boolean retValue;
        // No current media counts as not saved; otherwise the saved-media helper is asked, loading
        // the media once more for that check.
        if (getCurrentMedia() == null) {
            retValue = false;
        } else {
            MergedContentHelper.SavedMediaHelper savedMediaHelper =
                MergedContentHelper.getInstance(this).getSavedMediaHelper();
            retValue = savedMediaHelper.exists(null, getCurrentMedia());
        }
        return retValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void updateFontSize() {
        // New font sizes are applied to the title and caption, and the caption height is
        // recomputed from the resized text.
        super.updateFontSize();
        final TextView title = (TextView)findViewById(R.id.photo_title);
        title.setTextSize(Fonts.getPhotoTitleFontSize(this));
        final TextView captionView = (TextView)findViewById(R.id.photo_caption);
        captionView.setTextSize(Fonts.getPhotoCaptionFontSize(this));
        generateCaptionHeight(captionView);
    }

    /**
     * Estimates the caption's pixel height from the width of its text on a single line, divided by
     * the screen width less 50 pixels.
     */
    private void generateCaptionHeight(final TextView captionView) {
        int lineHeight = captionView.getLineHeight();
        TextPaint textPaint = captionView.getPaint();
        float textWidth = textPaint.measureText(captionView.getText().toString());
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth() - 50;
        // The float ratio is rounded: text 1000 px wide on a 480 px screen gives 1000 / 430 =
        // 2.33, so 2 lines; text under half the width gives 0 lines.
        int lines = (int)Math.round((double)(textWidth / screenWidth));
        // Each line adds its line height plus 2 px, with 10 px of padding: 2 lines of 20 px give
        // 40 + 10 + 4 = 54.
        captionHeight = (lineHeight * lines) + 10 + (lines * 2);
    }

    /**
     * Move to next photo.
     */
    private void nextPhoto() {
        // Advances at most to the last page.
        if (selectedMediaIndex < mediaIds.length - 1) {
            selectedMediaIndex++;
            boolean intermediateSlideshowPlaying = slideshowPlaying;
            // Set before the page change, so the page listener consumes it and does not pause the
            // slideshow.
            suppressStopSlideshow = true;
            photoPager.setCurrentItem(selectedMediaIndex);
        }
        // The next transition is scheduled only while a later page remains.
        if (selectedMediaIndex < mediaIds.length - 1) {
            Slideshows.scheduleSlideshowTransition(this);
        }
    }

    /**
     * Builds one WebView page per media id and supplies the indicator titles; pages are created
     * and removed on demand by the ViewPager.
     */
    class PhotoPagerAdapter extends PagerAdapter implements TitleProvider {

        public int getItemPosition(final Object object) {
            // POSITION_NONE makes the pager treat each existing page as gone whenever the data set
            // changes, so it rebuilds them.
            return POSITION_NONE;
        }

        /**
         * Each new page first loads a waiting page, then gets its image from a LongImagePull run
         * on the network pool.
         */
        public Object instantiateItem(final View collection, final int position) {
            View photoHolderView = LayoutInflater.from(PhotoActivity.this).inflate(R.layout.photo, null);

            WebView webView = ((WebView)photoHolderView.findViewById(R.id.photo_image));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            // The WebView cache is cleared for each new page.
            webView.clearCache(true);
            webView.setBackgroundColor(0xFF000000);
            webView.loadUrl(MediaService.loadWaiting(PhotoActivity.this));

            webView.setOnTouchListener(new View.OnTouchListener() {
                // Single taps on the image toggle the page count and info block; other gestures go
                // on to the detector, whose result becomes onTouch's return value.
                private GestureDetector gestureDetector =
                    new GestureDetector(new SingleTapGestureListener(new Runnable() {
                        public void run() {
                            toggleCountAndCaption();
                        }
                    }));

                public boolean onTouch(final View v, final MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });

            ((ViewGroup)collection).addView(photoHolderView, 0);

            //Do this after setting up the view. Can not call it back if the view is null.
            NetworkThreadPool.run(new LongImagePull(position, webView, photoHolderView));

            return photoHolderView;
        }

        /**
         * Page numbers count from one: position 0 of 5 ids gives " 1 ", the of string, then " 5 ".
         */
        public String getTitle(final int position) {
            //Position + 1 because pages are shown counting from one
            return " " + (position + 1) + " " + getString(R.string.of) + " " + mediaIds.length + " ";
        }

        public int getCount() {
            return mediaIds.length;
        }

        /**
         * Removes the page view given back by instantiateItem.
         */
        public void destroyItem(final View collection, final int position, final Object view) {
            ((ViewPager)collection).removeView((View)view);
        }

        public void startUpdate(final View container) {
        }

        /**
         * No adapter state is saved; the page index is restored through onSaveInstanceState
         * instead.
         */
        public Parcelable saveState() {
            return null;
        }

        public void restoreState(final Parcelable state, final ClassLoader loader) {
        }

        public void finishUpdate(final View collection) {
        }

        public boolean isViewFromObject(final View collection, final Object view) {
            return collection == view;
        }

        /**
         * Loads one page's media on a network thread, then applies the result to that page's
         * WebView on the UI thread.
         */
        class LongImagePull implements Runnable {
            private int position;
            private WebView webView;
            private Media media;
            private String path;
            /**
             * The page root whose WebView this task updates.
             */
            View photoHolderView;

             LongImagePull(final int position, final WebView webView, final View photoHolderView) {
                this.position = position;
                this.webView = webView;
                this.photoHolderView = photoHolderView;
            }

            public void run() {
                // Every page load, including pages built ahead of the one on screen, adds to the
                // viewed count.
                BackgroundContextService.incrementArticlesViewedCount();
                media = loadMediaForPosition(position);
                if (media != null) {
                    String description = "Photo = " + media.getTitle();
                    // path stays null when the media cannot be loaded or the file call returns
                    // null, and the UI step checks for that.
                    path = MediaService.loadMediaFile(PhotoActivity.this, media);
                }
                App.i(PhotoActivity.class, "Applying " + path + " to position " + position);
                // WebView calls must run on the UI thread, so the result is posted through
                // uiHandler.
                uiHandler.post(new Runnable() {

                    public void run() {
                        try {
                            // Without a path the page shows a blank page and a long toast.
                            if (path == null) {
                                webView.loadUrl(MediaService.loadBlank(PhotoActivity.this));
                                Toast.makeText(PhotoActivity.this, "Could not load image. Please try again later.", Toast.LENGTH_LONG).show();
                            } else {
                                // Only the last segment of path is kept and joined to the media
                                // folder on external storage, so a path ending in "/c.jpg" becomes
                                // <external storage>/APMobile/media/c.jpg.
                                String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/APMobile/media/" + path.substring(path.lastIndexOf("/") + 1);
                                final String theUrl = MediaService.createImageDisplayHtml(PhotoActivity.this, filename, media);
                                webView.loadUrl(theUrl);
                            }
                        } catch (Exception e) {
                            // Errors while applying the image are logged and not rethrown, leaving
                            // the page as it was.
                            App.e(PhotoActivity.class, e);
                        }
                    }
                });
            }
        }
    }

}
