// Stand-in for the billing and entitlement service, which cannot be had here: no purchase can be
// made or confirmed, so every account is answered as unpaid and holds no entitlement.
package net.sydalor.android.adliteconfig;

public final class AdLiteEntitlements {
    private AdLiteEntitlements() {
    }

    public static boolean isEntitled(String entitlement, String sessionToken) {
        return false;
    }
}
