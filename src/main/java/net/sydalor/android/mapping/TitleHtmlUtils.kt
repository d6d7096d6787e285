package net.sydalor.android.mapping

import com.torvalix.app.core.common.model.article.ArticleLink
import com.torvalix.app.fragment.ColumnContainerModuleFragment

/**
 * The title of a column container: its rich-text parts as one piece of HTML with the links they
 * carry, and the text alignment the HTML asks for.
 */
object TitleHtmlUtils {
    /** An opening tag with a style attribute; group 2 is the attribute's value. */
    @JvmField
    val styledTagPattern = Regex("<(\\w+)[^>]*\\sstyle\\s*=\\s*[\"']([^\"']*)[\"']")

    /** A text-align declaration of a style attribute; group 1 is its value. */
    @JvmField
    val textAlignPattern = Regex("text-align\\s*:\\s*([\\w-]+)")

    /**
     * Each part gives its HTML string, else its heading text, else its link body; null when the
     * module has no rich-text title.
     */
    @JvmStatic
    fun buildTitleHtml(fragment: ColumnContainerModuleFragment): LinkedContainerTitle? {
        val parts = fragment.titleRichText?.takeIf { it.isNotEmpty() } ?: return null
        val links = ArrayList<ArticleLink>()
        val html = parts.joinToString("") { part ->
            part.linkEnhancementFragment?.let { links.add(ArticleLinkMapper.toArticleLink(it)) }
            part.onHtmlString?.html
                ?: part.onRichTextHeading?.htmlText?.filterNotNull()?.joinToString("")
                ?: part.linkEnhancementFragment?.body?.filterNotNull()?.joinToString("")
                ?: ""
        }
        return LinkedContainerTitle(html, links)
    }

    /** The first text alignment that a styled tag of the title sets, or null. */
    @JvmStatic
    fun getTitleAlignment(fragment: ColumnContainerModuleFragment): String? {
        val html = buildTitleHtml(fragment)?.html ?: return null
        return styledTagPattern.findAll(html).firstNotNullOfOrNull { match ->
            textAlignPattern.find(match.groupValues[2])?.groupValues?.get(1)
        }
    }
}
