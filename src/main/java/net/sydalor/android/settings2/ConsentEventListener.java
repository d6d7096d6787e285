/*
 * Listens to consent SDK UI events for the preferences fragment and acts on just one of them. When
 * the user confirms choices in the preference center, it shows a dialog on the fragment. Every
 * other callback here has an empty body, so banner, vendor list, purpose and legitimate interest
 * events cause no action. The listener keeps the fragment it was built with and reads that
 * fragment's context and strings only when the confirm event arrives.
 */
package net.sydalor.android.settings2;

import com.torvalix.app.ui.topstories.PreferencesFragment;
import com.lansano.otpublishers.headless.Public.OTEventListener;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

import mnn.Android.R;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ConsentEventListener extends OTEventListener {
    /**
     * Kept for the listener's whole lifetime. It supplies the context, the string lookups and the
     * second argument of the dialog's button callback.
     */
    public final PreferencesFragment fragment;

    public ConsentEventListener(PreferencesFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onHideBanner() {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onBannerClickedAcceptAll() {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onBannerClickedRejectAll() {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onPreferenceCenterAcceptAll() {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onPreferenceCenterRejectAll() {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onPreferenceCenterConfirmChoices() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the confirm event arrives, so the dialog can only be built for an attached fragment.
        MaterialDialog builder = new MaterialDialog(fragment.requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        builder.message(null, fragment.getString(R.string.restart_required_to_update_user_settings), null);
        // The dialog instance itself is passed to the button callback together with the fragment,
        // so the handler can refer to this exact dialog. The button label comes from the ok string
        // resource.
        builder.positiveButton(null, fragment.getString(R.string.ok), new RestartDialogCallback(builder, this.fragment));
        builder.show();
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onPreferenceCenterPurposeConsentChanged(String str, int i) {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onPreferenceCenterPurposeLegitimateInterestChanged(String str, int i) {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onShowVendorList() {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onVendorConfirmChoices() {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onVendorListVendorConsentChanged(String str, int i) {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onVendorListVendorLegitimateInterestChanged(String str, int i) {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void allSDKViewsDismissed(String str) {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onShowBanner(OTUIDisplayReason oTUIDisplayReason) {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onShowPreferenceCenter(OTUIDisplayReason oTUIDisplayReason) {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onHidePreferenceCenter() {
    }

    @Override // com.lansano.otpublishers.headless.Public.OTEventListener
    public final void onHideVendorList() {
    }
}
