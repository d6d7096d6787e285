package net.sydalor.android.adsignals

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.core.common.model.ads.NativoAdModel
import com.torvalix.app.fragment.NativoAdFragment
import mnn.Android.R

/**
 * The helpers the feed and the start-up steps share around the native ad slots: the slot's model
 * from the content API's fragment, the feed list's size, and the way back to the home feed.
 */
object NativoViewSignals {

    /** The ad slot's settings as the content API sent them. */
    @JvmStatic
    fun toAdModel(fragment: NativoAdFragment): NativoAdModel = NativoAdModel(
        adModuleType = fragment.adModuleType,
        enableSticky = fragment.enableSticky,
        nativoClass = fragment.nativoClass,
        sectionUrl = fragment.sectionUrl,
        androidSectionUrl = fragment.androidSectionUrl,
        gtmModuleTopic = fragment.gtmModuleTopic,
        gtmModuleStyle = fragment.gtmModuleStyle,
        gtmModuleName = fragment.gtmModuleName,
        gtmModuleHeadline = fragment.gtmModuleHeadline,
        iosSectionUrl = fragment.iosSectionUrl,
    )

    @JvmStatic
    fun fromFragment(fragment: NativoAdFragment): NativoAdModel = toAdModel(fragment)

    /** How many rows the list's adapter holds; 0 without an adapter. */
    @JvmStatic
    fun itemCount(list: RecyclerView): Int = list.adapter?.itemCount ?: 0

    /** Back to the home feed, dropping the screens above it. */
    @JvmStatic
    fun navigateToTopNews(navController: NavController) {
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_top_news, false)
            .setLaunchSingleTop(true)
            .build()
        navController.navigate(R.id.navigation_top_news, null, options)
    }
}
