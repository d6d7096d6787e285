package mnn.Android.testing;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A walk through a program's screens as a finger goes: each screen's shown controls are checked
 * for a size, a place on the screen and a word or picture, and each way on is a tap at a control's
 * centre that the control must take itself, not a view lying over it.
 */
public final class ScreenWalk {
    private ScreenWalk() {
    }

    /**
     * Fails on a shown control under [root] (a clickable view, or a text view with text) that is
     * 0 px, lies off the screen (outside a scrolling parent), has no word or picture, or whose text
     * has its background's colour; prints each shown view's place and size and writes
     * target/walk/[name].png.
     */
    public static void check(View root, String name) throws Exception {
        System.out.println("Screen " + name + ":");
        StringBuilder faults = new StringBuilder();
        check(root, root, false, faults);
        picture(root, name);
        if (faults.length() > 0) {
            fail("screen " + name + ":\n" + faults);
        }
    }

    private static void check(View root, View view, boolean scrolled, StringBuilder faults) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String label = label(view);
        System.out.println("  " + label + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
        boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control) {
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                faults.append("  0 px: ").append(label).append('\n');
            } else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || at[1] + view.getHeight() > root.getHeight())) {
                faults.append("  off the screen: ").append(label).append('\n');
            }
            if (view.isClickable() && !showsSomething(view)) {
                faults.append("  no word or picture: ").append(label).append('\n');
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                int background = background(view);
                int text = ((TextView) view).getCurrentTextColor();
                if (background != Color.TRANSPARENT && (text & 0xFFFFFF) == (background & 0xFFFFFF)) {
                    faults.append("  text in its background's colour: ").append(label).append('\n');
                }
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof AbsListView;
            for (Class<?> type = view.getClass(); type != null && !scrolls; type = type.getSuperclass()) {
                scrolls = type.getName().startsWith("androidx.recyclerview.") || type.getName().startsWith("androidx.viewpager")
                        || type.getName().equals("android.support.v4.view.ViewPager") || type.getName().equals("androidx.core.widget.NestedScrollView");
            }
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(root, group.getChildAt(i), scrolls, faults);
            }
        }
    }

    private static boolean showsSomething(View view) {
        if (view instanceof ViewGroup || view.getBackground() != null) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (android.graphics.drawable.Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
            return text.getText().length() > 0;
        }
        return !(view instanceof ImageView) || ((ImageView) view).getDrawable() != null;
    }

    /** The colour of the nearest background at or above [view] when it is a plain colour, else transparent. */
    private static int background(View view) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (((View) at).getBackground() != null) {
                return ((View) at).getBackground() instanceof ColorDrawable
                        ? ((ColorDrawable) ((View) at).getBackground()).getColor() | 0xFF000000 : Color.TRANSPARENT;
            }
        }
        return Color.TRANSPARENT;
    }

    /**
     * Taps [view] at its centre as a finger does: a down and an up sent to its window's root, then
     * the main looper runs. Fails when the view is 0 px or not shown, when its centre is off the
     * screen, or when another view lying over it would take the touch.
     */
    public static void tap(View view) {
        assertTrue("not shown: " + label(view), view.isShown());
        assertTrue("0 px: " + label(view), view.getWidth() > 0 && view.getHeight() > 0);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue("off the screen: " + label(view) + " at " + x + "," + y, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View target = target(root, x, y);
        assertTrue((target == null ? "nothing" : label(target)) + " takes the touch meant for " + label(view),
                target != null && (within(target, view) || within(view, target)));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The view that takes a touch at window point (x, y): the deepest clickable one, the top child first. */
    private static View target(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int[] at = new int[2];
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1]
                        && x < at[0] + child.getWidth() && y < at[1] + child.getHeight()) {
                    View found = target(child, x, y);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Whether [view] is [group] or lies inside it. */
    private static boolean within(View view, View group) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == group) {
                return true;
            }
        }
        return false;
    }

    private static String label(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    private static void picture(View root, String name) throws Exception {
        new File("target/walk").mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/walk/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
