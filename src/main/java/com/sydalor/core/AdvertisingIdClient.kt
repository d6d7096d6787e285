/*
 * Fetches the device advertising id and limit-tracking flag by binding to the Google Play services
 * identifier service and calling it over Binder. getAdvertisingIdInfo confirms it is off the main
 * thread and that the store and services packages exist. It then binds with a
 * ServiceConnectionBinder and blocks on that binder's queue until onServiceConnected hands over
 * the IBinder. That IBinder is used directly when it is a local Req, or else wrapped in
 * ReqHandler, which turns each call into a Parcel transaction. Every failure after the thread
 * check yields null, and a successful binding is always unbound.
 */
package com.sydalor.core

import android.content.Intent
import android.os.Looper

object AdvertisingIdClient {

    fun getAdvertisingIdInfo(context: android.content.Context): Info? {
        // The queue wait below would freeze the UI thread, so main-thread calls throw instead of
        // returning null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Cannot be called from the main thread")
        }
        val connection: ServiceConnectionBinder? = try {
            val pm = context.packageManager
            // getPackageInfo throws when the store package is missing, and the outer catch turns
            // that into a null connection.
            pm.getPackageInfo("com.android.vending", 0)
            var isGoogleAvailable = false
            try {
                // A missing services package leaves isGoogleAvailable false instead of aborting
                // the lookup.
                isGoogleAvailable = pm.getApplicationInfo("com.google.android.gms", 0).enabled
            } catch (e: Throwable) {
            }
            if (isGoogleAvailable) {
                val binder = ServiceConnectionBinder()
                val intent = Intent("com.google.android.gms.ads.identifier.service.START")
                intent.setPackage("com.google.android.gms")
                // A false result means no connection will arrive; null is returned before
                // unbindService is reached.
                if (context.bindService(intent, binder, android.content.Context.BIND_AUTO_CREATE)) {
                    binder
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
        if (connection == null) {
            return null
        }
        return try {
            if (connection.bound) {
                throw IllegalStateException()
            }
            connection.bound = true
            // Waits with no timeout until onServiceConnected puts the binder; an interrupt is
            // caught below and gives null.
            val binder = connection.queue.take()
            val reqBinder = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            // queryLocalInterface gives a local implementation only for an in-process service; a
            // cross-process binder gives null and is wrapped in the proxy.
            val found: Req = if (reqBinder != null && reqBinder is Req) {
                reqBinder
            } else {
                Req.ReqBinder.ReqHandler(binder)
            }
            val id = found.getAdvertisingId()
            val limit = found.isLimitAdTrackingEnabled()
            Info(limit, id)
        } catch (e: Throwable) {
            null
        } finally {
            // Runs on success and failure alike, releasing the binding made above.
            context.unbindService(connection)
        }
    }

    class Info internal constructor(val limitAdTracking: Boolean, val advertisingId: String?)
    class ServiceConnectionBinder : android.content.ServiceConnection {
        /**
         * Carries the binder from the callback thread to the waiting caller; the queue has no set
         * capacity, so put does not wait.
         */
        val queue = java.util.concurrent.LinkedBlockingQueue<android.os.IBinder>()
        /**
         * Set when the caller starts waiting; reusing the same connection throws, which the caller
         * turns into null.
         */
        var bound: Boolean = false
        override fun onServiceConnected(name: android.content.ComponentName, service: android.os.IBinder) {
            try {
                queue.put(service)
            } catch (e: InterruptedException) {
            }
        }

        override fun onServiceDisconnected(name: android.content.ComponentName) {
        }

    }

    /** Binder interface of the Google Play services advertising id service. */
    interface Req : android.os.IInterface {
        abstract class ReqBinder : android.os.Binder(), Req {
            companion object

            /** Remote proxy: transaction 1 reads the id, transaction 2 the limit-tracking flag. */
            class ReqHandler(val remote: android.os.IBinder) : Req {
                override fun asBinder(): android.os.IBinder {
                    return remote
                }

                @Throws(android.os.RemoteException::class)
                override fun getAdvertisingId(): String? {
                    // Both parcels come from a pool and are recycled in finally, even when
                    // transact or readException throws.
                    val data = android.os.Parcel.obtain()
                    val reply = android.os.Parcel.obtain()
                    return try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                        remote.transact(1, data, reply, 0)
                        // Rethrows any exception the remote side wrote ahead of the result; the id
                        // string follows it.
                        reply.readException()
                        reply.readString()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                }

                @Throws(android.os.RemoteException::class)
                override fun isLimitAdTrackingEnabled(): Boolean {
                    val data = android.os.Parcel.obtain()
                    val reply = android.os.Parcel.obtain()
                    return try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                        data.writeInt(1)
                        remote.transact(2, data, reply, 0)
                        reply.readException()
                        reply.readInt() != 0
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                }
            }

        }

        @Throws(android.os.RemoteException::class)
        fun getAdvertisingId(): String?

        @Throws(android.os.RemoteException::class)
        fun isLimitAdTrackingEnabled(): Boolean
    }
}
