/*
 * Releases inline video resources once the hosting activity is really going away, and otherwise
 * leaves pausing to the parent handler. A pause caused by finishing, or by a configuration change
 * that is not retained, triggers the release and sets the destroyed flag. onDestroy then skips a
 * second release. Releasing runs a destroy task through the inherited runner, applies a reflective
 * memory cleanup to the web view, and clears audio manager state held for the application context.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.content.Context;

public class VideoHandlerInlineVideos11_18 extends VideoHandlerInlineVideos {
	
	/**
	 * Shared by onPause and onDestroy so that the release runs at most once per handler.
	 */
	private boolean destroyed = false;
	
	public VideoHandlerInlineVideos11_18(VideoWebView webView) {
		super(webView);
	}
	
	/*
	 * ***********************************************************************************************
	 * Activity state handling
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onPause(boolean isRetaining, boolean isFinishing, int changingConfiguration) {
		// release everything unless the activity stays (not finishing and retained or no configuration change)
		boolean finishingActivity = isFinishing
				|| (!isRetaining && changingConfiguration > 0);
		// Example: isFinishing false, isRetaining false and changingConfiguration 128 give true,
		// so resources are released; the same change with isRetaining true goes to the parent's
		// onPause.
		if (finishingActivity) {
			releaseResources();
			destroyed = true;
		} else {
			super.onPause(isRetaining, isFinishing, changingConfiguration);
		}
	}
	
	/*
	 * ***********************************************************************************************
	 * Video controlling
	 * ***********************************************************************************************
	 */
	
	private void releaseResources() {
		VideoWebViewDestroyTask task = new VideoWebViewDestroyTask();
		runTask(task);
		
		VideoWebViewCleanMemoryAPI11_18 cleanMemory = new VideoWebViewCleanMemoryAPI11_18();
		cleanMemory.process(webView);
		
		// The application context is passed to the audio manager cleanup, not the activity or
		// wrapper context.
		Context appContext = webView.getContext().getApplicationContext();
		Reflection.clearAudioManagerInlineVideos(appContext);
	}
	
	/*
	 * ***********************************************************************************************
	 * Adjustments of 'VideoHandlerInlineVideos'
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onDestroy() {
		// False only when onPause has not already released everything for a finishing activity.
		if (!destroyed) {
			releaseResources();
			destroyed = true;
		}
	}
	
}
