/*
 * Applies each value pushed to this Observer to a ChaptersView, with the final mode fixed at
 * construction choosing one of three updates: a chapter list for the view's adapter, a show/hide
 * toggle, or a resize inside a ConstraintLayout parent. One instance handles one kind of value, so
 * it must be registered with the mode matching that value's type or the cast in accept fails.
 */
package net.sydalor.android.playerbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jwplayer.ui.views.ChaptersView;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.constraint.LayoutConstraints;
import androidx.lifecycle.Observer;

/**
 * Observes values bound to a {@link ChaptersView}; {@code mode} selects which value is handled.
 */
public final class ChaptersBinder implements Observer {
    public final int mode;

    public final ChaptersView chaptersView;

    public ChaptersBinder(ChaptersView chaptersView, int mode) {
        this.mode = mode;
        this.chaptersView = chaptersView;
    }

    @Override
    public final void onChanged(Object value) {
        // Observer callbacks and direct calls share the same path through accept.
        accept(value);
    }

    public final void accept(Object value) {
        switch (this.mode) {
            case 0: {
                ChaptersView this_ = this.chaptersView;
                List chapters = (List) value;
                com.lansano.otpublishers.headless.UI.TVUI.adapter.v adapter = this_.v;
                // A null list becomes a new empty list, so f_2 never receives null here; d() is
                // called only after f_2 is assigned.
                if (chapters == null) {
                    adapter.getClass();
                    chapters = new ArrayList<>();
                }
                adapter.f_2 = chapters;
                adapter.d();
                return;
            }

            case 1: {
                ChaptersView this_ = this.chaptersView;
                Boolean visible = (Boolean) value;
                int i = ChaptersView.x;
                this_.getClass();
                // A null value throws on unboxing; true gives VISIBLE (0) and false GONE (8).
                this_.setVisibility(!visible ? 8 : 0);
                return;
            }

            default: {
                ChaptersView this_ = this.chaptersView;
                Boolean visible = (Boolean) value;
                int i = ChaptersView.x;
                ConstraintLayout parent = (ConstraintLayout) this_.getParent();
                // Nothing happens when the view has no parent; the constraints are copied from the
                // parent, edited for this view's id and applied back.
                if (parent != null) {
                    LayoutConstraints constraints = new LayoutConstraints();
                    constraints.copyFrom(parent);
                    // True sets the size percent to 0.7, while false or null restores 1.0.
                    if (visible != null && visible) {
                        constraints.get(this_.getId()).layout.sizePercent = 0.7f;
                    } else {
                        constraints.get(this_.getId()).layout.sizePercent = 1.0f;
                    }
                    constraints.applyTo(parent);
                }
                return;
            }
        }
    }
}
