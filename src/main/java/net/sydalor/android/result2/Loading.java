/*
 * Result variant with no data, used through its shared INSTANCE.
 */
package net.sydalor.android.result2;

public final class Loading extends Result {
    public static final Loading INSTANCE = new Loading();
}
