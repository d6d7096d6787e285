/*
 * Exposes the device's connectivity as a shared Observable of Status values, read from the
 * platform's active network info. The stream starts with the status read while the provider is
 * built. It then merges in statuses from a broadcast receiver that is registered afresh each time
 * jitterTimeEnd emits a changed value. Repeats are removed, each status is also pushed to
 * statusFlow, and replay(1) with refCount lets subscribers share one upstream and get the latest
 * status at once.
 */
package net.sydalor.android.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.welredor.android.network.NetworkConnectivityProvider.Status
import com.uber.rxdogtag.p
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowKt
import net.sydalor.android.kf.d
import net.sydalor.android.kf.f
import net.sydalor.android.log.ErrorLogger

class ConnectivityProvider(
    context: Context,
    private val errorReporter: ErrorLogger,
    private val currentTimeFunc: () -> Long,
    jitterTimeEnd: b<Any>
) {
    private val statusFlow = FlowKt.b(BufferOverflow.DROP_OLDEST, 2)
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val connectivityStatus: Observable<Status> = run {
        // Observable.just takes a value already computed, so this status is read once at
        // construction, not per subscriber.
        val initialStatusObservable = Observable.just(getConnectivityStatus(connectivityManager))

        // Each new jitter signal restarts listening for connectivity changes.
        val connectivityStatuses = jitterTimeEnd
            .distinctUntilChanged()
            .switchMap { _ ->
                Observable.create<Status> { emitter ->
                    val receiver = object : BroadcastReceiver() {
                        override fun onReceive(receiverContext: Context, intent: Intent) {
                            // The intent's contents are ignored; every broadcast triggers a fresh
                            // read from the manager.
                            emitter.onNext(getConnectivityStatus(connectivityManager))
                        }
                    }
                    context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                    // switchMap cancels the previous inner observable when jitterTimeEnd changes,
                    // and refCount cancels when the last subscriber leaves. Unregistering here
                    // keeps receivers from accumulating across those cancellations.
                    emitter.setCancellable { context.unregisterReceiver(receiver) }
                }
            }

        // distinctUntilChanged drops a broadcast that leaves the status unchanged. replay(1) with
        // refCount shares one upstream, replays the latest status to new subscribers, and disposes
        // the upstream when the count falls to zero.
        Observable.merge(initialStatusObservable, connectivityStatuses)
            .distinctUntilChanged()
            .doOnNext { status ->
                statusFlow.tryEmit(status)
            }
            .subscribeOn(io.reactivex.schedulers.e.a_4)
            .replay(1)
            .refCount()
            .observeOn(io.reactivex.schedulers.e.c)
    }

    companion object {
        fun getConnectivityStatus(connectivityManager: ConnectivityManager): Status {
            val networkInfo = p.O(connectivityManager.activeNetworkInfo)
            // A present network info becomes WIFI or MOBILE; an absent one stays absent.
            val networkType = when (networkInfo) {
                is d -> networkInfo
                is f -> f(if ((networkInfo.a as NetworkInfo).type == 1) Status.WIFI else Status.MOBILE)
            }
            // Example: an active network whose type is 1, the value of
            // ConnectivityManager.TYPE_WIFI, gives WIFI. Any other type gives MOBILE. The
            // remaining case gives NOT_CONNECTED.
            return when (networkType) {
                is d -> Status.NOT_CONNECTED
                is f -> networkType.a as Status
            }
        }
    }
}
