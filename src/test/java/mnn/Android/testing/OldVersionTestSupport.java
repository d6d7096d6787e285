package mnn.Android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import com.google.android.gms.analytics.Tracker;

import mnn.Android.analytics.Analytics;
import mnn.Android.analytics.ga.GoogleAnalytics;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowWebView;

/**
 * Helpers of the older version's tests, which start the program with
 * mnn.Android.start.OldVersionStartApp.launchMain(): waiting on the main looper for a text, tapping
 * what a user taps, and opening the activity a screen started, as Android does.
 */
public final class OldVersionTestSupport {
    private OldVersionTestSupport() {
    }

    /** Runs the main looper (and waits for the local server) until a shown view holds the text; null if none does. */
    public static TextView waitForText(View root, String text) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(40);
        }
        return null;
    }

    /** A shown text view whose text holds [text]. */
    public static TextView find(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    /** A text view under [view] whose text holds [text], shown or not (a widget's views are not attached). */
    public static TextView findAny(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findAny(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (and waits for the local server) until a shown web view's page holds the text; the pages shown then. */
    public static String waitForPage(View root, String text) throws InterruptedException {
        String pages = "";
        for (int i = 0; i < 150 && !pages.contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pages = pages(root);
            Thread.sleep(40);
        }
        return pages;
    }

    /** The pages the shown web views under [view] loaded. */
    public static String pages(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof WebView && view.isShown()) {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            out.append(loaded == null ? "" : loaded.data);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(pages(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The shown texts under [view], each in brackets. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view == null || !view.isShown()) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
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

    /** Taps [view] where a user's finger would land: the nearest clickable view holding it. */
    public static void tap(View view) {
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing to tap at " + view);
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for [text] under [root] and taps it. */
    public static void tapText(View root, String text) throws InterruptedException {
        TextView found = waitForText(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" to tap; shown: " + texts(root));
        }
        tap(found);
    }

    /** Opens the activity that [from] started last, as Android does; null if it started none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Opens the activity that the application's context (a pending intent, a widget) started last. */
    public static Activity next(org.robolectric.shadows.ShadowApplication application) throws ClassNotFoundException {
        return open(application.getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        if (intent == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The last hit of the app's Google Analytics tracker. */
    public static Map<String, String> lastAnalyticsHit() {
        List<?> handlers = ReflectionHelpers.getField(Analytics.INSTANCE, "handlers");
        for (Object handler : handlers) {
            if (handler instanceof GoogleAnalytics) {
                Tracker tracker = ReflectionHelpers.getField(handler, "tracker");
                return tracker.getLastHit();
            }
        }
        throw new AssertionError("no Google Analytics handler");
    }
}
