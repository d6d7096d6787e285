/*
 * Keeps a menu's checked item in step with the current navigation destination. On each destination
 * change it walks the menu and checks every item that matches the destination, skipping floating
 * destinations. Once the weakly held menu owner is collected, the updater removes itself from the
 * back stack state's listener list on the next change.
 */
package net.sydalor.android.navigation;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.d;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.nav.FloatingDestination;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import net.sydalor.android.navstate.NavBackStackState;
import net.sydalor.android.navui.NavMatching;

public final class NavigationMenuUpdater {
    /**
     * A weak reference does not keep the menu owner reachable, so its referent may be cleared at
     * any time.
     */
    public final WeakReference<d> menuRef;
    public final NavController navController;

    public NavigationMenuUpdater(WeakReference menuRef, NavController navController) {
        this.menuRef = menuRef;
        this.navController = navController;
    }

    public final void onDestinationChanged(NavController controller, NavDestination destination) {
        // Null arguments throw at once, before the menu reference is read.
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        d menuView = this.menuRef.get();
        if (menuView == null) {
            // The menu view is gone, so stop listening for destination changes.
            NavBackStackState state = this.navController.sCachedMethod;
            // Forces an immediate NullPointerException if the state is null, before the list is
            // touched.
            state.getClass();
            state.listeners.remove(this);
            return;
        }
        // Floating destinations leave the current checked item as it was.
        if (destination instanceof FloatingDestination) {
            return;
        }
        Menu menu = menuView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
        int size = menu.size();
        // Items are only ever checked, never unchecked, and more than one item can match in a
        // single pass.
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            int itemId = item.getItemId();
            if (NavMatching.matchesDestination(itemId, destination)) {
                item.setChecked(true);
            }
        }
    }
}
