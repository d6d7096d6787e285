/*
 * Turns the completion of one API call task into a method invocation telemetry record and posts it
 * to the manager's handler as message 18. It reads the global root configuration, then the
 * per-connection configuration from getTelemetryConfiguration, to decide whether to log, whether
 * to include timing, and what batch period and size limits apply. The task's outcome is mapped to
 * a status code and an error code before the record and the batch settings are wrapped in a
 * TelemetryBatch.
 */
package net.sydalor.android.apimanager;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import net.sydalor.android.api.ApiClient;
import net.sydalor.android.parcelcreators.RootTelemetryHolder;
import net.sydalor.android.tasks.ConfigTask;
import net.sydalor.android.tasks.LocationRequestTask;
import com.google.android.gms.tasks.OnCompleteListener;

public final class TelemetryCompleteListener implements OnCompleteListener {
   public final int methodKey;
   /**
    * Latency given at creation; zero or less turns timing off for this record.
    */
   public final long latencyMillis;
   /**
    * Elapsed-realtime reading taken when the call started, used to compute the duration.
    */
   public final long startElapsedMillis;
   public final ApiKey clientKey;
   public final ApiManager manager;

   public TelemetryCompleteListener(
            final ApiManager manager,
            final int methodKey,
            final ApiKey clientKey,
            final long latencyMillis,
            final long startElapsedMillis
   ) {
      this.manager = manager;
      this.methodKey = methodKey;
      this.clientKey = clientKey;
      this.latencyMillis = latencyMillis;
      this.startElapsedMillis = startElapsedMillis;

   }


   @Override
   public final void onComplete(final LocationRequestTask task) {
      // Nothing is logged once the manager is inactive.
      if (!this.manager.isActive()) {
         return;
      }

      final RootTelemetryConfiguration telemConfig = RootTelemetryHolder.getInstance().configuration;

      // A missing root configuration counts as enabled and falls back to defaults further down; an
      // explicit disabled flag stops logging.
      if (telemConfig == null || telemConfig.getMethodInvocationTelemetryEnabled()) {
         final ApiClientRecord apiClientRecord = (ApiClientRecord) this.manager.clients.get(this.clientKey);

         if (apiClientRecord == null) {
            return;
         } else {
            final ApiClient apiClient = apiClientRecord.client;

            // Only clients of this type supply a service id and connection telemetry; any other
            // client produces no record.
            if (apiClient instanceof com.google.android.gms.common.internal.a) {
               final com.google.android.gms.common.internal.a connComponent = (com.google.android.gms.common.internal.a) apiClient;
               long latency = this.latencyMillis;
               boolean requiresLatency = latency > 0L;
               int serviceID= connComponent.getGCoreServiceId();
               int iterationCount;
               int period;
               int omission;
               // With a root configuration, timing needs both a positive latency and the root
               // timing flag, and batch period, batch size and version all come from that
               // configuration.
               if (telemConfig != null) {
                  requiresLatency &= telemConfig.getMethodTimingTelemetryEnabled();
                  period = telemConfig.getBatchPeriodMillis();
                  omission = telemConfig.getMaxMethodInvocationsInBatch();
                  iterationCount = telemConfig.getVersion();
                  // Connection-level settings apply only once the client has connection info and
                  // is not connecting. A null result there means this method is not logged at all.
                  if (connComponent.hasConnectionInfo() && !connComponent.isConnecting()) {
                     final ConnectionTelemetryConfiguration extraConfig = getTelemetryConfiguration(apiClientRecord, connComponent, this.methodKey);

                     if (extraConfig == null) {
                        return;
                     }

                     // the connection-level setting replaces the root timing setting
                     requiresLatency = extraConfig.getMethodTimingTelemetryEnabled() && latency > 0L;
                     omission = extraConfig.getMaxMethodInvocationsLogged();
                  }
               } else {
                  // Defaults without a root configuration: a 5000 ms batch period, at most 100
                  // invocations and version 0.
                  period = 5000;
                  omission = 100;
                  iterationCount = 0;
               }
               int callID;
               int errorID;
               // Outcome codes: success gives 0 and 0, a canceled task 100 and -1, an ApiException
               // its status code and its connection result's error code (or -1), and any other
               // exception 101 and -1.
               if (task.isSuccessful()) {
                  callID = 0;
                  errorID = 0;
               } else if (((ConfigTask) task).canceled) {
                  callID = 100;
                  errorID = -1;
               } else {
                  final Exception exception = task.getException();
                  if (exception instanceof ApiException) {
                     final Status status = ((ApiException) exception).b;
                     callID = status.getStatusCode();
                     final ConnectionResult conRes = status.getConnectionResult();
                     errorID = conRes != null ? conRes.getErrorCode() : -1;
                  } else {
                     callID = 101;
                     errorID = -1;
                  }
               }

               int time;
               long start;
               // Example: startElapsedMillis 1000 and elapsedRealtime 1250 give time 250, and
               // start is the wall-clock time at completion. Without timing, start and latency are
               // 0 and time is -1.
               if (requiresLatency) {
                  final long startElapsed = this.startElapsedMillis;
                  start = System.currentTimeMillis();
                  // The difference is cast to int, so a duration beyond the int range wraps.
                  time = (int) (SystemClock.elapsedRealtime() - startElapsed);
               } else {
                  start = 0L;
                  latency = 0L;
                  time = -1;
               }

               final MethodInvocation methodInvocation = new MethodInvocation(this.methodKey, callID, errorID, latency, start, null, null, serviceID, time);
               final TelemetryBatch telemDat = new TelemetryBatch(methodInvocation, iterationCount, period, omission);
               final Handler handler = this.manager.handler;
               handler.sendMessage(handler.obtainMessage(18, telemDat));
            }

         }
      }

      return;
   }

   /**
    * Returns the connection's telemetry configuration when this method key may be logged and the
    * record's invocation count is below the configured maximum; otherwise returns null.
    */
   public static ConnectionTelemetryConfiguration getTelemetryConfiguration(
      final ApiClientRecord apiClientRecord,
      final com.google.android.gms.common.internal.a connComponent,
      final int methodKey
   ) {
      final ConnectionTelemetryConfiguration modelMap = connComponent.getTelemetryConfiguration();
      if (modelMap != null && modelMap.getMethodInvocationTelemetryEnabled()) {
         // An allowlist, when present, is checked on its own, and the disallowlist is then
         // ignored.
         int[] keys = modelMap.getMethodInvocationMethodKeyAllowlist();
         int length;
         int index;
         int key;
         if (keys != null) {
            length = keys.length;

            // Example: allowlist {3, 7} and methodKey 5 end the loop with index 2, equal to
            // length, so null is returned.
            for(index = 0; index < length; ++index) {
               key = keys[index];
               if (key == methodKey) {
                  break;
               }
            }

            // a method key missing from the allowlist is not logged
            if (index >= length) {
               return null;
            }
         } else {
            keys = modelMap.getMethodInvocationMethodKeyDisallowlist();
            if (keys != null) {
               int[] disallowed = keys;
               length = keys.length;

               for(index = 0; index < length; ++index) {
                  key = disallowed[index];
                  if (key == methodKey) {
                     return null;
                  }
               }
            }
         }

         // Example: with getMaxMethodInvocationsLogged at 100, counts 0 to 99 pass and a count of
         // 100 returns null.
         key = apiClientRecord.invocationCount;
         if (key < modelMap.getMaxMethodInvocationsLogged()) {
            return modelMap;
         }
      }

      return null;
   }
}
