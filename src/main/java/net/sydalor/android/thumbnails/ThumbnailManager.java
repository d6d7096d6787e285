package net.sydalor.android.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sydalor.android.graphics.CropRect;
import net.sydalor.android.parsing.NumberParser;
import com.android.volley.RequestQueue;
import net.sydalor.android.player.RequestQueues;
import com.android.volley.toolbox.StringRequest;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.callbacks6.SwapListener;

/**
 * This helper class manages thumbnail previews.
 * It loads a WebVTT thumbnails file and it's images and stores those into memory. It supports multiple
 * different thumbnail images.
 */
public final class ThumbnailManager implements SwapListener {
    /**
     * Maps an image URL to its decoded Bitmap. It is filled as image requests finish.
     */
    public final HashMap bitmaps = new HashMap();
    public final Context context;
    /**
     * Holds the ThumbnailCue list that the last parsed VTT response put in place.
     */
    public ArrayList cues = new ArrayList();
    public String vttUrl;

    public ThumbnailManager(Context context, PlayerEventRouter eventRouter, RequestQueues requestQueues, NumberParser numberParser) {
        this.context = context;
        eventRouter.register(PlaylistEvents.PLAYLIST_ITEM, this);
    }

    /**
     * This method takes a timestamp and returns the associated bitmap, if it is available.
     * @param time The timestamp to map to a thumbnail
     * @return The thumbnail image, or null if no thumbnail is found.
     */
    public final Bitmap getThumbnail(double time) {
        for (ThumbnailCue cue : (ArrayList<ThumbnailCue>) cues) {
            double startTime = cue.startTime;
            String url = cue.url;
            // Both bounds are inclusive, so a time on a shared boundary matches the earlier cue.
            if (time >= startTime && time <= cue.endTime) {
                // A cue whose image has not loaded yet is skipped, and later matching cues are
                // still tried.
                if (bitmaps.containsKey(url)) {
                    Bitmap bitmap = (Bitmap) bitmaps.get(url);
                    CropRect region = cue.region;
                    if (region == null) {
                        return bitmap;
                    } else {
                        // A new cropped Bitmap is made on every call.
                        return Bitmap.createBitmap(bitmap, region.x, region.y, region.width, region.height);
                    }
                }
            }
        }
        return null;
    }

    /**
     * This method is called for each playlist item event. If a thumbnails track is found, its vtt is
     * requested and its images are cached and made ready to use.
     *
     * @param adBreakInfo Details about the playlist item that was just loaded.
     */
    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        ThumbnailManager of = this;
        List<Caption> captions = adBreakInfo.item.getTracks();
        // Only bitmaps are cleared here. The old cues stay until the new VTT is parsed.
        of.bitmaps.clear();

        for (Caption caption : captions) {
            if (caption.getKind() == CaptionType.THUMBNAILS) {
                // With several thumbnail tracks, vttUrl holds the last one, and every response
                // resolves relative URLs against it.
                of.vttUrl = caption.getFile();
                RequestQueue queue = RequestQueues.getQueue(of.context);
                String url = of.vttUrl;
                queue.add(
                        new StringRequest(0, url, new VttResponseListener(this), new VttResponseListener(this))
                );
            }
        }
    }
}
