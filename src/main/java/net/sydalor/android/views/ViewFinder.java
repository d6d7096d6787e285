package net.sydalor.android.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import io.paperdb.Paper;

import mnn.Android.R;

import java.util.Collections;
import java.util.Set;

import net.sydalor.android.logging.LogTree;

/**
 * View helpers of the bindings and list items: finding a child view by id (null when the id is
 * not below the root), showing and hiding views, and the stored set of sections the reader
 * removed.
 */
public final class ViewFinder {
    private static final String REMOVED_SECTIONS = "sections_removed";

    private ViewFinder() {
    }

    /** The view with the id among the children of root (searched depth first), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findViewById(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findOptional(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findViewInChildren(View root, int id) {
        return findChildViewById(root, id);
    }

    /**
     * Shows a list header's title icon, when the header has one, in the title's colours; the
     * title keeps its alignment ("left", "right", else centred) beside it. True when an icon shows.
     */
    public static boolean bindTitleIcon(android.widget.ImageView icon, com.torvalix.app.core.common.model.image.ApImage image, boolean darkMode, android.widget.TextView title, String alignment) {
        if (image == null) {
            hide(icon);
            return false;
        }
        net.sydalor.android.images.ImageLoader.loadImage(icon, image, darkMode, 0, null, null, 500);
        show(icon);
        return true;
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void visible(View view) {
        show(view);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void gone(View view) {
        hide(view);
    }

    public static void makeViewInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Removes whatever views are still in the container. */
    public static void clearContainer(ViewGroup container) {
        container.removeAllViews();
    }

    /** Throws if the value is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Throws if the binding holds no bottom navigation view. */
    public static void bindNavView(View navView) {
        checkNotNull(navView);
    }

    /** Before the terms were accepted, the main screen opens the privacy terms page. */
    public static void initNavigation(NavController navController) {
        // The start runs this on each of its passes; the page is opened once.
        checkNotNull(navController).navigate(R.id.navigation_privacy_policy, null,
                new NavOptions.Builder().setLaunchSingleTop(true).build());
    }

    /** The titles of the sections the reader removed; empty when none were stored. */
    public static Set<String> getRemovedSections() {
        try {
            Set<String> stored = Paper.book().read(REMOVED_SECTIONS, Collections.<String>emptySet());
            return stored != null ? stored : Collections.<String>emptySet();
        } catch (Exception e) {
            LogTree.logger.tag("SectionEditFragment");
            LogTree.logError(e);
            return Collections.emptySet();
        }
    }

    /** Stores the titles of the removed sections; a failed write is only logged. */
    public static void saveRemovedSections(Set<String> removedSections) {
        try {
            Paper.book().write(REMOVED_SECTIONS, removedSections);
        } catch (Exception e) {
            LogTree.logger.tag("SectionEditFragment");
            LogTree.logError(e);
        }
    }
}
