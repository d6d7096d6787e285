/*
 * Implements many callback interfaces in one class, and the level chosen at construction decides
 * how fromJson and accept behave. The two shared instances use levels 12 and 16. The static
 * helpers fill a ContextHolder with CSI settings, read a string list from JSON and open the flags
 * SharedPreferences.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sydalor.android.ads5.AdConfig;
import net.sydalor.android.l00.AdLogger;
import net.sydalor.android.proto.ContextHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Shared implementation of several callbacks; {@link #level} selects the behaviour. */
public final class CsiHelper implements JsonTransformer, net.sydalor.android.e00.Callback, SessionEndListener, TaskCallback, JsonParser, JsonWriter, net.sydalor.android.n00.FailureListener, net.sydalor.android.p00.Listener, ErrorReporter {
    /**
     * Both shared instances are created in the static block below.
     */
    public static final CsiHelper LEVEL_12;
    public static final CsiHelper LEVEL_16;
    public final int level;

    private final void releaseResources() {
    }

    private final void resetState() {
    }

    @Override
    public final void perform() {
        int i = this.level;
    }
    static {
        LEVEL_12 = new CsiHelper(12);
        LEVEL_16 = new CsiHelper(16);
    }
    public CsiHelper(int level) {
        this.level = level;
    }

    @Override
    public final void reportError(String message, Throwable th) {
    }

    /**
     * Level 15 returns the object itself; every other level serializes it to UTF-8 bytes wrapped
     * in a stream, so {"a":1} becomes a 7-byte stream.
     */
    @Override
    public final Object fromJson(JSONObject jSONObject) {
        int i = this.level;
        switch (i) {
            case 15:
                return jSONObject;
            default:
                return new ByteArrayInputStream(jSONObject.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public final void reportException(Throwable th, String str, float f) {
    }

    /**
     * Level 13 ends a JavaScript session, and the value must then be a JsSessionImpl. Every other
     * level casts the value to AdSession, so a value of the wrong type raises ClassCastException.
     */
    @Override
    public final void accept(Object value) {
        int i = this.level;
        switch (i) {
            case 13:
                JsSession session = (JsSession) value;
                AdConfig.logDebug("Ending javascript session.");
                JsSessionImpl sessionImpl = (JsSessionImpl) session;

                HashSet set = sessionImpl.eventHandlers;
                // Each entry pairs an event name with its handler, and each one is removed from
                // the bridge.
                for (AbstractMap.SimpleEntry simpleEntry : (HashSet<AbstractMap.SimpleEntry>) set) {
                    AdConfig.logDebug("Unregistering eventhandler: " + ((EventHandler) simpleEntry.getValue()).toString());
                    sessionImpl.bridge.removeEventHandler((String) simpleEntry.getKey(), (EventHandler) simpleEntry.getValue());
                }
                // The set is cleared after the loop rather than during it, which avoids a
                // ConcurrentModificationException; a second end call then unregisters nothing.
                set.clear();
                return;
            default:
                AdSession adSession = (AdSession) value;
                // The session work runs on the auxiliary executor as an AdSessionTask in mode 2,
                // not on the calling thread.
                AdExecutors.AUXILIARY.execute(new AdSessionTask(adSession, 2));
                return;
        }
    }

    @Override
    public final JSONObject toJson(Object value) {
        // Any value that is not a JSONObject raises ClassCastException.
        return (JSONObject) value;
    }
    public static final void readStringList(String propertyKey, JSONObject properties) throws JSONException {
        // optJSONArray returns null when the key is absent or its value is not an array, and in
        // that case nothing is read.
        JSONArray arr = properties.optJSONArray(propertyKey);
        if (arr != null) {
            ArrayList list = new ArrayList(arr.length());
            for (int i = 0; i < arr.length(); i++) {
                String item = arr.getString(i);
                list.add(item);
            }
            Collections.unmodifiableList(list);
        }
    }
    /**
     * Fills the holder from adInfo and then schedules its work. The holder's globalTags must
     * already be a LinkedHashMap, and paramsOrListener must already be a HashMap, because both are
     * cast and written to directly.
     */
    public static final void populateCsiParams(ContextHolder contextHolder, AdInfo adInfo) {

        Context context = (Context) adInfo.context;
        String afmaVersion = (String) adInfo.afmaVersion;
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.");
        }
        // TextUtils.isEmpty is true for both null and "", so either value is rejected.
        if (TextUtils.isEmpty(afmaVersion)) {
            throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
        }
        String namespace = (String) adInfo.namespace;
        LinkedHashMap globalTags = (LinkedHashMap) adInfo.globalTags;

        contextHolder.contextOrMessenger = context;
        contextHolder.afmaVersion = afmaVersion;
        contextHolder.namespace = namespace;


        // A new AtomicBoolean replaces any earlier one, so the flag value is set freshly on every
        // call.
        AtomicBoolean atomicBool = new AtomicBoolean(false);
        contextHolder.writeToFile = atomicBool;

        boolean boolValue = (Boolean) AdFlags.SDK_CSI_WRITE_TO_FILE.get();
        atomicBool.set(boolValue);

        // A data file is set only when the flag is on and external storage returns a directory;
        // otherwise dataFile keeps its previous value.
        if (((AtomicBoolean) contextHolder.writeToFile).get()) {
            File externalStorageDir = Environment.getExternalStorageDirectory();
            if (externalStorageDir != null) {
                contextHolder.dataFile = new File(new File(externalStorageDir, "sdk_csi_data.txt").getPath());
            }
        }

        // adInfo.globalTags must not be null. Its entries are copied in insertion order, and a key
        // that is already in the holder gets the new value.
        Set<Map.Entry> entrySet = globalTags.entrySet();
        for (Map.Entry entry : entrySet) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();

            LinkedHashMap globalTags2 = (LinkedHashMap) contextHolder.globalTags;
            globalTags2.put(key, value);
        }


        AdExecutor executor = AdExecutors.DEFAULT;

        // The holder is handed to a PendingTask in mode 12 on the default executor.
        PendingTask task = new PendingTask(contextHolder, 12);
        executor.execute(task);

        HashMap tickParams = (HashMap) contextHolder.paramsOrListener;

        // "action" and "ad_format" are registered as named parameters, and the empty key as
        // unnamed.
        ParamKind named = ParamKind.NAMED;
        tickParams.put("action", named);
        tickParams.put("ad_format", named);

        ParamKind unnamed = ParamKind.UNNAMED;
        tickParams.put("", unnamed);

    }
    /**
     * Mode 0 opens the file in private mode. Callers must handle null, which is returned when the
     * context throws IllegalStateException.
     */
    public static final SharedPreferences getFlagsPreferences(Context context) {
            try {
                return context.getSharedPreferences("google_ads_flags", 0);
            } catch (IllegalStateException e) {
                AdLogger.warn("", e);
                return null;
            }

    }
}
