package com.torvalix.app.libs.onesignal.services

import mnn.Android.start.AppStartTest
import android.content.Intent
import android.os.Looper
import com.onesignal.notifications.activities.NotificationOpenedActivity
import com.torvalix.app.activity.MainActivity
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.parsely.ParselyLogger
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Issue 13: the reader taps a CMS push notification of the running app. OneSignal's opened-activity
 * takes the tap (the payload it put on the notification) and opens the app; MainActivity opens the
 * story the notification names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PushTapTest : AppStartTest() {
    @Test
    fun tappingACmsNotificationOpensItsStory() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            StartApp.launchMain()
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).clearNextStartedActivities()
            val data = JSONObject().put("url", PushNotificationTest.URL).put("origin", "CMS").put("graphqlQueryType", "story")
                .put("expiryDate", (System.currentTimeMillis() + 3_600_000L).toString()).put("notificationType", "breaking")
            val payload = JSONObject().put("title", PushNotificationTest.TITLE).put("alert", PushNotificationTest.BODY)
                .put("custom", JSONObject().put("i", "os-note-2").put("a", data).toString())
            val tap = Intent(app, NotificationOpenedActivity::class.java)
                .putExtra("onesignalData", payload.toString()).putExtra("androidNotificationId", 8)
            Robolectric.buildActivity(NotificationOpenedActivity::class.java, tap).create()
            var open: Intent? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                open = shadowOf(app).nextStartedActivity
                if (open != null) break
                Thread.sleep(50)
            }
            assertNotNull("the tap opens the app", open)
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(open)).setup().get()
            val root = main.window.decorView
            var headline = StartApp.find(root, PushNotificationTest.STORY_HEADLINE)
            for (i in 0 until 200) {
                if (headline != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                headline = StartApp.find(root, PushNotificationTest.STORY_HEADLINE)
            }
            assertNotNull("the story's article screen is not shown; shown: " + StartApp.texts(root), headline)
        } finally {
            server.stop()
        }
    }

    companion object {
        @JvmStatic
        @AfterClass
        fun endProcess() {
            ParselyLogger.pendingTask = null
        }
    }
}
