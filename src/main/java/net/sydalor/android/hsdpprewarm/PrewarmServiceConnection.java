/*
 * Forwards service connect and disconnect events to one of two delegates chosen by mode. Mode 0
 * treats the delegate as a ServiceConnectionManager and submits tasks to it; any other mode treats
 * it as a ServiceConnectionClient and posts runnables to its handler. The delegate's class must
 * match the mode, or the cast throws ClassCastException on the first event.
 */
package net.sydalor.android.hsdpprewarm;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import net.sydalor.android.connmgr.ServiceConnectionManager;
import net.sydalor.android.handlers.HandlerTask;
import net.sydalor.android.adsignals.TaskRunnable;
import net.sydalor.android.serviceconn.ConnectedRunnable;
import net.sydalor.android.serviceconn.DisconnectRunnable;
import net.sydalor.android.serviceconn.ServiceConnectionClient;

public final class PrewarmServiceConnection implements ServiceConnection {
    public final int mode;
    public final Object delegate;

    public PrewarmServiceConnection(Object obj, int mode) {
        this.mode = mode;
        this.delegate = obj;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (mode) {
            case 0:
                // Priority 4 is Log.INFO; checking isLoggable first skips building the message
                // when info logging is off for this tag.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceConnected: ".concat(String.valueOf(componentName)));
                }
                ((ServiceConnectionManager) delegate).execute(new HandlerTask(this, 12, iBinder, false));
                break;
            default:
                ServiceConnectionClient client = (ServiceConnectionClient) delegate;
                client.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The binder is passed to ConnectedRunnable, which runs later on the client's
                // handler, not inside this callback.
                client.getHandler().post(new ConnectedRunnable(this, iBinder));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (mode) {
            case 0:
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceDisconnected: ".concat(String.valueOf(componentName)));
                }
                ((ServiceConnectionManager) delegate).execute(new TaskRunnable(this, 8));
                break;
            default:
                ServiceConnectionClient client = (ServiceConnectionClient) delegate;
                client.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                client.getHandler().post(new DisconnectRunnable(this, 0));
        }
    }
}
