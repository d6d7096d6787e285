package com.uber.rxdogtag

import androidx.fragment.app.FragmentActivity
import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior
import net.sydalor.android.article4.DianomiEmbedContent
import net.sydalor.android.article4.LeadMediaItem
import net.sydalor.android.consent.DianomiConsentInjector
import net.sydalor.android.viewitem.ViewItem

/**
 * Builds the list item of an HTML embed (an article's HTML module, an external or social embed,
 * an embed lead): a LeadMediaItem with no video, whose content is the HtmlContent that
 * DianomiEmbedContent makes of [data] (Dianomi consent written in, clickability and the CTA worked
 * out, keyed by the html's hash); LeadMediaItem's content renderer shows it in a web view.
 */
object EmbedItemFactory {

    /**
     * [embedCaption] goes with the embed; [openLinksInApp] (the embed's link behaviour) makes it
     * clickable when [htmlPath], its link, is not blank, and a CTA with [ctaLinkText] when the
     * behaviour shows one and [useCompactLayout] (the inline, stacked form) is off. [activity] is
     * the item's lifecycle owner. The last LeadMediaItem argument is the mask of its defaulted
     * parameters: every video, player and callback argument takes its default.
     */
    @JvmStatic
    fun createEmbedItem(
        activity: FragmentActivity,
        data: String?,
        isDarkMode: Boolean,
        embedCaption: String? = null,
        useCompactLayout: Boolean,
        deeplinkHandler: DianomiConsentInjector,
        openLinksInApp: HtmlEmbedLinkBehavior? = null,
        ctaLinkText: String? = null,
        htmlPath: String? = null,
    ): ViewItem {
        val content = DianomiEmbedContent(
            data, deeplinkHandler, false, embedCaption, false, openLinksInApp, htmlPath,
            useCompactLayout, ctaLinkText, false, false
        )
        return LeadMediaItem(
            isDarkMode, false, null, null, null, activity, null, null, false, null, null,
            null, null, null, false, content, null, null, null, false, 4029658
        )
    }
}
