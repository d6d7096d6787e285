package net.sydalor.android.appcheck

import com.google.firebase.appcheck.FirebaseAppCheck
import kotlinx.coroutines.tasks.await
import net.sydalor.android.logging.LogTree

/**
 * The app's App Check token: null when none can be had (the caller then goes on without one).
 */
object AppCheckTokens {

    suspend fun getToken(forceRefresh: Boolean): String? = try {
        FirebaseAppCheck.getInstance().getAppCheckToken(forceRefresh).await().token
    } catch (e: Exception) {
        LogTree.logger.tag("AppCheck")
        LogTree.warn(e.message)
        null
    }
}
