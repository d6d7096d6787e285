package net.sydalor.android.listitems

import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticlePageList
import com.torvalix.app.core.common.model.article.ArticlePromo
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType

/**
 * A tapped promo row of an article hub (SearchTermHolder's hub layout; state3/SwitchingFunction
 * case 8 of the merged callbacks): the hub's page (the holder's payload) becomes a list of articles
 * handed, with the tapped URL, to the hub's callback (the holder's text).
 */
class HubPromoClick(@JvmField val holder: SearchTermHolder) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val articleKey = value as String
        val articlePageList = holder.payload as ArticlePageList
        // Items that are not ArticlePromo are dropped. If none remain, the callback still
        // runs with an empty list.
        val promos = articlePageList.items.filterIsInstance<ArticlePromo>()
        val mappedList = promos.map {
            val url = it.url
            // A missing title becomes an empty string, while url is passed through
            // unchanged.
            val title = it.title ?: ""
            // First image of the promo that carries an AP image.
            val apImage = it.media?.firstNotNullOfOrNull { image ->
                image?.image?.apImage
            }
            val articleType = GraphqlQueryType.entries.firstOrNull { type -> type.value == it.graphqlQueryType } ?: GraphqlQueryType.UNKNOWN
            Article(
                title = title,
                url = url,
                apImage = apImage,
                graphqlQueryType = articleType
            )
        }
        (holder.text as Function2<Any?, Any?, Any?>).invoke(articleKey, mappedList)
        return Unit
    }
}
