/*
 * Wraps an Android callback interface whose one method hands a Bundle to the receiver.
 */
package net.sydalor.android.proto2;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void deliverBundle(Bundle bundle);
}
