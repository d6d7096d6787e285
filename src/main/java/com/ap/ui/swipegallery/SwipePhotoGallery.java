/*
 * Runs a swipeable gallery of images and videos from a media list that the caller stores in the
 * application object. createIntent stores the list and puts the start index and gallery type in
 * the intent. onCreate reads them back and lets a saved index override the start index, and
 * onACreate builds one adapter item per supported image or video and attaches a ViewPager. Each
 * page change updates the current index, refreshes the menu and shows a preroll ad when the page
 * is a video; the ad result is then passed to the fragments attached to the pager. Forward and
 * backward peek gestures show or hide the overlay text in every attached fragment.
 */
package com.ap.ui.swipegallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.Enums;
import com.ap.service.Logger;
import com.ap.ui.APActionBar;
import com.ap.ui.BaseActivity;
import com.ap.ui.SwipeSavedPhotoGallery;
import com.ap.ui.gestures.GestureDirection;
import com.ap.ui.gestures.GestureListener;
import com.ap.ui.gestures.PeekGestureHandler;
import com.ap.ui.swipegallery.SwipePhotoGalleryAdapter.SwipePhotoGalleryAdapterItem;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import java.util.List;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageServiceManager;

public class SwipePhotoGallery extends BaseActivity implements GestureListener
{		
	public enum SwipePhotoGalleryType {
		STORY, BREAKING_NEWS_STORY, PHOTO_GALLERY, VIDEO_GALLERY
	}
	
	public static final String INTENT_SWIPE_GALLERY_TYPE = "SwipePhotoGallery_type";
	public static final String OVERLAY_INFO_VISIBILITY = "overlay_visibility";

	public static final int SAVE_CODE = 1111;
	private static final int PREROLL_REQUEST_CODE = 1000;

	/**
	 * Media items travel through APApplication rather than in the intent, and download picks the
	 * saved-gallery activity. fromContext must be an Activity, or the casts throw
	 * ClassCastException.
	 */
	public static Intent createIntent(Context fromContext, List<Pair<ContentItem, MediaItem>> mediaItems, int current_index, boolean download, SwipePhotoGalleryType swipeType)
	{
		((APApplication)((Activity)fromContext).getApplication()).setGalleryTextVisible(true);
		((APApplication)((Activity)fromContext).getApplication()).setMediaItems(mediaItems);
		
		Intent intent = new Intent(fromContext, download ? SwipeSavedPhotoGallery.class : SwipePhotoGallery.class);
		intent.putExtra(Enums.AppIntent.SWIPE_GALLERY_CURRENT_INDEX.toString(), current_index);
		intent.putExtra(SwipePhotoGallery.INTENT_SWIPE_GALLERY_TYPE, swipeType.name());
		return intent;
	}

	private SwipePhotoGalleryAdapter adapter;

	private PeekGestureHandler peekGesture;

	private ViewPager viewPager;

	private View rootView;

	private APActionBar actionBar;

	private int currentIndex;

	private SwipePhotoGalleryType galleryType;

	private Menu actionbarMenu;

	/**
	 * Screen size in pixels, cached by getDisplayMetrics until onConfigurationChanged clears
	 * displayMetricsValid.
	 */
	private Point displayMetrics;

	private boolean displayMetricsValid;


