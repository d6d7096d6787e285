package net.sydalor.android.playback;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Animation and playback parameters plus start, stop, pause, resume, rewind and advance controls.
 */
public interface PlaybackControl {
    float startAlpha();

    void start();

    float endAlpha();

    float startScale();

    float endScale();

    float startOffsetX();

    float endOffsetX();

    float startOffsetY();

    long duration();

    float endOffsetY();

    float startRotation();

    float endRotation();

    long startDelay();

    RoundedCornerShape enterCurve();

    RoundedCornerShape exitCurve();

    float pivotX();

    float pivotY();

    long endDelay();

    float elevation();

    float cornerRadius();

    float blurRadius();

    float shadowAlpha();

    float minScale();

    float maxScale();

    void stop();

    float overshoot();

    float damping();

    void pause();

    float stiffness();

    long frameTime();

    /**
     * Offset for a given index; valid index range is set by the implementer.
     */
    float offsetAt(int index);

    float velocity();

    float progress();

    float scaleFor(boolean pressed);

    void resume();

    float speed();

    float fraction();

    float threshold();

    int repeatCount();

    float distance();

    void rewind();

    void advance();

    float width();

    float height();
}
