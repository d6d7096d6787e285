/*
 * Plays a streamed video, whose URL and title come from intent extras, in a full-screen window
 * with an ad layer driven by YuMeSDKInterface. onCreate reads the extras, finds the frame and
 * video views, attaches a MediaController, initializes the ad SDK, then posts a short delayed
 * step. That step measures the bars, sizes both views, hands them to the ad SDK, prefetches an ad
 * and shows a cancellable loading dialog. Once the video is prepared, tracking is sent, the dialog
 * is dismissed and playback starts. On completion a tracking event is sent and the activity
 * finishes.
 */
package com.ap.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ap.ApApplication;
import com.ap.Enums;
import com.ap.YuMeSDKInterface;
import com.ap.utils.App;
import com.ap.utils.GlobalThreadPool;
import com.ap.utils.TrackerUtils;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.google.android.apps.analytics.easytracking.TrackedActivity;

import mnn.Android.R;

public class VideoActivity extends TrackedActivity {
	private VideoView vView;
	private ProgressDialog progressDialog;
	private MediaController mController;
	private String videoURL;
	private String videoTitle;
	private YuMeSDKInterface yuMe;
	private FrameLayout fLayout = null;

	public void onCreate(Bundle icicle) {

		Intent intent = getIntent();

		super.onCreate(icicle);
		
		GlobalThreadPool.run(new Runnable() {
			@Override
			public void run() {
				//make sure we are using the correct edition's resources
				ApApplication.setEditionLocale(VideoActivity.this);			
			}
		});


		// Android requires window features to be requested before setContentView, so this call and
		// the flags must stay ahead of it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.video_surfaceholder);

		// A missing extra leaves the field null, and initVideoView would then fail when it parses
		// the URL.
		this.setVideoURL(intent
				.getStringExtra(Enums.AppIntent.VIDEO_STREAM_URL.toString()));
		this.setVideoTitle(intent
				.getStringExtra(Enums.AppIntent.VIDEO_STREAM_TITLE.toString()));

		fLayout = (FrameLayout)findViewById(R.id.videoParentContainer);
		this.setvView((VideoView) findViewById(R.id.video_view));
		
		// Requires vView to be set first, because the controller anchors to it; this result goes
		// to mController, which the click handler in initVideoView also reads.
		mController = initMediaController();
		
		// onStop and onDestroy fetch the interface again through the same static getter instead of
		// reading this field.
		yuMe = YuMeSDKInterface.getYuMeSDKInterface(this);   //Initialize AdController
		yuMe.initYuMeSDK();
		
		startDelayTimer();
	}

	/**
	 * The steps run in dependency order: the bar height must be known before resizing, and the
	 * views must be given to the ad SDK before prefetching. Any exception is logged and swallowed,
	 * so the activity stays open, but later steps such as the dialog are skipped.
	 */
	private Runnable displayAdOnUIThread = new Runnable() {
		public void run() {
			try {
				calculateStatusBarAndTitleBarHeight();
				resizeAdLayout();
				yuMe.setParentView(fLayout, vView, null);
				yuMe.prefetchAd();				
				createProgressDialog();
				
			} catch (Exception e) {
				App.e(VideoActivity.class, "Exception Displaying Ad.", e);
			}
		}
	};
	
	/************************
	A timer to call a runnable to display ads on UI thread
	after a delay of 50ms
	*******************************/
	private void startDelayTimer() {
		// The Handler is created on the main thread in onCreate, so it binds to the main looper
		// and the runnable runs on the UI thread.
		Handler handler = new Handler();  
		handler.postDelayed(displayAdOnUIThread, 50); // allow 50ms for layout/view creation 
	}       

	/**
	 * Pixels subtracted from the display height when sizing the views; it stays 0 until the
	 * delayed step runs, so a resize before then uses the full height.
	 */
	private int statusBarAndTitleBarHeight = 0;
	
