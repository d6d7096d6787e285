/*
 * Keeps news lists for the home widget as Gson JSON in a preferences DataStore, with one entry per
 * url, and reads each widget's chosen topic. syncNewsItems flattens KitchenSinkData trees through
 * collectNews and hands the result to saveNews. loadNews parses the stored list back, and
 * resetWidget deletes it. loadNews and resetWidget turn an IOException into a failed Result.
 */
package net.sydalor.android.homewidget

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.ui.widgets.HomeWidgetNews
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.flow.first
import net.sydalor.android.e20.LanguageParser

object HomeWidgetNewsRepository {

    @Volatile
    var INSTANCE: HomeWidgetNewsRepository? = null

    /**
     * Returns the object itself. The first call stores it in INSTANCE under the lock, and later
     * calls just read the volatile field.
     */
    fun getInstance(): HomeWidgetNewsRepository = INSTANCE ?: synchronized(this) {
        INSTANCE ?: HomeWidgetNewsRepository.also { INSTANCE = it }
    }

    /**
     * There is one key per url, so url "/" maps to "home_widget_news_/".
     */
    fun newsKey(url: String) = stringPreferencesKey("home_widget_news_$url")

    // Extracts individual news items from the KitchenSinkData tree
    fun collectNews(item: KitchenSinkData, out: ArrayList<HomeWidgetNews>) {
        // Only DATA nodes are walked, so other nodes and their subtrees add nothing. A childless
        // node with an available image becomes one item, and any other DATA node recurses into its
        // children.
        if (item.dataType == KitchenSinkDataType.DATA) {
            val hasLeafImage = item.items.isNullOrEmpty() && item.apImage?.isImageAvailable() == true
            if (hasLeafImage) {
                out.add(
                    HomeWidgetNews(
                        headLine = item.title,
                        apImage = item.apImage,
                        newsUrl = item.url,
                        graphqlQueryType = item.graphqlQueryType,
                        publishedTimestamp = item.publishedTime,
                    )
                )
            } else {
                item.items?.forEach { collectNews(it, out) }
            }
        }
    }

    suspend fun resetWidget(urldata: String): Result<Unit> {
        return try {
            val dataStore = WidgetDataStore.getDataStore(LanguageParser.appContext())
            dataStore.edit { prefs -> prefs.remove(newsKey(urldata)) }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    suspend fun loadTopic(appWidgetId: Int, context: Context?): WidgetTopic? {
        val dataStore = WidgetDataStore.getDataStore(context)
        val prefs    = dataStore.data.first()
        // Topic JSON lives under "widget_topic_<id>", and no entry gives null.
        val json     = prefs[stringPreferencesKey("widget_topic_$appWidgetId")]
        return if (json != null) Gson().fromJson(json, WidgetTopic::class.java) else null
    }

    suspend fun loadNews(url: String): Result<List<HomeWidgetNews>> {
        return try {

            val dataStore = WidgetDataStore.getDataStore(LanguageParser.appContext())
            val prefs    = dataStore.data.first()
          val json     = prefs[newsKey(url)]
            if (json != null) {
                // The TypeToken keeps the list's element type for Gson. A url with nothing stored
                // yields an empty list, not a failure.
                Result.success(Gson().fromJson<MutableList<HomeWidgetNews>>(json, object : TypeToken<MutableList<HomeWidgetNews>>() {}.type))
            } else Result.success(emptyList())
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    suspend fun saveNews(url: String, items: ArrayList<HomeWidgetNews>): Result<Unit> {
        val json = Gson().toJson(items)
        // Replaces whatever list was stored for this url.
        WidgetDataStore.getDataStore(LanguageParser.appContext()).edit { prefs -> prefs[newsKey(url)] = json }
        return Result.success(Unit)
    }

    suspend fun syncNewsItems(url: String, newsItems: List<KitchenSinkData>) {
        val allExtracted = arrayListOf<HomeWidgetNews>()
        // Top-level entries are not tested themselves; only their children enter collectNews.
        newsItems.forEach { widgetItem -> widgetItem.items?.forEach { collectNews(it, allExtracted) } }
        // An empty extraction keeps the previously stored news.
        if (allExtracted.isNotEmpty()) {
            getInstance().saveNews(url, allExtracted)
        }
    }

}
