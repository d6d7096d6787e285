/*
 * Handles video for older platforms: resume and pause do nothing, and all cleanup happens on
 * destroy. onDestroy first runs the destroy task directly on the web view and then the API 8
 * memory cleanup on the same view.
 */
package si.garratia.inuit.android.ui.webvideo;

public class VideoHandlerOldAndroids implements VideoHandler {
	
	private VideoWebView webView;
	
	public VideoHandlerOldAndroids(VideoWebView webView) {
		this.webView = webView;
	}
	
	/*
	 * ***********************************************************************************************
	 * Activity state handling
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onResume() {
		// nothing
	}
	
	@Override
	public void onPause(boolean isRetaining, boolean isFinishing, int changingConfiguration) {
		// nothing
	}
	
	/*
	 * ***********************************************************************************************
	 * Video controlling
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onDestroy() {
		// The task is processed synchronously here, not through a task runner, so it completes
		// before the memory cleanup starts.
		VideoWebViewDestroyTask task = new VideoWebViewDestroyTask();
		task.process(webView);
		
		VideoWebViewCleanMemoryAPI8 cleanMemory = new VideoWebViewCleanMemoryAPI8();
		cleanMemory.process(webView);
	}
	
}
