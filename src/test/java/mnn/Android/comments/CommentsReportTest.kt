/*
 * Checks that reporting another reader's comment reaches the comments service. The row's options
 * button opens the "bottomPicker" menu, and its report entry opens the "reportFragment" sheet.
 * There the test starts, picks the first reason and sends it. The sheet must show its thanks at
 * once, and the stored comment must then carry one flag with one reason. The service side is
 * polled after the send.
 */
package mnn.Android.comments

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvolia.src.services.translations.StringKey
import mnn.Android.R
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.report.ReportDialogFragment
import net.sydalor.android.viafoura3.DorvoLia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
/**
 * A row's menu reports another reader's comment: its report entry opens the report
 * sheet, where a reason is picked and sent to the comments service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsReportTest : CommentsSheetTest() {
    companion object {
        private const val REPORTED = "Nobody uses that bridge anyway."
    }

    @Test
    fun aRowsMenuReportsTheCommentForAReason() {
        otherReaderPosts(REPORTED)
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openComments("reporter@example.com")
            val root = activity.window.decorView
            assertNotNull("the list shows no comment; shown: " + texts(root), waitInList(activity, REPORTED))
            // The first row_comment_options in the view tree belongs to the top row, here the only
            // comment.
            activity.findViewById<View>(R.id.row_comment_options).performClick()
            CommentsTest.pump(100)
            val menu = activity.supportFragmentManager.findFragmentByTag("bottomPicker") as DialogFragment
            // The entry's label goes through the translation store, so the search follows the
            // app's own text for the flag action.
            val flag = DorvoLia.cacheStore.translate(StringKey.flagAction)
            var entry: View? = find(menu.requireView(), flag)
            assertNotNull("the comment's menu offers no report; shown: " + texts(menu.requireView()), entry)
            // find answers the text view; walk up to the nearest ancestor with a click listener,
            // ending at null if none has one.
            while (entry != null && !entry.hasOnClickListeners()) entry = entry.parent as? View
            entry!!.performClick()
            CommentsTest.pump(100)

            // The report sheet: start, pick the first reason, send it.
            val report = activity.supportFragmentManager.findFragmentByTag("reportFragment") as ReportDialogFragment
            val sheet = report.requireView()
            clickable(sheet.findViewById(R.id.report_content_start_button))!!.performClick()
            CommentsTest.pump(20)
            val reasons = sheet.findViewById<RecyclerView>(R.id.report_content_list_list)
            // A RecyclerView has no child rows until it is laid out, so it is measured and laid
            // out by hand at 1000 px wide and at most 2000 px tall.
            reasons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            reasons.layout(0, 0, 1000, reasons.measuredHeight)
            assertTrue("the report sheet lists no reason", reasons.childCount > 0)
            reasons.getChildAt(0).performClick()
            CommentsTest.pump(20)
            clickable(sheet.findViewById(R.id.report_content_chosen_button))!!.performClick()
            // Checked right after the click, before the service is polled, so the thanks must not
            // wait for the service's answer.
            assertEquals("the sheet does not thank the reader", View.VISIBLE, report.thanksLayout.visibility)
            // first throws if the service no longer lists a comment with this text.
            val kept = comments.comments(container()).first { it.content == REPORTED }
            for (i in 0 until 100) {
                if (kept.flags > 0) break
                CommentsTest.pump(20)
                Thread.sleep(20)
            }
            // Exactly one flag; single() on the reasons fails on zero or several.
            assertEquals(1L, kept.flags)
            assertNotNull("the report carries no reason", kept.flagReasons.single())
        } finally {
            content.stop()
        }
    }
}
