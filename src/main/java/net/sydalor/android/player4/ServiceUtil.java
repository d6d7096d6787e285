/*
 * Starts a service in the foreground with type argument 1, logging a hint about the manifest's
 * foregroundServiceType before rethrowing any runtime failure.
 */
package net.sydalor.android.player4;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceUtil {
    public static void startForegroundSafely(Service service, int i, Notification notification) {
        try {
            service.startForeground(i, notification, 1);
        } catch (RuntimeException e) {
            Logger.warn("Util", "The service must be declared with a foregroundServiceType that includes ".concat("dataSync"));
            throw e;
        }
    }
}
