package net.sydalor.android.registration

import androidx.compose.runtime.MutableState
import com.torvalix.app.core.network.registration.zephr.api.ZephrApi
import com.torvalix.app.core.network.registration.zephr.api.ZephrNoRedirectApi
import com.torvalix.app.core.network.registration.zephr.model.base.AccountState
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.registration4.CarouselItemWithIndex
import retrofit2.HttpException
import net.sydalor.android.flow.ReadOnlyState
import net.sydalor.android.logging.LogTree
import net.sydalor.android.registration2.ResetPwOtpCodeRequest
import net.sydalor.android.registration2.SendEmailRequest
import net.sydalor.android.registration2.UserExistRequest
import net.sydalor.android.zephr.Delivery
import net.sydalor.android.zephr.Identifiers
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

    /** The context the sign-in flows run account calls in: the component's dispatcher, else IO. */
    val scope: CoroutineContext
        get() = dispatcher ?: Dispatchers.IO

    private val zephr: ZephrApi
        get() = checkNotNull(api) { "RegistrationRepository used before its api was set" }

    suspend fun checkUserExists(email: String): Boolean {
        try {
            val result = zephr.doesUserExist(UserExistRequest(Identifiers(email)))
            val storedEmail = result.identifiers.emailAddress
            val isSame = storedEmail.lowercase(Locale.ROOT) == email.lowercase(Locale.ROOT)
            LogTree.debug()
            return isSame
        } catch (e: HttpException) {
            // A 404 means no such user and yields false; every other HTTP error is rethrown to the
            // caller.
            if (e.code() == 404) {
                LogTree.debug()
                return false
            }
            LogTree.error(e.message)
            throw e
        }
    }

    suspend fun getAccountState(email: String): AccountState {
        val accountState = zephr.fetchAccountState(email).state
        LogTree.debug(accountState)
        return accountState
    }

    suspend fun resendVerificationEmail(email: String, emailVerified: Boolean) {
        // Verified emails are sent back with completeRegistration and /login, unverified ones with
        // register and /myaccount?return=true.
        zephr.reSendEmailVerification(
            SendEmailRequest(
                Identifiers(email),
                Delivery(
                    email,
                    if (emailVerified) "completeRegistration" else "register",
                    if (emailVerified) "/login" else "/myaccount?return=true"
                )
            )
        )
        LogTree.debug()
    }

    /** Asks the account service for the one-time code that starts a password reset. */
    suspend fun sendOtpToEmailResetPw(email: String): Boolean =
        zephr.resetPwReqOtpCode(ResetPwOtpCodeRequest(Identifiers(email))).isSuccessful

    /** Sends the one-time code that confirms a new account's email. */
    suspend fun sendOtpToEmailSignUp(email: String) =
        zephr.sendOtpToEmail(SendEmailRequest(Identifiers(email), Delivery(email, "register", "")))
}
