package net.sydalor.android.session

import net.sydalor.android.account.UserProfile
import net.sydalor.android.adliteconfig.AdLiteConfig

/**
 * The signed-in reader as the comments sheet (compose2/CommentsIntentHandler, finder.ViewFinder)
 * reads it: the account session's signed-in account (AdLiteConfig), its user name as the profile's
 * display name, and whether sign-in was shown for the comments, so they can go on once it completes.
 */
object UserSession {
    /** The signed-in account's profile; null while no one is signed in. */
    @JvmStatic
    val profile: UserProfile?
        get() = AdLiteConfig.currentItem?.let { UserProfile(it.username) }

    @JvmField
    @Volatile
    var pendingCommentsLogin = false

    @JvmStatic
    fun isLoggedIn(): Boolean = AdLiteConfig.enabled == true && AdLiteConfig.currentItem != null
}
