/*
 * Binder interface for capping preloads and starting one preload described by RequestInfo.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import net.sydalor.android.ads4.RequestInfo;

public interface AdPreloader extends IInterface {
    void setPreloadLimit(int i);

    void preload(RequestInfo requestInfo);
}
