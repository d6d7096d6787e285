package net.sydalor.android.storage;

import android.content.SharedPreferences;

import net.sydalor.android.viafoura3.DispatchHolder;

/**
 * The comments SDK's preferences file as the comment menu reads it: there a user's report of a
 * comment is remembered ("<user>-<comment>-flaggedComment", written by the report sheet through
 * DispatchHolder), so the menu shows the entry as already flagged.
 */
public final class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(DispatchHolder storage) {
        this.preferences = storage == null ? null : storage.primary;
    }
}
