package net.sydalor.android.queryengine;

/**
 * Abstracts a combine operation paired with a neutral identity() value.
 */
public interface Monoid {
    Object combine(Object p0, Object p1);

    Object identity();
}
