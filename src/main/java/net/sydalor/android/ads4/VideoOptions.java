/*
 * Binder interface exposing a label string and an integer count.
 */
package net.sydalor.android.ads4;

import android.os.IInterface;

public interface VideoOptions extends IInterface {
    String getLabel();
    int getCount();
}
