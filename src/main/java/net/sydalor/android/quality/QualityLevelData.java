/*
 * Mutable holder for one adaptive quality level's index, bitrate, width, height, frame rate and
 * label, copied from a QualityLevel and turned back into a new one.
 */
package net.sydalor.android.quality;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public final class QualityLevelData {
    public String label;
    /**
     * A value of -1 means unset; a null QualityLevel passed to the constructor leaves every int at
     * -1 and the label null.
     */
    public int index = -1;
    public int bitrate = -1;
    public int width = -1;
    public int height = -1;
    public int frameRate = -1;

    public QualityLevelData() {
    }

    public QualityLevelData(QualityLevel qualityLevel) {
        if (qualityLevel == null) {
            return;
        }
        this.index = QualityLevel.a(qualityLevel);
        this.bitrate = QualityLevel.b(qualityLevel);
        this.width = QualityLevel.c(qualityLevel);
        this.label = QualityLevel.d(qualityLevel);
        this.height = QualityLevel.e(qualityLevel);
        this.frameRate = QualityLevel.f(qualityLevel);
    }

    public final QualityLevel toQualityLevel() {
        return new QualityLevel(this, (byte) 0);
    }
}
