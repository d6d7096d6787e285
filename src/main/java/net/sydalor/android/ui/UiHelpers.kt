package net.sydalor.android.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.torvalix.app.core.common.model.article.Article
import mnn.Android.R

/** Navigation helpers of the screens that open a single page (the settings' policy pages). */
object UiHelpers {

    /** Opens [article] alone in the article pager, as the article screens open a story. */
    @JvmStatic
    fun openArticle(navController: NavController, article: Article) {
        navController.navigate(
            R.id.navigation_article_swipe,
            bundleOf("selected" to article.url, "list" to arrayOf(article)),
        )
    }
}
