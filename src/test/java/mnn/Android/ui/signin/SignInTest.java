package mnn.Android.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.api.AccountManager;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.Test;

/** Sign-in of the older version: a wrong password shows the server's message; the right one signs in and closes the screen. */
public class SignInTest extends OldVersionTest {
    @Test
    public void aWrongPasswordThenTheRightOne() throws Exception {
        Activity login = SignInTestSupport.openSignIn(launchMain());
        ((EditText) login.findViewById(R.id._et_login_email)).setText("reader@example.com");
        ((EditText) login.findViewById(R.id._et_login_password)).setText("not-the-password");
        OldVersionTestSupport.tap(login.findViewById(R.id._btn_login_email));
        assertNotNull("the server's message: " + OldVersionTestSupport.texts(login.getWindow().getDecorView()),
                OldVersionTestSupport.waitForText(login.getWindow().getDecorView(), "The email or password you entered is incorrect."));

        ((EditText) login.findViewById(R.id._et_login_password)).setText("correct-horse");
        OldVersionTestSupport.tap(login.findViewById(R.id._btn_login_email));
        for (int i = 0; i < 150 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue("the sign-in screen stays", login.isFinishing());
        assertEquals(101, shadowOf(login).getResultCode());
    }
}
