package net.sydalor.android.session

import net.sydalor.android.account.UserProfile

/**
 * The signed-in reader as the comments sheet's intent handler (compose2/CommentsIntentHandler)
 * reads it: the profile, null while no one is signed in, and whether sign-in was shown for the
 * comments, so the comments can go on once it completes.
 */
object UserSession {
    @JvmField
    @Volatile
    var profile: UserProfile? = null

    @JvmField
    @Volatile
    var pendingCommentsLogin = false

    @JvmStatic
    fun isLoggedIn(): Boolean = profile != null
}
