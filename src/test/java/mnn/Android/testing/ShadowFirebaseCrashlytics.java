package mnn.Android.testing;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Test shadow of the crash reporter for the older version's tests, which needs the default
 * Firebase app that FirebaseInitProvider starts before the Application (see ShadowFirebaseApp):
 * the messages and exceptions the app reports are kept in memory.
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {
    public static final List<String> LOGS = new ArrayList<>();
    public static final List<Throwable> EXCEPTIONS = new ArrayList<>();
    private static FirebaseCrashlytics instance;

    @Implementation
    public static FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseCrashlytics.class);
        }
        return instance;
    }

    @Implementation
    public void log(String message) {
        LOGS.add(message);
    }

    @Implementation
    public void recordException(Throwable throwable) {
        EXCEPTIONS.add(throwable);
    }

    @Implementation
    public void setCustomKey(String key, String value) {
    }

    @Implementation
    public void setUserId(String id) {
    }

    @Implementation
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
