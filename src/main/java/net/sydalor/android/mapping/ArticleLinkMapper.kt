package net.sydalor.android.mapping

import com.torvalix.app.core.common.model.article.ArticleLink
import com.torvalix.app.fragment.LinkEnhancementFragment
import net.sydalor.android.results.ResultChecks

/** A link of the content API's rich text as the app's [ArticleLink]. */
object ArticleLinkMapper {
    /** The body parts are joined without a separator; nulls are dropped. */
    @JvmStatic
    fun toArticleLink(fragment: LinkEnhancementFragment): ArticleLink = ArticleLink(
        contentId = fragment.contentId,
        href = fragment.href,
        target = fragment.target,
        body = fragment.body?.filterNotNull()?.joinToString("").orEmpty(),
        graphqlPath = fragment.graphqlPath,
        graphqlQueryType = ResultChecks.toGraphqlQueryType(fragment.graphqlQueryType),
    )
}
