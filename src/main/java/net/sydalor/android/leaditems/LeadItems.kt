package net.sydalor.android.leaditems

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.torvalix.app.core.common.model.article.BaseLeadType
import net.sydalor.android.article2.toViewItems
import net.sydalor.android.article2.endsWithHeading as itemsEndWithHeading
import net.sydalor.android.articlefeed.ArticleActionHandler
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.consent.DianomiConsentInjector
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.viewitem.ViewItem

/** A page's lead (image or gallery) as the body's rows, with the body's defaults for the rest. */
internal fun BaseLeadType.toViewItemsWithDefaults(
    isDarkMode: Boolean,
    activity: FragmentActivity,
    useCompactLayout: Boolean,
    videoPlayer: PlayerPool,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
    imageAutoScale: Boolean,
    sectionName: String?,
    analytics: NavigationHelper?,
    navigator: ArticleActionHandler?,
    deeplinkHandler: DianomiConsentInjector,
    trackingSource: VideoScreenHolder
): List<ViewItem> = toViewItems(
    isDarkMode = isDarkMode,
    fa = activity,
    isStackedPromo = useCompactLayout,
    jwPlayerPoolManager = videoPlayer,
    lifecycleOwner = lifecycleOwner,
    fragmentManager = fragmentManager,
    showAbTestArticleTitle = imageAutoScale,
    pageDisplayDate = sectionName ?: "default",
    navigationHelper = analytics,
    onShareSelectedText = { text -> navigator?.invoke(text) },
    dianomiConsentInjector = deeplinkHandler,
    videoState = trackingSource
)

/** Whether the given rows (view items) end with a heading; anything else in the list is skipped. */
internal fun List<*>.endsWithHeading(): Boolean = filterIsInstance<ViewItem>().itemsEndWithHeading()
