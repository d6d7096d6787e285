package net.sydalor.android.preferences;

import kotlin.coroutines.Continuation;

/**
 * A tracker of the notification settings: a category switched on or off, with the page it was
 * switched on.
 */
public interface NotificationPreferenceTracker {
    public Object trackNotificationPreferences(String category, String toggle, String pageLocation, String pageType, Continuation continuation);
}
