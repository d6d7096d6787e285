/*
 * Singleton that reaches into the platform's web video player through reflection to take over its
 * prepared and seek-complete callbacks. tryInjectOnPreparedListener finds the current video view
 * and its MediaPlayer and registers this object as both listeners. onPrepared forwards to the
 * video view's own onPrepared method so normal preparation still happens. After each completed
 * seek, the video view's timer is recorded in a weak reference, which cancelTimer later cancels
 * and purges. Class and field lookups happen once in the constructor, and every failure is
 * swallowed, leaving the platform's own behaviour in place.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;

public class TimerFix implements MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {

	private static TimerFix instance;
	private Class<?> htmlVideoViewClass;
	private Field timerField;
	/**
	 * Both references are weak, so holding them here does not keep the video view or the timer
	 * alive.
	 */
	private WeakReference<Object> videoViewRef = new WeakReference<Object>(null);
	private WeakReference<Timer> timerRef = new WeakReference<Timer>(null);

	/**
	 * Created on the first call and reused after that.
	 */
	public static TimerFix getInstance() {
		if (instance == null) {
			instance = new TimerFix();
		}
		return instance;
	}

	private TimerFix() {
		initReflection();
	}

	private void initReflection() {
		try {
			htmlVideoViewClass = Class.forName("android.webkit.HTML5VideoView");
			timerField = htmlVideoViewClass.getDeclaredField("mTimer");
			timerField.setAccessible(true);
		} catch (final Exception e) {
			// not supported
		}
	}

	public void tryInjectOnPreparedListener() {
		try {
			if (findVideoView()) {
				final MediaPlayer player = findMediaPlayer();
				if (player != null) {
					// This replaces the listeners the web video view set for itself, which is why
					// onPrepared has to forward the call.
					player.setOnPreparedListener(this);
					player.setOnSeekCompleteListener(this);
				}
			}
		} catch (final Exception e) {
			// something failed - the timer issue is not fixed then
		}
	}

	@Override
	public void onPrepared(final MediaPlayer mp) {
		final Object videoView = videoViewRef.get();
		if (videoView != null) {
			try {
				// The method is looked up on every call; if it is missing or throws, the video
				// view never receives the prepared event.
				final Method method = htmlVideoViewClass.getDeclaredMethod("onPrepared", MediaPlayer.class);
				method.invoke(videoView, mp);
			} catch (final Exception e) {
				// could not forward onPrepared
			}
		}
	}

	public void cancelTimer() {
		final Timer timer = timerRef.get();
		if (timer != null) {
			timer.cancel();
			timer.purge();

			// so that we don't get a leak if Timer has already been cancelled ...
			timerRef = new WeakReference<Timer>(null);
		}
	}

	private void captureTimer() {
		try {
			final Timer timer = (Timer) timerField.get(null);
			if (timer != null) {
				timerRef = new WeakReference<Timer>(timer);
			}
		} catch (final Exception e) {
			// couldn't capture timer
		}
	}

	private boolean findVideoView() throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException,
			ClassNotFoundException {
		final Class<?> videoPlayerClass = Class.forName("android.webkit.HTML5VideoViewProxy$VideoPlayer");
		final Field videoViewField = videoPlayerClass.getDeclaredField("mHTML5VideoView");
		videoViewField.setAccessible(true);

		// Returns true only when a video view is present, and keeps it for onPrepared to forward
		// to.
		final Object videoView = videoViewField.get(null);
		if (videoView != null) {
			videoViewRef = new WeakReference<Object>(videoView);
			return true;
		}
		return false;
	}

	private MediaPlayer findMediaPlayer() throws ClassNotFoundException, NoSuchFieldException, IllegalArgumentException,
			IllegalAccessException {

		final Field field = htmlVideoViewClass.getDeclaredField("mPlayer");
		field.setAccessible(true);
		final Object object = field.get(null);
		if (object != null && object instanceof MediaPlayer) {
			return (MediaPlayer) object;
		} else {
			return null;
		}
	}

	@Override
	public void onSeekComplete(final MediaPlayer mp) {
		captureTimer();
	}
}
