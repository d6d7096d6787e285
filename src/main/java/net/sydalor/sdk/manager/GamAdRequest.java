/*
 * Turns GAM key-value targeting into an ad request. Values are looked up in the supplied map under
 * the key names held in the core config's GAM parameters and copied into short ntv_* request
 * parameters. These are sent through CoreRequestService.requestAd with two callbacks built from
 * the ad id, the click tracker and the container. An empty map logs an error and sends nothing.
 */
package net.sydalor.sdk.manager;

import android.view.ViewGroup;

import com.sydalor.core.CoreConfigService;
import com.sydalor.core.CoreRequestService;
import com.sydalor.core.CoreSettings;
import com.sydalor.core.GAMParameters;
import com.sydalor.core.Log;
import com.sydalor.core.StatelyUtilKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GamAdRequest {
    public final String adId;
    public final ViewGroup container;

    public GamAdRequest(NtvManagerInternalImpl ntvManagerInternalImpl, String adId, ViewGroup container) {
        this.adId = adId;
        this.container = container;
    }

    public final void requestGamAd(HashMap gamMap) {
        Log.debug("GAM parameters: ".concat(String.valueOf(gamMap)));
        // LinkedHashMap keeps parameters in insertion order; a key with no value in gamMap is left
        // out rather than sent empty.
        Map params = new LinkedHashMap();
        // A non-empty map holding none of the configured keys still sends a request, carrying at
        // most ntv_dfp. For example, if gamMap maps the configured adUnitID key to "123", params
        // gains ntv_au=123.
        if (gamMap.size() > 0) {
            GAMParameters gam = CoreConfigService.getConfig().gam;
            String adUnit = (String) gamMap.get(gam.adUnitID);
            if (adUnit != null) {
                params.put("ntv_au", adUnit);
            }
            String placement = (String) gamMap.get(gam.versionPlacement);
            if (placement != null) {
                params.put("ntv_a", placement);
            }
            String budget = (String) gamMap.get(gam.budgetID);
            if (budget != null) {
                params.put("ntv_b", budget);
            }
            String campaign = (String) gamMap.get(gam.campaignID);
            if (campaign != null) {
                params.put("ntv_c", campaign);
            }
            String mode = (String) gamMap.get(gam.integrationMode);
            if (mode != null) {
                params.put("ntv_m", mode);
            }
            String size = (String) gamMap.get(gam.adUnitSize);
            if (size != null) {
                params.put("ntv_z", size);
            }
            // The click tracker is not sent as a request parameter; it goes to the first callback
            // together with the ad id.
            String clickTracker = (String) gamMap.get(gam.clickTrk);
            // The DFP version comes from core settings rather than gamMap, so it is added whenever
            // one is stored, whatever the map holds.
            String dfpVersion = (String) StatelyUtilKt.getValue(CoreSettings.gamVersionRef, CoreSettings.delegatedProperties[3]);
            if (dfpVersion != null) {
                params.put("ntv_dfp", dfpVersion);
            }
            CoreRequestService.requestAd(this.adId, null, null, params, new NtvManagerInternalImpl$requestGamAd$2(clickTracker, this.adId), new NtvManagerInternalImpl$requestGamAd$3(this.container, this.adId));
            return;
        }
        Log.error("Could not make request for ads with DFP. Could not extract DFP parameters. Please contact sdksupport@sdk-vendor.example.");
    }
}
