package net.sydalor.android.comments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import net.sydalor.android.analytics5.GenericClickEventData
import net.sydalor.android.comments10.NativeCommentsData
import net.sydalor.android.commentsui.CommentsCoordinator

/**
 * The activity's native comments sheet: the screens' comments icons open it for their page and
 * report the tap; the sheet shows [commentsData] while [isSheetOpen].
 */
class CommentsController(application: Application) : AndroidViewModel(application) {
    /** The page whose comments the sheet shows; the last one opened. */
    @JvmField
    val commentsData = MutableLiveData<NativeCommentsData?>()

    /** Whether the comments sheet is open; a screen coming back to the front closes it. */
    @JvmField
    val isSheetOpen = MutableLiveData(false)

    /** Which screen the sheet shows (the comments list or the new-comment screen) for its page. */
    @JvmField
    val coordinator = CommentsCoordinator()

    /** Opens the sheet on the comments of [data]. */
    fun openComments(data: NativeCommentsData) {
        commentsData.value = data
        isSheetOpen.value = true
    }

    /**
     * Reports a tap on a comments icon of the page at [pageLocation], [clickContext] naming the
     * toolbar it sits in, like the other toolbar icons' click events.
     */
    fun trackCommentsClick(pageLocation: String?, pageType: String?, clickContext: String, isLoggedIn: Boolean, isAdLite: Boolean) {
        val app = getApplication<Application>() as? com.torvalix.app.application.MyApplication ?: return
        app.analyticsManager.trackClick(
            GenericClickEventData(
                "comments", "icon", "Comments", clickContext, null, null, pageType ?: "", pageLocation ?: "",
                isLoggedIn, isAdLite, null, null, "6.32.1 PROD"
            )
        )
    }
}
