/*
 * Uses reflection on private platform fields to drop references that system objects keep to web
 * video views. clearAudioManager removes, from the AudioManager's audio focus listener map, each
 * entry whose value's class name equals the given name; the two wrappers pass the inline and
 * fullscreen web video class names. clearViewListenerInfo swaps a view's listener holder for a
 * fresh, empty one. Any reflection failure is caught and ignored, so where these fields do not
 * exist the calls do nothing.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Reflection {

	public static void clearAudioManagerInlineVideos(final Context context) {
		clearAudioManager(context, "android.webkit.HTML5VideoInline");
	}

	public static void clearAudioManagerFullscreenVideos(final Context context) {
		clearAudioManager(context, "android.webkit.HTML5VideoFullScreen");
	}

	public static void clearAudioManager(final Context context, final String className) {
		try {
			final Field field = AudioManager.class.getDeclaredField("mAudioFocusIdListenerMap");
			field.setAccessible(true);
			@SuppressWarnings("unchecked")
			final HashMap<String, Object> mAudioFocusIdListenerMap = (HashMap<String, Object>) field
					.get((android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE));
			if (mAudioFocusIdListenerMap != null) {
				for (final Iterator<Map.Entry<String, Object>> it = mAudioFocusIdListenerMap.entrySet().iterator(); it
						.hasNext();) {
					final Map.Entry<?, ?> entry = it.next();
					// Deleting through the iterator lets entries be removed during the loop
					// without a concurrent modification error.
					if (entry.getValue() != null && entry.getValue().getClass().getName().equals(className)) {
						it.remove();
					}
				}
			}
		} catch (final Exception e) {
		}
	}

	// replaces the view's listener info with a new, empty one
	public static void clearViewListenerInfo(final View view) {
		Field field = null;
		Constructor<?> constructor = null;
		try {
			field = View.class.getDeclaredField("mListenerInfo");
			field.setAccessible(true);
			final Class<?> clazz = Class.forName("android.view.View$ListenerInfo");
			constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			if (clazz != null) {
				field.set(view, constructor.newInstance());
			}
		} catch (final Exception e) {
			// do nothing
		} finally {
			// Accessibility is reset in finally, so it happens whether or not the replacement
			// succeeded.
			if (field != null) {
				field.setAccessible(false);
			}
			if (constructor != null) {
				constructor.setAccessible(false);
			}
		}
	}
}
