/*
 * Converts a player event's JSON payload into an event object for the enum constant that names the
 * event. Each instance is bound to one enum family by the integer given to its constructor.
 * parse() casts the incoming constant to that family's enum, switches on it, reads the fields that
 * constant needs, and builds the event around the owner player inherited from EventParser.
 * Required fields are read with get* calls, which throw when a key is missing, and optional ones
 * with opt* defaults. Every exception leaves parse() unwrapped through sneakyThrow, and constants
 * without a case produce null.
 */
package net.sydalor.android.enummaps;

import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.AdPauseReason;
import com.jwplayer.pub.api.events.AdPlayReason;
import com.jwplayer.pub.api.events.BufferReason;
import com.jwplayer.pub.api.events.VisualQualityEvent.Mode;
import com.jwplayer.pub.api.events.VisualQualityEvent.Reason;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.ArrayList;
import java.util.Locale;

import net.sydalor.android.ads.AdUtils;
import net.sydalor.android.companions.CompanionParser;
import net.sydalor.android.events.ErrorEvent;
import net.sydalor.android.hsdpprewarm.MetadataUtils;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.schedule.AdScheduleParser;
import net.sydalor.android.ads6.AdVerification;
import net.sydalor.android.vmap.VmapParser;

import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakIgnoredEvent;
import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.events.AdClickEvent;
import net.sydalor.android.events.AdCompanionsEvent;
import net.sydalor.android.events.AdCompleteEvent;
import net.sydalor.android.events.AdErrorEvent;
import net.sydalor.android.events.AdImpressionEvent;
import net.sydalor.android.events.AdLoadedEvent;
import net.sydalor.android.events.AdLoadedXmlEvent;
import net.sydalor.android.events.AdMetaEvent;
import net.sydalor.android.events.AdPauseEvent;
import net.sydalor.android.events.AdPlayEvent;
import net.sydalor.android.events.AdRequestEvent;
import net.sydalor.android.events.AdScheduleEvent;
import net.sydalor.android.events.AdSkippedEvent;
import net.sydalor.android.events.AdStartedEvent;
import net.sydalor.android.events.AdTimeEvent;
import net.sydalor.android.events.AdViewableImpressionEvent;
import net.sydalor.android.events.AdWarningEvent;
import net.sydalor.android.events.AudioTrackChangedEvent;
import net.sydalor.android.events.AudioTracksEvent;
import net.sydalor.android.events.BeforeCompleteEvent;
import net.sydalor.android.events.BeforePlayEvent;
import net.sydalor.android.events.BufferChangeEvent;
import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.events.CaptionsChangedEvent;
import net.sydalor.android.events.CaptionsListEvent;
import net.sydalor.android.events.CastEvent;
import net.sydalor.android.events.CloseEvent;
import net.sydalor.android.events.CompleteEvent;
import net.sydalor.android.events.ControlBarVisibilityEvent;
import net.sydalor.android.events.ControlsEvent;
import net.sydalor.android.events.DisplayClickEvent;
import net.sydalor.android.events.FirstFrameEvent;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.events.IdleEvent;
import net.sydalor.android.events.LevelsChangedEvent;
import net.sydalor.android.events.LevelsEvent;
import net.sydalor.android.events.MediaSetupEvent;
import net.sydalor.android.events.MetaEvent;
import net.sydalor.android.events.MuteEvent;
import net.sydalor.android.events.OpenEvent;
import net.sydalor.android.events.PauseEvent;
import net.sydalor.android.events.PlayEvent;
import net.sydalor.android.events.PlaybackRateChangedEvent;
import net.sydalor.android.events.ReadyEvent;
import net.sydalor.android.events.SeekEvent;
import net.sydalor.android.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import net.sydalor.android.events.ViewableEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import net.sydalor.android.events.VolumeEvent;
import net.sydalor.android.events.WarningEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only field declared here is final and set at construction. A factory built for one family
 * must therefore only receive constants of that family, because parse() always casts to the enum
 * chosen by that field.
 */
public final class PlayerEventFactory extends EventParser {
    /**
     * Family selector read by parse(): 0 ad, 1 audio, 2 buffer, 3 captions, 4 cast, 5 controls, 6
     * setup, 7 metadata, 8 panel, 9 playback, 10 quality, 11 fullscreen, 12 seek, 13 viewable. Any
     * other value, negatives included, selects the volume branch. For example, 12 makes parse()
     * cast its enum argument to SeekEvents.
     */
    public final int eventType;

    /**
     * No range check happens here. A value outside 0 to 13 is accepted and later routes every call
     * to the volume branch.
     */
    public PlayerEventFactory(int enumType) {
        super();
        this.eventType = enumType;
    }

    /**
     * Checks that "oldstate" names a PlayerState constant. The text is upper-cased with Locale.US
     * so the result does not depend on the device locale; for example, "idle" becomes "IDLE"
     * before Enum.valueOf. A missing key throws JSONException, and a name with no matching
     * constant throws IllegalArgumentException. The PLAY, PAUSE, BUFFER and IDLE cases call it
     * before anything else.
     */
    public static void parseOldState(JSONObject jsonEvent) throws JSONException {
        PlayerState.valueOf(jsonEvent.getString("oldstate").toUpperCase(Locale.US));
    }

