/*
 * Routes animator start, cancel and end events to one of several kinds of target, chosen by the
 * mode fixed at construction, so a single listener class can serve many animations. Each callback
 * switches on mode and casts the untyped target to the type that mode expects. Modes 3 and 4 react
 * to start and end, with mode 4 also reacting to cancel; mode 8 reacts to cancel and end; the
 * other numbered modes act only on end. A mode with no branch gets the superclass's empty start
 * and cancel hooks, and on end treats the target as a ReversibleAnimator.
 */
package net.sydalor.android.common2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jwplayer.ui.views.ControlsContainerView;

import java.lang.ref.Reference;
import java.util.ArrayList;

import net.sydalor.android.effects.AnimationFinisher;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.dispatch7.ReversibleAnimator;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.slide.SlideView;
import net.sydalor.android.toggles.ToggleView;
import net.sydalor.android.transitions.TransitionHost;
import net.sydalor.android.transitions.TransitionListener;

// The mode selects which kind of target the callbacks act on.
public final class AnimationCallbacks extends AnimatorListenerAdapter {
    /**
     * Values 0 through 9 have their own branches; any other value reaches the default branches.
     */
    public final int mode;
    /**
     * Untyped on purpose; each branch casts it, so a target that does not match its mode throws
     * ClassCastException only when the callback fires.
     */
    public final Object target;

    /**
     * The caller must pair the mode with a target of the matching type.
     */
    public AnimationCallbacks(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * The controls view is not stored; only the function is kept, and mode 0 makes onAnimationEnd
     * invoke it.
     */
    public AnimationCallbacks(ControlsContainerView controlsView, Function0 onTimeBarMoveFinished) {
        this.mode = 0;
        this.target = onTimeBarMoveFinished;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 3:
                TransitionHost transitionHost = (TransitionHost) this.target;
                // Iterating over a copy means listeners that add or remove themselves inside the
                // callback change the host's list without disturbing this loop.
                ArrayList arrayList = new ArrayList(transitionHost.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((TransitionListener) arrayList.get(i)).onTransitionStart(transitionHost);
                }
                break;
            case 4:
                ToggleView toggleView = (ToggleView) this.target;
                // Both views stay disabled for the whole animation, which blocks input until the
                // cancel or end branch turns them back on.
                toggleView.setEnabled(false);
                toggleView.linkedView.setEnabled(false);
                break;
            default:
                // Modes without start behavior fall through to the adapter's empty implementation.
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 4:
                ToggleView toggleView = (ToggleView) this.target;
                toggleView.setEnabled(true);
                toggleView.linkedView.setEnabled(true);
                break;
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // A cancelled Animator also receives onAnimationEnd, so this branch and the end
                // branch both clear the same two fields and leave the layout in the same state
                // either way.
                actionBarOverlayLayout.x = null;
                actionBarOverlayLayout.k = false;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                // Fails fast on a null animation before the stored function runs.
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((Function0) this.target).invoke();
                break;
            case 1:
                SlideView slideView = (SlideView) this.target;
                slideView.contentView.setTranslationY(0.0f);
                slideView.setOffset(0.0f);
                break;
            case 2:
                ((AnimationFinisher) this.target).onAnimationFinished();
                // Detaches itself after the finisher runs, so a reused animator does not call the
                // finisher again.
                animation.removeListener(this);
                break;
            case 3:
                TransitionHost transitionHost = (TransitionHost) this.target;
                // Same snapshot of the listener list as in onAnimationStart, so the start and end
                // callbacks iterate the same way.
                ArrayList arrayList = new ArrayList(transitionHost.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((TransitionListener) arrayList.get(i)).onTransitionEnd(transitionHost);
                }
                break;
            case 4:
                ToggleView toggleView = (ToggleView) this.target;
                toggleView.setEnabled(true);
                toggleView.linkedView.setEnabled(true);
                break;
            case 5:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Calls x with 5 first, then requests layout on the referenced view only when the
                // weak reference exists and has not been cleared.
                sideSheetBehavior.x(5);
                Reference weakReference = sideSheetBehavior.p;
                if (weakReference != null && weakReference.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    break;
                }
                break;
            case 6:
                ((HideBottomViewOnScrollBehavior) this.target).k = null;
                break;
            case 7:
                ((HideViewOnScrollBehavior) this.target).k = null;
                break;
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.x = null;
                actionBarOverlayLayout.k = false;
                break;
            case 9:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Follows the same order as mode 5, calling J with 5 and then requesting layout on
                // the weakly referenced view if it is still present.
                bottomSheetBehavior.J(5);
                Reference weakReference2 = bottomSheetBehavior.W;
                if (weakReference2 != null && weakReference2.get() != null) {
                    ((View) bottomSheetBehavior.W.get()).requestLayout();
                    break;
                }
                break;
            default:
                // Any mode outside 0 to 9, for example 10, lands here; the state is reset before
                // the pending animator is started, so the next animation runs from reset state.
                ReversibleAnimator reversibleAnimator = (ReversibleAnimator) this.target;
                reversibleAnimator.resetState();
                reversibleAnimator.pendingAnimator.start();
                break;
        }
    }
}
