package net.sydalor.android.registration

import androidx.compose.runtime.MutableState
import com.torvalix.app.core.network.registration.zephr.api.ZephrApi
import com.torvalix.app.core.network.registration.zephr.api.ZephrNoRedirectApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.sydalor.android.flow.ReadOnlyState
import net.sydalor.android.session.SessionStore
import net.sydalor.android.tracking.TrackingBook

/**
 * The account service's calls for sign-in and registration. The component fills its fields once,
 * right after building it; [state] is the read-only view of [mutableState].
 */
class RegistrationRepository {
    @JvmField var api: ZephrApi? = null
    @JvmField var apiNoRedirect: ZephrNoRedirectApi? = null
    @JvmField var sessionStore: SessionStore? = null
    @JvmField var trackingBook: TrackingBook? = null
    @JvmField var dispatcher: CoroutineDispatcher? = null
    @JvmField var lazyValue: Lazy<Any?>? = null
    @JvmField var mutableState: MutableState<String>? = null
    @JvmField var state: ReadOnlyState? = null

    /**
     * Builds the repository's lazily made value off the main thread, so the first account call
     * does not pay for it.
     */
    suspend fun prewarm() {
        val lazy = lazyValue ?: return
        val context = dispatcher
        if (context == null) lazy.value else withContext(context) { lazy.value }
    }
}
