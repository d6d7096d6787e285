package net.sydalor.android.session

import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.registration4.CarouselItemWithIndex

/**
 * The signed-in reader as the comments sheet (compose2/CommentsIntentHandler, finder.ViewFinder)
 * reads it: the account session's signed-in account (AdLiteConfig), whose user name is the name
 * the reader comments under, and whether sign-in was shown for the comments, so they can go on
 * once it completes.
 */
object UserSession {
    /** The signed-in account; null while no one is signed in. */
    @JvmStatic
    val profile: CarouselItemWithIndex?
        get() = AdLiteConfig.currentItem

    @JvmField
    @Volatile
    var pendingCommentsLogin = false

    @JvmStatic
    fun isLoggedIn(): Boolean = AdLiteConfig.enabled == true && AdLiteConfig.currentItem != null
}
