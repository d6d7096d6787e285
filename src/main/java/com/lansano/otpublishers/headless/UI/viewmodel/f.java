/*
 * Keeps the vendor-list state in LiveData fields and rebuilds the list for the selected filter,
 * which is iab, google or general. updateVendorFilter reads selectedFilter and takes the raw
 * vendor JSON from headlessSdk. For IAB and general it can first narrow that JSON with the
 * matching vendor map. It runs the result through HtmlModuleMapper with consentSource, turns it
 * into a list and stores it. It then sets vendorsFilterEnabled from whether that list holds a Deny
 * entry. vendorUtils and headlessSdk are assigned from outside and may be null, and every use here
 * checks them first.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.UI.DataModels.k;
import com.lansano.otpublishers.headless.UI.DataModels.l;
import com.lansano.otpublishers.headless.UI.DataModels.n;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sydalor.android.adsignals.HtmlModuleMapper;
import net.sydalor.android.core.TaskHandler;
import net.sydalor.android.gpp.ConsentHandler;
import net.sydalor.android.lifecycle.BaseViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.ui4.ActivityHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class f extends BaseViewModel {
    /**
     * These keys are matched case-sensitively by the switch in updateVendorFilter, while
     * isIabSelected compares without case.
     */
    private static final String IAB = "iab";
    private static final String GOOGLE = "google";
    private static final String GENERAL = "general";

    public final MutableLiveData colorLiveData = new MutableLiveData();
    /**
     * Starts at the IAB key, so a fresh instance builds the IAB list on its first
     * updateVendorFilter call.
     */
    public final MutableLiveData selectedFilter = new MutableLiveData(IAB);
    /**
     * Set to true when the current list has no Deny entry, false when it has one, and null when
     * that list was never set.
     */
    public final MutableLiveData vendorsFilterEnabled = new MutableLiveData();
    /**
     * Both maps start as empty LinkedHashMaps, so updateVendorFilter uses the unfiltered SDK list
     * until entries are added.
     */
    public final MutableLiveData iabVendorMap = new MutableLiveData(new LinkedHashMap());
    public final MutableLiveData generalVendorMap = new MutableLiveData(new LinkedHashMap());
    public final MutableLiveData iabVendorsList = new MutableLiveData();
    public final MutableLiveData googleVendorsList = new MutableLiveData();
    public final MutableLiveData generalVendorsList = new MutableLiveData();

    /**
     * Starts empty and is passed to every filterByQuery call in updateVendorFilter.
     */
    public String consentSource = "";
    public com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerData;
    public int themeMode;
    public final ConsentHandler dataProvider;
    public OTVendorUtils vendorUtils;
    public OTPublishersHeadlessSDK headlessSdk;

    public f(Application application, ConsentHandler dataProvider) {
        super(application);
        this.dataProvider = dataProvider;
    }

    /**
     * Returns null, after logging, both when com.lansano.otpublishers.headless.Internal.a.q
     * returns true for the input and when the JSON does not parse, so callers cannot tell the two
     * apart. name only labels the log line.
     */
    public static JSONObject parseVendorsJson(String json, String name) {
        if (com.lansano.otpublishers.headless.Internal.a.q(json)) {
            OTLogger.h("VendorsList", name.concat(" is empty. Data should have been fetched by isPCFetchRequired() check."));
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            OTLogger.h("VendorsList", "Failed to parse " + name + " JSON: " + e.getMessage());
            return null;
        }
    }

    public final String getBackgroundColor() {
        n model = (n) ActivityHelper.requireValue(colorLiveData);
        String color = model.a;
        // An empty string is treated like a missing value, so both fall back; for example, a equal
        // to "" with themeMode 11 gives #2F2F2F, and with themeMode 0 gives #FFFFFF.
        if (color != null && color.length() == 0) {
            color = null;
        }
        if (color == null) {
            // theme mode 11 falls back to a dark background
            color = themeMode == 11
                    ? "#2F2F2F"
                    : "#FFFFFF";
        }
        return color;
    }

    /**
     * Because the case is ignored here, "IAB" counts as selected even though updateVendorFilter's
     * switch would send it to the default branch.
     */
    public final boolean isIabSelected() {
        return IAB.equalsIgnoreCase(
                (String) ActivityHelper.requireValue(selectedFilter)
        );
    }

    public final void updateVendorFilter() {
        MutableLiveData iabVendorMapResult = iabVendorMap;
        // Despite its name, this ends up holding whether the selected list contains a Deny entry,
        // or null when that list is unset.
        Boolean iabVendorsIsEmpty = false;
        LiveData filter = selectedFilter;
        String selectedVendorFilter = (String) filter.d();

        JSONObject filteredList;
        // A null filter or an unknown key leaves filteredList as an empty JSONObject and stores no
        // vendor list.
        if (selectedVendorFilter != null) {
            switch (selectedVendorFilter) {
                case IAB:
                    // With entries in the IAB map, the SDK's IAB list is narrowed by
                    // vendorUtils.getVendorsByPurpose; if vendorUtils is null the result is null
                    // and becomes an empty object below.
                    if (!((Map) ActivityHelper.requireValue(iabVendorMapResult)).isEmpty()) {
                        filteredList = vendorUtils != null
                                ? vendorUtils.getVendorsByPurpose((Map) ActivityHelper.requireValue(iabVendorMapResult), headlessSdk != null ? headlessSdk.getVendorListUI(IAB) : null)
                                : null;
                    } else {
                        filteredList = headlessSdk != null ? headlessSdk.getVendorListUI(IAB) : null;
                    }
                    // The same JSONObject goes in as both of the last two arguments; the first
                    // argument is false for IAB and Google and true for general.
                    if (filteredList != null) filteredList = HtmlModuleMapper.filterByQuery(false, consentSource, filteredList, filteredList);
                    else
                        filteredList = new JSONObject();
                    // The key passed is "consentStatus" when LanguageParser.useConsentStatus is
                    // set and "consent" otherwise; the general branch passes type 2 and no key.
                    List vendorsWithConsent = HtmlModuleMapper.toVendorList(1, !LanguageParser.useConsentStatus ? "consent" : "consentStatus", filteredList);

                    iabVendorsList.l(vendorsWithConsent);
                    break;

                case GOOGLE:
                    filteredList = headlessSdk != null ? headlessSdk.getVendorListUI(GOOGLE) : null;
                    if (filteredList != null) filteredList = HtmlModuleMapper.filterByQuery(false, consentSource, filteredList, filteredList);
                    else
                        filteredList = new JSONObject();
                    List vendorsWithConsent1 = HtmlModuleMapper.toVendorList(1, !LanguageParser.useConsentStatus ? "consent" : "consentStatus", filteredList);

                    googleVendorsList.l(vendorsWithConsent1);
                    break;

                case GENERAL:
                    MutableLiveData generalVendorMapResult = generalVendorMap;
                    // With entries in the general map the SDK's general list is narrowed by
                    // TaskHandler.filterVendors; with an empty map the list is used as it is.
                    filteredList = !((Map) ActivityHelper.requireValue(generalVendorMapResult)).isEmpty()
                            ? TaskHandler.filterVendors(
                            (Map) ActivityHelper.requireValue(generalVendorMapResult),
                            headlessSdk != null ? headlessSdk.getVendorListUI(GENERAL) : null
                    )
                            : headlessSdk != null ? headlessSdk.getVendorListUI(GENERAL) : null;
                    if (filteredList != null) filteredList = HtmlModuleMapper.filterByQuery(true, consentSource, filteredList, filteredList);
                    else
                        filteredList = new JSONObject();
                    List generalVendors = HtmlModuleMapper.toVendorList(2, null, filteredList);

                    generalVendorsList.l(generalVendors);
                    break;

                default:
                    filteredList = new JSONObject();
            }
        } else {

            filteredList = new JSONObject();
        }

        String selectedFilterResult = (String) filter.d();
        if (selectedFilterResult != null) {
            if (vendorUtils != null) {
                // vendorUtils receives the JSON that was just converted, or an empty object for an
                // unknown filter, always with true as the third argument.
                vendorUtils.setFilteredList(selectedFilterResult, filteredList, true);
            }
            // Only the list for the selected filter is scanned, and any key other than google or
            // general, including an unknown one, scans the IAB list. Each scan stops at the first
            // Deny entry, and an empty list gives false.
            if (selectedFilterResult.equals(GOOGLE)) {
                List list = (List) googleVendorsList.d();

                if (list != null) {
                    boolean containsDenied = false;
                    if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            if (((k) iterator.next()).c == l.Deny) {
                                containsDenied = true;
                                break;
                            }
                        }
                    }

                    iabVendorsIsEmpty = containsDenied;
                } else {
                    iabVendorsIsEmpty = null;
                }
            } else if (selectedFilterResult.equals("general")) {
                List list = (List) generalVendorsList.d();

                if (list != null) {
                    boolean containsDenied = false;
                    if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            if (((k) iterator.next()).c == l.Deny) {
                                containsDenied = true;
                                break;
                            }
                        }
                    }

                    iabVendorsIsEmpty = containsDenied;
                } else {
                    iabVendorsIsEmpty = null;
                }
            } else {
                List list = (List) iabVendorsList.d();

                if (list != null) {
                    boolean containsDenied = false;
                    if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            if (((k) iterator.next()).c == l.Deny) {
                                containsDenied = true;
                                break;
                            }
                        }
                    }

                    iabVendorsIsEmpty = containsDenied;
                } else {
                    iabVendorsIsEmpty = null;
                }
            }

            // Negating the scan gives the flag: a Deny entry gives false, none gives true, and an
            // unset list gives null. For example, three entries with one Deny store false, and an
            // empty list stores true.
            Boolean enabled = null;
            if (iabVendorsIsEmpty != null) {
                enabled = !iabVendorsIsEmpty;
            }

            // Reached only with a non-null filter, so a null selectedFilter leaves
            // vendorsFilterEnabled as it was.
            vendorsFilterEnabled.l(enabled);
        }
    }
}
