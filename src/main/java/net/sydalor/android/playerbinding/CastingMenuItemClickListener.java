/*
 * Bridges list taps in the casting menu to the menu view: each item click hands the clicked row
 * position, unchanged, to the view's r method, and the row id and clicked child view are ignored.
 */
package net.sydalor.android.playerbinding;

import android.view.View;
import android.widget.AdapterView;

import com.jwplayer.ui.views.CastingMenuView;

public final class CastingMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final CastingMenuView view;

    public CastingMenuItemClickListener(CastingMenuView paramCastingMenuView) {
        this.view = paramCastingMenuView;
    }

    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        CastingMenuView localCastingMenuView = this.view;
        localCastingMenuView.r(paramInt);
    }
}
