/*
 * Shows a sequence of photos one at a time, picked by an array of media ids and a current index
 * taken from the launching intent or the saved state. Each display step (openPhotoTab) loads the
 * Media record for the current id from the saved-media store or the regular media store. It then
 * inflates a fresh photo layout, fills in the count, title and caption, and renders the image in a
 * WebView if its file is already on disk. Otherwise it asks MediaService to download the file and
 * waits for the finished broadcast to call loadImage again. Swipes, slideshow ticks and the menu
 * all change the index through transitionToPhoto, and every shown photo triggers a download
 * request for its neighbours.
 */
package com.ap.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextPaint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.Enums.AppIntent;
import com.ap.Enums.DownloadResult;
import com.ap.Enums.GAnalytics;
import com.ap.Enums.GAnalyticsAction;
import com.ap.Settings;
import com.ap.model.Media;
import com.ap.model.RhythmAdView;
import com.ap.service.ApAlertDialogs;
import com.ap.service.ApService;
import com.ap.service.BackgroundContextService;
import com.ap.service.Fonts;
import com.ap.service.Logger;
import com.ap.service.Slideshows;
import com.ap.service.Toast;
import com.ap.service.block.media.MediaService;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.service.store.helpers.MergedContentHelper.MediaHelper;
import com.ap.service.store.helpers.MergedContentHelper.SavedMediaHelper;
import com.ap.widgets.NoAction;
import com.ap.widgets.PhotoArticleNavigationGestureListener;
import com.ap.widgets.rhythm.RhythmAdViewService;
import com.ap.widgets.sharing.ShareOptionsRunnable;
import com.ap.widgets.sharing.ShareOptionsRunnable.ShareType;

import java.io.File;

import mnn.Android.R;

/**
 * Builds on HomeActivity, using its loading bar, tracker, tab selection and broadcast-registration
 * hooks; the fields below hold the state kept across photo changes, while each photo gets its own
 * newly inflated view.
 */
public class PhotoActivity extends HomeActivity {
	// Constants
	private static final Logger logger = new Logger(PhotoActivity.class);
	
	// Instance Variables
	private final BroadcastReceiver mediaDownloadFinishedBroadcastReceiver = new MediaDownloadFinishedBroadcastReceiver();
	private final BroadcastReceiver slideshowTransitionBroadcastReceiver = new SlideshowTransitionBroadcastReceiver();
	
	/**
	 * Ids of every photo in the sequence; selectedMediaIndex points into this array, and the count
	 * text shows index + 1 against its length, so index 2 of 5 ids reads as 3 of 5.
	 */
	private String[] mediaIds;
	private int selectedMediaIndex;
	private GestureDetector gestureDetector;
	/**
	 * True while the count and information block are hidden; it starts true in landscape, a tap
	 * flips it in toggleCountAndCaption, and every newly generated photo view follows it.
	 */
	private boolean countAndCaptionHidden;
	/**
	 * Whether the caption text is expanded; it carries over between photos, so the next photo view
	 * opens in the same state.
	 */
	private boolean captionShowing;
	/**
	 * Pixel estimate from generateCaptionHeight, used as the slide distance of the caption expand
	 * and collapse animations.
	 */
	private int captionHeight;
	private ImageView imageView;
	/**
	 * When true, loadImage hides the progress bar and slides the information block in; loadImage
	 * clears it after every displayed image.
	 */
	private boolean loading;
	/**
	 * Record for the current index, reloaded by every openPhotoTab; null when the store has no
	 * entry for the id.
	 */
	private Media media;
	private WebView webView;
	/**
	 * Direction of the last transition, reused by onResume so a redraw on resume slides the same
	 * way.
	 */
	private boolean forwardTransition = true;
	/**
	 * Chooses the store that ids are looked up in, both for the current photo and for the
	 * prefetched neighbours.
	 */
	private boolean savedPhoto;
	/**
	 * Persisted in the saved state and read by onRestart, loadImage, the slideshow receiver and
	 * the options menu.
	 */
	private boolean slideshowPlaying;
	private LinearLayout photoInformationBlock;
	/**
	 * Filled on every fourth counted view in openPhotoTab and handed to startTakeover on the next
	 * transition; it keeps its old value between fetches.
	 */
	private RhythmAdView rhythmAdView;
	
    
    /* Called when the activity is first created. */
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.gestureDetector = new GestureDetector(this, new MyGestureListener());
        
        // The locals come from one of two sources: a fresh launch reads the intent extras, and a
        // recreation reads the bundle written by onSaveInstanceState under the same keys. Only a
        // recreation restores slideshowPlaying. The defaults are index 0, tab -1 and not saved.
        String[] mediaIds = null;
        int selectedMediaIndex = 0;
        int selectedTab = -1;
        boolean savedPhoto = false;
        
