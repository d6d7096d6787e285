/*
 * Each method builds one app model from one GraphQL module fragment by passing the fragment's
 * values across by name; neither method keeps state or calls the other. The HTML mapper does one
 * conversion, looking up the link behaviour by matching its string value against each entry of
 * HtmlEmbedLinkBehavior. The iframe mapper converts nothing, so a fragment field reaches its model
 * only once it is named in that constructor call.
 */
package net.sydalor.android.mapping

import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior
import com.torvalix.app.core.common.model.graphql.html.HtmlModuleModel
import com.torvalix.app.core.common.model.graphql.iframe.IFrameModuleModel
import com.torvalix.app.fragment.HtmlModuleFragment
import com.torvalix.app.fragment.IFrameModuleFragment

/** The feed's HTML and iframe embed modules as the app's models, field for field. */
object EmbedModuleMapper {
    /** An unknown or missing link behaviour gives NO_LINK. */
    @JvmStatic
    fun toHtmlModuleModel(fragment: HtmlModuleFragment): HtmlModuleModel = HtmlModuleModel(
        typename = fragment.__typename,
        ampFallbackUrl = fragment.ampFallbackUrl,
        anchorId = fragment.anchorId,
        embedCaption = fragment.embedCaption,
        gtmModuleTopic = fragment.gtmModuleTopic,
        gtmModuleStyle = fragment.gtmModuleStyle,
        gtmModuleName = fragment.gtmModuleName,
        gtmModuleHeadline = fragment.gtmModuleHeadline,
        rawHtml = fragment.rawHtml,
        htmlQueryType = fragment.htmlQueryType,
        htmlQueryPath = fragment.htmlQueryPath,
        linkBehavior = HtmlEmbedLinkBehavior.entries.firstOrNull { it.value == fragment.linkBehavior }
            ?: HtmlEmbedLinkBehavior.NO_LINK,
        ctaLinkText = fragment.ctaLinkText,
    )

    /**
     * Copies every value with no defaults, lookups or checks, so a null dimension, aspect ratio or
     * sandbox value on the fragment stays null on the model.
     */
    @JvmStatic
    fun toIFrameModuleModel(fragment: IFrameModuleFragment): IFrameModuleModel = IFrameModuleModel(
        typename = fragment.__typename,
        anchorId = fragment.anchorId,
        aspectRatio = fragment.aspectRatio,
        embedCaption = fragment.embedCaption,
        height = fragment.height,
        iframeScalable = fragment.iframeScalable,
        gtmModuleTopic = fragment.gtmModuleTopic,
        gtmModuleStyle = fragment.gtmModuleStyle,
        gtmModuleName = fragment.gtmModuleName,
        gtmModuleHeadline = fragment.gtmModuleHeadline,
        name = fragment.name,
        sandbox = fragment.sandbox,
        style = fragment.style,
        url = fragment.url,
        width = fragment.width,
    )
}
