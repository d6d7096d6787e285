package com.torvalix.app.ui.preferences.notifications.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.activity.AccountServerTest;
import com.torvalix.app.activity.ComposeWindows;
import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.network.gcp.replacement.LocalGcpServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.paperdb.Paper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import mnn.Android.R;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.contentserver.LocalContentServer;
import net.sydalor.android.donation.BooleanCallbackAdapter;
import net.sydalor.android.functions2.NotificationIntentHandler;
import net.sydalor.android.push.OneSignalSdk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the settings tab a signed-in reader opens the notification settings
 * (notifications are on) and subscribes to two topics of the app config's news alert groups by
 * their switches; the screen's state then holds them subscribed. The account-data server (its local
 * replacement) keeps them under the reader's account: after a restart on which the device
 * has lost its own topic tags (as after a reinstall), the screen shows them subscribed again. Turned off there, it stays off the same way, whatever
 * the device's tags say; the screens left then hold no listener of the push SDK. The app starts as StartApp starts it; the topics are those of the app config that the start
 * fetches from the local content server (the test stores none of its own). The screen is laid out by hand before each look-up, as a frame would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NotificationConfigFragmentTest extends AccountServerTest {
    /** Started before the application is made (as the account server): the app builds its APIs at its start. */
    private static final LocalGcpServer ACCOUNT_DATA = new LocalGcpServer();

    @BeforeClass
    public static void startAccountData() throws Exception {
        ACCOUNT_DATA.start();
        System.setProperty("gcp.service.url", ACCOUNT_DATA.getBaseUrl());
    }

    @AfterClass
    public static void stopAccountData() throws Exception {
        ACCOUNT_DATA.stop();
    }

    @Test
    public void togglesATopicFromTheSettingsScreen() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            run();
        } finally {
            server.stop();
            // Parse.ly is set up once per process; the next test that starts the app starts a new one.
            net.sydalor.android.parsely.ParselyLogger.pendingTask = null;
        }
    }

    private void run() throws Exception {
        Paper.init(RuntimeEnvironment.getApplication());

        Activity activity = openSignIn("alerts@example.com", "Secret-pw1");
        ComposeWindows.INSTANCE.setText("Password", "Secret-pw1");
        ComposeWindows.INSTANCE.click("Sign in");
        idle(20);

        activity.findViewById(R.id.navigation_settings).performClick();
        idle(20);
        click(compose(activity, R.id.settings_screen_compose), "Notification settings");
        idle(20);
        Fragment shown = current((FragmentActivity) activity);
        assertTrue("the notification settings are shown, not " + shown, shown instanceof NotificationConfigFragment);
        NotificationConfigFragment screen = (NotificationConfigFragment) shown;

        ComposeView view = compose(activity, R.id.notifications_config_compose_view);
        // Topics can be switched only while notifications are on (the push SDK reports them on).
        waitFor(() -> screen.getViewModel().getCategories$app().alertsOn);
        // Both groups of the fetched config are listed.
        waitFor(() -> find(view, "Rovers") != null);
        waitFor(() -> tap(view, "Breaking News"));
        waitFor(() -> String.valueOf(screen.getViewModel().getUiState$app().getValue()).contains("reference=breaking-news, subscribed=true"));
        assertTrue("the view model holds the topic subscribed", screen.getViewModel().getCategories$app().toString().contains("reference=breaking-news, subscribed=true"));
        waitFor(() -> tap(view, "Rovers"));
        waitFor(() -> state(screen).contains("reference=rovers, subscribed=true"));
        // The account-data server holds both for the reader's account (its session's Authorization), and nothing for another.
        String account = "Bearer " + AdLiteConfig.getSessionId();
        waitFor(() -> held(account, "breaking-news", true) && held(account, "rovers", true));
        assertEquals(Collections.singleton(account), ACCOUNT_DATA.savedCategories().keySet());

        // A restart with the device's topic tags lost (as on a reinstall): a new main screen on the
        // same stored data; its notification settings bring both back on from the server.
        com.onesignal.OneSignal.getUser().removeTag("breaking-news");
        com.onesignal.OneSignal.getUser().removeTag("rovers");
        Activity restarted = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName())).setup().get();
        idle(20);
        restarted.findViewById(R.id.navigation_settings).performClick();
        idle(20);
        NotificationConfigFragment reopened = open(restarted, screen);
        assertTrue("the categories come back on, not " + state(reopened), state(reopened).contains("reference=breaking-news, subscribed=true")
                && state(reopened).contains("reference=rovers, subscribed=true"));
        // Turned off there, it stays off, whatever the device's tags say.
        ComposeView reopenedView = compose(restarted, R.id.notifications_config_compose_view);
        idle(20);
        waitFor(() -> tap(reopenedView, "Breaking News"));
        waitFor(() -> state(reopened).contains("reference=breaking-news, subscribed=false"));
        com.onesignal.OneSignal.getUser().addTag("breaking-news", "1");
        NotificationConfigFragment again = reopen(restarted, reopened);
        assertTrue("the category stays off, not " + state(again), state(again).contains("reference=breaking-news, subscribed=false"));

        // Left for the settings tab, the screens opened and left here hold no push SDK listener:
        // the SDK's user-state listeners reach no left screen and the ready listener is gone.
        ((FragmentActivity) restarted).getOnBackPressedDispatcher().onBackPressed();
        idle(20);
        for (NotificationConfigFragment listening : listening()) {
            assertTrue("a left screen still listens to the push SDK", listening.isAdded());
        }
        assertTrue("the left screen's ready listener is still set", again.getOneSignal().onReadyListener == null);
    }

    /** The notification screens that the push SDK's user-state listeners call. */
    private static List<NotificationConfigFragment> listening() throws Exception {
        Field observers = OneSignalSdk.UserState.class.getDeclaredField("observers");
        observers.setAccessible(true);
        List<NotificationConfigFragment> screens = new ArrayList<>();
        synchronized (OneSignalSdk.getUserState()) {
            for (Object listener : ((Map<?, ?>) observers.get(OneSignalSdk.getUserState())).keySet()) {
                if (listener instanceof BooleanCallbackAdapter
                        && ((BooleanCallbackAdapter) listener).callback instanceof NotificationIntentHandler) {
                    screens.add(((NotificationIntentHandler) ((BooleanCallbackAdapter) listener).callback).fragment);
                }
            }
        }
        return screens;
    }

    /** Whether the account-data server holds [reference] for [account], on or off as [enabled]. */
    private static boolean held(String account, String reference, boolean enabled) {
        String saved = ACCOUNT_DATA.savedCategories().get(account);
        if (saved == null) {
            return false;
        }
        for (Map.Entry<String, JsonElement> group : JsonParser.parseString(saved).getAsJsonObject().entrySet()) {
            for (JsonElement category : group.getValue().getAsJsonArray()) {
                JsonObject held = category.getAsJsonObject();
                if (held.get("reference").getAsString().equals(reference) && held.get("enabled").getAsBoolean() == enabled) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String state(NotificationConfigFragment screen) {
        return String.valueOf(screen.getViewModel().getUiState$app().getValue());
    }

    /** Leaves the notification settings for the settings tab and opens them again. */
    private static NotificationConfigFragment reopen(Activity activity, NotificationConfigFragment left) throws InterruptedException {
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        idle(20);
        return open(activity, left);
    }

    /** Opens the notification settings from the settings tab. */
    private static NotificationConfigFragment open(Activity activity, NotificationConfigFragment left) throws InterruptedException {
        click(compose(activity, R.id.settings_screen_compose), "Notification settings");
        idle(20);
        NotificationConfigFragment shown = (NotificationConfigFragment) current((FragmentActivity) activity);
        assertTrue("a new screen", shown != left);
        waitFor(() -> state(shown).contains("reference=breaking-news, subscribed="));
        return shown;
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private interface Check {
        boolean ok();
    }

    /** Waits until [check] holds, asking it once a round (a check that taps taps once). */
    private static void waitFor(Check check) throws InterruptedException {
        boolean ok = check.ok();
        for (int i = 0; i < 1000 && !ok; i++) {
            idle(1);
            Thread.sleep(20);
            ok = check.ok();
        }
        assertTrue("timed out", ok);
    }

    private static Fragment current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static ComposeView compose(Activity activity, int id) {
        ComposeView view = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceName(id) + " is shown", view);
        return view;
    }

    private static SemanticsNode root(ComposeView view) {
        // Lays the screen out at its size, as a frame would.
        view.getChildAt(0).requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return ((ViewRootForTest) ((ViewGroup) view).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The node that shows [label]. */
    private static SemanticsNode find(ComposeView view, String label) {
        return find(root(view), label);
    }

    private static SemanticsNode find(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (text.toString().equals(label)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What a tap on [label] reaches: the label's node or an ancestor, else the control level with it (its row's switch). */
    private static SemanticsNode target(ComposeView view, String label) {
        SemanticsNode node = find(view, label);
        assertNotNull(label + " is shown", node);
        for (SemanticsNode up = node; up != null; up = up.getParent()) {
            if (up.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                return up;
            }
        }
        // The list's rows are not in screen order among the semantics children once one is redrawn.
        SemanticsNode control = level(root(view), (node.getBoundsInRoot().getTop() + node.getBoundsInRoot().getBottom()) / 2);
        if (control == null) {
            throw new AssertionError(label + " cannot be tapped");
        }
        return control;
    }

    private static SemanticsNode level(SemanticsNode node, float middle) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getBoundsInRoot().getTop() <= middle && middle <= node.getBoundsInRoot().getBottom()) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = level(child, middle);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the control of [label] if it is shown; false if it is not shown yet. */
    @SuppressWarnings("unchecked")
    private static boolean tap(ComposeView view, String label) {
        if (find(view, label) == null) {
            return false;
        }
        ((AccessibilityAction<Function0<Boolean>>) target(view, label).getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                .getAction().invoke();
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void click(ComposeView view, String label) throws InterruptedException {
        AccessibilityAction<Function0<Boolean>> action = (AccessibilityAction<Function0<Boolean>>) target(view, label)
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        idle(10);
    }
}
