/*
 * Checks the send-to-AP form's checks and its hand-off to a mail app. The test opens the form
 * through the front page's Settings dialog and submits it first without a name, expecting a
 * refusal dialog. It then fills the name and submits again, unwraps the chooser intent that was
 * started, and compares the recipient, subject and body with the app's strings and the typed
 * values. Each test gets its own LocalContentService, started in setUp and stopped in tearDown.
 */
package com.ap.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.SendToApActivity;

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
 * Layer B from its start: the front page's settings offer the send-to-AP screen; a message without
 * a name is refused, a filled one is handed to the mail app, to the app's send-to address
 * (string send_email) under its subject, with the sender's details and message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class SendToApTest {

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
    public void aTipIsHandedToTheMailApp() throws Exception {
        Activity front = ApStart.openFrontpageB(OldApTesting.PHOTO_STORY);
        ApStart.menu(front, "Settings");
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = settings.getListView();
        // -1 means no match; the loop keeps the last matching index, and the assertion below fails
        // when no item matched.
        int sendItem = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("Send to ap".equals(String.valueOf(items.getAdapter().getItem(i)))) {
                sendItem = i;
            }
        }
        assertTrue("the settings offer sending to AP", sendItem >= 0);
        shadowOf(settings).clickOnItem(sendItem);
        Activity send = ApStart.follow();
        assertEquals(SendToApActivity.class, send.getClass());

        // The name is left empty on purpose, so this submit must bring up the refusal dialog.
        type(send, R.id.send_email_edittext, "reader@example.org");
        type(send, R.id.send_your_message_edittext, "A tree fell across Mill Road.");
        send.findViewById(R.id.send_submit_button).performClick();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals("Name cannot be blank", shadowOf(refused).getMessage().toString());
        // The positive button closes the refusal before the name is filled in and the form is
        // submitted again.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        type(send, R.id.send_name_edittext, "Sam Reader");
        send.findViewById(R.id.send_submit_button).performClick();
        Intent chooser = OldApTesting.nextActivity(RuntimeEnvironment.getApplication());
        // The started intent is a chooser that wraps the real send intent in EXTRA_INTENT, so the
        // mail fields are read from the wrapped intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Recipient and subject are compared with the app's string resources rather than literals,
        // so the test follows any change to those strings.
        assertArrayEquals(new String[] { send.getString(R.string.send_email) }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(send.getString(R.string.send_to_ap), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body only has to contain each of the three typed values, in any order and layout;
        // the assertion message prints the whole body on failure.
        assertTrue(text, text.contains("Sam Reader") && text.contains("reader@example.org") && text.contains("A tree fell across Mill Road."));
        assertTrue(send.isFinishing());
    }
}
