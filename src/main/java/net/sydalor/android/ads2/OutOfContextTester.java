/*
 * Binder interface for running an ad test, given a string and two wrapped objects.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import net.sydalor.android.dynamic.WrappedObject;

public interface OutOfContextTester extends IInterface {
    void testAd(String str, WrappedObject wrappedObject, WrappedObject wrappedObject2);
}
