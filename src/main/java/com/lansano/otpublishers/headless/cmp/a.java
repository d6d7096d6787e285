/*
 * Turns consent-screen configuration JSON into the UI property objects the screens read: colours,
 * texts, font sizes, alignments and 0/8 values. An instance keeps a Context and a theme mode b,
 * and its methods pass b with each light/dark colour pair to s.i. The static b, j, k and l instead
 * take the mode or an existing property as an argument. d, e and i load their JSON from
 * SharedPreferences, switching to the active profile's store when multi-profile is on, while a, f,
 * g, h and o take JSON from the caller. Small builders (c, m, n, p, q, r, s, t) serve the larger
 * ones, and h returns the model that g reads in preview and o later fills.
 */
package com.lansano.otpublishers.headless.cmp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.g;
import com.lansano.otpublishers.headless.UI.UIProperty.h;
import com.lansano.otpublishers.headless.UI.UIProperty.k;
import com.lansano.otpublishers.headless.UI.UIProperty.m;
import com.lansano.otpublishers.headless.UI.UIProperty.o;
import com.lansano.otpublishers.headless.UI.UIProperty.p;
import com.lansano.otpublishers.headless.UI.UIProperty.q;
import com.lansano.otpublishers.headless.UI.UIProperty.r;

import java.time.Instant;
import java.util.ArrayList;
import java.util.TimeZone;

