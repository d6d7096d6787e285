package net.sydalor.android.webview2;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import net.sydalor.android.ar0.u;

/**
 * Callback that lets an action mode start but leaves its menu untouched and handles no items.
 */
public final class NoOpActionModeCallback implements ActionMode.Callback {
    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        u.g(mode, "mode");
        u.g(item, "item");
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        u.g(mode, "mode");
        u.g(menu, "menu");
        // Returning true lets the action mode be created; false would cancel it.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        u.g(mode, "mode");
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        u.g(mode, "mode");
        u.g(menu, "menu");
        // False means the menu was not changed.
        return false;
    }
}
