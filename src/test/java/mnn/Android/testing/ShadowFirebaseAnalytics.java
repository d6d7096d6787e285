package mnn.Android.testing;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Test shadow of the analytics SDK, which needs a configured Firebase project that tests don't
 * have: the events the app logs are kept in memory.
 */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {
    public static final List<String> EVENTS = new ArrayList<>();
    private static FirebaseAnalytics instance;

    @Implementation
    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseAnalytics.class);
        }
        return instance;
    }

    @Implementation
    public void logEvent(String name, Bundle params) {
        EVENTS.add(name);
    }

    @Implementation
    public void setUserProperty(String name, String value) {
    }

    @Implementation
    public void setUserId(String id) {
    }

    @Implementation
    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }
}
