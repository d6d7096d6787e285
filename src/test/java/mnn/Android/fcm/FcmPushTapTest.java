package mnn.Android.fcm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * From the older version's start: a push for a card, delivered to the app's messaging service as
 * the messaging SDK does, shows a notification; its tap opens the card's details, with the card's
 * stories and their count; a tap on one of the card's stories opens it.
 */
public class FcmPushTapTest extends OldVersionTest {
    @BeforeClass
    public static void stories() throws Exception {
        server().addStory("n1", "Bridge closed overnight for inspection", "Traffic goes by the ring road until six.", "Local");
    }

    @Test
    public void aPushsTapOpensItsCard() throws Exception {
        View root = tapPush("card-n1", "Bridge closed overnight for inspection");
        assertNotNull("the card: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, "Bridge closed overnight for inspection"));
        assertNotNull("its count: " + OldVersionTestSupport.texts(root), OldVersionTestSupport.find(root, "1 story"));
    }

    @Test
    public void aPushsCardOfTwoStoriesShowsBothAndOpensEach() throws Exception {
        server().addStory("n2", "Ferry fares rise in spring", "Day returns go up by a pound.", "Local");
        server().addStory("n3", "New ferry joins the fleet", "It carries two hundred cars.", "Local");
        server().addCard("card-ferries", "n2", "n3");
        View root = tapPush("card-ferries", "Ferries");
        assertNotNull("the card: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, "New ferry joins the fleet"));
        assertNotNull(OldVersionTestSupport.find(root, "Ferry fares rise in spring"));
        assertNotNull("its count: " + OldVersionTestSupport.texts(root), OldVersionTestSupport.find(root, "2 stories"));

        OldVersionTestSupport.tapText(root, "New ferry joins the fleet");
        String pages = OldVersionTestSupport.waitForPage(root, "It carries two hundred cars.");
        assertTrue("the story's page: " + pages + "\nshown: " + OldVersionTestSupport.texts(root),
                pages.contains("It carries two hundred cars."));
    }

    /** Delivers a push for the card to the app's messaging service, as the messaging SDK does, and taps its notification; the screen opened. */
    private static View tapPush(String cardId, String body) throws Exception {
        launchMain();
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Breaking")
                .addData("body", body)
                .addData("cardId", cardId)
                .addData("action", "2")
                .build();
        Robolectric.buildService(FcmService.class).create().get().onMessageReceived(push);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts a card's notification under the hash of its card id.
        Notification shown = shadowOf(manager).getNotification(cardId.hashCode());
        assertNotNull("no notification for the push: " + shadowOf(manager).getAllNotifications(), shown);

        shown.contentIntent.send();
        Activity opened = OldVersionTestSupport.next(shadowOf(RuntimeEnvironment.getApplication()));
        assertNotNull("the tap opened nothing", opened);
        return opened.getWindow().getDecorView();
    }
}
