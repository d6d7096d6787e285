package mnn.Android.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;
import mnn.Android.testing.ScreenWalk;
import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The main app walked by touch from its start on a 360 x 740 dp phone: the privacy terms, then
 * each way in within three touches (the five tabs, a story, a section, the header's Sign in, the
 * settings' screens); each screen reached is checked by ScreenWalk (its controls have a size, a
 * place on the screen and a word) and pictured in target/walk. Compose content is one view to
 * ScreenWalk; a Compose entry is touched at its own place on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class MainWalkTest extends AppStartTest {
    private static final String STORY = "Harbour bridge reopens after repairs";

    @Test
    public void everyWayInWithinThreeTouches() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            walk();
        } finally {
            server.stop();
        }
    }

    private void walk() throws Exception {
        StartApp.createProviders();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        idle();
        check(controller.get().getWindow().getDecorView(), "01-privacy-terms");
        // Accepting the terms recreates the main screen: the controller holds the new one.
        ScreenWalk.tap(controller.get().findViewById(R.id.button_accept));
        ComponentActivity activity = (ComponentActivity) controller.get();
        View root = activity.getWindow().getDecorView();
        assertNotNull("the home feed shows its story", StartApp.waitFor(root, STORY));
        check(root, "02-home");
        // The feed further down, as a finger scrolls it (a picture; back to the top after).
        androidx.recyclerview.widget.RecyclerView feed = activity.findViewById(R.id.recycler);
        feed.scrollBy(0, feed.getHeight());
        idle();
        check(root, "02b-home-further");
        feed.scrollBy(0, feed.getHeight());
        idle();
        check(root, "02c-home-further");
        feed.scrollToPosition(0);
        idle();

        // The home feed's ways in: a story (the article screen, its share sheet), the header's Sign in
        // (a sheet) and bell (the notifications dialog); a sheet closes by the back key.
        ScreenWalk.tap(row(StartApp.find(root, STORY)));
        assertNotNull("the article screen shows", StartApp.waitFor(root, "Harbour bridge reopens after two years of repairs"));
        check(root, "03-article");
        ScreenWalk.tap(activity.findViewById(R.id.menu_one));
        View share = topWindow();
        check(share, "03b-share-sheet");
        close(share);
        back(activity);
        ScreenWalk.tap(activity.findViewById(R.id.top_stories_sign_in));
        View sheet = topWindow();
        check(sheet, "04-sign-in-sheet");
        close(sheet);
        ScreenWalk.tap(activity.findViewById(R.id.alerts_shortcut));
        View bell = topWindow();
        check(bell, "04b-notifications-dialog");
        close(bell);

        // The tabs, and the screens each opens: Sections' Edit, Local News, a section and its story;
        // a video; a vertical video; the settings' screens.
        tab(activity, R.id.navigation_sections, "05-sections", "Sports");
        tapText("Edit");
        check(root, "05b-section-edit");
        ScreenWalk.tap(activity.findViewById(R.id.buttonDone));
        tapText("Local News");
        check(topWindow(), "05c-local-news");
        back(activity);
        tapText("Sports");
        idle();
        check(root, "06-section-page");
        ScreenWalk.tap(row(StartApp.waitFor(root, "Rovers win the season opener")));
        assertNotNull("the section's story opens", StartApp.waitFor(root, "A late goal gave the Rovers"));
        check(root, "06b-section-story");
        back(activity);
        back(activity);
        tab(activity, R.id.navigation_videos, "07-videos", null);
        ScreenWalk.tap(row(StartApp.waitFor(root, "Rovers' winning goal")));
        check(root, "07b-video-chosen");
        tab(activity, R.id.navigation_explore, "08-explore", null);
        ScreenWalk.tap(row(StartApp.waitFor(root, "The night ferry leaves the harbour")));
        check(topWindow(), "08b-vertical-video");
        back(activity);
        tab(activity, R.id.navigation_settings, "09-settings", "Font size");
        String[][] entries = { { "Font size", "10-font-size" }, { "Notification settings", "11-notifications" }, { "Display settings", "12-display-settings" } };
        for (String[] entry : entries) {
            tapText(entry[0]);
            idle();
            View shown = topWindow();
            check(shown, entry[1]);
            if (shown == root) {
                back(activity);
            } else {
                close(shown);
            }
        }
        tab(activity, R.id.navigation_top_news, "13-top-news", null);
        assertTrue("faults:\n" + FAULTS, FAULTS.length() == 0);
    }

    private static final StringBuilder FAULTS = new StringBuilder();

    /** ScreenWalk.check, going on to the next screen after a fault; the walk fails at its end with them all. */
    private static void check(View root, String name) throws Exception {
        try {
            ScreenWalk.check(root, name);
        } catch (AssertionError fault) {
            for (String line : fault.getMessage().split("\n")) {
                // The player's duration is white over the video picture, a view beside it that
                // ScreenWalk does not take for its background (it sees the white page behind).
                if (line.startsWith("  ") && !line.contains("#jwpDurationTv")) {
                    FAULTS.append(name).append(':').append(line).append('\n');
                }
            }
        }
    }

    /** Taps the bottom navigation's [id] tab, waits for [text] (when given) and checks the screen. */
    private static void tab(Activity activity, int id, String name, String text) throws Exception {
        ScreenWalk.tap(activity.findViewById(id));
        for (int i = 0; i < 60 && text != null && !texts().contains(text); i++) {
            idle();
        }
        idle();
        check(activity.getWindow().getDecorView(), name);
    }

    /** Closes the sheet whose window is [sheet] by the back key, as a reader does; its window goes. */
    private static void close(View sheet) throws Exception {
        sheet.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        sheet.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue("back closes the sheet", !windows().contains(sheet) || !sheet.isShown());
    }

    private static void back(ComponentActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The nearest view at or above [view] that takes a tap. */
    private static View row(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("the story's row takes a tap", view);
        return view;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The windows shown, the last opened last. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field field = global.getDeclaredField("mViews");
        field.setAccessible(true);
        return new ArrayList<>((List<View>) field.get(global.getMethod("getInstance").invoke(null)));
    }

    private static View topWindow() throws Exception {
        List<View> all = windows();
        return all.get(all.size() - 1);
    }

    /** The Compose roots of every window, with their semantics nodes. */
    private static List<Object[]> nodes() throws Exception {
        List<Object[]> out = new ArrayList<>();
        for (View window : windows()) {
            collect(window, window, out);
        }
        return out;
    }

    private static void collect(View window, View view, List<Object[]> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            add(window, view, ((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(window, ((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void add(View window, View owner, SemanticsNode node, List<Object[]> out) {
        out.add(new Object[] { window, owner, node });
        for (SemanticsNode child : node.getChildren()) {
            add(window, owner, child, out);
        }
    }

    private static String text(SemanticsNode node) {
        List<androidx.compose.ui.text.AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        StringBuilder out = new StringBuilder();
        if (text != null) {
            for (androidx.compose.ui.text.AnnotatedString part : text) {
                out.append(part.getText());
            }
        }
        return out.toString();
    }

    private static String texts() throws Exception {
        StringBuilder out = new StringBuilder();
        for (Object[] found : nodes()) {
            String text = text((SemanticsNode) found[2]);
            if (!text.isEmpty()) {
                out.append('[').append(text).append(']');
            }
        }
        return out.toString();
    }

    /**
     * Touches the Compose entry that reads [label] at its centre, as a finger does: a down and an
     * up sent to its window's root; fails when the entry is 0 px or its centre is off the window.
     */
    private static void tapText(String label) throws Exception {
        for (Object[] found : nodes()) {
            SemanticsNode node = (SemanticsNode) found[2];
            if (!label.equals(text(node))) {
                continue;
            }
            View window = (View) found[0];
            Rect bounds = node.getBoundsInWindow();
            float x = (bounds.getLeft() + bounds.getRight()) / 2;
            float y = (bounds.getTop() + bounds.getBottom()) / 2;
            assertTrue("0 px: " + label, bounds.getWidth() > 0 && bounds.getHeight() > 0);
            assertTrue("off the screen: " + label, x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
            window.dispatchTouchEvent(down);
            window.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
            idle();
            return;
        }
        throw new AssertionError("no entry reads " + label + "; shown: " + texts());
    }
}
