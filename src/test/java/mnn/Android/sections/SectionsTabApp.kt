package mnn.Android.sections

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torvalix.app.core.common.models.TermsAccepting
import io.paperdb.Paper
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Method
import net.sydalor.android.parsely.ParselyLogger
import org.junit.runners.model.FrameworkMethod
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app started as StartApp starts it, with the terms accepted on an earlier run; the reader
 * taps the Sections tab, which lists the sections of the page navigation the local content server
 * holds.
 */
@RunWith(SectionsTabApp.FreshProcessRunner::class)
// Robolectric keeps one sandbox (one class loader, so one set of statics) per configuration for
// the whole run; the app starts once per process (a second Parse.ly setup throws), so this start
// runs apart from StartApp's sandbox (native graphics), and the runner clears that one-per-process
// state first, as a new process would have it (other tests of this sandbox set it).
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SectionsTabApp {
    @Test
    fun sectionsTabListsTheServedSections() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            Robolectric.setupContentProvider(
                androidx.startup.InitializationProvider::class.java,
                RuntimeEnvironment.getApplication().packageName + ".androidx-startup"
            )
            Paper.book().write("has_done_privacy", TermsAccepting(true, System.currentTimeMillis()))
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.torvalix.app.activity.MainActivity")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName("com.torvalix.app.activity.MainActivity") as Class<out Activity>
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            idle()
            activity.findViewById<View>(mnn.Android.R.id.navigation_sections).performClick()
            var shown = emptyList<String>()
            for (i in 0 until 40) {
                idle()
                shown = composeTexts(activity.window.decorView)
                if ("Sports" in shown) break
            }
            println("Sections tab shows: $shown")
            assertTrue("the Sections tab lists the served sections", "Local" in shown && "Sports" in shown)
        } finally {
            server.stop()
        }
    }

    class FreshProcessRunner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            sandbox.bootstrappedClass<Any>(ParselyLogger::class.java).getField("pendingTask").set(null, null)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    private fun idle() {
        for (i in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun composeTexts(view: View): List<String> {
        val out = ArrayList<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            n.children.forEach { node(it) }
        }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) {
                // Lays out what the last recomposition added (here the lazy list's rows).
                v.measureAndLayoutForTest()
                node(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
