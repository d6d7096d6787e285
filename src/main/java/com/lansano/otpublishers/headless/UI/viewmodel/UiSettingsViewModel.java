/*
 * Holds banner data for the consent UI in a LiveData, along with the SDK and preferences it was
 * built with, and derives display values from that data. data and mutableData are the same object,
 * so observers of data see each value set on mutableData. Both getters prefer a non-empty value
 * from the banner UI property, fall back to a plain BannerData field, and return null when no
 * banner data is set.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.BannerData;
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonUIProperty;

import net.sydalor.android.adshield.PropertyHolder;
import net.sydalor.android.lifecycle.ApplicationViewModel;
import androidx.lifecycle.MutableLiveData;

public final class UiSettingsViewModel extends ApplicationViewModel {

    public final OTPublishersHeadlessSDK sdk;
    public final SharedPreferences preferences;

    public final MutableLiveData mutableData;
    public final MutableLiveData data;

    public UiSettingsViewModel(Application app, OTPublishersHeadlessSDK sdk, SharedPreferences preferences) {
        super(app);
        this.sdk = sdk;
        this.preferences = preferences;
        this.mutableData = new MutableLiveData();
        this.data = mutableData;

    }

    public final String getTitleText(){
        BannerData value= (BannerData) mutableData.getValue();
        String str = null;
        if (value != null) {
            BannerUIProperty otBannerUIProperty = value.otBannerUIProperty;
            PropertyHolder titleTextProperty;
            if (otBannerUIProperty != null && (titleTextProperty = otBannerUIProperty.titleTextProperty) != null) {
                str = (String) titleTextProperty.value;
            }
        }


        // For example, a title property value of "" counts as absent, so the banner's titleText is
        // returned instead.
        if (str != null && str.length() != 0) {
            return str;
        } else {
            BannerData value2 = (BannerData) mutableData.getValue();
            if (value2 != null) {
                return value2.titleText;
            }
            return null;
        }
    }


    /**
     * Returns a button text colour: the UI property's colour when it is non-empty, otherwise
     * bannerMPButtonTextColor.
     */
    public final String getDescriptionText(){
        BannerData d11 = (BannerData) mutableData.getValue();
        ButtonUIProperty buttonUIProperty;
        // otBannerUIProperty is null-checked, as in getTitleText, so banner data may omit it.
        String buttonTextColor = (d11 == null || d11.otBannerUIProperty == null || (buttonUIProperty = d11.otBannerUIProperty.buttonUIProperty) == null) ? null : buttonUIProperty.getTextColor();
        // Empty colours become null, so the single null check below covers both missing and empty
        // values.
        if (buttonTextColor == null ||
                buttonTextColor.length() == 0){
            buttonTextColor = null;
        }
        if (buttonTextColor == null) {
            BannerData d12 = (BannerData) mutableData.getValue();
            if (d12 != null) {
                return d12.bannerMPButtonTextColor;
            }
            return null;
        }
        else {
            return buttonTextColor;
        }
    }
}
