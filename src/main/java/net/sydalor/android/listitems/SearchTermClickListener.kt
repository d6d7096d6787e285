/*
 * Handles taps on a recent-search entry in the explore screen. Action 0 runs a search for the
 * tapped term, and any other action deletes that term from the stored recent searches. Both paths
 * read the term and the adapter from the SearchTermHolder, and reach ExploreFragment through that
 * adapter.
 */
package net.sydalor.android.listitems

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torvalix.app.ui.explore.ExploreFragment
import com.google.android.material.textfield.TextInputEditText
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.helpers.AppUtils
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.routing.ArticleShareRouter
import net.sydalor.android.search.EventStoreAdapter

class SearchTermClickListener(
    val owner: SearchTermHolder,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val adapter = owner.extra as EventStoreAdapter
                val term = owner.text as String
                val exploreFragment = adapter.fragment as ExploreFragment
                // query is set first because the input text, the route URL and the analytics title
                // below are all built from exploreFragment.query, not from term.
                exploreFragment.query = term
                val binding = exploreFragment.binding
                (binding.i as TextInputEditText).setText(exploreFragment.query)
                (binding.i as TextInputEditText).clearFocus()
                val binding2 = binding.i as TextInputEditText
                // The keyboard manager comes from the field's own context and is hidden against
                // the field's window token, after the field has lost focus.
                val input = binding2.getContext().getSystemService("input_method") as InputMethodManager
                input.hideSoftInputFromWindow(binding2.getWindowToken(), 0)
                exploreFragment.trackSearch(term)
                exploreFragment.search(true)
                ArticleShareRouter.showArticleDialogDefaults(
                    exploreFragment.analyticsManager,
                    exploreFragment.activity,
                    "AP News Search",
                    "ExploreFragment",
                    null, null, null, null, null, null,
                    "Search",
                    "NO",
                    null,
                    AppRoutes.searchUrl + exploreFragment.query,
                    null, null, null, null, null, null,
                    AdLiteConfig.enabled ?: false,
                    AdLiteConfig.isEnabled(),
                    false,
                    83705848
                )
                exploreFragment.analyticsManager.openTitledUrl("${exploreFragment.query}/Search", exploreFragment.query)
            }

            else -> {
                val adapter = owner.extra as EventStoreAdapter
                val term = owner.text as String
                // Load, remove and save run in that order, so the persisted list no longer holds
                // term before showRecentSearches is called.
                val manager = AppUtils.loadRecentSearches()
                manager.removeSearchTerm(term)
                AppUtils.saveRecentSearches(manager)
                (adapter.fragment as ExploreFragment).showRecentSearches()
            }
        }
    }
}
