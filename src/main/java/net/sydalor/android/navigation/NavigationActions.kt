package net.sydalor.android.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import mnn.Android.R

/**
 * The moves between MainActivity's bottom navigation tabs: each one opens its tab's start screen
 * once (a tab already on top is not stacked again) and drops the screens opened above the tabs.
 */
object NavigationActions {

    /** To the home feed. */
    @JvmStatic
    fun navigateToTopNews(navController: NavController) {
        navigateTo(navController, R.id.navigation_top_news)
    }

    /** To the search and explore tab. */
    @JvmStatic
    fun navigateToExplore(navController: NavController) {
        navigateTo(navController, R.id.navigation_explore)
    }

    /** To the tab whose destination id is [destinationId]. */
    @JvmStatic
    fun navigateTo(navController: NavController, destinationId: Int) {
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_top_news, false)
            .setLaunchSingleTop(true)
            .build()
        navController.navigate(destinationId, null, options)
    }
}
