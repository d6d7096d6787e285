package net.sydalor.android.elrifen

import android.content.Context

/**
 * The profile SDK's wait for a network connection (ElriFenHelper.awaitNetworkConnectivity), run
 * as a coroutine step. The obfuscated build merged it into the app's start-up switch
 * (pageloader.StartupTask, job 2); it belongs to the profile SDK and stays beside its helper.
 */
class ConnectivityWaitTask(private val context: Context) {

    suspend fun run(): Boolean = ElriFenHelper.awaitNetworkConnectivity(context)
}
