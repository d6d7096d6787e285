/*
 * Watches shared preferences and, for changes to the IAB US privacy, TCF or GPP consent strings
 * only, launches a coroutine that runs the session manager's privacy-change handling.
 */
package net.sydalor.sdk.manager;

import android.content.SharedPreferences;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class PrivacyPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean matches;
        // Android passes a null key when the preferences are cleared, and that case triggers
        // nothing.
        if (key != null) {
            // The hash code only narrows the candidates and equals then confirms, so an unrelated
            // key that shares a hash is rejected.
            switch (key.hashCode()) {
                case 743443760:
                    matches = key.equals("IABUSPrivacy_String");
                    break;
                case 1218895378:
                    matches = key.equals("IABTCF_TCString");
                    break;
                case 2023018157:
                    matches = key.equals("IABGPP_HDR_GppString");
                    break;
                default:
                    matches = false;
                    break;
            }
            // A privacy consent string changed: let the session manager react to it
            if (matches) {
                // Each change launches in a fresh scope on Dispatchers.dispatcher and is not
                // awaited, so the listener returns at once.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NtvSessionManager$privacySettingChangeListener$1$1(2, null));
            }
        }
    }
}
