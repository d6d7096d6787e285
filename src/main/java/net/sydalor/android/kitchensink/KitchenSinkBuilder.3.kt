package net.sydalor.android.kitchensink

import com.torvalix.app.core.common.model.analytics.GtmModule
import com.torvalix.app.core.common.model.article.BaseLeadType
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.fragment.PageListModuleFragment
import com.torvalix.app.fragment.RichTextModuleFragment
import net.sydalor.android.article5.ArticleMapper
import net.sydalor.android.article5.StoryArticleMapper
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.graphql.Screen2
import net.sydalor.android.identity.Identifiers

// Turns rich text modules and media lead fragments into kitchen sink data for the modules.
abstract class KitchenSinkBuilder {

    companion object {
        /**
         * Builds the [KitchenSinkData] of a rich text module.
         *
         * @param richTextModule  [RichTextModuleFragment]
         * @param screen    [Screen2]
         * @param pageTitle  page title reported with the module's analytics
         * @return  [KitchenSinkData]
         */
        @JvmStatic
        fun richTextModuleData(
            richTextModule: RichTextModuleFragment,
            screen: Screen2?,
            pageTitle: String
        ): KitchenSinkData {
            // Each story body field of the module is mapped with the screen's targeting values.
            val richTextLead = richTextModule.items
                ?.mapNotNull { it?.storyPageViewStoryBodyFieldFragment }
                ?.flatMap { storyBodyField ->
                    StoryArticleMapper.toStoryBodyModels(
                        storyBodyField = storyBodyField,
                        tags = screen?.targetingTags?.filterNotNull() ?: arrayListOf(),
                        sectionName = screen?.category ?: "",
                        pageType = screen?.targetingPageType ?: "",
                        production = screen?.production ?: false,
                        contentId = screen?.id.let { if (it.isNullOrEmpty()) "" else it },
                        environment = screen?.environmentName ?: "",
                        sku = "",
                        version = screen?.category ?: "",
                        bundle = null,
                        channelMap = null
                    )
                }

            // Each call draws a fresh uuid from Identifiers, so building the same module twice
            // gives two distinct GtmModule identities. Missing GTM fields are reported as "No
            // Value" rather than left empty.
            return KitchenSinkData(
                type = KitchenSinkDataType.RICH_TEXT_MODULE,
                title = richTextModule.title ?: "",
                baseRichTextItemList = CollectionUtils.toItemList(richTextLead ?: emptyList()),
                gtmInfo = GtmModule(
                    uuid = Identifiers.instance.generate().toString(),
                    topic = richTextModule.gtmModuleTopic ?: "No Value",
                    moduleStyle = richTextModule.gtmModuleStyle ?: "No Value",
                    moduleName = richTextModule.gtmModuleName ?: "No Value",
                    headline = richTextModule.gtmModuleHeadline ?: "No Value",
                    pageTitle = pageTitle
                ),
            )
        }

        /**
         * Converts a [ModuleMediaLeadV2][PageListModuleFragment.ModuleMediaLeadV2] object into [BaseLeadType].
         */
        @JvmStatic
        fun mediaLeadToBaseLead(
            mediaLeadV2: PageListModuleFragment.ModuleMediaLeadV2,
            sectionName: String,
            screenTitle: String,
            tags: List<String?>?,
            pageType: String,
            environment: String
        ): BaseLeadType? {
            // The first non-null fragment wins in this order: video, then carousel, then HTML
            // embed. A lead carrying several fragments is mapped only by the first of them, and
            // one carrying none yields null.
            return when {
                // The empty string is passed as the second argument of toVideoLead, while the
                // other context values come straight from the caller.
                mediaLeadV2.videoLeadFragment != null -> ArticleMapper.toVideoLead(
                    mediaLeadV2.videoLeadFragment,
                    "",
                    sectionName,
                    screenTitle,
                    tags,
                    pageType,
                    environment
                )
                // Carousel and embed leads are mapped from the fragment alone and take none of the
                // section, tag, page type or environment values.
                mediaLeadV2.carouselFragment != null -> ArticleMapper.toGallery(mediaLeadV2.carouselFragment)
                // The embed lead is checked last, so it is used only when neither a video nor a
                // carousel fragment is present.
                mediaLeadV2.htmlEmbedLeadFragment != null -> ArticleMapper.toEmbedLead(mediaLeadV2.htmlEmbedLeadFragment)
                else -> null
            }
        }
    }
}
