package mnn.Android.testing;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Test shadow of the Firebase entry point for the older version's tests: Robolectric makes the
 * Application before any of the manifest's providers, so FirebaseInitProvider has not started
 * Firebase when TorvaLixApplication.onCreate logs through Crashlytics; the default app only hands
 * out the application context (Crashlytics is shadowed too).
 */
@Implements(FirebaseApp.class)
public class ShadowFirebaseApp {
    private static FirebaseApp instance;

    @Implementation
    public static FirebaseApp getInstance() {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseApp.class);
        }
        return instance;
    }

    @Implementation
    public Context getApplicationContext() {
        return RuntimeEnvironment.getApplication();
    }
}
