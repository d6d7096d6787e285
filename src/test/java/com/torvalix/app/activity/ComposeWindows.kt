package com.torvalix.app.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The sign-in tests' reader: finds, reads, taps and types into the Compose views of every window. */
object ComposeWindows {
    /** Runs the main looper for a while, letting the account calls of the IO threads come back. */
    fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper a little: the short wait of the tests that poll a screen until it shows. */
    fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The shown views under [view]. */
    fun views(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Every view under [view], shown or not (a pager's pages off screen too). */
    fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Settles the main looper until [found] finds something (60 rounds at most); what it found, or null. */
    fun <T> waitFor(found: () -> T?): T? {
        repeat(60) {
            settle()
            found()?.let { return it }
        }
        return null
    }

    /** The texts of the shown Compose views under [view], laid out first (a lazy list's new rows). */
    fun composeTexts(view: View): List<String> {
        val out = ArrayList<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            n.children.forEach { node(it) }
        }
        views(view).filterIsInstance<ViewRootForTest>().forEach {
            it.measureAndLayoutForTest()
            node(it.semanticsOwner.unmergedRootSemanticsNode)
        }
        return out
    }

    /** Polls the Compose texts under [view] until they hold [text] (40 short waits at most); the last read. */
    fun composeTextsWith(view: View, text: String): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 40) {
            settle()
            shown = composeTexts(view)
            if (text in shown) break
        }
        return shown
    }

    /** The semantics nodes of every Compose view of every window (the sheet is a dialog window). */
    fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = ArrayList(field.get(global.getMethod("getInstance").invoke(null)) as List<View>)
        val roots = ArrayList<ViewRootForTest>()
        fun find(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        windows.forEach { find(it) }
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n)
            n.children.forEach { walk(it) }
        }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun textOf(n: SemanticsNode) =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("|") ?: "") + (n.config.getOrNull(SemanticsProperties.EditableText) ?: "")

    /** Whether the control labelled [text] is off. */
    fun disabled(text: String): Boolean {
        var n: SemanticsNode? = nodes().first { textOf(it) == text }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n!!.config.getOrNull(SemanticsProperties.Disabled) != null
    }

    fun shownText() = nodes().joinToString("\n") { textOf(it) }

    fun click(text: String) {
        // A link inside a longer text is a child node of its own.
        nodes().firstOrNull { textOf(it) != text && textOf(it).contains(text) && nodes().none { n -> textOf(n) == text } }
            ?.children?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); idle(); return }
        var n: SemanticsNode? = nodes().first { textOf(it) == text }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        assertTrue("$text can be tapped", n!!.config.getOrNull(SemanticsProperties.Disabled) == null)
        n.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field labelled [label]. */
    fun setText(label: String, value: String) {
        var n: SemanticsNode? = nodes().first { textOf(it) == label }
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        n!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
