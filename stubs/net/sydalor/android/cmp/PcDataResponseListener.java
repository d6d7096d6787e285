// Stands in for the unserved consent SDK: how the preference centre hears the answer to its data
// fetch: it shows the data on the device, or closes when there is none.
package net.sydalor.android.cmp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.j;

public final class PcDataResponseListener {
    private final j fragment;
    private final SharedPreferences preferences;
    private final Context context;

    public PcDataResponseListener(j fragment, SharedPreferences preferences, Context context) {
        this.fragment = fragment;
        this.preferences = preferences;
        this.context = context;
    }

    public void onResponse() {
        View view = fragment.getView();
        if (!fragment.isAdded() || view == null) {
            return;
        }
        if (CmpSession.needsFetch(context)) {
            OTLogger.d("OTCMP", Log.WARN, "OTCMPPCFragment: no preference centre data on the device. Dismissing UI.");
            fragment.dismissAllowingStateLoss();
            return;
        }
        fragment.renderPreferenceCenter(preferences, view);
    }
}
