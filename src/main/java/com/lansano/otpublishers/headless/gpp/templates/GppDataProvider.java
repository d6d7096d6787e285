/*
 * Builds the US national GPP section string from stored consent data and saves it in the app's
 * default SharedPreferences under IABGPP_7_String, and also provides context-backed helpers for
 * package lookups, instant-app checks and URL classification. computeUsNationalString first
 * resolves the active preference store (the default store, a CMP profile or a profile). It goes
 * further only when GPP is enabled and the template resolves to USNATIONAL, and then it calls
 * buildGppString. That method reads the OT_GPP_SERVER_DATA JSON from a store resolved the same way
 * and asks ConsentBridge for each mapped category's notice and consent status. It packs every
 * value into a fixed-width bit field, joins the fields in a fixed key order and passes the result
 * to GppEncoder.
 */
package com.lansano.otpublishers.headless.gpp.templates;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.preference.PreferenceManager;

import com.jwplayer.ui.a.a$a;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.OTCommonUtils;
import com.lansano.otpublishers.headless.Internal.Preferences.OTPreferenceProvider;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.gpp.GppBitUtils;
import com.lansano.otpublishers.headless.gpp.GppEncoder;

import java.util.HashMap;

import net.sydalor.android.ic0.AppUtils;
import net.sydalor.android.bridge.ConsentBridge;
import net.sydalor.android.bridge.ContextBridge;
import net.sydalor.android.color.ColorOps;
import net.sydalor.android.json.JsonUtils;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.logging.LogHelper;
import net.sydalor.android.image.ImageLoader;
import net.sydalor.android.filter.ArticleFilter;
import net.sydalor.android.provider.ValueSupplier;

import org.json.JSONException;
import org.json.JSONObject;

public final class GppDataProvider implements ValueSupplier {

    /**
     * Sole state of the class; each method that reaches preferences, the package manager or
     * consent data does so through this context.
     */
    public final Context context;

    public GppDataProvider(Context context) {
        this.context = context;
    }

    /**
     * Wraps PackageManager.getApplicationInfo with the arguments in reverse order (flags first);
     * an unknown package surfaces as NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Meets the ValueSupplier contract by returning the wrapped Context reference itself.
     */
    @Override
    public Object get() {
        return this.context;
    }

