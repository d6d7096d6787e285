/*
 * View model that builds the list of SDK rows shown to the user and derives two flags from shared
 * state. f() first walks the multi-profile preference stores, then reads the purpose groups,
 * either from the stored CMP preferences when LanguageParser.cmpEnabled is set or from the SDK's
 * legacy preference center data. It passes those groups with the selected group ids in q to j.a,
 * turns each returned entry into an f row with a consent state, filters the rows by the search
 * text k and publishes them into r. h() reads r back and writes into t whether no row is denied,
 * while g() checks q, or p when q is empty, against the consent handler's always-active groups.
 * d_3 has to be set before f() runs.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.g;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.content.ArticleFilter;
import net.sydalor.android.gpp.ConsentHandler;
import net.sydalor.android.lifecycle.AppViewModel;
import net.sydalor.android.lifecycle.ObservableData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.text.StringUtils;
import net.sydalor.android.ui4.ActivityHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State here is shared across calls: f() writes r, h() derives t from r, and g() reads q and p, so
 * set the inputs (d_3, k, q, p) before calling f().
 */
public final class d extends AppViewModel {
    /**
     * SDK instance used for the legacy group data and for each row's consent status; f() reads it
     * in both modes.
     */
    public OTPublishersHeadlessSDK d_3;
    public String f;
    public String g_2;
    public String h_2;
    public boolean i;
    public String j_2;
    /**
     * Consulted only by g() to decide whether a group id is always active.
     */
    public final ConsentHandler c;
    public boolean e;
    /**
     * Search text applied by f(); the empty default means every row is kept.
     */
    public String k;
    public final UserSession l;
    public final com.lansano.otpublishers.headless.Internal.Helper.n m;
    public final ArrayList n;
    public final LinkedHashMap o;
    /**
     * Fallback group ids for g() when q holds nothing; it starts empty, so with both empty g()
     * returns false.
     */
    public String[] p;
    /**
     * Selected group ids; starts as an empty list and is read by f() through
     * ActivityHelper.requireValue and directly by g().
     */
    public final MutableLiveData q;
    /**
     * Rows published by f(); starts as an empty list, and h() reads it to compute t.
     */
    public final MutableLiveData r;
    public final MutableLiveData s_2;
    /**
     * Boolean written only by h(): true when no row in r has the Deny state.
     */
    public final MutableLiveData t;

    /**
     * All collections and live data start empty, and k starts as "", so the first f() call lists
     * every entry without filtering.
     */
    public d(Application application, ConsentHandler consentHandler) {
        super(application);
        c = consentHandler;
        e = true;
        k = "";
        l = new UserSession(getApplication());
        m = new com.lansano.otpublishers.headless.Internal.Helper.n(getApplication());
        n = new ArrayList<>();
        o = new LinkedHashMap<>();
        p = new String[0];
        q = new MutableLiveData(CollectionsKt.emptyList());
        r = new MutableLiveData(CollectionsKt.emptyList());
        s_2 = new MutableLiveData();
        t = new MutableLiveData();
    }

