/*
 * Routes clicks on MenuView controls by kind. A click can hide the b state, open the quality or
 * playback submenu with its title, call c() or h(), or hide b and then call h().
 */
package net.sydalor.android.playerbinding;

import android.view.View;

import com.jwplayer.ui.views.MenuView;

public final class MenuClickListener implements View.OnClickListener
{
    public final int kind;
    public final MenuView view;
    
    public MenuClickListener(final MenuView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final MenuView view2 = this.view;
        switch (kind) {
            // Kinds outside 0–4 land here and only call h().
            default: {
                view2.h();
                break;
            }
            case 0: {
                view2.b.setVisible(Boolean.FALSE);
                break;
            }
            case 1: {
                view2.d();
                view2.o.setText((CharSequence)view2.I);
                view2.c.setVisible(Boolean.TRUE);
                break;
            }
            case 2: {
                view2.d();
                view2.o.setText((CharSequence)view2.H);
                view2.f.setVisible(Boolean.TRUE);
                break;
            }
            case 3: {
                view2.c();
                break;
            }
            case 4: {
                view2.b.setVisible(Boolean.FALSE);
                view2.h();
                break;
            }
        }
    }
}
