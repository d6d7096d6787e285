/*
 * Adapts a TaskListener to MultiRequest.Listener, passing each finished result to its onSuccess.
 */
package mnn.Android.api

import si.garratia.inuit.android.serverapi.MultiRequest
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener

class MultiTaskListener<T>(taskListener: TaskListener<T>) : MultiRequest.Listener<Result<T>, T> {

    private var listener: TaskListener<T>? = null

    init {
        this.listener = taskListener
    }

    /**
     * Stale responses are dropped, so only onFinished reaches the wrapped listener.
     */
    override fun onStaleData(resp: T) {

    }

    override fun onFinished(resp: Result<T>) {
        listener?.onSuccess(resp)
    }
}
