/*
 * Builds a UiSettingsViewModel backed by the SharedPreferences that hold the user's settings. It
 * starts from the default-user file, then reads the multi-profile flag from a provider chosen by
 * SdkFlags.isCmpSdk. When the flag is set, a ProfilePreferences for the stored active profile id
 * replaces that file. The SDK passed in is used when present, otherwise a new one is created.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.OTPreferenceProvider;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import net.sydalor.android.config.SdkFlags;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import net.sydalor.android.lifecycle.ModelFactory;

public final class PreferencesViewModelFactory
implements ModelFactory {
    public final Application application;
    public final OTPublishersHeadlessSDK sdk;

    public PreferencesViewModelFactory(Application application, OTPublishersHeadlessSDK sdk) {
        this.application = application;
        this.sdk = sdk;
    }

    @Override
    public final ViewModel create(Class clazz) {
        Application application = this.application;
        // Mode 0 is Context.MODE_PRIVATE, and the file name joins the package prefix with the
        // default-user suffix.
        SharedPreferences sharedPreferences = application.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0);
        boolean cmpSdk = SdkFlags.isCmpSdk;
        ProfilePreferences profilePreferences = null;
        SharedPreferences profilePreferences2 = null;
        boolean profileActive = false;
        // With multi-profile enabled, the active profile's preferences replace the default ones.
        if (cmpSdk) {
            // cmpSdk is true inside this branch, so the ternary always selects the CMP
            // default-user provider.
            boolean cmpMultiProfile = OTLogger2.getBooleanPreference((Boolean)false, (cmpSdk ? new OTPreferenceProvider(application, ".OT_CMP_DEFAULT_USER", 0) : new OTPreferenceProvider(application, "OTT_DEFAULT_USER", 0)).getPreferences(), "OT_ENABLE_MULTI_PROFILE");
            if (cmpMultiProfile) {
                String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.d("OTCMP", 3, "activeprofileId = " + activeProfileId);
                // CMP builds wrap the active profile with mode 0 in profilePreferences2, while the
                // branch below uses mode 1 and profilePreferences.
                profilePreferences2 = new ProfilePreferences(application, sharedPreferences, activeProfileId, 0);
                profileActive = true;
            }
        }
        // Reached when the CMP check enabled no profile, which includes every non-CMP build.
        if (!profileActive) {
            boolean multiProfile = OTLogger2.getBooleanPreference((Boolean)false, (SdkFlags.isCmpSdk ? new OTPreferenceProvider(application, ".OT_CMP_DEFAULT_USER", 0) : new OTPreferenceProvider(application, "OTT_DEFAULT_USER", 0)).getPreferences(), "OT_ENABLE_MULTI_PROFILE");
            if (multiProfile) {
                profilePreferences = new ProfilePreferences(application, sharedPreferences, sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""), 1);
                profileActive = true;
            }
        }
        // CMP builds take profilePreferences2, and others take profilePreferences.
        if (SdkFlags.isCmpSdk && profileActive) {
            sharedPreferences = profilePreferences2;
        } else if (profileActive) {
            sharedPreferences = profilePreferences;
        }
        // Throws a NullPointerException if the chosen preferences are null, so the view model is
        // only built with non-null preferences.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        OTPublishersHeadlessSDK sdk = this.sdk;
        if (sdk == null) {
            sdk = new OTPublishersHeadlessSDK(application);
        }
        return new UiSettingsViewModel(application, sdk, sharedPreferences);
    }
}
