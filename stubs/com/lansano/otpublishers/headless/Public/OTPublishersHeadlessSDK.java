// Stands in for the unserved consent SDK: its public entry point. Nothing is downloaded; the
// consent choices are kept on the device, in the SharedPreferences file the consent screens
// read ("...preference.OT_CMP_DEFAULT_USER": "OT_CMP_CONSENT_STATUS_MAP" and
// "OT_CMP_LI_STATUS_MAP", group id -> 1 given / 0 withheld). No consent is ever set here on its
// own: a group's status changes only through updatePurposeConsent and saveConsent, which the
// consent screens call on the user's choice ("Allow All" / "Reject All" also set the groups the
// preference centre lists, "OT_CMP_PC_GROUPS"). A group with no saved choice reads -1.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class OTPublishersHeadlessSDK {
    static final String PREFERENCES = "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER";
    static final String CONSENT_MAP = "OT_CMP_CONSENT_STATUS_MAP";
    static final String LI_MAP = "OT_CMP_LI_STATUS_MAP";
    static final String LAST_CONSENTED = "OT_CMP_LAST_CONSENTED_DATE";
    static final String PC_GROUPS = "OT_CMP_PC_GROUPS";
    static final String ACTIVE_PROFILE = "OT_ACTIVE_PROFILE_ID";
    /** The consent screens' own preference centre, started by showPreferenceCenterUI. */
    static final String PREFERENCE_CENTER = "com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.j";

    // The screens make their own instances, so the unsaved changes and the listener are shared.
    private static final Map<String, Integer> pendingConsent = new HashMap<>();
    private static final Map<String, Integer> pendingLegitInterest = new HashMap<>();
    private static volatile OTEventListener eventListener;

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static void enableOTSDKLog(int logLevel) {
        OTLogger.level = logLevel;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private JSONObject read(String key) {
        String text = preferences().getString(key, null);
        if (text == null || text.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            OTLogger.h("OneTrust", "stored " + key + " is not readable: " + e.getMessage());
            return new JSONObject();
        }
    }

    private JSONArray readGroups() {
        String text = preferences().getString(PC_GROUPS, null);
        if (text == null || text.isEmpty()) {
            return new JSONArray();
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            OTLogger.h("OneTrust", "stored " + PC_GROUPS + " is not readable: " + e.getMessage());
            return new JSONArray();
        }
    }

    /**
     * There is no consent server to reach: the start reports the choices already on the device.
     */
    public void startSDK(String domainStorageUrl, String domainIdentifier, String languageCode,
                         OTSdkParams params, OTCallback callback) {
        OTLogger.d("OneTrust", Log.INFO, "consent data kept on the device; " + domainStorageUrl + " is not contacted");
        if (callback != null) {
            callback.onSuccess(new OTResponse("OTSuccess", 200,
                    "Consent choices read from the device.", read(CONSENT_MAP).toString()));
        }
    }

    /** 1 given, 0 withheld, -1 when the user has made no choice for the group. */
    public int getConsentStatusForGroupId(String groupId) {
        return read(CONSENT_MAP).optInt(groupId, -1);
    }

    /** The status the screens show: an unsaved change, else the saved one. */
    public int getPurposeConsentLocal(String groupId) {
        synchronized (pendingConsent) {
            Integer pending = pendingConsent.get(groupId);
            if (pending != null) {
                return pending;
            }
        }
        return getConsentStatusForGroupId(groupId);
    }

    public void updatePurposeConsent(String groupId, boolean consent) {
        synchronized (pendingConsent) {
            pendingConsent.put(groupId, consent ? 1 : 0);
        }
        OTEventListener listener = eventListener;
        if (listener != null) {
            listener.onPreferenceCenterPurposeConsentChanged(groupId, consent ? 1 : 0);
        }
    }

    public void updatePurposeLegitInterest(String groupId, boolean legitInterest) {
        synchronized (pendingConsent) {
            pendingLegitInterest.put(groupId, legitInterest ? 1 : 0);
        }
        OTEventListener listener = eventListener;
        if (listener != null) {
            listener.onPreferenceCenterPurposeLegitimateInterestChanged(groupId, legitInterest ? 1 : 0);
        }
    }

    /** Drops the changes made on the screens since the last save. */
    public void resetUpdatedConsent() {
        synchronized (pendingConsent) {
            pendingConsent.clear();
            pendingLegitInterest.clear();
        }
    }

    /**
     * Stores the user's choice. "Allow All" and "Reject All" set every group the device knows of
     * (saved or changed on the screens) to 1 or 0; any other interaction stores the changes made
     * on the screens. Then the listener hears of the choice.
     */
    public void saveConsent(String interactionType) {
        String type = interactionType == null ? "" : interactionType;
        boolean allowAll = type.endsWith("Allow All");
        boolean rejectAll = type.endsWith("Reject All");
        JSONObject consent = read(CONSENT_MAP);
        JSONObject legitInterest = read(LI_MAP);
        try {
            synchronized (pendingConsent) {
                for (Map.Entry<String, Integer> e : pendingConsent.entrySet()) {
                    consent.put(e.getKey(), e.getValue());
                }
                for (Map.Entry<String, Integer> e : pendingLegitInterest.entrySet()) {
                    legitInterest.put(e.getKey(), e.getValue());
                }
                pendingConsent.clear();
                pendingLegitInterest.clear();
            }
            if (allowAll || rejectAll) {
                for (Iterator<String> keys = consent.keys(); keys.hasNext(); ) {
                    consent.put(keys.next(), allowAll ? 1 : 0);
                }
                // The groups the preference centre lists ("OT_CMP_PC_GROUPS"); an always-active
                // group (consent toggle status -1) stays given.
                JSONArray groups = readGroups();
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject group = groups.optJSONObject(i);
                    String id = group != null ? group.optString("groupId") : "";
                    if (!id.isEmpty()) {
                        consent.put(id, allowAll || group.optInt("consentToggleStatus", 0) == -1 ? 1 : 0);
                    }
                }
                for (Iterator<String> keys = legitInterest.keys(); keys.hasNext(); ) {
                    legitInterest.put(keys.next(), allowAll ? 1 : 0);
                }
            }
        } catch (JSONException e) {
            OTLogger.h("OneTrust", "consent not saved: " + e.getMessage());
            return;
        }
        preferences().edit()
                .putString(CONSENT_MAP, consent.toString())
                .putString(LI_MAP, legitInterest.toString())
                .putLong(LAST_CONSENTED, System.currentTimeMillis())
                .apply();
        OTLogger.d("OneTrust", Log.INFO, "consent saved: " + type);
        OTEventListener listener = eventListener;
        if (listener == null) {
            return;
        }
        if (type.startsWith("Preference Center")) {
            if (allowAll) {
                listener.onPreferenceCenterAcceptAll();
            } else if (rejectAll) {
                listener.onPreferenceCenterRejectAll();
            } else {
                listener.onPreferenceCenterConfirmChoices();
            }
        } else if (type.startsWith("Banner")) {
            if (allowAll) {
                listener.onBannerClickedAcceptAll();
            } else if (rejectAll) {
                listener.onBannerClickedRejectAll();
            }
        } else if (type.startsWith("Vendor")) {
            listener.onVendorConfirmChoices();
        } else {
            listener.onPreferenceCenterConfirmChoices();
        }
    }

    /** The banner is due while the user has made no choice at all. */
    public boolean shouldShowBanner() {
        return read(CONSENT_MAP).length() == 0;
    }

    public String getCurrentActiveProfile() {
        return preferences().getString(ACTIVE_PROFILE, "");
    }

    /** One listener for the whole app, as the screens hand their events to the last one set. */
    public void addEventListener(OTEventListener listener) {
        eventListener = listener;
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        showPreferenceCenterUI(activity, null);
    }

    /**
     * Shows the consent screens' preference centre over the activity. If it cannot be made (it
     * is not in this build), the listener is told the screen was not shown.
     */
    public void showPreferenceCenterUI(FragmentActivity activity, OTConfiguration configuration) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Fragment fragment;
        try {
            fragment = activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), PREFERENCE_CENTER);
        } catch (RuntimeException e) {
            fragment = null;
        }
        OTEventListener listener = eventListener;
        if (!(fragment instanceof DialogFragment)) {
            OTLogger.h("OneTrust", "preference centre not available");
            if (listener != null) {
                listener.onShowPreferenceCenter(new OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210)));
            }
            return;
        }
        ((DialogFragment) fragment).show(activity.getSupportFragmentManager(), "OT_PC");
        if (listener != null) {
            listener.onShowPreferenceCenter(new OTUIDisplayReason(200, OTUIDisplayReason.getResponseMessage(200)));
        }
    }
}
