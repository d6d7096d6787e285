package com.torvalix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.books.Bookmark;

import io.paperdb.Paper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push message received in the background becomes a notification that opens the app's main screen on the story. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagingServiceTest {

    @Test
    public void backgroundMessageBecomesNotificationOpeningTheStory() {
        Context context = RuntimeEnvironment.getApplication();
        Paper.init(context);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Collections.emptyList());

        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("news@fcm")
                .addData("title", "Harbour bridge reopens")
                .addData("body", "Traffic is moving again")
                .addData("url", "https://example.org/story/harbour")
                .addData("graphqlQueryType", "story")
                .build());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Harbour bridge reopens", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Traffic is moving again", notification.extras.getString(NotificationCompat.EXTRA_TEXT));

        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(com.torvalix.app.activity.MainActivity.class.getName(), opened.getComponent().getClassName());
        opened.setExtrasClassLoader(Bookmark.class.getClassLoader());
        Bookmark bookmark = opened.getParcelableExtra("notification_bookmark");
        assertNotNull(bookmark);
        assertEquals("https://example.org/story/harbour", bookmark.getUrl());
        assertEquals(GraphqlQueryType.STORY, bookmark.getGraphqlQueryType());
        assertEquals(1, NotificationStore.current().size());
    }
}
