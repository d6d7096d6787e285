package net.sydalor.android.page

import com.torvalix.app.core.common.model.page.PageData
import com.torvalix.app.core.common.model.page.PageDataPaperDTO
import io.paperdb.Paper
import net.sydalor.android.logging.LogTree

/**
 * The data of the page on screen, as the feed builder last stored it in Paper under
 * "current_page_data" (KitchenSinkBuilder writes it when a page loads).
 */
object PageDataProvider {
    private const val KEY = "current_page_data"

    /** The stored page data; an empty PageData when none is stored or it can't be read. */
    @JvmStatic
    fun currentPageData(): PageData =
        try {
            Paper.book().read<PageDataPaperDTO>(KEY)?.toPageData() ?: PageData()
        } catch (e: Exception) {
            LogTree.logger.logWarning("PageDataBook")
            PageData()
        }
}
