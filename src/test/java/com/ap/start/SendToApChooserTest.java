/*
 * Reaches the send screen through the front page's Settings dialog, opens the photo chooser dialog
 * and cancels it without choosing, then fills the name, email and message fields and submits. Each
 * test gets its own LocalContentService, started in setUp and stopped in tearDown. After the
 * submit, the test checks only that some activity start was recorded and that the send screen is
 * finishing; unlike SendToApTest, it does not inspect the intent's fields.
 */
package com.ap.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Layer B from its start: on the send-to-AP screen the user opens the photo chooser and backs out
 * of it without choosing; the filled message is still handed to the mail app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class SendToApChooserTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void aTipIsSentAfterThePhotoChooserIsDismissed() throws Exception {
        Activity front = ApStart.openFrontpageB(OldApTesting.PHOTO_STORY);
        ApStart.menu(front, "Settings");
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = settings.getListView();
        // Each item whose text equals "Send to ap" is clicked; when none matches, no item is
        // clicked.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("Send to ap".equals(String.valueOf(items.getAdapter().getItem(i)))) {
                shadowOf(settings).clickOnItem(i);
            }
        }
        Activity send = ApStart.follow();
        send.findViewById(R.id.send_upload_photo_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).cancel();
        // Idling the main looper runs the work queued by the cancel, so the dismissal has taken
        // effect before the fields are typed.
        shadowOf(Looper.getMainLooper()).idle();

        type(send, R.id.send_name_edittext, "Sam Reader");
        type(send, R.id.send_email_edittext, "reader@example.org");
        type(send, R.id.send_your_message_edittext, "A tree fell across Mill Road.");
        send.findViewById(R.id.send_submit_button).performClick();
        // Only a non-null intent is required, so any started activity passes, whether a chooser or
        // the mail intent itself.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tip is handed to the mail app", mail);
        assertTrue(send.isFinishing());
    }
}
