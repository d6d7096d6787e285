package com.ap.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.OldApTesting;

import si.garratia.inuit.android.ui.StaticTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The starts of the com.ap version's two programs, each with its own Application and launcher:
 * layer A (com.ap.APApplication, com.ap.ui.SplashActivity) and layer B (com.ap.ApApplication,
 * com.ap.ui.ApSplashActivity). Each screen the app starts is brought up as Android would.
 */
public final class ApStart {

    private ApStart() {
    }

    /**
     * Layer A from its launcher: the device is in New York (the splash waits for its place), the
     * splash registers with the content service and goes on to the news list, which is returned.
     */
    public static Activity launchA() throws Exception {
        Application app = OldApTesting.device();
        OldApTesting.placeDevice(app);
        launch(com.ap.ui.SplashActivity.class);
        return follow();
    }

    /** Layer B from its launcher: returns the screen its start goes on to (the EULA on a fresh install). */
    public static Activity launchB() throws Exception {
        OldApTesting.device();
        launch(com.ap.ui.ApSplashActivity.class);
        return follow();
    }

    /**
     * Layer B up to its front page, as a new user goes: the user accepts the EULA, chooses the
     * International edition, and the front page lists the stories it downloads.
     */
    public static Activity openFrontpageB() throws Exception {
        return openFrontpageB("(Top News 1)");
    }

    /** Layer B up to its front page, once it shows [story]. */
    public static Activity openFrontpageB(String story) throws Exception {
        return waitShown(chooseEditionB(1), story);
    }

    /**
     * Layer B's start as a new user goes: the user accepts the EULA and chooses the edition at
     * [index] of the list (0: United States, 1: International); returns the screen that follows.
     */
    public static Activity chooseEditionB(int index) throws Exception {
        Activity eula = launchB();
        tap(eula, "Accept");
        Activity edition = follow();
        final Spinner spinner = (Spinner) edition.findViewById(mnn.Android.R.id.edition_spinner);
        OldApTesting.waitFor("the editions", () -> spinner.isShown() && spinner.getCount() == 2);
        spinner.setSelection(index);
        edition.findViewById(mnn.Android.R.id.edition_select_button).performClick();
        return follow();
    }

    /** Runs each service the app started (a started service does not run by itself here). */
    public static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(started.getComponent().getClassName());
                Robolectric.buildService(type, started).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen shows [text]; returns the screen. */
    public static Activity waitShown(final Activity activity, final String text) throws Exception {
        OldApTesting.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> {
            runServices();
            return shows(activity, text);
        });
        return activity;
    }

    /** Whether a WebView under [view] loaded a page (a file) holding [text]. */
    public static boolean loaded(View view, String text) throws Exception {
        return webView(view, text) != null;
    }

    /** The WebView under [view] that loaded a page (a file) holding [text]. */
    public static WebView webView(View view, String text) throws Exception {
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            File file = url == null ? null : new File(Uri.parse(url).getPath());
            return file != null && file.isFile()
                    && new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text) ? (WebView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * One manifest holds every program of the tree here; this program's own manifest would hold
     * only its own receivers, so the others' (other versions' widgets and push receivers) are
     * left out, as they would be absent.
     */
    private static void ownReceivers() {
        // The host registers the manifest's receivers with the application as it starts.
        Application app = RuntimeEnvironment.getApplication();
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (!wrapper.getBroadcastReceiver().getClass().getName().startsWith("com.ap.")) {
                app.unregisterReceiver(wrapper.getBroadcastReceiver());
            }
        }
    }

    private static Activity launch(Class<? extends Activity> launcher) throws Exception {
        ownReceivers();
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        return Robolectric.buildActivity(launcher, start).setup().get();
    }

    /** Brings up the next screen the app started (waiting for it) and returns it. */
    public static Activity follow() throws Exception {
        Intent next = OldApTesting.nextActivity(RuntimeEnvironment.getApplication());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps the options menu's item titled [title], as the framework does: the screen fills and
     * prepares its menu, and is told of the item chosen. The item must be shown.
     */
    public static void menu(Activity activity, String title) {
        android.view.MenuItem item = menuItem(activity, title);
        if (!item.isVisible()) {
            throw new AssertionError("the menu item \"" + title + "\" is hidden");
        }
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The options menu's item titled [title], as the screen fills and prepares its menu. */
    public static android.view.MenuItem menuItem(Activity activity, String title) {
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(activity);
        activity.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                return item;
            }
        }
        throw new AssertionError("no menu item \"" + title + "\" on " + activity.getClass().getSimpleName());
    }

    /** Prints the screen's shown text and writes it to [png]. */
    static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName() + "\nVisible text:");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /** Whether a shown text of the screen holds [text]. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown view whose text holds [text] (a TextView, or the story list's static text view). */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)
                || view instanceof StaticTextView && String.valueOf(((StaticTextView) view).getText()).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view holding [text], or the nearest of its parents that takes taps. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown on " + activity.getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                // a list's row: the list is told of the tap on it
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof StaticTextView && ((StaticTextView) view).getText() != null) {
            System.out.println("  " + ((StaticTextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first view of [type] at or under [view], in the order of the tree. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
