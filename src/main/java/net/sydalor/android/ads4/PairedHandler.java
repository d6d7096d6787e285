/*
 * Gathers many unrelated callback roles into one class whose two public fields, primary and
 * secondary, hold the collaborators for whichever role an instance was built for. Each method
 * casts those fields to the types its role needs, so a method only works on an instance built for
 * that role; any other instance fails with a ClassCastException. The roles are JSON events sent to
 * an ad web view, transport-stream table parsing, mediation and rewarded-ad callbacks, and player
 * configuration converted to and from JSON. The others are consent logging and vendor disclosures,
 * analytics event maps, keyed lock release, parameter-map pings, cached crash reports and offline
 * ping storage. The constructors decide what the two fields hold; the Context constructor resolves
 * which SharedPreferences lands in secondary.
 */
package net.sydalor.android.ads4;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnexus.opensdk.AdResponse;
import com.appnexus.opensdk.MediaType;
import com.appnexus.opensdk.MediatedNativeAdController;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ut.adresponse.BaseAdResponse;
import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzfmd;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import net.sydalor.android.adlog.AdsLog;
import net.sydalor.android.aderror.MediationError;
import net.sydalor.android.adsettings.AdvertisingSettings;
import net.sydalor.android.adutil.AdsUtil;
import net.sydalor.android.adutil.WorkManagerService;
import net.sydalor.android.adutil.WorkManagerUtil;
import net.sydalor.android.advertising.AdvertisingConfigJson;
import net.sydalor.android.bitmapencoding.BitmapFileEncoder;
import net.sydalor.android.bitmapencoding.BitmapHolder;
import net.sydalor.android.bitmappool.BitmapRecycler;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.consent.ConsentStore;
import net.sydalor.android.crashfiles.FileStore;
import net.sydalor.android.crashfiles.ReportPersistence;
import net.sydalor.android.crashreports.CrashController;
import net.sydalor.android.crashreports.CrashFileFilter;
import net.sydalor.android.crashreports.SendReportsContinuation;
import net.sydalor.android.datacollection.DataCollectionGate;
import net.sydalor.android.descriptors.DescriptorFormatter;
import net.sydalor.android.display.DisplayableView;
import net.sydalor.android.dynamic.WrappedObject;
import net.sydalor.android.encoding.EncodeOptions;
import net.sydalor.android.encoding.FileEncoder;
import net.sydalor.android.flags.FlagRegistry;
import net.sydalor.android.functional.ObjectFunction;
import net.sydalor.android.functions.SingleArgFunction;
import net.sydalor.android.holders.ArticleMetadata;
import net.sydalor.android.holders.KeyHolder;
import net.sydalor.android.holders.ValueHolder;
import net.sydalor.android.instantiation.Instantiator;
import net.sydalor.android.jsonhelpers.RelatedConfigJson;
import net.sydalor.android.jsonutil.JsonHelper;
import net.sydalor.android.locking.KeyedLock;
import net.sydalor.android.logging.ErrorLogger;
import net.sydalor.android.logo.LogoConfigJson;
import net.sydalor.android.mediation.MediationCallback;
import net.sydalor.android.messaging.MessagingRpc;
import net.sydalor.android.messaging.RpcExecutors;
import net.sydalor.android.messaging.RpcRetryContinuation;
import net.sydalor.android.platform.PlatformFlags;
import net.sydalor.android.playerconfig.LogoSettings;
import net.sydalor.android.playerconfig.PlayerSettings;
import net.sydalor.android.playerconfig.UiSettings;
import net.sydalor.android.pooling.LockPool;
import net.sydalor.android.prefs.PreferenceWriter;
import net.sydalor.android.resources.ResourceHolder;
import net.sydalor.android.services.AdsServices;
import net.sydalor.android.signatures.EnhancementInfo;
import net.sydalor.android.signatures.MethodSignatureBuilder;
import net.sydalor.android.signatures.SignatureTable;
import net.sydalor.android.signatures.TypeQualifierInfo;
import net.sydalor.android.tasks.PendingTask;
import net.sydalor.android.tasks.SuccessTaskContinuation;
import net.sydalor.android.tasks.TaskContinuation;
import net.sydalor.android.tasks.TaskHandle;
import net.sydalor.android.tasks.TaskSource;
import net.sydalor.android.tasks.TaskUtils;
import net.sydalor.android.text.StringHelper;
import net.sydalor.android.timeutil.TimeConversions;
import net.sydalor.android.tracking.EventScope;
import net.sydalor.android.parsely.LoggerHolder;
import net.sydalor.android.parsely.ParselyLogger;
import net.sydalor.android.tuples.ValuePair;
import net.sydalor.android.validation.Validate;
import net.sydalor.android.viewutil.ViewHelper;
import net.sydalor.android.vmap.VmapParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.objenesis.ObjenesisException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared implementation of several callbacks; what primary and secondary hold depends on the role
 * the instance was created for.
 */
