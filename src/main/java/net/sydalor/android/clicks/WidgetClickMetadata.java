/*
 * Holds the values that describe one widget click: five strings and two flags, kept in public
 * final fields. The constructor checks the required strings for null. equals and hashCode both
 * work over these same seven fields. toString also writes several fixed entries that are not
 * stored, so those entries never make two instances differ.
 */
package net.sydalor.android.clicks;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class WidgetClickMetadata {
    public final String clickText;
    public final String clickUrl;
    public final String variationType;
    public final String firebaseScreen;
    public final String pageLocation;
    public final boolean loggedIn;
    public final boolean adLite;

    /**
     * variationType is the one string not null-checked here; equals compares it null-safely.
     */
    public WidgetClickMetadata(String clickText, String clickUrl, String variationType, String firebaseScreen, String pageLocation, boolean loggedIn, boolean adLite) {
        // Four of the seven arguments are rejected when null, and the booleans need no check.
        Intrinsics.checkNotNullParameter(clickText, "clickText");
        Intrinsics.checkNotNullParameter(clickUrl, "clickUrl");
        Intrinsics.checkNotNullParameter(firebaseScreen, "firebaseScreen");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        this.clickText = clickText;
        this.clickUrl = clickUrl;
        this.variationType = variationType;
        this.firebaseScreen = firebaseScreen;
        this.pageLocation = pageLocation;
        this.loggedIn = loggedIn;
        this.adLite = adLite;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // The same instance short-circuits to true. Any other object that is not a
        // WidgetClickMetadata, including null, falls through to the false return.
        if (this != other) {
            if (other instanceof WidgetClickMetadata) {
                WidgetClickMetadata widgetClickMetadata = (WidgetClickMetadata) other;
                // variationType is compared with areEqual, so a null value in this object is allowed.
                if (Intrinsics.areEqual(this.clickText, widgetClickMetadata.clickText) && Intrinsics.areEqual(this.clickUrl, widgetClickMetadata.clickUrl) && Intrinsics.areEqual(this.variationType, widgetClickMetadata.variationType) && Intrinsics.areEqual(this.firebaseScreen, widgetClickMetadata.firebaseScreen) && Intrinsics.areEqual(this.pageLocation, widgetClickMetadata.pageLocation) && this.loggedIn == widgetClickMetadata.loggedIn && this.adLite == widgetClickMetadata.adLite) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from clickText's hash times 31. Each addStringHash call then receives the running
        // value, the multiplier 31 and the next string, so clickUrl and variationType are folded
        // in that order.
        int textHash = ToStringHelper.addStringHash(ToStringHelper.addStringHash(this.clickText.hashCode() * 31, 31, this.clickUrl), 31, this.variationType);
        // Fixed-value fields contribute constant terms
        int partialHash = HashUtils.hashBoolean(ToStringHelper.addStringHash((((this.firebaseScreen.hashCode() + textHash) * 31 + 1136912392) * 31 + 932275414) * 31, 31, this.pageLocation), 31, this.loggedIn);
        // adLite's Boolean hash is added last, then the sum is scaled and offset by fixed
        // constants. Overflow wraps silently, as Java int arithmetic does, which is acceptable for
        // a hash value.
        return (Boolean.hashCode(this.adLite) + partialHash) * 29791 - 135163747;
    }

    @Override // java.lang.Object
    public final String toString() {
        // firebaseScreenClass, pageType, gaSessionId, gaSessionNumber and appVersion are literal
        // text here, not fields, so every instance prints the same values for them.
        return "WidgetClickMetadata(clickText=" + this.clickText + ", clickUrl=" + this.clickUrl + ", variationType=" + this.variationType + ", firebaseScreen=" + this.firebaseScreen + ", firebaseScreenClass=MainActivity, pageType=Article, pageLocation=" + this.pageLocation + ", loggedIn=" + this.loggedIn + ", adLite=" + this.adLite + ", gaSessionId=null, gaSessionNumber=null, appVersion=6.32.1 PROD)";
    }
}
