/*
 * Share item for a SharePlatform whose label is always "WhatsApp" and whose icon is always
 * R.drawable.ic_whatsapp, whatever platform it holds, so only the platform tells two items apart.
 */
package net.sydalor.android.sharecard;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformShareItem implements ShareItem {
    public final SharePlatform platform;

    public PlatformShareItem(SharePlatform platform) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        this.platform = platform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlatformShareItem) {
            PlatformShareItem platformShareItem = (PlatformShareItem) obj;
            // Platforms are compared by reference, since the label and icon are the same for every
            // instance.
            if (this.platform == platformShareItem.platform) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_whatsapp;
    }

    @Override
    public String getLabel() {
        return "WhatsApp";
    }

    @Override
    public int hashCode() {
        // Mixes the fixed icon id with the platform's hash, so the result varies only with the
        // platform and agrees with equals.
        return Integer.hashCode(R.drawable.ic_whatsapp) + ((this.platform.hashCode() * 31) + 1999394194) * 31;
    }

    @Override
    public String toString() {
        return "Platform(platform=" + this.platform + ", label=WhatsApp, iconRes=2131231218)";
    }
}