    /**
     * Recomputes and stores the US national string, but only when GPP is enabled, the template
     * resolves to USNATIONAL and the built string is non-empty; in every other case this method
     * writes nothing.
     */
    public void computeUsNationalString() {
        Context context = this.context;
        try {
            // Preferences of the active profile, used for the template type when multi-profile is enabled
            SharedPreferences defaultSharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
            boolean cmpEnabled = LanguageParser.cmpEnabled;
            SharedPreferences cmpProfilePreferences;
            SharedPreferences profilePreferences;
            boolean multiProfile;
            // First case: CMP mode is on and the CMP default store has OT_ENABLE_MULTI_PROFILE
            // parsed as true, so the active profile id from the default store selects a
            // ProfilePreferences built with flag 0.
            if (cmpEnabled && ImageLoader.parseBoolean((cmpEnabled ? new OTPreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0) : new OTPreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                String profileId = defaultSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                cmpProfilePreferences = new ProfilePreferences(context, defaultSharedPreferences, profileId, 0);
                profilePreferences = null;
                multiProfile = true;
            } else if (!ImageLoader.parseBoolean((LanguageParser.cmpEnabled ? new OTPreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0) : new OTPreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                cmpProfilePreferences = null;
                profilePreferences = null;
                multiProfile = false;
            } else {
                // Remaining case: the flag reads true but the first case did not apply, so the
                // active profile id (empty if never stored) selects a ProfilePreferences built
                // with flag 1.
                String profileId = defaultSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new ProfilePreferences(context, defaultSharedPreferences, profileId, 1);
                cmpProfilePreferences = null;
                multiProfile = true;
            }
            // Preferences of the active profile, used for the GPP enabled flag
            SharedPreferences defaultSharedPreferences2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
            boolean cmpEnabled2 = LanguageParser.cmpEnabled;
            SharedPreferences profilePreferences2 = null;
            SharedPreferences cmpProfilePreferences2;
            boolean multiProfile2;
            // Repeats the same three-way resolution for the GPP enabled flag; it reads the same
            // stored values, so it lands in the same case as the first pass unless those values
            // change between reads.
            if (cmpEnabled2 && ImageLoader.parseBoolean((cmpEnabled2 ? new OTPreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0) : new OTPreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                String profileId = defaultSharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                cmpProfilePreferences2 = new ProfilePreferences(context, defaultSharedPreferences2, profileId, 0);
                multiProfile2 = true;
            } else if (!ImageLoader.parseBoolean((LanguageParser.cmpEnabled ? new OTPreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0) : new OTPreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                cmpProfilePreferences2 = null;
                multiProfile2 = false;
            } else {
                String profileId = defaultSharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences2 = new ProfilePreferences(context, defaultSharedPreferences2, profileId, 1);
                cmpProfilePreferences2 = null;
                multiProfile2 = true;
            }
            new ContextBridge(context, 4);
            // Swaps in the resolved profile store; when neither multi-profile case applied,
            // OT_GPP_IS_ENABLED is read from the default store.
            if (LanguageParser.cmpEnabled && multiProfile2) {
                defaultSharedPreferences2 = cmpProfilePreferences2;
            } else if (multiProfile2) {
                defaultSharedPreferences2 = profilePreferences2;
            }
            // A missing flag counts as false, so nothing is built until GPP has been enabled in
            // the resolved store.
            if (defaultSharedPreferences2.getBoolean("OT_GPP_IS_ENABLED", false)) {
                // The template type comes from the store resolved in the first pass and defaults
                // to an empty string when absent.
                String templateType = (LanguageParser.cmpEnabled && multiProfile ? cmpProfilePreferences : multiProfile ? profilePreferences : defaultSharedPreferences).getString("OT_TEMPLATE_TYPE", "");
                String template = !OTCommonUtils.isNullOrEmpty(templateType) ? templateType : "";
                // OT_USE_GPP_USNATIONAL set to true forces the USNATIONAL path whatever the
                // template type. Otherwise the type must equal USNATIONAL ignoring case, so
                // "usnational" also matches, while an empty or different type skips building.
                if ("USNATIONAL".equalsIgnoreCase((LanguageParser.cmpEnabled && multiProfile ? cmpProfilePreferences : multiProfile ? profilePreferences : defaultSharedPreferences).getBoolean("OT_USE_GPP_USNATIONAL", false) ? "USNATIONAL" : template)) {
                    String gppString = buildGppString();
                    OTLogger.d("OneTrust", 4, "Gpp - US NATIONAL String : " + gppString);
                    // buildGppString returns an empty string when no category mapping exists, and
                    // that result is not written, so the stored key keeps whatever value it had.
                    if (!OTCommonUtils.isNullOrEmpty(gppString)) {
                        AppUtils.savePreference(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_7_String", gppString);
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception, including a JSONException thrown by buildGppString, is logged at
            // level 6 and swallowed, so the caller never sees a failure.
            OTLogger.d("OneTrust", 6, "computeUSNationalString failed:" + exception);
        }
    }

    /**
     * Returns the encoded section, or an empty string when the server data lacks a non-empty
     * categoryIds object; a JSONException from reading categoryIds or general as objects goes to
     * the caller.
     */
    public String buildGppString() throws JSONException {
        String preferencesName = "com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER");
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
        boolean cmpEnabled = LanguageParser.cmpEnabled;
        SharedPreferences profilePreferences = null;
        SharedPreferences cmpProfilePreferences;
        boolean multiProfile;
        // Resolves the active store by the same rules as computeUsNationalString, here reading the
        // multi-profile flag through PreferenceHelper.readBoolean with a false default.
        if (cmpEnabled && PreferenceHelper.readBoolean(Boolean.FALSE, (cmpEnabled ? new OTPreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0) : new OTPreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
            cmpProfilePreferences = new ProfilePreferences(context, sharedPreferences, profileId, 0);
            multiProfile = true;
        } else if (!PreferenceHelper.readBoolean(Boolean.FALSE, (LanguageParser.cmpEnabled ? new OTPreferenceProvider(context, ".OT_CMP_DEFAULT_USER", 0) : new OTPreferenceProvider(context, "OTT_DEFAULT_USER", 0)).getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            multiProfile = false;
            cmpProfilePreferences = null;
        } else {
            String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences = new ProfilePreferences(context, sharedPreferences, profileId, 1);
            cmpProfilePreferences = null;
            multiProfile = true;
        }
        new ContextBridge(context, 4);
        if (LanguageParser.cmpEnabled && multiProfile) {
            sharedPreferences = cmpProfilePreferences;
        } else if (multiProfile) {
            sharedPreferences = profilePreferences;
        }
        // Server data missing from the store gives an empty string, which leaves gppData as an
        // empty object.
        String serverData = sharedPreferences.getString("OT_GPP_SERVER_DATA", "");
        JSONObject gppData = new JSONObject();
        if (!OTCommonUtils.isNullOrEmpty(serverData)) {
            try {
                gppData = new JSONObject(serverData);
            } catch (JSONException e) {
                // Unparseable server data is logged and treated like absent data, so the method
                // falls through to the empty-string result.
                LogHelper.logException("GPPStringHandlergetGppData failed :", e, 6, "OneTrust");
            }
        }
        // Without categoryIds there is nothing to encode; a categoryIds value that exists but is
        // not a JSON object makes getJSONObject throw.
        if (gppData.has("categoryIds")) {
            JSONObject categoryIds = gppData.getJSONObject("categoryIds");
            JSONObject general = new JSONObject();
            // general stays an empty object when absent or empty, so every optBoolean below reads
            // false and every optString reads an empty string.
            if (gppData.has("general") && !JsonUtils.isEmpty(gppData.getJSONObject("general"))) {
                general = gppData.getJSONObject("general");
            }
            if (!JsonUtils.isEmpty(categoryIds)) {
                ConsentBridge consentBridge = new ConsentBridge(context, 4);
                // Each notice is 1 when ConsentBridge reports the mapped category id and 0
                // otherwise; optString gives an empty id for a key missing from categoryIds.
                int sharingNotice = consentBridge.hasCategory(categoryIds.optString("sharePI")) ? 1 : 0;
                int saleOptOutNotice = consentBridge.hasCategory(categoryIds.optString("salePI")) ? 1 : 0;
                int targetingAdNotice = consentBridge.hasCategory(categoryIds.optString("targetedAd")) ? 1 : 0;
                // The opt-out and personal-data fields take ConsentBridge's consent status integer
                // directly, and each one is later written with width 2.
                int saleOptOut = consentBridge.getConsentStatus(categoryIds.optString("salePI"));
                int sharingOptOut = consentBridge.getConsentStatus(categoryIds.optString("sharePI"));
                int targetOptOut = consentBridge.getConsentStatus(categoryIds.optString("targetedAd"));
                int personalData = consentBridge.getConsentStatus(categoryIds.optString("personalData"));
                int knownChildSell;
                int knownChildShare;
                // Known-child statuses are looked up only when general.knownChildApplicable is
                // true; otherwise both are 0.
                if (general.optBoolean("knownChildApplicable")) {
                    knownChildSell = consentBridge.getConsentStatus(categoryIds.optString("personalDataConsentAboveAge"));
                    knownChildShare = consentBridge.getConsentStatus(categoryIds.optString("personalDataConsentBelowAge"));
                } else {
                    knownChildSell = 0;
                    knownChildShare = 0;
                }
                HashMap knownChildMap = new HashMap();
                knownChildMap.put("knownChildSell", Integer.valueOf(knownChildSell));
                knownChildMap.put("knownChildShare", Integer.valueOf(knownChildShare));
                StringBuilder knownChildBits = new StringBuilder();
                // This key array, not the HashMap, fixes the order: the sell bits come first and
                // the share bits second, each with width 2.
                String[] knownChildKeys = {"knownChildSell", "knownChildShare"};
                for (int index = 0; index < 2; index++) {
                    Integer value = (Integer) knownChildMap.get(knownChildKeys[index]);
                    if (value != null) {
                        knownChildBits.append(GppBitUtils.toBitString(value.intValue(), 2));
                    }
                }
                int race;
                int religion;
                int health;
                int sexualOrientation;
                int immigration;
                int genetic;
                int biometric;
                int geolocation;
                int sensitivePI;
                int sensitiveSI;
                int unionMembership;
                int communication;
                // The twelve sensitive-data statuses are looked up only when
                // sensitiveDataProcessApplicable is true; otherwise all twelve are 0.
                if (general.optBoolean("sensitiveDataProcessApplicable")) {
                    race = consentBridge.getConsentStatus(categoryIds.optString("race"));
                    religion = consentBridge.getConsentStatus(categoryIds.optString("religion"));
                    health = consentBridge.getConsentStatus(categoryIds.optString("health"));
                    sexualOrientation = consentBridge.getConsentStatus(categoryIds.optString("sexualOrientation"));
                    immigration = consentBridge.getConsentStatus(categoryIds.optString("immigration"));
                    genetic = consentBridge.getConsentStatus(categoryIds.optString("genetic"));
                    biometric = consentBridge.getConsentStatus(categoryIds.optString("biometric"));
                    geolocation = consentBridge.getConsentStatus(categoryIds.optString("geolocation"));
                    sensitivePI = consentBridge.getConsentStatus(categoryIds.optString("sensitivePI"));
                    sensitiveSI = consentBridge.getConsentStatus(categoryIds.optString("sensitiveSI"));
                    unionMembership = consentBridge.getConsentStatus(categoryIds.optString("unionMembership"));
                    communication = consentBridge.getConsentStatus(categoryIds.optString("communication"));
                } else {
                    communication = 0;
                    sensitivePI = 0;
                    unionMembership = 0;
                    religion = 0;
                    race = 0;
                    biometric = 0;
                    health = 0;
                    immigration = 0;
                    sensitiveSI = 0;
                    genetic = 0;
                    geolocation = 0;
                    sexualOrientation = 0;
                }
                HashMap sensitiveDataMap = new HashMap();
                // Each putPair call passes two statuses with their keys, numbered sdp1 to sdp12 in
                // this order: race, religion, health, sexual orientation, immigration, genetic,
                // biometric, geolocation, sensitive PI, sensitive SI, union membership,
                // communication.
                ArticleFilter.putPair(race, sensitiveDataMap, "sdp1", religion, "sdp2");
                ArticleFilter.putPair(health, sensitiveDataMap, "sdp3", sexualOrientation, "sdp4");
                ArticleFilter.putPair(immigration, sensitiveDataMap, "sdp5", genetic, "sdp6");
                ArticleFilter.putPair(biometric, sensitiveDataMap, "sdp7", geolocation, "sdp8");
                ArticleFilter.putPair(sensitivePI, sensitiveDataMap, "sdp9", sensitiveSI, "sdp10");
                ArticleFilter.putPair(unionMembership, sensitiveDataMap, "sdp11", communication, "sdp12");
                // The key array sets the concatenation order of the twelve fields, because HashMap
                // iteration order is unspecified.
                StringBuilder sensitiveDataBits = ConsentBridge.buildBitString(sensitiveDataMap, new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8", "sdp9", "sdp10", "sdp11", "sdp12"});
                // A single notice value is derived from the combined bits: any '1' character in
                // them gives 1, otherwise 0, and that value fills both sensitive-data notice
                // fields.
                int sensitiveDataNotice = sensitiveDataBits.toString().contains("1") ? 1 : 0;
                boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
                // Covered is 1 when isMSPAEnabled is true and 2 otherwise, which includes an empty
                // general object.
                int mspaCovered = mspaEnabled ? 1 : 2;
                String mspaOptionMode;
                int mspaServiceProvMode;
                int mspaOptOutMode;
                // Traced cases: MSPA on with "Opt-Out" gives opt-out mode 1 and service-provider
                // mode 2. MSPA on with any other non-empty mode gives opt-out 2 and
                // service-provider 1. MSPA off, or an empty mode, gives 0 for both. The match is
                // exact and case-sensitive.
                if (mspaEnabled && !OTCommonUtils.isNullOrEmpty(mspaOptionMode = general.optString("mspaOptionMode"))) {
                    boolean optOut = "Opt-Out".equals(mspaOptionMode);
                    mspaServiceProvMode = !optOut ? 1 : 2;
                    mspaOptOutMode = optOut ? 1 : 2;
                } else {
                    mspaOptOutMode = 0;
                    mspaServiceProvMode = 0;
                }
                // Field values are bit strings keyed by name; their position in the output depends
                // only on the key array passed to concatValues.
                HashMap sectionMap = new HashMap();
                // Version is fixed at 1 in a field of width 6.
                sectionMap.put("Version", GppBitUtils.toBitString(1, 6));
                sectionMap.put("sharingNotice", GppBitUtils.toBitString(sharingNotice, 2));
                sectionMap.put("saleOptOutNotice", GppBitUtils.toBitString(saleOptOutNotice, 2));
                // sharingOptOutNotice carries the same value as sharingNotice, and
                // sensitiveDataLimitNotice below carries the same value as sensitiveDataNotice.
                sectionMap.put("sharingOptOutNotice", GppBitUtils.toBitString(sharingNotice, 2));
                sectionMap.put("targetingAdNotice", GppBitUtils.toBitString(targetingAdNotice, 2));
                sectionMap.put("sensitiveDataProcessingNotice", GppBitUtils.toBitString(sensitiveDataNotice, 2));
                sectionMap.put("sensitiveDataLimitNotice", GppBitUtils.toBitString(sensitiveDataNotice, 2));
                sectionMap.put("saleOptOut", GppBitUtils.toBitString(saleOptOut, 2));
                sectionMap.put("sharingOptOut", GppBitUtils.toBitString(sharingOptOut, 2));
                sectionMap.put("targetOptOut", GppBitUtils.toBitString(targetOptOut, 2));
                sectionMap.put("personalData", GppBitUtils.toBitString(personalData, 2));
                sectionMap.put("knownChildApplicable", knownChildBits.toString());
                sectionMap.put("sensitiveDataOptOut", sensitiveDataBits.toString());
                sectionMap.put("mspaCovered", GppBitUtils.toBitString(mspaCovered, 2));
                sectionMap.put("mspaOptOutMode", GppBitUtils.toBitString(mspaOptOutMode, 2));
                sectionMap.put("mspaServiceProvMode", GppBitUtils.toBitString(mspaServiceProvMode, 2));
                // The output order differs from the insertion order: sensitiveDataOptOut and
                // knownChildApplicable come before personalData. Reordering or renaming entries in
                // this array changes the encoded bits.
                return GppEncoder.encode(ImageLoader.concatValues(sectionMap, new String[]{"Version", "sharingNotice", "saleOptOutNotice", "sharingOptOutNotice", "targetingAdNotice", "sensitiveDataProcessingNotice", "sensitiveDataLimitNotice", "saleOptOut", "sharingOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable", "personalData", "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
            }
        }
        // Reached when categoryIds is missing or empty; computeUsNationalString treats the empty
        // result as nothing to save.
        return "";
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Reports whether the app behind the current Binder call is an instant app.
     */
    public boolean isCallerInstantApp() {
        Context context = this.context;
        // When the calling uid equals this process's uid, which is also the case outside any
        // Binder transaction, the check applies to this app through ColorOps.isInstantApp.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return ColorOps.isInstantApp(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // getNameForUid returns null for an unknown uid, and that case is reported as not an
        // instant app.
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    public static a$a classifyUrl(String url) {
        if (url.startsWith("//") || url.startsWith("http://") || url.startsWith("https://")) {
            return a$a.EXTERNAL;
        }
        if (url.contains("file:") || url.contains("cache")) {
            return a$a.CACHE;
        }
        return a$a.ASSET;
    }
}
