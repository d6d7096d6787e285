package net.sydalor.android.preferences;

import kotlin.coroutines.Continuation;

/**
 * A tracker of the display settings: a theme chosen in the display preferences, or changed.
 */
public interface PreferenceTracker {
    public Object trackDisplayPreferences(String previousTheme, String newTheme, Continuation continuation);

    public Object trackThemeChange(String newTheme, Continuation continuation);
}
