/*
 * Parses a fetched WebVTT thumbnails file into ThumbnailCue objects, replaces the manager's cue
 * list with them, and then queues one image request per distinct image URL. Each cue is found by
 * its arrow marker: the start time comes from the text before the arrow on that line, the end time
 * from the rest of the line, and the image path from the next line, which may carry a #xywh crop.
 * Image paths are resolved against the folder of the manager's vttUrl, and the image results flow
 * to ThumbnailImageListener.
 */
package net.sydalor.android.thumbnails;

import android.util.Log;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import net.sydalor.android.graphics.CropRect;
import net.sydalor.android.util.ClassListReader;
import net.sydalor.android.parsing.NumberParser;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import net.sydalor.android.player.RequestQueues;
import com.android.volley.toolbox.ImageRequest;

public final class VttResponseListener implements Listener, ErrorListener {

    public final ThumbnailManager owner;

    public VttResponseListener(ThumbnailManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("JWPlayer", "Error loading webVttData for: " + owner.vttUrl);
    }

    @Override
    public void onResponse(Object object) {

        String webVttData = (String) object;

        ThumbnailManager of = owner;

        String vttUrl = of.vttUrl;

        String vtt = webVttData;
        int nextCue = vtt.indexOf("-->");

        ArrayList<ThumbnailCue> thumbnailCues = new ArrayList<>();

        while (nextCue != -1) {

            int previousAccolade = vtt.lastIndexOf('\n', nextCue);
            previousAccolade = previousAccolade != -1 ? previousAccolade : 0;

            int nextAccolade = vtt.indexOf('\n', nextCue);

            String startString = vtt.substring(previousAccolade, nextCue);
            String endString = vtt.substring(nextCue + 3, nextAccolade);

            double startTime = NumberParser.parseDouble(startString.trim());
            double endTime = NumberParser.parseDouble(endString.trim());

            // The image line ends at the next newline, or at the end of the text for the last cue.
            int urlEnd = vtt.indexOf('\n', nextAccolade + 1);
            urlEnd = urlEnd != -1 ? urlEnd : vtt.length();

            String rawUrl = vtt.substring(nextAccolade, urlEnd);
            rawUrl = rawUrl.trim();
            int cropIndex = rawUrl.indexOf("#xywh=");

            if (cropIndex == -1) {
                // Without a crop the path is appended to the vttUrl cut at its last slash, so
                // a/b/thumbs.vtt with sprite.jpg gives a/b/sprite.jpg.
                String url = vttUrl.substring(0, vttUrl.lastIndexOf('/')) + "/" + rawUrl;
                thumbnailCues.add(new ThumbnailCue(startTime, endTime, null, url));
            } else {
                int cropEnd = rawUrl.indexOf("\n", cropIndex);
                cropEnd = cropEnd != -1 ? cropEnd : rawUrl.length();
                // The crop needs four comma-separated integers in x, y, width, height order; with
                // 0,0,160,90 the region starts at the top-left corner and is 160 by 90 pixels.
                String[] cropString = rawUrl.substring(cropIndex + "#xywh=".length(), cropEnd).split(",");

                CropRect crop = new CropRect();

                crop.x = Integer.parseInt(cropString[0]);
                crop.y = Integer.parseInt(cropString[1]);
                crop.width = Integer.parseInt(cropString[2]);
                crop.height = Integer.parseInt(cropString[3]);

                String relativePath = rawUrl.substring(0, cropIndex);
                int filenameStart = relativePath.lastIndexOf('\n');
                relativePath = relativePath.substring(filenameStart + 1, cropIndex).trim();

                String absoluteUrl = vttUrl.substring(0, vttUrl.lastIndexOf('/'));
                absoluteUrl = ClassListReader.join(absoluteUrl, "/", relativePath);

                thumbnailCues.add(new ThumbnailCue(startTime, endTime, crop, absoluteUrl));
            }

            // The text is cut just past the first occurrence of this image line, so the next
            // search for an arrow starts after the cue just parsed.
            int substringIndex = vtt.indexOf(rawUrl) + rawUrl.length();
            vtt = vtt.substring(substringIndex);
            nextCue = vtt.indexOf("-->");
        }

        // The new list replaces the old one as a whole, so getThumbnail sees either the previous
        // cues or the complete new set.
        owner.cues = thumbnailCues;

        ArrayList<String> urls = new ArrayList<>();
        // Sprite sheets shared by several cues are requested only once, because each URL is kept
        // only the first time it appears.
        for (ThumbnailCue cue : (ArrayList<ThumbnailCue>) owner.cues) {
            if (!urls.contains(cue.url)) {
                urls.add(cue.url);
            }
        }

        for (String url : urls) {
            // A max width and height of 0 let Volley decode the image at full size, and a separate
            // ThumbnailImageListener for the same URL handles success and error.
            RequestQueues.getQueue(owner.context).add(
                new ImageRequest(url, new ThumbnailImageListener(owner, url), 0, 0, ImageView.ScaleType.CENTER, null, new ThumbnailImageListener(owner, url))
            );
        }
    }
}
