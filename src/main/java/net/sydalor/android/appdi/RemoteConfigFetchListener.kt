package net.sydalor.android.appdi

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import net.sydalor.android.logging.LogTree

/**
 * The listeners MyApplication adds to the start-up remote config fetch: kind 21 hears its
 * completion, kind 22 its failure. Both only log; the fetched values take effect when activated.
 */
class RemoteConfigFetchListener(private val kind: Int) : OnCompleteListener<Boolean>, OnFailureListener {

    override fun onComplete(task: Task<Boolean>) {
        LogTree.a.I("RemoteConfig")
        if (task.isSuccessful) {
            LogTree.log("Config params updated: ", task.result)
        } else {
            LogTree.log("Config fetch did not complete")
        }
    }

    override fun onFailure(exception: Exception) {
        LogTree.a.I("RemoteConfig")
        LogTree.o(exception)
    }
}
