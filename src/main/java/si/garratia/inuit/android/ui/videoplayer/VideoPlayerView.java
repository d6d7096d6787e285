package si.garratia.inuit.android.ui.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

// hooking into normal VideoView for seek call and do not maintain track and controls state by ourselves
public class VideoPlayerView extends VideoView implements MediaPlayer.OnCompletionListener {
	private SeekCallback seekListener;
	/**
	 * Set when playback reaches the end, cleared by start or any seek.
	 */
	private boolean completed;
	private MediaPlayer.OnCompletionListener completionListener;
	private StateCallback stateListener;

	interface StateCallback {
		void onPlaybackStarted(boolean triggeredByUser);

		void onPlaybackPaused();
	}

	interface SeekCallback {
		void onSeek(int fromPos, int toPos, boolean fromUser);
	}

	public VideoPlayerView(final Context context) {
		super(context);
		initCompletionListener();
	}

	public VideoPlayerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initCompletionListener();
	}

	public VideoPlayerView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initCompletionListener();
	}

	private void initCompletionListener() {
		// The view keeps itself as the real completion listener so it can track completion;
		// outside listeners are only forwarded to.
		super.setOnCompletionListener(this);
	}

	void setStateListener(final StateCallback stateListener) {
		this.stateListener = stateListener;
	}

	void setSeekListener(final SeekCallback seekListener) {
		this.seekListener = seekListener;
	}

	@Override
	public void setOnCompletionListener(final MediaPlayer.OnCompletionListener onCompletionListener) {
		// Stored and called from onCompletion instead of replacing this view as listener.
		this.completionListener = onCompletionListener;
	}

	@Override
	public void start() {
		// Plain start counts as user triggered.
		start(true);
	}

	public void start(final boolean triggeredByUser) {
		if (completed) {
			// restart from beginning
			seekInternal(0, true);
			completed = false;
		}

		super.start();

		if (stateListener != null) {
			stateListener.onPlaybackStarted(triggeredByUser);
		}
	}

	@Override
	public void pause() {
		super.pause();

		if (stateListener != null) {
			stateListener.onPlaybackPaused();
		}
	}

	/**
	 * The listener gets the position before the seek; a non-user seek after completion resumes
	 * playback if it was not already playing.
	 */
	void seekInternal(final int pos, final boolean fromUser) {
		// seek may be called after video ran to completion
		// in that case we must check if we were playing before seek and play after seek is done
		final boolean shouldStartAfterSeek = isPlaying();
		// we also must restart playing later on when we were at the end when seek is called
		final boolean restartFromBeginning = completed;
		completed = false;

		if (seekListener != null) {
			seekListener.onSeek(getCurrentPosition(), pos, fromUser);
		}

		super.seekTo(pos);

		if (restartFromBeginning && !fromUser && !shouldStartAfterSeek) {
			start();
		}
	}

	@Override
	public void seekTo(final int pos) {
		seekInternal(pos, false);
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		completed = true;
		if (completionListener != null) {
			completionListener.onCompletion(mp);
		}
	}
}
