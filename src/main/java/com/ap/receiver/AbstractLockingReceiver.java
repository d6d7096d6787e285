/*
 * Takes a partial wake lock on each broadcast, logs, then queues the subclass's runProcess on
 * ReceiverThreadPool. The lock is released in a finally block on the pool thread, so the CPU stays
 * awake until runProcess returns or throws.
 */
package com.ap.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.ap.utils.App;
import com.ap.utils.ReceiverThreadPool;

public abstract class AbstractLockingReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, Intent intent) {
		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		final PowerManager.WakeLock wakeLock = 
			pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, 
				           getClass().getSimpleName() + "-WakeLock");
        try {
        	// If acquire throws SecurityException, nothing is queued and the error is only logged.
        	wakeLock.acquire();

        	logMe(getClass(), null);

        	ReceiverThreadPool.run(new Runnable() {
				@Override
				public void run() {
		        	try {
						runProcess(context);
					}
		        	finally {
		        		wakeLock.release();
		        	}
				}
			});
        }
        catch (SecurityException e) {
			App.e(getClass(), "Somebody removed the wake lock permission", e);
        }
        catch (Exception e) {
        	App.e(getClass(), e);
        }
    }

    /**
     * Subclasses put their work here; it runs on the pool thread while the lock is held.
     */
    abstract void runProcess(final Context context);
    
    public static void logMe(Class cl, String msg) {
    }
}
