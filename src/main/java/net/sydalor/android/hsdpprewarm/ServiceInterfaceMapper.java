/*
 * Maps an IBinder to an Object through its one method, toServiceInterface.
 */
package net.sydalor.android.hsdpprewarm;

import android.os.IBinder;

public interface ServiceInterfaceMapper {
    Object toServiceInterface(IBinder iBinder);
}
