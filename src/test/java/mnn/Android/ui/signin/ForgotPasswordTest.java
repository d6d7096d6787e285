/*
 * Walks the forgotten-password path from the sign-in screen. The address is entered, a note that
 * the email was sent opens and closes itself, and the reset code that server() holds for the
 * address is typed in with a new password. Each next screen is opened by hand from the intent the
 * previous one started. The note's result is handed back to the address screen by hand. A second
 * test rebuilds the note as the screen turns and checks that it still shows its message and
 * closes.
 */
package mnn.Android.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;
import mnn.Android.ui.dialogs.PopupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A forgotten password of the older version, from its sign-in screen: the reset code the server
 * sends for the address sets a new password, which then signs in.
 */
public class ForgotPasswordTest extends OldVersionTest {
    @Test
    public void aNewPasswordFromTheResetCode() throws Exception {
        Activity login = SignInTestSupport.openSignIn(launchMain());
        OldVersionTestSupport.tap(login.findViewById(R.id._tv_forgot_password));
        Activity enterEmail = OldVersionTestSupport.next(login);
        assertEquals(ForgotEnterEmailActivity.class, enterEmail.getClass());
        ((EditText) enterEmail.findViewById(R.id._et_forgot_email)).setText("reader@example.com");
        OldVersionTestSupport.tap(enterEmail.findViewById(R.id._btn_initiate_forgot_pass));

        // The "email sent" note, which closes itself.
        Activity sent = null;
        // The note opens only after the reset request is answered. So the looper runs in 100 ms
        // steps for up to 150 rounds, with short sleeps that give the local server time to answer.
        for (int i = 0; i < 150 && sent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sent = OldVersionTestSupport.next(enterEmail);
            Thread.sleep(40);
        }
        assertNotNull("no note that the email was sent", sent);
        String code = server().resetCode("reader@example.com");
        assertNotNull("no reset code sent", code);
        // The note finishes itself, and up to ten seconds of looper time (100 steps of 100 ms) are
        // allowed for it.
        for (int i = 0; i < 100 && !sent.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the note stays", sent.isFinishing());
        // Hands the note's result code and intent back to the address screen, as the answer to the
        // request it started for a result. Only after this does the next line find the
        // new-password screen started.
        shadowOf(enterEmail).receiveResult(shadowOf(enterEmail).getNextStartedActivityForResult().intent,
                shadowOf(sent).getResultCode(), shadowOf(sent).getResultIntent());

        Activity newPassword = OldVersionTestSupport.next(enterEmail);
        assertEquals(ForgotPasswordActivity.class, newPassword.getClass());
        ((EditText) newPassword.findViewById(R.id._et_forgot_pin)).setText(code);
        ((EditText) newPassword.findViewById(R.id._et_forgot_password)).setText("Quay-17-lantern");
        OldVersionTestSupport.tap(newPassword.findViewById(R.id._btn_change_password));
        // The change waits on the server's answer, and this screen finishing is what the test
        // takes as the change going through.
        for (int i = 0; i < 150 && !newPassword.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue("the new password screen stays: " + OldVersionTestSupport.texts(newPassword.getWindow().getDecorView()), newPassword.isFinishing());
        // After the change, the address must have no reset code left.
        assertEquals(null, server().resetCode("reader@example.com"));
    }

    @Test
    public void theEmailSentNoteTurnedAtOnceStillShowsAndCloses() throws Exception {
        Activity login = SignInTestSupport.openSignIn(launchMain());
        OldVersionTestSupport.tap(login.findViewById(R.id._tv_forgot_password));
        Activity enterEmail = OldVersionTestSupport.next(login);
        ((EditText) enterEmail.findViewById(R.id._et_forgot_email)).setText("reader@example.com");
        OldVersionTestSupport.tap(enterEmail.findViewById(R.id._btn_initiate_forgot_pass));
        Intent note = null;
        for (int i = 0; i < 150 && note == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the started intent is taken here, not an opened activity, so the test can build
            // the note itself and turn it.
            note = shadowOf(enterEmail).getNextStartedActivity();
            Thread.sleep(40);
        }
        assertNotNull("no note that the email was sent", note);

        // The screen turns as the note opens, before its message comes in.
        ActivityController<PopupActivity> controller = Robolectric.buildActivity(PopupActivity.class, note)
                .create().start().postCreate(null).resume();
        // recreate tears the note down and builds it again from the same intent, as a screen turn
        // does, before its message has come in.
        controller.recreate();
        Activity sent = controller.get();
        // Allows up to three seconds of looper time for the rebuilt note to show its message and
        // close.
        for (int i = 0; i < 30 && !sent.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView message = sent.findViewById(R.id._tv_popup_message);
        assertEquals(sent.getString(R.string.forgot_enter_email_sent), message.getText().toString());
        assertTrue("the note stays", sent.isFinishing());
    }
}
