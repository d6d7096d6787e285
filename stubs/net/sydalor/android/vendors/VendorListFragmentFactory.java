// Stands in for the unserved consent SDK: makes the vendor list sheet of the preference centre.
package net.sydalor.android.vendors;

import com.lansano.otpublishers.headless.Internal.Event.a;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.UI.fragment.n0;

public final class VendorListFragmentFactory {
    private VendorListFragmentFactory() {
    }

    public static n0 newInstance(a eventListener, OTConfiguration configuration) {
        n0 fragment = new n0();
        fragment.eventListener = eventListener;
        fragment.t0 = configuration;
        return fragment;
    }
}
