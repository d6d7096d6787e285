/*
 * Groups stateless helpers for feed and article callbacks. They turn a sublist and its item stream
 * into module-slot content, check whether a lead has a playable video for the current screen
 * class, parse article date strings, and launch share and browser intents. Each function works
 * only on its arguments and the context it is given, so the functions can be called in any order.
 */
package net.sydalor.android.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.torvalix.app.core.android.screen.isTabletScreen
import com.torvalix.app.core.common.model.article.ArticleVideoLead
import com.torvalix.app.core.common.model.article.BaseLeadType
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.enums.ListType
import com.torvalix.app.core.common.model.page.ModuleSlotKind
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mnn.Android.R
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.lambdas.MergedLambda
import net.sydalor.android.logging.LogTree
import net.sydalor.android.modules.ModuleSlotContent
import net.sydalor.android.kitchensink.FeedStyles
import net.sydalor.android.video.getBestFitVideoUrl
import net.sydalor.android.views.hide
import net.sydalor.android.views.show

object ComponentFactory {

    val placeholderSpec = MergedLambda(6)

    /**
     * Builds the live-updates module content from a sublist.
     *
     * @param sublistData The KitchenSinkData whose list type and sublist title identify which slot applies.
     * @param itemStreamList Item stream items mapped into news item data.
     * @return the module content for live updates; null for an empty list or any other slot kind.
     */
    fun buildModuleSlot(
        sublistData: KitchenSinkData,
        itemStreamList: List<KitchenSinkData>,
    ): ModuleSlotContent? {
        // An empty stream yields no module, whatever the sublist's list type.
        if (itemStreamList.isEmpty()) {
            return null
        }

        val listType = sublistData.listType
        val sublistTitle = sublistData.sublistTitle

        // Only three kinds can come out of this. A live-blog stream maps to LiveUpdates. A
        // dynamic-page stream maps to MoreCoverage when its title, trimmed and compared
        // case-insensitively, reads MORE COVERAGE (so "  more coverage " matches), or to ReadMore
        // when the title is blank. Every other combination returns null here.
        val kind =
            when (listType) {
                ListType.LiveBlogItemStream -> ModuleSlotKind.LiveUpdates
                ListType.DynamicPageItemStream ->
                    when {
                        sublistTitle
                            .trim()
                            .equals("MORE COVERAGE", ignoreCase = true) -> ModuleSlotKind.MoreCoverage
                        sublistTitle.isBlank() -> ModuleSlotKind.ReadMore
                        else -> null
                    }
                else -> null
            }
                ?: return null

        return when (kind) {
            ModuleSlotKind.LiveUpdates -> {
                val items =
                    itemStreamList.map { itemData ->
                        val pageListType = FeedStyles.isLiveBlog(FeedStyles.pageTypeFromRaw(itemData.type))
                        val liveEvent = itemData.liveEvent
                        itemData.toNewsItemData(
                            isLiveBlog = pageListType,
                            breakingNewsEyebrowEnabled = sublistData.breakingNewsEyebrowEnabled,
                            hideDate = sublistData.hideDate,
                            isLiveEvent = liveEvent,
                            pageDisplayDate = sublistData.pageDisplayDateEnum,
                        )
                    }
                ModuleSlotContent(
                    content =
                        CollectionUtils.toItemList(
                            items,
                        ),
                )
            }
            // These kinds are recognised but produce no content, so only a non-empty live-blog
            // stream returns a module.
            ModuleSlotKind.ReadMore, ModuleSlotKind.MoreCoverage -> null
        }
    }

    /**
     * Whether the lead is a video whose model has a best-fit video for the current screen size.
     */
    fun isVideoLeadVisible(
        type: BaseLeadType,
        context: Context,
    ): Boolean {
        // A lead that is not a video lead, or whose video model is null, counts as not visible.
        val videoModel = (type as? ArticleVideoLead)?.videoModel ?: return false
        // The tablet flag lets the model pick a rendition for this screen class; visibility
        // depends only on whether some URL comes back.
        if (videoModel.getBestFitVideoUrl(context.isTabletScreen(), false) != null) return true
        return false
    }

    /**
     * Parses a date string using the pattern "MMMM dd, yyyy hh:mm a"
     * Example: "January 02, 2024 04:57 PM"
     */
    fun parseArticleDate(dateString: String): Calendar {
        // Locale.US keeps English month names and the AM/PM marker parseable whatever the device
        // locale. The hh field is 12-hour, so 12:30 AM resolves to 00:30. A new formatter per call
        // avoids sharing a SimpleDateFormat, which is not thread-safe.
        val sdf = SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.US)
        // The calendar starts at the current time, so an unparseable string, or a parse that
        // returns null, yields now instead of throwing.
        val calendar = Calendar.getInstance()
        try {
            val date = sdf.parse(dateString)
            if (date != null) {
                calendar.time = date
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    fun shareText(
        context: Context,
        body: String,
        title: String,
    ) {
        val sendIntent =
            Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"

                putExtra(Intent.EXTRA_TEXT, body)
                // The title goes into both the subject and the title extras, so targets that read
                // either one get it; it also labels the chooser.
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TITLE, title)
            }
        context.startActivity(Intent.createChooser(sendIntent, title))
    }

    fun openExternalLink(
        context: Context,
        externalUrl: String,
    ) {
        val url =
            externalUrl.let { url ->
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Uri.parse(url)
                } else {
                    Uri.parse("http://$url")
                }
            }
        // A failure, such as no activity able to handle the view intent, is logged and reported as
        // non-fatal instead of crashing the caller.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    url,
                ),
            )
        } catch (t: Throwable) {
            Crashlytics.log("::onExternalLinkCalled: exception when trying to open the url: $url")
            Crashlytics.nonFatal(t)
            LogTree.error("openExternalLink: ${t.message}")
        }
    }
}
