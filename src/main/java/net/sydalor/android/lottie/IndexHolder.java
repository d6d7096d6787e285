/*
 * A mutable box for one int, value, which starts at zero.
 */
package net.sydalor.android.lottie;

public final class IndexHolder {
    public int value;
}