        if (savedInstanceState == null) {
			Intent intent = getIntent();
			
        	mediaIds = intent.getStringArrayExtra(AppIntent.PHOTO_ACTIVITY_MEDIA_IDS.toString());
			selectedMediaIndex = intent.getIntExtra(AppIntent.PHOTO_ACTIVITY_MEDIA_INDEX.toString(), 0);
			selectedTab = intent.getIntExtra(AppIntent.SELECTED_TAB.toString(), -1);
			savedPhoto = intent.getBooleanExtra(AppIntent.PHOTO_ACTIVITY_SAVED_PHOTO.toString(), false);
	    }
		else {
			mediaIds = savedInstanceState.getStringArray(AppIntent.PHOTO_ACTIVITY_MEDIA_IDS.toString());
			selectedMediaIndex = savedInstanceState.getInt(AppIntent.PHOTO_ACTIVITY_MEDIA_INDEX.toString(), 0);
			selectedTab = savedInstanceState.getInt(AppIntent.SELECTED_TAB.toString(), -1);
			savedPhoto = savedInstanceState.getBoolean(AppIntent.PHOTO_ACTIVITY_SAVED_PHOTO.toString(), false);
			this.slideshowPlaying = savedInstanceState.getBoolean(AppIntent.SLIDESHOW_PLAYING.toString(), false);
		}
        
        this.mediaIds = mediaIds;
		this.selectedMediaIndex = selectedMediaIndex;
		this.savedPhoto = savedPhoto;
		
		// Set up before onResume runs, since openPhotoTab may ask RhythmAdViewService for an
		// interstitial view.
		RhythmAdViewService.initializeAdViewManager();
		
        selectTab(selectedTab);
        updateCategoryHeaderBar(null);
		
		// The home and category bars of the inherited layout are hidden only if currently visible,
		// so they do not appear on the photo screen.
		RelativeLayout homeTabBar = (RelativeLayout) findViewById(R.id.home_tab_bar);
        RelativeLayout categoryTabBar = (RelativeLayout) findViewById(R.id.category_scroll_bar);
        
        if (homeTabBar.getVisibility() == View.VISIBLE) {
            homeTabBar.setVisibility(View.GONE);
        }
        if (categoryTabBar.getVisibility() == View.VISIBLE) {
            categoryTabBar.setVisibility(View.GONE);
        }
		
