/*
 * Defines one Play services Feature, additional_video_csi at version 1, exposed alone and as a
 * one-element array.
 */
package net.sydalor.android.ads8;

import com.google.android.gms.common.Feature;

public abstract class VideoCsiFeatures {
    public static final Feature additionalVideoCsi;
    public static final Feature[] features;

    static {
        Feature feature = new Feature("additional_video_csi", 1L, true);
         additionalVideoCsi = feature;
         features = new Feature[]{feature};
    }
}