    // Builds the SDK list from the stored or legacy groups and filters it by the search text in k.
    public final void f() {
        // The whole body sits in one try so that checked exceptions such as JSONException from the
        // parsing below go through rethrow unchanged; f() therefore declares no throws clause, yet
        // callers still receive the original exception.
        try {
            Context context = getApplication();
            // Opens the profile-specific stores when multi-profile is enabled.
            SharedPreferences defaultPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat("OTT_DEFAULT_USER"), 0);
            // Each of the four labelled blocks below follows one pattern: read the multi-profile
            // flag from the default user store (the CMP one when cmpEnabled is set) and, when the
            // flag is on, construct a preferences object for the active profile.
            boolean cmpEnabled = LanguageParser.cmpEnabled;
            defaultUserSync: {
                if (cmpEnabled) {
                    SharedPreferences preferences = (cmpEnabled
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            ".OT_CMP_DEFAULT_USER", 0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER",
                            0)).l();
                    // B reads the OT_ENABLE_MULTI_PROFILE flag from the chosen store, with
                    // Boolean.FALSE passed as the first argument.
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, preferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        // A missing active profile id becomes "" and is still passed on to the
                        // profile lookup.
                        String profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        // a.l returns a builder that already holds the CMP per-user prefix; it
                        // also receives the log tag, level and message with the profile id.
                        StringBuilder builder = com.lansano.otpublishers.headless.Internal.Helper.a.l("activeprofileId = ",
                                3, profileId, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        com.lansano.otpublishers.headless.Internal.profile.a profileManager = new com.lansano.otpublishers.headless.Internal.profile.a(context);
                        // q maps the profile id to the store-name suffix; when it returns null,
                        // p() supplies the suffix instead.
                        String profileSuffix = profileManager.q(profileId);
                        SharedPreferences profilePreferences = context.getSharedPreferences(builder.append(profileSuffix == null
                                ? profileManager.p() : profileSuffix).toString(), 0);
                        new com.lansano.otpublishers.headless.Internal.Preferences.c(defaultPreferences,
                                profilePreferences);
                        break defaultUserSync;
                    }
                }
                SharedPreferences preferences = (LanguageParser.cmpEnabled
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                        0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                        .l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, preferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    // Non-CMP branch: same suffix lookup, but appended to the legacy per-user
                    // prefix.
                    StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    com.lansano.otpublishers.headless.Internal.profile.a profileManager = new com.lansano.otpublishers.headless.Internal.profile.a(context);
                    String profileSuffix = profileManager.q(profileId);
                    SharedPreferences profilePreferences = context.getSharedPreferences(builder.append(profileSuffix == null
                            ? profileManager.p() : profileSuffix).toString(), 0);
                    new com.lansano.otpublishers.headless.Internal.Preferences.c(defaultPreferences, profilePreferences);
                }
            }
            // This block repeats the pattern, but builds a Preferences.a over the default store
            // and profile id, passing mode 0 on the CMP path and 1 on the legacy path.
            SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat("OTT_DEFAULT_USER"), 0);
            boolean cmpEnabledForDefaultUser = LanguageParser.cmpEnabled;
            defaultUserProfile: {
                if (cmpEnabledForDefaultUser) {
                    SharedPreferences preferences = (cmpEnabledForDefaultUser
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            ".OT_CMP_DEFAULT_USER", 0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER",
                            0)).l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, preferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                        new com.lansano.otpublishers.headless.Internal.Preferences.a(context, defaultUserPreferences,
                                profileId, 0);
                        break defaultUserProfile;
                    }
                }
                SharedPreferences preferences = (LanguageParser.cmpEnabled
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                        0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                        .l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, preferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    new com.lansano.otpublishers.headless.Internal.Preferences.a(context, defaultUserPreferences, profileId,
                            1);
                }
            }
            // Same as the previous block, but keyed on the CMP default user store rather than the
            // legacy default store.
            SharedPreferences cmpUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat(".OT_CMP_DEFAULT_USER"), 0);
            boolean cmpEnabledForCmpUser = LanguageParser.cmpEnabled;
            cmpUserProfile: {
                if (cmpEnabledForCmpUser) {
                    SharedPreferences preferences = (cmpEnabledForCmpUser
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            ".OT_CMP_DEFAULT_USER", 0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER",
                            0)).l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, preferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                        new com.lansano.otpublishers.headless.Internal.Preferences.a(context, cmpUserPreferences,
                                profileId, 0);
                        break cmpUserProfile;
                    }
                }
                SharedPreferences preferences = (LanguageParser.cmpEnabled
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                        0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                        .l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, preferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    new com.lansano.otpublishers.headless.Internal.Preferences.a(context, cmpUserPreferences, profileId,
                            1);
                }
            }
            SharedPreferences legacyUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0);
            boolean cmpEnabledForLegacyUser = LanguageParser.cmpEnabled;
            legacyUserSync: {
                if (cmpEnabledForLegacyUser) {
                    SharedPreferences preferences = (cmpEnabledForLegacyUser
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            ".OT_CMP_DEFAULT_USER", 0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER",
                            0)).l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, preferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = legacyUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder builder = com.lansano.otpublishers.headless.Internal.Helper.a.l("activeprofileId = ",
                                3, profileId, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        com.lansano.otpublishers.headless.Internal.profile.a profileManager = new com.lansano.otpublishers.headless.Internal.profile.a(context);
                        String profileSuffix = profileManager.q(profileId);
                        SharedPreferences profilePreferences = context.getSharedPreferences(builder.append(profileSuffix == null
                                ? profileManager.p() : profileSuffix).toString(), 0);
                        new com.lansano.otpublishers.headless.Internal.Preferences.c(legacyUserPreferences,
                                profilePreferences);
                        break legacyUserSync;
                    }
                }
                SharedPreferences preferences = (LanguageParser.cmpEnabled
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                        0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                        .l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, preferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = legacyUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    com.lansano.otpublishers.headless.Internal.profile.a profileManager = new com.lansano.otpublishers.headless.Internal.profile.a(context);
                    String profileSuffix = profileManager.q(profileId);
                    SharedPreferences profilePreferences = context.getSharedPreferences(builder.append(profileSuffix == null
                            ? profileManager.p() : profileSuffix).toString(), 0);
                    new com.lansano.otpublishers.headless.Internal.Preferences.c(legacyUserPreferences,
                            profilePreferences);
                }
            }
            boolean cmpEnabledForGroups = LanguageParser.cmpEnabled;
            new JSONArray();
            JSONArray groups;
            // Picks the group source: stored CMP preferences when cmpEnabled is set, otherwise the
            // SDK's legacy preference center JSON.
            if (LanguageParser.cmpEnabled) {
                Context appContext = getApplication();
                new JSONObject();
                new JSONObject();
                SharedPreferences groupPreferences = appContext.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        0);
                boolean cmpActive = LanguageParser.cmpEnabled;
                SharedPreferences legacyProfilePreferences;
                boolean multiProfile;
                SharedPreferences cmpProfilePreferences;
                // When multi-profile is on, exactly one of cmpProfilePreferences or
                // legacyProfilePreferences is set and multiProfile is true; otherwise both stay
                // null and groupPreferences keeps the CMP default store.
                resolveProfile: {
                    if (cmpActive) {
                        SharedPreferences userPreferences = (cmpActive
                                ? new com.lansano.otpublishers.headless.Internal.Preferences.d(appContext,
                                ".OT_CMP_DEFAULT_USER", 0)
                                : new com.lansano.otpublishers.headless.Internal.Preferences.d(appContext,
                                "OTT_DEFAULT_USER", 0)).l();
                        if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, userPreferences,
                                "OT_ENABLE_MULTI_PROFILE")) {
                            String profileId = groupPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                            OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                            cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(appContext,
                                    groupPreferences, profileId, 0);
                            legacyProfilePreferences = null;
                            multiProfile = true;
                            break resolveProfile;
                        }
                    }
                    com.lansano.otpublishers.headless.Internal.Preferences.d userStore;
                    if (LanguageParser.cmpEnabled) {
                        userStore = new com.lansano.otpublishers.headless.Internal.Preferences.d(appContext,
                                ".OT_CMP_DEFAULT_USER", 0);
                    } else {
                        userStore = new com.lansano.otpublishers.headless.Internal.Preferences.d(appContext, "OTT_DEFAULT_USER",
                                0);
                    }
                    SharedPreferences userPreferences = userStore.l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, userPreferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = groupPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        legacyProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(appContext,
                                groupPreferences, profileId, 1);
                        cmpProfilePreferences = null;
                        multiProfile = true;
                    } else {
                        cmpProfilePreferences = null;
                        legacyProfilePreferences = null;
                        multiProfile = false;
                    }
                }
                if (LanguageParser.cmpEnabled && multiProfile) {
                    groupPreferences = cmpProfilePreferences;
                } else if (multiProfile) {
                    groupPreferences = legacyProfilePreferences;
                }
                // Non-empty status maps are parsed as JSON objects here, so a malformed stored map
                // makes f() fail with a JSONException before any row is built.
                String statusMap = ArticleFilter.readStatusMap(groupPreferences, groupPreferences);
                String liStatusMap = groupPreferences.getString("OT_CMP_LI_STATUS_MAP", null);
                if (statusMap != null && statusMap.length() != 0) {
                    new JSONObject(statusMap);
                }
                if (liStatusMap != null && liStatusMap.length() != 0) {
                    new JSONObject(liStatusMap);
                }
                groups = new JSONArray();
                // A missing or empty OT_CMP_PC_GROUPS value leaves an empty array, which yields no
                // rows.
                String storedGroups = groupPreferences.getString("OT_CMP_PC_GROUPS", "");
                if (storedGroups != null && storedGroups.length() != 0) {
                    groups = new JSONArray(storedGroups);
                }
            } else {
                // In legacy mode a missing SDK or missing legacy data returns early, leaving r and
                // t with their previous values.
                OTPublishersHeadlessSDK sdk = this.d_3;
                if (sdk == null) {
                    return;
                }
                JSONObject legacyPreferenceCenterData = sdk.getLegacyPreferenceCenterData();
                if (legacyPreferenceCenterData == null) {
                    return;
                }
                JSONArray emptyGroups = new JSONArray();
                // If "Groups" is absent or is not an array, getJSONArray throws and the empty
                // array is used instead, so r is set to an empty list.
                try {
                    groups = legacyPreferenceCenterData.getJSONArray("Groups");
                    Intrinsics.checkNotNull(groups);
                } catch (Exception ignored) {
                    groups = emptyGroups;
                }
            }
            // j.a receives the current selected group ids from q together with the groups and
            // returns the SDK entries to turn into rows.
            JSONArray sdkEntries = com.lansano.otpublishers.headless.Internal.Helper.j.a((List) ActivityHelper.requireValue(q), groups);
            ArrayList list = new ArrayList<>();
            int length = sdkEntries.length();
            for (int index = 0; index < length; index++) {
                JSONObject jsonObject = sdkEntries.getJSONObject(index);
                // org.json getString throws when a key is missing, so an entry without SdkId keeps
                // "-1" and that id is passed to getConsentStatusForSDKId.
                String sdkId = "-1";
                String storedId = "-1";
                try {
                    storedId = jsonObject.getString("SdkId");
                } catch (Exception ignored) {}
                if (storedId != null) {
                    sdkId = storedId;
                }
                OTPublishersHeadlessSDK sdk = this.d_3;
                // d_3 is needed even in CMP mode; if it is null and there is at least one entry,
                // this check fails and the failure goes out through rethrow.
                Intrinsics.checkNotNull(sdk);
                int consentStatusForSDKId = sdk.getConsentStatusForSDKId(sdkId);
                String name = "";
                try {
                    name = jsonObject.getString("Name");
                } catch (Exception ignored) {}
                if (name == null) {
                    name = "";
                }
                // A missing Description leaves the row's description null, unlike the name, which
                // falls back to "".
                String description = null;
                try {
                    description = jsonObject.getString("Description");
                } catch (Exception ignored) {}
                // Status 0 maps to Deny and 1 to Grant; any other value, for example -1 for an
                // unknown id, maps to NoToggle.
                g consentState = consentStatusForSDKId != 0 ? consentStatusForSDKId != 1 ? g.NoToggle : g.Grant : g.Deny;
                list.add(new com.lansano.otpublishers.headless.UI.DataModels.f(sdkId, name, description, consentState));
            }
            // With k set, only rows whose field b contains k, tested with StringUtils.contains and
            // its flag set to true, are kept. Example: k "map" keeps a row whose b is "Maps" and
            // drops one whose b is "Ads".
            if (k.length() > 0) {
                ArrayList matches = new ArrayList<>();
                for (Object item : list) {
                    if (StringUtils.contains(((com.lansano.otpublishers.headless.UI.DataModels.f) item).b, k, true)) {
                        matches.add(item);
                    }
                }
                list = matches;
            }
            // LiveData.setValue has to be called on the main thread, so f() must run there; h()
            // follows so that t matches the list just published.
            r.setValue(list);
            h();
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // True when at least one selected (or default) group is not always active.
    public final boolean g() {
        ObservableData selected = this.q;
        Collection collection = (Collection) selected.getValue();
        List list;
        // A null or empty selection falls back to the fallback ids in p.
        if (collection != null && !collection.isEmpty()) {
            Object value = selected.getValue();
            Intrinsics.checkNotNull(value);
            list = (List) value;
        } else {
            list = ArraysKt.toList(p);
        }
        // Returns at the first group that is not always active. Example: ids ["A","B"] with only A
        // always active gives true; an empty list, or one made up only of always-active ids, gives
        // false.
        int size = list.size();
        for (int index = 0; index < size; index++) {
            String groupId = (String) list.get(index);
            if (!c.isAlwaysActiveGroup(groupId)) {
                return true;
            }
        }
        return false;
    }

    // Sets t to true when no listed SDK is denied.
    public final void h() {
        // Reads the list that f() last published into r.
        Iterable iterable = (Iterable) ActivityHelper.requireValue(r);
        boolean anyDenied = false;
        // An empty collection skips the scan, so anyDenied stays false and t becomes true; any
        // other iterable is scanned until the first Deny.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object item : iterable) {
                if (((com.lansano.otpublishers.headless.UI.DataModels.f) item).d == g.Deny) {
                    anyDenied = true;
                    break;
                }
            }
        }
        // Example: rows in Grant and NoToggle give true; adding a single Deny row gives false.
        Boolean noneDenied = !anyDenied;
        t.setValue(noneDenied);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so no throws clause is required;
        // the cast is erased at runtime, so the original Throwable, checked or not, is thrown as
        // it is.
        throw (T) thrown;
    }
}
