package mnn.Android.ui.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/**
 * The older version's sign-in screen, opened over its start as the screens that offered sign-in
 * did (its settings and onboarding screens, which are not in the tree).
 */
final class SignInTestSupport {
    private SignInTestSupport() {
    }

    static Activity openSignIn(Activity main) {
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(main, LoginActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }
}
