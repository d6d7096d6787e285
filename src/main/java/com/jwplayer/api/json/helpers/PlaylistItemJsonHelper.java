/*
 * Converts playlist items between JSON and PlaylistItem objects in both directions. Parsing in b
 * reads each key with a default, collects captions, media sources, a widevine DRM config, external
 * metadata, ad schedule, DAI settings and HTTP headers, then fills a PlaylistConfig and asks it
 * for the item; a applies b over an array. Serializing in c writes the same keys back, and d
 * applies c over a list.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sydalor.android.adbreak.AdBreakJson;
import net.sydalor.android.adbreak.ImaDaiSettingsJson;
import net.sydalor.android.dispatch.ExternalMetadataJson;
import net.sydalor.android.playerconfig.CachedResource;
import net.sydalor.android.media.MediaSourceJson;
import net.sydalor.android.playlist2.PlaylistConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistItemJsonHelper {

    public PlaylistItemJsonHelper(ImaDaiSettingsJson imaDaiSettingsJson, MediaSourceJson mediaSourceJsonHelper, CaptionJsonHelper captionJsonHelper, ExternalMetadataJson externalMetadataJsonHelper, AdBreakJson adBreakJson) {
    }

    /**
     * Builds one item per array entry through b; an entry whose parse throws JSONException, such
     * as a DRM source without a media id, is logged and dropped while the rest are kept. A null
     * array gives null rather than an empty list.
     */
    public final ArrayList a(JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                arrayList.add(b(jSONArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public final PlaylistItem b(JSONObject jSONObject) throws JSONException {
        DrmConfig defaultDrmConfig;
        ArrayList arrayList;
        String optString = jSONObject.optString("title", null);
        String optString2 = jSONObject.optString("description", null);
        String optString3 = jSONObject.optString("file", null);
        String optString4 = jSONObject.optString("image", null);
        String optString5 = jSONObject.optString("mediaid", null);
        String optString6 = jSONObject.optString("feedid", null);
        String optString7 = jSONObject.optString("recommendations", null);
        JSONObject optJSONObject = jSONObject.optJSONObject("userInfo");
        // Missing start time, duration and live sync duration all default to zero.
        double optDouble = jSONObject.optDouble("starttime", 0.0d);
        int optInt = jSONObject.optInt("duration", 0);
        double optDouble2 = jSONObject.optDouble("liveSyncDuration", 0.0d);
        // Caption tracks go through CaptionJsonHelper, so bad track entries are dropped there
        // rather than failing the item.
        ArrayList parseCaptions = jSONObject.has("tracks") ? CaptionJsonHelper.a(jSONObject.getJSONArray("tracks")) : null;
        if (jSONObject.has("sources")) {
            JSONArray jSONArray = jSONObject.getJSONArray("sources");
            defaultDrmConfig = null;
            // This first pass only looks for a drm.widevine block; every match overwrites the DRM
            // config and the item's file, so with two widevine sources the last one wins.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                if (jSONObject2.has("drm")) {
                    JSONObject jSONObject3 = jSONObject2.getJSONObject("drm");
                    if (jSONObject3.has("widevine")) {
                        // DRM sources are rejected when mediaid is missing or empty, which makes
                        // the whole item fail in b.
                        if (optString5 == null || optString5.isEmpty()) {
                            throw new JSONException("Media ID must not be null or empty when loading DRM content from JWPlayer Delivery API");
                        }
                        JSONObject jSONObject4 = jSONObject3.getJSONObject("widevine");
                        // optString without a default yields an empty string for a missing key, so
                        // a widevine block with no keySetId stores null key data rather than empty
                        // bytes.
                        String optString8 = jSONObject4.optString("url");
                        String optString9 = jSONObject4.optString("keySetId");
                        CachedResource cachedResource = new CachedResource();
                        cachedResource.name = optString8;
                        cachedResource.data = !optString9.isEmpty() ? optString9.getBytes(StandardCharsets.UTF_8) : null;
                        defaultDrmConfig = new DrmConfig(cachedResource, (byte)0);
                        optString3 = jSONObject2.getString("file");
                    }
                }
            }
            arrayList = new ArrayList();
            // The second pass parses every source, the DRM ones included, into the sources list.
            for (int j = 0; j < jSONArray.length(); j++) {
                arrayList.add(MediaSourceJson.parse(jSONArray.getJSONObject(j)));
            }
        } else {
            arrayList = null;
            defaultDrmConfig = null;
        }
        ArrayList arrayList2 = null;
        if (jSONObject.has("externalMetadata")) {
            JSONArray metadataArray = jSONObject.getJSONArray("externalMetadata");
            if (metadataArray != null) {
                arrayList2 = new ArrayList();
                for (int k = 0; k < metadataArray.length(); k++) {
                    JSONObject jSONObject5 = metadataArray.getJSONObject(k);
                    ExternalMetadata externalMetadata = null;
                    if (jSONObject5 != null) {
                        // Each metadata entry needs id and startTime or the whole item fails;
                        // endTime is optional, and optDouble gives NaN when it is missing.
                        int i2 = jSONObject5.getInt("id");
                        double d = jSONObject5.getDouble("startTime");
                        double optDouble3 = jSONObject5.optDouble("endTime");
                        externalMetadata = new ExternalMetadata(i2, d, optDouble3);
                    }
                    arrayList2.add(externalMetadata);
                }
            }
        }
        ArrayList arrayList3;
        String str7;
        // The schedule may be given under adschedule or schedule, as an array of breaks, an object
        // whose values are breaks, or a string. Array and object are each looked up under
        // adschedule first, so an adschedule array plus a schedule object would contribute breaks
        // from both.
        if (jSONObject.has("adschedule") || jSONObject.has("schedule")) {
            ArrayList arrayList4 = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray("adschedule");
            if (optJSONArray == null) {
                optJSONArray = jSONObject.optJSONArray("schedule");
            }
            JSONObject optJSONObject2 = jSONObject.optJSONObject("adschedule");
            if (optJSONObject2 == null) {
                optJSONObject2 = jSONObject.optJSONObject("schedule");
            }
            if (optJSONArray != null) {
                for (int l = 0; l < optJSONArray.length(); l++) {
                    arrayList4.add(AdBreakJson.parseAdBreak(optJSONArray.getJSONObject(l)));
                }
            }
            if (optJSONObject2 != null) {
                // Object-form breaks are added in the key order the JSONObject iterator returns,
                // and each value must itself be an object.
                Iterator<String> it = optJSONObject2.keys();
                while (it.hasNext()) {
                    arrayList4.add(AdBreakJson.parseAdBreak(optJSONObject2.getJSONObject(it.next())));
                }
            }
            // With no object or array form, vmapUrlOrXml takes adschedule as text, or else schedule. If
            // schedule is also missing, it is the empty string rather than null.
            if (optJSONObject2 == null && optJSONArray == null) {
                str7 = jSONObject.optString("adschedule", null);
                if (str7 == null) {
                    str7 = jSONObject.optString("schedule");
                }
            } else {
                str7 = null;
            }
            // When the schedule is only a string, this list is still non-null but empty, and the
            // string goes to vmapUrlOrXml.
            arrayList3 = arrayList4;
        } else {
            arrayList3 = null;
            str7 = null;
        }
        // DAI settings are parsed only when present; a non-object value throws and fails the item.
        ImaDaiSettings parseImaDaiSettings = jSONObject.has("imaDaiSettings") ? ImaDaiSettingsJson.parseImaDaiSettings(jSONObject.getJSONObject("imaDaiSettings")) : null;
        HashMap hashMap = null;
        // Header names and values are copied one to one into a map that stays null when
        // httpheaders is absent.
        if (jSONObject.has("httpheaders")) {
            hashMap = new HashMap();
            JSONObject jSONObject6 = jSONObject.getJSONObject("httpheaders");
            Iterator<String> it2 = jSONObject6.keys();
            while (it2.hasNext()) {
                String next = it2.next();
                hashMap.put(next, jSONObject6.getString(next));
            }
        }
        // All parsed values are handed to a PlaylistConfig, which turns them into the
        // PlaylistItem; liveSyncDuration is the only one set through a method rather than a field.
        PlaylistConfig playlistConfig = new PlaylistConfig();
        playlistConfig.title = optString;
        playlistConfig.description = optString2;
        playlistConfig.file = optString3;
        playlistConfig.image = optString4;
        playlistConfig.mediaId = optString5;
        playlistConfig.feedId = optString6;
        playlistConfig.sources = arrayList;
        playlistConfig.tracks = parseCaptions;
        playlistConfig.adSchedule = arrayList3;
        playlistConfig.vmapUrlOrXml = str7;
        playlistConfig.httpHeaders = hashMap;
        playlistConfig.recommendations = optString7;
        playlistConfig.imaDaiSettings = parseImaDaiSettings;
        playlistConfig.startTime = optDouble;
        playlistConfig.externalMetadata = arrayList2;
        playlistConfig.duration = optInt;
        playlistConfig.setLiveSyncDuration(optDouble2);
        playlistConfig.drmConfig = defaultDrmConfig;
        playlistConfig.userInfo = optJSONObject;
        return playlistConfig.toPlaylistItem();
    }

    /**
     * A null item yields an empty JSON object rather than null, and fields holding null are left
     * out because putOpt skips them. Any JSONException stops writing and returns whatever keys
     * were already put.
     */
    public final JSONObject c(PlaylistItem playlistItem) {
        JSONObject jSONObject = new JSONObject();
        if (playlistItem != null) {
            try {
                jSONObject.putOpt("title", playlistItem.mTitle);
                jSONObject.putOpt("description", playlistItem.mDescription);
                jSONObject.putOpt("file", playlistItem.mFile);
                jSONObject.putOpt("image", playlistItem.mImage);
                jSONObject.putOpt("mediaid", playlistItem.mMediaId);
                jSONObject.putOpt("feedid", playlistItem.mFeedId);
                jSONObject.putOpt("starttime", playlistItem.mStartTime);
                jSONObject.putOpt("duration", playlistItem.mDuration);
                jSONObject.putOpt("recommendations", playlistItem.mRecommendations);
                jSONObject.putOpt("userInfo", playlistItem.mUserInfo);
                // A DRM config is written as a one-entry sources array shaped like the
                // drm.widevine block b reads, pairing the license URI with the item's file. If
                // mSources is also non-null, the put below replaces this array under the same key.
                if (playlistItem.getDrmConfig() != null) {
                    JSONArray jSONArray = new JSONArray();
                    JSONObject jSONObject2 = new JSONObject();
                    JSONObject jSONObject3 = new JSONObject();
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("url", playlistItem.getDrmConfig().getLicenseUri());
                    // The key set id is decoded as UTF-8 to match how b encodes it, and a null or
                    // empty id is left out so that b reads it back as null.
                    if (playlistItem.getDrmConfig().getKeySetId() != null && playlistItem.getDrmConfig().getKeySetId().length != 0) {
                        jSONObject4.put("keySetId", new String(playlistItem.getDrmConfig().getKeySetId(), StandardCharsets.UTF_8));
                    }
                    jSONObject3.put("widevine", jSONObject4);
                    jSONObject2.put("drm", jSONObject3);
                    jSONObject2.put("file", playlistItem.getFile());
                    jSONArray.put(jSONObject2);
                    jSONObject.putOpt("sources", jSONArray);
                }
                List<MediaSource> list = playlistItem.mSources;
                if (list != null) {
                    JSONArray jSONArray2 = new JSONArray();
                    Iterator it = list.iterator();

                    while (it.hasNext()) {
                        jSONArray2.put(MediaSourceJson.toJson((MediaSource) it.next()));
                    }
                    jSONObject.putOpt("sources", jSONArray2);
                }
                List<Caption> list2 = playlistItem.mTracks;
                if (list2 != null) {
                    jSONObject.putOpt("tracks", CaptionJsonHelper.b(list2));
                }
                List<AdBreak> list3 = playlistItem.mAdSchedule;
                if (list3 != null) {
                    jSONObject.putOpt("adschedule", AdBreakJson.toJsonArray(list3));
                }
                // A VMAP string is also written under adschedule, replacing any break array put
                // just above, which is the string form b reads into vmapUrlOrXml.
                String str = playlistItem.mVmapUrlOrXML;
                if (str != null) {
                    jSONObject.putOpt("adschedule", str);
                }
                if (playlistItem.mHttpHeaders != null) {
                    jSONObject.put("httpheaders", new JSONObject(playlistItem.mHttpHeaders));
                }
                // This flag only reports whether a DRM callback is set; b does not read it back.
                jSONObject.put("useswidevine", playlistItem.mMediaDrmCallback != null);
                ImaDaiSettings imaDaiSettings = playlistItem.mImaDaiSettings;
                if (imaDaiSettings != null) {
                    jSONObject.putOpt("imaDaiSettings", ImaDaiSettingsJson.toJson(imaDaiSettings));
                }
                List<ExternalMetadata> list4 = playlistItem.mExternalMetadata;
                // External metadata is written only for a non-empty list, so an empty list and a
                // null one both produce no key.
                if (list4 != null && list4.size() > 0) {
                    List<ExternalMetadata> list5 = playlistItem.mExternalMetadata;
                    JSONArray jSONArray3 = null;
                    if (list5 != null) {
                        jSONArray3 = new JSONArray();
                        for (ExternalMetadata metadata : list5) {
                            jSONArray3.put(ExternalMetadataJson.toJson(metadata));
                        }
                    }
                    jSONObject.putOpt("externalMetadata", jSONArray3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jSONObject;
    }

    /**
     * Maps each item through c; a null list gives null, and a null element becomes an empty
     * object.
     */
    public final JSONArray d(List list) {
        if (list == null) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        Iterator<PlaylistItem> it = list.iterator();
        while (it.hasNext()) {
            jSONArray.put(c(it.next()));
        }
        return jSONArray;
    }
}
