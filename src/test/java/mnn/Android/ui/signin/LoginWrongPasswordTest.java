package mnn.Android.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import mnn.Android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Sign-in of the older version against the replacement server: a wrong password shows the server's message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = mnn.Android.TorvaLixApplication.class, shadows = {mnn.Android.testing.ShadowFirebaseCrashlytics.class, mnn.Android.testing.ShadowFirebaseApp.class})
public class LoginWrongPasswordTest {
    @BeforeClass
    public static void startServer() throws Exception {
        mnn.Android.testing.OldVersionTestSupport.startServer();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LoginActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText email = activity.findViewById(R.id._et_login_email);
        EditText password = activity.findViewById(R.id._et_login_password);
        email.setText("reader@example.com");
        password.setText("not-the-password");
        View login = activity.findViewById(R.id._btn_login_email);
        assertEquals(true, login.isEnabled());
        login.performClick();

        String expected = "The email or password you entered is incorrect.";
        TextView shown = null;
        for (int i = 0; i < 200 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = find(activity.getWindow().getDecorView(), expected);
            if (shown == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("no snackbar with the server's message; shown: " + texts(activity.getWindow().getDecorView()), shown);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
