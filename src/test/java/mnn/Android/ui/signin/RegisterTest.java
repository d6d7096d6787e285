/*
 * Registration is driven through the sign-in screen under Robolectric. The test opens sign-in over
 * the main activity and taps the no-account area to reach the register screen. It then fills the
 * email and password, submits, and pumps the main looper until the screen finishes. It then checks
 * the result code and that the test server received the register request.
 */
package mnn.Android.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.Test;

/** Registration of the older version, from its sign-in screen: a new account is made on the server and signed in. */
public class RegisterTest extends OldVersionTest {
    @Test
    public void aNewAccount() throws Exception {
        Activity login = SignInTestSupport.openSignIn(launchMain());
        OldVersionTestSupport.tap(login.findViewById(R.id._no_account_container));
        // The screen started by the tap on the no-account area; the class check below fails if
        // anything other than the register screen came next.
        Activity register = OldVersionTestSupport.next(login);
        assertEquals(RegisterActivity.class, register.getClass());

        ((EditText) register.findViewById(R.id._et_register_email)).setText("new.reader@example.com");
        ((EditText) register.findViewById(R.id._et_register_password)).setText("Lantern-42-harbour");
        OldVersionTestSupport.tap(register.findViewById(R.id._btn_register));
        // At most 150 rounds of 100 ms looper time plus a 40 ms real sleep, so about 15 s
        // simulated and 6 s wall clock. The sleep gives work off the main thread time to post back
        // before the next idle.
        for (int i = 0; i < 150 && !register.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue("the register screen stays: " + OldVersionTestSupport.texts(register.getWindow().getDecorView()), register.isFinishing());
        // The result code is checked as the literal the register screen sets when it finishes.
        assertEquals(102, shadowOf(register).getResultCode());
        assertTrue("no account made", server().getRequestedPaths().contains("/api/account/register"));
    }
}