	@Override
	protected boolean canLockOrientation() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)  {

		APActionBar.requestOverlay(this);
		super.onCreate(savedInstanceState);
		setTheme(R.style.Theme_ActionBarSize_swipeGallery);

		List<Pair<ContentItem, MediaItem>> tmpMediaItems = application.getMediaItems();

		// With no stored list the activity finishes instead of building an empty gallery.
		if (tmpMediaItems !=  null)
		{
			final Intent intent = getIntent();
			// valueOf throws if the type extra is missing or is not a constant name. createIntent
			// always supplies one.
			this.galleryType  = SwipePhotoGalleryType.valueOf(intent.getStringExtra(INTENT_SWIPE_GALLERY_TYPE));
			
			final int startIndex = intent.getIntExtra(Enums.AppIntent.SWIPE_GALLERY_CURRENT_INDEX.toString(), 0);
			currentIndex = startIndex;
			
			// A saved index replaces the intent's start index, so a recreated activity returns to
			// the page that was shown.
			if (savedInstanceState != null)
			{
				restoreState(savedInstanceState);
			}
				
			onACreate(tmpMediaItems);
		}
		else
		{
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (peekGesture !=  null)
		{
			peekGesture.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (peekGesture !=  null)
		{
			peekGesture.onPause();
		}
	}
	
	@Override
	 public void onConfigurationChanged(Configuration newConfig) {
		// This is cleared first, so the next getDisplayMetrics call measures the display again for
		// the new configuration.
		displayMetricsValid = false;
		super.onConfigurationChanged(newConfig);
		// The item notifications are posted to run after this callback returns, not during it.
		new Handler().post( new Runnable() {
			
			@Override
			public void run() {
				reportOrientationChangeToAdapter();
			}
		});
	}
	
	private void reportOrientationChangeToAdapter() {
		if(adapter!=null)
		{
			for(int i=0; i<adapter.getCount(); i++)
			{
				SwipePhotoGalleryAdapterItem item = adapter.get(i);
				item.onConfigChange();
			}
		}
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("currentIndex", currentIndex);
		super.onSaveInstanceState(outState);
	}
	
	private void restoreState(Bundle savedInstanceState) {
		currentIndex = savedInstanceState.getInt("currentIndex");
		
	}

	/**
	 * Items whose media is null, unsupported, or neither image nor video are skipped, so adapter
	 * positions can differ from positions in the stored list. For example, a list of image, audio
	 * and video gives two pages, and a start index of 2 then lies past the last page.
	 */
	protected void onACreate(List<Pair<ContentItem, MediaItem>> tmpMediaItems) {
		this.actionBar = new APActionBar(this,  getSupportActionBar(), true);
		initGestureHandler();
		setContentView(R.layout.activity_swipe_photo_gallery);
		this.rootView = findViewById(R.id.swipe_gallery_root);
		
		viewPager = (ViewPager) findViewById(R.id.swipePhotoGalleryViewPager);
		adapter = new SwipePhotoGalleryAdapter(getSupportFragmentManager(), this);
		for(Pair<ContentItem, MediaItem> pair : tmpMediaItems)
		{
			MediaItem mediaItem = pair.second;
			if(mediaItem != null && application.isMediaItemGallerySupported(mediaItem))
			{
				if(APUtils.isMediaItemImage(mediaItem))
				{
					this.adapter.add(new SwipePhotoGalleryImageItem(pair, this, galleryType));
				}
				else if(APUtils.isMediaItemVideo(mediaItem))
				{
					this.adapter.add(new SwipePhotoGalleryVideoItem(pair, galleryType));
				}
			}
		}

		// Keeps one page on each side of the current one, so callToFragments reaches at most three
		// attached pages.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(adapter);
		
		// The page change listener is set afterwards, so onPageSelected does not run here and the
		// preroll check is run directly for the first page shown.
		if(currentIndex>0)
		{
			viewPager.setCurrentItem(currentIndex);
		}
		checkPrerrolAd();
	
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				if (actionbarMenu != null)
				{
					onPrepareOptionsMenu(actionbarMenu);
				}
				
				// Each selection of a video page asks the application to show a preroll ad again.
				checkPrerrolAd();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
				adapter.onPageScrolled(position, positionOffset);
				
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	protected ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * Does nothing if currentIndex is outside the adapter, which can happen when unsupported items
	 * were filtered out and the index counted the full list.
	 */
	private void checkPrerrolAd() {
		if (currentIndex >= adapter.getCount())
		{
			return;
		}
		SwipePhotoGalleryAdapterItem displayedItem = adapter.get(currentIndex);
		if (displayedItem instanceof SwipePhotoGalleryVideoItem)
		{
			application.showPrerollAd(this, PREROLL_REQUEST_CODE);
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		case PREROLL_REQUEST_CODE :
			// The preroll result goes to every fragment attached to the pager, whatever the result
			// code.
			callToFragments(new CallToFragment() {
				
				@Override
				public void call(SwipePhotoGalleryFragment f) {
					f.onPrerollAdFinished();
					
				}
			});
		}
		
	}

	private void initGestureHandler() {
		// Only the forward and backward directions are registered. onGestureEvent maps them to
		// showing and hiding the overlay text.
		final GestureDirection[] directions = new GestureDirection[]{GestureDirection.FORWARD, GestureDirection.BACKWARD};
		peekGesture = new PeekGestureHandler(this,directions);
		peekGesture.setListener(this);
		peekGesture.onCreate(this);
	}

	@Override
	public void onGestureEvent(GestureDirection gestureDirection) {
		if(gestureDirection==GestureDirection.FORWARD)
		{
			Logger.debug("SwipePhotoGallery :: onGestureEvent - FORWARD");
			setOverlayInfoVisibility(true);
		} 
		else if(gestureDirection==GestureDirection.BACKWARD)
		{
			Logger.debug("SwipePhotoGallery :: onGestureEvent - BACKWARD");
			setOverlayInfoVisibility(false);
		}
		else
		{
			Logger.debug("SwipePhotoGallery :: onGestureEvent - UNKNOWN - "+gestureDirection);
		}
	}
	
	APActionBar  getApActionBar() {
		return actionBar;
	}

	public View getRootView() {
		return this.rootView;
	}
	
	@Override
	protected void onDestroy() {
		// The stored list is cleared only when the activity is really finishing. A destroy caused
		// by a configuration change keeps it, so the recreated activity can read it again.
		if (this.isFinishing())
		{
			((APApplication)getApplication()).setMediaItems(null);
		}
		
		ImageServiceManager.onContextDestroyed(this);

		
		super.onDestroy();
	}

	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean forceRefresh) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.swipe_photo_gallery_menu, menu);
		actionbarMenu = menu;
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(com.actionbarsherlock.view.Menu  menu) {
		
		if (adapter != null)
		{
			adapter.onPrepareOptionsMenu(menu);
		}
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean result = false;
		// The home button acts as back. Any other item goes to the adapter, which passes it to the
		// fragment on screen.
		switch (item.getItemId())
		{
		case android.R.id.home:
			onBackPressed();
			result  = true;
			break;
		default:
			if (adapter != null)
			{
				result = adapter.onMenuItemSelected(item);
			}
		}
		
		return result;
	}
	
	public void sendMessageToFragments(final String msg, final Object data) {
		callToFragments(new CallToFragment() {
			
			@Override
			public void call(SwipePhotoGalleryFragment f) {
				f.receiveMessage(msg, data);
				
			}
		});
		
	}

	protected void  callToFragments(CallToFragment callable)
	{
		// Only fragments whose views are children of the pager are visited, which means the pages
		// within the offscreen limit.
		final int childCount = viewPager.getChildCount();
		
		for (int i = 0; i < childCount; i++)
		{
			final View childWrapper = viewPager.getChildAt(i);
			SwipePhotoGalleryFragment f = findFragment(childWrapper);
			if (f != null)
			{
				callable.call(f);
			}
		}
	}

	/**
	 * Searches depth first. A view whose tag is the fragment wins; otherwise the first child
	 * subtree that yields a fragment wins, and null is returned if none does.
	 */
	private SwipePhotoGalleryFragment findFragment(View childWrapper) {
		final Object tag = childWrapper.getTag();
		SwipePhotoGalleryFragment f = null;
		if (tag instanceof SwipePhotoGalleryFragment)
		{
			f = (SwipePhotoGalleryFragment) tag;
		}
		else
		{
			if (childWrapper instanceof ViewGroup)
			{
				final ViewGroup childGroup = (ViewGroup) childWrapper;
				for (int j = 0; j < childGroup.getChildCount(); j++)
				{
					SwipePhotoGalleryFragment ret = findFragment(childGroup.getChildAt(j));
					if (ret != null)
					{
						f = ret;
						break;
					}
				}
			}
		}
		return f;
	}

	public static interface CallToFragment {
		public void call(SwipePhotoGalleryFragment f);
	}

	public void onRemoveItem(int index) {
		//Do nothing.
		
	}
	
	public Point getDisplayMetrics() {
		
		Point ret;
		// The size comes from the default display's metrics. The same Point instance is returned
		// until it is invalidated, so any change made to it by one caller is seen by all callers.
		if(displayMetrics==null || !displayMetricsValid)
		{
			final DisplayMetrics m = new DisplayMetrics();
			
			final Display display = getWindowManager().getDefaultDisplay();
			display.getMetrics(m);
			
			displayMetrics = new Point(m.widthPixels, m.heightPixels);
			displayMetricsValid = true;
			
			
		}

		ret = displayMetrics;
		return ret;
	}
	
	/**
	 * The flag is stored on the application so that it outlives the pages, and it is also sent to
	 * attached fragments as the OVERLAY_INFO_VISIBILITY message with a Boolean payload.
	 */
	public void setOverlayInfoVisibility(boolean visible)
	{
		application.setGalleryTextVisible(visible);
		sendMessageToFragments(OVERLAY_INFO_VISIBILITY, visible);
	}
}
