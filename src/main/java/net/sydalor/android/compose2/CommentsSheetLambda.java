/*
 * Draws the comments sheet inside a composition. It reads the captured visibility state, takes the
 * fragment manager of the captured fragment's activity, and hands both to ViewFinder.show together
 * with an intent handler. The handler is a CommentsIntentHandler kept in the composition's
 * remembered slot, so the same instance survives recompositions until its inputs change.
 */
package net.sydalor.android.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentManager;

import com.torvalix.app.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.finder.ViewFinder;

/**
 * Kind 2 of ComposeContentLambda, split out of the merged class: the comments sheet of the
 * comments overlay (overlayui/OverlayContent), shown while the captured state is true.
 */
public final class CommentsSheetLambda implements Function2 {
    /**
     * Only kind 2 is handled; any other kind makes invoke throw.
     */
    public final int kind;
    public final Object captured1;
    public final Object captured3;
    public final Object captured2;
    public final Object captured4;

    /**
     * Arguments are stored by name, not by field order. captured1 is the visibility state,
     * captured2 the fragment, captured3 the activity and captured4 the dismiss callback.
     */
    public CommentsSheetLambda(Object captured1, Object captured2, Object captured3, Object captured4, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 2: {
                State visibleState = (MutableState) this.captured1;
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.captured2;
                MainActivity mainActivity = (MainActivity) this.captured3;
                Function0 onDismiss = (Function0) this.captured4;
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composerImpl = composer;
                // A value of 2 in the low two bits of the changed flags means the caller saw no
                // change and forced nothing, so the body is skipped. Example: flags 2 skip, flags
                // 3 run.
                if (composerImpl.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Reading the state here subscribes this scope, so toggling the state
                    // recomposes the sheet.
                    boolean booleanValue = ((Boolean) visibleState.getValue()).booleanValue();
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity.
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // The non-short-circuit | makes both comparisons run on every pass, so each
                    // stores its input in the slot table.
                    boolean inputsChanged = composerImpl.changedInstance(mainActivity) | composerImpl.changed(onDismiss);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                        // Case 20 selects the comments branch of the handler. onDismiss becomes
                        // its argument, so a Retry intent calls onDismiss.
                        remembered = new CommentsIntentHandler(20, mainActivity, onDismiss);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ViewFinder.show(booleanValue, supportFragmentManager, null, (Function1) remembered, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
