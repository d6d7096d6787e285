/*
 * Starts a local HTTP server that serves one 40×30 PNG for any path, builds a photo hub page whose
 * image points at it, and hands that page to the local content server. It then registers and binds
 * a widget of PhotographyWidgetReceiver in Robolectric's AppWidgetManager and sends only that
 * receiver the update broadcast. The widget's last RemoteViews are laid out through WidgetHost and
 * polled until the location appears. The test then checks the heading and that an image view holds
 * the served bitmap. Both servers are stopped in the finally block, whether the test passes or
 * fails.
 */
package com.torvalix.app.ui.widgets.photos

import mnn.Android.start.AppStartTest
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.parsely.ParselyLogger
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.torvalix.app.ui.widgets.WidgetHost
import com.torvalix.app.ui.widgets.WidgetHost.awaitTrue
import com.torvalix.app.ui.widgets.WidgetHost.deliver

/**
 * The photo widget, from the app's start: the host places a widget (PhotographyWidgetReceiver's
 * update); the widget fetches the photo hub's page from the local content server, picks a photo,
 * loads its image and shows it with its heading and the photo's location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PhotoWidgetUpdateTest : AppStartTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun placedWidgetFillsWithAPhoto() {
        // Port 0 lets the system pick a free port, which the image URL reads back from the
        // server's address.
        val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Its width of 40 is the mark that widget() looks for, so a bitmap of any other width does
        // not count as the photo.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The "/" context matches every path, so harbour.png and any other request get the same
        // bytes, with the length sent first matching the bytes written.
        images.createContext("/") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        images.start()
        val imageUrl = "http://127.0.0.1:${images.address.port}/harbour.png"
        // LONG_OR_DOUBLE makes whole JSON numbers Long instead of Gson's default Double, so
        // headerStickyTimeMs reads as 0L rather than 0.0.
        val data: Map<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            .fromJson(data(imageUrl), object : TypeToken<Map<String, Any>>() {}.type)
        val server = LocalContentServer(data)
        server.start()
        try {
            // As Android names an app's process with no android:process of its own (WorkManager runs
            // work only in the app's default process).
            app.applicationInfo.processName = app.packageName
            // The provider's onCreate runs the manifest's startup initializers as at process
            // start; it comes after the process name is set so they see the default process.
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
            val widgets = AppWidgetManager.getInstance(app)
            val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, PhotographyWidgetReceiver::class.java) }
            // Installing and binding the provider under WIDGET_ID is what lets WidgetHost.shown
            // find the widget's entry and its provider info.
            shadowOf(widgets).addInstalledProvider(info)
            shadowOf(widgets).addBoundWidget(WIDGET_ID, info)
            // The host's first update of the placed widget, sent to the receiver alone.
            deliver(PhotographyWidgetReceiver(), Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET_ID)))

            // The update finishes after the broadcast returns, so each poll lays the widget out
            // again until the location shows; awaitTrue fails after 30 seconds.
            awaitTrue("the widget shows the photo's location") { widget().first.contains("Lisbon, Portugal") }
            val (text, image) = widget()
            // The message is the widget's text, so a failure prints what was shown; either heading
            // passes.
            assertTrue(text, text.startsWith("Photography\n") || text.startsWith("Photos\n"))
            assertTrue("the widget shows the photo's image", image)
        } finally {
            server.stop()
            // A delay of 0 stops the image server without waiting for open exchanges.
            images.stop(0)
        }
    }

    /** The text the widget shows and whether it shows the photo's image. */
    private fun widget(): Pair<String, Boolean> {
        val out = StringBuilder()
        var image = false
        // Walks depth first, so the text lines come in layout order.
        fun walk(view: View?) {
            if (view is TextView) out.append(view.text).append('\n')
            // A drawable that is not a BitmapDrawable makes the safe-call chain null, which is
            // never equal to 40, so only a visible image view showing the served bitmap counts.
            if (view is ImageView && view.visibility == View.VISIBLE && (view.drawable as? BitmapDrawable)?.bitmap?.width == 40) image = true
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // At 540×540 pixels and xxhdpi's density of 3, the widget is laid out as a 180dp square;
        // before the first update shown() returns null, and the walk then yields "" and false.
        walk(WidgetHost.shown(WIDGET_ID, 540, 540))
        return out.toString() to image
    }

    companion object {
        const val WIDGET_ID = 52

        @JvmStatic
        @AfterClass
        fun endProcess() {
            // The field is reached through the class, not an instance, so it outlives the test;
            // clearing it after the class leaves it empty for whatever runs next in the JVM.
            ParselyLogger.pendingTask = null
        }

        /** The photo hub's page (under both the live and the test-queue path): one photo with its place. */
        fun data(imageUrl: String): String {
            // The image URL goes into both the imageUrl and rawImageUrl src entries, and the raw
            // entry's width and height match the 40×30 PNG.
            val page = """{ "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0,
                "pageTypeName": "Section", "displayName": "Photography",
                "main": [ { "__typename": "PageListModule", "__implements": ["ScreenViewMainField"], "title": "Photography",
                  "gtmModuleName": "list", "hideAuthors": false, "hideImages": false, "showListNumbers": false, "hideDate": false,
                  "hideReadingTime": false, "displayImagesForHeadlines": true, "hideTopImage": false, "breakingNewsEyebrowEnabled": false,
                  "hideStylePrompt": false, "hideDescription": false, "hideSubTitle": false, "items": [
                  { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"],
                    "title": "Harbour at dawn", "url": "/article/harbour-at-dawn", "graphqlPath": "/article/harbour-at-dawn",
                    "graphqlQueryType": "Screen", "type": "Story", "publishedTime": 1797141600000,
                    "media": [ { "__typename": "Image", "id": "i-harbour", "city": "Lisbon", "provinceState": "", "country": "Portugal",
                      "imageUrl": { "entries": [ { "key": "src", "value": "$imageUrl" } ] },
                      "rawImageUrl": { "entries": [ { "key": "src", "value": "$imageUrl" },
                        { "key": "width", "value": "40" }, { "key": "height", "value": "30" } ] } } ] } ] } ] }"""
            // The same page sits under both paths, so whichever path the widget asks for, it gets
            // this page.
            return """{ "Screen": { "/hub/aptopix": $page, "/hub/aptopix-test-queue": $page } }"""
        }
    }
}
