package com.torvalix.app.libs.onesignal.services

import mnn.Android.start.AppStartTest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import com.onesignal.core.internal.time.impl.Time
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.internal.Notification
import com.onesignal.notifications.internal.NotificationReceivedEvent
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.notification.NotificationData
import io.paperdb.Paper
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.parsely.ParselyLogger
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A push message from the CMS reaches the running app: OneSignal hands it to the app's
 * notification-service extension, which keeps it under "currentNotification" and restyles the
 * notification OneSignal shows (its title, body and Save/Share actions). The Save action opens
 * MainActivity with the story, and MainActivity opens the story's article screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PushNotificationTest : AppStartTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun cmsNotificationIsShownAndOpensTheStory() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            StartApp.launchMain()
            // OneSignal 5 builds the extension by its name, with its no-argument constructor.
            val extension = Class.forName(ApOneSignalNotificationService::class.java.name)
                .getDeclaredConstructor().newInstance() as INotificationServiceExtension
            // The push payload as OneSignal receives it: the app's fields ride in the custom data ("a").
            val data = JSONObject().put("url", URL).put("origin", "CMS").put("graphqlQueryType", "story")
                .put("expiryDate", (System.currentTimeMillis() + 3_600_000L).toString()).put("notificationType", "breaking")
            val payload = JSONObject().put("title", TITLE).put("alert", BODY)
                .put("custom", JSONObject().put("i", "os-note-1").put("a", data).toString())
            val notification = Notification(payload, Time())
            extension.onNotificationReceived(NotificationReceivedEvent(app, notification))

            val stored = Paper.book().read<ArrayList<NotificationData>>("currentNotification")!!
            assertEquals(URL, stored.first().url)

            // OneSignal builds its notification and lets the extension's extender restyle it.
            val builder = NotificationCompat.Builder(app, app.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            NotificationManagerCompat.from(app).notify(7, notification.notificationExtender!!.extend(builder).build())
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals(TITLE, shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
            assertEquals(BODY, shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
            assertEquals(listOf("Save", "Share"), shown.actions.map { it.title.toString() })

            // The reader taps Save: it opens MainActivity on the story.
            val open = shadowOf(shown.actions[0].actionIntent).savedIntent
            assertEquals(MainActivity::class.java.name, open.component!!.className)
            assertTrue(open.getBooleanExtra("is_from_save_notification", false))
            val story = IntentCompat.getParcelableExtra(open, "bookmark", Article::class.java)!!
            assertEquals(URL, story.url)
            assertEquals(TITLE, story.title)

            // MainActivity, started with that intent (the terms are accepted), shows the story's
            // article screen: the headline of the story page the content server holds for it.
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(open)).setup().get()
            val root = main.window.decorView
            var headline = StartApp.find(root, STORY_HEADLINE)
            for (i in 0 until 200) {
                if (headline != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                headline = StartApp.find(root, STORY_HEADLINE)
            }
            assertNotNull("the story's article screen is not shown; shown: " + StartApp.texts(root), headline)
        } finally {
            server.stop()
        }
    }

    companion object {
        const val TITLE = "Harbour bridge reopens after repairs"
        const val BODY = "The crossing carries traffic again from Monday."
        const val URL = "https://www.portal.example/article/harbour-bridge-reopens"
        const val STORY_HEADLINE = "Harbour bridge reopens after two years of repairs"

        @JvmStatic
        @AfterClass
        fun endProcess() {
            ParselyLogger.pendingTask = null
        }
    }
}
