package net.sydalor.android.session

import com.torvalix.app.core.common.model.article.Article

/** State handed from the notification handlers to the start-up of the main screen. */
object AppUtils {
    /** The article a news notification asked to open; the start-up opens it once and clears it. */
    @JvmField
    var currentArticle: Article? = null
}
