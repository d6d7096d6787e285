/*
 * Checks the offline notice and the recovery using Robolectric's shadow ConnectivityManager. The
 * default network is switched off before the main screen starts, and the test waits for the notice
 * text. It then starts a content server holding the one-story home screen parsed from DATA,
 * switches the shadow network on and itself calls onAvailable on each network callback registered
 * at that moment. The server starts before the callbacks fire, so a reload they trigger can reach
 * it. The finally block stops the server even when an assertion fails.
 */
package com.torvalix.app.ui.topstories

import android.net.ConnectivityManager
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app starts with the network down and its content server out of reach: the main screen says
 * "No internet connection". When the network comes back (the system reports it available) the
 * home feed loads and the notice goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OfflineNoticeTest : AppStartTest() {
    @Test
    fun anOfflineStartSaysSoAndTheFeedLoadsWhenTheNetworkReturns() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Set before launchMain, so the app finds no active default network from its first check.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        // The app is pointed at a server that is gone: nothing answers there.
        LocalContentServer(emptyMap()).apply { start(); stop() }
        val activity = StartApp.launchMain()
        val root = activity.window.decorView
        assertNotNull("an offline start shows no notice; shown: " + StartApp.texts(root), StartApp.waitFor(root, "No internet connection"))

        // LONG_OR_DOUBLE keeps whole numbers such as publishedTime as Long; with Gson's default,
        // every number read into Any becomes a Double.
        val server = LocalContentServer(GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            .fromJson<Map<String, Any>>(DATA, object : TypeToken<Map<String, Any>>() {}.type))
        server.start()
        try {
            shadowOf(connectivity).setDefaultNetworkActive(true)
            // toList copies the callback list before iterating; activeNetwork!! depends on the
            // line above having made a default network active.
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
            assertNotNull("the feed does not load when the network returns; shown: " + StartApp.texts(root),
                StartApp.waitFor(root, "Ferries run again"))
            assertNull("the notice stays once the feed loaded", StartApp.find(root, "No internet connection"))
        } finally {
            server.stop()
        }
    }

    private companion object {
        val DATA = """{ "Screen": { "/": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0,
            "pageTypeName": "Section", "displayName": "Top Stories", "title": "Top Stories",
            "main": [ { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "p1", "typeId": "promo",
              "type": "Story", "title": "Ferries run again", "url": "/article/ferries", "graphqlPath": "/article/ferries",
              "graphqlQueryType": "Screen", "publishedTime": 1797141600000, "gtmModuleName": "home-story" } ] } } }"""
    }
}
