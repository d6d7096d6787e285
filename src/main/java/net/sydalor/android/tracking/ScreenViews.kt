package net.sydalor.android.tracking

import androidx.fragment.app.FragmentActivity
import net.sydalor.android.routing.ArticleShareRouter

/**
 * A tab screen's screen view, as the other tabs send it (ArticleShareRouter.showArticleDialogDefaults
 * with no article fields): its title and class, the screen's page type, the audit flag and the
 * page location, then the two ad-lite flags.
 */
fun ArticleShareRouter.sendScreenView(
    activity: FragmentActivity?,
    screenName: String,
    screenClass: String,
    screen: String,
    audit: String,
    context: String?,
    hasVideoAds: Boolean,
    isAdLite: Boolean,
) {
    ArticleShareRouter.showArticleDialogDefaults(
        this, activity, screenName, screenClass, null, null, null, null, null, null, screen,
        audit, null, context, null, null, null, null, null, null,
        hasVideoAds, isAdLite, false, 83705848
    )
}
