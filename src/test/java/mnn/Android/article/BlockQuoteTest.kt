package mnn.Android.article

import android.view.View
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A block quote that holds only its attribution (an empty quote list), from the app's start: the
 * reader taps the home feed's first story, whose body has such a quote after its first paragraph;
 * the article shows its body and the quote's attribution.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BlockQuoteTest : AppStartTest() {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun aQuoteWithoutTextShowsItsAttribution() {
        val data = TestContent.sample()
        val page = (data["StoryPage"] as Map<String, Any?>)["/article/harbour-bridge-reopens"] as Map<String, Any?>
        (page["storyBodyV3"] as MutableList<Any?>).add(1, mapOf(
            "__typename" to "BlockQuote", "__implements" to listOf("StoryPageViewStoryBodyField"),
            "quote" to emptyList<String>(), "attribution" to listOf("Ana Ruiz, harbour master")))
        val server = LocalContentServer(data)
        server.start()
        try {
            val activity = StartApp.launchMain()
            val root = activity.window.decorView
            val story = StartApp.waitFor(root, "Harbour bridge reopens after repairs")
            assertNotNull("the home feed shows no first story; shown: " + StartApp.texts(root), story)
            generateSequence(story as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

            assertNotNull("the article shows no body; shown: " + StartApp.texts(root),
                StartApp.waitFor(root, "The harbour bridge opened to traffic again on Thursday"))
            assertNotNull("the article shows no quote attribution; shown: " + StartApp.texts(root),
                StartApp.waitFor(root, "Ana Ruiz, harbour master"))
        } finally {
            server.stop()
        }
    }
}
