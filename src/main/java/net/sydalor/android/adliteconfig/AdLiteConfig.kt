package net.sydalor.android.adliteconfig

import kotlinx.coroutines.flow.MutableStateFlow
import net.sydalor.android.registration4.CarouselItemWithIndex

/**
 * The account session's state: whether the user is signed in, the session's tokens, and whether
 * the account holds AdLite, as the entitlement service last answered.
 */
object AdLiteConfig {
    @JvmField
    val instance: AdLiteConfig = this

    /** Whether the user is signed in; null until the session is known. */
    @JvmField
    var enabled: Boolean? = null

    /** The anonymous or signed-in session's tracking id. */
    @JvmStatic
    var trackingId: String? = null

    /** The signed-in session's token for the account API. */
    @JvmStatic
    var sessionToken: String? = null

    /** The id parsed from the session cookie; empty when the stored cookie holds none. */
    @JvmStatic
    var sessionId: String? = null

    /** The signed-in account's details, as the account API last sent them. */
    @JvmField
    var currentItem: CarouselItemWithIndex? = null

    /** Set when refreshing the signed-in account failed; the account screens read it. */
    val refreshFailed = MutableStateFlow(false)

    private var adLite = false

    /** The tracking id of a session whose account profile is not made yet. */
    val pendingProfileId: String?
        get() = trackingId

    /** Whether a session waits on its profile: a tracking id but no signed-in account yet. */
    @JvmStatic
    fun hasPendingProfile(): Boolean = trackingId != null && enabled != true

    /** Set once the AdLite entitlement was tagged on the push service's user. */
    var adLiteEnabled = false

    /** Whether the account holds AdLite. */
    @JvmStatic
    fun isEnabled(): Boolean = adLite

    @JvmStatic
    fun setEnabled(value: Boolean) {
        adLite = value
    }

    /** Asks the entitlement service whether the signed-in account holds [key], and keeps the answer. */
    fun check(key: AdLiteKey) {
        adLite = enabled == true && AdLiteEntitlements.isEntitled(key.id, sessionToken)
    }

    /** The AdLite gate: open only for a signed-in user whose account holds the entitlement. */
    @JvmStatic
    fun resolveGate(): Boolean = enabled == true && adLite

    /** The AdLite state the analytics report for the user now: the gate as it stands. */
    @JvmStatic
    fun current(): Boolean = resolveGate()

    /** Keeps the account the account API sent: the user is signed in with it. */
    @JvmStatic
    fun saveAccount(account: CarouselItemWithIndex) {
        currentItem = account
        enabled = true
    }

    /** Forgets the signed-in session. */
    @JvmStatic
    fun clearSession() {
        sessionToken = null
        currentItem = null
        enabled = false
        adLite = false
    }
}
