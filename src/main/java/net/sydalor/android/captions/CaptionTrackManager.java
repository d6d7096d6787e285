/*
 * Turns Media3 Format tracks into Caption entries, records which format index each caption came
 * from, and chooses the caption to select. buildCaptions keeps only formats whose CEA-608/708
 * status matches the requested mode. It builds each caption either from JSON embedded in a
 * sideloaded id or from the format's label, id, language and selection flags, and puts an "off"
 * entry in front of the first caption it adds. selectedPosition and selectedTrack hold the chosen
 * list index and format index. notifyCaptionsChanged sends a captionsChanged event with a track
 * number to the event dispatcher.
 */
package net.sydalor.android.captions;

import androidx.media3.common.Format;

import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.lansano.otpublishers.headless.Internal.Helper.e;

import java.util.ArrayList;
import java.util.Locale;

import net.sydalor.android.captions.CaptionBuilder;
import net.sydalor.android.collection.IntIntMap;
import net.sydalor.android.jwplayer.PlaybackController2;
import net.sydalor.android.player.PlayerErrorReporter;
import net.sydalor.android.util.LanguageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptionTrackManager {
    /**
     * Once any caption has been added, index 0 holds the "off" entry, and real captions start at
     * index 1.
     */
    public final ArrayList captions;
    /**
     * Maps a caption's index in captions to its index in the availableFormats list. The off entry
     * at index 0 has no mapping.
     */
    public final IntIntMap trackIndexMap;
    /**
     * Stays -1 until some caption matches the selection rule in buildCaptions.
     */
    public int selectedTrack = -1;
    public int selectedPosition = 0;
    public boolean initialized;
    public final PlaybackController2 listener;
    public final e helper;
    public final PlayerErrorReporter options;
    public final com.longtailvideo.jwplayer.h.c.a eventDispatcher;
    public String defaultLabel;

    public CaptionTrackManager(e helper, PlaybackController2 listener, PlayerErrorReporter options, com.longtailvideo.jwplayer.h.c.a eventDispatcher, String defaultLabel) {
        this.listener = listener;
        this.eventDispatcher = eventDispatcher;
        this.defaultLabel = defaultLabel;
        this.captions = new ArrayList();
        this.trackIndexMap = new IntIntMap(0);
        this.helper = helper;
        this.options = options;
    }

    /**
     * defaultTrackCounter is a one-element array used as an output counter. It goes up by one for
     * each newly added caption flagged as default. Repeated calls append to the existing list and
     * map, and captions already in the list are skipped.
     */
    public final void buildCaptions(ArrayList<Format> availableFormats, boolean captionsUseCea608ModeSelected, boolean useDefaultLabel, String offLabel, String defaultLanguage, int[] defaultTrackCounter) {
        for (int i = 0; i < availableFormats.size(); i++) {
            Format mediaFormat = availableFormats.get(i);
            // A null format or null mime type counts as not CEA. In CEA mode such entries are
            // skipped. In the other mode they pass this test but then produce no caption. For
            // example, with the flag false, a format with mime type "text/vtt" gives false ==
            // false and is processed.
            if ((mediaFormat != null && mediaFormat.sampleMimeType != null && (mediaFormat.sampleMimeType.equals("application/cea-608") || mediaFormat.sampleMimeType.equals("application/cea-708"))) == captionsUseCea608ModeSelected) {
                Caption caption = null;
                if (mediaFormat != null) {
                    String mediaFormatLabel = mediaFormat.label;
                    String mediaFormatId = mediaFormat.id;
                    if (mediaFormat.sampleMimeType != null) {
                        if (mediaFormatId != null ? mediaFormatId.contains("SIDELOADED") : false) {
                            // Sideloaded tracks carry the caption JSON right after the marker in their id
                            String json = mediaFormatId.substring(mediaFormatId.indexOf("SIDELOADED") + 10);
                            try {
                                Caption parseCaption = CaptionJsonHelper.c(new JSONObject(json));
                                // A parsed caption without a label is copied through a builder,
                                // with defaultLanguage as the label.
                                if (parseCaption.getLabel() == null) {
                                    CaptionBuilder builder = new CaptionBuilder(parseCaption);
                                    builder.label = defaultLanguage;
                                    caption = new Caption(builder);
                                } else {
                                    caption = parseCaption;
                                }
                            } catch (JSONException e) {
                                // On a parse failure, caption stays null, and the format is
                                // skipped without touching the list or the map.
                                e.printStackTrace();
                            }
                        } else {
                            String label = LanguageUtils.getDisplayName(mediaFormat.language, defaultLanguage);
                            String englishLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                            // The display name from LanguageUtils is used only when the format has
                            // no label of its own.
                            if (mediaFormatLabel == null) {
                                mediaFormatLabel = label;
                            }
                            if (mediaFormatId != null && mediaFormatId.contains(":")) {
                                // For an id such as "1:English CC" with label "English", the
                                // second segment contains the label and replaces it, giving
                                // "English CC".
                                String potentialLabel = mediaFormatId.split(":")[1];
                                if (potentialLabel.contains(mediaFormatLabel)) {
                                    mediaFormatLabel = potentialLabel;
                                }
                            }
                            // When bit 4 of selectionFlags is set, the track is default only if
                            // its label equals the device locale's language name in English.
                            // Otherwise bit 1 alone decides.
                            boolean isDefault = (mediaFormat.selectionFlags & 4) != 0 ? englishLanguage.equals(label) : (mediaFormat.selectionFlags & 1) != 0;
                            CaptionBuilder builder = new CaptionBuilder();
                            builder.isDefault = isDefault;
                            builder.kind = CaptionType.CAPTIONS;
                            builder.file = mediaFormatId;
                            builder.label = mediaFormatLabel;
                            caption = new Caption(builder);
                        }
                    }
                }
                if (caption != null) {
                    ArrayList arrayList = this.captions;
                    // A caption equal to one already listed, or one reported as included in the
                    // manifest, adds nothing and cannot become the selection.
                    if (!arrayList.contains(caption) && !caption.isIncludedInManifest()) {
                        boolean isDefaultCaption = caption.isDefault();
                        boolean isLabelMatch = this.defaultLabel.equals(caption.getLabel());
                        if (isDefaultCaption) {
                            defaultTrackCounter[0] = defaultTrackCounter[0] + 1;
                        }
                        // The off entry is added only while the list is empty, so it is created
                        // once and always sits before the first real caption.
                        if (arrayList.isEmpty()) {
                            CaptionBuilder builder = new CaptionBuilder();
                            builder.file = "off";
                            builder.kind = CaptionType.CAPTIONS;
                            builder.label = offLabel;
                            builder.isDefault = Boolean.FALSE;
                            Caption offCaption = new Caption(builder);
                            arrayList.add(offCaption);
                        }
                        arrayList.add(caption);
                        // For example, after the off entry, captions built from formats 3 and 5
                        // land at indices 1 and 2, and the map becomes 1→3, 2→5.
                        int captionIndex = arrayList.size() - 1;
                        IntIntMap indexMap = this.trackIndexMap;
                        int trackIndex = i;
                        indexMap.put(captionIndex, trackIndex);
                        boolean isDefaultCaption2 = isDefaultCaption;

                        // With useDefaultLabel set, the caption is chosen by label match.
                        // Otherwise it is chosen by the default flag. A later match overwrites an
                        // earlier one, so the last match in format order wins.
                        if ((useDefaultLabel && isLabelMatch) || (!useDefaultLabel && isDefaultCaption2)) {
                            this.selectedPosition = captionIndex;
                            this.selectedTrack = trackIndex;
                        }
                    }
                }
            }
        }
    }

    public final void notifyCaptionsChanged(int channel) {
        com.longtailvideo.jwplayer.h.c.a dispatcher = this.eventDispatcher;
        // Fails with NullPointerException before any JSON is built if the dispatcher is null.
        dispatcher.getClass();
        JSONObject wrappedData = new JSONObject();
        try {
            wrappedData.put("track", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is a JSON object with one key, for example {"track":2} for channel 2.
        dispatcher.a("captionsChanged", wrappedData.toString());
    }
}
