// Stand-in for the unserved player SDK's public API: one quality level of an adaptive stream.
package com.jwplayer.pub.api.media.adaptive;

import net.sydalor.android.quality.QualityLevelData;

public final class QualityLevel {
    private final int trackIndex;
    private final int bitrate;
    private final int width;
    private final String label;
    private final int height;
    private final int frameRate;

    public QualityLevel(QualityLevelData data, byte unused) {
        this.trackIndex = data.index;
        this.bitrate = data.bitrate;
        this.width = data.width;
        this.label = data.label;
        this.height = data.height;
        this.frameRate = data.frameRate;
    }

    public static int a(QualityLevel level) {
        return level.trackIndex;
    }

    public static int b(QualityLevel level) {
        return level.bitrate;
    }

    public static int c(QualityLevel level) {
        return level.width;
    }

    public static String d(QualityLevel level) {
        return level.label;
    }

    public static int e(QualityLevel level) {
        return level.height;
    }

    public static int f(QualityLevel level) {
        return level.frameRate;
    }

    public final int getTrackIndex() {
        return this.trackIndex;
    }

    public final int getBitrate() {
        return this.bitrate;
    }

    public final int getWidth() {
        return this.width;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getHeight() {
        return this.height;
    }
}
