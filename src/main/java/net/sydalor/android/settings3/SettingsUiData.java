/*
 * Immutable state for the settings screen: preferences, an optional user location, device id, app
 * version and whether the admin menu is shown. The constructor rejects a null preferences,
 * deviceId or version, but location may be null. copy derives a new instance in which mask bits
 * choose which fields are taken from the original.
 */
package net.sydalor.android.settings3;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;

import net.sydalor.android.lambdas2.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.preferences.Preferences;

public final class SettingsUiData {
    public final UserLocation location;
    public final Preferences preferences;
    public final String deviceId;
    public final String version;
    public final boolean shouldShowAdminMenu;

    public SettingsUiData(Preferences preferences, UserLocation userLocation, String deviceId, String version, boolean shouldShowAdminMenu) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(version, "version");
        this.preferences = preferences;
        this.location = userLocation;
        this.deviceId = deviceId;
        this.version = version;
        this.shouldShowAdminMenu = shouldShowAdminMenu;
    }

    /**
     * Mask bit 1 keeps the original preferences, bit 2 the location and bit 16 the admin flag;
     * deviceId and version are always copied. For example, mask 17 with a new location L gives the
     * original preferences and flag with L.
     */
    public static SettingsUiData copy(SettingsUiData origin, Preferences preferences, UserLocation location, boolean shouldShowAdminMenu, int mask) {
        if ((mask & 1) != 0) {
            preferences = origin.preferences;
        }
        if ((mask & 2) != 0) {
            location = origin.location;
        }
        String deviceId = origin.deviceId;
        String version = origin.version;
        if ((mask & 16) != 0) {
            shouldShowAdminMenu = origin.shouldShowAdminMenu;
        }
        // If bit 1 is clear and preferences is null, this throws NullPointerException before any
        // object is built.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(version, "version");
        return new SettingsUiData(preferences, location, deviceId, version, shouldShowAdminMenu);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsUiData)) {
            return false;
        }
        SettingsUiData settingsUiData = (SettingsUiData) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.preferences, settingsUiData.preferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, settingsUiData.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, settingsUiData.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, settingsUiData.version)) {
            return false;
        }
        return this.shouldShowAdminMenu == settingsUiData.shouldShowAdminMenu;
    }

    @Override
    public final int hashCode() {
        // The preferences hash is multiplied by 31, the location hash (0 when location is null) is
        // added and the sum multiplied by 31 again. mixHash then folds in deviceId and version,
        // and the flag's Boolean.hashCode is added last.
        int hashCode = this.preferences.hashCode() * 31;
        UserLocation userLocation = this.location;
        return Boolean.hashCode(this.shouldShowAdminMenu) + ToStringHelper.mixHash(ToStringHelper.mixHash((hashCode + (userLocation == null ? 0 : userLocation.hashCode())) * 31, 31, this.deviceId), 31, this.version);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsUiData(preferences=");
        sb.append(this.preferences);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", shouldShowAdminMenu=");
        // appendEnd writes the flag and the closing parenthesis.
        return ToStringHelper.appendEnd(sb, this.shouldShowAdminMenu, ')');
    }
}
