/*
 * Binder interface with two methods, each of which receives a Google Play services Status object.
 */
package net.sydalor.android.core;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onStatusAvailable(Status status);

    void onStatusUpdated(Status status);
}
