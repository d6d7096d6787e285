package net.sydalor.android.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.article.presentation.ArticleFragment
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment

/**
 * The pages of the article swipe screen: one ArticleFragment for each article of the list, which
 * the container can look up by position while the page exists; a web-type article (WEBVIEW or
 * WEBVIEW_EXTERNAL) is a SingleWebArticleFragment page with its URL and title as arguments.
 */
class ArticlePagerAdapter(
    host: Fragment,
    private val articles: List<Article>,
    private val container: ArticleSwipeContainerFragment,
) : FragmentStateAdapter(host) {
    private val pages = HashMap<Int, ArticleFragment>()

    override fun getItemCount(): Int = articles.size

    override fun createFragment(position: Int): Fragment {
        val article = articles[position]
        if (article.graphqlQueryType == GraphqlQueryType.WEBVIEW || article.graphqlQueryType == GraphqlQueryType.WEBVIEW_EXTERNAL) {
            val webPage = SingleWebArticleFragment()
            webPage.arguments = bundleOf("url" to article.url, "title" to article.title)
            return webPage
        }
        val fragment = ArticleFragment()
        fragment.arguments = bundleOf(
            ArticleFragment.EXTRA_PATH to article,
            ArticleFragment.EXTRA_TAG to article.url,
        )
        fragment.swipeContainerFragment = container
        pages[position] = fragment
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && pages[position] === fragment) pages.remove(position)
        })
        return fragment
    }

    /** The page at [position], or null when it was not created (or was let go). */
    fun getFragment(position: Int): ArticleFragment? = pages[position]
}
