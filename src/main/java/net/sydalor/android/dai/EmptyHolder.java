package net.sydalor.android.dai;

/**
 * DAI
 *
 */
public final class EmptyHolder {
}
