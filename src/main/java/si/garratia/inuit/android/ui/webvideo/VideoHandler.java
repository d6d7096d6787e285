package si.garratia.inuit.android.ui.webvideo;

/**
 * What a video web view does as its activity resumes, pauses and ends (chosen by
 * {@link VideoFactory} for the Android version). Missing from the tree; written from its callers.
 */
public interface VideoHandler {
	void onResume();

	void onPause(boolean isRetaining, boolean isFinishing, int changingConfiguration);

	void onDestroy();
}
