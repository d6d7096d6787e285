package net.sydalor.android.ads7;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior;
import com.torvalix.app.core.common.model.graphql.html.HtmlModuleModel;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import net.sydalor.android.format.HtmlFormatter;
import net.sydalor.android.json.Handler2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.quality.QualityLevelData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One creator class covers several parcelable types; switching_field chooses the type in both
 * createFromParcel and newArray, so each case number must stay the same in both methods.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int switching_field;

    public ParcelCreator(int i) {
        this.switching_field = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.switching_field) {
            case 0:
                Handler2 jsonHandler = HtmlFormatter.getJsonHandler();
                String json = parcel.readString();
                // A JSON error is printed and gives null, not an exception.
                try {
                    return (com.jwplayer.api.a.a.a.c) jsonHandler.fromJson(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            case 1:
                String settingsJson = parcel.readString();
                com.jwplayer.api.a.a.a.d settings = null;
                try {
                    JSONObject jsonObject = new JSONObject(settingsJson);
                    // Keys that are absent fall back to null strings, 0 redirects and false flags.
                    settings = new com.jwplayer.api.a.a.a.d(jsonObject.optString("sessionId", null), jsonObject.optString("ppid", null), jsonObject.optInt("maxRedirects", 0), jsonObject.optString("language", null), jsonObject.optBoolean("doesRestrictToCustomPlayer", false), jsonObject.optString("playerType", null), jsonObject.optString("playerVersion", null), jsonObject.optBoolean("autoPlayAdBreaks", false), jsonObject.optBoolean("isDebugMode", false));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stays null when the JSON does not parse.
                return settings;
            case 2:
                Handler2 configHandler = HtmlFormatter.getJsonHandler();
                String configJson = parcel.readString();
                try {
                    return (com.jwplayer.api.a.a.a.e) configHandler.fromJson(configJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            case 3:
                String levelJson = parcel.readString();
                // The default level is built even for a null string, but in that case null is what
                // gets returned.
                QualityLevel defaultLevel = new QualityLevelData().toQualityLevel();
                if (levelJson == null) {
                    return null;
                }
                QualityLevel qualityLevel = defaultLevel;
                try {
                    JSONObject levelObject = new JSONObject(levelJson);
                    String label = levelObject.optString("label");
                    // Numeric fields that are missing default to -1, and a missing label defaults
                    // to an empty string.
                    int bitrate = levelObject.optInt("bitrate", -1);
                    int width = levelObject.optInt("width", -1);
                    int height = levelObject.optInt("height", -1);
                    int index = levelObject.optInt("index", -1);
                    int playlistPosition = levelObject.optInt("playlistPosition", -1);
                    QualityLevelData levelData = new QualityLevelData();
                    levelData.bitrate = bitrate;
                    levelData.height = height;
                    levelData.width = width;
                    levelData.index = index;
                    levelData.playlistPosition = playlistPosition;
                    levelData.label = label;
                    qualityLevel = levelData.toQualityLevel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // When parsing fails the default quality level is returned, not null.
                return qualityLevel;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf throws when the name is unknown, and also when the string read is null.
                return HtmlEmbedLinkBehavior.valueOf(parcel.readString());
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The order of reads must match the write order exactly: eleven strings, the
                // nested link behaviour, then one more string.
                return new HtmlModuleModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), HtmlEmbedLinkBehavior.CREATOR.createFromParcel(parcel), parcel.readString());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.switching_field) {
            case 0:
                return new com.jwplayer.api.a.a.a.c[i];
            case 1:
                return new com.jwplayer.api.a.a.a.d[i];
            case 2:
                return new com.jwplayer.api.a.a.a.e[i];
            case 3:
                return new QualityLevel[i];
            case 4:
                return new HtmlEmbedLinkBehavior[i];
            default:
                return new HtmlModuleModel[i];
        }
    }
}
