package net.sydalor.android.i60;

import android.widget.Toast;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;
import com.torvalix.app.ui.topstories.PreferencesFragment;

import net.sydalor.android.callbacks.LocationCallback2;
import net.sydalor.android.callbacks.LocationHelper;

/**
 * The settings screen's side of its location helper: what the user is told when the location
 * switch finds a location, or when no location may be read. (The obfuscated build had merged it
 * with unrelated callbacks.)
 */
public final class BundleTranslator implements LocationCallback2 {

    public final PreferencesFragment fragment;

    public BundleTranslator(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A location with no code is one the app has no local news for; the message says so. Nothing
     * is shown when the helper asks for no message.
     */
    @Override
    public void onUserLocationUpdated(UserLocation location, boolean showMessage) {
        if (!showMessage) {
            return;
        }
        String code = location != null ? location.getCode() : null;
        if (code != null && code.length() != 0) {
            Toast.makeText(fragment.requireContext(), "Location found!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.requireContext(), "Location found but we have no local news to show you!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Refused or unavailable: the user is sent to the app's system settings to allow it.
     */
    @Override
    public void onLocationUnavailable() {
        Toast.makeText(fragment.requireContext(), "Please allow access to your location in the Settings", Toast.LENGTH_LONG).show();
        LocationHelper locationHelper = fragment.locationManager;
        locationHelper.openAppSettings();
    }
}
