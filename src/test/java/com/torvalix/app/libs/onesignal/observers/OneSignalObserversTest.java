/*
 * Installs a Timber tree that records each logged message. It then calls the two observer
 * singletons directly with hand-built state objects and checks the recorded lines. The tree is
 * planted before each test and uprooted after it, so Timber's global forest holds the recorder
 * only while a test runs.
 */
package com.torvalix.app.libs.onesignal.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.onesignal.user.state.UserChangedState;
import com.onesignal.user.state.UserState;
import com.onesignal.user.subscriptions.PushSubscriptionChangedState;
import com.onesignal.user.subscriptions.PushSubscriptionState;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/** The push observers log each change the push service reports: both subscription states, the new user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneSignalObserversTest {
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in each test.
     */
    private final List<String> lines = new ArrayList<>();
    /**
     * Keeps only the message text, dropping priority, tag and throwable.
     */
    private final Timber.Tree recorder = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            lines.add(message);
        }
    };

    @Before
    public void plant() {
        Timber.plant(recorder);
    }

    @After
    public void uproot() {
        // Without this, recorders from earlier tests would stay planted in Timber's global list
        // and keep receiving logs.
        Timber.uproot(recorder);
    }

    @Test
    public void subscriptionChangeLogsPreviousThenCurrent() {
        // Both states share id "sub-1": the previous one is opted out with an empty token, the
        // current one opted in with "token-9". Exactly two lines are expected, the previous state
        // first.
        OneSignalStateChangeObserver.INSTANCE.onPushSubscriptionChange(new PushSubscriptionChangedState(
                new PushSubscriptionState("sub-1", "", false),
                new PushSubscriptionState("sub-1", "token-9", true)));
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("Previous push subscription - id: sub-1, optedIn: false"));
        assertTrue(lines.get(1), lines.get(1).contains("optedIn: true, token: token-9"));
    }

    @Test
    public void userChangeLogsTheNewUser() {
        // A user change is expected to log just one line, naming both ids.
        UserStateObserver.INSTANCE.onUserStateChange(new UserChangedState(new UserState("os-2", "reader-2")));
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("User state changed - onesignalId: os-2, externalId: reader-2"));
    }
}
