package net.sydalor.android.webarticle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.api.Optional
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import net.sydalor.android.adtracing.AdTraceRecorder
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.callbacks.OneShotValue
import net.sydalor.android.coroutine3.AdLiteChecker
import net.sydalor.android.graphql.Data
import net.sydalor.android.graphql.WebQuery
import net.sydalor.android.logging.LogTree
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.stories.WebPageInfo

/**
 * The web article screen's page data: the Web page of the article's path and whether reading it
 * needs a login, fetched once the page is shown in the app's own way; and the links the screen
 * has already asked for.
 */
class WebArticleViewModel : ViewModel() {

    /**
     * The page info of the last fetch: null when the fetch failed, a value holding null when the
     * server knows no page at that path.
     */
    val pageInfo = MutableLiveData<OneShotValue?>()

    /** The links fetched for the article (the screen asks for them while this is empty). */
    val links = ArrayList<Any>()

    /** Starts the trace of the page data's load time, which the page info's arrival ends. */
    suspend fun reportLoadTime(tracker: TraceSink, url: String) {
        (tracker as AdTraceRecorder).startTrace(
            "web_article_data_load_time",
            ScreenTypeAdsPlacement.WEB_ARTICLE,
            AdLiteChecker.isAdLiteEnabled(),
            url
        )
    }

    /** Fetches the Web page and its login gate for [path] and posts them as [pageInfo]. */
    suspend fun fetchPage(path: String) {
        val info = try {
            val response = ConfigHolder.apolloClient
                .query(WebQuery(Optional.Present(AdLiteChecker.isAdLiteEnabled()), Optional.Present(path)))
                .execute()
            val data = response.data as Data?
            if (data == null) null else OneShotValue(data.web?.let { WebPageInfo(it, data.gate?.requiresLogin == true) })
        } catch (e: Exception) {
            LogTree.e(e)
            null
        }
        pageInfo.value = info
    }
}
