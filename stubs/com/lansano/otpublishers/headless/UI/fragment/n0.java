// Stands in for the unserved consent SDK: the vendor list sheet the preference centre opens ("view all vendors"). The SDK's
// list screen is not available: the sheet shows its title only.
package com.lansano.otpublishers.headless.UI.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class n0 extends BottomSheetDialogFragment {
    public OTPublishersHeadlessSDK w0;
    public OTConfiguration t0;
    public com.lansano.otpublishers.headless.UI.a v0;
    public com.lansano.otpublishers.headless.Internal.Event.a eventListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        int padding = Math.round(16 * inflater.getContext().getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setText("Vendors");
        return title;
    }
}