		// In landscape the count and caption start hidden; in portrait they start shown. A tap
		// toggles them either way.
		if (Settings.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
			this.countAndCaptionHidden = true;
		}
    }
	
	/* Called when the activity is resumed */
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Nothing is drawn in onCreate; every resume rebuilds the current photo view. Because
		// openPhotoTab also increments the viewed-articles count, each resume counts as a view.
		this.openPhotoTab(this.forwardTransition);
	}
	
	@Override
	protected void onStop() {
		// A pending transition is cancelled on stop, but slideshowPlaying stays set so that
		// onRestart can schedule it again.
		Slideshows.cancelSlideshowTransition(this);
		super.onStop();
	}
	
	@Override
	protected void onRestart() {
		// Schedules again the transition that onStop cancelled, but only if the slideshow was
		// running.
		if (this.slideshowPlaying) {
			Slideshows.scheduleSlideshowTransition(this);
		}
		
		super.onRestart();
	}
	
	/* Called to save the last state of the activity */
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These are the keys onCreate reads back. The tab stored is HomeActivity's current
		// tabViewIndex, which may differ from the tab the activity was launched with.
		outState.putStringArray(AppIntent.PHOTO_ACTIVITY_MEDIA_IDS.toString(), this.mediaIds);
		outState.putInt(AppIntent.PHOTO_ACTIVITY_MEDIA_INDEX.toString(), this.selectedMediaIndex);
		outState.putInt(AppIntent.SELECTED_TAB.toString(), this.tabViewIndex);
		outState.putBoolean(AppIntent.PHOTO_ACTIVITY_SAVED_PHOTO.toString(), this.savedPhoto);
		outState.putBoolean(AppIntent.SLIDESHOW_PLAYING.toString(), this.slideshowPlaying);
		
		super.onSaveInstanceState(outState);
	}
	
	/* Called when the activity is closed. */
	
	@Override
	protected void onDestroy() {
		if (this.imageView != null && this.imageView.getDrawable() != null && ((BitmapDrawable) imageView.getDrawable()).getBitmap() != null) {
			((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
		}
		
		super.onDestroy();
		
		// The analytics tracker is stopped after the superclass teardown.
		this.tracker.stop();
		
		// When exitFlag is set, pending finalizers run and then the whole process is killed, which
		// ends every component in it, not only this activity.
		if (this.exitFlag) {
			System.runFinalization();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
	
	/* Called to create the options menu */
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Only inflates the menu; which items are visible is decided again each time in
		// onPrepareOptionsMenu.
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.photo, menu);
		
		return true;
    }
	
	/* Called to prepare/show the menu */
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
		// Save and delete are shown as a pair: exactly one matches the result of isContentSaved.
		// Play and pause follow slideshowPlaying in the same way. Every findItem result is
		// null-checked, so a menu resource without one of these items still works.
		if (isContentSaved()) {
			MenuItem saveItem = menu.findItem(R.id.save);
			if (saveItem != null) {
				saveItem.setVisible(false);
			}
			MenuItem unsaveItem = menu.findItem(R.id.delete);
			if (unsaveItem != null) {
				unsaveItem.setVisible(true);
			}
		}
		else {
			MenuItem saveItem = menu.findItem(R.id.save);
			if (saveItem != null) {
				saveItem.setVisible(true);
			}
			MenuItem unsaveItem = menu.findItem(R.id.delete);
			if (unsaveItem != null) {
				unsaveItem.setVisible(false);
			}
		}
		
		if (this.slideshowPlaying) {
			MenuItem playItem = menu.findItem(R.id.play);
			if (playItem != null) {
				playItem.setVisible(false);
			}
			MenuItem pauseItem = menu.findItem(R.id.pause);
			if (pauseItem != null) {
				pauseItem.setVisible(true);
			}
		}
		else {
			MenuItem playItem = menu.findItem(R.id.play);
			if (playItem != null) {
				playItem.setVisible(true);
			}
			MenuItem pauseItem = menu.findItem(R.id.pause);
			if (pauseItem != null) {
				pauseItem.setVisible(false);
			}
		}
		
		return super.onPrepareOptionsMenu(menu);
    }
	
	/* Called after an item is selected from the options menu */
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean processed = false;
		
		// Items not handled here go to HomeActivity and its result is returned.
		switch (item.getItemId()) {
		    case R.id.save:
				// After saving, the information bar shows the message and slides down after 3000
				// ms.
				MediaService.save(this, this.media);
				
				showInformation("Photo Saved");
				hideInformation(3000);
		        
			    processed = true;
				
			    break;
			    
		    case R.id.share:
		    	new ShareOptionsRunnable(this, media.getUrl(), ShareType.PHOTO, getFacebook()).run();
		    	
			    processed = true;
			    break;
			    
		    case R.id.delete:
				// After deleting, the activity finishes, even when more photos remain in the
				// sequence.
				MediaService.delete(this, this.media);
				
				showInformation("Photo Deleted");
				hideInformation(3000);
				
				finish();
				
			    processed = true;
				
			    break;
			    
		    case R.id.play:
		    	this.playSlideshow();
			    processed = true;
			    
				break;
			    
		    case R.id.pause:
		    	this.pauseSlideshow();
			    processed = false;
			    
				break;
				
		    default:
		    	processed = super.onOptionsItemSelected(item);
		    	break;
		}
		
		return processed;
    }
	
	/**
	 * The flag is set before scheduling, because the transition receiver ignores ticks while it is
	 * false.
	 */
	private void playSlideshow() {
		Toast.showNotification(getString(R.string.slideshow_started), 0);
		this.slideshowPlaying = true;
		Slideshows.scheduleSlideshowTransition(this);
	}
	
	/**
	 * The flag is cleared as well as the pending transition cancelled, so a tick that still
	 * arrives is ignored by the receiver.
	 */
	private void pauseSlideshow() {
		Toast.showNotification(getString(R.string.slideshow_paused), 0);
		this.slideshowPlaying = false;
		Slideshows.cancelSlideshowTransition(this);
	}
	
	@Override
	protected void registerBroadcastReceivers() {
		super.registerBroadcastReceivers();
		
		this.registerReceiver(this.mediaDownloadFinishedBroadcastReceiver, new IntentFilter(AppIntent.MEDIA_FINISHED_DOWNLOADING_INTENT.toString()));
		this.registerReceiver(this.slideshowTransitionBroadcastReceiver, new IntentFilter(AppIntent.SLIDESHOW_TRANSITION.toString()));
	}
	
	@Override
	protected void unregisterBroadcastReceivers() {
		super.unregisterBroadcastReceivers();
		
		this.unregisterReceiver(this.mediaDownloadFinishedBroadcastReceiver);
		this.unregisterReceiver(this.slideshowTransitionBroadcastReceiver);
	}
	
	@Override
    public void onConfigurationChanged(Configuration conf) {
        super.onConfigurationChanged(conf);
    }
	
	@Override
	public void finishDownloadAction() {
		// no functionality here
	}
	
	@Override
	protected void finishSourceMediaDownloadAction() {
		// no functionality here
	}
	
	/**
	 * Handles media download broadcasts in three cases read from the extras: still downloading,
	 * failed, or finished.
	 */
	private final class MediaDownloadFinishedBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();
			
			// While a download is still running, the downloading text is shown and the bar is
			// hidden after 1500 ms. A failure shows the failure text the same way. A finished
			// download falls through to the URL check below.
			boolean downloading = extras.getBoolean(AppIntent.MEDIA_IS_DOWNLOADING_INTENT.toString(), false);
			
			if (downloading) {
				updateLoadingBarText(getString(R.string.downloading_content));
				hideProgressInformationBar(1500);
			}
			else {
				boolean downloadFailed = extras.getBoolean(AppIntent.MEDIA_FAILED_DOWNLOADING_INTENT.toString(), false);
				
				if (downloadFailed) {
					updateLoadingBarText(getString(R.string.failed_to_download_photo));
					hideProgressInformationBar(1500);
				}
				else {
					// The image is reloaded only when the broadcast URL equals the current media's
					// URL, so finished downloads of the neighbours requested by
					// requestPreviousPhoto and requestNextPhoto do not redraw the screen.
					if (media != null && (media == null || extras.getString(AppIntent.MEDIA_URL.toString()).equals(media.getUrl()))) {
						loadImage(media);
					}
				}
			}
		}
	}
	
	/**
	 * Each tick moves one photo forward while the slideshow plays. At the last photo nextPhoto
	 * does nothing, so no photo is loaded and loadImage schedules no further tick.
	 */
	private final class SlideshowTransitionBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (slideshowPlaying) {
				nextPhoto();
			}
		}
	}
	
	/**
	 * Slides the bar down after delay milliseconds and sets it GONE when the animation ends, so
	 * the GONE check in showInformation animates it in again next time.
	 */
	protected void hideInformation(long delay) {
		final FrameLayout loadingBar = (FrameLayout) findViewById(R.id.home_loading_bar);
		
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
		animation.setStartOffset(delay);
		
		animation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				loadingBar.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		
			loadingBar.startAnimation(animation);
	}

	/**
	 * The text always changes, but the slide-up only runs when the bar was GONE; repeated calls
	 * while it is shown just replace the text, and fillAfter keeps the bar at its end position.
	 */
	protected void showInformation(String text) {
		FrameLayout loadingBar = (FrameLayout) findViewById(R.id.home_loading_bar);
		
		TextView loadingTextView = (TextView) findViewById(R.id.home_loading_text);
		loadingTextView.setText(text);
		
		if (loadingBar.getVisibility() == View.GONE) {
			loadingBar.setVisibility(View.VISIBLE);
			
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
			animation.setDuration(1000);
			animation.setFillAfter(true);
			
			loadingBar.startAnimation(animation);
		}
	}
	
	/**
	 * This method is used to determine if the current content is saved on the system.
	 * @return True if the current content is saved, false otherwise.
	 */
	@Override
	protected boolean isContentSaved() {
		// Returns false while media is null, such as when the store had no record for the current
		// id.
		boolean saved = false;
		
		if (this.media != null) {
			SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(this).getSavedMediaHelper();
			saved = savedMediaHelper.exists(null, this.media);
		}
		
		return saved;
	}
	
	
	/**
	 * Update font sizes
	 */
	@Override
	protected void updateFontSize() {
		// Looks up views through the activity, so it updates the photo view currently attached,
		// then recomputes captionHeight because a new font size changes the line height.
		super.updateFontSize();
		
		TextView photoCountTextView = (TextView) findViewById(R.id.photo_count);
		photoCountTextView.setTextSize(Fonts.getPhotoCountFontSize(this));
		
		TextView photoTitleTextView = (TextView) findViewById(R.id.photo_title);
		photoTitleTextView.setTextSize(Fonts.getPhotoTitleFontSize(this));
		
		// get caption title
		TextView captionTextView = (TextView) findViewById(R.id.photo_caption);
		captionTextView.setTextSize(Fonts.getPhotoCaptionFontSize(this));		
		
		generateCaptionHeight(captionTextView);
	}
	
	
	/**
	 * This method is used to open the details of the photo.
	 */
	private void openPhotoTab(boolean forward) {
		// Every opened photo is counted, including redraws on resume. When ApService.isAp holds
		// and the count is a multiple of 4 (4, 8, 12 and so on), an interstitial view is fetched
		// for the next transition.
		BackgroundContextService.incrementArticlesViewedCount();
		
		if (ApService.isAp(this) && BackgroundContextService.getArticlesViewedCount() % 4 == 0) {
			this.rhythmAdView = RhythmAdViewService.getInterstitialAd(this);
		}
		
		// Requires a non-null mediaIds and an index inside it; otherwise this lookup throws.
		String mediaId = this.mediaIds[this.selectedMediaIndex];
		
		if (this.savedPhoto) {
			SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(this).getSavedMediaHelper();
			media = savedMediaHelper.loadMedia(mediaId);
		}
		else {
			MediaHelper mediaHelper = MergedContentHelper.getInstance(this).getMediaHelper();
			media = mediaHelper.loadMedia(mediaId);
		}
		
		// The analytics event is sent only when a record was found, with the photo title in its
		// custom variable.
		if (media != null) {
			String customVariable = "Photo = " + media.getTitle();
			
			getTracker().dispatchTracking(GAnalyticsAction.PHOTO, GAnalytics.EVENT, customVariable); 
		}
		
		// A new view is inflated for every photo and filled by generatePhoto before it is
		// attached.
		LinearLayout holderLayout = (LinearLayout) findViewById(R.id.home_holder);
		View photoHolderView = View.inflate(this, R.layout.photo, null);
		this.generatePhoto(photoHolderView);
		
		// The slide-in plays only when the holder already has a child, so a first display with an
		// empty holder appears without animation.
		if (holderLayout.getChildCount() > 0) {
			Animation slideInAnimation = AnimationUtils.loadAnimation(this, forward ? R.anim.photo_slide_in_right_to_left: R.anim.photo_slide_in_left_to_right);
			photoHolderView.startAnimation(slideInAnimation);
		}
		
		holderLayout.addView(photoHolderView);
		
		// With two children, the older view at index 0 gets the matching slide-out animation and
		// is removed, leaving one photo view in the holder. A forward move uses the right-to-left
		// pair for both views.
		if (holderLayout.getChildCount() > 1) {
			photoHolderView = holderLayout.getChildAt(0);
			
			Animation slideInAnimation = AnimationUtils.loadAnimation(this, forward ? R.anim.photo_slide_out_right_to_left: R.anim.photo_slide_out_left_to_right);
			photoHolderView.startAnimation(slideInAnimation);
			
			holderLayout.removeViewAt(0);
		}
	}
	
	
	/**
	 * This method is used to generate the photo view.
	 * @param view The photo view is stored in this View.
	 */
	private void generatePhoto(View view) {
		// The numbers are index + 1 and the array length, with the words from string resources;
		// index 2 of 5 ids gives 3 and 5.
		TextView photoCountTextView = (TextView) view.findViewById(R.id.photo_count);
		photoCountTextView.setText(getString(R.string.photo) + " " + (this.selectedMediaIndex + 1) + " " + getString(R.string.of) + " " + this.mediaIds.length);
		photoCountTextView.setTextSize(Fonts.getPhotoCountFontSize(this));
		
		String caption = null;
		
		// When media is null, the title keeps its layout text and an error dialog is shown. The
		// caption stays null, so the information block is hidden below.
		if (media != null) {
			TextView photoTitle = (TextView) view.findViewById(R.id.photo_title);
			photoTitle.setText(media.getTitle());
			photoTitle.setTextSize(Fonts.getPhotoTitleFontSize(this));
			
			caption = media.getCaption();
		}
		else {
			ApAlertDialogs.inform(
					getString(R.string.download_error),
					getString(R.string.unable_to_download_this_photo_at_this_time),
					getString(R.string.ok),
					new NoAction()
			);
		}
		
		// get caption title
		this.photoInformationBlock = (LinearLayout) view.findViewById(R.id.photo_info_block);
		
		if (caption == null) {
			this.photoInformationBlock.setVisibility(View.GONE);
		}
		
		// The hidden state overrides the caption check and also hides the count.
		if (this.countAndCaptionHidden) {
			photoCountTextView.setVisibility(View.GONE);
			this.photoInformationBlock.setVisibility(View.GONE);
		}
		
		// The caption text is set even when null, and captionHeight is computed from whatever text
		// it holds.
		TextView captionTextView = (TextView) view.findViewById(R.id.photo_caption);
		captionTextView.setText(caption);
		captionTextView.setTextSize(Fonts.getPhotoCaptionFontSize(this));	
		
		generateCaptionHeight(captionTextView);
		
		// before generate the caption arrow, make sure to create caption title 
		ImageView photoCaptionArrowView = (ImageView) view.findViewById(R.id.photo_caption_arrow);
		photoCaptionArrowView.setOnClickListener(new CaptionArrowOnClickListener(captionTextView));
		
		// The caption opens expanded or collapsed according to captionShowing, with the arrow
		// image set to match.
		if (this.captionShowing) {
			captionTextView.setVisibility(View.VISIBLE);
			photoCaptionArrowView.setImageResource(R.drawable.arrow_down_selector);
		}
		else {
			captionTextView.setVisibility(View.GONE);
			photoCaptionArrowView.setImageResource(R.drawable.arrow_up_selector);
		}
		
		// display photo
		this.webView = (WebView) view.findViewById(R.id.photo_image);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setBuiltInZoomControls(true); 	// enable zooming
		this.webView.getSettings().setSupportZoom(true);
		this.webView.getSettings().setLoadWithOverviewMode(true);	// zoom out to fit the content width
		this.webView.getSettings().setUseWideViewPort(true);
		this.webView.setHorizontalScrollBarEnabled(false);
		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.clearCache(true);
		this.webView.setBackgroundColor(Color.BLACK);
		
		// Either renders the image now or starts its download; see loadImage.
		this.loadImage(this.media);
	}
	
	
	/**
	 * This method is used to capture the touch events on a view.
	 * @return true if the event is processed
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The superclass dispatch runs first so child views still get the event, but its result is
		// dropped. The gesture detector sees every touch, even one the WebView consumed, and its
		// result is returned.
		super.dispatchTouchEvent(event);
		
		return this.gestureDetector.onTouchEvent(event);
	}
	
	
	/**
	 * This class is used to implement the logic when touch events happen on a certain view.
	 */
	private final class MyGestureListener extends PhotoArticleNavigationGestureListener {
		@Override
		public void next() {			
			Slideshows.cancelSlideshowTransition(PhotoActivity.this);
			
			nextPhoto();
		}

		@Override
		public void previous() {
			Slideshows.cancelSlideshowTransition(PhotoActivity.this);
			
			previousPhoto();
		}
		
		/**
		 * A tap shows or hides the count and caption and reports the gesture as handled.
		 */
		@Override
		public boolean select() {
			toggleCountAndCaption();
			
			return true;
		}
		
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			logger.d("here");
			return false;
		}
	}
	
	
	/**
	 * This method is used when the caption width and height need to be assigned.
	 * @param captionTextView The textview of the photo caption.
	 */
	private void generateCaptionHeight(TextView captionTextView) {
		// The height estimate is the measured text width divided by the display width less 50,
		// rounded to whole lines, with 10 pixels added plus 2 per line. With 1000 px of text on a
		// 1130 px display, 1000 / 1080 rounds to 1 line, so a 40 px line height gives 10 + 40 + 2
		// = 52. Text under half the usable width rounds to 0 lines, giving 10.
		int lineHeight = captionTextView.getLineHeight();
		
		TextPaint paint = captionTextView.getPaint();
		float captionTextLength = paint.measureText(captionTextView.getText().toString());
		int captionWidth = BackgroundContextService.getDefaultDisplayWidth() - 50; // to accommodate photo caption bar
		int noOfLines = (int) Math.round((double) (captionTextLength / captionWidth));
			
		this.captionHeight = 10 + (lineHeight * noOfLines) + (2 * noOfLines);
	}
	
	
	/**
	 * This method is used to load the requested image to the imageView.
	 * @param media The media object.
	 */
	private void loadImage(Media media) {
		// The file path depends on whether the media is stored as saved.
		boolean isSaved = MediaService.isMediaSaved(this, media);
		
		String mediaFilePath = MediaService.getMediaFilePath(this, media, isSaved);
		
		DownloadResult downloadResult = null;
		
		logger.d("path: " + mediaFilePath);
		
		// The image is downloaded only when no local file exists; downloadResult stays null, as
		// loadImage runs again once the download has put the file there.
		if (!new File(mediaFilePath).exists()) {
			// The download runs on the network pool, off the main thread; its finished broadcast
			// calls loadImage again with the file on disk, and a failed one shows the receiver's
			// failure text.
			MediaService.loadMedia(this, media);
			return;
		}
		
		// The path handed to the WebView keeps only the file name of mediaFilePath and puts it
		// under APMobile/media on external storage. For example, a path ending in abc.jpg becomes
		// that folder plus abc.jpg.
		if (downloadResult == null || downloadResult == DownloadResult.COMPLETED) {
			logger.d(mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1));
			this.logger.d("content://com.android.htmlfileprovider/sdcard/APMobile/media/" + mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1));
			String filename = Environment.getExternalStorageDirectory().getAbsolutePath() +
					"/APMobile/media/" +
					mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
			
			this.webView.loadUrl(MediaService.createImageDisplayHtml(this, filename, media));
		}
		else {
			// For a download result other than success the WebView gets the placeholder unless the
			// current media id is non-null, in which case that id is loaded.
			String thumbnailUrl = "file:///android_res/drawable/thumbnail_placeholder.png"; // default url
			String url = this.mediaIds[this.selectedMediaIndex];
			
			if (url != null) {
				thumbnailUrl = url;
			}
			
			this.webView.loadUrl(MediaService.createImageDisplayHtml(this, thumbnailUrl, media));
		}
		
		// Neighbours are requested every time an image is displayed here, including after a
		// finished-download broadcast.
		this.requestPreviousPhoto();
		this.requestNextPhoto();
		
		if (this.loading) {
			this.hideProgressInformationBar(500);
			
			Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
			slideUpAnimation.setStartOffset(1000);
			
			// The block slides in only when the current media has a caption and the overlay is not
			// hidden by the user or by landscape.
			if (this.media.getCaption() != null && !this.countAndCaptionHidden) {
				this.photoInformationBlock.setVisibility(View.VISIBLE);
				this.photoInformationBlock.startAnimation(slideUpAnimation);
			}
		}
		
		this.loading = false;
		
		// A tick is scheduled only after a photo has been displayed. A photo still downloading
		// returns early above and schedules nothing until its finished broadcast runs loadImage
		// again.
		if (this.slideshowPlaying) {
			Slideshows.scheduleSlideshowTransition(this);
		}
		
	}
	
	
	/**
	 * Load the photo with the previous index so it can be cached
	 */
	private void requestPreviousPhoto() {
		// Looks up the previous photo's record in the same store as the current one and requests a
		// download only when hasMediaBeenDownloaded returns null for it, so the file is on disk
		// before the user swipes back.
		if (this.isTherePreviousPhoto()) {
			Media media = null;
			String mediaId = this.mediaIds[this.selectedMediaIndex - 1];
			
			if (this.savedPhoto) {
				SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(this).getSavedMediaHelper();
				media = savedMediaHelper.loadMedia(mediaId);
			}
			else {
				MediaHelper mediaHelper = MergedContentHelper.getInstance(this).getMediaHelper();
				media = mediaHelper.loadMedia(mediaId);
			}
		
			if (media != null && MediaService.hasMediaBeenDownloaded(this, media) == null) {
				Log.i("PhotoActivity#requestNextPhoto", "Requesting Previous Photo " + media.getUrl());
				MediaService.loadMedia(this, media);
			}
		}
	}
	
	
	/**
	 * Load the photo with the next index so it can be cached
	 */
	private void requestNextPhoto() {
		// Same as requestPreviousPhoto for the photo at index + 1; nothing happens at the last
		// photo.
		if (this.isThereNextPhoto()) {
			Media media = null;
			String mediaId = this.mediaIds[this.selectedMediaIndex + 1];
			
			if (this.savedPhoto) {
				SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(this).getSavedMediaHelper();
				media = savedMediaHelper.loadMedia(mediaId);
			}
			else {
				MediaHelper mediaHelper = MergedContentHelper.getInstance(this).getMediaHelper();
				media = mediaHelper.loadMedia(mediaId);
			}
		
			if (media != null && MediaService.hasMediaBeenDownloaded(this, media) == null) {
				Log.i("PhotoActivity#requestNextPhoto", "Requesting Next Photo " + media.getUrl());
				MediaService.loadMedia(this, media);
			}
		}
	}
	
	/**
	 * This method is used to display the previous photo.
	 */
	private void previousPhoto() {
		// At the first photo nothing happens.
		if (this.isTherePreviousPhoto()) {
			this.transitionToPhoto(this.selectedMediaIndex - 1, false);
		}
	}
	
	
	/**
	 * This method is used to determine if there is a previous photo.
	 * @return True if there is a previous photo, false otherwise.
	 */
	private boolean isTherePreviousPhoto() {
		// True for any index above 0.
		return (this.selectedMediaIndex > 0);
	}
	
	
	/**
	 * This method is used to display the next photo.
	 */
	private void nextPhoto() {
		// At the last photo nothing happens.
		if (this.isThereNextPhoto()) {
			this.transitionToPhoto(this.selectedMediaIndex + 1, true);
		}
	}
	
	
	/**
	 * This method is used to determine if there is another photo.
	 * @return True if there is a next photo, false otherwise.
	 */
	private boolean isThereNextPhoto() {
		// With 5 ids, index 3 gives 3 < 4 and moves on, while index 4 gives 4 < 4, which is false.
		return (this.selectedMediaIndex < this.mediaIds.length - 1);
	}
	
	private void transitionToPhoto(int selected, boolean forward) {
		// The index and direction are stored before the ad check, so whichever path draws next,
		// this call or a later onResume, shows the new photo sliding the right way. When
		// startTakeover returns true, nothing is redrawn here.
		this.forwardTransition = forward;
		this.selectedMediaIndex = selected;
		boolean startedAdForTakeover = RhythmAdViewService.startTakeover(this.rhythmAdView);
		if (!startedAdForTakeover) {
			this.openPhotoTab(forward);
		}
	}
	
	
	/**
	 * Uses the views of the attached photo view. Both are shown only when both are GONE; in every
	 * other case both are hidden. The flag changes at once, before the animations finish.
	 */
	private void toggleCountAndCaption() {
		TextView photoCountTextView = (TextView) findViewById(R.id.photo_count);
		LinearLayout photoInformationBlock = (LinearLayout) findViewById(R.id.photo_info_block);
		
		if (photoCountTextView.getVisibility() == View.GONE && photoInformationBlock.getVisibility() == View.GONE) {
			photoCountTextView.setVisibility(View.VISIBLE);
    		
			Animation slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.photo_count_slide_down);
    		photoCountTextView.startAnimation(slideDownAnimation);
    		
    		// The information block comes back only when the current media has a caption, so a
    		// photo without one shows just the count.
    		if (this.media != null && this.media.getCaption() != null) {
    			photoInformationBlock.setVisibility(View.VISIBLE);
	    		Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.photo_info_block_slide_up);
 
	    		photoInformationBlock.startAnimation(slideUpAnimation);
    		}
    		
    		this.countAndCaptionHidden = false;
		}
		else {
			// Each view is set GONE only when its slide-out ends, so it stays visible while it
			// slides out.
			Animation titleAnimation = AnimationUtils.loadAnimation(this, R.anim.photo_count_slide_up);
    		titleAnimation.setAnimationListener(new AnimationListener() {
    			@Override
				public void onAnimationStart(Animation animation) {}
    			
    			@Override
				public void onAnimationRepeat(Animation animation) {}
    			
    			@Override
				public void onAnimationEnd(Animation animation) {
    				photoCountTextView.setVisibility(View.GONE);
				}
    		});
    		photoCountTextView.startAnimation(titleAnimation);
			
    		Animation slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.photo_info_block_slide_down);
    		slideDownAnimation.setAnimationListener(new AnimationListener() {
    			@Override
				public void onAnimationStart(Animation animation) {}
    			
    			@Override
				public void onAnimationRepeat(Animation animation) {}
    			
    			@Override
				public void onAnimationEnd(Animation animation) {
    				photoInformationBlock.setVisibility(View.GONE);
				}
    		});
    		photoInformationBlock.startAnimation(slideDownAnimation);
			
			this.countAndCaptionHidden = true;
		}
	}
	
	
	/**
	 * This class is used for the caption arrow on click action.
	 */
	private final class CaptionArrowOnClickListener implements View.OnClickListener {
		private final TextView caption;
		
		/**
		 * Constructor takes the caption TextView.
		 * @param caption The textview of the caption.
		 */
		public CaptionArrowOnClickListener(TextView caption) {
			this.caption = caption;
		}
		
		@Override
        public void onClick(View view) {
			// Takes the caption's grandparent as the layout to slide, which requires the photo
			// layout to nest the caption two levels inside a LinearLayout.
			final LinearLayout layout = (LinearLayout) this.caption.getParent().getParent();
			final ImageView captionArrow = (ImageView) view;
			
    		// Expand case: the caption becomes visible at once, then the layout starts
    		// captionHeight pixels lower and rises to its place over 500 ms. When the slide ends,
    		// the arrow rotates and switches to the down image.
    		if (this.caption.getVisibility() == View.GONE) {
    			// captionShowing changes at click time, so a photo view generated during the
    			// animation already opens in the new state.
    			captionShowing = true;
    		
    			this.caption.setVisibility(View.VISIBLE);
    			
    			TranslateAnimation translateAnimation = new TranslateAnimation(
    					Animation.ABSOLUTE,
    					0.0f,
    					Animation.ABSOLUTE,
    					0.0f,
    					Animation.ABSOLUTE,
    					captionHeight,
    					Animation.ABSOLUTE,
    					0.0f);
    			translateAnimation.setDuration(500);
    			translateAnimation.setInterpolator(PhotoActivity.this, android.R.anim.accelerate_interpolator);
    			
    			translateAnimation.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						Animation rotateArrowAnimation = AnimationUtils.loadAnimation(PhotoActivity.this, R.anim.rotate_one_eighty);
						captionArrow.startAnimation(rotateArrowAnimation);
						captionArrow.setImageResource(R.drawable.arrow_down_selector);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
    			});
    			
    			layout.startAnimation(translateAnimation);
    		}
    		else {
    			// Collapse case: the layout slides down by captionHeight + 2 pixels over 500 ms.
    			// Only then is the caption set GONE, a 1 ms zero-offset animation is run on the
    			// layout, and the arrow rotates back to the up image.
    			captionShowing = false;
    			
    			TranslateAnimation translateAnimation = new TranslateAnimation(
    					Animation.ABSOLUTE,
    					0.0f,
    					Animation.ABSOLUTE,
    					0.0f,
    					Animation.ABSOLUTE,
    					0.0f,
    					Animation.ABSOLUTE,
    					captionHeight + 2.0f);
    			translateAnimation.setDuration(500);
    			translateAnimation.setInterpolator(PhotoActivity.this, android.R.anim.accelerate_interpolator);
    			
    			translateAnimation.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						CaptionArrowOnClickListener.this.caption.setVisibility(View.GONE);
						
						animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 0.0f);
						animation.setDuration(1);
						layout.startAnimation(animation);
						
						animation = AnimationUtils.loadAnimation(PhotoActivity.this, R.anim.rotate_one_eighty);
						captionArrow.startAnimation(animation);
						captionArrow.setImageResource(R.drawable.arrow_up_selector);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
    			});
    			
    			layout.startAnimation(translateAnimation);
    		}
        }
	}
}
