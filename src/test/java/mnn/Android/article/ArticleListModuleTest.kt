package mnn.Android.article

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticlePageList
import com.torvalix.app.core.common.model.article.ArticlePagePromoEnhancement
import com.torvalix.app.core.common.model.article.ArticlePromo
import com.xwray.groupie.GroupieAdapter
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.listitems.ArticleListState
import net.sydalor.android.signin2.BookmarkSelectionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An article's list modules in the running app (started as StartApp starts it), built as the
 * article body builds them (article2/ArticleViewExtensions: a page list and a promo enhancement
 * become ArticleListState rows), in a list of the main screen, since the article screen that holds
 * them is still out of the build: the page list shows its title and its promos' headlines, the
 * promo enhancement its promo's headline and description, and a tapped promo hands its url and
 * the module's articles to the selection callback (the article screen opens that article).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ArticleListModuleTest {
    @Test
    fun listModulesShowTheirPromos() {
        // As in Start: a background thread's fault is printed instead of ending the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("Uncaught in " + thread.name + ":")
            e.printStackTrace(System.out)
        }
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            val ferries = ArticlePromo(title = "Ferries keep their winter timetable", url = "/article/ferry-timetable", media = null)
            val tides = ArticlePromo(title = "Tide tables for the week", url = "/article/tide-tables", media = null)
            val pageList = ArticlePageList(
                "More on the harbour", null, false, null, null, null, null, false, null, null, null, null, null, null,
                null, listOf(ferries, tides), null,
            )
            val enhancement = ArticlePagePromoEnhancement(
                listOf(ArticlePromo(title = "Rovers win the season opener", url = "/article/season-opener",
                    description = "A late goal settles the first match.", media = null)),
            )
            val selected = ArrayList<Pair<String, List<Article>>>()
            // As ArticleViewExtensions builds them: the selection goes on as (url, articles).
            fun onSelect(kind: Int) = BookmarkSelectionCallback(kind) { url, articles ->
                @Suppress("UNCHECKED_CAST")
                selected.add(url as String to articles as List<Article>)
            }
            val list = RecyclerView(activity)
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = GroupieAdapter().apply {
                add(ArticleListState(false, pageList, onSelect(5), "published"))
                add(ArticleListState(false, enhancement, onSelect(2), "published"))
            }
            activity.findViewById<ViewGroup>(android.R.id.content).addView(list, ViewGroup.LayoutParams(-1, -1))
            ComposeWindows.idle()

            val title = list.findViewById<TextView>(mnn.Android.R.id.categoryTv)
            assertEquals("More on the harbour", title.text.toString())
            val shown = ComposeWindows.shownText()
            for (text in listOf(ferries.title!!, tides.title!!, "Rovers win the season opener", "A late goal settles the first match.")) {
                assertTrue("the list modules show \"$text\"; shown: $shown", shown.contains(text))
            }
            ComposeWindows.click(tides.title!!)
            assertEquals("/article/tide-tables", selected.single().first)
            assertEquals(listOf("/article/ferry-timetable", "/article/tide-tables"), selected.single().second.map { it.url })
            ComposeWindows.click("Rovers win the season opener")
            assertEquals("/article/season-opener", selected.last().first)
        } finally {
            server.stop()
        }
    }
}
