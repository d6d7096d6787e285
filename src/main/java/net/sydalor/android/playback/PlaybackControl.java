/*
 * Contract of argument-free getters returning float, long, int or RoundedCornerShape values, plus
 * the commands start, stop, pause, reset, rewind and advance. It holds no state itself. getSample
 * and getSmoothed are the two members whose result can vary with an argument.
 */
package net.sydalor.android.playback;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * The theme's shape set that SharedHolder.shared provides: corner curves, dimensions and packed sizes.
 */
public interface PlaybackControl {
    float getPivot();

    void start();

    float getSpread();

    float getAngle();

    float getFactor();

    float getGain();

    float getLevel();

    float getRatio();

    long getTimestamp();

    float getPeak();

    float getOffset();

    float getTilt();

    long getSize();

    RoundedCornerShape getPrimaryCurve();

    RoundedCornerShape getSecondaryCurve();

    float getAnchor();

    float getWeight();

    long getDuration();

    float getCoefficient();

    float getPhase();

    float getThreshold();

    float getShift();

    float getYield();

    float getDepth();

    void stop();

    float getAmplitude();

    float getMargin();

    void pause();

    float getOrigin();

    long getElapsed();

    /**
     * The valid range of index is left to implementations.
     */
    float getSample(int index);

    float getSlope();

    float getHeight();

    /**
     * Lets implementations return a different value depending on whether pressed is true.
     */
    float getSmoothed(boolean pressed);

    void reset();

    float getBias();

    float getWidth();

    float getScale();

    int getCount();

    float getRange();

    void rewind();

    void advance();

    float getLength();

    float getSkew();
}
