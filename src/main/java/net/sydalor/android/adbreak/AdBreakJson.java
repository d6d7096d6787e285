/*
 * Converts ad breaks between JSON and AdBreak objects in both directions. parseAdBreaks passes
 * each array entry to parseAdBreak, which fills an AdBreakBuilder field by field (tags through
 * parseTags, then offset, skip offset, type and custom parameters) and builds the AdBreak from it.
 * toJson writes the same keys back, and toJsonArray maps toJson over a list. Parsing passes
 * JSONException on to the caller, while writing catches it and returns what was filled in so far.
 */
package net.sydalor.android.adbreak;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdType;

import net.sydalor.android.parcel.AdBreakBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json serializer for AdBreak objects.
 */
public final class AdBreakJson {

    /** Ad type used when the JSON gives none. */
    public static final AdType LINEAR = AdType.LINEAR;

    /**
     * Accepts "tag" either as an array, each entry read with getString, or as a single value,
     * which becomes a one-element list; builder.tags is replaced, not appended to.
     */
    public static void parseTags(JSONObject jsonObject, AdBreakBuilder builder) throws JSONException {
        JSONArray tagsArray = jsonObject.optJSONArray("tag");
        if (tagsArray != null) {
            ArrayList<String> tagsArrayList = new ArrayList<>();
            for (int i = 0; i < tagsArray.length(); i++) {
                tagsArrayList.add(tagsArray.getString(i));
            }
            builder.tags = tagsArrayList;
        } else {
            ArrayList<String> tagsArrayList = new ArrayList<>();
            Collections.addAll(tagsArrayList, jsonObject.optString("tag"));
            builder.tags = tagsArrayList;
        }

    }

    /** Converts JSON into an array of ad breaks. */
    public static ArrayList<AdBreak> parseAdBreaks(JSONArray jsonArray) throws JSONException {
        ArrayList<AdBreak> adBreaks = new ArrayList<AdBreak>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws if an entry is not an object, so one bad entry aborts the whole
            // array.
            JSONObject jsonAdBreak = jsonArray.getJSONObject(i);
            adBreaks.add(parseAdBreak(jsonAdBreak));
        }

        return adBreaks;
    }

    /** Converts JSON into an ad break. */
    public static AdBreak parseAdBreak(final JSONObject jsonAdBreak) throws JSONException {
        if (jsonAdBreak == null) {
            return null;
        }

        AdBreakBuilder builder = new AdBreakBuilder();

        // Tags may sit in a nested "ad" object or directly on the break; when "ad" exists it must
        // be an object, and only it is searched for tags.
        if (jsonAdBreak.has("ad")) {
            parseTags(jsonAdBreak.getJSONObject("ad"), builder);
        } else {
            parseTags(jsonAdBreak, builder);
        }

        builder.offset = jsonAdBreak.optString("offset", null);

        Integer skipOffset = null;
        // An absent key leaves skipOffset null, while a present value that getInt cannot read as a
        // number throws.
        if (jsonAdBreak.has("skipoffset")) {
            skipOffset = jsonAdBreak.getInt("skipoffset");
        }
        builder.skipOffset = skipOffset;

        String adType = jsonAdBreak.optString("type");
        // An empty or missing "type" falls back to LINEAR; any other text goes to
        // AdType.valueByName as given.
        builder.adType = adType.isEmpty() == false ? AdType.valueByName(adType) : LINEAR;

        if (jsonAdBreak.has("custParams")) {
            JSONObject jsonCustomParamsObject = jsonAdBreak.getJSONObject("custParams");
            // names() is null for an empty object, in which case customParams stays unset rather
            // than becoming an empty map.
            JSONArray jsonCustParams = jsonCustomParamsObject.names();

            if (jsonCustParams != null) {
                HashMap<String, String> customParams = new HashMap<String, String>();
                for (int i = 0; i < jsonCustParams.length(); i++) {
                    String key = jsonCustParams.getString(i);
                    customParams.put(key, jsonCustomParamsObject.getString(key));
                }
                builder.customParams = customParams;
            }
        }

        return new AdBreak(builder, (byte) 0);
    }

    public static JSONObject toJson(final AdBreak adBreak){
        if (adBreak == null) {
            return null;
        }

        JSONObject jsonObj = new JSONObject();
        try {
            if (adBreak.getTag() != null) {
                // A single tag is written as a plain string and any other count as an array, both
                // shapes parseTags accepts.
                if(adBreak.getTag().size() != 1){
                    JSONArray list = new JSONArray();
                    for(String s : adBreak.getTag()){
                        list.put(s);
                    }
                    jsonObj.putOpt("tag", list);
                }else {
                    jsonObj.putOpt("tag", adBreak.getTag().get(0));
                }
            }

            // putOpt skips null values, so a missing offset or skip offset leaves its key out,
            // which parseAdBreak reads back as null.
            jsonObj.putOpt("offset", adBreak.getOffset());
            jsonObj.putOpt("skipoffset", adBreak.getSkipOffset());
            // The type is lowercased with Locale.US, so the output does not vary with the device
            // language.
            jsonObj.putOpt("type", adBreak.getAdType().toString().toLowerCase(Locale.US));

            if(adBreak.getCustomParams() != null){
                JSONObject custJson = new JSONObject();

                for(String key: adBreak.getCustomParams().keySet()){
                    custJson.putOpt(key, adBreak.getCustomParams().get(key));
                }
                jsonObj.putOpt("custParams",custJson);

            }
        } catch (JSONException e) {
            // The object built up to the failure is still returned, so callers get partial output
            // instead of an exception.
            e.printStackTrace();
        }

        return jsonObj;
    }

    public static JSONArray toJsonArray(final List<AdBreak> adBreaks){
        if(adBreaks == null) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();

        for (AdBreak adBreak:adBreaks) {
            jsonArray.put(toJson(adBreak));
        }
        return jsonArray;
    }


}
