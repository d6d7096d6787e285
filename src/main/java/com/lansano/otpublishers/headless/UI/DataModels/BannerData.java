/*
 * Carries banner settings: fourteen text and color strings, five visibility or IAB flags, and two
 * UI property objects. Every field is public and final, so the single constructor fixes all values
 * and callers read them directly. equals, hashCode and toString each walk all twenty-one fields in
 * constructor-parameter order. This gives the class value semantics: two instances built from the
 * same arguments compare equal, hash alike and print the same text.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;

public final class BannerData {
    public final String alertAllowCookiesText;
    public final String alertMoreInfoText;
    public final String backgroundColor;
    public final String bannerAdditionalDescPlacement;
    public final String bannerDPDDescription;
    public final String bannerDPDTitle;
    public final String bannerLinksTextColor;
    public final String bannerMPButtonColor;
    public final String bannerMPButtonTextColor;
    public final String bannerRejectAllButtonText;
    public final boolean bannerSettingButtonDisplayLink;
    public final boolean bannerShowRejectAllButton;
    public final String buttonColor;
    public final String buttonTextColor;
    public final String iABType;
    public final boolean isIABEnabled;
    /**
     * Both UI property objects take part in equals and hashCode, so whether two BannerData
     * instances match depends on how those types implement their own equals and hashCode.
     */
    public final com.lansano.otpublishers.headless.UI.UIProperty.m otBannerUIProperty;
    public final com.lansano.otpublishers.headless.UI.UIProperty.n otGlobalUIProperty;
    public final boolean showBannerAcceptButton;
    public final boolean showBannerCookieSetting;
    public final String textColor;

    /**
     * Parameters arrive in a different order from the field declarations: alertMoreInfoText comes
     * first and then alertAllowCookiesText, although the fields list them the other way round.
     * Fourteen of the parameters are Strings, so swapping two arguments still compiles, and
     * callers must match this positional order exactly.
     */
    public BannerData(String alertMoreInfoText, String alertAllowCookiesText, boolean bannerShowRejectAllButton, String bannerRejectAllButtonText, boolean bannerSettingButtonDisplayLink, String bannerMPButtonColor, String bannerMPButtonTextColor, String textColor, String buttonColor, String buttonTextColor, String backgroundColor, String bannerLinksTextColor, boolean showBannerAcceptButton, boolean showBannerCookieSetting, String bannerAdditionalDescPlacement, boolean isIABEnabled, String iABType, String bannerDPDTitle, String bannerDPDDescription, com.lansano.otpublishers.headless.UI.UIProperty.m otBannerUIProperty, com.lansano.otpublishers.headless.UI.UIProperty.n otGlobalUIProperty) {
        this.alertMoreInfoText = alertMoreInfoText;
        this.alertAllowCookiesText = alertAllowCookiesText;
        this.bannerShowRejectAllButton = bannerShowRejectAllButton;
        this.bannerRejectAllButtonText = bannerRejectAllButtonText;
        this.bannerSettingButtonDisplayLink = bannerSettingButtonDisplayLink;
        this.bannerMPButtonColor = bannerMPButtonColor;
        this.bannerMPButtonTextColor = bannerMPButtonTextColor;
        this.textColor = textColor;
        this.buttonColor = buttonColor;
        this.buttonTextColor = buttonTextColor;
        this.backgroundColor = backgroundColor;
        this.bannerLinksTextColor = bannerLinksTextColor;
        this.showBannerAcceptButton = showBannerAcceptButton;
        this.showBannerCookieSetting = showBannerCookieSetting;
        this.bannerAdditionalDescPlacement = bannerAdditionalDescPlacement;
        this.isIABEnabled = isIABEnabled;
        this.iABType = iABType;
        this.bannerDPDTitle = bannerDPDTitle;
        this.bannerDPDDescription = bannerDPDDescription;
        this.otBannerUIProperty = otBannerUIProperty;
        this.otGlobalUIProperty = otGlobalUIProperty;
    }

    /**
     * Returns true at once for the same reference, and false for null or any other type, since
     * instanceof rejects both. Otherwise it compares fields in constructor order and stops at the
     * first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerData)) {
            return false;
        }
        BannerData bannerData = (BannerData) obj;
        // Strings and UI properties go through Intrinsics.areEqual, which treats two nulls as
        // equal and otherwise calls equals; the five booleans are compared with ==.
        return Intrinsics.areEqual(this.alertMoreInfoText, bannerData.alertMoreInfoText) && Intrinsics.areEqual(this.alertAllowCookiesText, bannerData.alertAllowCookiesText) && this.bannerShowRejectAllButton == bannerData.bannerShowRejectAllButton && Intrinsics.areEqual(this.bannerRejectAllButtonText, bannerData.bannerRejectAllButtonText) && this.bannerSettingButtonDisplayLink == bannerData.bannerSettingButtonDisplayLink && Intrinsics.areEqual(this.bannerMPButtonColor, bannerData.bannerMPButtonColor) && Intrinsics.areEqual(this.bannerMPButtonTextColor, bannerData.bannerMPButtonTextColor) && Intrinsics.areEqual(this.textColor, bannerData.textColor) && Intrinsics.areEqual(this.buttonColor, bannerData.buttonColor) && Intrinsics.areEqual(this.buttonTextColor, bannerData.buttonTextColor) && Intrinsics.areEqual(this.backgroundColor, bannerData.backgroundColor) && Intrinsics.areEqual(this.bannerLinksTextColor, bannerData.bannerLinksTextColor) && this.showBannerAcceptButton == bannerData.showBannerAcceptButton && this.showBannerCookieSetting == bannerData.showBannerCookieSetting && Intrinsics.areEqual(this.bannerAdditionalDescPlacement, bannerData.bannerAdditionalDescPlacement) && this.isIABEnabled == bannerData.isIABEnabled && Intrinsics.areEqual(this.iABType, bannerData.iABType) && Intrinsics.areEqual(this.bannerDPDTitle, bannerData.bannerDPDTitle) && Intrinsics.areEqual(this.bannerDPDDescription, bannerData.bannerDPDDescription) && Intrinsics.areEqual(this.otBannerUIProperty, bannerData.otBannerUIProperty) && Intrinsics.areEqual(this.otGlobalUIProperty, bannerData.otGlobalUIProperty);
    }

    /**
     * Builds the hash by adding one field's contribution to the running result and multiplying by
     * 31 at each step. A null string adds 0, and a boolean adds 1 for true or 0 for false. For
     * example, alertMoreInfoText "a" (hash 97) and a null alertAllowCookiesText give 97 * 31 =
     * 3007, then (3007 + 0) * 31 = 93217 before bannerShowRejectAllButton is added.
     */
    public final int hashCode() {
        int result = this.alertMoreInfoText.hashCode() * 31;
        result = (result + (this.alertAllowCookiesText == null ? 0 : this.alertAllowCookiesText.hashCode())) * 31;
        // Here and on the later combineHash lines, the next string field is folded in by
        // DataClassHelpers.combineHash with multiplier 31 instead of inline. Any field added to or
        // dropped from equals must be added to or dropped from this chain too, so that equal
        // objects keep equal hashes.
        result = DataClassHelpers.combineHash((result + (this.bannerShowRejectAllButton ? 1 : 0)) * 31, 31, this.bannerRejectAllButtonText);
        result = (result + (this.bannerSettingButtonDisplayLink ? 1 : 0)) * 31;
        result = (result + (this.bannerMPButtonColor == null ? 0 : this.bannerMPButtonColor.hashCode())) * 31;
        result = (result + (this.bannerMPButtonTextColor == null ? 0 : this.bannerMPButtonTextColor.hashCode())) * 31;
        result = (result + (this.textColor == null ? 0 : this.textColor.hashCode())) * 31;
        result = (result + (this.buttonColor == null ? 0 : this.buttonColor.hashCode())) * 31;
        result = (result + (this.buttonTextColor == null ? 0 : this.buttonTextColor.hashCode())) * 31;
        result = (result + (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode())) * 31;
        result = (result + (this.bannerLinksTextColor == null ? 0 : this.bannerLinksTextColor.hashCode())) * 31;
        result = (result + (this.showBannerAcceptButton ? 1 : 0)) * 31;
        result = DataClassHelpers.combineHash((result + (this.showBannerCookieSetting ? 1 : 0)) * 31, 31, this.bannerAdditionalDescPlacement);
        result = (result + (this.isIABEnabled ? 1 : 0)) * 31;
        // Two nested combineHash calls fold in bannerDPDTitle and then bannerDPDDescription; the
        // inner call runs first, so the title is mixed in before the description.
        result = DataClassHelpers.combineHash(DataClassHelpers.combineHash((result + (this.iABType == null ? 0 : this.iABType.hashCode())) * 31, 31, this.bannerDPDTitle), 31, this.bannerDPDDescription);
        result = (this.otBannerUIProperty.hashCode() + result) * 31;
        // The final field is added without a trailing multiply, so the result is the accumulated
        // value plus otGlobalUIProperty's hash, or plus 0 when it is null.
        return result + (this.otGlobalUIProperty != null ? this.otGlobalUIProperty.hashCode() : 0);
    }

    /**
     * Produces BannerData(name=value, ...) in constructor order. StringBuilder prints booleans as
     * true or false and null references as the text null, and the UI property objects print
     * through their own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BannerData(alertMoreInfoText=");
        sb.append(this.alertMoreInfoText);
        sb.append(", alertAllowCookiesText=");
        sb.append(this.alertAllowCookiesText);
        sb.append(", bannerShowRejectAllButton=");
        sb.append(this.bannerShowRejectAllButton);
        sb.append(", bannerRejectAllButtonText=");
        sb.append(this.bannerRejectAllButtonText);
        sb.append(", bannerSettingButtonDisplayLink=");
        sb.append(this.bannerSettingButtonDisplayLink);
        sb.append(", bannerMPButtonColor=");
        sb.append(this.bannerMPButtonColor);
        sb.append(", bannerMPButtonTextColor=");
        sb.append(this.bannerMPButtonTextColor);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", buttonColor=");
        sb.append(this.buttonColor);
        sb.append(", buttonTextColor=");
        sb.append(this.buttonTextColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", bannerLinksTextColor=");
        sb.append(this.bannerLinksTextColor);
        sb.append(", showBannerAcceptButton=");
        sb.append(this.showBannerAcceptButton);
        sb.append(", showBannerCookieSetting=");
        sb.append(this.showBannerCookieSetting);
        sb.append(", bannerAdditionalDescPlacement=");
        sb.append(this.bannerAdditionalDescPlacement);
        sb.append(", isIABEnabled=");
        sb.append(this.isIABEnabled);
        sb.append(", iABType=");
        sb.append(this.iABType);
        sb.append(", bannerDPDTitle=");
        sb.append(this.bannerDPDTitle);
        sb.append(", bannerDPDDescription=");
        sb.append(this.bannerDPDDescription);
        sb.append(", otBannerUIProperty=");
        sb.append(this.otBannerUIProperty);
        sb.append(", otGlobalUIProperty=");
        sb.append(this.otGlobalUIProperty);
        sb.append(')');
        return sb.toString();
    }
}
