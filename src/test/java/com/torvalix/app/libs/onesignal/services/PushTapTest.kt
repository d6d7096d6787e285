package com.torvalix.app.libs.onesignal.services

import mnn.Android.start.AppStartTest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.onesignal.notifications.activities.NotificationOpenedActivity
import com.torvalix.app.activity.MainActivity
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.parsely.ParselyLogger
import org.json.JSONObject
import org.junit.AfterClass
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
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
 * A CMS push reaches OneSignal's receiver of the manifest, which shows the
 * notification; the reader taps it. OneSignal's opened-activity takes the tap (the payload it put on
 * the notification) and opens the app; MainActivity opens the story the notification names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PushTapTest : AppStartTest() {
    @Test
    fun tappingACmsNotificationOpensItsStory() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            // As Android names an app's process with no android:process of its own (OneSignal builds
            // the notification in WorkManager's work, which runs only in the app's default process).
            RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
            StartApp.launchMain()
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).clearNextStartedActivities()
            // The push as Play services broadcasts it: OneSignal's fields, the app's in the custom data ("a").
            val data = JSONObject().put("url", PushNotificationTest.URL).put("origin", "CMS").put("graphqlQueryType", "story")
                .put("expiryDate", (System.currentTimeMillis() + 3_600_000L).toString()).put("notificationType", "breaking")
            val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .putExtra("from", "1234").putExtra("google.message_id", "0:os-2").putExtra("title", PushNotificationTest.TITLE)
                .putExtra("alert", PushNotificationTest.BODY).putExtra("custom", JSONObject().put("i", "os-note-2").put("a", data).toString())
            app.sendOrderedBroadcast(push, null)
            val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
            for (i in 0 until 200) {
                if (manager.allNotifications.isNotEmpty()) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            val shown = manager.allNotifications.singleOrNull()
            assertNotNull("the push shows a notification", shown)
            assertEquals(PushNotificationTest.TITLE, shown!!.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
            // The reader taps it: OneSignal's opened-activity takes the tap and opens the app.
            val tap = shadowOf(shown.contentIntent).savedIntent
            assertEquals(NotificationOpenedActivity::class.java.name, tap.component!!.className)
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