	/**
	 * Example: r.top 25, content top 75, r.bottom 800 on an 800-pixel display gives a title bar of
	 * 50 and a total of 75. With r.bottom 752 the status bar is recomputed as 48 for the log only,
	 * and the total is just the title bar height, 50.
	 */
	public void calculateStatusBarAndTitleBarHeight() {
		Rect r = new Rect();
		Window w = getWindow();
		w.getDecorView().getWindowVisibleDisplayFrame(r);
	    int statusBarHeight = r.top; // the content top == the status bar height (if there is a title bar, this would be 0, so we can't use it to calculate title bar height).
	    int contentViewTop = w.findViewById(Window.ID_ANDROID_CONTENT).getTop(); 
	    int titleBarHeight = 0;
	    // A content top of 0 skips this branch and leaves the title bar height at 0.
	    if(contentViewTop > 0)  { titleBarHeight = contentViewTop - statusBarHeight; }
	    if(contentViewTop == 0) { statusBarHeight = 0; } // title bar is hidden
	    
	    WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    if(r.bottom < display.getHeight()) {
	    	// we have a transparent status bar (that is used by ics), so statusBarHeight is rendered in the expanded title bar and shifts the view, and therefore should be ignored.
	    	statusBarHeight = display.getHeight() - r.bottom;
	    	statusBarAndTitleBarHeight = titleBarHeight;
	    } else {
	    	statusBarAndTitleBarHeight = statusBarHeight + titleBarHeight;
	    }
	    App.i(VideoActivity.class, "Status Bar Height: "+statusBarHeight+", Title Bar Height: "+titleBarHeight);
	    App.i(VideoActivity.class, "Status Bar & Title Bar Height: "+statusBarAndTitleBarHeight);
	}
	
	/**
	 * Both views get the same size: display width by display height minus the bar height. Example:
	 * a 480x800 display with 75 pixels of bars gives 480x725. Views without params get new
	 * FrameLayout.LayoutParams.
	 */
	void resizeAdLayout() {
		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();

		if(fLayout !=null) {
			ViewGroup.LayoutParams fLayoutParams = fLayout.getLayoutParams();
			if(fLayoutParams == null) {
				fLayoutParams = new FrameLayout.LayoutParams(width, height-statusBarAndTitleBarHeight);
			} else {
				fLayoutParams.width = width;
				fLayoutParams.height = height-statusBarAndTitleBarHeight;
			}
			// Params are set back even when edited in place, because setLayoutParams is what
			// requests a new layout pass.
			fLayout.setLayoutParams(fLayoutParams);
			App.d(VideoActivity.class, "Resizing FLayout: Width: "+fLayout.getLayoutParams().width + ", Height: "+fLayout.getLayoutParams().height);
		}

		if(vView!=null) {
			ViewGroup.LayoutParams layoutParams = vView.getLayoutParams();
			if(layoutParams == null) {
				layoutParams = new FrameLayout.LayoutParams(width, height - statusBarAndTitleBarHeight);
			} else {
				layoutParams.width = width;
				layoutParams.height = height-statusBarAndTitleBarHeight;
			}
			vView.setLayoutParams(layoutParams);
			App.d(VideoActivity.class, "Resizing VideoView: Width: "+vView.getLayoutParams().width + ", Height: "+vView.getLayoutParams().height);
		}

	}
	
	/**
	 * Android calls this only when the activity handles the configuration change itself rather
	 * than being recreated.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    handleOrientationChange(newConfig.orientation);
	}
	
	private void handleOrientationChange(int newOrientation) {
		
		// Only portrait and landscape trigger a resize; undefined and square are only logged, and
		// any other value does nothing.
		switch(newOrientation) {
		case Configuration.ORIENTATION_UNDEFINED:
			App.d(VideoActivity.class, "New Orientation: UNDEFINED");
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			App.d(VideoActivity.class, "New Orientation: PORTRAIT");
			resizeAdLayout();
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			App.d(VideoActivity.class, "New Orientation: LANDSCAPE");
			resizeAdLayout();
			break;
		case Configuration.ORIENTATION_SQUARE:
			App.d(VideoActivity.class, "New Orientation: SQUARE");
			break;
		}
	}

	@Override
	protected void onStop() {
		// The ad controller is told the back key was pressed on every stop, whatever caused the
		// stop.
		super.onStop();
		YuMeSDKInterface adController = YuMeSDKInterface.getYuMeSDKInterface(this);
		adController.backKeyPressed();
	}

	@Override
	protected void onDestroy() {
		//call destroy always
        YuMeSDKInterface adController = YuMeSDKInterface.getYuMeSDKInterface(this);
        // The SDK is deinitialized and cleaned up before super.onDestroy, in that order.
        adController.deInitYuMeSDK();
        adController.cleanUp();
        super.onDestroy();
	}

	/**
	 * vView must already be set, because it is used as both the anchor and the owner of the
	 * controller.
	 */
	private MediaController initMediaController() {
		MediaController mc = new MediaController(this);

		 mc.setAnchorView(this.getvView());
		 getvView().setMediaController(mc);
		 return mc;
	}

