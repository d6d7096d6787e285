package net.sydalor.android.e20

import android.content.Context
import java.net.URL
import net.sydalor.android.comments10.NativeCommentsData
import net.sydalor.android.viafour.ArticleMetadata

/**
 * The process's context for code that has none at hand: the application, set when it starts
 * ([init]), and the main activity once it is up ([activity]). [debug] is set in debug builds.
 */
object LanguageParser {
    @JvmField
    var debug: Boolean = false

    /** The main activity, set by its start-up; null before. */
    @JvmField
    var activity: Context? = null

    private var application: Context? = null

    @JvmStatic
    fun init(context: Context) {
        application = context.applicationContext ?: context
    }

    /** The main activity when it is up, else the application. */
    @JvmStatic
    fun getContext(): Context = activity ?: getAppContext()

    @JvmStatic
    fun getAppContext(): Context =
        application ?: activity?.applicationContext ?: throw IllegalStateException("the application has not started")

    @JvmStatic
    fun appContext(): Context = getAppContext()

    /**
     * The article a comments screen is opened for: the page at [url] with the headline of [data],
     * its sub-headline as the summary and its lead image (what the new-comment screen shows above
     * the input).
     */
    @JvmStatic
    fun createCommentsConfig(context: Context, url: String, data: NativeCommentsData): ArticleMetadata {
        val article = ArticleMetadata(URL(url), data.headline)
        article.description = data.subHeadline
        article.imageUrl = data.dims3LeadImageUrl
        return article
    }
}
