package com.torvalix.app.ui.topstories

import android.webkit.WebView
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home screen's HTML module, from the app's start: the content server's home page opens with
 * an HTML module of this test's own (a tide notice); the home feed shows it in its place, in a
 * web view loaded with the module's html, as an article shows its own HTML modules; an iframe
 * module of its own (a tide table) shows under its caption, its frame loaded in a web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FeedHtmlModuleTest : AppStartTest() {
    @Test
    fun theFeedShowsTheHtmlModule() {
        val data = TestContent.sample()
        TestContent.homeModules(data).first { it["__typename"] == "HtmlModule" }["rawHtml"] = "<p>High water at the harbour: 14:10</p>"
        TestContent.homeModules(data).add(2, mutableMapOf("__typename" to "IframeModule", "__implements" to listOf("ScreenViewMainField"),
            "url" to "https://tides.example/harbour", "embedCaption" to "Tide times at the harbour mouth", "height" to "300"))
        val server = LocalContentServer(data)
        server.start()
        try {
            val root = StartApp.launchMain().window.decorView
            assertNotNull("the home feed shows no story; shown: " + StartApp.texts(root),
                StartApp.waitFor(root, "Harbour bridge reopens after repairs"))
            val html = ComposeWindows.waitFor {
                ComposeWindows.views(root).filterIsInstance<WebView>()
                    .mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
                    .firstOrNull { "High water at the harbour: 14:10" in it }
            }
            assertNotNull("the home feed shows no web view with the HTML module's text", html)
            assertNotNull("the home feed shows no iframe caption; shown: " + StartApp.texts(root), StartApp.waitFor(root, "Tide times at the harbour mouth"))
            val frame = ComposeWindows.waitFor {
                ComposeWindows.views(root).filterIsInstance<WebView>()
                    .mapNotNull { shadowOf(it).lastLoadData?.data }
                    .firstOrNull { "src=\"https://tides.example/harbour\"" in it }
            }
            assertNotNull("the home feed shows no web view with the iframe", frame)
        } finally {
            server.stop()
        }
    }
}
