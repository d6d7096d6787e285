/*
 * Runs a server task through Repository.api and sits between it and the caller's listener, logging
 * each success or failure before passing it on. The runner that Repository.api returns is kept so
 * that cancel can reach it.
 */
package mnn.Android.api

import android.util.Log
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.Task
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskPriority
import si.garratia.inuit.android.serverapi.TaskRunner
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

class ApiTaskRunner<T>(
    private val task: Task<T>,
    private val listener: TaskListener<T>?,
    private val staleDataListener : TaskStaleDataListener<T>?,
    private val cacheEnabled : Boolean
) : TaskRunner<T>, TaskListener<T> {

    /**
     * Null until execute or executeCacheOnly runs, and again after cancel, so cancelling before
     * any execute does nothing.
     */
    private var runner : TaskRunner<T>? = null

    override fun cancel(canInterrupt: Boolean) {
        runner?.cancel(canInterrupt)
        runner = null
    }

    fun execute(priority: TaskPriority) {
        // A stale-data listener takes precedence, so cacheEnabled is read only when
        // staleDataListener is null.
        if (staleDataListener != null){
            runner = Repository.api.execute(task, this, staleDataListener, priority)
        }
        else{
            runner = Repository.api.execute(task, this, cacheEnabled, priority)
        }
    }

    fun executeCacheOnly() {
        runner = Repository.api.executeCacheOnly(task, this)
    }

    override fun onFailed(e: Throwable) {
        Log.d("Response-Failed", e.message.toString())
        listener?.onFailed(e)
    }

    override fun onSuccess(result: Result<T>) {
        Log.d("Response-Success", result.data.toString())
        listener?.onSuccess(result)
    }

}
