/*
 * Reacts to Boolean values passed to a(), choosing the branch by kind. Kinds 0 and 1 show or hide
 * the ControlsContainerView children r and B. Any other kind toggles whether the container is
 * clickable and whether accessibility services see it.
 */
package net.sydalor.android.playerbinding;

import com.jwplayer.ui.views.ControlsContainerView;

import net.sydalor.android.v9.i0;

public final class ControlsVisibilityBinder implements i0
{
    public final int kind;
    public final ControlsContainerView view;

    public ControlsVisibilityBinder(final ControlsContainerView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void a(final Object o) {
        final int kind = this.kind;
        final ControlsContainerView view = this.view;
        final Boolean b = (Boolean)o;
        switch (kind) {
            case 0: {
                // A null value counts as visible; true gives View.VISIBLE (0) and false gives
                // View.GONE (8).
                final boolean visible = b == null || b;
                view.r.setVisibility(visible ? 0 : 8);
                return;
            }
            case 1: {
                final boolean visible = b == null || b;
                view.B.setVisibility(visible ? 0 : 8);
                return;
            }
            default: {
                view.setClickable(b);
                // False sets importance 2 (no), which hides the container from accessibility
                // services; true sets 1 (yes).
                view.setImportantForAccessibility(!b ? 2 : 1);
                return;
            }
        }
    }
}
