/*
 * Runs one of several actions on a MainActivity, picked by the integer kind fixed at construction,
 * so one Runnable class can be posted for different UI tasks. Kinds 0 to 2 refresh the activity.
 * Kind 3 shows the binding's topStoriesOverlayBackground50Percent view through ViewFinder.show.
 * Kinds 4 and 5 call the static updateNavigation, kind 6 re-enables bottom navigation items, and
 * any other kind shows the no-connection screen through ActivityHelper.
 */
package net.sydalor.android.mainactivity;

import android.view.Menu;
import android.view.View;

import com.torvalix.app.activity.MainActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.views.ViewFinder;

public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the branch taken in run; any value outside 0 to 6 falls to the no-connection path.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityActionRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        // Kinds 0, 1 and 2 run the same refresh, and 4 and 5 the same navigation update, so
        // different kind numbers do not always mean different behavior.
        switch (kind) {
            case 0:
                {
                    Map shortcutPaths = MainActivity.shortcutPaths;
                    mainActivity.refresh();
                    return;
                }
            case 1:
                {
                    Map shortcutPaths = MainActivity.shortcutPaths;
                    mainActivity.refresh();
                    return;
                }
            case 2:
                {
                    Map shortcutPaths = MainActivity.shortcutPaths;
                    mainActivity.refresh();
                    return;
                }
            case 3:
                {
                    Map shortcutPaths = MainActivity.shortcutPaths;
                    View view = mainActivity.getBinding().topStoriesOverlayBackground50Percent;
                    // Throws at once if the binding holds no overlay view, before ViewFinder.show
                    // is reached.
                    Intrinsics.checkNotNullExpressionValue(view, "topStoriesOverlayBackground50Percent");
                    ViewFinder.show(view);
                    return;
                }
            case 4:
                MainActivity.updateNavigation(mainActivity);
                return;
            case 5:
                MainActivity.updateNavigation(mainActivity);
                return;
            case 6:
                {
                    Map shortcutPaths = MainActivity.shortcutPaths;
                    Menu menu = mainActivity.getBinding().bottomNavigation.getMenu();
                    Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                    // The size is read once, so the loop bound stays fixed even though each pass
                    // fetches the menu from the binding again.
                    int size = menu.size();
                    // Every item except the first one is enabled again.
                    for (int i = 0; i < size; i++) {
                        // Index 0 is skipped and keeps whatever enabled state it had; with a menu
                        // of 4 items, indexes 1, 2 and 3 are enabled.
                        if (i > 0) {
                            Menu currentMenu = mainActivity.getBinding().bottomNavigation.getMenu();
                            Intrinsics.checkNotNullExpressionValue(currentMenu, "getMenu(...)");
                            currentMenu.getItem(i).setEnabled(true);
                        }
                    }
                    return;
                }
            default:
                ActivityHelper.showNoConnection(mainActivity);
                return;
        }
    }
}
