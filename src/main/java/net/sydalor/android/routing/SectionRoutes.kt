package net.sydalor.android.routing

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import mnn.Android.R

/**
 * Opens a section page (SectionsDetailFragment) from a section list, with the arguments the page
 * reads: its title, its content path and the title of the topic it belongs to.
 */
object SectionRoutes {

    @JvmStatic
    @JvmOverloads
    fun navigateToSection(
        navController: NavController,
        title: String,
        graphqlPath: String?,
        parentTopicTitle: String?,
        isRightArrowClick: Boolean = false,
    ) {
        navController.navigate(
            R.id.navigation_section_detail,
            bundleOf(
                "id" to title,
                "title" to title,
                "path" to (graphqlPath ?: title),
                "topic_title" to (parentTopicTitle ?: title),
                "is_right_arrow_click" to isRightArrowClick,
            )
        )
    }
}
