/*
 * Pairs a settings submenu UiGroup with the view shown for it; MenuViewBinder stores these in
 * MenuView's list J.
 */
package net.sydalor.android.playerbinding;

import android.view.View;

import com.jwplayer.pub.api.UiGroup;

public final class SubmenuEntry
{
    public final UiGroup group;
    public final View view;
    
    public SubmenuEntry(final UiGroup group, final View view) {
        this.group = group;
        this.view = view;
    }
}
