/*
 * Gathers unrelated helpers in one class; the int kind picks how the shared interface methods
 * behave. Most static methods merge consent-UI property objects in place. They fill a field from a
 * second, SDK-side object when Internal.a.q holds for the field's own value, and they call down
 * into mergeBannerSettings, mergeGStyle, mergeEProperties and the other merge helpers. Other
 * methods convert media sources and advertising configs to and from JSON. write() builds a Data
 * Matrix symbol by running encode() of this class and five other encoders over one shared
 * EncodingContext. get() reads a measurement flag chosen by kind, and several merge paths copy
 * extra fields only while the global UiFlags.enabled is set.
 */
package net.sydalor.android.shared2;

import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.torvalix.app.util.InfeedAdSlotManager$Screen;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.g;
import com.lansano.otpublishers.headless.UI.UIProperty.h;
import com.lansano.otpublishers.headless.UI.UIProperty.l;
import com.lansano.otpublishers.headless.UI.UIProperty.n;
import com.lansano.otpublishers.headless.UI.UIProperty.o;
import com.lansano.otpublishers.headless.UI.UIProperty.r;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mnn.Android.R;

import net.sydalor.android.listitems.AdContainerListener;
import net.sydalor.android.barcode.BarcodeWriter;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.webkitcompat.CompatCallbackHandler;
import net.sydalor.android.config.UiFlags;
import net.sydalor.android.datamatrix.Decodable;
import net.sydalor.android.flags.FlagGroup;
import net.sydalor.android.flags.FlagGroupHolder;
import net.sydalor.android.flags.FlagGroupImpl;
import net.sydalor.android.proto2.FlagsConfig;
import net.sydalor.android.proto2.LongFlagRegistry;
import net.sydalor.android.proto2.LongFlagStore;
import net.sydalor.android.proto2.LongFlagStoreA;
import net.sydalor.android.io.Buffer;
import net.sydalor.android.io.Charset2;
import net.sydalor.android.io.FilePath;
import net.sydalor.android.analytics2.Consumer;
import net.sydalor.android.analytics2.MeasurementFlags;
import net.sydalor.android.prefs.SummarySource;
import net.sydalor.android.adshield.TextProperty;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Handler2 implements Action, Predicate, BarcodeWriter,
        AdContainerListener, Decodable, SummarySource, Consumer {

    public static Handler2 lastCreated;
    public static Handler2 current;
    /**
     * Each shared instance carries one kind from 15 through 29 for get() to switch on. Kind 29 has
     * no case of its own and falls to the default branch, which reads
     * measurement.rb.attribution.app_allowlist.
     */
    public static final Handler2 cachedEventsNoDataFlag = new Handler2(15);
    public static final Handler2 edpbEventsFlag = new Handler2(16);
    public static final Handler2 maxPublicEventsPerDayFlag = new Handler2(17);
    public static final Handler2 googleSignalUrlFlag = new Handler2(18);
    public static final Handler2 sgtmRetryMaxWaitFlag = new Handler2(19);
    public static final Handler2 sgtmBatchesLimitFlag = new Handler2(20);
    public static final Handler2 configCacheTimeFlag = new Handler2(21);
    public static final Handler2 debugUploadIntervalFlag = new Handler2(22);
    public static final Handler2 initialUploadDelayFlag = new Handler2(23);
    public static final Handler2 googleSignalMaxQueueTimeFlag = new Handler2(24);
    public static final Handler2 testBooleanFlag = new Handler2(25);
    public static final Handler2 testIntFlag = new Handler2(26);
    public static final Handler2 maxBundlesPerIterationFlag = new Handler2(27);
    public static final Handler2 dmaMaxDailyDcuFlag = new Handler2(28);
    public static final Handler2 attributionAllowlistFlag = new Handler2(29);
    /**
     * Chooses behavior in toString() and get(). Kind 2 prints EmptyAction, and kinds 15 to 28 each
     * select one flag. Any other value, such as the 7 and 8 used elsewhere here, gets Object's
     * toString and the default flag read.
     */
    public final int kind;

    /**
     * write() builds new Handler2(7) as encoders[0], so a kind 7 instance acts as mode 0 there and
     * its encode() does the work.
     */
    public Handler2(int kind) {
        this.kind = kind;
    }

    /**
     * Fills each blank value of {@code existing} with the value from {@code sdk}.
     */
    public static void mergeBannerSettings(TextProperty existing, TextProperty sdk) {
        // Every string field follows the same fill rule. When Internal.a.q holds for the existing
        // value, the SDK value is taken instead, and the field is written back only if that result
        // is non-null and Internal.a.q fails for it. If both sides fail, existing keeps its own
        // value. With existing.text failing the check and sdk.text "Cookies", text becomes
        // "Cookies", while a null sdk.text leaves existing.text unchanged. Both arguments must be
        // non-null, and sdk is only read.
        String headerText = (String) existing.text;
        String sdkHeaderText = (String) sdk.text;
        if (com.lansano.otpublishers.headless.Internal.a.q(headerText)) {
            headerText = sdkHeaderText;
        }
        if (headerText != null && !com.lansano.otpublishers.headless.Internal.a.q(headerText)) {
            existing.text = headerText;
        }
        String alignment = (String) existing.alignment;
        String sdkAlignment = (String) sdk.alignment;
        if (com.lansano.otpublishers.headless.Internal.a.q(alignment)) {
            alignment = sdkAlignment;
        }
        if (alignment != null && !com.lansano.otpublishers.headless.Internal.a.q(alignment)) {
            existing.alignment = alignment;
        }
        String visible = (String) existing.visible;
        String sdkVisible = (String) sdk.visible;
        if (com.lansano.otpublishers.headless.Internal.a.q(visible)) {
            visible = sdkVisible;
        }
        if (visible != null && !com.lansano.otpublishers.headless.Internal.a.q(visible)) {
            existing.visible = visible;
        }
        String textColor = (String) existing.textColor;
        String sdkTextColor = (String) sdk.textColor;
        if (com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            textColor = sdkTextColor;
        }
        if (textColor != null && !com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            existing.textColor = textColor;
        }
        // The font object is merged in place through mergeGStyle, which touches only its c field,
        // so the reassignment stores the same object back.
        g font = (g) existing.font;
        mergeGStyle(font, (g) sdk.font);
        existing.font = font;
    }

    /**
     * Writes the whole string as UTF-8 into a fresh Buffer and hands that buffer to
     * PathUtils.toPath with false. checkNotNullParameter throws for a null string before anything
     * is written.
     */
    public static FilePath toPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Charset2 slash = net.sydalor.android.paths.PathUtils.SLASH;
        Buffer buffer = new Buffer();
        buffer.writeUtf8(str);
        return net.sydalor.android.paths.PathUtils.toPath(buffer, false);
    }

    /**
     * Goes through File.toString(), so the path keeps the File's own form, relative or absolute as
     * it was built. A null from toString() fails checkNotNullExpressionValue.
     */
    public static FilePath fileToPath(File file) {
        String separator = FilePath.SEPARATOR;
        String file2 = file.toString();
        Intrinsics.checkNotNullExpressionValue(file2, "toString(...)");
        return toPath(file2);
    }

    /**
     * Builds a MediaSource from one JSON object. file is required, and getString throws
     * JSONException when it is missing. label defaults to null and default to false. The result
     * passes through a MediaSourceBuilder, whose fields are filled one by one before the
     * MediaSource constructor reads them.
     */
    public static MediaSource parseMediaSource(JSONObject jSONObject) throws JSONException {
        String string = jSONObject.getString("file");
        HashMap map = null;
        String optString = jSONObject.optString("label", null);
        boolean optBoolean = jSONObject.optBoolean("default", false);
        JSONObject drm = jSONObject.optJSONObject("");
        MediaType type;
        // A declared type wins: its name is upper-cased with Locale.US, so the result does not
        // depend on the device locale, and then passed to p.o. Only when that gives null, or when
        // no type key exists, is the file string matched against a pattern and its first group
        // looked up the same way.
        if (jSONObject.has("type")) {
            String typeName = jSONObject.getString("type");
            Locale locale = Locale.US;
            type = com.uber.rxdogtag.p.o(typeName.toUpperCase(locale));
            if (type == null) {
                Matcher matcher = Pattern.compile("").matcher(string);
                if (matcher.find()) {
                    type = com.uber.rxdogtag.p.o(matcher.group(1).toUpperCase(locale));
                } else {
                    // No match leaves type null, which the builder takes as it is.
                    type = null;
                }
            }
        } else {
            Matcher matcher = Pattern.compile("").matcher(string);
            if (matcher.find()) {
                type = com.uber.rxdogtag.p.o(matcher.group(1).toUpperCase(Locale.US));
            } else {
                type = null;
            }
        }
        // The map is created only when httpheaders is present, so an absent key gives null headers
        // and an empty object gives an empty map. Each value is read with getString under its own
        // key.
        if (jSONObject.has("httpheaders")) {
            map = new HashMap<>();
            JSONObject jSONObject2 = jSONObject.getJSONObject("httpheaders");
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                map.put(next, jSONObject2.getString(next));
            }
        }
        net.sydalor.android.media.MediaSourceBuilder builder = new net.sydalor.android.media.MediaSourceBuilder();
        builder.file = string;
        builder.label = optString;
        builder.isDefault = optBoolean;
        builder.type = type;
        builder.drm = drm;
        builder.headers = map;
        return new MediaSource(builder, (byte) 0);
    }

    /**
     * Reverses parseMediaSource. putOpt drops a null label, type or drm, and the type is
     * lower-cased with Locale.US to mirror the upper-casing on the way in. A JSONException is
     * printed rather than thrown, so the caller may get a partly filled object but never null.
     */
    public static JSONObject mediaSourceToJson(MediaSource mediaSource) {
        String file;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("file", mediaSource.getFile());
            jSONObject.putOpt("label", mediaSource.getLabel());
            jSONObject.put("default", mediaSource.getDefault());
            MediaType type = mediaSource.getType();
            if (type != null) {
                file = type.toString().toLowerCase(Locale.US);
            } else {
                file = null;
            }
            jSONObject.putOpt("type", file);
            // With null headers, put with a null value removes the key, so parseMediaSource later
            // finds no httpheaders and again yields null headers.
            if (mediaSource.getHttpHeaders() != null) {
                jSONObject.put("httpheaders", new JSONObject(mediaSource.getHttpHeaders()));
            } else {
                jSONObject.put("httpheaders", null);
            }
            jSONObject.putOpt("", mediaSource.getDrm());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Merges two UI properties, filling blank values of {@code uiProperties} from {@code sdkUIProperties}.
     */
    public static com.lansano.otpublishers.headless.UI.UIProperty.a mergeUiProperties(
            com.lansano.otpublishers.headless.UI.UIProperty.a uiProperties,
            com.lansano.otpublishers.headless.UI.UIProperty.a sdkUIProperties) {
        // Either side may be null, and the other is then returned unchanged; when both are null
        // the result is null. From here on both are non-null, and only uiProperties and its nested
        // objects, plus the SDK objects it comes to share, are written.
        if (uiProperties == null) {
            return sdkUIProperties;
        }
        if (sdkUIProperties == null) {
            return uiProperties;
        }
        // z uses the fill rule. Once it is usable it is also stored in b of the SDK's B object,
        // and that object becomes uiProperties.B. Both inputs then share one B instance, so the
        // SDK side is changed as well.
        String textColor = uiProperties.z;
        String sdkTextColor = sdkUIProperties.z;
        if (com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            textColor = sdkTextColor;
        }
        if (textColor != null && !com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            uiProperties.z = textColor;
            h buttonColor = sdkUIProperties.B;
            buttonColor.b = textColor;
            uiProperties.B = buttonColor;
        }
        // backgroundColor, m, c and d follow the fill rule: take the SDK value when Internal.a.q
        // holds for the own one, and store only a non-null result for which it fails.
        String buttonTextColor = uiProperties.backgroundColor;
        String sdkButtonTextColor = sdkUIProperties.backgroundColor;
        if (com.lansano.otpublishers.headless.Internal.a.q(buttonTextColor)) {
            buttonTextColor = sdkButtonTextColor;
        }
        if (buttonTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(buttonTextColor)) {
            uiProperties.backgroundColor = buttonTextColor;
        }
        String focusColor = uiProperties.m;
        String sdkFocusColor = sdkUIProperties.m;
        if (com.lansano.otpublishers.headless.Internal.a.q(focusColor)) {
            focusColor = sdkFocusColor;
        }
        if (focusColor != null && !com.lansano.otpublishers.headless.Internal.a.q(focusColor)) {
            uiProperties.m = focusColor;
        }
        // t, s and u merge through mergeBannerSettings and v through mergeLSettings. Each call
        // edits the existing TextProperty in place, so the reassignment keeps the same object.
        TextProperty descriptionText = uiProperties.t;
        mergeBannerSettings(descriptionText, sdkUIProperties.t);
        uiProperties.t = descriptionText;
        TextProperty groupText = uiProperties.s;
        mergeBannerSettings(groupText, sdkUIProperties.s);
        uiProperties.s = groupText;
        TextProperty titleText = uiProperties.v;
        mergeLSettings(titleText, sdkUIProperties.v);
        uiProperties.v = titleText;
        String closeIconColor = uiProperties.h;
        String sdkCloseIconColor = sdkUIProperties.h;
        if (com.lansano.otpublishers.headless.Internal.a.q(closeIconColor)) {
            closeIconColor = sdkCloseIconColor;
        }
        // Unlike the fields above, h, f and g are stored whatever the result.
        // Objects.requireNonNull stops the merge with NullPointerException when the chosen value
        // is null, which leaves uiProperties partly merged.
        Objects.requireNonNull(closeIconColor);
        uiProperties.h = closeIconColor;
        // w goes through mergeBProperties, and x and y go through mergeEProperties, all in place
        // on the uiProperties side.
        com.lansano.otpublishers.headless.UI.UIProperty.b searchBar = uiProperties.w;
        mergeBProperties(searchBar, sdkUIProperties.w);
        uiProperties.w = searchBar;
        ButtonProperty allowAllToggle = uiProperties.x;
        mergeEProperties(allowAllToggle, sdkUIProperties.x);
        uiProperties.x = allowAllToggle;
        ButtonProperty rejectAllToggle = uiProperties.y;
        mergeEProperties(rejectAllToggle, sdkUIProperties.y);
        uiProperties.y = rejectAllToggle;
        String confirmText = uiProperties.f;
        String sdkConfirmText = sdkUIProperties.f;
        if (com.lansano.otpublishers.headless.Internal.a.q(confirmText)) {
            confirmText = sdkConfirmText;
        }
        Objects.requireNonNull(confirmText);
        uiProperties.f = confirmText;
        String inUseColor = uiProperties.g;
        String sdkInUseColor = sdkUIProperties.g;
        if (com.lansano.otpublishers.headless.Internal.a.q(inUseColor)) {
            inUseColor = sdkInUseColor;
        }
        Objects.requireNonNull(inUseColor);
        uiProperties.g = inUseColor;
        TextProperty contactsText = uiProperties.u;
        mergeBannerSettings(contactsText, sdkUIProperties.u);
        uiProperties.u = contactsText;
        String infoIconColor = uiProperties.c;
        String sdkInfoIconColor = sdkUIProperties.c;
        if (com.lansano.otpublishers.headless.Internal.a.q(infoIconColor)) {
            infoIconColor = sdkInfoIconColor;
        }
        if (infoIconColor != null && !com.lansano.otpublishers.headless.Internal.a.q(infoIconColor)) {
            uiProperties.c = infoIconColor;
        }
        String linksIconColor = uiProperties.d;
        String sdkLinksIconColor = sdkUIProperties.d;
        if (com.lansano.otpublishers.headless.Internal.a.q(linksIconColor)) {
            linksIconColor = sdkLinksIconColor;
        }
        if (linksIconColor != null && !com.lansano.otpublishers.headless.Internal.a.q(linksIconColor)) {
            uiProperties.d = linksIconColor;
        }
        // With UiFlags.enabled, the SDK's A object replaces uiProperties.A. Before that it takes
        // the own textColor when Internal.a.q fails for it, and it receives the own font object
        // merged with the SDK font. getClass() throws NullPointerException early when
        // uiProperties.A is null.
        if (UiFlags.enabled) {
            CompatCallbackHandler sdkDrawer = sdkUIProperties.A;
            CompatCallbackHandler drawer = uiProperties.A;
            drawer.getClass();
            TextProperty drawerText = (TextProperty) drawer.textProperty;
            if (!com.lansano.otpublishers.headless.Internal.a.q((String) drawerText.textColor)) {
                ((TextProperty) sdkDrawer.textProperty).textColor = (String) drawerText.textColor;
            }
            g drawerFont = (g) drawerText.font;
            mergeGStyle(drawerFont, (g) ((TextProperty) sdkDrawer.textProperty).font);
            ((TextProperty) sdkDrawer.textProperty).font = drawerFont;
            uiProperties.A = sdkDrawer;
            // Here the direction flips: j, k and l take any non-null SDK value, even when the own
            // value is already set.
            String sdkTitleTextColor = sdkUIProperties.j;
            if (sdkTitleTextColor != null) {
                uiProperties.j = sdkTitleTextColor;
            }
            String sdkDescriptionTextColor = sdkUIProperties.k;
            if (sdkDescriptionTextColor != null) {
                uiProperties.k = sdkDescriptionTextColor;
            }
            String sdkDetailButtonTextColor = sdkUIProperties.l;
            if (sdkDetailButtonTextColor != null) {
                uiProperties.l = sdkDetailButtonTextColor;
            }
        }
        // p is always the SDK's value, null included.
        uiProperties.p = sdkUIProperties.p;
        return uiProperties;
    }

    /**
     * Merges two section properties; a non-null {@code colorProperty} supplies the title color.
     */
    public static com.lansano.otpublishers.headless.UI.UIProperty.i mergeSectionProperties(
            com.lansano.otpublishers.headless.UI.UIProperty.i sectionProperties,
            com.lansano.otpublishers.headless.UI.UIProperty.i sdkSectionProperties, n colorProperty) {
        // Without a color source the section goes through mergeIProperties, which runs the same
        // steps except the group color fallback below.
        if (colorProperty == null) {
            mergeIProperties(sectionProperties, sdkSectionProperties);
            return sectionProperties;
        }
        // A usable title text also sets visible to the string true, even when the text was already
        // the section's own. Both sections and their d text properties must be non-null.
        TextProperty strTitle = (TextProperty) sectionProperties.d;
        TextProperty strSdkTitle = (TextProperty) sdkSectionProperties.d;
        String titleText = (String) strTitle.text;
        String sdkTitleText = (String) strSdkTitle.text;
        if (com.lansano.otpublishers.headless.Internal.a.q(titleText)) {
            titleText = sdkTitleText;
        }
        if (titleText != null && !com.lansano.otpublishers.headless.Internal.a.q(titleText)) {
            strTitle.text = titleText;
            strTitle.visible = String.valueOf(true);
        }
        String alignment = (String) strTitle.alignment;
        String sdkAlignment = (String) strSdkTitle.alignment;
        if (com.lansano.otpublishers.headless.Internal.a.q(alignment)) {
            alignment = sdkAlignment;
        }
        if (alignment != null && !com.lansano.otpublishers.headless.Internal.a.q(alignment)) {
            strTitle.alignment = alignment;
        }
        // textColor has a three-step chain: the own value, then colorProperty.b, then the SDK
        // title's textColor. For example, an own value for which Internal.a.q holds, with
        // colorProperty.b of #336699, gives #336699. The SDK color is used only when the group
        // color also fails the check.
        String textColor = (String) strTitle.textColor;
        String groupColor = colorProperty.b;
        if (com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            textColor = groupColor;
        }
        if (textColor != null && !com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            strTitle.textColor = textColor;
        } else {
            String sdkTextColor = (String) strSdkTitle.textColor;
            if (sdkTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(sdkTextColor)) {
                strTitle.textColor = sdkTextColor;
            }
        }
        // font merges through mergeGStyle, and e uses the ordinary fill rule.
        g font = (g) strTitle.font;
        mergeGStyle(font, (g) strSdkTitle.font);
        strTitle.font = font;
        sectionProperties.d = strTitle;
        String lineStyle = (String) sectionProperties.e;
        String sdkLineStyle = (String) sdkSectionProperties.e;
        if (com.lansano.otpublishers.headless.Internal.a.q(lineStyle)) {
            lineStyle = sdkLineStyle;
        }
        if (lineStyle != null && !com.lansano.otpublishers.headless.Internal.a.q(lineStyle)) {
            sectionProperties.e = lineStyle;
        }
        return sectionProperties;
    }

    /**
     * Merges group item properties. colorProperties.b recolors the section titles, and the
     * remaining fields follow the fill rule or the helper merges.
     */
    public static o mergeGroupProperties(o uiHGroupItemProperties, o sdkHGroupItemProperties, n colorProperties) {
        if (uiHGroupItemProperties == null) {
            // With no own group properties, the SDK object itself is returned. If
            // colorProperties.b is usable, it is first written as the title text color of the
            // SDK's s, sdkListLink and fullLegalLink sections, so the SDK object is changed in
            // place.
            if (colorProperties != null && !com.lansano.otpublishers.headless.Internal.a.q(colorProperties.b)) {
                String groupColor = colorProperties.b;
                com.lansano.otpublishers.headless.UI.UIProperty.i nameSection =
                        (com.lansano.otpublishers.headless.UI.UIProperty.i) sdkHGroupItemProperties.s;
                TextProperty nameText = (TextProperty) nameSection.d;
                nameText.textColor = groupColor;
                nameSection.d = nameText;
                sdkHGroupItemProperties.s = nameSection;
                com.lansano.otpublishers.headless.UI.UIProperty.i activeSection =
                        (com.lansano.otpublishers.headless.UI.UIProperty.i) sdkHGroupItemProperties.sdkListLink;
                TextProperty activeText = (TextProperty) activeSection.d;
                activeSection.d = activeText;
                sdkHGroupItemProperties.sdkListLink = activeSection;
                com.lansano.otpublishers.headless.UI.UIProperty.i alwaysActiveSection =
                        (com.lansano.otpublishers.headless.UI.UIProperty.i) sdkHGroupItemProperties.fullLegalLink;
                activeText.textColor = groupColor;
                TextProperty alwaysActiveText = (TextProperty) alwaysActiveSection.d;
                alwaysActiveText.textColor = groupColor;
                alwaysActiveSection.d = alwaysActiveText;
                sdkHGroupItemProperties.fullLegalLink = alwaysActiveSection;
            }
            return sdkHGroupItemProperties;
        }
        // With own properties present, b, d and e follow the fill rule. A null
        // sdkHGroupItemProperties then fails with NullPointerException at its first read.
        String titleColor = (String) uiHGroupItemProperties.b;
        String sdkTitleColor = (String) sdkHGroupItemProperties.b;
        if (com.lansano.otpublishers.headless.Internal.a.q(titleColor)) {
            titleColor = sdkTitleColor;
        }
        if (titleColor != null && !com.lansano.otpublishers.headless.Internal.a.q(titleColor)) {
            uiHGroupItemProperties.b = titleColor;
        }
        // g falls back to b of the SDK's backButton object rather than to an SDK g. Once usable,
        // the value is written into that object, which then becomes the own backButton and is
        // shared with the SDK side.
        String toggleTextColor = (String) uiHGroupItemProperties.g;
        String sdkToggleTextColor = ((h) sdkHGroupItemProperties.backButton).b;
        if (com.lansano.otpublishers.headless.Internal.a.q(toggleTextColor)) {
            toggleTextColor = sdkToggleTextColor;
        }
        if (toggleTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(toggleTextColor)) {
            uiHGroupItemProperties.g = toggleTextColor;
            h toggleColor = (h) sdkHGroupItemProperties.backButton;
            toggleColor.b = toggleTextColor;
            uiHGroupItemProperties.backButton = toggleColor;
        }
        String sectionsTextColor = (String) uiHGroupItemProperties.d;
        String sdkSectionsTextColor = (String) sdkHGroupItemProperties.d;
        if (com.lansano.otpublishers.headless.Internal.a.q(sectionsTextColor)) {
            sectionsTextColor = sdkSectionsTextColor;
        }
        if (sectionsTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(sectionsTextColor)) {
            uiHGroupItemProperties.d = sectionsTextColor;
        }
        String subgroupTextColor = (String) uiHGroupItemProperties.e;
        String sdkSubgroupTextColor = (String) sdkHGroupItemProperties.e;
        if (com.lansano.otpublishers.headless.Internal.a.q(subgroupTextColor)) {
            subgroupTextColor = sdkSubgroupTextColor;
        }
        if (subgroupTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(subgroupTextColor)) {
            uiHGroupItemProperties.e = subgroupTextColor;
        }
        // The six text properties title, m, n, o, legitInterestText and q are merged in place with
        // mergeBannerSettings.
        TextProperty descriptionText = (TextProperty) uiHGroupItemProperties.title;
        mergeBannerSettings(descriptionText, (TextProperty) sdkHGroupItemProperties.title);
        uiHGroupItemProperties.title = descriptionText;
        TextProperty nameText = (TextProperty) uiHGroupItemProperties.m;
        mergeBannerSettings(nameText, (TextProperty) sdkHGroupItemProperties.m);
        uiHGroupItemProperties.m = nameText;
        TextProperty activeText = (TextProperty) uiHGroupItemProperties.n;
        mergeBannerSettings(activeText, (TextProperty) sdkHGroupItemProperties.n);
        uiHGroupItemProperties.n = activeText;
        TextProperty inactiveText = (TextProperty) uiHGroupItemProperties.o;
        mergeBannerSettings(inactiveText, (TextProperty) sdkHGroupItemProperties.o);
        uiHGroupItemProperties.o = inactiveText;
        TextProperty alwaysActiveText = (TextProperty) uiHGroupItemProperties.legitInterestText;
        mergeBannerSettings(alwaysActiveText, (TextProperty) sdkHGroupItemProperties.legitInterestText);
        uiHGroupItemProperties.legitInterestText = alwaysActiveText;
        TextProperty noOptionsText = (TextProperty) uiHGroupItemProperties.q;
        mergeBannerSettings(noOptionsText, (TextProperty) sdkHGroupItemProperties.q);
        uiHGroupItemProperties.q = noOptionsText;
        // With UiFlags.enabled, the text of field q is then overwritten by the SDK's text whenever
        // Internal.a.q fails for it, so the SDK wording wins over the merged value.
        if (UiFlags.enabled && !com.lansano.otpublishers.headless.Internal.a.q(
                (String) ((TextProperty) sdkHGroupItemProperties.q).text)) {
            ((TextProperty) uiHGroupItemProperties.q).text = (String) ((TextProperty) sdkHGroupItemProperties.q).text;
        }
        // The three sections go through mergeSectionProperties with the same colorProperties, so
        // in each title the group color comes before the SDK's color.
        uiHGroupItemProperties.s = mergeSectionProperties(
                (com.lansano.otpublishers.headless.UI.UIProperty.i) uiHGroupItemProperties.s,
                (com.lansano.otpublishers.headless.UI.UIProperty.i) sdkHGroupItemProperties.s, colorProperties);
        uiHGroupItemProperties.sdkListLink = mergeSectionProperties(
                (com.lansano.otpublishers.headless.UI.UIProperty.i) uiHGroupItemProperties.sdkListLink,
                (com.lansano.otpublishers.headless.UI.UIProperty.i) sdkHGroupItemProperties.sdkListLink, colorProperties);
        uiHGroupItemProperties.fullLegalLink = mergeSectionProperties(
                (com.lansano.otpublishers.headless.UI.UIProperty.i) uiHGroupItemProperties.fullLegalLink,
                (com.lansano.otpublishers.headless.UI.UIProperty.i) sdkHGroupItemProperties.fullLegalLink, colorProperties);
        return uiHGroupItemProperties;
    }

    /**
     * Merges the largest property object. Fields fall into four groups: fill-rule strings, values
     * copied from the SDK outright, nested text and button objects merged through helpers, and a
     * few fields decided by UiFlags.enabled.
     */
    public static com.lansano.otpublishers.headless.UI.UIProperty.p mergeRecordProperties(
            com.lansano.otpublishers.headless.UI.UIProperty.p recordTextDivider,
            com.lansano.otpublishers.headless.UI.UIProperty.p sdkrecordTextDivider, n colorProperties) {
        // With no own record, the SDK record is returned, with its S title recolored from a usable
        // colorProperties.b. A null SDK record returns null on this path either way.
        if (recordTextDivider == null) {
            if (colorProperties != null && !com.lansano.otpublishers.headless.Internal.a.q(colorProperties.b)) {
                String groupRecord = colorProperties.b;
                if (sdkrecordTextDivider == null) {
                    return null;
                }
                com.lansano.otpublishers.headless.UI.UIProperty.i titleSection = sdkrecordTextDivider.S;
                TextProperty titleText = (TextProperty) titleSection.d;
                titleText.textColor = groupRecord;
                titleSection.d = titleText;
                sdkrecordTextDivider.S = titleSection;
            }
            return sdkrecordTextDivider;
        }
        // With only the own record present, it is returned untouched.
        if (sdkrecordTextDivider == null) {
            return recordTextDivider;
        }
        // backgroundColor, i and h follow the fill rule here, as c, d and b do at the end.
        String policyLinkColor = recordTextDivider.backgroundColor;
        String sdkPolicyLinkColor = sdkrecordTextDivider.backgroundColor;
        if (com.lansano.otpublishers.headless.Internal.a.q(policyLinkColor)) {
            policyLinkColor = sdkPolicyLinkColor;
        }
        if (policyLinkColor != null && !com.lansano.otpublishers.headless.Internal.a.q(policyLinkColor)) {
            recordTextDivider.backgroundColor = policyLinkColor;
        }
        String cookieLinkColor = recordTextDivider.i;
        String sdkCookieLinkColor = sdkrecordTextDivider.i;
        if (com.lansano.otpublishers.headless.Internal.a.q(cookieLinkColor)) {
            cookieLinkColor = sdkCookieLinkColor;
        }
        if (cookieLinkColor != null && !com.lansano.otpublishers.headless.Internal.a.q(cookieLinkColor)) {
            recordTextDivider.i = cookieLinkColor;
        }
        String showString = recordTextDivider.h;
        String sdkShowString = sdkrecordTextDivider.h;
        if (com.lansano.otpublishers.headless.Internal.a.q(showString)) {
            showString = sdkShowString;
        }
        if (showString != null && !com.lansano.otpublishers.headless.Internal.a.q(showString)) {
            recordTextDivider.h = showString;
        }
        // j and s, like k, l, y, c0 and d0 further down, are taken from the SDK as they are. Any
        // own value is replaced, null included.
        recordTextDivider.j = sdkrecordTextDivider.j;
        recordTextDivider.s = sdkrecordTextDivider.s;
        // Ten text properties, z, B, F, D, E, A, G, H, K and C, merge in place through
        // mergeBannerSettings.
        TextProperty pcTitle = recordTextDivider.z;
        mergeBannerSettings(pcTitle, sdkrecordTextDivider.z);
        recordTextDivider.z = pcTitle;
        TextProperty pcDescription = recordTextDivider.B;
        mergeBannerSettings(pcDescription, sdkrecordTextDivider.B);
        recordTextDivider.B = pcDescription;
        TextProperty accessibilityTitle = recordTextDivider.F;
        mergeBannerSettings(accessibilityTitle, sdkrecordTextDivider.F);
        recordTextDivider.F = accessibilityTitle;
        TextProperty partnersTitle = recordTextDivider.D;
        mergeBannerSettings(partnersTitle, sdkrecordTextDivider.D);
        recordTextDivider.D = partnersTitle;
        TextProperty partnersSubtitle = recordTextDivider.E;
        mergeBannerSettings(partnersSubtitle, sdkrecordTextDivider.E);
        recordTextDivider.E = partnersSubtitle;
        // Z, X and Y take the SDK value whenever Internal.a.q holds for their own value. There is
        // no non-null check on the result, so they can end up null.
        String divider = recordTextDivider.Z;
        String sdkDivider = sdkrecordTextDivider.Z;
        recordTextDivider.Z = com.lansano.otpublishers.headless.Internal.a.q(divider) ? sdkDivider : divider;
        TextProperty vendorsLabel = recordTextDivider.A;
        mergeBannerSettings(vendorsLabel, sdkrecordTextDivider.A);
        recordTextDivider.A = vendorsLabel;
        TextProperty vendorButton = recordTextDivider.G;
        mergeBannerSettings(vendorButton, sdkrecordTextDivider.G);
        recordTextDivider.G = vendorButton;
        TextProperty buttonText = recordTextDivider.H;
        mergeBannerSettings(buttonText, sdkrecordTextDivider.H);
        recordTextDivider.H = buttonText;
        TextProperty cookieHeader = recordTextDivider.K;
        mergeBannerSettings(cookieHeader, sdkrecordTextDivider.K);
        recordTextDivider.K = cookieHeader;
        TextProperty extraText = recordTextDivider.C;
        mergeBannerSettings(extraText, sdkrecordTextDivider.C);
        recordTextDivider.C = extraText;
        String iabUpdated = recordTextDivider.X;
        String sdkIabUpdated = sdkrecordTextDivider.X;
        recordTextDivider.X = com.lansano.otpublishers.headless.Internal.a.q(iabUpdated) ? sdkIabUpdated : iabUpdated;
        String sdkListTextColor = recordTextDivider.Y;
        String sdkSdkListTextColor = sdkrecordTextDivider.Y;
        recordTextDivider.Y = com.lansano.otpublishers.headless.Internal.a.q(sdkListTextColor)
                ? sdkSdkListTextColor : sdkListTextColor;
        // S merges with the group color first. Then its f is replaced by the SDK section's f, and
        // its g by the result of d() on the SDK section.
        com.lansano.otpublishers.headless.UI.UIProperty.i titleSection =
                mergeSectionProperties(recordTextDivider.S, sdkrecordTextDivider.S, colorProperties);
        com.lansano.otpublishers.headless.UI.UIProperty.i sdkTitleSection = sdkrecordTextDivider.S;
        titleSection.f = (String) sdkTitleSection.f;
        titleSection.g = sdkTitleSection.d();
        recordTextDivider.S = titleSection;
        // T merges through mergeIProperties, without the group color.
        com.lansano.otpublishers.headless.UI.UIProperty.i sdkSection = recordTextDivider.T;
        mergeIProperties(sdkSection, sdkrecordTextDivider.T);
        recordTextDivider.T = sdkSection;
        // U merges the same way. Then any non-null SDK title text overwrites the merged text, and
        // the SDK title's state is always copied.
        com.lansano.otpublishers.headless.UI.UIProperty.i vendorSection = recordTextDivider.U;
        mergeIProperties(vendorSection, sdkrecordTextDivider.U);
        TextProperty sdkVendorTitle = (TextProperty) sdkrecordTextDivider.U.d;
        String vendorTitleText = (String) sdkVendorTitle.text;
        if (vendorTitleText != null) {
            ((TextProperty) vendorSection.d).text = vendorTitleText;
        }
        ((TextProperty) vendorSection.d).state = sdkVendorTitle.state;
        recordTextDivider.U = vendorSection;
        recordTextDivider.k = sdkrecordTextDivider.k;
        // L, M and N merge as buttons through mergeEProperties. O goes through mergeFProperties,
        // and under UiFlags.enabled the d of its h object is then copied from the SDK.
        ButtonProperty rejectAllButton = recordTextDivider.L;
        mergeEProperties(rejectAllButton, sdkrecordTextDivider.L);
        recordTextDivider.L = rejectAllButton;
        ButtonProperty acceptAllButton = recordTextDivider.M;
        mergeEProperties(acceptAllButton, sdkrecordTextDivider.M);
        recordTextDivider.M = acceptAllButton;
        ButtonProperty confirmButton = recordTextDivider.N;
        mergeEProperties(confirmButton, sdkrecordTextDivider.N);
        recordTextDivider.N = confirmButton;
        CloseButtonProperty cookiePolicyButton = recordTextDivider.O;
        mergeFProperties(cookiePolicyButton, sdkrecordTextDivider.O);
        recordTextDivider.O = cookiePolicyButton;
        if (UiFlags.enabled) {
            cookiePolicyButton.h.d = sdkrecordTextDivider.O.h.d;
        }
        // J gets color and font through mergeLSettings, and then the SDK text replaces its own
        // whenever Internal.a.q fails for it. I, below, gets only color and font.
        TextProperty descriptionLink = recordTextDivider.J;
        mergeLSettings(descriptionLink, sdkrecordTextDivider.J);
        if (!com.lansano.otpublishers.headless.Internal.a.q((String) sdkrecordTextDivider.J.text)) {
            descriptionLink.text = (String) sdkrecordTextDivider.J.text;
        }
        recordTextDivider.l = sdkrecordTextDivider.l;
        recordTextDivider.J = descriptionLink;
        TextProperty privacyPolicyLink = recordTextDivider.I;
        mergeLSettings(privacyPolicyLink, sdkrecordTextDivider.I);
        recordTextDivider.I = privacyPolicyLink;
        g headerProperty = recordTextDivider.P;
        mergeGProperties(headerProperty, sdkrecordTextDivider.P);
        recordTextDivider.P = headerProperty;
        // P.d becomes 0 when P.d() is true and 8 otherwise, which are the values of Android's
        // View.VISIBLE and View.GONE.
        if (UiFlags.enabled) {
            int visibility = headerProperty.d() ? 0 : 8;
            recordTextDivider.P.d = visibility;
        }
        // c, d and b follow the fill rule.
        String expandedString = recordTextDivider.c;
        String sdkExpandedString = sdkrecordTextDivider.c;
        if (com.lansano.otpublishers.headless.Internal.a.q(expandedString)) {
            expandedString = sdkExpandedString;
        }
        if (expandedString != null && !com.lansano.otpublishers.headless.Internal.a.q(expandedString)) {
            recordTextDivider.c = expandedString;
        }
        String collapsedString = recordTextDivider.d;
        String sdkCollapsedString = sdkrecordTextDivider.d;
        if (com.lansano.otpublishers.headless.Internal.a.q(collapsedString)) {
            collapsedString = sdkCollapsedString;
        }
        if (collapsedString != null && !com.lansano.otpublishers.headless.Internal.a.q(collapsedString)) {
            recordTextDivider.d = collapsedString;
        }
        String hideString = recordTextDivider.b;
        String sdkHideString = sdkrecordTextDivider.b;
        if (com.lansano.otpublishers.headless.Internal.a.q(hideString)) {
            hideString = sdkHideString;
        }
        if (hideString != null && !com.lansano.otpublishers.headless.Internal.a.q(hideString)) {
            recordTextDivider.b = hideString;
        }
        recordTextDivider.y = sdkrecordTextDivider.y;
        recordTextDivider.c0 = sdkrecordTextDivider.c0;
        recordTextDivider.d0 = sdkrecordTextDivider.d0;
        return recordTextDivider;
    }

    /**
     * Merges two property objects of one type, mostly through the fill rule and the helper merges.
     */
    public static com.lansano.otpublishers.headless.UI.UIProperty.q mergeQProperties(
            com.lansano.otpublishers.headless.UI.UIProperty.q bannerSdkDescProperties,
            com.lansano.otpublishers.headless.UI.UIProperty.q sdkBannerSdkDescProperties) {
        // A null own object returns the SDK one. A null SDK object with a non-null own one fails
        // at the first field read.
        if (bannerSdkDescProperties == null) {
            return sdkBannerSdkDescProperties;
        }
        String linkButtonRole = bannerSdkDescProperties.backgroundColor;
        String sdkLinkButtonRole = sdkBannerSdkDescProperties.backgroundColor;
        if (com.lansano.otpublishers.headless.Internal.a.q(linkButtonRole)) {
            linkButtonRole = sdkLinkButtonRole;
        }
        if (linkButtonRole != null && !com.lansano.otpublishers.headless.Internal.a.q(linkButtonRole)) {
            bannerSdkDescProperties.backgroundColor = linkButtonRole;
        }
        // e falls back to b of the SDK's s object. A usable value is written into that object,
        // which is then shared as the own s.
        String backIconColor = bannerSdkDescProperties.e;
        String sdkIconColor = sdkBannerSdkDescProperties.s.b;
        if (com.lansano.otpublishers.headless.Internal.a.q(backIconColor)) {
            backIconColor = sdkIconColor;
        }
        if (backIconColor != null && !com.lansano.otpublishers.headless.Internal.a.q(backIconColor)) {
            bannerSdkDescProperties.e = backIconColor;
            h iconColor = sdkBannerSdkDescProperties.s;
            iconColor.b = backIconColor;
            bannerSdkDescProperties.s = iconColor;
        }
        TextProperty titleText = bannerSdkDescProperties.k;
        mergeBannerSettings(titleText, sdkBannerSdkDescProperties.k);
        bannerSdkDescProperties.k = titleText;
        TextProperty descriptionText = bannerSdkDescProperties.l;
        mergeBannerSettings(descriptionText, sdkBannerSdkDescProperties.l);
        bannerSdkDescProperties.l = descriptionText;
        TextProperty listText = bannerSdkDescProperties.p;
        mergeBannerSettings(listText, sdkBannerSdkDescProperties.p);
        bannerSdkDescProperties.p = listText;
        ButtonProperty enableAllButton = bannerSdkDescProperties.r;
        mergeEProperties(enableAllButton, sdkBannerSdkDescProperties.r);
        bannerSdkDescProperties.r = enableAllButton;
        TextProperty linkText = bannerSdkDescProperties.q;
        mergeLSettings(linkText, sdkBannerSdkDescProperties.q);
        bannerSdkDescProperties.q = linkText;
        // The o result is computed here but stored only after c and d. A NullPointerException from
        // c or d therefore leaves o unmerged.
        String dividerColor = bannerSdkDescProperties.o;
        String sdkDividerColor = sdkBannerSdkDescProperties.o;
        if (com.lansano.otpublishers.headless.Internal.a.q(dividerColor)) {
            dividerColor = sdkDividerColor;
        }
        String textColor = bannerSdkDescProperties.c;
        String sdkTextColor = sdkBannerSdkDescProperties.c;
        if (com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            textColor = sdkTextColor;
        }
        // c and d must resolve to non-null values; Objects.requireNonNull throws otherwise.
        Objects.requireNonNull(textColor);
        bannerSdkDescProperties.c = textColor;
        String backgroundColor = bannerSdkDescProperties.d;
        String sdkBackgroundColor = sdkBannerSdkDescProperties.d;
        if (com.lansano.otpublishers.headless.Internal.a.q(backgroundColor)) {
            backgroundColor = sdkBackgroundColor;
        }
        Objects.requireNonNull(backgroundColor);
        bannerSdkDescProperties.d = backgroundColor;
        if (dividerColor != null && !com.lansano.otpublishers.headless.Internal.a.q(dividerColor)) {
            bannerSdkDescProperties.o = dividerColor;
        }
        com.lansano.otpublishers.headless.UI.UIProperty.b searchBar = bannerSdkDescProperties.n;
        mergeBProperties(searchBar, sdkBannerSdkDescProperties.n);
        bannerSdkDescProperties.n = searchBar;
        TextProperty pcDescription = bannerSdkDescProperties.m;
        mergeBannerSettings(pcDescription, sdkBannerSdkDescProperties.m);
        bannerSdkDescProperties.m = pcDescription;
        // u is always the SDK's value.
        bannerSdkDescProperties.u = sdkBannerSdkDescProperties.u;
        return bannerSdkDescProperties;
    }

    /**
     * Same shape as mergeGroupProperties for another property type: a group color path when the
     * own object is null, and field-by-field merging otherwise.
     */
    public static r mergeRProperties(r bannerPartnerRJLinkTextProperties, r sdkBannerPartnerRJLinkTextProperties,
            n colorProperties) {
        // Without own properties, the SDK object is returned. A usable colorProperties.b is first
        // written as the title color of its k section.
        if (bannerPartnerRJLinkTextProperties == null) {
            if (colorProperties != null && !com.lansano.otpublishers.headless.Internal.a.q(colorProperties.b)) {
                String groupColor = colorProperties.b;
                com.lansano.otpublishers.headless.UI.UIProperty.i headerSection =
                        (com.lansano.otpublishers.headless.UI.UIProperty.i) sdkBannerPartnerRJLinkTextProperties.k;
                TextProperty headerText = (TextProperty) headerSection.d;
                headerText.textColor = groupColor;
                headerSection.d = headerText;
                sdkBannerPartnerRJLinkTextProperties.k = headerSection;
            }
            return sdkBannerPartnerRJLinkTextProperties;
        }
        // backgroundColor, b and toggleInactiveColor follow the fill rule. e falls back to b of
        // the SDK's l object, which is then shared as the own l, as in mergeQProperties.
        String linkTextColor = (String) bannerPartnerRJLinkTextProperties.backgroundColor;
        String sdkLinkTextColor = (String) sdkBannerPartnerRJLinkTextProperties.backgroundColor;
        if (com.lansano.otpublishers.headless.Internal.a.q(linkTextColor)) {
            linkTextColor = sdkLinkTextColor;
        }
        if (linkTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(linkTextColor)) {
            bannerPartnerRJLinkTextProperties.backgroundColor = linkTextColor;
        }
        String backIconColor = (String) bannerPartnerRJLinkTextProperties.e;
        String sdkIconColor = ((h) sdkBannerPartnerRJLinkTextProperties.l).b;
        if (com.lansano.otpublishers.headless.Internal.a.q(backIconColor)) {
            backIconColor = sdkIconColor;
        }
        if (backIconColor != null && !com.lansano.otpublishers.headless.Internal.a.q(backIconColor)) {
            bannerPartnerRJLinkTextProperties.e = backIconColor;
            h iconColor = (h) sdkBannerPartnerRJLinkTextProperties.l;
            iconColor.b = backIconColor;
            bannerPartnerRJLinkTextProperties.l = iconColor;
        }
        String buttonTextColor = (String) bannerPartnerRJLinkTextProperties.b;
        String sdkButtonTextColor = (String) sdkBannerPartnerRJLinkTextProperties.b;
        if (com.lansano.otpublishers.headless.Internal.a.q(buttonTextColor)) {
            buttonTextColor = sdkButtonTextColor;
        }
        if (buttonTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(buttonTextColor)) {
            bannerPartnerRJLinkTextProperties.b = buttonTextColor;
        }
        String termsTextColor = (String) bannerPartnerRJLinkTextProperties.toggleInactiveColor;
        String sdkTermsTextColor = (String) sdkBannerPartnerRJLinkTextProperties.toggleInactiveColor;
        if (com.lansano.otpublishers.headless.Internal.a.q(termsTextColor)) {
            termsTextColor = sdkTermsTextColor;
        }
        if (termsTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(termsTextColor)) {
            bannerPartnerRJLinkTextProperties.toggleInactiveColor = termsTextColor;
        }
        // f, g, h, i and j merge through mergeBannerSettings, and k goes through
        // mergeSectionProperties with the group color.
        TextProperty subtitleText = (TextProperty) bannerPartnerRJLinkTextProperties.f;
        mergeBannerSettings(subtitleText, (TextProperty) sdkBannerPartnerRJLinkTextProperties.f);
        bannerPartnerRJLinkTextProperties.f = subtitleText;
        TextProperty titleText = (TextProperty) bannerPartnerRJLinkTextProperties.g;
        mergeBannerSettings(titleText, (TextProperty) sdkBannerPartnerRJLinkTextProperties.g);
        bannerPartnerRJLinkTextProperties.g = titleText;
        TextProperty descriptionText = (TextProperty) bannerPartnerRJLinkTextProperties.h;
        mergeBannerSettings(descriptionText, (TextProperty) sdkBannerPartnerRJLinkTextProperties.h);
        bannerPartnerRJLinkTextProperties.h = descriptionText;
        bannerPartnerRJLinkTextProperties.k = mergeSectionProperties(
                (com.lansano.otpublishers.headless.UI.UIProperty.i) bannerPartnerRJLinkTextProperties.k,
                (com.lansano.otpublishers.headless.UI.UIProperty.i) sdkBannerPartnerRJLinkTextProperties.k,
                colorProperties);
        TextProperty menuText = (TextProperty) bannerPartnerRJLinkTextProperties.i;
        mergeBannerSettings(menuText, (TextProperty) sdkBannerPartnerRJLinkTextProperties.i);
        bannerPartnerRJLinkTextProperties.i = menuText;
        TextProperty enableText = (TextProperty) bannerPartnerRJLinkTextProperties.j;
        mergeBannerSettings(enableText, (TextProperty) sdkBannerPartnerRJLinkTextProperties.j);
        bannerPartnerRJLinkTextProperties.j = enableText;
        return bannerPartnerRJLinkTextProperties;
    }

    /**
     * Applies the fill rule to c, f, d, b and a in place. A usable SDK i then overrides the own i.
     * Both arguments must be non-null.
     */
    public static void mergeBProperties(com.lansano.otpublishers.headless.UI.UIProperty.b ibBannerFilterProperties,
            com.lansano.otpublishers.headless.UI.UIProperty.b sdkIbBannerFilterProperties) {
        String backColor = (String) ibBannerFilterProperties.c;
        String sdkBackColor = (String) sdkIbBannerFilterProperties.c;
        if (com.lansano.otpublishers.headless.Internal.a.q(backColor)) {
            backColor = sdkBackColor;
        }
        if (backColor != null && !com.lansano.otpublishers.headless.Internal.a.q(backColor)) {
            ibBannerFilterProperties.c = backColor;
        }
        String textColor = (String) ibBannerFilterProperties.f;
        String sdkTextColor = (String) sdkIbBannerFilterProperties.f;
        if (com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            textColor = sdkTextColor;
        }
        if (textColor != null && !com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            ibBannerFilterProperties.f = textColor;
        }
        String vendorsBackColor = (String) ibBannerFilterProperties.d;
        String sdkVendorsBackColor = (String) sdkIbBannerFilterProperties.d;
        if (com.lansano.otpublishers.headless.Internal.a.q(vendorsBackColor)) {
            vendorsBackColor = sdkVendorsBackColor;
        }
        if (vendorsBackColor != null && !com.lansano.otpublishers.headless.Internal.a.q(vendorsBackColor)) {
            ibBannerFilterProperties.d = vendorsBackColor;
        }
        String groupItemsBackColor = (String) ibBannerFilterProperties.b;
        String sdkGroupItemsBackColor = (String) sdkIbBannerFilterProperties.b;
        if (com.lansano.otpublishers.headless.Internal.a.q(groupItemsBackColor)) {
            groupItemsBackColor = sdkGroupItemsBackColor;
        }
        if (groupItemsBackColor != null && !com.lansano.otpublishers.headless.Internal.a.q(groupItemsBackColor)) {
            ibBannerFilterProperties.b = groupItemsBackColor;
        }
        String lineColor = (String) ibBannerFilterProperties.a;
        String sdkLineColor = (String) sdkIbBannerFilterProperties.a;
        if (com.lansano.otpublishers.headless.Internal.a.q(lineColor)) {
            lineColor = sdkLineColor;
        }
        if (lineColor != null && !com.lansano.otpublishers.headless.Internal.a.q(lineColor)) {
            ibBannerFilterProperties.a = lineColor;
        }
        if (!com.lansano.otpublishers.headless.Internal.a.q((String) sdkIbBannerFilterProperties.i)) {
            ibBannerFilterProperties.i = (String) sdkIbBannerFilterProperties.i;
        }
    }

    /**
     * j takes the result of b() on the SDK object when that result is non-null and Internal.a.q
     * fails for it. i, e and d keep their values.
     */
    public static void copyEProperties(ButtonProperty ibandKPropertiesTest, ButtonProperty sdkiBandKPropertiesTest) {
        String buttonColor = (String) ibandKPropertiesTest.i;
        if (buttonColor != null && !com.lansano.otpublishers.headless.Internal.a.q(buttonColor)) {
            ibandKPropertiesTest.i = buttonColor;
        }
        String backColor = (String) ibandKPropertiesTest.e;
        if (backColor != null && !com.lansano.otpublishers.headless.Internal.a.q(backColor)) {
            ibandKPropertiesTest.e = backColor;
        }
        String sdkValue = sdkiBandKPropertiesTest.b();
        if (sdkValue != null && !com.lansano.otpublishers.headless.Internal.a.q(sdkValue)) {
            ibandKPropertiesTest.j = sdkValue;
        }
        ibandKPropertiesTest.d = (g) ibandKPropertiesTest.d;
    }

    /**
     * Merges the nested button i first through mergeEProperties. The SDK k is then copied only
     * when TextChecks.isPresent rejects the own k and Internal.a.q fails for the SDK k.
     */
    public static void mergeFProperties(CloseButtonProperty groupItemsBackColorProperties, CloseButtonProperty sdkGroupItemsBackColorProperties) {
        ButtonProperty expandButton = groupItemsBackColorProperties.i;
        ButtonProperty sdkExpandButton = sdkGroupItemsBackColorProperties.i;
        mergeEProperties(expandButton, sdkExpandButton);
        if (!net.sydalor.android.strings.TextChecks.isPresent((String) expandButton.k)
                && !com.lansano.otpublishers.headless.Internal.a.q((String) sdkExpandButton.k)) {
            expandButton.k = (String) sdkExpandButton.k;
        }
        String buttonBackColor = (String) expandButton.e;
        String sdkButtonBackColor = (String) sdkExpandButton.e;
        if (com.lansano.otpublishers.headless.Internal.a.q(buttonBackColor)) {
            buttonBackColor = sdkButtonBackColor;
        }
        if (buttonBackColor != null && !com.lansano.otpublishers.headless.Internal.a.q(buttonBackColor)) {
            expandButton.e = buttonBackColor;
        }
        groupItemsBackColorProperties.i = expandButton;
        // e has a three-step chain: the own value, then the SDK e, then b of the SDK's h object
        // when Internal.a.q still holds for the result. A usable result is stored both in e and in
        // the own h.b, which keeps the two in step.
        String hexColor = groupItemsBackColorProperties.e;
        String sdkHexColor = sdkGroupItemsBackColorProperties.e;
        if (com.lansano.otpublishers.headless.Internal.a.q(hexColor)) {
            hexColor = sdkHexColor;
        }
        if (hexColor == null || com.lansano.otpublishers.headless.Internal.a.q(hexColor)) {
            String sdkIconColor = sdkGroupItemsBackColorProperties.h.b;
            if (com.lansano.otpublishers.headless.Internal.a.q(hexColor)) {
                hexColor = sdkIconColor;
            }
        }
        if (hexColor != null && !com.lansano.otpublishers.headless.Internal.a.q(hexColor)) {
            groupItemsBackColorProperties.e = hexColor;
            groupItemsBackColorProperties.h.b = hexColor;
        }
        // c, b, a, d and the button's j are overwritten whenever Internal.a.q fails for the SDK
        // value, so for these fields the SDK wins.
        if (!com.lansano.otpublishers.headless.Internal.a.q(sdkGroupItemsBackColorProperties.c)) {
            groupItemsBackColorProperties.c = sdkGroupItemsBackColorProperties.c;
        }
        if (!com.lansano.otpublishers.headless.Internal.a.q(sdkGroupItemsBackColorProperties.b)) {
            groupItemsBackColorProperties.b = sdkGroupItemsBackColorProperties.b;
        }
        if (!com.lansano.otpublishers.headless.Internal.a.q(sdkGroupItemsBackColorProperties.a)) {
            groupItemsBackColorProperties.a = sdkGroupItemsBackColorProperties.a;
        }
        if (!com.lansano.otpublishers.headless.Internal.a.q(sdkGroupItemsBackColorProperties.d)) {
            groupItemsBackColorProperties.d = sdkGroupItemsBackColorProperties.d;
        }
        if (!com.lansano.otpublishers.headless.Internal.a.q((String) sdkGroupItemsBackColorProperties.i.j)) {
            groupItemsBackColorProperties.i.j = (String) sdkGroupItemsBackColorProperties.i.j;
        }
    }

    /**
     * Applies the fill rule to c and to b in place. c is read through the c() accessor but written
     * to the field.
     */
    public static void mergeGProperties(g group, g sdkGroup) {
        String textColor = group.c();
        String sdkTextColor = sdkGroup.c();
        if (com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            textColor = sdkTextColor;
        }
        if (textColor != null && !com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            group.c = textColor;
        }
        String titleTextColor = group.b;
        String sdkTitleTextColor = sdkGroup.b;
        if (com.lansano.otpublishers.headless.Internal.a.q(titleTextColor)) {
            titleTextColor = sdkTitleTextColor;
        }
        if (titleTextColor != null && !com.lansano.otpublishers.headless.Internal.a.q(titleTextColor)) {
            group.b = titleTextColor;
        }
    }

    /**
     * Runs the steps of mergeSectionProperties without any group color. Title text, alignment and
     * textColor come from the SDK title when Internal.a.q holds for the own value, and a usable
     * text also sets visible to true. Both sections and their d text properties must be non-null.
     */
    public static void mergeIProperties(com.lansano.otpublishers.headless.UI.UIProperty.i d,
            com.lansano.otpublishers.headless.UI.UIProperty.i sdkS) {
        TextProperty strTitle = (TextProperty) d.d;
        TextProperty strSdkTitle = (TextProperty) sdkS.d;
        String titleText = (String) strTitle.text;
        String sdkTitleText = (String) strSdkTitle.text;
        if (com.lansano.otpublishers.headless.Internal.a.q(titleText)) {
            titleText = sdkTitleText;
        }
        if (titleText != null && !com.lansano.otpublishers.headless.Internal.a.q(titleText)) {
            strTitle.text = titleText;
            strTitle.visible = String.valueOf(true);
        }
        String alignment = (String) strTitle.alignment;
        String sdkAlignment = (String) strSdkTitle.alignment;
        if (com.lansano.otpublishers.headless.Internal.a.q(alignment)) {
            alignment = sdkAlignment;
        }
        if (alignment != null && !com.lansano.otpublishers.headless.Internal.a.q(alignment)) {
            strTitle.alignment = alignment;
        }
        String textColor = (String) strTitle.textColor;
        String sdkTextColor = (String) strSdkTitle.textColor;
        if (com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            textColor = sdkTextColor;
        }
        if (textColor != null && !com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            strTitle.textColor = textColor;
        }
        g font = (g) strTitle.font;
        mergeGStyle(font, (g) strSdkTitle.font);
        strTitle.font = font;
        d.d = strTitle;
        String lineStyle = (String) d.e;
        String sdkLineStyle = (String) sdkS.e;
        if (com.lansano.otpublishers.headless.Internal.a.q(lineStyle)) {
            lineStyle = sdkLineStyle;
        }
        if (lineStyle != null && !com.lansano.otpublishers.headless.Internal.a.q(lineStyle)) {
            d.e = lineStyle;
        }
    }

    /**
     * Fills blank cookie and vendor list texts of {@code master} from the language strings.
     */
    public static void applyDefaults(l doMLanguage, com.lansano.otpublishers.headless.UI.UIProperty.m master) {
        TextProperty cookieListLink = master.c;
        // Each of c, e and g takes the language string only when Internal.a.q holds for its own
        // text and fails for the language string, and it is then made visible. A text that passes
        // the check stays untouched.
        if (com.lansano.otpublishers.headless.Internal.a.q((String) cookieListLink.text)
                && !com.lansano.otpublishers.headless.Internal.a.q(doMLanguage.a)) {
            cookieListLink.text = doMLanguage.a;
            cookieListLink.visible = String.valueOf(true);
            master.c = cookieListLink;
        }
        TextProperty cookieListHeader = master.e;
        if (com.lansano.otpublishers.headless.Internal.a.q((String) cookieListHeader.text)
                && !com.lansano.otpublishers.headless.Internal.a.q(doMLanguage.b)) {
            cookieListHeader.text = doMLanguage.b;
            cookieListHeader.visible = String.valueOf(true);
            master.e = cookieListHeader;
        }
        TextProperty vendorList = master.g;
        if (com.lansano.otpublishers.headless.Internal.a.q((String) vendorList.text)
                && !com.lansano.otpublishers.headless.Internal.a.q(doMLanguage.c)) {
            vendorList.text = doMLanguage.c;
            vendorList.visible = String.valueOf(true);
            master.g = vendorList;
        }
        // n's c is filled from the language's d by the same rule, read through c().
        g category = master.n;
        if (com.lansano.otpublishers.headless.Internal.a.q(category.c())
                && !com.lansano.otpublishers.headless.Internal.a.q(doMLanguage.d)) {
            category.c = doMLanguage.d;
            master.n = category;
        }
        // b is different: any language e for which Internal.a.q fails replaces it, even when
        // master already has one.
        String bRecordText = doMLanguage.e;
        if (!com.lansano.otpublishers.headless.Internal.a.q(bRecordText)) {
            master.b = bRecordText;
        }
    }

    /**
     * Only the text can change. A non-null SDK text for which Internal.a.q fails replaces the own
     * one, so the SDK wins here.
     */
    public static void mergeLightSettings(TextProperty d, TextProperty sdkD) {
        String sdkText = (String) sdkD.text;
        if (sdkText != null && !com.lansano.otpublishers.headless.Internal.a.q(sdkText)) {
            d.text = sdkText;
        }
        String alignment = (String) d.alignment;
        if (alignment != null && !com.lansano.otpublishers.headless.Internal.a.q(alignment)) {
            d.alignment = alignment;
        }
        String textColor = (String) d.textColor;
        if (textColor != null && !com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            d.textColor = textColor;
        }
        d.font = (g) d.font;
    }

    /**
     * Applies the fill rule to c alone. Every text and font merge above ends here, and neither
     * argument may be null.
     */
    public static void mergeGStyle(g iTextStyle, g sdkITextStyle) {
        String textStyle = iTextStyle.c;
        String sdkTextStyle = sdkITextStyle.c;
        if (com.lansano.otpublishers.headless.Internal.a.q(textStyle)) {
            textStyle = sdkTextStyle;
        }
        if (textStyle != null && !com.lansano.otpublishers.headless.Internal.a.q(textStyle)) {
            iTextStyle.c = textStyle;
        }
    }

    /**
     * Returns whether the last segment of {@code path} does not end with ".class".
     */
    public static final boolean isNotClassFile(FilePath path) {
        FilePath root = net.sydalor.android.paths.PathConstants.ROOT;
        Charset2 name = path.bytes;
        // The last forward slash marks the start of the file name. A backslash is tried only when
        // there is no slash.
        int separatorIndex = Charset2.lastIndexOf(name, net.sydalor.android.paths.PathUtils.SLASH);
        if (separatorIndex == -1) {
            separatorIndex = Charset2.lastIndexOf(path.bytes, net.sydalor.android.paths.PathUtils.BACKSLASH);
        }
        if (separatorIndex != -1) {
            name = Charset2.substringDefault(name, separatorIndex + 1, 0, 2);
        } else if (path.volumeLetter() != null && name.size() == 2) {
            name = Charset2.EMPTY;
        }
        // The suffix test ignores case, so a segment like Foo.CLASS counts as a class file and
        // gives false.
        return !StringsKt.endsWith(name.utf8(), ".class", true);
    }

    /**
     * Applies the fill rule to i and e. The value read through c() is merged and written to
     * textColor, and then the field c is copied from the SDK unconditionally.
     */
    public static void mergeEProperties(ButtonProperty eProperties, ButtonProperty sdkEPropertie) {
        String buttonColor = (String) eProperties.i;
        String sdkButtonColor = (String) sdkEPropertie.i;
        if (com.lansano.otpublishers.headless.Internal.a.q(buttonColor)) {
            buttonColor = sdkButtonColor;
        }
        if (buttonColor != null && !com.lansano.otpublishers.headless.Internal.a.q(buttonColor)) {
            eProperties.i = buttonColor;
        }
        String backColor = (String) eProperties.e;
        String sdkBackColor = (String) sdkEPropertie.e;
        if (com.lansano.otpublishers.headless.Internal.a.q(backColor)) {
            backColor = sdkBackColor;
        }
        if (backColor != null && !com.lansano.otpublishers.headless.Internal.a.q(backColor)) {
            eProperties.e = backColor;
        }
        String borderColor = eProperties.c();
        String sdkBorderColor = sdkEPropertie.c();
        if (com.lansano.otpublishers.headless.Internal.a.q(borderColor)) {
            borderColor = sdkBorderColor;
        }
        if (borderColor != null && !com.lansano.otpublishers.headless.Internal.a.q(borderColor)) {
            eProperties.textColor = borderColor;
        }
        eProperties.c = sdkEPropertie.c;
        // The font merge edits the own d object in place through mergeGStyle.
        g font = (g) eProperties.d;
        mergeGStyle(font, (g) sdkEPropertie.d);
        eProperties.d = font;
        // Under UiFlags.enabled, j and the value passed to a() come outright from the SDK's b()
        // and i(), replacing what the fill rule left.
        if (UiFlags.enabled) {
            eProperties.j = sdkEPropertie.b();
            eProperties.a(sdkEPropertie.i());
        }
    }

    /**
     * Applies the fill rule to textColor and merges the font. Text, alignment and visible are left
     * alone.
     */
    public static void mergeLSettings(TextProperty lWeb, TextProperty sdkLWeb) {
        String textColor = (String) lWeb.textColor;
        String sdkTextColor = (String) sdkLWeb.textColor;
        if (com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            textColor = sdkTextColor;
        }
        if (textColor != null && !com.lansano.otpublishers.headless.Internal.a.q(textColor)) {
            lWeb.textColor = textColor;
        }
        g font = (g) lWeb.font;
        mergeGStyle(font, (g) sdkLWeb.font);
        lWeb.font = font;
    }

    /**
     * Copies optional ad texts and settings into builder. optString with a null fallback keeps
     * absent strings null. Each typed value is read only when its key exists, so an absent key
     * gives null, and a present key of the wrong type throws JSONException.
     */
    public void readAdCustomizations(JSONObject object,
            net.sydalor.android.advertising.AdCustomizationsBuilder builder) throws JSONException {
        Integer noSkipOffset = null;
        builder.setCueText(object.optString("cuetext", null));
        builder.setAdPodMessage(object.optString("adpodmessage", null));
        builder.setVpaidControls(object.has("vpaidcontrols") ? Boolean.valueOf(object.getBoolean("vpaidcontrols")) : null);
        builder.setRequestTimeout(object.has("requestTimeout") ? Integer.valueOf(object.getInt("requestTimeout")) : null);
        builder.setCreativeTimeout(object.has("creativeTimeout") ? Integer.valueOf(object.getInt("creativeTimeout")) : null);
        builder.setConditionalOptOut(object.has("conditionaladoptout")
                ? Boolean.valueOf(object.getBoolean("conditionaladoptout")) : null);
        builder.setAdRules(object.has("rules")
                ? net.sydalor.android.rules.AdRulesJson.fromJson(object.getJSONObject("rules")) : null);
        // Each vendor entry is cast to String, so a non-string element throws ClassCastException.
        // Without the key the list stays null, not empty.
        boolean hasVendors = object.has("allowedOmidVendors");
        boolean disabled = false;
        ArrayList vendors;
        if (hasVendors) {
            JSONArray jsonArray = object.getJSONArray("allowedOmidVendors");
            vendors = new ArrayList<>();
            for (int index = 0; index < jsonArray.length(); index++) {
                vendors.add((String) jsonArray.get(index));
            }
        } else {
            vendors = null;
        }
        // OMID defaults to on when omidSupport is absent. When present, only auto or enabled turn
        // it on, so disabled or any other word, such as on, turns it off.
        boolean hasOmidSupport = object.has("omidSupport");
        boolean omidEnabled = true;
        if (hasOmidSupport) {
            String string = object.getString("omidSupport");
            omidEnabled = string.equals("auto") || string.equals("enabled") ? true : disabled;
        }
        net.sydalor.android.ads6.OmidConfig omidConfig = new net.sydalor.android.ads6.OmidConfig();
        omidConfig.enabled = omidEnabled;
        omidConfig.allowedVendors = vendors;
        builder.setOmidConfig(omidConfig);
        builder.setAdMessage(object.optString("admessage", null));
        builder.setSkipMessage(object.optString("skipmessage", null));
        builder.setSkipText(object.optString("skiptext", null));
        // skipoffset stays null when absent. getInt throws JSONException for a value it cannot
        // read as an int.
        builder.setSkipOffset(object.has("skipoffset") ? Integer.valueOf(object.getInt("skipoffset")) : noSkipOffset);
    }

    /**
     * Parses the string and delegates. Malformed JSON throws JSONException from the JSONObject
     * constructor.
     */
    public net.sydalor.android.advertising.AdvertisingSettings adConfigFromString(String json) throws JSONException {
        return adConfigFromJson(new JSONObject(json));
    }

    /**
     * Picks a builder from the client name and whether a tag is given, fills it from the JSON, and
     * returns the built settings.
     */
    public net.sydalor.android.advertising.AdvertisingSettings adConfigFromJson(JSONObject object) throws JSONException {
        ArrayList noSchedule = null;
        // hasTag is 1 when a tag key exists or when schedule is a plain string, which selects the
        // tag-based builders below. A schedule given as an array or object leaves it 0.
        String clientName = object.optString("client", null);
        int hasTag;
        if (!object.has("tag") && (!object.has("schedule") || !(object.get("schedule") instanceof String))) {
            hasTag = 0;
        } else {
            hasTag = 1;
        }
        AdClient client;
        // When valueByName throws IllegalArgumentException, the method returns null instead of
        // passing the exception on.
        try {
            client = AdClient.valueByName(clientName);
        } catch (IllegalArgumentException e1) {
            return null;
        }
        net.sydalor.android.builders.AdConfigBuilderBase builder;
        switch (client) {
            case VAST:
                {
                    if (hasTag != 0) {
                        net.sydalor.android.ads6.VmapConfigBuilder vmapBuilder =
                                new net.sydalor.android.ads6.VmapConfigBuilder();
                        builder = vmapBuilder;
                        // liftsVmapExtensions is reset before readAdCustomizations and set
                        // afterwards from liftsVMAPLevelExtensions, which defaults to false.
                        vmapBuilder.liftsVmapExtensions = false;
                        builder.adClient = AdClient.VAST;
                        readAdCustomizations(object, vmapBuilder);
                        String tag = object.optString("tag", null);
                        // A string schedule takes precedence over tag, so
                        // {"tag":"a","schedule":"b"} gives tag b.
                        vmapBuilder.tag = object.has("schedule") && object.get("schedule") instanceof String
                                ? object.getString("schedule") : tag;
                        vmapBuilder.liftsVmapExtensions = object.optBoolean("liftsVMAPLevelExtensions", false);
                        break;
                    }
                    net.sydalor.android.ads6.VastConfigBuilder vastBuilder =
                            new net.sydalor.android.ads6.VastConfigBuilder();
                    builder = vastBuilder;
                    builder.adClient = AdClient.VAST;
                    readAdCustomizations(object, vastBuilder);
                    // Without a tag, VAST reads schedule through parseSchedule. When the key is
                    // absent, the schedule stays null rather than an empty list.
                    vastBuilder.schedule = object.has("schedule") ? parseSchedule(object) : noSchedule;
                    break;
                }
            case IMA:
                {
                    // The IMA builders set no adClient and skip readAdCustomizations. The tag
                    // builder reads only the tag key, so a config chosen for this branch by a
                    // string schedule alone ends with a null tag.
                    if (hasTag != 0) {
                        net.sydalor.android.imaconfig.ImaVmapBuilder imaVmapBuilder =
                                new net.sydalor.android.imaconfig.ImaVmapBuilder();
                        builder = imaVmapBuilder;
                        if (object.has("imaSdkSettings")) {
                            imaVmapBuilder.sdkSettings = net.sydalor.android.imasettings.ImaSettingsJson
                                    .fromJson(object.getJSONObject("imaSdkSettings"));
                        }
                        imaVmapBuilder.tag = object.optString("tag", null);
                        break;
                    }
                    net.sydalor.android.imaconfig.ImaBuilder imaBuilder = new net.sydalor.android.imaconfig.ImaBuilder();
                    builder = imaBuilder;
                    if (object.has("imaSdkSettings")) {
                        imaBuilder.sdkSettings = net.sydalor.android.imasettings.ImaSettingsJson
                                .fromJson(object.getJSONObject("imaSdkSettings"));
                    }
                    imaBuilder.schedule = object.has("schedule") ? parseSchedule(object) : noSchedule;
                    break;
                }
            case IMA_DAI:
                {
                    // IMA_DAI ignores tag and schedule. It reads only its DAI settings object and
                    // imaSdkSettings.
                    net.sydalor.android.imaconfig.ImaDaiBuilder daiBuilder = new net.sydalor.android.imaconfig.ImaDaiBuilder(8);
                    builder = daiBuilder;
                    builder.adClient = AdClient.IMA_DAI;
                    if (object.has("")) {
                        daiBuilder.daiSettings = net.sydalor.android.adjson.DaiSettingsJson.fromJson(object.getJSONObject(""));
                    }
                    if (object.has("imaSdkSettings")) {
                        daiBuilder.sdkSettings = net.sydalor.android.imasettings.ImaSettingsJson
                                .fromJson(object.getJSONObject("imaSdkSettings"));
                    }
                    break;
                }
            // Any other AdClient value ends in RuntimeException.
            default:
                throw new RuntimeException("This should never happen, please determine why the AdvertisingConfig was null and write a bug story to fix it.");
        }
        return builder.build();
    }

    /**
     * Writes keys according to the concrete settings type, checked in the order below, and always
     * adds client from getAdClient().toString(). A JSONException is printed and null returned.
     */
    public JSONObject adConfigToJson(net.sydalor.android.advertising.AdvertisingSettings settings) {
        JSONObject object = new JSONObject();
        try {
            if (settings instanceof VastAdvertisingConfig) {
                VastAdvertisingConfig config = (VastAdvertisingConfig) settings;
                object.putOpt("schedule", net.sydalor.android.adbreak.AdBreakJson.listToJson(config.getSchedule()));
                writeAdConfig(config, object);
            } else if (settings instanceof VmapAdvertisingConfig) {
                VmapAdvertisingConfig config = (VmapAdvertisingConfig) settings;
                object.putOpt("schedule", config.getTag());
                object.put("liftsVMAPLevelExtensions", config.getLiftsVMAPLevelExtensions());
                writeAdConfig(config, object);
            } else if (settings instanceof com.jwplayer.api.a.a.a.b) {
                com.jwplayer.api.a.a.a.b imaConfig = (com.jwplayer.api.a.a.a.b) settings;
                object.putOpt("schedule", net.sydalor.android.adbreak.AdBreakJson.listToJson(imaConfig.getSchedule()));
                com.jwplayer.api.a.a.a.d sdkSettings = imaConfig.a_5;
                if (sdkSettings != null) {
                    object.putOpt("imaSdkSettings", net.sydalor.android.imasettings.ImaSettingsJson.toJson(sdkSettings));
                }
            } else if (settings instanceof com.jwplayer.api.a.a.a.e) {
                com.jwplayer.api.a.a.a.e imaVmapConfig = (com.jwplayer.api.a.a.a.e) settings;
                object.putOpt("tag", imaVmapConfig.b);
                com.jwplayer.api.a.a.a.d sdkSettings = imaVmapConfig.a_5;
                if (sdkSettings != null) {
                    object.putOpt("imaSdkSettings", net.sydalor.android.imasettings.ImaSettingsJson.toJson(sdkSettings));
                }
            } else if (settings instanceof com.jwplayer.api.a.a.a.c) {
                com.jwplayer.api.a.a.a.c daiConfig = (com.jwplayer.api.a.a.a.c) settings;
                ImaDaiSettings daiSettings = daiConfig.a_5;
                if (daiSettings != null) {
                    object.putOpt("", net.sydalor.android.adjson.DaiSettingsJson.toJson(daiSettings));
                }
                com.jwplayer.api.a.a.a.d sdkSettings = daiConfig.b;
                if (sdkSettings != null) {
                    object.putOpt("imaSdkSettings", net.sydalor.android.imasettings.ImaSettingsJson.toJson(sdkSettings));
                }
            }
            // getAdClient() is called on every path, so settings of a type not listed above still
            // produce an object holding only client.
            object.put("client", settings.getAdClient().toString());
            return object;
        } catch (JSONException e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * clearTopNews and releaseTopNews make the same InfeedAdSlots.reset call with TOP_NEWS, so
     * either callback gives the same result.
     */
    @Override
    public void clearTopNews() {
        Map slots = net.sydalor.android.infeed.InfeedAdSlots.slots;
        net.sydalor.android.infeed.InfeedAdSlots.reset(InfeedAdSlotManager$Screen.TOP_NEWS);
    }

    /**
     * clearSectionDetail and releaseSectionDetail both pass SECTION_DETAIL to InfeedAdSlots.reset.
     */
    @Override
    public void clearSectionDetail() {
        Map slots = net.sydalor.android.infeed.InfeedAdSlots.slots;
        net.sydalor.android.infeed.InfeedAdSlots.reset(InfeedAdSlotManager$Screen.SECTION_DETAIL);
    }

    @Override
    public CharSequence getSummary(Preference preference) {
        // The preference must be an EditTextPreference, or the cast throws ClassCastException.
        Preference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty treats null and zero-length text alike, so both show the not_set
        // resource string, and any other text is shown as it is.
        if (TextUtils.isEmpty(((EditTextPreference) editTextPreference).getText())) {
            return editTextPreference.mContext.getString(R.string.not_set);
        }
        return ((EditTextPreference) editTextPreference).getText();
    }

    @Override
    public void releaseSectionDetail() {
        Map slots = net.sydalor.android.infeed.InfeedAdSlots.slots;
        net.sydalor.android.infeed.InfeedAdSlots.reset(InfeedAdSlotManager$Screen.SECTION_DETAIL);
    }

    @Override
    public void releaseTopNews() {
        Map slots = net.sydalor.android.infeed.InfeedAdSlots.slots;
        net.sydalor.android.infeed.InfeedAdSlots.reset(InfeedAdSlotManager$Screen.TOP_NEWS);
    }

    @Override
    public void encode(net.sydalor.android.datamatrix.EncodingContext context) {
        // Encodes one step in mode 0 from context.pos. It first counts the run of digits that
        // starts there, stopping at the end of the message or at the first non-digit.
        String msg = context.message;
        int startPos = context.pos;
        int len = msg.length();
        int digitCount = 0;
        if (startPos < len) {
            int index = startPos;
            char ch = msg.charAt(index);
            while (net.sydalor.android.encoding.EncoderUtils.isDigit(ch) && index < len) {
                digitCount++;
                // The bounds test comes after the increment, so the loop never reads past the last
                // character.
                if (++index < len) {
                    ch = msg.charAt(index);
                }
            }
        }

        // Two or more digits pack into one codeword of value 10*d1+d2+130. For example, "47"
        // becomes 4*10+7+130 = 177, and pos advances by 2.
        if (digitCount >= 2) {
            char c1 = msg.charAt(context.pos);
            char c2 = msg.charAt(context.pos + 1);
            if (!net.sydalor.android.encoding.EncoderUtils.isDigit(c1)
                    || !net.sydalor.android.encoding.EncoderUtils.isDigit(c2)) {
                throw new IllegalArgumentException("not digits: " + c1 + c2);
            }
            context.writeCodeword((char) ((c1 - '0') * 10 + (c2 - '0') + 130));
            context.pos += 2;
        } else {
            // Otherwise lookAheadTest decides from pos whether another mode pays off. A nonzero
            // result writes that mode's latch codeword and sets newEncoding, which write() uses as
            // the index into its encoder array. pos does not move.
            int current = context.currentChar();
            int latch = net.sydalor.android.encoding.EncoderUtils.lookAheadTest(context.pos, 0, msg);
            if (latch != 0) {
                switch (latch) {
                    case 1:
                        // 230 latches to mode 1, 239 to 2, 238 to 3, 240 to 4 and 231 to 5. Any
                        // other result is an illegal state.
                        context.writeCodeword('\u00e6');
                        context.newEncoding = 1;
                        break;
                    case 2:
                        context.writeCodeword('\u00ef');
                        context.newEncoding = 2;
                        break;
                    case 3:
                        context.writeCodeword('\u00ee');
                        context.newEncoding = 3;
                        break;
                    case 4:
                        context.writeCodeword('\u00f0');
                        context.newEncoding = 4;
                        break;
                    case 5:
                        context.writeCodeword('\u00e7');
                        context.newEncoding = 5;
                        break;
                    default:
                        throw new IllegalStateException("Illegal mode: " + latch);
                }
            } else if (net.sydalor.android.encoding.EncoderUtils.isExtendedAscii((char) current)) {
                // Characters that isExtendedAscii accepts cost two codewords: 235, then the value
                // minus 127. Char 200 becomes 235 followed by 73.
                context.writeCodeword('\u00eb');
                context.writeCodeword((char) (current - 127));
                ++context.pos;
            } else {
                // Any other character is written as its value plus 1, so A (65) becomes 66.
                context.writeCodeword((char) (current + 1));
                ++context.pos;
            }
        }
    }

    /**
     * Encodes {@code srcContent} as a Data Matrix symbol scaled into the requested size.
     */
    @Override
    public net.sydalor.android.bitmatrix.BitGrid write(String srcContent, BarcodeFormat format,
            int srcWidth, int srcHeight, EnumMap hints) {
        // Rejects empty content, any format other than DATA_MATRIX, and negative sizes. A width or
        // height of zero is allowed and yields the unscaled symbol size.
        if (srcContent.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
        }
        if (srcWidth < 0 || srcHeight < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions can't be negative: " + srcWidth + "" + srcHeight);
        }
        // shape comes from the DATA_MATRIX_SHAPE hint and defaults to FORCE_NONE. hints must be
        // non-null, since get is called on it.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
        if (requestedShape != null) {
            shape = requestedShape;
        }
        // A MIN_SIZE or MAX_SIZE hint ends the call with ClassCastException.
        if (hints.get(EncodeHintType.MIN_SIZE) != null) {
            throw new ClassCastException();
        }
        if (hints.get(EncodeHintType.MAX_SIZE) != null) {
            throw new ClassCastException();
        }
        // The index in this array is the mode number. encode() of Handler2(7) is mode 0, and
        // newEncoding values 1 to 5 from any encoder pick the others.
        Decodable[] encoders = {new Handler2(7), new net.sydalor.android.dispatch.KindHandler(8),
                new net.sydalor.android.datamatrix.ModeEncoder(0), new net.sydalor.android.datamatrix.ModeEncoder(1),
                new net.sydalor.android.imasettings.ImaSettingsJson(8),
                new com.lansano.otpublishers.headless.Internal.Helper.f(8)};
        net.sydalor.android.datamatrix.EncodingContext context = new net.sydalor.android.datamatrix.EncodingContext(srcContent);
        context.shapeHint = shape;
        // Either branch writes a one-codeword header, 236 or 237, moves pos past the first 7
        // characters and sets skipAtEnd to 2, so those framing characters are never encoded.
        if (srcContent.startsWith("") && srcContent.endsWith("")) {
            context.writeCodeword('\u00ec');
            context.skipAtEnd = 2;
            context.pos += 7;
        } else if (srcContent.startsWith("") && srcContent.endsWith("")) {
            context.writeCodeword('\u00ed');
            context.skipAtEnd = 2;
            context.pos += 7;
        }
        // Encoding starts in mode 0. After each step, a newEncoding of 0 or more switches the
        // encoder and is reset to -1, so each switch happens only once.
        int encodingMode = 0;
        while (context.hasMoreCharacters()) {
            encoders[encodingMode].encode(context);
            int newMode = context.newEncoding;
            if (newMode >= 0) {
                context.newEncoding = -1;
                encodingMode = newMode;
            }
        }
        StringBuilder codewords = context.codewords;
        int length = codewords.length();
        // updateSymbolInfo picks the symbol for the current codeword count, and its dataCapacity
        // sets how much padding is needed.
        context.updateSymbolInfo(codewords.length());
        int capacity = context.symbolInfo.dataCapacity;
        // When space remains and the final mode is not 0, 4 or 5, codeword 254 returns to mode 0
        // before padding. length here is the count before that codeword is added.
        if (length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
            context.writeCodeword('\u00fe');
        }
        // The first pad codeword is always 129.
        if (codewords.length() < capacity) {
            codewords.append('\u0081');
        }
        // Later pads are scrambled by position. For position p = length+1, r = 149*p mod 253, and
        // the pad is r+130, or r-124 when that exceeds 254. At length 3, p = 4 gives r = 596 mod
        // 253 = 90 and pad 220. At length 4, p = 5 gives r = 239 and pad 115.
        while (codewords.length() < capacity) {
            int randomized = (codewords.length() + 1) * 149 % 253;
            int pad = randomized + 130;
            if (pad > 254) {
                pad = randomized - 124;
            }
            codewords.append((char) pad);
        }
        String encoded = codewords.toString();
        // The symbol is looked up again for the padded length. That length must equal the symbol's
        // dataCapacity exactly, or IllegalArgumentException is thrown.
        net.sydalor.android.datamatrix.SymbolInfo symbolInfo =
                net.sydalor.android.datamatrix.SymbolInfo.lookup(encoded.length(), shape);
        int regionHeight = symbolInfo.matrixHeight;
        int regionWidth = symbolInfo.matrixWidth;
        int[] factorSets = net.sydalor.android.datamatrix.ErrorCorrection.factorSets;
        int encodedLength = encoded.length();
        int dataCapacity = symbolInfo.dataCapacity;
        int errorCodewords = symbolInfo.errorCodewords;
        if (encodedLength != dataCapacity) {
            throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
        }
        // builder holds the data codewords followed by the error codewords. With one block, the
        // error codewords simply follow the data in order.
        StringBuilder builder = new StringBuilder(dataCapacity + errorCodewords);
        builder.append(encoded);
        int blockCount = symbolInfo.interleavedBlockCount();
        if (blockCount == 1) {
            builder.append(net.sydalor.android.datamatrix.ErrorCorrection.createBlock(errorCodewords, encoded));
        } else {
            // setLength fills the builder up to dataCapacity+errorCodewords, its initial capacity,
            // so every error slot exists before setCharAt writes to it.
            builder.setLength(builder.capacity());
            int[] dataSizes = new int[blockCount];
            int[] errorSizes = new int[blockCount];
            int[] startPositions = new int[blockCount];
            int nextBlock;
            for (int block = 0; block < blockCount; block = nextBlock) {
                nextBlock = block + 1;
                // dataLengthForBlock takes the 1-based block number, and every block gets
                // rsBlockError error codewords.
                dataSizes[block] = symbolInfo.dataLengthForBlock(nextBlock);
                errorSizes[block] = symbolInfo.rsBlockError;
                startPositions[block] = 0;
                if (block > 0) {
                    startPositions[block] = startPositions[block - 1] + dataSizes[block];
                }
            }
            // Data is dealt round-robin. For k blocks, block b takes codewords b, b+k, b+2k and so
            // on, and its j-th error codeword goes to dataCapacity+b+j*k. With k = 2 and
            // dataCapacity 10, block 1 takes data 1, 3, 5, 7 and 9, and its error codewords land
            // at 11, 13, 15 and so on.
            for (int block = 0; block < blockCount; block++) {
                StringBuilder blockData = new StringBuilder(dataSizes[block]);
                for (int dataIndex = block; dataIndex < dataCapacity; dataIndex += blockCount) {
                    blockData.append(encoded.charAt(dataIndex));
                }
                String blockText = blockData.toString();
                String ecc = net.sydalor.android.datamatrix.ErrorCorrection.createBlock(errorSizes[block], blockText);
                int eccPos = block;
                int eccIndex = 0;
                while (eccPos < errorSizes[block] * blockCount) {
                    builder.setCharAt(dataCapacity + eccPos, ecc.charAt(eccIndex));
                    eccPos += blockCount;
                    eccIndex++;
                }
            }
        }
        String codewordsWithEcc = builder.toString();
        int numCols;
        int numRows;
        // The placement grid covers only data modules: regionWidth times the number of horizontal
        // regions wide, without the border rows and columns added later.
        net.sydalor.android.datamatrix.ModulePlacement placement = new net.sydalor.android.datamatrix.ModulePlacement(
                codewordsWithEcc, numCols = symbolInfo.horizontalRegions() * regionWidth,
                numRows = symbolInfo.verticalRegions() * regionHeight);
        int stride = placement.numCols;
        byte[] bits = (byte[]) placement.bits;
        int placementPos = 0;
        int col = 0;
        // Placement walks the grid in diagonal sweeps starting at row 4, column 0. placeUtah puts
        // each codeword's 8 bits in a fixed shape, and a module whose byte is negative is treated
        // as not yet placed.
        int row = 4;
        int rowBeforeLast;
        do {
            // These four blocks are the corner cases. Each places one codeword's 8 bits at fixed
            // corner positions when the sweep reaches a given start and numRows and numCols meet
            // its test.
            if (row == numRows && col == 0) {
                int lastRow = numRows - 1;
                placement.placeModule(lastRow, 0, placementPos, 1);
                placement.placeModule(lastRow, 1, placementPos, 2);
                placement.placeModule(lastRow, 2, placementPos, 3);
                placement.placeModule(0, numCols - 2, placementPos, 4);
                int lastCol = numCols - 1;
                placement.placeModule(0, lastCol, placementPos, 5);
                placement.placeModule(1, lastCol, placementPos, 6);
                placement.placeModule(2, lastCol, placementPos, 7);
                placement.placeModule(3, lastCol, placementPos, 8);
                placementPos++;
            }
            rowBeforeLast = numRows - 2;
            if (row == rowBeforeLast && col == 0 && numCols % 4 != 0) {
                placement.placeModule(numRows - 3, 0, placementPos, 1);
                placement.placeModule(rowBeforeLast, 0, placementPos, 2);
                placement.placeModule(numRows - 1, 0, placementPos, 3);
                placement.placeModule(0, numCols - 4, placementPos, 4);
                placement.placeModule(0, numCols - 3, placementPos, 5);
                placement.placeModule(0, numCols - 2, placementPos, 6);
                int lastCol = numCols - 1;
                placement.placeModule(0, lastCol, placementPos, 7);
                placement.placeModule(1, lastCol, placementPos, 8);
                placementPos++;
            }
            if (row == rowBeforeLast && col == 0 && numCols % 8 == 4) {
                placement.placeModule(numRows - 3, 0, placementPos, 1);
                placement.placeModule(rowBeforeLast, 0, placementPos, 2);
                placement.placeModule(numRows - 1, 0, placementPos, 3);
                placement.placeModule(0, numCols - 2, placementPos, 4);
                int lastCol = numCols - 1;
                placement.placeModule(0, lastCol, placementPos, 5);
                placement.placeModule(1, lastCol, placementPos, 6);
                placement.placeModule(2, lastCol, placementPos, 7);
                placement.placeModule(3, lastCol, placementPos, 8);
                placementPos++;
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                int lastRow = numRows - 1;
                placement.placeModule(lastRow, 0, placementPos, 1);
                int lastCol = numCols - 1;
                placement.placeModule(lastRow, lastCol, placementPos, 2);
                int thirdLastCol = numCols - 3;
                placement.placeModule(0, thirdLastCol, placementPos, 3);
                int secondLastCol = numCols - 2;
                placement.placeModule(0, secondLastCol, placementPos, 4);
                placement.placeModule(0, lastCol, placementPos, 5);
                placement.placeModule(1, thirdLastCol, placementPos, 6);
                placement.placeModule(1, secondLastCol, placementPos, 7);
                placement.placeModule(1, lastCol, placementPos, 8);
                placementPos++;
            }
            // Upward sweep: step up 2 rows and right 2 columns until the next step leaves the
            // grid, placing only at empty in-range modules.
            while (true) {
                if (row < numRows && col >= 0 && bits[row * stride + col] < 0) {
                    placement.placeUtah(row, col, placementPos);
                    placementPos++;
                }
                int nextRow = row - 2;
                int nextCol = col + 2;
                if (nextRow < 0 || nextCol >= numCols) {
                    break;
                }
                row = nextRow;
                col = nextCol;
            }
            // From the last position visited, move one row up and five columns right to start the
            // downward sweep.
            row--;
            col += 5;
            // Downward sweep: step down 2 rows and left 2 columns, with the same emptiness test.
            while (true) {
                if (row >= 0 && col < numCols && bits[row * stride + col] < 0) {
                    placement.placeUtah(row, col, placementPos);
                    placementPos++;
                }
                int nextRow = row + 2;
                int nextCol = col - 2;
                if (nextRow >= numRows || nextCol < 0) {
                    break;
                }
                row = nextRow;
                col = nextCol;
            }
            // Move five rows down and one column left to start the next upward sweep. The outer
            // loop ends only once both row and column are past the grid.
            row += 5;
            col--;
        } while (row < numRows || col < numCols);
        int lastCol = numCols - 1;
        int lastRow = numRows - 1;
        // If the bottom-right module is still empty, it and the module at numRows-2, numCols-2 are
        // set to 1, which the copy below draws as dark.
        if (bits[lastRow * stride + lastCol] < 0) {
            byte set = (byte) 1;
            bits[lastRow * stride + lastCol] = set;
            numCols -= 2;
            bits[rowBeforeLast * stride + numCols] = set;
        }
        int symbolDataWidth = symbolInfo.horizontalRegions() * regionWidth;
        int symbolDataHeight = symbolInfo.verticalRegions() * regionHeight;
        // The final matrix adds two modules per region in each direction for the borders, so a
        // one-region symbol with 8x8 data becomes 10x10.
        net.sydalor.android.matrix.ByteGrid matrix = new net.sydalor.android.matrix.ByteGrid(
                symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1),
                symbolInfo.verticalRegions() * regionHeight + (symbolInfo.verticalRegions() << 1), 1);
        int matrixY = 0;
        for (int y = 0; y < symbolDataHeight; y++) {
            int rowInRegion = y % regionHeight;
            // At the top of each region, a row alternates dark and light, starting dark at x = 0.
            if (rowInRegion == 0) {
                int matrixX = 0;
                for (int x = 0; x < symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1); x++) {
                    matrix.set(matrixX, matrixY, x % 2 == 0);
                    matrixX++;
                }
                matrixY++;
            }
            int matrixX = 0;
            for (int x = 0; x < symbolDataWidth; x++) {
                int colInRegion = x % regionWidth;
                // Each region starts with a solid dark column and ends with a column that is dark
                // on even data rows, so its right edge alternates.
                if (colInRegion == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, bits[y * stride + x] == 1);
                int nextX = matrixX + 1;
                if (colInRegion == regionWidth - 1) {
                    matrix.set(nextX, matrixY, y % 2 == 0);
                    matrixX += 2;
                } else {
                    matrixX = nextX;
                }
            }
            int nextY = matrixY + 1;
            // After the last row of each region, a solid dark row closes it, so the left and
            // bottom edges form a solid L.
            if (rowInRegion == regionHeight - 1) {
                int fillX = 0;
                for (int x = 0; x < symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1); x++) {
                    matrix.set(fillX, nextY, true);
                    fillX++;
                }
                matrixY += 2;
            } else {
                matrixY = nextY;
            }
        }
        int inputWidth = matrix.width;
        int inputHeight = matrix.height;
        // Scaling keeps modules square: multiple is the smaller whole-number ratio, and the
        // leftover space is split evenly as padding. A 10x10 matrix asked for at 35x40 gets
        // multiple min(3, 4) = 3, left padding (35-30)/2 = 2 and top padding (40-30)/2 = 5.
        int outputWidth = Math.max(srcWidth, inputWidth);
        int outputHeight = Math.max(srcHeight, inputHeight);
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int topPadding = (outputHeight - inputHeight * multiple) / 2;
        net.sydalor.android.bitmatrix.BitGrid output;
        // If either requested size is smaller than the matrix, the output is the matrix size with
        // no padding, and multiple works out to 1.
        if (srcHeight >= inputHeight && srcWidth >= inputWidth) {
            output = new net.sydalor.android.bitmatrix.BitGrid(srcWidth, srcHeight);
        } else {
            output = new net.sydalor.android.bitmatrix.BitGrid(inputWidth, inputHeight);
            leftPadding = 0;
            topPadding = 0;
        }
        int[] outputBits = output.bits;
        int bitCount = outputBits.length;
        // The grid is cleared first, so only dark modules end up set.
        for (int index = 0; index < bitCount; index++) {
            outputBits[index] = 0;
        }
        int inputY = 0;
        while (inputY < inputHeight) {
            int outputX = leftPadding;
            int inputX = 0;
            while (inputX < inputWidth) {
                // Each dark module becomes a multiple-by-multiple block at its scaled position.
                // topPadding serves as the running row offset.
                if (matrix.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, topPadding, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            topPadding += multiple;
        }
        return output;
    }

    /**
     * Accepts schedule either as a JSON array of breaks or as an object whose values are all break
     * objects. Any other form, a string included, returns an empty list. The object form follows
     * keys() order, and a non-object value throws JSONException.
     */
    public ArrayList parseSchedule(JSONObject jSONObject) throws JSONException {
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray("schedule");
        JSONObject optJSONObject = jSONObject.optJSONObject("schedule");
        if (optJSONArray != null) {
            arrayList.addAll(net.sydalor.android.adbreak.AdBreakJson.fromArray(optJSONArray));
        } else if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            while (keys.hasNext()) {
                arrayList.add(net.sydalor.android.adbreak.AdBreakJson.fromObject(optJSONObject.getJSONObject(keys.next())));
            }
        }
        return arrayList;
    }

    /**
     * Does nothing when run as the Action callback.
     */
    @Override
    public void run() {
    }

    /**
     * Accepts every item, null included.
     */
    @Override
    public boolean test(Object obj) {
        return true;
    }

    /**
     * Only kind 2 has a name of its own.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    /**
     * putOpt leaves out null values, so unset customizations write no key and read back as null
     * through readAdCustomizations.
     */
    public void writeAdConfig(net.sydalor.android.ads6.AdvertisingConfig eVar, JSONObject jSONObject) throws JSONException {
        jSONObject.putOpt("skiptext", eVar.getSkipText());
        jSONObject.putOpt("skipmessage", eVar.getSkipMessage());
        jSONObject.putOpt("skipoffset", eVar.getSkipOffset());
        jSONObject.putOpt("admessage", eVar.getAdMessage());
        jSONObject.putOpt("cuetext", eVar.getCueText());
        jSONObject.putOpt("vpaidcontrols", eVar.getVpaidControls());
        jSONObject.putOpt("adpodmessage", eVar.getAdPodMessage());
        jSONObject.putOpt("requestTimeout", eVar.getRequestTimeout());
        jSONObject.putOpt("creativeTimeout", eVar.getCreativeTimeout());
        jSONObject.putOpt("conditionaladoptout", eVar.getConditionalOptOut());
        // The rules object is written through AdRulesJson.toJson, the counterpart of the fromJson
        // call in readAdCustomizations.
        jSONObject.putOpt("rules", net.sydalor.android.rules.AdRulesJson.toJson(eVar.getAdRules()));
        // omidSupport is written as auto whenever OMID is enabled, and as disabled otherwise,
        // including when no OmidConfig exists. A config read from enabled therefore comes back as
        // auto, and one without an OmidConfig reads back as off rather than the on default.
        jSONObject.putOpt("omidSupport", eVar.getOmidConfig() != null && eVar.getOmidConfig().enabled ? "auto" : "disabled");
    }

    /**
     * Reads the measurement flag selected by {@link #kind}.
     */
    @Override
    public Object get() {
        // Each case looks up a flag through a factory and returns its value as Object, so callers
        // must cast to the case's type. The types are Boolean for 15 and 25, String for 16, 18 and
        // the default, Long for 19 and 21 to 24, and Integer for 17, 20 and 26 to 28.
        switch (kind) {
            case 15:
                {
                    ((FlagGroupImpl) (FlagGroup) FlagGroupHolder.instance.supplier.get()).getClass();
                    // Reads the static FlagGroupImpl.flag after getClass() confirms that the
                    // holder's supplier returns a non-null object. Unboxing throws
                    // NullPointerException if the flag value is null.
                    boolean booleanValue = (Boolean) FlagGroupImpl.flag.get();
                    return new Boolean(booleanValue);
                }
            case 16:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    return (String) FlagsConfig.factory.createString(14, "measurement.edpb.events_cached_in_no_data_mode", "").get();
                }
            case 17:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    // The long value is narrowed to int with a plain cast, so a value outside the
                    // int range would wrap.
                    return (int) ((Long) FlagsConfig.factory.createLong(72, 50000L, "measurement.upload.max_public_events_per_day").get())
                            .longValue();
                }
            case 18:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    return (String) FlagsConfig.factory.createString(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d")
                            .get();
                }
            case 19:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    Long value = (Long) FlagsConfig.factory.createLong(52, 21600000L, "measurement.sgtm.upload.retry_max_wait").get();
                    // The longValue() call only forces unboxing, so a null flag value throws here
                    // instead of being returned. Cases 21 to 24 repeat this pattern.
                    value.longValue();
                    return value;
                }
            case 20:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    return (int) ((Long) FlagsConfig.factory.createLong(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit").get())
                            .longValue();
                }
            case 21:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    Long value = (Long) FlagsConfig.factory.createLong(5, 86400000L, "measurement.config.cache_time").get();
                    value.longValue();
                    return value;
                }
            case 22:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    Long value = (Long) FlagsConfig.factory.createLong(9, 1000L, "measurement.upload.debug_upload_interval").get();
                    value.longValue();
                    return value;
                }
            case 23:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    Long value = (Long) FlagsConfig.factory.createLong(64, 15000L, "measurement.upload.initial_upload_delay_time").get();
                    value.longValue();
                    return value;
                }
            case 24:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    Long value = (Long) FlagsConfig.factory.createLong(15, 605000L, "measurement.upload.google_signal_max_queue_time").get();
                    value.longValue();
                    return value;
                }
            case 25:
                {
                    // Cases 25 and 26 go through LongFlagStore and LongFlagStoreA rather than
                    // FlagsConfig and LongFlagRegistry.
                    List flagList = MeasurementFlags.flags;
                    ((LongFlagStore) LongFlagStoreA.supplier.get()).getClass();
                    Boolean value = (Boolean) LongFlagStore.factory.createBoolean("measurement.test.boolean_flag", 0, false).get();
                    value.booleanValue();
                    return value;
                }
            case 26:
                {
                    List flagList = MeasurementFlags.flags;
                    ((LongFlagStore) LongFlagStoreA.supplier.get()).getClass();
                    return (int) ((Long) LongFlagStore.factory.createLong(3, -2L, "measurement.test.int_flag").get()).longValue();
                }
            case 27:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    return (int) ((Long) FlagsConfig.factory.createLong(3, 100L, "measurement.max_bundles_per_iteration").get()).longValue();
                }
            case 28:
                {
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    return (int) ((Long) FlagsConfig.factory.createLong(18, 1L, "measurement.dma_consent.max_daily_dcu_realtime_events").get())
                            .longValue();
                }
            default:
                {
                    // Kind 29 and every other kind outside 15 to 28 land here, including the 7 and
                    // 8 used elsewhere in this class.
                    List flagList = MeasurementFlags.flags;
                    ((FlagsConfig) LongFlagRegistry.supplier.get()).getClass();
                    return (String) FlagsConfig.factory.createString(32, "measurement.rb.attribution.app_allowlist", "").get();
                }
        }
    }

    /**
     * Kind 8 has no case in toString() or get(), so instances made here print Object's default
     * form and read the default allowlist flag.
     */
    public Handler2(net.sydalor.android.adjson.DaiSettingsJson daiSettingsJson,
            net.sydalor.android.imasettings.ImaSettingsJson imaSettingsJson,
            net.sydalor.android.adbreak.AdBreakJson adBreakJson,
            net.sydalor.android.rules.AdRulesJson adRulesJson) {
        this.kind = 8;
    }
}
