/*
 * Applies values observed for an ErrorView to that view, choosing the branch by kind. Two kinds
 * combine an incoming Boolean with a second flag held in view.u to set the view's visibility. One
 * kind sets the text of r. Any other kind formats an Integer with pattern t into s.
 */
package net.sydalor.android.playerbinding;

import com.jwplayer.ui.views.ErrorView;

import net.sydalor.android.v9.i0;

public final class ErrorViewBinder implements i0
{
    public final int kind;
    public final ErrorView view;

    public ErrorViewBinder(final ErrorView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void a(final Object o) {
        final int kind = this.kind;
        final ErrorView view = this.view;
        switch (kind) {
            case 0: {
                final Boolean b3 = (Boolean)o;
                final Boolean b4 = (Boolean)view.u.visible.getValue();
                final boolean booleanValue = b4 != null ? b4 : false;
                // A null incoming value counts as true, and then visibility follows u.visible,
                // where null means hidden; for example, o=true with visible=null gives GONE (8).
                if (b3 != null ? b3 : true) {
                    view.setVisibility(booleanValue ? 0 : 8);
                }
                else {
                    view.setVisibility(8);
                }
                return;
            }
            case 1: {
                final Boolean b = (Boolean)o;
                final boolean booleanValue = b != null ? b : false;
                final Boolean b2 = (Boolean)view.u.controlsState.getValue();
                // The view is shown only when both the incoming flag (null treated as false) and
                // u.controlsState (null treated as true) are true.
                final boolean booleanValue2 = b2 != null ? b2 : true;
                view.setVisibility(booleanValue2 && booleanValue ? 0 : 8);
                return;
            }
            case 2: {
                view.r.setText((String)o);
                return;
            }
            default: {
                // The same formatted string is used for both the visible text and its
                // accessibility description.
                view.s.setText((CharSequence)String.format(view.t, new Object[] { (Integer)o }));
                view.s.setContentDescription((CharSequence)String.format(view.t, new Object[] { o }));
                return;
            }
        }
    }
}
