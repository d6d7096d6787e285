package net.sydalor.android.registration

import androidx.compose.runtime.MutableState
import com.torvalix.app.core.network.registration.zephr.api.ZephrApi
import com.torvalix.app.core.network.registration.zephr.api.ZephrNoRedirectApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.registration4.CarouselItemWithIndex
import retrofit2.HttpException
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

    /** Whether a signed-in account is held: true once a profile was loaded with the session. */
    val stateFlow = MutableStateFlow(AdLiteConfig.currentItem != null)

    /**
     * Loads the signed-in user's profile with the stored session cookie; null when no session is
     * held. The profile is kept as the signed-in account.
     */
    suspend fun loadConsentData(): CarouselItemWithIndex? {
        val token = AdLiteConfig.sessionToken ?: return null
        val service = api ?: return null
        val profile = dispatcher?.let { withContext(it) { service.fetchProfile(token) } }
            ?: service.fetchProfile(token)
        AdLiteConfig.saveAccount(profile)
        stateFlow.value = true
        return profile
    }

    /**
     * Refreshes the signed-in account from the account service: true when the session still
     * holds an account, false when there is no session or the service answers 401 (the session
     * is then forgotten). Other failures are thrown to the caller.
     */
    suspend fun registerUser(): Boolean {
        return try {
            loadConsentData() != null
        } catch (error: HttpException) {
            if (error.code() != 401) throw error
            AdLiteConfig.clearSession()
            stateFlow.value = false
            false
        }
    }
}
