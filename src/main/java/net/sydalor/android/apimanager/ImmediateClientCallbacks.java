/*
 * Connection callbacks under which operations run against their client straight away instead of
 * waiting. Failures while running an operation are written into that operation's status. A dead
 * remote service leads, through a task posted to the hub handler, to onConnectionSuspended, which
 * clears the hub's failure and notifies the dispatcher.
 */
package net.sydalor.android.apimanager;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import net.sydalor.android.api.ApiClient;
import com.google.android.gms.common.api.Api.ClientKey;
import net.sydalor.android.api.ConnectionFailedListener;
import net.sydalor.android.parcelcreators.Preconditions2;

public final class ImmediateClientCallbacks implements ConnectionCallbacks {
   public final ApiHub host;

   public ImmediateClientCallbacks(ApiHub manager) {
      this.host = manager;
   }

   @Override
   public final void onPrepare() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final PendingOperation enqueue(PendingOperation operation) {
      ApiHub hub = this.host;

      try {
         ClientRegistry registry = hub.registry;
         ApiCallQueue queue = registry.queue;
         // The operation is queued and given the release listener before it runs, so this happens
         // even when it then fails at once.
         queue.pending.add(operation);
         operation.zan(queue.releaseListener);
         ClientKey key = operation.key;
         ApiClient client = (ApiClient)registry.clients.get(key);
         Preconditions2.checkNotNull(client, "Appropriate Api was not requested.");
         // A disconnected client whose key is in hub.keys fails the operation with status 17
         // instead of running it; a disconnected client whose key is not there is still run.
         if (!client.isConnected() && hub.keys.containsKey(key)) {
            operation.setFailure(new Status(17));
            return operation;
         } else {
            try {
               operation.run(client);
               return operation;
            } catch (DeadObjectException deadException) {
               operation.setFailure(new Status(8, deadException.getLocalizedMessage(), null));
               throw deadException;
            } catch (RemoteException remoteException) {
               operation.setFailure(new Status(8, remoteException.getLocalizedMessage(), null));
               return operation;
            }
         }
      } catch (DeadObjectException exception) {
         // This constructor makes a kind-0 task, so the handler later calls
         // onConnectionSuspended(1) on this object.
         ConnectionFailedTask callback = new ConnectionFailedTask(this, this);
         final Handler handler = hub.handler;
         handler.sendMessage(handler.obtainMessage(1, callback));
         return operation;
      }
   }

   @Override
   public final boolean disconnect() {
      ApiHub manager = this.host;
      // Clears the hub's failure with null and always reports success.
      manager.setFailure(null);
      return true;
   }

   @Override
   public final void onConnectionSuspended(int cause) {
      ApiHub manager = this.host;
      manager.setFailure(null);
      manager.dispatcher.notifySuspended(cause);
   }

   @Override
   public final void onConnected(Bundle bundle) {
   }

   @Override
   public final void onConnectionFailed(ConnectionResult result, ConnectionFailedListener listener, boolean authResolved) {
   }
}
