/*
 * Holds one thumbnail entry: the time range it covers, its image URL, and an optional crop region,
 * where null means the whole image is used.
 */
package net.sydalor.android.thumbnails;

import net.sydalor.android.graphics.CropRect;

public final class ThumbnailCue {

    public final CropRect region;
    public final double startTime;
    public final double endTime;
    public final String url;

    public ThumbnailCue(double startTime, double endTime,CropRect region, String url) {
        this.region = region;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
    }
}
