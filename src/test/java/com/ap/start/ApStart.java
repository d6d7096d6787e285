package com.ap.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.OldApTesting;

import si.garratia.inuit.android.ui.StaticTextView;

import java.io.FileOutputStream;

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

    private static Activity launch(Class<? extends Activity> launcher) {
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
}
