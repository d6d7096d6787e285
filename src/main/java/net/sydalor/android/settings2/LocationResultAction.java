package net.sydalor.android.settings2;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;
import com.torvalix.app.models.OTPurpose;
import com.torvalix.app.ui.topstories.PreferencesFragment;

import java.util.ArrayList;

import net.sydalor.android.consent2.ConsentReceiptSender;
import net.sydalor.android.location.LocationViewModel;
import net.sydalor.android.locationresults.LocationResultCallback;
import net.sydalor.android.logging.LogTree;

/**
 * What the settings screen does when a location lookup its location switch started ends: the
 * location purpose is sent to the consent service as confirmed, and the switch's view model is
 * told the result. (The obfuscated build had merged this class into i60.TaskDispatcher as its
 * kind 23.)
 */
public final class LocationResultAction implements LocationResultCallback {

    public final PreferencesFragment fragment;

    public LocationResultAction(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(UserLocation location) {
        ArrayList<OTPurpose> purposes = new ArrayList<>();
        purposes.add(new OTPurpose("5b1c6f18-fb05-4ae3-aab3-19bee97fec1f", "CONFIRMED"));
        ConsentReceiptSender.sendConsentReceipt(purposes, null, null);
        LogTree.logger.tag("LocationManager");
        LogTree.debug(String.valueOf(location));
        LocationViewModel viewModel = fragment.locationViewModelLazy.getValue();
        viewModel.onLocationResult(location);
    }
}
