/*
 * Opens the headless SDK's preference center for the stored activity and configuration when a view
 * is clicked, then calls a(3) on the stored Snackbar.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import com.google.android.material.snackbar.Snackbar;

public final class PreferenceCenterClickListener implements View.OnClickListener {
    public final Snackbar listener;
    /**
     * mode is read in onClick, but 0 and every other value lead to the same two calls in the same
     * order.
     */
    public final int mode;
    public final OTConfiguration otConfiguration;
    public final OTPublishersHeadlessSDK otPublishersSdk;
    public final FragmentActivity activity;

    /**
     * All five references are stored as given, with no null checks. A null SDK or Snackbar only
     * shows up as a NullPointerException when the view is clicked.
     */
    public PreferenceCenterClickListener(OTPublishersHeadlessSDK oTPublishersSdk, FragmentActivity activity, OTConfiguration otConfiguration, Snackbar listener, int mode) {
        this.mode = mode;
        this.otPublishersSdk = oTPublishersSdk;
        this.activity = activity;
        this.otConfiguration = otConfiguration;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // The preference center call runs first, so a(3) is reached only if showPreferenceCenterUI
        // returns without throwing.
        switch (this.mode) {
            case 0:
                this.otPublishersSdk.showPreferenceCenterUI(this.activity, this.otConfiguration);
                this.listener.a(3);
                return;
            default:
                this.otPublishersSdk.showPreferenceCenterUI(this.activity, this.otConfiguration);
                this.listener.a(3);
                return;
        }
    }
}
