/*
 * Holds display settings for a list of SDKs: a description flag, nine color or label strings,
 * three TextProperty values and three UI property objects. All fields are public and final and are
 * set once by the constructor. equals, hashCode and toString each cover all sixteen fields in
 * constructor-parameter order, so instances compare, hash and print by content.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import com.lansano.otpublishers.headless.UI.UIProperty.p;
import com.lansano.otpublishers.headless.UI.UIProperty.q;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.adshield.TextProperty;

public final class SDKListData {
    public final String backButtonColor;
    public final String backgroundColor;
    public final TextProperty allowAllToggleTextProperty;
    public final String consentLabel;
    public final String dividerColor;
    public final String filterOffColor;
    public final String filterOnColor;
    public final TextProperty summaryTitle;
    /**
     * otPCUIProperty is declared before otSdkListUIProperty here, but it comes after it in the
     * constructor and in equals, hashCode and toString.
     */
    public final p otPCUIProperty;
    public final TextProperty summaryDescription;
    public final q otSdkListUIProperty;
    public final com.lansano.otpublishers.headless.UI.UIProperty.b searchBarProperty;
    public final boolean showSdkDescription;
    public final String toggleThumbColorOff;
    public final String toggleThumbColorOn;
    public final String toggleTrackColor;

    /**
     * Parameter order differs from field order: showSdkDescription comes first, filterOnColor
     * precedes filterOffColor, and toggleThumbColorOn precedes toggleThumbColorOff. Nine
     * parameters are Strings and three are TextProperty, so a swapped pair still compiles, and
     * callers must follow this order.
     */
    public SDKListData(boolean showSdkDescription, String backButtonColor, String backgroundColor, String filterOnColor, String filterOffColor, String dividerColor, String toggleThumbColorOn, String toggleThumbColorOff, String toggleTrackColor, String consentLabel, TextProperty summaryTitle, TextProperty summaryDescription, com.lansano.otpublishers.headless.UI.UIProperty.b searchBarProperty, TextProperty allowAllToggleTextProperty, q otSdkListUIProperty, p otPCUIProperty) {
        this.showSdkDescription = showSdkDescription;
        this.backButtonColor = backButtonColor;
        this.backgroundColor = backgroundColor;
        this.filterOnColor = filterOnColor;
        this.filterOffColor = filterOffColor;
        this.dividerColor = dividerColor;
        this.toggleThumbColorOn = toggleThumbColorOn;
        this.toggleThumbColorOff = toggleThumbColorOff;
        this.toggleTrackColor = toggleTrackColor;
        this.consentLabel = consentLabel;
        this.summaryTitle = summaryTitle;
        this.summaryDescription = summaryDescription;
        this.searchBarProperty = searchBarProperty;
        this.allowAllToggleTextProperty = allowAllToggleTextProperty;
        this.otSdkListUIProperty = otSdkListUIProperty;
        this.otPCUIProperty = otPCUIProperty;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SDKListData)) {
            return false;
        }
        SDKListData sdkListData = (SDKListData) obj;
        // Short-circuits in constructor order, starting with the boolean comparison. Every
        // reference field uses Intrinsics.areEqual, so two null values count as equal and a null
        // field never throws here.
        return this.showSdkDescription == sdkListData.showSdkDescription && Intrinsics.areEqual(this.backButtonColor, sdkListData.backButtonColor) && Intrinsics.areEqual(this.backgroundColor, sdkListData.backgroundColor) && Intrinsics.areEqual(this.filterOnColor, sdkListData.filterOnColor) && Intrinsics.areEqual(this.filterOffColor, sdkListData.filterOffColor) && Intrinsics.areEqual(this.dividerColor, sdkListData.dividerColor) && Intrinsics.areEqual(this.toggleThumbColorOn, sdkListData.toggleThumbColorOn) && Intrinsics.areEqual(this.toggleThumbColorOff, sdkListData.toggleThumbColorOff) && Intrinsics.areEqual(this.toggleTrackColor, sdkListData.toggleTrackColor) && Intrinsics.areEqual(this.consentLabel, sdkListData.consentLabel) && Intrinsics.areEqual(this.summaryTitle, sdkListData.summaryTitle) && Intrinsics.areEqual(this.summaryDescription, sdkListData.summaryDescription) && Intrinsics.areEqual(this.searchBarProperty, sdkListData.searchBarProperty) && Intrinsics.areEqual(this.allowAllToggleTextProperty, sdkListData.allowAllToggleTextProperty) && Intrinsics.areEqual(this.otSdkListUIProperty, sdkListData.otSdkListUIProperty) && Intrinsics.areEqual(this.otPCUIProperty, sdkListData.otPCUIProperty);
    }

    public final int hashCode() {
        // Starts from 1 or 0 for showSdkDescription and then adds each field and multiplies by 31.
        // For example, with showSdkDescription true and backButtonColor null, the result is 1 * 31
        // = 31 here and (31 + 0) * 31 = 961 after the next line.
        int result = (this.showSdkDescription ? 1 : 0) * 31;
        result = (result + (this.backButtonColor == null ? 0 : this.backButtonColor.hashCode())) * 31;
        result = (result + (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode())) * 31;
        result = (result + (this.filterOnColor == null ? 0 : this.filterOnColor.hashCode())) * 31;
        result = (result + (this.filterOffColor == null ? 0 : this.filterOffColor.hashCode())) * 31;
        result = (result + (this.dividerColor == null ? 0 : this.dividerColor.hashCode())) * 31;
        result = (result + (this.toggleThumbColorOn == null ? 0 : this.toggleThumbColorOn.hashCode())) * 31;
        result = (result + (this.toggleThumbColorOff == null ? 0 : this.toggleThumbColorOff.hashCode())) * 31;
        // consentLabel is folded in through DataClassHelpers.combineHash with multiplier 31 rather
        // than inline. Keep this chain's field set identical to the one in equals so that equal
        // instances keep equal hashes.
        result = DataClassHelpers.combineHash((result + (this.toggleTrackColor == null ? 0 : this.toggleTrackColor.hashCode())) * 31, 31, this.consentLabel);
        // From here on, the three TextProperty values and two UI property objects contribute their
        // own hashCode, so those types decide how their contents affect this hash.
        result = (this.summaryTitle.hashCode() + result) * 31;
        result = (this.summaryDescription.hashCode() + result) * 31;
        result = (this.searchBarProperty.hashCode() + result) * 31;
        result = (this.allowAllToggleTextProperty.hashCode() + result) * 31;
        result = (this.otSdkListUIProperty.hashCode() + result) * 31;
        p pcUIProperty = this.otPCUIProperty;
        // otPCUIProperty is the last term and is added without a multiply, contributing 0 when
        // null.
        return result + (pcUIProperty != null ? pcUIProperty.hashCode() : 0);
    }

    /**
     * Prints SDKListData(name=value, ...) in constructor order; null references appear as the text
     * null, and nested objects use their own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SDKListData(showSdkDescription=");
        sb.append(this.showSdkDescription);
        sb.append(", backButtonColor=");
        sb.append(this.backButtonColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", filterOnColor=");
        sb.append(this.filterOnColor);
        sb.append(", filterOffColor=");
        sb.append(this.filterOffColor);
        sb.append(", dividerColor=");
        sb.append(this.dividerColor);
        sb.append(", toggleThumbColorOn=");
        sb.append(this.toggleThumbColorOn);
        sb.append(", toggleThumbColorOff=");
        sb.append(this.toggleThumbColorOff);
        sb.append(", toggleTrackColor=");
        sb.append(this.toggleTrackColor);
        sb.append(", consentLabel=");
        sb.append(this.consentLabel);
        sb.append(", summaryTitle=");
        sb.append(this.summaryTitle);
        sb.append(", summaryDescription=");
        sb.append(this.summaryDescription);
        sb.append(", searchBarProperty=");
        sb.append(this.searchBarProperty);
        sb.append(", allowAllToggleTextProperty=");
        sb.append(this.allowAllToggleTextProperty);
        sb.append(", otSdkListUIProperty=");
        sb.append(this.otSdkListUIProperty);
        sb.append(", otPCUIProperty=");
        sb.append(this.otPCUIProperty);
        sb.append(')');
        return sb.toString();
    }
}
