package net.sydalor.android.explore

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.torvalix.app.ui.explore.ExploreFragment
import net.sydalor.android.navigation.NavigationActions

/**
 * Back on the explore tab goes to the home feed tab, as from the other bottom-navigation tabs.
 * ExploreFragment adds it in onResume and turns it off in onPause, so it acts only while the
 * explore screen is in front.
 */
class ExploreBackPressCallback(@JvmField val fragment: ExploreFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        NavigationActions.navigateToTopNews(NavHostFragment.findNavController(fragment))
    }
}
