/*
 * Background work run under the connecting state's lock. Kind 0 sorts the clients and checks
 * Google Play services availability, then either connects the clients (plus the sign-in client
 * when sign-in is needed) or posts failures to the hub's handler. Any other kind works out the
 * requested scopes and asks each client in the payload for its remote service. A RuntimeException
 * from either path is posted to the hub handler instead of propagating, and a run on an
 * interrupted thread does nothing.
 */
package net.sydalor.android.apimanager;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import net.sydalor.android.ads4.AvailabilityChecker;
import net.sydalor.android.api.ApiClient;
import net.sydalor.android.api.ConnectionFailedListener;
import net.sydalor.android.availability.ApiAvailability;
import net.sydalor.android.parcelcreators.ClientCallbackAdapter;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.ResultCallback;

public final class ConnectionRunnable implements Runnable {
   // 0: check availability and connect the clients, otherwise: request the remote services
   public final int kind;
   public final ConnectingState connection;
   public final ConnectingState owner;
   public final Object payload;

   /**
    * connection and owner are the same object. payload is a client-to-callback HashMap for kind 0
    * and an ArrayList of clients otherwise.
    */
   public ConnectionRunnable(final ConnectingState connection, final Object payload, final int kind) {
      this.kind = kind;
      this.connection = connection;
      this.owner = connection;
      this.payload = payload;
   }

   public final void execute() {
      switch (this.kind) {
         case 0:
            {
               final ConnectingState connection = this.connection;
               final ApiAvailability availability = connection.availability;
               final ApiHub manager = connection.hub;
               final Context context = connection.context;
               final AvailabilityChecker checker = new AvailabilityChecker(availability);
               final ArrayList unresolvable = new ArrayList<>();
               final ArrayList others = new ArrayList<>();
               final HashMap callbacks = (HashMap) this.payload;
               // Clients that need Play services and whose callback cannot auto-resolve go to
               // unresolvable. All others go to others, including Play services clients with
               // autoResolve set.
               for (final ApiClient client : (Set<ApiClient>) callbacks.keySet()) {
                  if (client.requiresGooglePlayServices() && !((ConnectionResultCallback) callbacks.get(client)).autoResolve) {
                     unresolvable.add(client);
                     continue;
                  }
                  others.add(client);
               }
               // errorCode starts at -1, so with no clients at all the check below posts a failure
               // with code -1.
               int index = 0;
               int errorCode = -1;
               if (unresolvable.isEmpty()) {
                  // stop at the first client that is available
                  final int size = others.size();
                  // Example: others [A unavailable, B available] checks A and gets a nonzero code,
                  // then checks B, gets 0 and stops; errorCode 0 means the connection goes ahead.
                  do {
                     if (index >= size) {
                        break;
                     }
                     errorCode = checker.getAvailability(context, (ApiClient) others.get(index));
                     index++;
                  } while (errorCode != 0);
               } else {
                  // stop at the first client that is not available
                  final int size = unresolvable.size();
                  // Example: unresolvable [A available, B unavailable] stops on B with B's code,
                  // which fails the whole connection.
                  while (index < size) {
                     errorCode = checker.getAvailability(context, (ApiClient) unresolvable.get(index));
                     index++;
                     if (errorCode != 0) {
                        break;
                     }
                  }
               }
               if (errorCode != 0) {
                  final ConnectionResult result = new ConnectionResult(errorCode, null);
                  final ConnectionResultTask task = new ConnectionResultTask(this, connection, result);
                  final Handler handler = manager.handler;
                  // Posted to the hub handler as message 1 with the failed result; in this case no
                  // client is connected.
                  handler.sendMessage(handler.obtainMessage(1, task));
               } else {
                  // The sign-in client, if there is one, is connected before the other clients.
                  if (connection.signInNeeded) {
                     final com.google.android.gms.common.internal.a signInClient = connection.signInClient;
                     if (signInClient != null) {
                        signInClient.connect(new ClientCallbackAdapter(signInClient));
                     }
                  }
                  for (final ApiClient client : (Set<ApiClient>) callbacks.keySet()) {
                     final ResultCallback callback = (ResultCallback) callbacks.get(client);
                     // Each Play services client is checked again on its own. A nonzero result
                     // posts a failure task for its callback instead of connecting it, and the
                     // remaining clients still connect.
                     if (client.requiresGooglePlayServices() && checker.getAvailability(context, client) != 0) {
                        final ConnectionFailedTask task = new ConnectionFailedTask(this, connection, callback);
                        final Handler handler = manager.handler;
                        handler.sendMessage(handler.obtainMessage(1, task));
                        continue;
                     }
                     client.connect(callback);
                  }
               }
               return;
            }
         default:
            {
               final ConnectingState connection = this.connection;
               final ApiHub manager = connection.hub;
               final ClientRegistry registry = manager.registry;
               ClientSettings settings = connection.clientSettings;
               final Set scopes;
               // Without client settings, no scopes are requested.
               if (settings == null) {
                  scopes = Collections.emptySet();
               } else {
                  // Scopes come only from allRequestedScopes; the per-API option keys are checked
                  // but add nothing.
                  final HashSet requested = new HashSet<>(settings.allRequestedScopes);
                  final Map map = settings.clientOptions;
                  for (final ConnectionFailedListener key : (Set<ConnectionFailedListener>) map.keySet()) {
                     // options for an API the hub does not know are rejected
                     if (!manager.keys.containsKey(key.clientKey)) {
                        throw new ClassCastException();
                     }
                  }
                  scopes = requested;
               }

               // Scopes are stored on the registry first, and each client then reads them from
               // there along with the account accessor.
               registry.scopes = scopes;
               final ArrayList clients = (ArrayList) this.payload;
               final int size = clients.size();
               for (int i = 0; i < size; i++) {
                  ((ApiClient) clients.get(i)).getRemoteService(connection.accountAccessor, manager.registry.scopes);
               }
               return;
            }
      }
   }

   @Override
   public final void run() {
      final ConnectingState owner = this.owner;
      final Lock lock = owner.lock;
      final Lock heldLock = owner.lock;
      lock.lock();

      try {
         // Thread.interrupted clears the interrupt flag. An interrupted run skips the work but
         // still releases the lock in finally.
         if (Thread.interrupted()) {
            return;
         }

         this.execute();
      } catch (RuntimeException exception) {
         // A RuntimeException, including the ClassCastException for an unknown API key, is posted
         // to the hub handler as message 2 instead of escaping this thread.
         final Handler handler;
         (handler = owner.hub.handler).sendMessage(handler.obtainMessage(2, exception));
      } finally {
         heldLock.unlock();
      }

   }

}