public class PairedHandler implements Callback, Function, Instantiator, AdResponse, ObjectFunction, FileEncoder,
        TaskContinuation, SuccessTaskContinuation, SectionPayloadHandler, MediationCallback, ValueProvider,
        AdSourceFactory, AdDataSource, RewardedPresenter {
    public static PairedHandler instance;
    /**
     * First collaborator of the current role: for example an AdWebView for the dispatch methods, a
     * Context for consent logging, a HashMap of keyed locks for releaseKeyLock, or a class name
     * for recordMethodSignature.
     */
    public Object primary;
    /**
     * Second collaborator of the current role: for example the TsStreamExtractor for PAT parsing,
     * the consent SharedPreferences, the LockPool, the ParamMapReporter or the SignatureTable.
     */
    public Object secondary;

    /**
     * Stores both collaborators as given, with no checks; a null field only fails later, when a
     * method casts and dereferences it.
     */
    public PairedHandler( Object primary2,  Object secondary2) {
        this.primary = primary2;
        this.secondary = secondary2;
    }

    /**
     * Keeps only the numeric entries that lie between 0.25 and 4.0 inclusive, converted to Float,
     * and keeps their order. Strings, booleans, nulls and entries held as Long are skipped. For
     * example [0.5, "1", 8, 1] yields [0.5, 1.0], and an empty array yields an empty list rather
     * than null.
     */
    public static ArrayList parsePlaybackRates( JSONArray array) throws JSONException {
         ArrayList rates = new ArrayList();
         int i = 0;
        while (i < array.length()) {
             Object entry = array.get(i);
            if (entry instanceof Double || entry instanceof Integer) {
                // Both bounds are compared after narrowing to float, so 4.0 and 0.25 are kept
                // while 4.01 and 0.2 are dropped.
                if (((float) array.getDouble(i) <= 4.0f) && ((float) array.getDouble(i) >= 0.25f)) {
                    rates.add(Float.valueOf((float) array.getDouble(i)));
                }
            }
            i++;
        }
        return rates;
    }

    /**
     * Wraps the state in a one-key object {"state": state} and fires onStateChanged on the web
     * view held in primary. A JSON failure is only logged, so no event is sent in that case.
     */
    public void dispatchStateChanged( String state) {
        try {
             JSONObject j = new JSONObject().put("state", state);
            ((AdWebView) this.primary).dispatchEvent("onStateChanged", j);
        } catch (JSONException e) {
            int level = AdsUtil.level;
            AdsLog.error("Error occurred while dispatching state change.", e);
        }
    }

    /**
     * Builds the onScreenInfoChanged payload with six keys. Density is widened to double because
     * JSONObject.put has no float overload, so 2.75f is sent as 2.75.
     */
    public void dispatchScreenInfo( int width,  int height,  int maxSizeWidth,  int maxSizeHeight,  int rotation,  float density) {
        try {
             JSONObject j = new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxSizeWidth).put("maxSizeHeight", maxSizeHeight).put("density", (double) density).put("rotation", rotation);
            ((AdWebView) this.primary).dispatchEvent("onScreenInfoChanged", j);
        } catch (JSONException e) {
            int level = AdsUtil.level;
            AdsLog.error("Error occurred while obtaining screen information.", e);
        }
    }

    /**
     * None of the four arguments reach the message; it carries only the fixed messageType and the
     * id read from the map in secondary, and it is sent through the messenger of the AdInspector
     * in primary.
     */
    @Override
    public void onValidatorHtmlLoaded( String viewWindowId,  int returnCheck,  String error,  boolean exists) {
         HashMap<String, String> data;
        data = new HashMap<>();
        ((Map) data).put("messageType", "validatorHtmlLoaded");
        ((Map) data).put("id", (String) ((Map) this.secondary).get("id"));
        ((AdInspector) this.primary).messenger.sendMessage((Map) data);
    }

    /**
     * Concatenates the two lists and keeps only the last N elements, where N is the number in
     * secondary. For example [1,2,3] plus [4,5] with N = 3 gives [3,4,5]; with N = 10 the whole
     * five-element list is kept. A negative N makes takeLast throw IllegalArgumentException.
     */
    @Override
    public Object combine( Object obj, Object obj2) {
        return CollectionsKt.takeLast((Iterable )CollectionsKt.plus((Collection)((List) obj), (Iterable) ((List) obj2)), ((Number) this.secondary).intValue());
    }

    /**
     * Runs the mapper in secondary on the incoming item and wraps the resulting source together
     * with a ValueHolder that keeps the primary function and the original item, so whatever
     * consumes the wrapped source has both.
     */
    @Override
    public Object apply( Object obj) throws Exception {
        Object mapped = ((Function) this.secondary).apply(obj);
        // A null from the mapper is turned into a NullPointerException with this message before
        // any cast or wrapping.
        ObjectHelper.requireNonNull(mapped, "The mapper returned a null ObservableSource");
        ObservableSource source = (ObservableSource) mapped;
        return new io.reactivex.internal.operators.observable.f1(source,
                new ValueHolder((io.reactivex.functions.c) this.primary, 4, obj, false), 3);
    }

    @Override
    public void onSectionReceived( TimestampOffsetter adjuster,  ExtractorSink output,  TrackIdSource idGenerator) {
    }

    /**
     * Parses an MPEG transport-stream program association section. For each program it registers a
     * reader for that program's map table on the extractor in secondary, reusing the ParsableBits
     * scratch buffer held in primary.
     */
    @Override
    public void parsePatSection( ParsableBytes sectionData) {
        TsStreamExtractor extractor = (TsStreamExtractor) this.secondary;
        // The first byte must be table_id 0 and the top bit of the second byte, the section syntax
        // indicator, must be set. Because of the short-circuit, a non-zero table_id consumes only
        // one byte and the section is ignored.
        if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 128) != 0) {
            // Skips the low section-length byte, the 16-bit transport stream id, the version byte
            // and the two section-number bytes, leaving only the 4-byte program entries.
            sectionData.skipBytes(6);
            // Each program entry is exactly 4 bytes, so for example 12 remaining bytes give 3
            // entries and any trailing partial entry is not read.
            int programsInPat = sectionData.bytesLeft() / 4;
            for (int i = 0; i < programsInPat; i++) {
                ParsableBits patScratch = (ParsableBits) this.primary;
                // Copies one 4-byte entry into the scratch buffer and rewinds it, because the
                // entry is read as a bit field: 16 bits of program number, 3 reserved bits, then
                // 13 bits of PID.
                sectionData.readBytes(0, patScratch.data, 4);
                patScratch.setPosition(0);
                int programNumber = patScratch.readBits(16);
                patScratch.skipBits(3);
                // Program number 0 carries the network PID rather than a program map PID, so its
                // 13 bits are skipped and no reader is created.
                if (programNumber == 0) {
                    patScratch.skipBits(13);
                } else {
                    // Example: entry bytes 00 01 E1 00 give program number 1; after dropping the 3
                    // reserved bits, the remaining 13 bits 0 0001 0000 0000 give PID 256.
                    int pid = patScratch.readBits(13);
                    // A PID that already has a reader keeps it, so a repeated or duplicate PAT
                    // does not replace a reader that may already hold partial state.
                    if (extractor.readers.get(pid) == null) {
                        SectionReader reader = new SectionReader(new PmtReader(extractor, pid));
                        extractor.readers.put(pid, reader);
                    }
                }
            }
            // Drops the reader registered under PID 0 once the table has been read, so later PAT
            // sections on that PID are no longer parsed.
            extractor.readers.remove(0);
        }
    }

    @Override
    public void destroy() {
        // Destruction is delegated to the native ad response held in primary, the same object
        // getNativeAdResponse returns.
        this.getNativeAdResponse().destroy();
    }

    /**
     * Reports a mediation failure. It logs the adapter class name with the error code, message and
     * domain, then notifies the MediationAdListener in primary three times, in order: with the
     * error info, with code and message, and with the code alone.
     */
    @Override
    public void onMediationFailed( MediationError error) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
             // getCanonicalName returns null for anonymous and local classes; String.valueOf then
             // turns that into the text "null", so the log line is still built.
             String mediationAdapter = ((MediationAdapterWrapper) this.secondary).adapter.getClass().getCanonicalName();
             int errorCode2 = error.code;
             String errorMessage = error.message;
             String domain = error.domain;
             // The StringBuilder capacity is only the summed length of the pieces and the fixed
             // text between them; it sizes the buffer and does not limit the text.
             AdsLog.debug(new StringBuilder(((((String.valueOf(mediationAdapter).length() + 43) + String.valueOf(errorCode2).length()) + 17) + String.valueOf(errorMessage).length()) + 16 + String.valueOf(domain).length()).append(mediationAdapter).append("failed to loaded mediation ad: ErrorCode = ").append(errorCode2).append(". ErrorMessage = ").append(errorMessage).append(". ErrorDomain = ").append(domain).toString());
             MediationAdListener listener = (MediationAdListener) this.primary;
            // If one listener call throws RemoteException, the remaining calls are skipped and the
            // exception is logged by the catch below.
            listener.onAdFailedWithError(error.toErrorInfo());
            listener.onAdFailedWithMessage(errorCode2, errorMessage);
            listener.onAdFailedWithCode(errorCode2);
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
    }

    /**
     * Turns a PlayerConfig into the JSON object the web player reads. It first writes fixed keys,
     * then copies each set option. It uses putOpt so that null fields are left out instead of
     * written as null. When includeVMap is true, an inline VMAP tag may add a parsed schedule to
     * the advertising block.
     */
    public JSONObject buildPlayerConfigJson( PlayerConfig playerConfig,  boolean includeVMap) {
         AdvertisingConfigJson context = (AdvertisingConfigJson) this.secondary;
         JSONObject rval = new JSONObject();
        try {
            rval.put("mobileSdk", true);
            rval.put("backgroundLoading", true);
            rval.put("base", ".");
            rval.put("sdkplatform", "1");
            rval.put("height", "100%");
            rval.put("width", "100%");
            rval.put("cookies", false);
            rval.putOpt("pid", playerConfig.mPlayerId);
            rval.putOpt("mute", playerConfig.mMute);
            rval.putOpt("autostart", playerConfig.mAutostart);
            Integer nextUpOffsetPercentage = playerConfig.mNextUpOffsetPercentage;
            // A percentage offset wins over the absolute one: a percentage of 25 is written as the
            // string "25%", and only when no percentage is set is the plain offset written.
            if (nextUpOffsetPercentage == null) {
                rval.putOpt("nextupoffset", playerConfig.mNextUpOffset);
            } else {
                rval.putOpt("nextupoffset", String.valueOf(nextUpOffsetPercentage).concat("%"));
            }
            rval.putOpt("repeat", playerConfig.mRepeat);
            rval.putOpt("displaytitle", playerConfig.mDisplayTitle);
            rval.putOpt("displaydescription", playerConfig.mDisplayDescription);
            rval.putOpt("stretching", playerConfig.mStretching);
            rval.putOpt("thumbnailPreview", playerConfig.mThumbnailPreview);
            Boolean preload = playerConfig.mPreload;
            // A null preload and true both give "auto"; only an explicit false gives "none".
            rval.put("preload", preload != null ? !preload.booleanValue() ? "none" : "auto" : "auto");
            // The playlist items are converted by the helper in primary first; a non-null playlist
            // URL then overwrites the same key, so the URL wins when both are set.
            rval.putOpt("playlist", ((PlaylistItemJsonHelper) this.primary).d(playerConfig.mPlaylist));
            String playlistUrl = playerConfig.mPlaylistUrl;
            if (playlistUrl != null) {
                rval.putOpt("playlist", playlistUrl);
            }
            rval.putOpt("playlistIndex", playerConfig.mPlaylistIndex);
            rval.put("useTextureView", playerConfig.useTextureView());
            if (!(playerConfig.mPlaybackRates == null)) {
                 JSONArray ja = new JSONArray();
                // Rates are written as doubles in their stored order; an empty rate array still
                // produces an empty "playbackRates" array.
                for (double playbackRate : playerConfig.mPlaybackRates) {
                    ja.put(playbackRate);
                }
                rval.putOpt("playbackRates", ja);
            }
            RelatedConfig relatedConfig = playerConfig.mRelatedConfig;
            if (!(relatedConfig == null)) {
                 JSONObject relatedJson = RelatedConfigJson.toJson(relatedConfig);
                // The related and UI blocks are added only when they produce at least one key, so
                // an all-default config leaves the key out entirely.
                if (relatedJson.length() > 0) {
                    rval.putOpt("related", relatedJson);
                }
            }
            UiSettings uiConfig = playerConfig.mUiConfig;
            if (!(uiConfig == null)) {
                 JSONObject jsonUiConfig = JsonHelper.uiConfigToJson(uiConfig);
                if (jsonUiConfig.length() > 0) {
                    rval.putOpt("uiConfig", jsonUiConfig);
                }
            }
            LogoSettings logoConfig = playerConfig.mLogoConfig;
            if (!(logoConfig == null)) {
                rval.putOpt("logoView", LogoConfigJson.toJson(logoConfig));
            }
            AdvertisingSettings advertisingConfig = playerConfig.mAdvertisingConfig;
            if (!(advertisingConfig == null)) {
                 JSONObject jsonAdvertising;
                if (includeVMap) {
                    jsonAdvertising = context.toJson(advertisingConfig);
                    // The schedule is attempted only when conversion produced an object and the
                    // config is a VMAP config; other advertising configs are copied as converted.
                    if (!(jsonAdvertising == null || !(advertisingConfig instanceof VmapAdvertisingConfig))) {
                         VmapAdvertisingConfig vmap = (VmapAdvertisingConfig) advertisingConfig;
                         String response = vmap.getTag();
                        boolean containsVmapLevelExtensions = vmap.getLiftsVMAPLevelExtensions();
                         int index = 0;
                         boolean responseStartsWithXml = false;
                        if (containsVmapLevelExtensions) {
                            if (!(response == null)) {
                                 int length = response.length();
                                // skip a leading byte order mark
                                if (length > 0 && response.charAt(0) == '\ufeff') {
                                    index = 1;
                                }
                                while (index < length && Character.isWhitespace(response.charAt(index))) {
                                    index++;
                                }
                                if (index < length && response.charAt(index) == '<') {
                                    responseStartsWithXml = true;
                                }
                                if (responseStartsWithXml) {
                                    try {
                                        // A parse failure only prints the stack trace; the
                                        // advertising object is still added below, without a
                                        // schedule.
                                        jsonAdvertising.put("schedule", VmapParser.parseSchedule(response));
                                    } catch ( JSONException err) {
                                        err.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    jsonAdvertising = context.toJson(advertisingConfig);
                }
                rval.putOpt("advertising", jsonAdvertising);
            }
            rval.putOpt("allowCrossProtocolRedirectsSupport", playerConfig.mAllowCrossProtocolRedirects);
        } catch ( JSONException exc) {
            exc.printStackTrace();
        }
        return rval;
    }

    @Override
    public DisplayableView getDisplayable() {
        // This native role has no displayable view, so callers always receive null here.
        return null;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.NATIVE;
    }

    @Override
    public NativeAdResponse getNativeAdResponse() {
        return (NativeAdResponse) this.primary;
    }

    @Override
    public BaseAdResponse getResponseData() {
        // The response data comes from the MediatedNativeAdController held in secondary, while the
        // native response itself comes from primary.
        return ((MediatedNativeAdController) this.secondary).e;
    }

    @Override
    public boolean encode( Object resource,  File file,  EncodeOptions options) {
         ResourceHolder holder = (ResourceHolder) resource;
         return ((BitmapFileEncoder) this.secondary)
                .encode(new BitmapHolder(((BitmapDrawable) holder.get()).getBitmap(), (BitmapRecycler) this.primary),
                file, options);
    }

    /**
     * Shows a vendor's disclosures and used domains in the fragment held in primary; secondary
     * holds the vendor JSON. Nothing happens for null disclosures or when fragment.l1 is null.
     * Each view field is checked before use and throws an uninitialized-property exception if the
     * fragment has not yet bound it.
     */
    public void onDisclosureFetched( JSONObject disclosures) {
        OTLogger.d("VendorDetail", 3, "onDisclosureFetched: " + disclosures);
        if (disclosures != null) {
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.e fragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.e) this.primary;
            JSONObject vendor = (JSONObject) this.secondary;
            com.lansano.otpublishers.headless.UI.UIProperty.r uiProperty = fragment.l1;
            if (uiProperty != null) {
                com.lansano.otpublishers.headless.UI.adapter.BottomPickerAdapter disclosureAdapter = new com.lansano.otpublishers.headless.UI.adapter.BottomPickerAdapter(disclosures,
                        uiProperty, vendor, fragment.m1, fragment.r1);
                try {
                    // Empty disclosures hide the whole disclosure layout (8 is View.GONE); the
                    // domains section below can make the layout visible again.
                    if (JsonHelper.isNullOrEmpty(disclosures)) {
                        View layout = fragment.L0;
                        if (layout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("disclosureLyt");
                            throw null;
                        }
                        layout.setVisibility(8);
                    }
                    // The list is shown only when a "disclosures" array with at least one entry
                    // exists; visibility 0 is View.VISIBLE.
                    if (!JsonHelper.isNullOrEmpty(disclosures) && disclosures.has("disclosures")
                            && disclosures.getJSONArray("disclosures").length() > 0) {
                        View layout = fragment.L0;
                        if (layout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("disclosureLyt");
                            throw null;
                        }
                        layout.setVisibility(0);
                        View label = fragment.I0;
                        if (label == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("disclosureLabel");
                            throw null;
                        }
                        label.setVisibility(0);
                        RecyclerView disclosureList = fragment.Y0;
                        if (disclosureList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("disclosureRv");
                            throw null;
                        }
                        disclosureList.setLayoutManager(new LinearLayoutManager(1));
                        RecyclerView disclosureList2 = fragment.Y0;
                        if (disclosureList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("disclosureRv");
                            throw null;
                        }
                        disclosureList2.setAdapter(disclosureAdapter);
                    }
                    JSONArray domains = new JSONArray();
                    // A missing "domains" key leaves the empty array, which the length check then
                    // turns into null, so a missing key and an empty array take the same
                    // hide-and-log path.
                    if (disclosures.has("domains")) {
                        domains = disclosures.getJSONArray("domains");
                    }
                    if (domains != null) {
                        if (domains.length() <= 0) {
                            domains = null;
                        }
                        // When domains exist, the layout and the title are shown, the title text
                        // comes from fragment.r1, and the method returns before the hiding code
                        // below. The domain adapter is null when fragment.r1 is null.
                        if (domains != null) {
                            View layout = fragment.L0;
                            if (layout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("disclosureLyt");
                                throw null;
                            }
                            layout.setVisibility(0);
                            View titleView = fragment.J0;
                            if (titleView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("domainUsedTitle");
                                throw null;
                            }
                            titleView.setVisibility(0);
                            TextView titleText = fragment.J0;
                            if (titleText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("domainUsedTitle");
                                throw null;
                            }
                            com.lansano.otpublishers.headless.cmp.ui.datamodels.c labels = fragment.r1;
                            titleText.setText(labels != null ? labels.x : null);
                            TextView titleHeading = fragment.J0;
                            if (titleHeading == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("domainUsedTitle");
                                throw null;
                            }
                            ViewHelper.setHeading(titleHeading, true);
                            com.lansano.otpublishers.headless.cmp.ui.datamodels.c labels2 = fragment.r1;
                            com.lansano.otpublishers.headless.UI.TVUI.adapter.v domainAdapter = labels2 != null
                                    ? new com.lansano.otpublishers.headless.UI.TVUI.adapter.v(domains, labels2, uiProperty, fragment.m1)
                                    : null;
                            RecyclerView domainList = fragment.K0;
                            if (domainList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("domainUsedRv");
                                throw null;
                            }
                            domainList.setLayoutManager(new LinearLayoutManager(1));
                            RecyclerView domainList2 = fragment.K0;
                            if (domainList2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("domainUsedRv");
                                throw null;
                            }
                            domainList2.setAdapter(domainAdapter);
                            return;
                        }
                    }
                    // Reached only when there are no domains to show; the title is hidden but the
                    // disclosure list set up above stays as it is.
                    View titleView = fragment.J0;
                    if (titleView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("domainUsedTitle");
                        throw null;
                    }
                    titleView.setVisibility(8);
                    OTLogger.d("VendorDetail", 3, "empty domains for vendor id " + fragment.d1);
                    return;
                } catch (JSONException e) {
                    OTLogger.h("VendorDetail", "showVendorDisclosureDetails: " + e);
                }
            }
        }
    }

    @Override
    public boolean isMediated() {
        // Responses in this role always report that they came through mediation.
        return true;
    }

    @Override
    public Object identity() {
        // The identity value for this role is whatever object primary holds.
        return this.primary;
    }

    @Override
    public EncodeStrategy encodeStrategy( EncodeOptions options) {
        // Glide is told that the encoded file holds the transformed resource, not the source data.
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Sends a consent log for the given category states. Context is in primary and the consent
     * SharedPreferences is in secondary. The first branch only logs "consentLogging not
     * initialized". When the call is not a reject, or the banner should not be shown, the stored
     * template is filled, saved and sent; a reject while the banner should still show sends the
     * stored default payload unchanged.
     */
    public void logConsentEvent( JSONObject categoryInstance_Map,  boolean isReject) {
         Context context = (Context) this.primary;
         SharedPreferences sdkData = (SharedPreferences) this.secondary;
         String consentLogValue = sdkData.getString("OTT_CONSENT_LOG_DATA", "");
         String consentLoggingValue = sdkData.getString("OT_CL_DEFAULT_PAYLOAD", "");
        if (com.lansano.otpublishers.headless.Internal.a.q(consentLogValue)) {
            OTLogger.d("ConsentLogging", 5, "consentLogging not initialized.");
        } else if (!isReject || !new OTPublishersHeadlessSDK(context).shouldShowBanner()) {
            try {
                 JSONObject consentLogObj = new JSONObject(consentLogValue);
                // Nothing is saved or sent when fillTransactionTypes returns false, so a template
                // without payload or purposes produces no request.
                if (fillTransactionTypes(consentLogObj, categoryInstance_Map, isReject)) {
                    com.lansano.otpublishers.headless.Internal.Preferences.d defaultUserPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            "OTT_DEFAULT_USER");
                    new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER");
                    // The filled object is written back under OTT_CONSENT_LOG_DATA before the
                    // request goes out, so later calls start from the updated TransactionType
                    // values.
                    PreferenceWriter.putJson(consentLogObj, defaultUserPreferences.l().edit(), "OTT_CONSENT_LOG_DATA");
                    String consentApi = consentLogObj.getString("consentApi");
                     String payload = consentLogObj.getJSONObject("consentPayload").toString();
                    OTLogger.d("ConsentLogging", 4, "payloadObj" + payload);
                    OTLogger.d("ConsentLogging", 4, "consent obj" + consentLogObj);
                    new com.lansano.otpublishers.headless.Internal.Network.h(context).c(consentApi, 1, payload);
                }
            } catch ( JSONException exc) {
                // A malformed stored template, or one missing consentApi or consentPayload, ends
                // here after logging, with nothing sent.
                com.lansano.otpublishers.headless.Internal.Helper.a.x("error in reading old consent data. error - ", exc, 6,
                        "ConsentLogging");
            }
        } else {
            try {
                // The default payload is sent as stored, with no TransactionType filling, so a
                // reject while the banner is pending never rewrites purposes.
                if (!com.lansano.otpublishers.headless.Internal.a.q(consentLoggingValue)) {
                     JSONObject payloadObj = new JSONObject(consentLoggingValue);
                    OTLogger.d("ConsentLogging", 4, "payloadObj default" + payloadObj.getJSONObject("consentPayload"));
                    OTLogger.d("ConsentLogging", 4, "consent obj default" + payloadObj);
                    new com.lansano.otpublishers.headless.Internal.Network.h(context)
                            .c(payloadObj.getString("consentApi"), 1, payloadObj.getJSONObject("consentPayload").toString());
                } else {
                    OTLogger.d("ConsentLogging", 5, "consentLogging not initialized.");
                }
            } catch ( JSONException exc2) {
                com.lansano.otpublishers.headless.Internal.Helper.a.x("Error while logging consent for default values.",
                        exc2, 5, "ConsentLogging");
            }
        }
    }

    /**
     * Writes a TransactionType into each purpose of the template's payload and stores the payload
     * back into consentLogObj. It maps each purpose Id to a group through the
     * OTT_INTERNAL_PURPOSE_GROUP_MAP preference. A state of 0 or below gives OPT_OUT and above 0
     * gives CONFIRMED. Returns false, leaving consentLogObj untouched, when the payload or
     * purposes check fails.
     */
    public boolean fillTransactionTypes(JSONObject consentLogObj, JSONObject categoryStates, boolean isReject) throws JSONException {
        Context context = (Context) this.primary;
        String payload = consentLogObj.optString("consentPayload");
        boolean payloadEmpty = com.lansano.otpublishers.headless.Internal.a.q(payload);
        int index = 0;
        if (payloadEmpty) {
            OTLogger.d("ConsentLogging", 4, "Created consent logging template contains no payload");
            return false;
        }
        JSONObject payloadObj = new JSONObject(payload);
        String purposes = payloadObj.optString("purposes");
        if (com.lansano.otpublishers.headless.Internal.a.q(purposes)) {
            OTLogger.d("ConsentLogging", 4, "Created consent logging template contains no purpose");
            return false;
        }
        String groupMap = ((SharedPreferences) this.secondary).getString("OTT_INTERNAL_PURPOSE_GROUP_MAP", "");
        JSONObject groupMapObj = new JSONObject(groupMap);
        JSONArray purposeArray = new JSONArray(purposes);
        // For rejects no purpose is changed, but the payload is still rewritten and true is
        // returned, so the caller still saves and sends it.
        if (!isReject) {
            for (; index < purposeArray.length(); index++) {
                // Example: purpose {"Id":"p1"} with group map {"p1":"G2"} and categoryStates
                // {"G2":0} becomes OPT_OUT; with {"G2":1} it becomes CONFIRMED. A purpose entry
                // without "Id" throws JSONException to the caller.
                String groupId = groupMapObj.optString(purposeArray.getJSONObject(index).getString("Id"));
                if (!com.lansano.otpublishers.headless.Internal.a.q(groupId)) {
                    boolean has = categoryStates.has(groupId);
                    String transactionType = "CONFIRMED";
                    if (has) {
                        JSONObject purpose = purposeArray.getJSONObject(index);
                        if (categoryStates.getInt(groupId) <= 0) {
                            transactionType = "OPT_OUT";
                        }
                        purpose.put("TransactionType", transactionType);
                    } else if (!new ConsentStore(context, 2).isExcluded(groupId)) {
                        JSONObject purpose = purposeArray.getJSONObject(index);
                        if (new ConsentStore(context, 2).getConsentStatus(groupId) <= 0) {
                            transactionType = "OPT_OUT";
                        }
                        purpose.put("TransactionType", transactionType);
                    }
                } else {
                    OTLogger.d("ConsentLogging", 3, "always active purpose not updated");
                }
            }
        }
        // The purposes array is written back because getJSONObject returned live entries of
        // purposeArray, which now hold the new TransactionType values.
        payloadObj.put("purposes", purposeArray);
        consentLogObj.put("consentPayload", payloadObj);
        return true;
    }

    /**
     * Builds the analytics event map: url, urlref, idsite from secondary, action, a data map and
     * optional metadata. A view id is added for video actions or page actions. url and viewUUID
     * must be non-null, and a null scope throws NoWhenBranchMatchedException because null fails
     * the instanceof test.
     */
    public HashMap buildAnalyticsEvent( String url,  String urlref,  String action,  ArticleMetadata metadata,  String viewUUID,  EventScope scope) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(viewUUID, "uuid");
        ParselyLogger logger = LoggerHolder.logger;
        String buildMessage = "buildEvent called for " + action + "/" + url;
        logger.getClass();
        ParselyLogger.log(buildMessage);
        HashMap map = new HashMap<>();
        map.put("url", url);
        map.put("urlref", urlref);
        if (!(scope instanceof EventScope)) {
            throw new NoWhenBranchMatchedException();
        }
        map.put("idsite", (String) this.secondary);
        map.put("action", action);
        HashMap hashMap2 = new HashMap<>();
        ValueHolder holder = (ValueHolder) this.primary;
        HashMap hashMap = new HashMap<>();
        // The site uuid prefers the key from the KeyHolder in primary's keySource; only when it is
        // null does it fall back to android_id, and to an empty string if that read failed.
        String adKey = (String) ((KeyHolder) holder.keySource).value;
        com.lansano.otpublishers.headless.Internal.Helper.e helper = (com.lansano.otpublishers.headless.Internal.Helper.e) holder.deviceInfo;
        helper.getClass();
        String str = null;
        try {
            // Any failure reading android_id is swallowed, leaving str null, so event building
            // never fails on this read.
            str = Settings.Secure.getString(helper.a_4.getApplicationContext().getContentResolver(), "android_id");
        } catch (Exception e) {}
        ParselyLogger logger2 = LoggerHolder.logger;
        String androidIdMessage = "Android ID: " + str;
        logger2.getClass();
        ParselyLogger.log(androidIdMessage);
        ParselyLogger.log("adkey is: " + adKey + ", uuid is " + str);
        if (adKey == null) {
            ParselyLogger.log("falling back to device uuid");
            adKey = str == null ? "" : str;
        }
        hashMap.put("parsely_site_uuid", adKey);
        String string = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(string, "MANUFACTURER");
        hashMap.put("manufacturer", string);
        hashMap.put("os", "android");
        hashMap.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        hashMap2.put("ts", TimeConversions.toTimestamp(ParselyLogger.nowMillis()));
        // The timestamp is put first and the device fields are then copied in, so data ends with
        // ts, parsely_site_uuid, manufacturer, os and os_version.
        hashMap2.putAll(hashMap);
        map.put("data", hashMap2);
        // Each metadata field is added only when non-null; a metadata object with every field null
        // still adds an empty "metadata" map.
        if (metadata != null) {
            HashMap hashMap3 = new HashMap<>();
            ArrayList authors = (ArrayList) metadata.authors;
            if (authors != null) {
                hashMap3.put("authors", authors);
            }
            List tags = (List) metadata.tags;
            if (tags != null) {
                hashMap3.put("tags", tags);
            }
            String title = (String) metadata.title;
            if (title != null) {
                hashMap3.put("title", title);
            }
            Calendar pubDate = (Calendar) metadata.pubDate;
            if (pubDate != null) {
                // The publication date is sent in whole seconds, truncated: 90500 ms becomes 90.
                hashMap3.put("pub_date_tmsp", pubDate.getTimeInMillis() / 1000);
            }
            map.put("metadata", hashMap3);
        }
        // videostart and vheartbeat carry the id as vsid and return with it; pageview and
        // heartbeat carry it as pvid; any other action gets neither key.
        if (action.equals("videostart") || action.equals("vheartbeat")) {
            map.put("vsid", viewUUID);
        }
        if (!action.equals("pageview") && !action.equals("heartbeat")) {
            return map;
        }
        map.put("pvid", viewUUID);
        return map;
    }

    @Override
    public Object newInstance() {
        try {
            return ((Method) this.primary).invoke(null, (Object[]) this.secondary);
        } catch (Exception e) {
            throw new ObjenesisException(e);
        }
    }

    @Override
    public void initialize( boolean equals,  Context context,  ObjectWrapperRef iObjectWrapper) throws zzdol {
        try {
             RewardedAdapterWrapper wrapper = (RewardedAdapterWrapper) ((RewardedAdHolder) this.primary).adapterWrapper;
            wrapper.setImmersiveMode(equals);
            try {
                wrapper.adapter.showVideo();
                return;
            } catch (Throwable th) {
                throw new zzfmd(th);
            }
        } catch ( zzfmd e) {
            int level = AdsUtil.level;
            AdsLog.warning("Cannot show rewarded video.", e);
            throw new zzdol(e.getCause());
        }
    }

    @Override
    public void onFailure( Call call,  Throwable t) {
        OTLogger.d("NetworkRequestHandler", 6, "IAB Vendor Disclosure API Failed :  " + t.getMessage());
        ((com.lansano.otpublishers.headless.UI.fragment.e) this.secondary).c(new JSONObject());
    }

    @Override
    public void onResponse( Call call,  Response response) {
         // primary is a one-element array shared with the caller; it is reset to an empty object
         // first, so it never keeps an earlier result.
         com.lansano.otpublishers.headless.UI.fragment.e this$0 = (com.lansano.otpublishers.headless.UI.fragment.e) this.secondary;
         JSONObject[] vendorDisclosureObjectArr = (JSONObject[]) this.primary;
        vendorDisclosureObjectArr[0] = new JSONObject();
        OTLogger.d("NetworkRequestHandler", 4, "IAB Vendor Disclosure API Success : " + ((String) response.body()));
        try {
            // A null body leaves the shared slot empty and does not call this$0.c; only a parsed
            // body or a parse failure is passed on.
            if (response.body() != null) {
                JSONObject jSONObject = new JSONObject((String) response.body());
                vendorDisclosureObjectArr[0] = jSONObject;
                this$0.c(jSONObject);
            }
        } catch ( JSONException e) {
            ErrorLogger.logWithPrefix(e, new StringBuilder("Error while fetching IAB Vendor Disclosure details:  "), 6, "NetworkRequestHandler");
            this$0.c(new JSONObject());
        }
    }

    /**
     * Records nullability information for one method under a key of the form
     * className.name(params)ret, with the class name held in primary. The table in secondary
     * receives the entry. The descriptor callback must run first, because it fills the
     * accumulator's parameter list and return type that the key and entry are built from.
     */
    public void recordMethodSignature(String name, SingleArgFunction descriptor) {
         Map methods = ((SignatureTable) this.secondary).signatures;
         MethodSignatureBuilder accumulator = new MethodSignatureBuilder(this, name);
        descriptor.invoke(accumulator);
         String key = (String) this.primary;
         ArrayList parameters;
         // The size hint falls back to 10 only when the parameters are not a Collection; here it
         // is the parameter count.
         ArrayList userParameterTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters = accumulator.parameters, 10));
        for (ValuePair parameter : (ArrayList<ValuePair>) parameters) {
            userParameterTypes.add((String) parameter.first);
        }
         String ret = (String) accumulator.returnType.first;
        Intrinsics.checkNotNullParameter(ret, "ret");
        // Parameter types are joined with no separator through DescriptorFormatter, and a return
        // type longer than one character is enclosed with 'L' and ';'. Example: class
        // "java/lang/String", name "length", no parameters, return "I" gives the key
        // "java/lang/String.length()I".
        String jvmDescriptor = new StringBuilder().append(name).append('(')
                .append(CollectionsKt.joinToString(userParameterTypes, "", "", "", -1, "...", DescriptorFormatter.INSTANCE)).append(')')
                .append(ret.length() > 1 ? StringHelper.enclose(';', "L", ret) : ret).toString();
        Intrinsics.checkNotNullParameter(key, "internalName");
        Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
        String signature = key + "." + jvmDescriptor;
        TypeQualifierInfo returnQualifiers = (TypeQualifierInfo) accumulator.returnType.second;
        ArrayList parameterQualifiers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
        for (ValuePair parameter : (ArrayList<ValuePair>) parameters) {
            parameterQualifiers.add((TypeQualifierInfo) parameter.second);
        }
        // Return and parameter qualifiers are stored in parameter order; recording the same
        // signature again replaces the earlier entry.
        methods.put(signature, new EnhancementInfo(returnQualifiers, parameterQualifiers));
    }

    /**
     * Turns player JSON back into a PlayerConfig, setting only the fields whose keys are present.
     * The playlist helper is in primary and the advertising converter in secondary. Returns null
     * when any JSONException occurs, printing its stack trace.
     */
    public PlayerConfig parsePlayerConfig( JSONObject config) {
         PlaylistItemJsonHelper context = (PlaylistItemJsonHelper) this.primary;
        String lastMediaId = null;
        try {
             PlayerSettings builder = new PlayerSettings();
            if (config.has("pid")) {
                builder.playerId = config.getString("pid");
            }
            if (config.has("mute")) {
                builder.mute = config.getBoolean("mute");
            }
            if (config.has("useTextureView")) {
                builder.useTextureView = config.optBoolean("useTextureView", false);
            }
            if (config.has("autostart")) {
                builder.autostart = config.getBoolean("autostart");
            }
            if (config.has("nextupoffset")) {
                 String offset = config.getString("nextupoffset");
                // "25%" becomes a percentage of 25, while 30 or "30" becomes an absolute offset
                // through getInt. A percentage string that is not a number, such as "x%", throws
                // NumberFormatException, which is not caught here.
                if (offset.contains("%")) {
                    builder.nextUpOffsetPercentage = Integer.parseInt(offset.substring(0, offset.indexOf("%")));
                } else {
                    builder.nextUpOffset = config.getInt("nextupoffset");
                }
            }
            if (config.has("repeat")) {
                builder.repeat = config.getBoolean("repeat");
            }
            if (config.has("allowCrossProtocolRedirectsSupport")) {
                builder.allowCrossProtocolRedirects = config.getBoolean("allowCrossProtocolRedirectsSupport");
            }
            if (config.has("displaytitle")) {
                builder.displayTitle = config.getBoolean("displaytitle");
            }
            if (config.has("displaydescription")) {
                builder.displayDescription = config.getBoolean("displaydescription");
            }
            if (config.has("stretching")) {
                builder.stretching = config.optString("stretching", null);
            }
            if (config.has("thumbnailPreview")) {
                // A thumbnailPreview value that is not an integer falls back to 103.
                builder.thumbnailPreview = config.optInt("thumbnailPreview", 103);
            }
            if (config.has("preload")) {
                // Only the exact string "none" turns preload off; "auto", any other text, or a
                // non-string value keeps it on.
                builder.preload = !config.optString("preload", "auto").equals("none");
            }
            if (config.has("playlist")) {
                if (config.get("playlist") instanceof String) {
                    builder.playlistUrl = config.getString("playlist");
                } else {
                     // The media id of the last playlist item is kept because the related config
                     // below is built from it; a string playlist or an empty array leaves it null.
                     ArrayList playlistItems = context.a(config.getJSONArray("playlist"));
                    if (playlistItems.size() > 0) {
                        lastMediaId = ((PlaylistItem) playlistItems.get(playlistItems.size() - 1)).getMediaId();
                    }
                    builder.playlist = playlistItems;
                }
            }
            // sources and file are used only when there is no playlist key. When both are present,
            // file is handled later and its single item replaces the sources item.
            if (config.has("sources") && !config.has("playlist")) {
                 JSONObject playlistItemJson = new JSONObject();
                playlistItemJson.put("sources", config.getJSONArray("sources"));
                playlistItemJson.put("image", config.optString("image", null));
                playlistItemJson.put("title", config.optString("title", null));
                playlistItemJson.put("description", config.optString("description", null));
                 JSONArray playlist = new JSONArray();
                playlist.put(playlistItemJson);
                builder.playlist = context.a(playlist);
            }
            if (config.has("file") && !config.has("playlist")) {
                 JSONObject playlistItemJson2 = new JSONObject();
                playlistItemJson2.put("file", config.getString("file"));
                playlistItemJson2.put("image", config.optString("image", null));
                playlistItemJson2.put("title", config.optString("title", null));
                playlistItemJson2.put("description", config.optString("description", null));
                 JSONArray listjson = new JSONArray();
                listjson.put(playlistItemJson2);
                builder.playlist = context.a(listjson);
            }
            if (config.has("playlistIndex")) {
                builder.playlistIndex = config.getInt("playlistIndex");
            }
            if (config.has("related")) {
                builder.relatedConfig = RelatedConfigJson.fromJson(lastMediaId, config.getJSONObject("related"));
            }
            if (config.has("uiConfig")) {
                builder.uiConfig = JsonHelper.uiConfigFromJson(config.getJSONObject("uiConfig"));
            }
            if (config.has("logoView")) {
                builder.logoConfig = LogoConfigJson.fromJson(config.getJSONObject("logoView"));
            }
            JSONObject advertising = config.optJSONObject("advertising");
            if (advertising != null) {
                builder.advertisingConfig = ((AdvertisingConfigJson) this.secondary).fromJson(advertising);
            }
             List playbackRates = null;
             boolean playbackRateControls = true;
            if (config.has("playbackRates")) {
                playbackRates = parsePlaybackRates(config.getJSONArray("playbackRates"));
            }
            // playbackRateControls overrides playbackRates: an array replaces the parsed rates,
            // and false discards them. For example
            // {"playbackRates":[0.5,1,2],"playbackRateControls":false} leaves no rates set.
            if (config.has("playbackRateControls")) {
                if (config.get("playbackRateControls") instanceof Boolean) {
                    playbackRateControls = config.getBoolean("playbackRateControls");
                } else {
                    playbackRates = parsePlaybackRates(config.getJSONArray("playbackRateControls"));
                }
            }
            if (!(playbackRates == null || !playbackRateControls)) {
                 // Rates are copied into a primitive array; an empty parsed list still sets an
                 // empty array.
                 double[] rates = new double[playbackRates.size()];
                for (int i = 0; i < playbackRates.size(); i++) {
                    rates[i] = (double) ((Float) playbackRates.get(i)).floatValue();
                }
                builder.playbackRates = rates;
            }
            return builder.build();
        } catch ( JSONException exc) {
            exc.printStackTrace();
            return null;
        }
    }

    /**
     * Releases one hold on the lock for key. The hold count and the lock map in primary are
     * updated under this object's monitor. The last holder removes the entry and returns the lock
     * to the LockPool in secondary, which keeps at most 10 spare locks; the underlying lock is
     * unlocked last.
     */
    public void releaseKeyLock( String key) {
         KeyedLock lock;
        synchronized (this) {
            lock = (KeyedLock) ((HashMap) this.primary).get(key);
            // A key that was never acquired has no entry, so the null check throws here before any
            // count changes.
            Validate.notNull(lock, "Argument must not be null");
            if (lock.holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + lock.holders);
            }
            lock.holders--;
            if (lock.holders == 0) {
                 KeyedLock removed = (KeyedLock) ((HashMap) this.primary).remove(key);
                // The removed entry must be the same lock that was decremented; a mismatch means
                // the map changed under another path and is reported instead of pooled.
                if (removed.equals(lock)) {
                     LockPool pool = (LockPool) this.secondary;
                    synchronized ((ArrayDeque) pool.pool) {
                        // With 10 locks already pooled the released one is dropped, so the pool
                        // never grows past 10.
                        if (((ArrayDeque) pool.pool).size() < 10) {
                            ((ArrayDeque) pool.pool).offer(removed);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + key);
                }
            }
        }
        // The unlock happens after the monitor is left, so this object's monitor is not held while
        // the key's lock is released.
        lock.lock.unlock();
    }

    public void setAdMetadata( AdResponseInfo adResponse) {
        // Copies three ad response fields into the ConcurrentHashMap in primary; empty or null
        // values are skipped.
        putIfNotEmpty("aai", adResponse.adapterInfo);
        putIfNotEmpty("request_id", adResponse.requestId);
        putIfNotEmpty("ad_format", AdResponseInfo.formatName(adResponse.adFormat));
    }

    public void putIfNotEmpty( String key,  String value) {
        // ConcurrentHashMap rejects null keys and values, so this check also keeps null fields
        // from throwing NullPointerException.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            ((ConcurrentHashMap) this.primary).put(key, value);
        }
    }

    @Override
    public Object then( PendingTask task) {
        MessagingRpc rpc = (MessagingRpc) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        rpc.getClass();
        if ( !task.isSuccessful()) {
            return task;
        }
         BaseBundle data2 = (Bundle) task.getResult();
        return data2 != null && data2.containsKey("google.messenger")
                ? rpc.sendRequest(bundle).onSuccessTask(RpcExecutors.DIRECT, RpcRetryContinuation.INSTANCE) : task;
    }

    public void scheduleDeferredTask() {
         // Queues a ParamMapTask built from this instance on the executor of the ParamMapReporter
         // in secondary; it differs from scheduleTask only in the second constructor argument.
         ParamMapTask task = new ParamMapTask(this, 1);
        ((ParamMapReporter) this.secondary).executor.execute(task);
    }

    @Override
    public TaskHandle sendCachedCrashReports( Object dataCollectionToken) {
         Boolean bool = (Boolean) dataCollectionToken;
         CrashController controller = (CrashController) this.secondary;
        if (!bool) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            FileStore fileStore = controller.fileStore;
            CrashFileFilter filter = CrashController.CRASH_FILE_FILTER;
            // safeList lets a missing or unreadable directory, for which listFiles returns null,
            // act like an empty one.
            for (File file : (List<File>) FileStore.safeList(((File) fileStore.filesDir).listFiles(filter))) {
                file.delete();
            }
            FileStore reportStore = ((ReportPersistence) controller.reportCoordinator.persistence).fileStore;
            ReportPersistence.deleteFiles(FileStore.safeList(((File) reportStore.reportsDir).listFiles()));
            ReportPersistence.deleteFiles(FileStore.safeList(((File) reportStore.priorityDir).listFiles()));
            ReportPersistence.deleteFiles(FileStore.safeList(((File) reportStore.nativeDir).listFiles()));
            controller.unsentReportsHandled.trySetResult(null);
            return TaskUtils.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean booleanValue = bool;
        DataCollectionGate gate = controller.dataCollection;
        if (!booleanValue) {
            gate.getClass();
            throw new IllegalStateException("An invalid data collection token was used.");
        }
        ((TaskSource) gate.collectionTask).trySetResult(null);
        return ((PendingTask) this.primary).onSuccessTask(controller.backgroundWorker.executor, new SendReportsContinuation(this));
    }

    public zzt sendParamMap() {
        // When the param-map ping flag is on, the parameters in primary are turned into a URL and
        // pinged through the reporter's sender, and the ping result is returned. An empty map is
        // only logged and reports SUCCESS. When the flag is off, a deferred task is queued and
        // SUCCESS is reported at once.
        AdFlag flag = AdFlags.PARAM_MAP_PING;
        if ((Boolean) FlagRegistry.INSTANCE.store.get(flag)) {
            ParamMapReporter reporter = (ParamMapReporter) this.secondary;
            ConcurrentHashMap params = (ConcurrentHashMap) this.primary;
            PingSender sender = reporter.sender;
            sender.getClass();
            if (params.isEmpty()) {
                int level = AdsUtil.level;
                AdsLog.debug("Empty paramMap.");
                return zzt.SUCCESS;
            }
            String url = sender.urlBuilder.buildUrl(params);
            AdsUtil.logVerbose(url);
            return sender.pinger.ping(url, null);
        }
        scheduleDeferredTask();
        return zzt.SUCCESS;
    }

    public void scheduleTask() {
         // Queues a ParamMapTask for this instance on the reporter's executor, using 0 where
         // scheduleDeferredTask uses 1.
         ParamMapTask task = new ParamMapTask(this, 0);
        ((ParamMapReporter) this.secondary).executor.execute(task);
    }

    public void dispatchError( String message) {
        // Sends onError with the message and the action string from secondary. Unlike the other
        // dispatch methods, a null web view in primary is skipped instead of failing.
        try {
             JSONObject j = new JSONObject().put("message", message).put("action", (String) this.secondary);
            JsEventDispatcher dispatcher = (AdWebView) this.primary;
            if (dispatcher != null) {
                dispatcher.dispatchEvent("onError", j);
            }
        } catch (JSONException e) {
            int level = AdsUtil.level;
            AdsLog.error("Error occurred while dispatching error event.", e);
        }
    }

    public void dispatchSizeChanged( int x,  int y,  int width,  int height) {
        // Sends the new frame as x, y, width and height to the web view in primary; a JSON failure
        // is only logged.
        try {
             JSONObject j = new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
            ((AdWebView) this.primary).dispatchEvent("onSizeChanged", j);
        } catch (JSONException e) {
            int level = AdsUtil.level;
            AdsLog.error("Error occurred while dispatching size change.", e);
        }
    }

    @Override
    public Object insertOfflinePing( Object obj) {
        OfflinePingStore store = (OfflinePingStore) this.primary;
        io.reactivex.internal.operators.observable.x4 ping = (io.reactivex.internal.operators.observable.x4) this.secondary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        store.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(ping.b_3));
        contentValues.put("gws_query_id", (String) ping.d);
        contentValues.put("url", (String) ping.e);
        contentValues.put("event_state", Integer.valueOf(ping.c - 1));
        sQLiteDatabase.insert("offline_buffered_pings", null, contentValues);
        WorkManagerUtil workManagerUtil = AdsServices.INSTANCE.workManagerUtil;
        Context context = store.context;
        WorkManagerService service = WorkManagerUtil.getService(context);
        if (service != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                service.scheduleOfflinePingSender(new WrappedObject(context));
            } catch ( RemoteException e) {
                AdsUtil.logWarning("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    @Override
    public AdResponseInfo getAdData() {
        // The ad data for this role is the AdResponseInfo held in secondary.
        return (AdResponseInfo) this.secondary;
    }

    /**
     * Takes the two collaborators in secondary-then-primary order; the boolean is never read and
     * only tells this overload apart from the two-argument one.
     */
    public PairedHandler(Object secondary2, Object primary2, boolean swapped) {
        this.secondary = secondary2;
        this.primary = primary2;
    }

    /**
     * Builds the consent role: the Context goes into primary and the resolved SharedPreferences
     * into secondary. The default-user preferences file is the base. When the check on
     * OT_ENABLE_MULTI_PROFILE succeeds, a Preferences.a wrapper for the OT_ACTIVE_PROFILE_ID
     * profile replaces it, built with 0 in CMP mode and 1 otherwise.
     */
    public PairedHandler(Context context) {
        this.primary = context;
        int multiProfile = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                0);
        boolean cmp = PlatformFlags.isCmp;
        SharedPreferences profilePreferences = null;
        SharedPreferences cmpProfilePreferences;
        // The labelled block lets the CMP multi-profile case skip the second lookup; every other
        // case, including CMP without multi-profile, falls through to it.
        resolve: {
            if (cmp) {
                SharedPreferences defaultPreferences = (cmp
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultPreferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String string = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.d("OTCMP", 3, "activeprofileId = " + string);
                    cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences,
                            string, 0);
                    multiProfile = 1;
                    break resolve;
                }
            }
            SharedPreferences defaultPreferences = (PlatformFlags.isCmp
                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l();
            if (!com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultPreferences,
                    "OT_ENABLE_MULTI_PROFILE")) {
                cmpProfilePreferences = null;
            } else {
                String string = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences,
                        string, 1);
                cmpProfilePreferences = null;
                multiProfile = 1;
            }
        }
        // In CMP mode only the CMP profile wrapper is used, otherwise only the plain profile
        // wrapper. Without multi-profile the base preferences stay, so secondary is the base file
        // unless a profile applies.
        if (PlatformFlags.isCmp && multiProfile != 0) {
            sharedPreferences = cmpProfilePreferences;
        } else if (multiProfile != 0) {
            sharedPreferences = profilePreferences;
        }
        this.secondary = sharedPreferences;
    }

    @Override
    public FutureValue provide() {
        AdSourceSettings settings = (AdSourceSettings) this.primary;
        FutureValue value = ((ValueProvider) this.secondary).provide();
        SettingsCallback callback = new SettingsCallback(settings, 13);
        String key = settings.key;
        int mode = settings.mode;
        Context context = settings.context;
        return new SourceFutureValue(context, value, key, mode, settings, callback);
    }

    /**
     * Prepares the recordMethodSignature role: the SignatureTable goes into secondary and the
     * class name, which must be non-null, into primary, where that method reads them.
     */
    public PairedHandler(SignatureTable table, String className) {
        Intrinsics.checkNotNullParameter(className, "className");
        this.secondary = table;
        this.primary = className;
    }

    /**
     * Leaves both collaborators null; since the fields are public, they must be set before any
     * method that casts them is called.
     */
    public PairedHandler() {}
}