	/**
	 * Not called within this class. Its click handler reads mController, which
	 * initMediaController assigns.
	 */
	public void initVideoView() {

		// Shown before the URI is set; createProgressDialog does nothing if a dialog is already
		// up, so this and the delayed step never stack two dialogs.
		this.createProgressDialog();

		Uri video = Uri.parse(this.getVideoURL());

		App.d(VideoActivity.class,
				"VideoActivity#onCreate - URL = " + this.getVideoURL());
		
		VideoView vv = this.getvView();
		vv.setVideoURI(video);

		vv.setOnPreparedListener(new VideoReadyListener());
		vv.setOnCompletionListener(new VideoFinishedListener());

		// Tapping the video toggles the controller between shown and hidden.
		vv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (VideoActivity.this.mController.isShowing()) {
					VideoActivity.this.mController.hide();
				} else {
					VideoActivity.this.mController.show();
				}
			}
		});

	}
	
	/**
	 * The dialog is indeterminate and cancellable; cancelling it, for example with the back key,
	 * finishes the activity.
	 */
	private void createProgressDialog() {
		ProgressDialog pd = this.getProgressDialog();
		if (pd == null || !pd.isShowing()) {
			
			pd = ProgressDialog.show(this, getString(R.string.loading_video),
					getString(R.string.one_moment_please), true, true);
			pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialogInterface) {
					VideoActivity.this.finish();
				}
			});

			// Kept so hideLoadingDialog can dismiss it and so a later call sees it is still
			// showing.
			this.setProgressDialog(pd);

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under the same keys as the intent extras, though onCreate reads only the intent,
		// not the bundle.
		outState.putString(Enums.AppIntent.VIDEO_STREAM_URL.toString(),
				this.getVideoURL());
		outState.putString(Enums.AppIntent.VIDEO_STREAM_TITLE.toString(),
				this.getVideoTitle());
		super.onSaveInstanceState(outState);
	}

	/**
	 * Dismisses and clears the dialog only if it is showing; any exception from dismissing is
	 * logged and swallowed.
	 */
	public void hideLoadingDialog() {
		try {
			ProgressDialog dialog = this.getProgressDialog();
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				this.setProgressDialog(null);
			}
		} catch (Exception e) {
			App.e(VideoActivity.class, e);
		}
	}

	private void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}

	private String getVideoURL() {
		return videoURL;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}

	private void setvView(VideoView vView) {
		this.vView = vView;
	}

	private VideoView getvView() {
		return vView;
	}

	private void setProgressDialog(ProgressDialog dialog) {
		this.progressDialog = dialog;
	}

	private ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	/**
	 * On prepare, a page view and a begin-playing event are each tracked and dispatched, with
	 * custom vars added before each, then the dialog is dismissed and playback starts.
	 */
	private class VideoReadyListener implements MediaPlayer.OnPreparedListener {

		public void onPrepared(MediaPlayer arg0) {
			
			TrackerUtils.addCustomVar(VideoActivity.this);
			// The page name is the pageview_videos string used as a format with the video title
			// filled in.
			EasyTracker.getTracker().trackPageView(
					String.format(
							VideoActivity.this
									.getString(R.string.pageview_videos),
							VideoActivity.this.getVideoTitle()));
			EasyTracker.getTracker().dispatch();
			
			TrackerUtils.addCustomVar(VideoActivity.this);
			EasyTracker.getTracker().trackEvent(
					VideoActivity.this
							.getString(R.string.selected_video),
					VideoActivity.this.getVideoTitle(),
					VideoActivity.this.getString(R.string.begin_playing), -1);
			EasyTracker.getTracker().dispatch();

			VideoActivity.this.hideLoadingDialog();
			VideoActivity.this.getvView().start();
		}

	}

	/**
	 * On completion, a video-completed event is tracked and dispatched, then the activity closes.
	 */
	private class VideoFinishedListener implements MediaPlayer.OnCompletionListener {

		public void onCompletion(MediaPlayer mediaPlayer) {

			TrackerUtils.addCustomVar(VideoActivity.this);
			EasyTracker.getTracker().trackEvent(
					VideoActivity.this
							.getString(R.string.selected_video),
					VideoActivity.this.getVideoTitle(),
					VideoActivity.this.getString(R.string.video_completed), -1);
			EasyTracker.getTracker().dispatch();

			VideoActivity.this.finish();
		}

	}

}
