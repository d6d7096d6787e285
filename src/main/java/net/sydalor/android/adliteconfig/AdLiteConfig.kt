package net.sydalor.android.adliteconfig

import io.paperdb.Paper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.sydalor.android.bookmarks2.BookmarksAccount
import net.sydalor.android.notificationcategory.NotificationCategory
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
        // The account-data calls (saved stories, notification topics) are now made for this session.
        this.account.state.value = BookmarksAccount(trackingId, sessionId ?: "")
    }

    /** Forgets the signed-in session. */
    @JvmStatic
    fun clearSession() {
        sessionToken = null
        currentItem = null
        enabled = false
        adLite = false
        account.state.value = null
    }
    /** The account the account-data calls (bookmarks, notification topics) are made for. */
    class AccountState {
        /** The current account; null while there is none. */
        val state = MutableStateFlow<BookmarksAccount?>(null)
    }

    @JvmField
    val account = AccountState()

    /** The account changes that the account-data syncs restart on. */
    val events: StateFlow<BookmarksAccount?>
        get() = account.state

    /** The id of an account whose device topics are to be uploaded as they are, over the account's. */
    @JvmStatic
    var pendingUploadAccountId: String? = null

    /** Whether an account session is open: the user is signed in. */
    @JvmStatic
    fun isAccountActive(): Boolean = enabled == true

    /** The topic changes of [account] not yet uploaded, by lowercased group name. */
    fun pendingTopics(account: BookmarksAccount): Map<String, List<NotificationCategory>> =
        Paper.book(PENDING_TOPICS_BOOK).read<Map<String, List<NotificationCategory>>>(account.sessionId) ?: emptyMap()

    /** Keeps the topic changes of [account] not yet uploaded; an empty map clears them. */
    fun savePendingTopics(account: BookmarksAccount, grouped: Map<String, List<NotificationCategory>>) {
        val book = Paper.book(PENDING_TOPICS_BOOK)
        if (grouped.isEmpty()) book.delete(account.sessionId) else book.write(account.sessionId, HashMap(grouped))
    }

    private const val PENDING_TOPICS_BOOK = "PendingTopicsBook"
}