import net.sydalor.android.e20.d;
import net.sydalor.android.ne.i;
import kotlin.text.StringsKt;
import net.sydalor.android.adshield.TextProperty;
import net.sydalor.android.ww.MenuColors;
import net.sydalor.android.ye.s;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a {

    /**
     * Used for every SharedPreferences lookup in e, h and i, and handed to the Preferences
     * wrappers and to the helper mappers made in e and f. It is never reassigned.
     */
    public final Context context;
    // Theme mode; 11 selects the dark colour variants.
    public final int b;

    /**
     * Both switch branches store the same context and theme mode, so the value of variant does not
     * change the object. e and f build their helper mappers with variant 1 and this object's b.
     */
    public a(Context context, int themeMode, int variant) {
        switch (variant) {
            case 1:
                this.context = context;
                b = themeMode;
                return;
            default:
                this.context = context;
                b = themeMode;
                return;
        }
    }

    /**
     * Static, so the theme mode arrives as an argument rather than from the field. One resolved
     * text colour goes to b, c, d and f, a resolved background goes to a, and the placeholder goes
     * to i. Callers a and f then set j on the returned object to the no-results text.
     */
    public static com.lansano.otpublishers.headless.UI.UIProperty.b b(JSONObject data, int themeMode) {
        com.lansano.otpublishers.headless.UI.UIProperty.b searchBarProperty = new com.lansano.otpublishers.headless.UI.UIProperty.b(0);
        // Only the "textColor" key gates the text block. An object that has just "textColorDark"
        // leaves b, c, d and f at the constructor's values.
        boolean hasTextColor = data.has("textColor");
        String backgroundColor = "";
        if (hasTextColor) {
            String text = data.optString("textColor");
            String textDark = data.optString("textColorDark");
            // In theme 11 only the dark value is considered and the light one is never a fallback,
            // so if q(textDark) is true the colour becomes the empty string. Outside theme 11 the
            // light value is kept unless q(text) is true.
            if (themeMode == 11) {
                if (!com.lansano.otpublishers.headless.Internal.a.q(textDark)) {
                    text = textDark;
                } else {
                    text = "";
                }
            } else if (com.lansano.otpublishers.headless.Internal.a.q(text)) {
                text = "";
            }
            searchBarProperty.b = text;
            searchBarProperty.c = text;
            searchBarProperty.d = text;
            searchBarProperty.f = text;
        }

        // This block is gated on "backgroundColorDark", not "backgroundColor".
        // {"backgroundColor":"#FFFFFF"} alone leaves a untouched, while adding a dark key makes a
        // either the chosen colour or the empty string set at the top.
        if (data.has("backgroundColorDark")) {
            String color = data.optString("backgroundColor");
            String colorDark = data.optString("backgroundColorDark");
            if (themeMode == 11) {
                if (!com.lansano.otpublishers.headless.Internal.a.q(colorDark)) {
                    backgroundColor = colorDark;
                }
            } else if (!com.lansano.otpublishers.headless.Internal.a.q(color)) {
                backgroundColor = color;
            }
            searchBarProperty.a = backgroundColor;
        }

        // Always assigned. optString gives the empty string when the key is missing.
        searchBarProperty.i = data.optString("searchPlaceholderText");

        return searchBarProperty;
    }

    /**
     * Static; maps the purpose data stored as a JSON string under "OT_CMP_UCP_DATA" into a k. The
     * result is never null: an empty or absent string returns the fresh k(1) untouched. A
     * malformed string makes the JSONObject constructor throw, and the catch rethrows that
     * exception unchanged through sneakyThrow.
     */
    public static k d(Context context) {
        try {
            k purposeUIProperty = new k(1);

            // The concatenated name equals the literal file name used in e and i. Mode 0 is
            // Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat(".OT_CMP_DEFAULT_USER"), 0);
            // d.c decides two things: whether the first, logging branch is tried, and which
            // default-user store the Preferences.d wrapper reads. When d.c is false the wrapper is
            // built on "OTT_DEFAULT_USER".
            boolean useCmpDefaultUser = d.c;
            SharedPreferences profilePreferences = null;
            // Starts at 1 and drops to 0 only when the multi-profile flag is off. In that case the
            // file opened above is the one that gets read.
            int isProfile = 1;
            SharedPreferences fallbackProfilePreferences;
            // Switches to the active profile's preferences when multi-profile is enabled.
            resolvePreferences:
            {
                if (useCmpDefaultUser) {
                    SharedPreferences defaultUserPreferences = (useCmpDefaultUser
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            ".OT_CMP_DEFAULT_USER", 0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER",
                            0)).l();
                    // B reads "OT_ENABLE_MULTI_PROFILE" from the default-user store, with
                    // Boolean.FALSE passed alongside. When it returns true, the active profile id
                    // from the file opened above is wrapped with last argument 0, and the block is
                    // left early.
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultUserPreferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = " + activeProfileId);
                        profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                sharedPreferences, activeProfileId, 0);
                        fallbackProfilePreferences = null;
                        break resolvePreferences;
                    }
                }
                // Reached when d.c is false or the first check returned false. It builds the
                // wrapper again and repeats the flag check, this time creating the profile wrapper
                // with last argument 1 and without logging.
                SharedPreferences defaultUserPreferences = (d.c
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                        0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                        .l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultUserPreferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    fallbackProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                            sharedPreferences, activeProfileId, 1);
                } else {
                    isProfile = 0;
                    fallbackProfilePreferences = null;
                }
            }
            // While isProfile is still 1, d.c chooses which of the two wrappers replaces the plain
            // file for the read below. When isProfile is 0, the file opened at the start is read.
            if (d.c && isProfile != 0) {
                sharedPreferences = profilePreferences;
            } else if (isProfile != 0) {
                sharedPreferences = fallbackProfilePreferences;
            }

            // The "" default sends a missing key down the same path as an empty stored string.
            String ucpData = sharedPreferences.getString("OT_CMP_UCP_DATA", "");

            // Unlike e and i, which return null when nothing is stored, this path returns the
            // unfilled k.
            if (ucpData != null && ucpData.length() != 0) {
                JSONObject jsonObject = new JSONObject(ucpData);

                if (jsonObject.has("ucPurposesData")) {
                    JSONObject ucPurposesData = jsonObject.getJSONObject("ucPurposesData");
                    // show is set to "true" as soon as "ucPurposesData" exists, even when none of
                    // its sub-sections is present.
                    purposeUIProperty.show = "true";

                    // Missing sub-sections are skipped, so each of general, summary and purposes
                    // can be absent on its own.
                    if (ucPurposesData.has("general")) {
                        JSONObject jsonObj = ucPurposesData.getJSONObject("general");
                        purposeUIProperty.pageHeader = jsonObj.optString("pageHeader");
                        purposeUIProperty.optionsTitle = jsonObj.optString("cpOptionsTitle");
                    }

                    // Title and description are read with optJSONObject, so a missing one arrives
                    // as null and is handed to d.o as it is. When d.o returns true, the matching g
                    // is set to "false".
                    if (ucPurposesData.has("summary")) {
                        JSONObject jsonObj = ucPurposesData.getJSONObject("summary");

                        JSONObject optJsonObject1 = jsonObj.optJSONObject("title");
                        JSONObject optJsonObject2 = jsonObj.optJSONObject("description");

                        // For the title, text is copied only when the object is non-null and its
                        // "text" value is non-null. Once d.o returns false, g becomes "true"
                        // either way.
                        if (!net.sydalor.android.ct0.d.o(optJsonObject1)) {
                            if (optJsonObject1 != null) {
                                String str = optJsonObject1.optString("text");
                                if (str != null) {
                                    ((TextProperty) purposeUIProperty.f).text = str;
                                }
                            }

                            ((TextProperty) purposeUIProperty.f).g = "true";
                        } else {
                            ((TextProperty) purposeUIProperty.f).g = "false";
                        }

                        // In this branch the description's text is always copied, and g is then
                        // set to "true".
                        if (!net.sydalor.android.ct0.d.o(optJsonObject2)) {
                            ((TextProperty) purposeUIProperty.g).text = optJsonObject2.optString("text");
                            ((TextProperty) purposeUIProperty.g).g = "true";
                        } else {
                            ((TextProperty) purposeUIProperty.g).g = "false";
                        }
                    }

                    // Each array entry becomes one purpose model. getJSONObject throws if an entry
                    // is not an object.
                    if (ucPurposesData.has("purposes")) {
                        JSONArray purposesArray = ucPurposesData.getJSONArray("purposes");

                        ArrayList purposes = new ArrayList<>();
                        int purposeCount = purposesArray.length();
                        for (int purposeIndex = 0; purposeIndex < purposeCount; purposeIndex++) {
                            JSONObject purposeObject = purposesArray.getJSONObject(purposeIndex);

                            ArrayList customPref = new ArrayList<>();

                            // d and k both start as the decimal string of "consentStatus". optInt
                            // yields 0 when the key is missing, so {"consentStatus":1} gives "1"
                            // and an absent key gives "0".
                            com.lansano.otpublishers.headless.UI.DataModels.c purposeData = new com.lansano.otpublishers.headless.UI.DataModels.c();
                            purposeData.a = purposeObject.optString("id");
                            purposeData.b = purposeObject.optString("label");
                            purposeData.c = purposeObject.optString("description");
                            purposeData.d = String.valueOf(purposeObject.optInt("consentStatus"));
                            purposeData.k = String.valueOf(purposeObject.optInt("consentStatus"));
                            // Version and lifespan are stored as strings too. consentLifeSpan is
                            // read as a long, so values beyond the int range keep all their
                            // digits.
                            purposeData.e = String.valueOf(purposeObject.optInt("version"));
                            purposeData.g = String.valueOf(purposeObject.optLong("consentLifeSpan"));

                            // Custom preferences are optional. Without them, j stays at its
                            // default and k keeps the numeric status string.
                            if (purposeObject.has("customPreferences")) {
                                JSONArray customPreferenceJsonArray = purposeObject.getJSONArray("customPreferences");
                                int preferenceCount = customPreferenceJsonArray.length();

                                for (int preferenceIndex = 0; preferenceIndex < preferenceCount; preferenceIndex++) {
                                    JSONObject preferenceJsonObj = customPreferenceJsonArray.getJSONObject(preferenceIndex);

                                    com.lansano.otpublishers.headless.UI.DataModels.b customPreferenceData = new com.lansano.otpublishers.headless.UI.DataModels.b();

                                    // Each preference's id, name, description and display mode go
                                    // through the b, c, a and d setters of the model.
                                    customPreferenceData.b(preferenceJsonObj.optString(
                                            "id"));
                                    customPreferenceData.c(preferenceJsonObj.optString(
                                            "name"));
                                    customPreferenceData.a(preferenceJsonObj.optString(
                                            "description"));
                                    customPreferenceData.d(preferenceJsonObj.optString(
                                            "displayAs"));

                                    // k is replaced with "OPT_IN" as soon as one custom preference
                                    // exists, so a purpose with preferences never keeps the
                                    // numeric status in k.
                                    purposeData.k = "OPT_IN";
                                    purposeObject.optString("id");

                                    // Options are optional per preference. Without "options" the
                                    // a(list) setter is not called.
                                    if (preferenceJsonObj.has("options")) {
                                        JSONArray optionsJsonArray = preferenceJsonObj.getJSONArray("options");

                                        ArrayList<com.lansano.otpublishers.headless.UI.DataModels.d> options = new ArrayList<>();
                                        int optionCount = optionsJsonArray.length();

                                        for (int optionIndex = 0; optionIndex < optionCount; optionIndex++) {
                                            JSONObject optionsJsonObj = optionsJsonArray.getJSONObject(optionIndex);
                                            com.lansano.otpublishers.headless.UI.DataModels.d optionData = new com.lansano.otpublishers.headless.UI.DataModels.d();
                                            optionData.a = optionsJsonObj.optString("id");
                                            // Every option overwrites the parent purpose's d, so
                                            // after the loops d holds the status of the last
                                            // option of the last preference. Options with statuses
                                            // 1 then 0 leave d as "0". Each option also keeps its
                                            // own status in h.
                                            purposeData.d =
                                                    String.valueOf(optionsJsonObj.optInt("consentStatus"));
                                            optionData.h =
                                                    String.valueOf(optionsJsonObj.optInt("consentStatus"));
                                            optionData.e = optionsJsonObj.optString("label");
                                            optionData.order =
                                                    String.valueOf(optionsJsonObj.optInt("order"));
                                            optionData.g =
                                                    String.valueOf(optionsJsonObj.optBoolean("isDefault"));

                                            // Each option records the ids of its purpose and its
                                            // preference, so a selection can be matched back to
                                            // them without walking the tree.
                                            optionData.j = purposeObject.optString("id");
                                            optionData.k = preferenceJsonObj.optString("id");
                                            options.add(optionData);
                                        }

                                        customPreferenceData.a(options);
                                    }
                                    customPref.add(customPreferenceData);
                                }
                                purposeData.j = customPref;
                            }

                            purposes.add(purposeData);
                            // Reassigned on every pass with the same list object, so after the
                            // loop i holds all purposes. An empty "purposes" array leaves i at its
                            // default.
                            purposeUIProperty.i = purposes;
                        }
                    }
                    // The log line is written only when "ucPurposesData" exists.
                    OTLogger.d("OTCMP", Log.DEBUG, "UCP Data : " + purposeUIProperty);
                }
            }
            return purposeUIProperty;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static TextProperty j(p pcuiProperty, String textColor) {
        TextProperty textProperty = new TextProperty(1);
        textProperty.f = textColor;
        g textStyleProperty = new g(1);
        String fontSize = ((g) pcuiProperty.I.e).c;
        if (fontSize != null) {
            textStyleProperty.c = fontSize;
        }
        textProperty.e = textStyleProperty;
        return textProperty;
    }

    /**
     * Works like j and adds the label. When q(text) is false, g is set to "true" and the text is
     * stored; otherwise both keep their TextProperty(1) values.
     */
    public static TextProperty k(p pcuiProperty, String textColor, String text) {
        TextProperty textProperty = new TextProperty(1);
        textProperty.f = textColor;
        g textStyleProperty = new g(1);
        String fontSize = ((g) pcuiProperty.I.e).c;
        if (fontSize != null) {
            textStyleProperty.c = fontSize;
        }
        textProperty.e = textStyleProperty;
        if (!com.lansano.otpublishers.headless.Internal.a.q(text)) {
            textProperty.g = "true";
            textProperty.text = text;
        }
        return textProperty;
    }

    /**
     * Works like j, but the text comes from the "text" key of jsonObject. a and f rewrite that key
     * to the filter close text just before calling, so the result carries that text. When the key
     * is absent, text keeps its default.
     */
    public static TextProperty l(p pcuiProperty, String textColor, JSONObject jsonObject) {
        TextProperty textProperty = new TextProperty(1);
        textProperty.f = textColor;
        g textStyleProperty = new g(1);
        String fontSize = ((g) pcuiProperty.I.e).c;
        if (fontSize != null) {
            textStyleProperty.c = fontSize;
        }
        textProperty.e = textStyleProperty;
        if (jsonObject.has("text")) {
            textProperty.text = jsonObject.optString("text", "");
        }
        return textProperty;
    }

    /**
     * Builds the vendor-list property from two objects: pcData gives colours, filter and button
     * styling through "pcUIData", and vendorData gives titles and search settings through
     * "vendorListUIData". Either part is skipped when its key is missing. A present "pcUIData"
     * needs "general" and "purposeTree"."styling", and a present "vendorListUIData" needs
     * "general"; otherwise getJSONObject throws and the catch rethrows.
     */
    public com.lansano.otpublishers.headless.UI.UIProperty.a a(JSONObject pcData, JSONObject vendorData, boolean isPreview) {
        try {
            com.lansano.otpublishers.headless.UI.UIProperty.a vendorListProperty = new com.lansano.otpublishers.headless.UI.UIProperty.a();
            JSONObject pcUIData = pcData.optJSONObject("pcUIData");
            JSONObject vendorListUIData = vendorData.optJSONObject("vendorListUIData");
            p pcuiProperty = new p();
            int themeMode = b;

            if (pcUIData != null) {
                JSONObject general = pcUIData.getJSONObject("general");
                // Each colour pair goes through s.i with the instance theme mode. Missing keys
                // arrive as empty strings from optString.
                vendorListProperty.backgroundColor = s.i(themeMode, general.optString("backgroundColor"), general.optString("backgroundColorDark"));
                vendorListProperty.b = s.i(themeMode, general.optString("lineBreakColor"), general.optString("lineBreakColorDark"));
                vendorListProperty.c = s.i(themeMode, general.optString("toggleActiveColor"), general.optString("toggleActiveColorDark"));
                vendorListProperty.d = s.i(themeMode, general.optString("toggleInactiveColor"),
                        general.optString("toggleInactiveColorDark"));
                vendorListProperty.p = general.optString("filterTitleLabel", "Filter List");

                JSONObject styling = pcUIData.getJSONObject("purposeTree").getJSONObject("styling");
                String textColor;
                if (styling.has("itemTitle")) {
                    JSONObject itemTitle = styling.getJSONObject("itemTitle");
                    TextProperty itemTitleProperty;
                    if (itemTitle == null) {
                        itemTitleProperty = new TextProperty(1);
                    } else {
                        itemTitleProperty = new TextProperty(1);
                        itemTitleProperty.f = s.i(themeMode, itemTitle.optString("textColor"), itemTitle.optString("textColorDark"));
                        itemTitleProperty.textAlignment = ConsentScreenHelper.f(itemTitle.optString("textAlign"));
                        ((g) itemTitleProperty.e).c = itemTitle.optString("fontSize");
                    }
                    pcuiProperty.I = itemTitleProperty;
                    // String.valueOf on a null colour gives the four-character text "null". That
                    // text then becomes the colour of every later text property in this method.
                    textColor = String.valueOf((String) itemTitleProperty.f);
                    String allowAllConsentText = general.optString("allowAllConsentText");
                    vendorListProperty.u = k(pcuiProperty, textColor, allowAllConsentText);
                    general.optString("allowAllConsentText");
                } else {
                    textColor = "";
                }

                // The buttons section is read only inside this branch. Without a "filter" object,
                // neither the filter buttons nor the back button are set.
                JSONObject filter = pcUIData.optJSONObject("filter");
                if (filter != null) {
                    vendorListProperty.f = s.i(themeMode, filter.optString("onColor"), filter.optString("onColorDark"));
                    vendorListProperty.g = s.i(themeMode, filter.optString("color"), filter.optString("colorDark"));

                    JSONObject buttons = pcUIData.optJSONObject("buttons");
                    if (buttons != null) {
                        // Order matters because put changes the caller's JSON. x is built from the
                        // button as stored, y after "text" becomes the apply text (default
                        // "Apply"), and s after "text" becomes the close text. Once a returns, the
                        // caller's savePreferencesButton holds the close text.
                        if (buttons.has("savePreferencesButton")) {
                            JSONObject savePreferencesButton = buttons.getJSONObject("savePreferencesButton");
                            vendorListProperty.x = net.sydalor.android.y0.a.m(savePreferencesButton, themeMode);
                            savePreferencesButton.put("text", filter.optString("filterApplyText", "Apply"));
                            vendorListProperty.y = net.sydalor.android.y0.a.m(savePreferencesButton, themeMode);
                            // optString gives "" for a missing close text, so the key is kept with
                            // an empty value and s gets an empty label.
                            savePreferencesButton.put("text", filter.optString("filterCloseText"));
                            vendorListProperty.s = l(pcuiProperty, textColor, savePreferencesButton);
                        }

                        // The back button takes the plain "color"/"colorDark" pair and its
                        // voice-over text. This is the same mapping as r, done inline.
                        if (buttons.has("backButton")) {
                            JSONObject backButton = buttons.getJSONObject("backButton");
                            h backButtonProperty = new h();
                            backButtonProperty.b = s.i(themeMode, backButton.optString("color"), backButton.optString("colorDark"));
                            backButtonProperty.c = backButton.optString("backBtnVoiceOverText");
                            vendorListProperty.B = backButtonProperty;
                        }
                    }
                }

                vendorListProperty.h = textColor;
                vendorListProperty.m = textColor;
                // t and v are separate objects built the same way, so changing one later does not
                // affect the other.
                vendorListProperty.t = j(pcuiProperty, textColor);
                vendorListProperty.v = j(pcuiProperty, textColor);
                vendorListProperty.z = textColor;

                // A is built only in this branch. The vendor-list block below writes through
                // A.title, so it relies on "pcUIData" having been present too.
                i headerProperty = new i(1);
                TextProperty headerTextProperty = new TextProperty(1);
                String itemTitleColor = (String) pcuiProperty.I.f;
                if (itemTitleColor != null) {
                    headerTextProperty.f = itemTitleColor;
                }
                headerProperty.title = headerTextProperty;
                vendorListProperty.A = headerProperty;

                // Both header labels fall back to literal defaults when the keys are missing.
                vendorListProperty.q = general.optString("vendorsTypeHeader", "Vendor's Type");
                vendorListProperty.r = general.optString("purposesHeader", "Purposes");
            }

            if (vendorListUIData != null) {
                // getJSONObject throws here when "general" is missing, and the catch rethrows it.
                JSONObject general = vendorListUIData.getJSONObject("general");
                JSONObject searchBar = general.optJSONObject("searchBar");
                // b builds the search bar from this object with the same theme mode. The result is
                // stored in w, and the no-results text is then set on it.
                if (searchBar != null) {
                    (vendorListProperty.w = b(searchBar, themeMode)).j = searchBar.optString("searchNoResultsFoundText");
                }
                // The same page-header title goes to i and into the header built in the branch
                // above.
                vendorListProperty.i = general.optString("pageHeaderTitle");
                ((TextProperty) vendorListProperty.A.title).text = general.optString("pageHeaderTitle");
                vendorListProperty.j = general.optString("iabVendorsTitle");
                vendorListProperty.k = general.optString("googleVendorsTitle");
                vendorListProperty.l = general.optString("generalVendorsTitle");
                // Preview skips the filter title and the icon value, so both keep their defaults.
                if (!isPreview) {
                    vendorListProperty.n = general.optString("filterVendorListTitle", "Filter Vendor List");
                    // A missing "showFilterIcon" counts as false, which gives 8; true gives 0.
                    int filterIconVisibility = general.optBoolean("showFilterIcon") ? 0 : 8;
                    vendorListProperty.C.d = filterIconVisibility;
                }
            }
            return vendorListProperty;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps the button stored in data under key into a ButtonProperty. A missing key leaves b at 8
     * and everything else at constructor values. A present key sets b to 0 and k to "true". getInt
     * throws JSONException for a position that is present but not numeric.
     */
    public ButtonProperty c(String key, JSONObject data) throws JSONException {
        ButtonProperty prop = new ButtonProperty();
        boolean hasKey = data.has(key);
        prop.b = 8;

        if (hasKey) {
            JSONObject obj = data.getJSONObject(key);
            prop.b = 0;
            prop.k = "true";

            // Later keys win: "positionBeforePurpose" replaces "position", and a non-zero
            // "positionAfterPurpose" replaces both after adding 10.
            // {"position":2,"positionAfterPurpose":3} gives c = 13, while "positionAfterPurpose":0
            // leaves c at 2.
            if (obj.has("position")) {
                prop.c = obj.getInt("position");
            }
            if (obj.has("positionBeforePurpose")) {
                prop.c = obj.getInt("positionBeforePurpose");
            }
            if (obj.has("positionAfterPurpose")) {
                int position = obj.getInt("positionAfterPurpose");
                if (position != 0) {
                    position += 10;
                    prop.c = position;
                }
            }

            prop.j = obj.optString("text");

            // The fill colour and the text colour each go through s.i with b. Border radius and
            // font size are copied as raw strings.
            String color = obj.optString("color");
            String colorDark = obj.optString("colorDark");
            int themeMode = b;
            String str = s.i(themeMode, color, colorDark);
            prop.e = str;

            str = s.i(themeMode, obj.optString("textColor"), obj.optString("textColorDark"));
            prop.textColor = str;

            prop.i = obj.optString("borderRadius");
            ((g) prop.d).c = obj.optString("fontSize");
        }
        return prop;
    }

    /**
     * Builds the banner property from the JSON string stored under "OT_CMP_BANNER_DATA". It
     * returns null when that string is absent or at most one character long. If the JSON parses
     * but has no "bannerUIData", it still returns the property, possibly unfilled. isPreview
     * decides whether missing buttons get 8, how the close button is built, and whether layout and
     * focus colours are applied.
     */
    public m e(boolean isPreview) {
        try {
            m bannerUIProperty = new m();
            // Starts at 0 here and is set to 1 by either multi-profile branch. The label block
            // otherwise mirrors the one in d.
            int isProfile = 0;
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    0);
            boolean useCmpDefaultUser = d.c;
            String bgColor = "";
            SharedPreferences profilePreferences;
            SharedPreferences fallbackProfilePreferences;
            // Switches to the active profile's preferences when multi-profile is enabled.
            resolvePreferences:
            {
                if (useCmpDefaultUser) {
                    SharedPreferences defaultUserPreferences = (useCmpDefaultUser
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                            0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                            .l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultUserPreferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = " + activeProfileId);
                        profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                sharedPreferences, activeProfileId, 0);
                        isProfile = 1;
                        fallbackProfilePreferences = null;
                        break resolvePreferences;
                    }
                }
                SharedPreferences defaultUserPreferences = (d.c
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultUserPreferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    fallbackProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                            sharedPreferences, activeProfileId, 1);
                    isProfile = 1;
                    profilePreferences = null;
                } else {
                    fallbackProfilePreferences = null;
                    profilePreferences = null;
                }
            }
            if (d.c && isProfile != 0) {
                sharedPreferences = profilePreferences;
            } else if (isProfile != 0) {
                sharedPreferences = fallbackProfilePreferences;
            }

            // The null default, checked next, is what separates "nothing stored", which gives a
            // null result, from stored data.
            String banner = sharedPreferences.getString("OT_CMP_BANNER_DATA", null);
            // length > 1 also rejects a one-character value such as "x", which returns null.
            if (banner != null && banner.length() > 1) {
                JSONObject bannerUIData = new JSONObject(banner).optJSONObject("bannerUIData");
                if (bannerUIData != null) {
                    boolean hasButtons = bannerUIData.has("buttons");
                    int themeMode = b;
                    if (hasButtons) {
                        JSONObject buttons = bannerUIData.getJSONObject("buttons");
                        // In preview, a missing accept-all key leaves the constructor's button as
                        // it is. Outside preview, the missing button gets a(8).
                        if (buttons.has("acceptAll")) {
                            bannerUIProperty.i = net.sydalor.android.y0.a.m(buttons.getJSONObject("acceptAll"), themeMode);
                        } else if (!isPreview) {
                            bannerUIProperty.i.a(8);
                        }

                        if (buttons.has("rejectAll")) {
                            bannerUIProperty.j = net.sydalor.android.y0.a.m(buttons.getJSONObject("rejectAll"), themeMode);
                        } else if (!isPreview) {
                            bannerUIProperty.j.a(8);
                        }

                        if (buttons.has("showPreferences")) {
                            JSONObject showPref = buttons.getJSONObject("showPreferences");

                            // The show-preferences button is mapped like the others. "showAsLink"
                            // is copied as "true" or "false" only when the key is present.
                            ButtonProperty btnProperty = net.sydalor.android.y0.a.m(showPref, themeMode);

                            if (showPref.has("showAsLink")) {
                                btnProperty.o = String.valueOf(showPref.getBoolean("showAsLink"));
                            }

                            // The link colour follows the same theme-11 rule as b, but it is
                            // stored in g only in preview.
                            String linkColor = showPref.optString("textColor");
                            String linkColorDark = showPref.optString("textColorDark");
                            if (themeMode == 11) {
                                if (!com.lansano.otpublishers.headless.Internal.a.q(linkColorDark)) {
                                    linkColor = linkColorDark;
                                } else {
                                    linkColor = "";
                                }
                            } else if (com.lansano.otpublishers.headless.Internal.a.q(linkColor)) {
                                linkColor = "";
                            }

                            if (isPreview) {
                                btnProperty.g = linkColor;
                            }
                            bannerUIProperty.k = btnProperty;

                            // When "vendorList" exists, s is first built from the show-preferences
                            // JSON. The vendor-list button therefore inherits that styling before
                            // the block below overrides its text, colours and position.
                            if (buttons.has("vendorList")) {
                                bannerUIProperty.s = net.sydalor.android.y0.a.m(showPref, themeMode);
                            } else {
                                bannerUIProperty.s.b = 8;
                            }
                        } else if (!isPreview) {
                            bannerUIProperty.k.a(8);
                        }

                        // Writes onto whatever object s holds: the copy built from
                        // show-preferences when that key exists, otherwise the one m's constructor
                        // made. These colours are the raw light values, not passed through s.i. A
                        // missing position becomes 0.
                        if (buttons.has("vendorList")) {
                            JSONObject vendorList = buttons.getJSONObject("vendorList");
                            ButtonProperty vendorListBtn = bannerUIProperty.s;

                            vendorListBtn.j = vendorList.optString("text");
                            vendorListBtn.textColor = vendorList.optString("textColor");
                            vendorListBtn.e = vendorList.optString("color");
                            vendorListBtn.c = vendorList.optInt("position");
                        }

                        // Preview maps the close button inline, and only when it is present.
                        // Outside preview, p builds it whether or not the key exists.
                        if (isPreview) {
                            if (buttons.has("closeButton")) {
                                JSONObject closeButton = buttons.getJSONObject("closeButton");
                                // j.s builds the base close button with the theme mode, and d is
                                // then forced to "true". An icon colour resolved from
                                // "imgcolor"/"imgcolorDark" goes to both e and h.b.
                                CloseButtonProperty btnProperty = com.lansano.otpublishers.headless.UI.UIProperty.j.s(closeButton, themeMode);
                                btnProperty.d = "true";
                                String imgColor = closeButton.optString("imgcolor");
                                String imgColorDark = closeButton.optString("imgcolorDark");
                                if (themeMode == 11) {
                                    if (!com.lansano.otpublishers.headless.Internal.a.q(imgColorDark)) {
                                        imgColor = imgColorDark;
                                    } else {
                                        imgColor = "";
                                    }
                                } else if (com.lansano.otpublishers.headless.Internal.a.q(imgColor)) {
                                    imgColor = "";
                                }
                                btnProperty.e = imgColor;

                                String text = closeButton.optString("text");
                                btnProperty.i.j = text;

                                h backBtn = btnProperty.h;
                                backBtn.b = imgColor;
                                backBtn.c = closeButton.optString("closeBtnVoiceOverText");

                                // A close button shown as a link gets k = "false" and visibility = 8.
                                // Otherwise k is "true".
                                if (Boolean.parseBoolean(btnProperty.i.o)) {
                                    btnProperty.i.k = "false";
                                    btnProperty.visibility = 8;
                                } else {
                                    btnProperty.i.k = "true";
                                }

                                bannerUIProperty.h = btnProperty;
                            }
                        } else {
                            // A fresh mapper with the same context and theme mode gives the same
                            // result as this object would, since p reads only b from its instance.
                            bannerUIProperty.h = new a(context, themeMode, 1).p(buttons);

                            // Outside preview, s.b is 8 whenever "vendorList" is missing, even
                            // when "showPreferences" was absent.
                            if (!buttons.has("vendorList")) {
                                bannerUIProperty.s.b = 8;
                            }
                        }

                        // Separately from s, m gets a link-style property for the vendor list,
                        // built by j.f with its third argument true.
                        if (buttons.has("vendorList")) {
                            JSONObject vendorListBtn = buttons.getJSONObject("vendorList");
                            com.lansano.otpublishers.headless.UI.UIProperty.i btnProperty = com.lansano.otpublishers.headless.UI.UIProperty.j.f(vendorListBtn,
                                    themeMode, true);

                            // The text falls back from "textNonIAB" to "text" when q(textNonIab)
                            // is true. f becomes "true" only when q is false for the final text.
                            String textNonIab = vendorListBtn.optString("textNonIAB", "");
                            String text = vendorListBtn.optString("text", "");
                            if (com.lansano.otpublishers.headless.Internal.a.q(textNonIab)) {
                                textNonIab = text;
                            }

                            ((TextProperty) btnProperty.d).text = textNonIab;

                            if (!com.lansano.otpublishers.headless.Internal.a.q(textNonIab)) {
                                btnProperty.f = "true";
                            }

                            bannerUIProperty.m = btnProperty;
                        }
                    }

                    // General UI
                    JSONObject general = bannerUIData.optJSONObject("general");
                    // The background follows the theme-11 rule: mode 11 considers only
                    // backgroundColorDark, other modes only backgroundColor. bgColor stays "" when
                    // q returns true for the chosen value.
                    if (general != null) {
                        String color = general.optString("backgroundColor");
                        String colorDark = general.optString("backgroundColorDark");
                        if (themeMode == 11) {
                            if (!com.lansano.otpublishers.headless.Internal.a.q(colorDark)) {
                                bgColor = colorDark;
                            }
                        } else if (!com.lansano.otpublishers.headless.Internal.a.q(color)) {
                            bgColor = color;
                        }
                        bannerUIProperty.backgroundColor = bgColor;

                        // Each optional label is copied only when its key exists. Absent keys keep
                        // m's values instead of becoming empty strings.
                        if (general.has("layoutHeight")) {
                            bannerUIProperty.b = general.optString("layoutHeight");
                        }

                        if (general.has("bannerLinkScreenReaderAriaLabel")) {
                            bannerUIProperty.w = general.getString("bannerLinkScreenReaderAriaLabel");
                        }

                        if (general.has("openNewViewAriaLabel")) {
                            bannerUIProperty.x = general.getString("openNewViewAriaLabel");
                        }

                        if (general.has("bannerLandingDescription")) {
                            bannerUIProperty.y = general.getString("bannerLandingDescription");
                        }
                        if (general.has("linkRoleLabel")) {
                            bannerUIProperty.z = general.getString("linkRoleLabel");
                        }

                        // Layout, focus colours and description placement apply only outside
                        // preview. A missing "buttonBorderShow" counts as false.
                        if (!isPreview) {
                            boolean isShowBorder = general.optBoolean("buttonBorderShow");

                            if (general.has("layout")) {
                                bannerUIProperty.q = general.optString("layout");
                            }

                            // The same focus colour goes to all five buttons: accept, reject, show
                            // preferences, vendor list and the close button's i.
                            if (general.has("buttonFocusColor")) {
                                String buttonFocusColor = general.optString("buttonFocusColor");
                                bannerUIProperty.i.l = buttonFocusColor;
                                bannerUIProperty.j.l = buttonFocusColor;
                                bannerUIProperty.k.l = buttonFocusColor;
                                bannerUIProperty.s.l = buttonFocusColor;
                                bannerUIProperty.h.i.l = buttonFocusColor;
                            }

                            // These locals alias the banner's own buttons, so the writes below
                            // change the banner property directly.
                            if (general.has("buttonFocusTextColor")) {
                                String buttonFocusTextColor = general.optString("buttonFocusTextColor");
                                ButtonProperty acceptAllBtn = bannerUIProperty.i;
                                acceptAllBtn.m = buttonFocusTextColor;
                                ButtonProperty rejectAllBtn = bannerUIProperty.j;
                                rejectAllBtn.m = buttonFocusTextColor;
                                ButtonProperty showPreferencesBtn = bannerUIProperty.k;
                                showPreferencesBtn.m = buttonFocusTextColor;
                                ButtonProperty closeBtn = bannerUIProperty.h.i;
                                closeBtn.m = buttonFocusTextColor;
                                ButtonProperty vendorListBtn = bannerUIProperty.s;
                                vendorListBtn.m = buttonFocusTextColor;

                                // When borders are shown, each button's border takes the focus
                                // text colour. Also, c() or textColor, when non-null, is copied into g.
                                // For the close button, an empty value is skipped.
                                if (isShowBorder) {
                                    acceptAllBtn.n = buttonFocusTextColor;
                                    rejectAllBtn.n = buttonFocusTextColor;
                                    showPreferencesBtn.n = buttonFocusTextColor;
                                    closeBtn.n = buttonFocusTextColor;
                                    vendorListBtn.n = buttonFocusTextColor;
                                    String buttonTextCheck = acceptAllBtn.c();
                                    if (buttonTextCheck != null) {
                                        bannerUIProperty.i.g = buttonTextCheck;
                                    }
                                    String buttonTextCheck1 = bannerUIProperty.j.c();
                                    if (buttonTextCheck1 != null) {
                                        bannerUIProperty.j.g = buttonTextCheck1;
                                    }
                                    String buttonTextCheck2 = bannerUIProperty.k.c();
                                    if (buttonTextCheck2 != null) {
                                        bannerUIProperty.k.g = buttonTextCheck2;
                                    }
                                    String buttonTextCheck3 = (String) bannerUIProperty.h.i.textColor;
                                    if (buttonTextCheck3 != null && buttonTextCheck3.length() != 0) {
                                        bannerUIProperty.h.i.g = buttonTextCheck3;
                                    }
                                    ButtonProperty btnProperty = bannerUIProperty.s;
                                    String buttonTextCheck4 = (String) btnProperty.textColor;
                                    if (buttonTextCheck4 != null) {
                                        btnProperty.g = buttonTextCheck4;
                                    }
                                }
                            }

                            if (general.has("additionalDescriptionPlacement")) {
                                bannerUIProperty.r = general.getString("additionalDescriptionPlacement");
                            }
                        }
                    }

                    // Logo
                    if (bannerUIData.has("logo")) {
                        // The url always replaces c when present, but b becomes "true" only when
                        // q(url) is false. A logo object without "url" leaves both at g(2)'s
                        // values.
                        JSONObject logo = bannerUIData.getJSONObject("logo");
                        g txtStyleProp = new g(2);

                        if (logo.has("url")) {
                            String url = logo.getString("url");
                            if (!com.lansano.otpublishers.headless.Internal.a.q(url)) {
                                txtStyleProp.b = "true";
                            }

                            txtStyleProp.c = url;
                        }

                        bannerUIProperty.n = txtStyleProp;
                    }

                    // Summary
                    JSONObject summary = bannerUIData.optJSONObject("summary");
                    // Each of the five summary texts is optional. A present one is replaced with
                    // y0.a.n's result for the theme mode.
                    if (summary != null) {
                        if (summary.has("title")) {
                            bannerUIProperty.c = net.sydalor.android.y0.a.n(summary.getJSONObject("title"), themeMode);
                        }

                        if (summary.has("description")) {
                            bannerUIProperty.e = net.sydalor.android.y0.a.n(summary.getJSONObject("description"), themeMode);
                        }

                        if (summary.has("dpdTitle")) {
                            bannerUIProperty.d = net.sydalor.android.y0.a.n(summary.getJSONObject("dpdTitle"), themeMode);
                        }

                        if (summary.has("dpdDescription")) {
                            bannerUIProperty.f = net.sydalor.android.y0.a.n(summary.getJSONObject("dpdDescription"), themeMode);
                        }

                        if (summary.has("additionalDescription")) {
                            bannerUIProperty.g = net.sydalor.android.y0.a.n(summary.getJSONObject("additionalDescription"), themeMode);
                        }
                    }

                    // Links
                    if (bannerUIData.has("links")) {
                        // Only "policyLink" is read from links.
                        JSONObject links = bannerUIData.getJSONObject("links");
                        // A missing "show" counts as shown, and f is set to "true".
                        if (links.has("policyLink")) {
                            JSONObject policyLink = links.getJSONObject("policyLink");

                            com.lansano.otpublishers.headless.UI.UIProperty.i linkProperty = new com.lansano.otpublishers.headless.UI.UIProperty.i(0);

                            if (policyLink.has("url")) {
                                linkProperty.e = policyLink.getString("url");
                            }

                            if (policyLink.has("show")) {
                                linkProperty.f = String.valueOf(policyLink.getBoolean("show"));
                            } else {
                                linkProperty.f = "true";
                            }

                            // The text part comes from y0.a.g with its third argument true and no
                            // fourth. When its alignment is not null, it is also copied onto the
                            // vendor-list link text in m, which the cast requires to be a
                            // TextProperty.
                            linkProperty.d = net.sydalor.android.y0.a.g(policyLink, themeMode, true, null);
                            linkProperty.g = policyLink.optString("linkVoiceOverText");

                            bannerUIProperty.l = linkProperty;

                            String textAlignment = (String) ((TextProperty) linkProperty.d).textAlignment;
                            if (textAlignment != null) {
                                ((TextProperty) bannerUIProperty.m.d).textAlignment = textAlignment;
                            }
                        }
                    }
                }
                return bannerUIProperty;
            }
            // Reached only when no usable banner string is stored.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the q property for the filter screen from pcData's "pcUIData". Nothing is set unless
     * "pcUIData" has "general". After that, "purposeTree" must exist or getJSONObject throws and
     * the catch rethrows. A second mapper with the same context and theme does the t, n and r
     * work.
     */
    public q f(JSONObject pcData) {
        try {
            q pcProperty = new q();
            JSONObject pcUIData = pcData.optJSONObject("pcUIData");

            int themeMode;
            a dataMapper = new a(context, themeMode = b, 1);
            p pcuiProperty = new p();

            if (pcUIData != null && pcUIData.has("general")) {
                JSONObject general = pcUIData.getJSONObject("general");

                pcProperty.backgroundColor = s.i(themeMode, general.optString("backgroundColor"), general.optString("backgroundColorDark"));
                pcProperty.b = s.i(themeMode, general.optString("lineBreakColor"), general.optString("lineBreakColorDark"));

                // Both titles fall back to literal defaults. filterAriaLabel goes onto the t
                // sub-object and is "" when missing.
                pcProperty.j = general.optString("filterSDKListTitle", "Filter SDK List");
                pcProperty.v = general.optString("purposesHeader", "Purposes");
                pcProperty.t.b = general.optString("filterAriaLabel");

                JSONObject searchBar = pcUIData.optJSONObject("searchBar");
                if (searchBar != null) {
                    (pcProperty.n = b(searchBar, themeMode)).j = searchBar.optString("searchNoResultsFoundText");
                }

                pcProperty.u = general.optString("filterTitleLabel", "Filter List");

                JSONObject purposeTree = pcUIData.getJSONObject("purposeTree");
                JSONObject styling = purposeTree != null ? purposeTree.getJSONObject("styling") : null;

                String textColor;
                if (styling != null && styling.has("itemTitle")) {
                    textColor = String.valueOf((String) (pcuiProperty.I = dataMapper.t(styling.getJSONObject("itemTitle"))).f);
                    // When "itemTitle" exists, "headerTitle" must exist too, because getJSONObject
                    // throws rather than returning null. getString likewise throws for a missing
                    // "text".
                    JSONObject titleHeader = styling.getJSONObject("headerTitle");

                    TextProperty textProperty = new TextProperty(1);

                    if (titleHeader != null) {
                        dataMapper.n(titleHeader, textProperty);
                    }

                    if (titleHeader != null) {
                        String optJsonString = titleHeader.getString("text");
                        if (optJsonString != null) {
                            textProperty.text = optJsonString;
                        }
                    }

                    // l is built in the header's colour but with the item-title font size from I.
                    // The header text itself is not carried over.
                    pcProperty.l = j(pcuiProperty, String.valueOf((String) textProperty.f));

                    String optString2 = general.optString("allowAllConsentText");
                    pcProperty.m = k(pcuiProperty, textColor, optString2);
                } else {
                    textColor = "";
                }

                // Each styling sub-object fills its fields only when present. Missing keys inside
                // it give empty strings.
                if (styling != null && styling.has("itemDetailsLinks")) {
                    JSONObject itemDetailsLinks = styling.getJSONObject("itemDetailsLinks");
                    pcProperty.f = itemDetailsLinks != null ? itemDetailsLinks.optString("sdkListText") : null;
                }

                if (styling != null && styling.has("itemDetailsConsentCheckboxInfo")) {
                    JSONObject itemDetails = styling.getJSONObject("itemDetailsConsentCheckboxInfo");
                    pcProperty.g = itemDetails != null ? itemDetails.optString("interactionChoiceText") : null;
                    pcProperty.h = itemDetails != null ? itemDetails.optString("activeText") : null;
                    pcProperty.i = itemDetails != null ? itemDetails.optString("inActiveText") : null;
                }

                JSONObject filter = pcUIData.optJSONObject("filter");
                if (filter != null) {
                    // Sets the filter on and off colours and the selected and unselected aria
                    // labels. An absent filter leaves them at q's defaults.
                    pcProperty.c = s.i(themeMode, filter.optString("onColor"), filter.optString("onColorDark"));

                    pcProperty.d = s.i(themeMode, filter.optString("color"), filter.optString("colorDark"));

                    pcProperty.t.c = filter.optString("filterSelectedAriaLabel");
                    pcProperty.t.e = filter.optString("filterUnSelectedAriaLabel");
                }

                JSONObject buttons = pcUIData.optJSONObject("buttons");
                if (buttons != null) {
                    if (buttons.has("savePreferencesButton")) {
                        JSONObject savePreferencesButton = buttons.getJSONObject("savePreferencesButton");
                        // In org.json, put with a null value removes "text". So with no filter
                        // object, neither the apply button r nor the close text p gets a label
                        // from "text". Unlike a, the apply text here has no "Apply" fallback.
                        // These puts also change the caller's JSON.
                        savePreferencesButton.put("text", filter != null ? filter.optString("filterApplyText") : null);

                        pcProperty.r = net.sydalor.android.y0.a.m(savePreferencesButton, themeMode);

                        savePreferencesButton.put("text", filter != null ? filter.optString("filterCloseText") : null);
                        pcProperty.p = l(pcuiProperty, textColor, savePreferencesButton);
                    }

                    // The back button is mapped only when d.o returns false for it.
                    if (buttons.has("backButton") && !net.sydalor.android.ct0.d.o(buttons.getJSONObject("backButton"))) {
                        JSONObject backButton = buttons.getJSONObject("backButton");
                        pcProperty.s = dataMapper.r(backButton);
                    }
                }

                // e, o, q and k all take the item-title colour, or "" when no item title exists.
                pcProperty.e = textColor;
                pcProperty.o = textColor;

                pcProperty.q = j(pcuiProperty, textColor);
                pcProperty.k = j(pcuiProperty, textColor);
            }

            return pcProperty;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the vendor-details property. Everything depends on
     * "vendorListUIData"."vendorDetailsUIData", and without both the fresh r(0) is returned. In
     * preview, a non-null title from pcuiData.e replaces the configured title text.
     */
    public r g(JSONObject jsonObject, boolean isPreview, com.lansano.otpublishers.headless.cmp.ui.datamodels.a pcuiData)
            throws JSONException {
        r property = new r(0);

        if (jsonObject.has("vendorListUIData")) {
            JSONObject json = jsonObject.getJSONObject("vendorListUIData");
            JSONObject vendorDetailsUIProps = json.optJSONObject("vendorDetailsUIData");

            if (vendorDetailsUIProps != null) {
                TextProperty text = s("title", vendorDetailsUIProps);
                if (isPreview && pcuiData != null) {
                    String vendorTitleText = pcuiData.e;
                    if (vendorTitleText != null) {
                        text.text = vendorTitleText;
                    }
                }

                property.f = text;
                // g and h are two separate objects with the same description style. The toggle
                // texts below reuse that style with their own labels.
                property.g = s("description", vendorDetailsUIProps);
                property.h = s("description", vendorDetailsUIProps);

                TextProperty consentText = s("description", vendorDetailsUIProps);
                consentText.text = vendorDetailsUIProps.optString("consentToggleText");
                property.i = consentText;

                TextProperty legitimateText = s("description", vendorDetailsUIProps);
                legitimateText.text = vendorDetailsUIProps.optString("legitInterestToggleText");
                property.j = legitimateText;

                property.k = q("link", vendorDetailsUIProps);

                // Colours and the back button come from the sibling "general" object, and only
                // when vendor details exist.
                JSONObject general = json.optJSONObject("general");
                if (general != null) {
                    String color = general.optString("backgroundColor");
                    String colorDark = general.optString("backgroundColorDark");
                    int themeMode = b;
                    property.backgroundColor = s.i(themeMode, color, colorDark);

                    property.b = s.i(themeMode, general.optString("toggleActiveColor"), general.optString("toggleActiveColorDark"));
                    property.toggleInactiveColor = s.i(themeMode, general.optString("toggleInactiveColor"),
                            general.optString("toggleInactiveColorDark"));

                    String str = general.optString("lineBreakColor");
                    if (str != null && str.length() != 0) {
                        s.i(themeMode, general.optString("lineBreakColor"), general.optString("lineBreakColorDark"));
                    }

                    JSONObject buttonsUIProp = general.optJSONObject("buttons");
                    if (buttonsUIProp != null) {
                        JSONObject backButton = buttonsUIProp.optJSONObject("backButton");
                        // The back button sits under general.buttons here, not at the top level.
                        if (backButton != null) {
                            property.l = r(backButton);
                        }
                    }
                }
            }
        }
        return property;
    }

    /**
     * Builds the preference-screen model and always returns it, never null. json starts as an
     * empty object and becomes pcUIData.general only when that exists. The flags passed to the
     * model at the end are read from json, so they are false or "" when general is missing. Only
     * the last-consent date lookup reads storage.
     */
    public com.lansano.otpublishers.headless.cmp.ui.datamodels.a h(JSONObject jsonObject, boolean isPreview) throws JSONException {
        p pcProperty = new p();
        JSONObject json = new JSONObject();
        if (!net.sydalor.android.ct0.d.o(jsonObject)) {
            JSONObject pcUIData;
            if (jsonObject != null) {
                pcUIData = jsonObject.optJSONObject("pcUIData");
            } else {
                pcUIData = null;
            }

            if (!net.sydalor.android.ct0.d.o(pcUIData) && pcUIData != null && pcUIData.has("general")) {
                json = pcUIData.getJSONObject("general");

                String textFetch = json.optString("backgroundColor");
                String textFetch1 = json.optString("backgroundColorDark");
                int themeMode = b;
                pcProperty.backgroundColor = s.i(themeMode, textFetch, textFetch1);
                pcProperty.c = s.i(themeMode, json.optString("toggleActiveColor"), json.optString("toggleActiveColorDark"));
                pcProperty.d = s.i(themeMode, json.optString("toggleInactiveColor"), json.optString("toggleInactiveColorDark"));

                // g is "true" only when "lineBreakColor" is a non-empty string; otherwise b keeps
                // p's value.
                if (json.has("lineBreakColor")) {
                    String lineBreakColor = json.optString("lineBreakColor");
                    if (lineBreakColor != null && lineBreakColor.length() != 0) {
                        pcProperty.g = "true";
                        pcProperty.b = s.i(themeMode, json.optString("lineBreakColor"), json.optString("lineBreakColorDark"));
                    }
                }

                pcProperty.n = json.optString("consentText");
                // Stored as "true" or "false". A missing key gives "false".
                pcProperty.i = String.valueOf(json.optBoolean("sdkLevelOptOutShow"));
                pcProperty.m = json.optBoolean("useRTL");
                pcProperty.l = json.optString("regionAriaLabel");

                JSONObject purposeTree = pcUIData.optJSONObject("purposeTree");
                JSONObject stylingProp;
                if (purposeTree != null) {
                    stylingProp = purposeTree.optJSONObject("styling");
                } else {
                    stylingProp = null;
                }

                JSONObject header;
                if (stylingProp != null) {
                    header = stylingProp.optJSONObject("headerTitle");
                } else {
                    header = null;
                }

                // n does nothing for a null header, so without "headerTitle" H is a blank
                // TextProperty(1).
                TextProperty textProperty1 = new TextProperty(1);
                n(header, textProperty1);

                if (header != null) {
                    String str = header.optString("text");
                    if (str != null) {
                        textProperty1.text = str;
                    }
                }

                pcProperty.H = textProperty1;

                // B and D start with the header style. The dsId block below either sets their text
                // or gives them 8.
                pcProperty.B = t(header);
                pcProperty.D = t(header);

                // The vendors label is styled from the header only when it is non-empty; otherwise
                // its d is 8. When "itemTitle" exists, this T.d is replaced later by a copy styled
                // from the item title.
                TextProperty vendorLabel = new TextProperty(1);
                String vendorsListLabel;
                if (json.has("vendorsListLabel") && (vendorsListLabel = json.optString("vendorsListLabel")) != null
                        && vendorsListLabel.length() != 0) {
                    n(header, vendorLabel);
                    vendorLabel.text = json.optString("vendorsListLabel");
                } else {
                    vendorLabel.d = 8;
                }
                pcProperty.T.d = vendorLabel;

                if (json.has("sdkListManageServicesLabel")) {
                    String manageServicesLabel = json.optString("sdkListManageServicesLabel");
                    // The manage-services label is added when its text is non-empty and either
                    // "sdkListShow" is true or the vendors label above is visible (its d is 0).
                    // A missing or non-boolean "sdkListShow" counts as false.
                    if (manageServicesLabel != null && manageServicesLabel.length() != 0
                            && (json.optBoolean("sdkListShow") || ((TextProperty) pcProperty.T.d).d == 0)) {
                        TextProperty sdkListMngSrv = new TextProperty(1);
                        sdkListMngSrv.text = json.optString("sdkListManageServicesLabel");

                        n(header, sdkListMngSrv);

                        sdkListMngSrv.g = "true";

                        pcProperty.K = sdkListMngSrv;
                    }
                }

                // The SDK label text is always copied, but it is styled and left with the default
                // d only when "sdkListShow" is true. Like T.d, U.d is rebuilt later when
                // "itemTitle" exists.
                TextProperty sdkListLabel = new TextProperty(1);
                sdkListLabel.text = json.optString("sdkListLabel");

                if (json.has("sdkListShow") && json.optBoolean("sdkListShow")) {
                    n(header, sdkListLabel);
                } else {
                    sdkListLabel.d = 8;
                }

                pcProperty.U.d = sdkListLabel;

                pcProperty.j = json.optBoolean("showOTLogo");

                // These aria defaults are literal texts used when the keys are missing. The last
                // three default to "".
                pcProperty.r = json.optString("clearButtonAnnouncement",
                        "Filters cleared, no items selected");
                pcProperty.q = json.optString("alphabeticFilterAriaLabel",
                        "Filter <X> through <Y>");
                pcProperty.s =
                        json.optString("copyConfirmationAriaLabel", "Data copied to clipboard");
                pcProperty.y = json.optString("openNewViewAriaLabel", "");
                pcProperty.c0 = json.optString("pcLinkScreenReaderAriaLabel", "");
                pcProperty.d0 = json.optString("linkRoleLabel", "");

                // J is set only when the label exists, since m returns a bare TextProperty(1)
                // otherwise.
                if (stylingProp != null && stylingProp.has("alwaysActiveLabel")) {
                    pcProperty.J = m(stylingProp);
                }

                // A and G are separate description objects. G's text can be replaced by the dsId
                // description below.
                if (pcUIData.has("summary")) {
                    JSONObject summary = pcUIData.getJSONObject("summary");
                    pcProperty.z = s("title", summary);
                    pcProperty.A = s("description", summary);
                    pcProperty.G = s("description", summary);
                }

                if (stylingProp != null && stylingProp.has("itemTitle")) {
                    JSONObject itemTitle = stylingProp.getJSONObject("itemTitle");
                    // h is updated only for a non-null item-title colour.
                    String itemTitleColor = (String) (pcProperty.I = t(itemTitle)).f;

                    if (itemTitleColor != null) {
                        pcProperty.h = itemTitleColor;
                    }

                    // DSID title view
                    boolean hasDsIdDetails = pcUIData.has("dsIdDetails");
                    h copyButtonProperty = pcProperty.V;

                    // With "dsIdDetails", the id row, the timestamp row and the not-yet-consented
                    // text are styled from the item title, and X becomes "true". Without it, those
                    // rows, both titles, the description and the copy button all get 8.
                    if (hasDsIdDetails) {
                        pcProperty.X = "true";

                        JSONObject dsIdDetails = pcUIData.getJSONObject("dsIdDetails");

                        (pcProperty.C = t(itemTitle)).text = dsIdDetails.optString("dsidText");
                        pcProperty.E = t(itemTitle);
                        pcProperty.F = t(itemTitle);

                        pcProperty.B.text = dsIdDetails.optString("titleText");

                        // An empty timestamp title gives 8 to both the title D and the value E.
                        String timestampTitle = dsIdDetails.optString("timestampTitleText");
                        if (timestampTitle != null && timestampTitle.length() != 0) {
                            pcProperty.D.text = timestampTitle;
                        } else {
                            pcProperty.D.d = 8;
                            pcProperty.E.d = 8;
                        }

                        pcProperty.a0 = dsIdDetails.optBoolean("showDividerBar");

                        pcProperty.F.text = dsIdDetails.optString("notYetConsentedText");

                        // An empty "descriptionText" gives the summary description G the value 8
                        // instead of keeping the summary text.
                        String descriptionText = dsIdDetails.optString("descriptionText");
                        if (descriptionText != null && descriptionText.length() != 0) {
                            pcProperty.G.text = descriptionText;
                        } else {
                            pcProperty.G.d = 8;
                        }

                        copyButtonProperty.c = dsIdDetails.optString("copyButtonVoiceOverLabel");

                        // The consent date is read from the same profile-resolved store as in d, e
                        // and i.
                        SharedPreferences preferences1 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                                .concat(".OT_CMP_DEFAULT_USER"), 0);
                        boolean useCmpDefaultUser = d.c;
                        SharedPreferences profilePreferences;
                        SharedPreferences fallbackProfilePreferences;
                        int isProfileEnabled;
                        // Switches to the active profile's preferences when multi-profile is enabled.
                        resolvePreferences:
                        {
                            if (useCmpDefaultUser) {
                                SharedPreferences defaultUserPreferences = (useCmpDefaultUser
                                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                                        ".OT_CMP_DEFAULT_USER", 0)
                                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                                        "OTT_DEFAULT_USER", 0)).l();
                                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultUserPreferences,
                                        "OT_ENABLE_MULTI_PROFILE")) {
                                    String activeProfileId = preferences1.getString("OT_ACTIVE_PROFILE_ID", "");
                                    OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = " + activeProfileId);
                                    profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                            preferences1, activeProfileId, 0);
                                    fallbackProfilePreferences = null;
                                    isProfileEnabled = 1;
                                    break resolvePreferences;
                                }
                            }
                            SharedPreferences defaultUserPreferences = (d.c
                                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                                    ".OT_CMP_DEFAULT_USER", 0)
                                    : new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                                    "OTT_DEFAULT_USER", 0)).l();
                            if (!com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultUserPreferences,
                                    "OT_ENABLE_MULTI_PROFILE")) {
                                fallbackProfilePreferences = null;
                                profilePreferences = null;
                                isProfileEnabled = 0;
                            } else {
                                String activeProfileId = preferences1.getString("OT_ACTIVE_PROFILE_ID", "");
                                fallbackProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                        preferences1, activeProfileId, 1);
                                profilePreferences = null;
                                isProfileEnabled = 1;
                            }
                        }
                        if (d.c && isProfileEnabled != 0) {
                            preferences1 = profilePreferences;
                        } else if (isProfileEnabled != 0) {
                            preferences1 = fallbackProfilePreferences;
                        }

                        // Instant.parse expects an ISO-8601 instant ending in Z. A malformed value
                        // throws DateTimeParseException, which h does not catch.
                        String lastConsentDateStr = preferences1.getString("OT_CMP_LAST_CONSENTED_DATE", null);

                        long consentedTimeStampMillis;
                        if (lastConsentDateStr != null && !com.lansano.otpublishers.headless.Internal.a.q(lastConsentDateStr)) {
                            consentedTimeStampMillis = Instant.parse(lastConsentDateStr).toEpochMilli();
                        } else {
                            consentedTimeStampMillis = 0L;
                        }

                        String consentedText;
                        // 0 stands for "no date", so a missing or q-rejected value shows
                        // notYetConsentedText. A stored instant at exactly the epoch does the
                        // same, since it also converts to 0 ms.
                        if (consentedTimeStampMillis != 0L) {
                            // For a non-zero timestamp, the string from Internal.a.c, called with
                            // true and the device's default time zone, becomes E's text.
                            consentedText = com.lansano.otpublishers.headless.Internal.a.c(consentedTimeStampMillis, true,
                                    TimeZone.getDefault());
                        } else {
                            consentedText = dsIdDetails.optString("notYetConsentedText");
                        }

                        pcProperty.E.text = consentedText;
                    } else {
                        pcProperty.C.d = 8;
                        pcProperty.E.d = 8;
                        TextProperty notYetConsentedProperty = pcProperty.F;
                        notYetConsentedProperty.d = 8;
                        TextProperty titleProperty = pcProperty.B;
                        TextProperty timestampTitleProperty = pcProperty.D;
                        titleProperty.d = 8;
                        timestampTitleProperty.d = 8;
                        notYetConsentedProperty.d = 8;
                        pcProperty.G.d = 8;
                        copyButtonProperty.d = 8;
                    }

                    // Vendor list label
                    TextProperty addVendorLabel = new TextProperty(1);
                    // With an item title present, the vendors and SDK labels are rebuilt in the
                    // item-title style. These replace the header-styled labels set earlier.
                    String addVendorsListLabel;
                    if (json.has("vendorsListLabel") && (addVendorsListLabel = json.optString("vendorsListLabel")) != null
                            && addVendorsListLabel.length() != 0) {
                        n(itemTitle, addVendorLabel);
                        addVendorLabel.text = json.optString("vendorsListLabel");
                    } else {
                        addVendorLabel.d = 8;
                    }
                    pcProperty.T.d = addVendorLabel;

                    TextProperty addSdkListLabel = new TextProperty(1);
                    addSdkListLabel.text = json.optString("sdkListLabel");

                    if (json.has("sdkListShow") && json.optBoolean("sdkListShow")) {
                        n(itemTitle, addSdkListLabel);
                    } else {
                        addSdkListLabel.d = 8;
                    }

                    pcProperty.U.d = addSdkListLabel;
                }
            }

            // When a logo exists, d is 0 and b is "true"; otherwise d is 8. The url and voice-over
            // text default to "". With no pcUIData at all, the logo is a plain g(2).
            g logoText1;
            if (pcUIData == null) {
                logoText1 = new g(2);
            } else {
                logoText1 = new g(2);
                if (pcUIData.has("logo")) {
                    logoText1.b = "true";
                    logoText1.d = 0;

                    JSONObject logo = pcUIData.getJSONObject("logo");
                    logoText1.c = logo.optString("url", "");
                    logoText1.e = logo.optString("logoVoiceOverText", "");
                } else {
                    logoText1.d = 8;
                }
            }

            pcProperty.P = logoText1;

            // L, M and N come from c, so a missing key gives a button with b = 8 rather than null.
            // O comes from p, which likewise returns an object when the close button is missing.
            if (pcUIData != null && pcUIData.has("buttons")) {
                JSONObject buttonsData = pcUIData.getJSONObject("buttons");

                pcProperty.L = c("acceptAll", buttonsData);
                pcProperty.M = c("rejectAll", buttonsData);
                pcProperty.N = c("savePreferencesButton", buttonsData);
                pcProperty.O = p(buttonsData);

                if (buttonsData.has("backButton")) {
                    JSONObject backBtn = buttonsData.getJSONObject("backButton");
                    pcProperty.b0 = r(backBtn);
                }
            }

            // q gives the link 8 when "policyLink" is missing or when d.o returns true for it.
            if (pcUIData != null && pcUIData.has("links")) {
                JSONObject links = pcUIData.getJSONObject("links");
                pcProperty.S = q("policyLink", links);
            }

            // Outside preview, this adds layout, focus colours, filter clear text, menu colours,
            // vendor labels and aria labels. json is the general object, or the empty one when
            // general is absent.
            if (!isPreview) {
                String layoutTxt = json.optString("layout");
                // "right" is the default layout
                pcProperty.e0 = layoutTxt == null || layoutTxt.isEmpty() ? "right" : layoutTxt;

                boolean buttonBorderShow = json.optBoolean("buttonBorderShow");

                // Focus colours reach save, accept, reject and the close button's i. These keep
                // the constructor values of p unless "buttons" existed.
                if (json.has("buttonFocusColor")) {
                    String buttonFocusColor = json.optString("buttonFocusColor");
                    pcProperty.N.l = buttonFocusColor;
                    pcProperty.L.l = buttonFocusColor;
                    pcProperty.M.l = buttonFocusColor;
                    pcProperty.O.i.l = buttonFocusColor;
                }

                if (json.has("buttonFocusTextColor")) {
                    String buttonFocusTextColor =
                            json.optString("buttonFocusTextColor");
                    ButtonProperty savePreferencesBtn = pcProperty.N;
                    savePreferencesBtn.m = buttonFocusTextColor;
                    ButtonProperty acceptAllBtn = pcProperty.L;
                    acceptAllBtn.m = buttonFocusTextColor;
                    ButtonProperty rejectAllBtn = pcProperty.M;
                    rejectAllBtn.m = buttonFocusTextColor;
                    ButtonProperty closeBtn = pcProperty.O.i;
                    closeBtn.m = buttonFocusTextColor;

                    // The border colour is set only when "buttonBorderShow" is true. For each
                    // button whose textColor value is present, that value is also copied into g.
                    if (buttonBorderShow) {
                        savePreferencesBtn.n = buttonFocusTextColor;
                        acceptAllBtn.n = buttonFocusTextColor;
                        rejectAllBtn.n = buttonFocusTextColor;
                        closeBtn.n = buttonFocusTextColor;

                        String str = (String) savePreferencesBtn.textColor;
                        if (str != null) {
                            savePreferencesBtn.g = str;
                        }

                        String str1 = (String) acceptAllBtn.textColor;
                        if (str1 != null) {
                            acceptAllBtn.g = str1;
                        }

                        String str2 = (String) rejectAllBtn.textColor;
                        if (str2 != null) {
                            rejectAllBtn.g = str2;
                        }

                        String str3 = (String) closeBtn.textColor;
                        if (str3 != null) {
                            // An empty string is treated like null for the close button, so an
                            // empty textColor never overwrites its g. The other buttons copy even an
                            // empty value.
                            if (str3.length() <= 0) {
                                str3 = null;
                            }

                            if (str3 != null) {
                                pcProperty.O.i.g = str3;
                            }
                        }
                    }
                }

                JSONObject filter;
                if (pcUIData != null) {
                    filter = pcUIData.optJSONObject("filter");
                } else {
                    filter = null;
                }
                // w is set only when d.o returns false for the filter object.
                if (!net.sydalor.android.ct0.d.o(filter)) {
                    pcProperty.w = filter != null ? filter.optString("filterClearText") : null;
                }

                // All six menu colours are raw strings, not passed through s.i, and become "" when
                // missing.
                if (pcUIData != null && pcUIData.has("menu")) {
                    JSONObject menu = pcUIData.getJSONObject("menu");

                    (pcProperty.Q = new MenuColors(1)).color = menu.optString("color");
                    pcProperty.Q.textColor = menu.optString("textColor");
                    pcProperty.Q.focusColor = menu.optString("focusColor");
                    pcProperty.Q.focusTextColor = menu.optString("focusTextColor");
                    pcProperty.Q.activeColor = menu.optString("activeColor");
                    pcProperty.Q.activeTextColor = menu.optString("activeTextColor");
                }

                // The vendor labels overwrite p and o only when their keys exist.
                if (json.has("iabVendorsLabel")) {
                    pcProperty.p = json.optString("iabVendorsLabel");
                }

                if (json.has("googleVendorsLabel")) {
                    pcProperty.o = json.optString("googleVendorsLabel");
                }

                // These defaults apply whenever the keys are missing. The empty-string default
                // leaves the heading label blank.
                pcProperty.v = json.optString("qrCodeAriaLabel", "QR Code Image");
                pcProperty.u = json.optString("headingAriaLabel", "");
                pcProperty.t = json.optString("filterAriaLabel", "Filter");
                pcProperty.x = json.optString("selectedAriaLabel", "Selected");
            }
        }

        // Vendor data
        JSONObject vendorAppConfig;
        // The model's flags are read from json, so when pcUIData.general was missing they all come
        // out as false or "".
        if (jsonObject != null) {
            vendorAppConfig = jsonObject.optJSONObject("appConfig");
        } else {
            vendorAppConfig = null;
        }

        boolean useRTL = json.optBoolean("useRTL");

        String consentPurposeTxt = json.optString("consentText");

        String legitimateInterestTxt = json.optString("legitInterestText");

        String illustrationsTitleTxt = json.optString("illustrationsTitleText");

        String allowAllConsentTxt = json.optString("allowAllConsentText");

        boolean showOtLogo = json.optBoolean("showOTLogo");

        String sdkListLabel = json.optString("sdkListLabel");

        boolean sdkLevelOptOutShow = json.optBoolean("sdkLevelOptOutShow");

        boolean buttonBorderShowBook = json.optBoolean("buttonBorderShow");

        boolean isIab2v2;

        // The template check ignores case. A missing "appConfig" or "templateType" gives false.
        if (vendorAppConfig != null) {
            String templateType = vendorAppConfig.optString("templateType", "");
            if (templateType != null) {
                isIab2v2 = templateType.equalsIgnoreCase("IAB2V2");
            } else {
                isIab2v2 = false;
            }
        } else {
            isIab2v2 = false;
        }

        // The constructor takes these values positionally, so their order matters. pcProperty
        // carries everything mapped above.
        return new com.lansano.otpublishers.headless.cmp.ui.datamodels.a(useRTL, isIab2v2, consentPurposeTxt,
                legitimateInterestTxt, illustrationsTitleTxt, allowAllConsentTxt, sdkLevelOptOutShow, sdkListLabel,
                buttonBorderShowBook, showOtLogo, pcProperty);
    }

    /**
     * Reads the JSON stored under "OT_CMP_VENDOR_DATA" and builds the vendor-detail text model. It
     * returns null when nothing is stored, or when "general", "vendorDetailsUIData" or "appConfig"
     * is missing. g runs on the data before those checks, and its result becomes the last
     * constructor argument.
     */
    public com.lansano.otpublishers.headless.cmp.ui.datamodels.c i() {
        try {
            SharedPreferences preferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    0);
            boolean useCmpDefaultUser = d.c;
            SharedPreferences profilePreferences;
            int isProfile;
            SharedPreferences fallbackProfilePreferences;
            // Switches to the active profile's preferences when multi-profile is enabled.
            resolvePreferences:
            {
                if (useCmpDefaultUser) {
                    SharedPreferences defaultUserPreferences = (useCmpDefaultUser
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                            0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                            .l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultUserPreferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = " + activeProfileId);
                        profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                preferences, activeProfileId, 0);
                        isProfile = 1;
                        fallbackProfilePreferences = null;
                        break resolvePreferences;
                    }
                }
                SharedPreferences defaultUserPreferences = (d.c
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultUserPreferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    fallbackProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                            preferences, activeProfileId, 1);
                    isProfile = 1;
                    profilePreferences = null;
                } else {
                    isProfile = 0;
                    profilePreferences = null;
                    fallbackProfilePreferences = null;
                }
            }
            if (d.c && isProfile != 0) {
                preferences = profilePreferences;
            } else if (isProfile != 0) {
                preferences = fallbackProfilePreferences;
            }

            // With the "" default, a missing key returns null below, just as an empty stored value
            // does.
            String vendorData = preferences.getString("OT_CMP_VENDOR_DATA", "");
            if (vendorData != null && vendorData.length() != 0) {
                JSONObject vendor = new JSONObject(vendorData);

                // g runs outside preview and with no model, so its preview title override is never
                // used on this path.
                r prop = g(vendor, false, null);

                if (vendor.has("vendorListUIData")) {
                    JSONObject vendorListUI = vendor.getJSONObject("vendorListUIData");
                    JSONObject vendorDetailsUI = vendorListUI.optJSONObject("vendorDetailsUIData");
                    JSONObject appConfig = vendor.optJSONObject("appConfig");
                    JSONObject general = vendorListUI.optJSONObject("general");

                    // All three objects must exist. If any one is missing, the method falls
                    // through to null instead of returning a partly filled model.
                    if (general != null && vendorDetailsUI != null && appConfig != null) {
                        boolean useRTL = general.optBoolean("useRTL");
                        // Missing vendor-detail labels become empty strings through optString.
                        String consentPurposeText = vendorDetailsUI.optString("consentPurposes");
                        String legitimateInterestPurposesText = vendorDetailsUI.optString("legitimateInterestPurposesText");
                        String featuresText = vendorDetailsUI.optString("features");
                        String specialFeaturesText = vendorDetailsUI.optString("specialFeatures");
                        String specialPurposesText = vendorDetailsUI.optString("specialPurposes");
                        String lifespanText = vendorDetailsUI.optString("lifespan");
                        String lifespanText_day = vendorDetailsUI.optString("lifespanDay");
                        String lifespanText_days = vendorDetailsUI.optString("lifespanDays");
                        String lifespanText_month = vendorDetailsUI.optString("lifespanMonth");
                        String lifespanText_months = vendorDetailsUI.optString("lifespanMonths");
                        String vendorsPolicyText = vendorDetailsUI.optString("vendorsPolicyText");
                        String legIntClaimPolicyText = vendorDetailsUI.optString("legIntClaimPolicyText");
                        String disclosureSubHeader = vendorDetailsUI.optString("disclosureTitle");
                        String nonCookieUsageText = vendorDetailsUI.optString("nonCookieUsageText");
                        String storageIdentifierHeader = vendorDetailsUI.optString("storageIdentifierText");
                        String storageIdentifierType = vendorDetailsUI.optString("storageIdentifierType");
                        String storagePurposesText = vendorDetailsUI.optString("storagePurposes");
                        String storageDomainText = vendorDetailsUI.optString("storageDomain");
                        String dataDeclarationText = vendorDetailsUI.optString("dataDeclarationText");
                        String dataRetentionPeriod = vendorDetailsUI.optString("dataRetentionText");
                        String stdRetention = vendorDetailsUI.optString("dataStdRetentionText");
                        String domainsUsedTxt = vendorDetailsUI.optString("domainsUsed");
                        String domainUse = vendorDetailsUI.optString("domainUse");
                        // StringsKt.equals with true compares the strings ignoring case, the same
                        // check h makes with equalsIgnoreCase.
                        boolean isIab2v2 = StringsKt.equals(appConfig.optString("templateType", ""), "IAB2V2", true);
                        String sdkListText = vendorDetailsUI.optString("sdkListText");
                        String generalVendorsPolicyText = general.optString("generalVendorsPolicyText");
                        // The general-vendor toggle flag defaults to false.
                        boolean showToggRight = general.optBoolean("showTogglesForGeneralVendors", false);
                        return new com.lansano.otpublishers.headless.cmp.ui.datamodels.c(useRTL, isIab2v2,
                                vendorsPolicyText, legIntClaimPolicyText, consentPurposeText,
                                legitimateInterestPurposesText, specialPurposesText, specialFeaturesText, featuresText,
                                lifespanText, lifespanText_day, lifespanText_days, lifespanText_month,
                                lifespanText_months, disclosureSubHeader, nonCookieUsageText, storagePurposesText,
                                storageDomainText, storageIdentifierHeader, storageIdentifierType,
                                dataRetentionPeriod, dataDeclarationText, stdRetention, domainsUsedTxt, domainUse,
                                sdkListText, generalVendorsPolicyText, showToggRight, prop);
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the always-active label from jsonObject."alwaysActiveLabel". Its colour comes from
     * "color"/"colorDark", not from the "textColor" keys the other text builders use. A missing
     * key returns a bare TextProperty(1), without g = "true".
     */
    public TextProperty m(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.has("alwaysActiveLabel")) {
            return new TextProperty(1);
        }
        JSONObject alwaysActiveLabel = jsonObject.getJSONObject("alwaysActiveLabel");
        TextProperty textProperty = new TextProperty(1);
        textProperty.g = "true";
        textProperty.text = alwaysActiveLabel.optString("text");
        String color = alwaysActiveLabel.optString("color");
        String colorDark = alwaysActiveLabel.optString("colorDark");
        textProperty.f = s.i(b, color, colorDark);
        ((g) textProperty.e).c = alwaysActiveLabel.optString("fontSize");
        return textProperty;
    }

    /**
     * Applies colour, show flag, alignment and font size from styleJson onto an existing property
     * and leaves its text untouched. Unlike t, it also writes g, which is "false" when "show" is
     * missing. A null styleJson changes nothing.
     */
    public void n(JSONObject styleJson, TextProperty property) {
        if (styleJson == null) {
            return;
        }
        String color = styleJson.optString("textColor");
        String colorDark = styleJson.optString("textColorDark");
        property.f = s.i(b, color, colorDark);
        property.g = String.valueOf(styleJson.optBoolean("show"));
        property.textAlignment = ConsentScreenHelper.f(styleJson.optString("textAlign"));
        ((g) property.e).c = styleJson.optString("fontSize");
    }

    /**
     * Fills a purpose-detail property from pcData's styling and a gvl group object. It then stores
     * that property in pcuiData.l and the toPurposeItem result in pcuiData.n. It reads
     * pcuiData.k.z, so pcuiData must already hold it. With a null pcuiData nothing is stored, and
     * a null pcData or gvl gives empty texts instead.
     */
    public void o(JSONObject pcData, JSONObject gvl, com.lansano.otpublishers.headless.cmp.ui.datamodels.a pcuiData,
            boolean isPreview) throws JSONException {
        o pcuiProperty = new o();
        JSONObject pcUIData;
        if (pcData != null) {
            pcUIData = pcData.optJSONObject("pcUIData");
        } else {
            pcUIData = null;
        }

        if (pcUIData != null && pcUIData.has("general")) {
            JSONObject general = pcUIData.getJSONObject("general");

            // A back button under general is set first. One under buttons, read later, replaces
            // it.
            if (general.has("backButton")) {
                JSONObject backButton = general.getJSONObject("backButton");
                pcuiProperty.backButton = r(backButton);
            }

            String color = general.optString("backgroundColor");
            String colorDark = general.optString("backgroundColorDark");
            int themeMode = b;
            pcuiProperty.b = s.i(themeMode, color, colorDark);
            pcuiProperty.d = s.i(themeMode, general.optString("toggleActiveColor"), general.optString("toggleActiveColorDark"));
            pcuiProperty.e = s.i(themeMode, general.optString("toggleInactiveColor"), general.optString("toggleInactiveColorDark"));
        }

        // These empty defaults make the later optString reads return "" when the styling parts are
        // missing, so the link and checkbox reads need no null checks.
        JSONObject itemDetailsLinks = new JSONObject();
        JSONObject itemTitle = new JSONObject();
        JSONObject itemDescription = new JSONObject();
        JSONObject itemCheckboxInfo = new JSONObject();

        if (pcUIData != null && pcUIData.has("purposeTree")) {
            JSONObject styling = pcUIData.getJSONObject("purposeTree").optJSONObject("styling");
            if (styling != null) {
                JSONObject itemTitleObj = styling.optJSONObject("itemTitle");
                if (itemTitleObj != null) {
                    itemTitle = itemTitleObj;
                }

                JSONObject itemDetailsLinksObj = styling.optJSONObject("itemDetailsLinks");
                if (itemDetailsLinksObj != null) {
                    itemDetailsLinks = itemDetailsLinksObj;
                }

                JSONObject itemDescriptionObj = styling.optJSONObject("itemDescription");
                if (itemDescriptionObj != null) {
                    itemDescription = itemDescriptionObj;
                }

                itemCheckboxInfo = styling.optJSONObject("itemDetailsConsentCheckboxInfo");
                if (itemCheckboxInfo == null) {
                    itemCheckboxInfo = new JSONObject();
                }
            }

            // The title takes its colour and alignment from the item title. Its style object comes
            // from pcuiData.k.z when that has one, with a new g(1) as fallback.
            TextProperty prop = t(itemTitle);
            String groupLabel;
            if (gvl != null) {
                groupLabel = gvl.optString("groupName");
            } else {
                groupLabel = null;
            }
            prop.text = groupLabel == null ? "" : groupLabel;

            TextProperty vendorTitleProp;
            g vendorTitleStyle;
            if (pcuiData != null && (vendorTitleProp = pcuiData.k.z) != null) {
                vendorTitleStyle = (g) vendorTitleProp.e;
            } else {
                vendorTitleStyle = null;
            }
            if (vendorTitleStyle == null) {
                vendorTitleStyle = new g(1);
            }

            // prop.e now refers to the same g instance as pcuiData.k.z.e, so a later change to
            // either style shows in both.
            prop.e = vendorTitleStyle;

            pcuiProperty.title = prop;

            // groupName
            TextProperty groupNameProp = t(itemTitle);
            // m is a second, separate object with the group name, and it keeps the item-title
            // style.
            groupNameProp.text = groupLabel == null ? "" : groupLabel;
            pcuiProperty.m = groupNameProp;

            // groupDesc
            TextProperty descriptionProp = t(itemDescription);
            String groupDescription;
            if (gvl != null) {
                groupDescription = gvl.optString("groupDescription");
            } else {
                groupDescription = null;
            }

            String descriptionLegal;
            if (gvl != null) {
                descriptionLegal = gvl.optString("descriptionLegal");
            } else {
                descriptionLegal = null;
            }
            // A non-empty "descriptionLegal" wins over "groupDescription". Values "A" and "B" give
            // "B", while an empty legal text keeps "A".
            if (descriptionLegal != null && descriptionLegal.length() != 0) {
                groupDescription = descriptionLegal;
            }

            descriptionProp.text = groupDescription == null ? "" : groupDescription;
            pcuiProperty.n = descriptionProp;

            JSONObject buttons = pcUIData.optJSONObject("buttons");

            if (buttons != null && !net.sydalor.android.ct0.d.o(buttons.optJSONObject("backButton"))) {
                JSONObject backButton = buttons.optJSONObject("backButton");
                pcuiProperty.backButton = r(backButton);
            }

            // styling can be null here when "purposeTree" has no "styling" object, and the label
            // then keeps its default.
            pcuiProperty.q = styling != null ? m(styling) : new TextProperty(1);

            JSONObject general = pcUIData.optJSONObject("general");

            // The consent and legitimate-interest labels share the item-description style. They
            // stay empty when general is missing.
            TextProperty consentRequiredProp = t(itemDescription);
            if (general != null) {
                consentRequiredProp.text = general.optString("consentText");
            }

            pcuiProperty.o = consentRequiredProp;

            TextProperty requiredProp = t(itemDescription);
            if (general != null) {
                requiredProp.text = general.optString("legitInterestText");
            }

            pcuiProperty.legitInterestText = requiredProp;
        }

        if (pcUIData != null && pcUIData.has("links")) {
            JSONObject links = pcUIData.getJSONObject("links");

            // Three separate link objects are built from the same "policyLink" styling and url.
            // Only their texts and their 0/8 values differ, and both come from the item-details
            // links.
            com.lansano.otpublishers.headless.UI.UIProperty.i prop = q("policyLink", links);
            com.lansano.otpublishers.headless.UI.UIProperty.i prop1 = q("policyLink", links);
            com.lansano.otpublishers.headless.UI.UIProperty.i prop2 = q("policyLink", links);

            String sdkText = itemDetailsLinks.optString("sdkListText");
            TextProperty sdkTxtProp = (TextProperty) prop.d;

            // An empty text gives 8 and a non-empty one gives 0, overriding what q set. When
            // itemDetailsLinks is the empty default, all three links get 8.
            if (sdkText != null && sdkText.length() != 0) {
                sdkTxtProp.d = 0;
            } else {
                sdkTxtProp.d = 8;
            }

            ((TextProperty) prop.d).text = sdkText;

            String vendorText = itemDetailsLinks.optString("vendorListText");
            TextProperty vendorTxtProp = (TextProperty) prop1.d;

            vendorTxtProp.text = vendorText;
            if (vendorText != null && vendorText.length() != 0) {
                vendorTxtProp.d = 0;
            } else {
                vendorTxtProp.d = 8;
            }

            String legalText = itemDetailsLinks.optString("fullLegalText");
            TextProperty fullLegalTxtProp = (TextProperty) prop2.d;

            fullLegalTxtProp.text = legalText;
            if (legalText != null && legalText.length() != 0) {
                fullLegalTxtProp.d = 0;
            } else {
                fullLegalTxtProp.d = 8;
            }

            pcuiProperty.sdkListLink = prop;
            pcuiProperty.s = prop1;
            pcuiProperty.fullLegalLink = prop2;
        }

        // The checkbox texts are filled only outside preview. Without styling they are read from
        // the empty default and become "".
        if (!isPreview) {
            pcuiProperty.activeText = itemCheckboxInfo.optString("activeText");
            pcuiProperty.inactiveText = itemCheckboxInfo.optString("inActiveText");
            pcuiProperty.interactionChoiceText = itemCheckboxInfo.optString("interactionChoiceText");
            pcuiProperty.subCategoryHeaderText = itemCheckboxInfo.optString("subCategoryHeaderText");
        }

        com.lansano.otpublishers.headless.cmp.ui.datamodels.b descriptionData;
        if (gvl != null) {
            descriptionData = net.sydalor.android.tasks3.PurposeItems.toPurposeItem(gvl);
        } else {
            descriptionData = null;
        }

        // Position, description details and the general-vendor text come from the item-details
        // links, so they are "" when no styling was present.
        if (descriptionData != null) {
            descriptionData.g = itemDetailsLinks.optString("position");
        }

        if (descriptionData != null) {
            descriptionData.b = itemDetailsLinks.optString("descriptionDetails");
        }

        if (descriptionData != null) {
            descriptionData.n = itemDetailsLinks.optString("generalVendorListText", "");
        }

        // The property and the description data are both stored only when pcuiData is given.
        if (pcuiData != null) {
            pcuiData.l = pcuiProperty;
        }

        if (pcuiData == null) {
            return;
        }
        pcuiData.n = descriptionData;
    }

    /**
     * Builds the close control. A text close hides the icon (h.d = 8). An icon close hides the
     * text (i.b = 8). A missing "closeButton" hides both, with visibility = 8.
     */
    public CloseButtonProperty p(JSONObject data) throws JSONException {
        CloseButtonProperty closeProperty = new CloseButtonProperty();
        // d starts as "true" and becomes "false" only for a text close shown as a link.
        closeProperty.d = "true";

        if (data.has("closeButton")) {
            JSONObject closeButton = data.getJSONObject("closeButton");
            boolean showText = closeButton.optBoolean("showText");
            boolean showAsLink = closeButton.optBoolean("showAsLink");
            int themeMode = b;

            // showAsLink is read up front but matters only when showText is true.
            if (showText) {
                ButtonProperty prop2 = new ButtonProperty();

                prop2.j = closeButton.optString("text");
                prop2.textColor = s.i(themeMode, closeButton.optString("textColor"), closeButton.optString("textColorDark"));
                ((g) prop2.d).c = closeButton.optString("fontSize");

                // A link-style close sets g, gives the text button b = 8 and sets d to "false". A
                // regular text close instead gets a fill colour and a border radius.
                if (showAsLink) {
                    closeProperty.g = true;
                    prop2.b = 8;
                    closeProperty.d = "false";
                } else {
                    prop2.e = s.i(themeMode, closeButton.optString("color"), closeButton.optString("colorDark"));
                    prop2.i = closeButton.optString("borderRadius");
                }

                closeProperty.i = prop2;
                // The constructor's h gets d = 8 whenever the close is shown as text.
                closeProperty.h.d = 8;

                return closeProperty;
            }

            // Icon close: a new h with d = 0 takes the resolved "imgcolor" pair and the voice-over
            // text, and the constructor's text button i gets b = 8.
            h prop3 = new h();
            prop3.d = 0;

            closeProperty.i.b = 8;

            prop3.b = s.i(themeMode, closeButton.optString("imgcolor"), closeButton.optString("imgcolorDark"));
            prop3.c = closeButton.optString("closeBtnVoiceOverText");
            closeProperty.h = prop3;

            return closeProperty;
        }

        // Without "closeButton", visibility, i.b and h.d are all 8, while d remains "true".
        closeProperty.visibility = 8;
        closeProperty.i.b = 8;
        closeProperty.h.d = 8;

        return closeProperty;
    }

    /**
     * Builds a link property from the object stored in data under key. When d.o returns false, f
     * is "true", c is 0, and the url, voice-over text and a styled TextProperty are filled.
     * Otherwise c and the default text's d are 8, and f keeps its constructor value.
     */
    public com.lansano.otpublishers.headless.UI.UIProperty.i q(String key, JSONObject data) {
        com.lansano.otpublishers.headless.UI.UIProperty.i property = new com.lansano.otpublishers.headless.UI.UIProperty.i(0);
        JSONObject jsonObject = data.optJSONObject(key);

        if (!net.sydalor.android.ct0.d.o(jsonObject)) {
            property.f = "true";
            property.c = 0;
            property.e = jsonObject != null ? jsonObject.optString("url") : null;
            property.g = jsonObject != null ? jsonObject.optString("linkVoiceOverText") : null;

            TextProperty prop = new TextProperty(1);
            if (jsonObject != null) {
                String text = jsonObject.optString("text");

                if (text != null) {
                    prop.text = text;
                }
            }

            // The text colour goes through s.i with this object's theme mode, and the alignment
            // goes through ConsentScreenHelper.f.
            String color = jsonObject.optString("textColor");
            String colorDark = jsonObject.optString("textColorDark");
            prop.f = s.i(b, color, colorDark);
            prop.textAlignment = ConsentScreenHelper.f(jsonObject.optString("textAlign"));

            String fontSize = jsonObject.optString("fontSize");
            if (fontSize != null) {
                ((g) prop.e).c = fontSize;
            }

            property.d = prop;
            return property;
        }

        property.c = 8;
        ((TextProperty) property.d).d = 8;
        return property;
    }

    /**
     * Maps a back button from the "color"/"colorDark" pair, resolved through s.i, and the
     * voice-over text. Missing keys give empty strings.
     */
    public h r(JSONObject data) {
        h prop = new h();

        String color = data.optString("color");
        String colorDark = data.optString("colorDark");
        prop.b = s.i(b, color, colorDark);
        prop.c = data.optString("backBtnVoiceOverText");

        return prop;
    }

    /**
     * Builds a labelled text from the object stored in data under key. g records presence as
     * "true" or "false". Only a present key sets d to 0 and fills text, font size, colour and
     * alignment. A present key that is not an object makes getJSONObject throw.
     */
    public TextProperty s(String key, JSONObject data) throws JSONException {
        TextProperty property = new TextProperty(1);
        boolean hasKey = data.has(key);
        property.g = String.valueOf(hasKey);

        if (hasKey) {
            JSONObject obj = data.getJSONObject(key);
            property.d = 0;
            property.text = obj.optString("text");
            ((g) property.e).c = obj.optString("fontSize");

            String color = obj.optString("textColor");
            String colorDark = obj.optString("textColorDark");
            property.f = s.i(b, color, colorDark);

            property.textAlignment = ConsentScreenHelper.f(
                    obj.optString("textAlign")
            );
        }

        return property;
    }

    /**
     * Builds a style-only TextProperty with colour, alignment and font size, but no text, g or d;
     * callers set the text afterwards. A null styleJson returns a default TextProperty(1).
     */
    public TextProperty t(JSONObject styleJson) {
        if (styleJson == null) {
            return new TextProperty(1);
        }

        TextProperty property = new TextProperty(1);
        String color = styleJson.optString("textColor");
        String colorDark = styleJson.optString("textColorDark");
        property.f = s.i(b, color, colorDark);

        property.textAlignment = ConsentScreenHelper.f(
                styleJson.optString("textAlign")
        );

        ((g) property.e).c = styleJson.optString("fontSize");
        return property;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown as it is.
        // The RuntimeException return type only lets callers write throw, which tells the compiler
        // that path ends.
        throw (T) thrown;
    }
}