    /**
     * Returns the event built for the given constant, or null when its family has no case for it.
     * The enum argument must belong to the family selected by eventType; otherwise the cast at the
     * top of the branch throws ClassCastException. All failures escape through the catch at the
     * end.
     */
    @Override
    public final EventParser parse(Enum event, JSONObject jsonEvent) {
        // Wraps every branch so that checked JSONExceptions from get* reads leave through the
        // single catch below, along with runtime failures such as ClassCastException or
        // IllegalArgumentException, even though parse() declares no checked exception.
        try {
            // Each case casts the constant, switches on it again and returns from inside its own
            // block, so no family falls through into the next.
            switch (this.eventType) {
                case 0: {
                    com.longtailvideo.jwplayer.events.types.AdEvents adEvent = (com.longtailvideo.jwplayer.events.types.AdEvents) event;
                    EventParser parser;
                    switch (adEvent) {
                        // AdUtils.parseAdPosition runs before parseAdClient, so anything it throws
                        // on this payload stops the parse before the client is read. The event
                        // receives the owner and the client.
                        case AD_BREAK_START: {
                            AdUtils.parseAdPosition(jsonEvent);
                            AdClient client = AdUtils.parseAdClient(jsonEvent);
                            JWPlayer owner = this.owner;
                            parser = new AdBreakStartEvent(owner, client);
                            break;
                        }
                        case AD_BREAK_END: {
                            AdUtils.parseAdPosition(jsonEvent);
                            AdClient client = AdUtils.parseAdClient(jsonEvent);
                            JWPlayer owner = this.owner;
                            parser = new AdBreakEndEvent(owner, client);
                            break;
                        }
                        // The position and client are parsed the same way as for break start and
                        // end, but the event is built from the owner alone.
                        case AD_BREAK_IGNORED: {
                            AdUtils.parseAdPosition(jsonEvent);
                            AdUtils.parseAdClient(jsonEvent);
                            JWPlayer owner = this.owner;
                            parser = new AdBreakIgnoredEvent(owner);
                            break;
                        }
                        case AD_CLICK: {
                            AdUtils.parseAdClient(jsonEvent);
                            // getString throws JSONException when "tag" or "creativetype" is
                            // absent. A click payload missing either key therefore fails the whole
                            // call through sneakyThrow.
                            jsonEvent.getString("tag");
                            jsonEvent.getString("creativetype");
                            JWPlayer owner = this.owner;
                            parser = new AdClickEvent(owner);
                            break;
                        }
                        case AD_COMPANIONS: {
                            jsonEvent.getString("tag");
                            // "companions" is required and must be an array. Each element must be
                            // an object, or getJSONObject throws. Entries go through
                            // CompanionParser.parseCompanion in array order, and an empty array
                            // runs the loop zero times.
                            JSONArray companions = jsonEvent.getJSONArray("companions");
                            ArrayList companionList = new ArrayList<>();
                            for (int i = 0; i < companions.length(); i++) {
                                companionList.add(CompanionParser.parseCompanion(companions.getJSONObject(i)));
                            }
                            JWPlayer owner = this.owner;
                            parser = new AdCompanionsEvent(owner);
                            break;
                        }
                        case AD_COMPLETE: {
                            AdClient client = AdUtils.parseAdClient(jsonEvent);
                            // Unlike AD_CLICK, this case tolerates a missing tag or creativetype;
                            // each defaults to the empty string.
                            jsonEvent.optString("tag", "");
                            jsonEvent.optString("creativetype", "");
                            JWPlayer owner = this.owner;
                            parser = new AdCompleteEvent(owner, client);
                            break;
                        }
                        case AD_ERROR: {
                            // The lookup falls back in two steps: "tag" if present, else "vmap",
                            // else "unknown". For example, {"vmap":"v1"} yields "v1" and an empty
                            // payload yields "unknown".
                            jsonEvent.optString("tag", jsonEvent.optString("vmap", "unknown"));
                            jsonEvent.optString("message", "unknown");
                            // Both codes default to -1 when the key is absent or its value cannot
                            // be read as an int.
                            jsonEvent.optInt("adErrorCode", -1);
                            jsonEvent.optInt("code", -1);
                            JWPlayer owner = this.owner;
                            parser = new AdErrorEvent(owner);
                            break;
                        }
                        case AD_WARNING: {
                            // Unlike AD_ERROR, no "tag" key is consulted; only "vmap" is read,
                            // with the same "unknown" fallback.
                            jsonEvent.optString("vmap", "unknown");
                            jsonEvent.optString("message", "unknown");
                            jsonEvent.optInt("adErrorCode", -1);
                            jsonEvent.optInt("code", -1);
                            JWPlayer owner = this.owner;
                            parser = new AdWarningEvent(owner);
                            break;
                        }
                        case AD_IMPRESSION: {
                            // Of the many keys read in this case, only "tag" is mandatory at the
                            // top level. The event receives the position, click-through URL,
                            // client, creative type, tag, pod count, sequence, verification list
                            // and skip offset.
                            AdPosition position = AdUtils.parseAdPosition(jsonEvent);
                            jsonEvent.optString("adsystem", null);
                            jsonEvent.optString("adtitle", null);
                            jsonEvent.optString("adId", null);
                            String clickThroughUrl = jsonEvent.optString("clickThroughUrl", null);
                            AdClient client = AdUtils.parseAdClient(jsonEvent);
                            String creativeType = jsonEvent.optString("creativetype", null);
                            jsonEvent.optString("linear", null);
                            // optJSONObject gives null when "mediafile" is absent or not an
                            // object, so the file lookup only runs for a real object.
                            JSONObject mediaFile = jsonEvent.optJSONObject("mediafile");
                            if (mediaFile != null) {
                                mediaFile.optString("file");
                            }
                            String tag = jsonEvent.getString("tag");
                            jsonEvent.optString("vastversion", null);
                            jsonEvent.optString("wrapper", null);
                            jsonEvent.optString("creativeId", null);
                            jsonEvent.optString("creativeAdId", null);
                            // A value of -1 stands in for a missing "podcount" or "sequence".
                            int podCount = jsonEvent.optInt("podcount", -1);
                            int sequence = jsonEvent.optInt("sequence", -1);
                            // When "vmap" is present it must be an object. getJSONObject throws
                            // otherwise, and that aborts the whole impression.
                            if (jsonEvent.has("vmap")) {
                                VmapParser.parse(jsonEvent.getJSONObject("vmap"));
                            }
                            jsonEvent.optString("universalAdIdRegistry", null);
                            jsonEvent.optString("universalAdIdValue", null);
                            // The key is optional, but once present its value must be a boolean or
                            // a "true"/"false" string. Any other value makes getBoolean throw and
                            // fails the parse.
                            if (jsonEvent.has("conditionalAdOptOut")) {
                                jsonEvent.getBoolean("conditionalAdOptOut");
                            }
                            JSONArray categories = jsonEvent.optJSONArray("categories");
                            if (categories != null) {
                                // The Java array is sized from the JSON array, so an empty
                                // "categories" array produces a zero-length array.
                                String[] categoryArray = new String[categories.length()];
                                for (int i = 0; i < categories.length(); i++) {
                                    categoryArray[i] = categories.getString(i);
                                }
                            }
                            if (jsonEvent.has("mediaFileCompliance")) {
                                jsonEvent.getBoolean("mediaFileCompliance");
                            }
                            // Same handling as "categories": absent or non-array gives no array,
                            // and each element is read in order.
                            JSONArray nonComplianceReasons = jsonEvent.optJSONArray("nonComplianceReasons");
                            if (nonComplianceReasons != null) {
                                String[] reasonArray = new String[nonComplianceReasons.length()];
                                for (int i = 0; i < nonComplianceReasons.length(); i++) {
                                    reasonArray[i] = nonComplianceReasons.getString(i);
                                }
                            }
                            // Boxed so that an absent key gives null rather than 0, which lets the
                            // event tell "no skip offset" apart from an offset of zero. For
                            // example, {"skipoffset":5} gives 5. A non-numeric value makes getInt
                            // throw.
                            Integer skipOffset = jsonEvent.has("skipoffset")
                                    ? Integer.valueOf(jsonEvent.getInt("skipoffset")) : null;
                            JSONArray verificationsJson = jsonEvent.optJSONArray("adVerifications");
                            ArrayList verifications;
                            // An absent "adVerifications" key gives a null list. A present array
                            // always gives a list, which is empty when every entry fails to parse.
                            if (verificationsJson != null) {
                                verifications = new ArrayList<>();
                                for (int i = 0; i < verificationsJson.length(); i++) {
                                    // Each element must be a JSON object. Anything else, including
                                    // JSON null, throws ClassCastException here. That exception is
                                    // outside the inner try, so it ends the whole parse.
                                    JSONObject verificationJson = (JSONObject) verificationsJson.get(i);
                                    AdVerification verification = null;
                                    if (verificationJson != null) {
                                        ArrayList trackers = new ArrayList<>();
                                        // "vendor", "verificationParameters", the "trackers"
                                        // object and "javaScriptResource.url" are all required. If
                                        // any is missing, the JSONException is caught and only
                                        // this entry is dropped. For example, two entries where
                                        // the second lacks "vendor" yield a one-element list.
                                        try {
                                            String vendor = verificationJson.getString("vendor");
                                            String parameters = verificationJson.getString("verificationParameters");
                                            JSONObject trackersJson = verificationJson.getJSONObject("trackers");
                                            // Defaults to an empty array so that a "trackers"
                                            // object without "verificationNotExecuted" runs the
                                            // loop zero times.
                                            JSONArray notExecuted = new JSONArray();
                                            if (trackersJson.has("verificationNotExecuted")) {
                                                notExecuted = trackersJson.getJSONArray("verificationNotExecuted");
                                            }
                                            for (int j = 0; j < notExecuted.length(); j++) {
                                                // Each tracker must be a JSON string. A number or
                                                // object throws ClassCastException, which the
                                                // JSONException catch below does not handle, so it
                                                // aborts the whole parse.
                                                trackers.add((String) notExecuted.get(j));
                                            }
                                            String url = verificationJson.getJSONObject("javaScriptResource")
                                                    .getString("url");
                                            verification = new AdVerification(vendor, url, trackers, parameters);
                                        } catch (JSONException e) {
                                            verification = null;
                                        }
                                    }
                                    if (verification != null) {
                                        verifications.add(verification);
                                    }
                                }
                            } else {
                                verifications = null;
                            }
                            JWPlayer owner = this.owner;
                            // The position and client come from the AdUtils calls above; every
                            // other argument is read from this payload.
                            parser = new AdImpressionEvent(owner, position, clickThroughUrl, client, creativeType, tag,
                                    podCount, sequence, verifications, skipOffset);
                            break;
                        }
                        case AD_META: {
                            AdUtils.parseAdClient(jsonEvent);
                            // "adBreakId" and "adPlayId" are required here, as are "viewable" and
                            // "type" further down. Other keys fall back to -1, null or "".
                            jsonEvent.getString("adBreakId");
                            jsonEvent.getString("adPlayId");
                            jsonEvent.optString("offset", "");
                            jsonEvent.optString("id", null);
                            jsonEvent.optString("tag", null);
                            AdUtils.parseAdPosition(jsonEvent);
                            jsonEvent.optInt("sequence", -1);
                            jsonEvent.optInt("witem", -1);
                            jsonEvent.optInt("wcount", -1);
                            jsonEvent.optString("adsystem", null);
                            // Defaults to -1 when absent. Owner aside, this is the only value the
                            // meta event receives.
                            int skipOffset = jsonEvent.optInt("skipoffset", -1);
                            // This case reads the camel-case key "adSchedule", while AD_PLAY,
                            // AD_LOADED and AD_VIEWABLE_IMPRESSION read the lower-case
                            // "adschedule". org.json keys are case-sensitive, so the two spellings
                            // are different keys.
                            JSONObject adScheduleObj = jsonEvent.optJSONObject("adSchedule");
                            if (adScheduleObj != null) {
                                // The schedule is serialized and reparsed, so the reads below work
                                // on a separate JSONObject.
                                String adScheduleJson = adScheduleObj.toString();
                                try {
                                    JSONObject jsonObject = new JSONObject(adScheduleJson);
                                    // Unwraps one level of nesting. For
                                    // {"adSchedule":{"adSchedule":{"item":0}}} the reads use the
                                    // inner {"item":0}; without the nested key they use the outer
                                    // object as is.
                                    if (jsonObject.has("adSchedule")) {
                                        jsonObject = jsonObject.getJSONObject("adSchedule");
                                    }
                                    // "item", "breakid", "offset" and "tags" are all required
                                    // inside the schedule. When one is missing, the catch only
                                    // prints a stack trace and the meta event is still built.
                                    jsonObject.getInt("item");
                                    jsonObject.getString("breakid");
                                    jsonObject.getString("offset");
                                    JSONArray tags = jsonObject.getJSONArray("tags");
                                    ArrayList tagsList = new ArrayList<>();
                                    for (int i = 0; i < tags.length(); i++) {
                                        tagsList.add(tags.getString(i));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            jsonEvent.optString("adtitle", null);
                            jsonEvent.optString("description", null);
                            jsonEvent.optString("adId", null);
                            jsonEvent.optString("creativeId", null);
                            jsonEvent.optString("creativeAdId", null);
                            if (jsonEvent.has("conditionalAdOptOut")) {
                                jsonEvent.getBoolean("conditionalAdOptOut");
                            }
                            jsonEvent.optInt("vastversion", -1);
                            jsonEvent.optString("clickThroughUrl", null);
                            jsonEvent.optString("linear", null);
                            if (jsonEvent.has("mediaFileCompliance")) {
                                jsonEvent.getBoolean("mediaFileCompliance");
                            }
                            JSONArray jsonArray = jsonEvent.optJSONArray("nonComplianceReasons");
                            if (jsonArray != null) {
                                String[] array = new String[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    array[i] = jsonArray.getString(i);
                                }
                            }
                            JSONObject mediaFile = jsonEvent.optJSONObject("mediafile");
                            if (mediaFile != null) {
                                mediaFile.optString("file");
                            }
                            // Required here, so a meta payload without an integer "viewable" fails
                            // the parse. AD_VIEWABLE_IMPRESSION instead defaults it to 1.
                            jsonEvent.getInt("viewable");
                            jsonEvent.optString("creativetype", null);
                            jsonEvent.optString("adMessage", null);
                            // Optional, unlike AD_COMPANIONS where "companions" is required. When
                            // present, each element must still be an object.
                            JSONArray companions = jsonEvent.optJSONArray("companions");
                            if (companions != null) {
                                ArrayList companionList = new ArrayList<>();
                                for (int i = 0; i < companions.length(); i++) {
                                    companionList.add(CompanionParser.parseCompanion(companions.getJSONObject(i)));
                                }
                            }
                            jsonEvent.optString("skipMessage", null);
                            jsonEvent.optString("skipText", null);
                            // "type" is required, so its absence throws even though every key read
                            // after the schedule block so far was optional.
                            jsonEvent.getString("type");
                            jsonEvent.optString("universalAdIdRegistry", null);
                            jsonEvent.optString("universalAdIdValue", null);
                            JSONArray categories = jsonEvent.optJSONArray("categories");
                            if (categories != null) {
                                String[] categoryArray = new String[categories.length()];
                                for (int i = 0; i < categories.length(); i++) {
                                    categoryArray[i] = categories.getString(i);
                                }
                            }
                            JWPlayer owner = this.owner;
                            parser = new AdMetaEvent(owner, skipOffset);
                            break;
                        }
                        case AD_PAUSE: {
                            // "newstate" and "oldstate" must both name PlayerState constants after
                            // upper-casing with Locale.US. An unmatched name throws
                            // IllegalArgumentException and ends the parse.
                            jsonEvent.getString("creativetype");
                            String newState = jsonEvent.getString("newstate");
                            Locale locale = Locale.US;
                            PlayerState.valueOf(newState.toUpperCase(locale));
                            PlayerState.valueOf(jsonEvent.getString("oldstate").toUpperCase(locale));
                            jsonEvent.getString("tag");
                            // An absent "pauseReason" reaches AdPauseReason.fromString as the
                            // empty string.
                            AdPauseReason.fromString(jsonEvent.optString("pauseReason", ""));
                            JWPlayer owner = this.owner;
                            parser = new AdPauseEvent(owner);
                            break;
                        }
                        case AD_PLAY: {
                            jsonEvent.getString("creativetype");
                            String newState = jsonEvent.getString("newstate");
                            Locale locale = Locale.US;
                            PlayerState.valueOf(newState.toUpperCase(locale));
                            // The old state is the one value from this payload that the play event
                            // receives.
                            PlayerState oldState = PlayerState.valueOf(jsonEvent.getString("oldstate")
                                    .toUpperCase(locale));
                            jsonEvent.getString("tag");
                            AdPlayReason.fromString(jsonEvent.optString("playReason", ""));
                            // The lower-case "adschedule" must be an object when present, or
                            // getJSONObject throws before the event is built.
                            if (jsonEvent.has("adschedule")) {
                                AdScheduleParser.parse(jsonEvent.getJSONObject("adschedule"));
                            }
                            JWPlayer owner = this.owner;
                            parser = new AdPlayEvent(owner, oldState);
                            break;
                        }
                        case AD_REQUEST: {
                            // Position, client and "tag" are read as for the other request-side
                            // events. "offset" defaults to "".
                            AdUtils.parseAdPosition(jsonEvent);
                            AdUtils.parseAdClient(jsonEvent);
                            jsonEvent.optString("offset", "");
                            jsonEvent.getString("tag");
                            JWPlayer owner = this.owner;
                            parser = new AdRequestEvent(owner);
                            break;
                        }
                        case AD_SCHEDULE: {
                            jsonEvent.getString("tag");
                            AdUtils.parseAdClient(jsonEvent);
                            // "adbreaks" is required and must be an array. An empty array gives a
                            // schedule event with no breaks processed.
                            JSONArray adBreaks = jsonEvent.getJSONArray("adbreaks");
                            ArrayList adBreakList = new ArrayList<>();
                            for (int i = 0; i < adBreaks.length(); i++) {
                                // Each break has its own try, so a bad break prints a stack trace
                                // and the loop moves on to the next one.
                                try {
                                    JSONObject adBreak = adBreaks.getJSONObject(i);
                                    adBreak.optString("type", null);
                                    adBreak.optString("offset", null);
                                    if (adBreak.has("vmap")) {
                                        // Here "vmap" holds JSON text that is parsed with new
                                        // JSONObject, whereas AD_IMPRESSION expects an object.
                                        // Text that is not valid JSON throws and skips the rest of
                                        // this break.
                                        String vmap = adBreak.getString("vmap");
                                        VmapParser.parse(new JSONObject(vmap));
                                    }
                                    // A list entry is appended only when this break's JSON
                                    // handling finishes without a JSONException.
                                    adBreakList.add(new com.lansano.otpublishers.headless.Internal.Helper.f(5));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            JWPlayer owner = this.owner;
                            parser = new AdScheduleEvent(owner);
                            break;
                        }
                        case AD_SKIPPED: {
                            AdUtils.parseAdClient(jsonEvent);
                            // "creativetype" is required and is passed to the skipped event; "tag"
                            // is required but not passed.
                            String creativeType = jsonEvent.getString("creativetype");
                            jsonEvent.getString("tag");
                            JWPlayer owner = this.owner;
                            parser = new AdSkippedEvent(owner, creativeType);
                            break;
                        }
                        case AD_STARTED: {
                            // Both keys are required; a missing one throws and no started event is
                            // returned.
                            jsonEvent.getString("tag");
                            jsonEvent.getString("creativetype");
                            JWPlayer owner = this.owner;
                            parser = new AdStartedEvent(owner);
                            break;
                        }
                        case AD_TIME: {
                            AdUtils.parseAdClient(jsonEvent);
                            jsonEvent.optString("creativetype", null);
                            // "duration" and "position" are both required numbers, and the event
                            // receives them in that order. "sequence" defaults to -1.
                            double duration = jsonEvent.getDouble("duration");
                            double position = jsonEvent.getDouble("position");
                            jsonEvent.optInt("sequence", -1);
                            jsonEvent.getString("tag");
                            JWPlayer owner = this.owner;
                            parser = new AdTimeEvent(owner, duration, position);
                            break;
                        }
                        // No JSON is read for BEFORE_PLAY or BEFORE_COMPLETE; the event is built
                        // from the owner alone.
                        case BEFORE_PLAY: {
                            JWPlayer owner = this.owner;
                            parser = new BeforePlayEvent(owner);
                            break;
                        }
                        case BEFORE_COMPLETE: {
                            JWPlayer owner = this.owner;
                            parser = new BeforeCompleteEvent(owner);
                            break;
                        }
                        case AD_VIEWABLE_IMPRESSION: {
                            JSONObject adschedule;
                            // The schedule object is captured first but parsed only after the
                            // event exists, further down.
                            if (jsonEvent.has("adschedule")) {
                                adschedule = jsonEvent.getJSONObject("adschedule");
                            } else {
                                adschedule = null;
                            }
                            // Optional, but once present it must be an int, or getInt throws.
                            if (jsonEvent.has("skipoffset")) {
                                jsonEvent.getInt("skipoffset");
                            }
                            jsonEvent.optString("id", null);
                            jsonEvent.optString("tag", null);
                            AdUtils.parseAdClient(jsonEvent);
                            AdUtils.parseAdPosition(jsonEvent);
                            jsonEvent.optString("offset", null);
                            // Width-related counters default to 0 here, and "viewable" defaults to
                            // 1, instead of the -1 defaults or required reads used in AD_META.
                            jsonEvent.optInt("witem", 0);
                            jsonEvent.optInt("wcount", 0);
                            jsonEvent.optString("adBreakId", null);
                            jsonEvent.optString("adPlayId", null);
                            jsonEvent.optInt("viewable", 1);
                            jsonEvent.optString("creativetype", null);
                            jsonEvent.optString("type", null);
                            JWPlayer owner = this.owner;
                            // The event is assigned before the schedule is parsed, so a
                            // JSONException in that parse cannot stop this event from being
                            // returned.
                            parser = new AdViewableImpressionEvent(owner);
                            // Parsing happens only when the captured object itself contains an
                            // "adschedule" key, as in {"adschedule":{"adschedule":{}}}. A schedule
                            // without that nested key is not parsed.
                            if (adschedule != null && adschedule.has("adschedule")) {
                                try {
                                    // The outer captured object is passed as a whole, not the
                                    // nested value under its own "adschedule" key.
                                    AdScheduleParser.parse(adschedule);
                                } catch (Exception e) {
                                    // Only JSON errors are swallowed and logged; any other
                                    // exception is rethrown.
                                    if (!(e instanceof JSONException)) {
                                        throw e;
                                    }
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                        case AD_LOADED_XML: {
                            AdUtils.parseAdClient(jsonEvent);
                            // "tag" is required. "xml" defaults to the empty string and "type" to
                            // null.
                            jsonEvent.getString("tag");
                            jsonEvent.optString("type", null);
                            jsonEvent.optString("xml", "");
                            JWPlayer owner = this.owner;
                            parser = new AdLoadedXmlEvent(owner);
                            break;
                        }
                        case AD_LOADED: {
                            AdUtils.parseAdClient(jsonEvent);
                            jsonEvent.optString("adBreakId", null);
                            jsonEvent.optString("adPlayId", null);
                            jsonEvent.optString("offset", "");
                            jsonEvent.optString("id", null);
                            // "tag" is required. "witem" and "wcount" default to 0 here, unlike
                            // the -1 defaults in AD_META.
                            jsonEvent.getString("tag");
                            AdUtils.parseAdPosition(jsonEvent);
                            jsonEvent.optInt("sequence", -1);
                            jsonEvent.optInt("witem", 0);
                            jsonEvent.optInt("wcount", 0);
                            jsonEvent.optString("adsystem", null);
                            // As in AD_PLAY, a present "adschedule" must be an object and goes
                            // through AdScheduleParser before the remaining required reads.
                            if (jsonEvent.has("adschedule")) {
                                AdScheduleParser.parse(jsonEvent.getJSONObject("adschedule"));
                            }
                            // "timeLoading" must be an int and "type" must be present; either
                            // failure happens after the schedule has already been parsed.
                            jsonEvent.getInt("timeLoading");
                            jsonEvent.getString("type");
                            JWPlayer owner = this.owner;
                            parser = new AdLoadedEvent(owner);
                            break;
                        }
                        // Ad constants with no case above produce null.
                        default: {
                            adEvent.name();
                            parser = null;
                            break;
                        }
                    }
                    return parser;
                }
                case 1: {
                    com.longtailvideo.jwplayer.events.types.AudioEvents audioEvent = (com.longtailvideo.jwplayer.events.types.AudioEvents) event;
                    EventParser parser;
                    switch (audioEvent) {
                        case AUDIO_TRACKS: {
                            // An absent or non-array "tracks" key gives a null list, not an empty
                            // one.
                            JSONArray audioTrackArray = jsonEvent.optJSONArray("tracks");
                            ArrayList audioTracks;
                            if (audioTrackArray == null) {
                                audioTracks = null;
                            } else {
                                audioTracks = new ArrayList<>();
                                for (int i = 0; i < audioTrackArray.length(); i++) {
                                    // Each element must be an object; getJSONObject throws
                                    // otherwise. Tracks are added one per element, in array order.
                                    JSONObject audioTrackJson = audioTrackArray.getJSONObject(i);
                                    AudioTrack audioTrack;
                                    if (audioTrackJson == null) {
                                        audioTrack = null;
                                    } else {
                                        // optString without a fallback gives "" for a missing key.
                                        // Both flags default to false.
                                        String name = audioTrackJson.optString("name");
                                        String language = audioTrackJson.optString("language");
                                        String groupID = audioTrackJson.optString("groupid");
                                        boolean defaultTrack = audioTrackJson.optBoolean("defaulttrack", false);
                                        boolean autoSelect = audioTrackJson.optBoolean("autoselect", false);
                                        audioTrack = new AudioTrack(name, language, groupID, defaultTrack, autoSelect);
                                    }
                                    audioTracks.add(audioTrack);
                                }
                            }
                            // Defaults to -1 here, while AUDIO_TRACK_CHANGED below defaults the
                            // same key to 0.
                            int currentTrack = jsonEvent.optInt("currentTrack", -1);
                            JWPlayer owner = this.owner;
                            parser = new AudioTracksEvent(owner, audioTracks, currentTrack);
                            break;
                        }
                        case AUDIO_TRACK_CHANGED: {
                            int currentTrack = jsonEvent.optInt("currentTrack", 0);
                            JWPlayer owner = this.owner;
                            parser = new AudioTrackChangedEvent(owner, currentTrack);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 2: {
                    com.longtailvideo.jwplayer.events.types.BufferEvents bufferEvent = (com.longtailvideo.jwplayer.events.types.BufferEvents) event;
                    EventParser parser;
                    switch (bufferEvent) {
                        case BUFFER_CHANGE: {
                            // All values default to 0 when absent. The event receives the
                            // percentage, then position, then duration.
                            int bufferPercent = jsonEvent.optInt("bufferPercent", 0);
                            double position = jsonEvent.optDouble("position", 0.0);
                            double duration = jsonEvent.optDouble("duration", 0.0);
                            jsonEvent.optDouble("bufferedPosition", 0.0);
                            JWPlayer owner = this.owner;
                            parser = new BufferChangeEvent(owner, bufferPercent, position, duration);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 3: {
                    com.longtailvideo.jwplayer.events.types.CaptionEvents captionEvent = (com.longtailvideo.jwplayer.events.types.CaptionEvents) event;
                    EventParser parser;
                    switch (captionEvent) {
                        case CAPTIONS_LIST: {
                            // The payload is serialized and reparsed, so the track array is read
                            // from a fresh object.
                            String asset = jsonEvent.toString();
                            JSONObject assetJson = null;
                            JSONArray tracks;
                            try {
                                assetJson = new JSONObject(asset);
                                // optJSONArray gives null when "tracks" is absent or not an array,
                                // and that null is what reaches CaptionJsonHelper.
                                tracks = assetJson.optJSONArray("tracks");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tracks = null;
                            }
                            // The array parse is attempted only when the object parse above failed
                            // and left assetJson null.
                            if (assetJson == null) {
                                try {
                                    tracks = new JSONArray(asset);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            ArrayList captions = CaptionJsonHelper.a(tracks);
                            // Defaults to -1 here, while CAPTIONS_CHANGED defaults the same
                            // "track" key to 0.
                            int currentTrack = jsonEvent.optInt("track", -1);
                            JWPlayer owner = this.owner;
                            parser = new CaptionsListEvent(owner, captions, currentTrack);
                            break;
                        }
                        case CAPTIONS_CHANGED: {
                            int currentTrack = jsonEvent.optInt("track", 0);
                            JWPlayer owner = this.owner;
                            parser = new CaptionsChangedEvent(owner, currentTrack);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 4: {
                    com.longtailvideo.jwplayer.events.types.CastEvents castEvent = (com.longtailvideo.jwplayer.events.types.CastEvents) event;
                    EventParser parser;
                    switch (castEvent) {
                        case CAST: {
                            jsonEvent.optBoolean("available", false);
                            // Defaults to false. Owner aside, this is the only value the cast
                            // event receives.
                            boolean isActive = jsonEvent.optBoolean("active", false);
                            jsonEvent.optString("deviceName", "");
                            JWPlayer owner = this.owner;
                            parser = new CastEvent(owner, isActive);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 5: {
                    com.longtailvideo.jwplayer.events.types.ControlEvents controlEvent = (com.longtailvideo.jwplayer.events.types.ControlEvents) event;
                    EventParser parser;
                    switch (controlEvent) {
                        case CONTROLS: {
                            // A missing "controls" key reads as false.
                            boolean controls = jsonEvent.optBoolean("controls", false);
                            JWPlayer owner = this.owner;
                            parser = new ControlsEvent(owner, controls);
                            break;
                        }
                        case DISPLAY_CLICK: {
                            JWPlayer owner = this.owner;
                            parser = new DisplayClickEvent(owner);
                            break;
                        }
                        case CONTROLBAR_VISIBILITY: {
                            // Unlike CONTROLS, "visible" is required; a payload without it throws
                            // JSONException.
                            boolean isVisible = jsonEvent.getBoolean("visible");
                            JWPlayer owner = this.owner;
                            parser = new ControlBarVisibilityEvent(owner, isVisible);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 6: {
                    com.longtailvideo.jwplayer.events.types.SetupEvents setupEvent = (com.longtailvideo.jwplayer.events.types.SetupEvents) event;
                    EventParser parser;
                    switch (setupEvent) {
                        case READY: {
                            jsonEvent.optDouble("setupTime", 0.0);
                            JWPlayer owner = this.owner;
                            parser = new ReadyEvent(owner);
                            break;
                        }
                        case SETUP_ERROR: {
                            // Missing values become "" and -1.
                            String message = jsonEvent.optString("message", "");
                            int errorCode = jsonEvent.optInt("code", -1);
                            JWPlayer owner = this.owner;
                            parser = new MediaSetupEvent(owner, message, errorCode);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 7: {
                    com.longtailvideo.jwplayer.events.types.MetadataEvents metadataEvent = (com.longtailvideo.jwplayer.events.types.MetadataEvents) event;
                    EventParser parser;
                    switch (metadataEvent) {
                        case META: {
                            // "metadata" is required and must be an object; getJSONObject throws
                            // otherwise.
                            MetadataUtils.parseMetadata(jsonEvent.getJSONObject("metadata"));
                            JWPlayer owner = this.owner;
                            parser = new MetaEvent(owner);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 8: {
                    com.longtailvideo.jwplayer.events.types.PanelEvents panelEvent = (com.longtailvideo.jwplayer.events.types.PanelEvents) event;
                    EventParser parser;
                    switch (panelEvent) {
                        // Panel open and close read no JSON.
                        case OPEN: {
                            JWPlayer owner = this.owner;
                            parser = new OpenEvent(owner);
                            break;
                        }
                        case CLOSE: {
                            JWPlayer owner = this.owner;
                            parser = new CloseEvent(owner);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 9: {
                    com.longtailvideo.jwplayer.events.types.PlaybackEvents playbackEvent = (com.longtailvideo.jwplayer.events.types.PlaybackEvents) event;
                    EventParser parser;
                    switch (playbackEvent) {
                        case PLAY: {
                            // The old-state check runs first, so an invalid "oldstate" aborts
                            // before the reason is considered.
                            parseOldState(jsonEvent);
                            // The reason starts as EXTERNAL, and the loop takes the first
                            // PlayReason constant, in declaration order, whose equalsName accepts
                            // the payload's "playReason". When the key is absent, every test fails
                            // and EXTERNAL remains.
                            PlayReason playReason = PlayReason.EXTERNAL;
                            for (PlayReason reason : PlayReason.values()) {
                                if (jsonEvent.has("playReason")
                                        && reason.equalsName(jsonEvent.getString("playReason"))) {
                                    playReason = reason;
                                    break;
                                }
                            }
                            JWPlayer owner = this.owner;
                            parser = new PlayEvent(owner);
                            break;
                        }
                        case PAUSE: {
                            parseOldState(jsonEvent);
                            // Same selection as for play. The reason starts as EXTERNAL and is
                            // replaced by the first PauseReason whose equalsName matches
                            // "pauseReason".
                            PauseReason pauseReason = PauseReason.EXTERNAL;
                            for (PauseReason reason : PauseReason.values()) {
                                if (jsonEvent.has("pauseReason")
                                        && reason.equalsName(jsonEvent.getString("pauseReason"))) {
                                    pauseReason = reason;
                                    break;
                                }
                            }
                            JWPlayer owner = this.owner;
                            parser = new PauseEvent(owner);
                            break;
                        }
                        case BUFFER: {
                            parseOldState(jsonEvent);
                            // "reason" is required and is upper-cased with Locale.US before
                            // BufferReason.valueOf. An unmatched name throws
                            // IllegalArgumentException.
                            BufferReason.valueOf(jsonEvent.getString("reason").toUpperCase(Locale.US));
                            JWPlayer owner = this.owner;
                            parser = new BufferEvent(owner);
                            break;
                        }
                        case IDLE: {
                            parseOldState(jsonEvent);
                            JWPlayer owner = this.owner;
                            parser = new IdleEvent(owner);
                            break;
                        }
                        // Unlike PLAY, PAUSE, BUFFER and IDLE, COMPLETE does not check "oldstate".
                        case COMPLETE: {
                            JWPlayer owner = this.owner;
                            parser = new CompleteEvent(owner);
                            break;
                        }
                        case FIRST_FRAME: {
                            // "loadTime" defaults to 0.0.
                            jsonEvent.optDouble("loadTime", 0.0);
                            JWPlayer owner = this.owner;
                            parser = new FirstFrameEvent(owner);
                            break;
                        }
                        case ERROR: {
                            String errorMessage = jsonEvent.optString("message", "");
                            // Each default is -1 when its key is missing, and the event receives
                            // message, identifier and code in that order.
                            int exceptionIdentifier = jsonEvent.optInt("exceptionIdentifier", -1);
                            int errorCode = jsonEvent.optInt("code", -1);
                            JWPlayer owner = this.owner;
                            parser = new ErrorEvent(owner, errorMessage, exceptionIdentifier, errorCode);
                            break;
                        }
                        case WARNING: {
                            String warningMessage = jsonEvent.optString("message", "");
                            // Same defaults as ERROR, without an exception identifier.
                            int errorCode = jsonEvent.optInt("code", -1);
                            JWPlayer owner = this.owner;
                            parser = new WarningEvent(owner, warningMessage, errorCode);
                            break;
                        }
                        case PLAYBACK_RATE_CHANGED: {
                            // "playbackRate" is required; a missing or non-numeric value throws
                            // JSONException.
                            double playbackRate = jsonEvent.getDouble("playbackRate");
                            JWPlayer owner = this.owner;
                            parser = new PlaybackRateChangedEvent(owner, playbackRate);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 10: {
                    com.longtailvideo.jwplayer.events.types.QualityEvents qualityEvent = (com.longtailvideo.jwplayer.events.types.QualityEvents) event;
                    EventParser parser;
                    switch (qualityEvent) {
                        case LEVELS: {
                            // An absent or non-array "levels" key gives a null list.
                            // "currentQuality" defaults to -1.
                            JSONArray levelsArray = jsonEvent.optJSONArray("levels");
                            int currentQuality = jsonEvent.optInt("currentQuality", -1);
                            ArrayList levels;
                            if (levelsArray == null) {
                                levels = null;
                            } else {
                                levels = new ArrayList<>();
                                for (int i = 0; i < levelsArray.length(); i++) {
                                    // Each element must be an object, or getJSONObject throws. One
                                    // level is added per element, in order.
                                    levels.add(com.lansano.otpublishers.headless.Internal.Helper.f.A(levelsArray.getJSONObject(i)));
                                }
                            }
                            JWPlayer owner = this.owner;
                            parser = new LevelsEvent(owner, levels, currentQuality);
                            break;
                        }
                        case LEVELS_CHANGED: {
                            // Defaults to 0, unlike the -1 used for LEVELS.
                            int currentQuality = jsonEvent.optInt("currentQuality", 0);
                            JWPlayer owner = this.owner;
                            parser = new LevelsChangedEvent(owner, currentQuality);
                            break;
                        }
                        case VISUAL_QUALITY: {
                            // Only "manual", in any letter case, selects MANUAL. Everything else,
                            // including a missing key (optString gives ""), selects AUTO.
                            Mode mode = jsonEvent.optString("mode").equalsIgnoreCase("manual")
                                    ? Mode.MANUAL : Mode.AUTO;
                            String reasonString = jsonEvent.optString("reason");
                            // The comparisons ignore case. For example, "API" gives Reason.API,
                            // "Initial Choice" gives INITIAL, and a missing or unlisted reason
                            // gives UNKNOWN.
                            Reason reason = reasonString.equalsIgnoreCase("initial choice")
                                    ? Reason.INITIAL
                                    : reasonString.equalsIgnoreCase("api") ? Reason.API
                                    : reasonString.equalsIgnoreCase("auto") ? Reason.AUTO
                                    : Reason.UNKNOWN;
                            // optJSONObject gives null when "level" is absent or not an object,
                            // and that value is passed on as it is.
                            QualityLevel level = com.lansano.otpublishers.headless.Internal.Helper.f.A(jsonEvent.optJSONObject("level"));
                            JWPlayer owner = this.owner;
                            parser = new VisualQualityEvent(owner, mode, reason, level);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 11: {
                    com.longtailvideo.jwplayer.events.types.FullscreenEvents fullscreenEvent = (com.longtailvideo.jwplayer.events.types.FullscreenEvents) event;
                    EventParser parser;
                    switch (fullscreenEvent) {
                        case FULLSCREEN: {
                            // A missing "fullscreen" key reads as false.
                            boolean fullscreen = jsonEvent.optBoolean("fullscreen", false);
                            JWPlayer owner = this.owner;
                            parser = new FullscreenEvent(owner, fullscreen);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 12: {
                    com.longtailvideo.jwplayer.events.types.SeekEvents seekEvent = (com.longtailvideo.jwplayer.events.types.SeekEvents) event;
                    EventParser parser;
                    switch (seekEvent) {
                        case SEEK: {
                            jsonEvent.optDouble("position", 0.0);
                            // The event receives only "offset", which defaults to 0.0.
                            double offset = jsonEvent.optDouble("offset", 0.0);
                            JWPlayer owner = this.owner;
                            parser = new SeekEvent(owner, offset);
                            break;
                        }
                        case SEEKED: {
                            // "position" defaults to 0.0 when absent.
                            double position = jsonEvent.optDouble("position", 0.0);
                            JWPlayer owner = this.owner;
                            parser = new SeekedEvent(owner, position);
                            break;
                        }
                        case TIME: {
                            // Both values default to 0.0. TimeEvent receives position before
                            // duration.
                            double position = jsonEvent.optDouble("position", 0.0);
                            double duration = jsonEvent.optDouble("duration", 0.0);
                            JWPlayer owner = this.owner;
                            parser = new TimeEvent(owner, position, duration);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                case 13: {
                    com.longtailvideo.jwplayer.events.types.ViewableEvents viewableEvent = (com.longtailvideo.jwplayer.events.types.ViewableEvents) event;
                    EventParser parser;
                    switch (viewableEvent) {
                        case VIEWABLE: {
                            // Positive values count as viewable. For example, 1 gives true, while
                            // 0, a negative value or a missing key gives false.
                            boolean viewable = jsonEvent.optInt("viewable", 0) > 0;
                            JWPlayer owner = this.owner;
                            parser = new ViewableEvent(owner, viewable);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
                default: {
                    // Reached for every eventType outside 0 to 13, which always casts to
                    // VolumeEvents.
                    com.longtailvideo.jwplayer.events.types.VolumeEvents volumeEvent = (com.longtailvideo.jwplayer.events.types.VolumeEvents) event;
                    EventParser parser;
                    switch (volumeEvent) {
                        case MUTE: {
                            // A missing "mute" key reads as false.
                            boolean muted = jsonEvent.optBoolean("mute", false);
                            JWPlayer owner = this.owner;
                            parser = new MuteEvent(owner, muted);
                            break;
                        }
                        case VOLUME: {
                            // "volume" is required and must be an int, or getInt throws.
                            int volume = jsonEvent.getInt("volume");
                            JWPlayer owner = this.owner;
                            parser = new VolumeEvent(owner, volume);
                            break;
                        }
                        default:
                            parser = null;
                            break;
                    }
                    return parser;
                }
            }
        } catch (Throwable thrown) {
            // The caught Throwable leaves parse() as itself, neither wrapped nor converted. The
            // throw keyword tells the compiler this path never returns a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the JSON parsing without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast to a type variable is
        // erased, so nothing is checked at runtime. A JSONException therefore reaches the caller
        // as a JSONException. The method never returns normally; its return type exists only so
        // callers can write throw before the call.
        throw (T) thrown;
    }
}
