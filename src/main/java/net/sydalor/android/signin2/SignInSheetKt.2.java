package net.sydalor.android.signin2;

import net.sydalor.android.ad.ValueProvider;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;

/**
 * Holds the sheet spec and peek height plus the composable that shows the sign-in sheet once it
 * has been opened.
 */
public abstract class SignInSheetKt {

    public static final net.sydalor.android.t3.a0 sheetSpec = new net.sydalor.android.t3.a0(new ValueProvider(28));

    public static final float peekHeight = 96;

    /**
     * Callers pass changed as the change mask for these parameters; it is echoed into the restart
     * lambda so a recomposition sees the same inputs.
     */
    public static final void showSignInSheet(SheetStateHolder2 sheetState, boolean isModal,
            kotlin.jvm.functions.Function0 onExit, kotlin.jvm.functions.Function0 onPresented, float peekHeight,
            net.sydalor.android.b4.h containerColor, net.sydalor.android.t3.l composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetState, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onExit, "onExit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPresented, "onPresented");
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        // This group key has to match the matching end-of-group for the composer to keep its slot
        // table aligned.
        composerImpl.d0(-367987056);

        // Collect which parameters changed since the last composition.
        int dirty;
        // Each parameter gets two bits: when the caller has not already stated a change, the
        // composer compares against the stored value and sets the high bit for changed or the low
        // bit for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(sheetState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(isModal) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onExit) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onPresented) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.d(peekHeight) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.i(containerColor) ? 131072 : 65536;
        }
        // Mask 0x12493 holds the low bit of every pair; 74898 means all six read as unchanged, so
        // the body is skipped unless something changed or the first bit forces it.
        if (composerImpl.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            composerImpl.W();
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.U();
            }
            composerImpl.r();

            Object remembered = composerImpl.O();
            net.sydalor.android.t3.e empty = net.sydalor.android.t3.k.a;
            if (remembered == empty) {
                // The open flag starts false and lives across recompositions, so the sheet stays
                // hidden until the effect flips it.
                remembered = androidx.compose.runtime.d.i(Boolean.FALSE);
                composerImpl.m0(remembered);
            }
            MutableState isOpen = (MutableState) remembered;
            Boolean modalKey = isModal;
            int modalBits = dirty & 0x70;
            // 32 is the changed bit of the isModal pair, so the effect is rebuilt only when
            // isModal actually changed.
            boolean modalChanged = modalBits == 32;
            Object visibilityEffect = composerImpl.O();
            if (modalChanged || visibilityEffect == empty) {
                visibilityEffect = new VisibilityEffect(0, isOpen, null, isModal);
                composerImpl.m0(visibilityEffect);
            }
            // Keyed on isModal, so the effect restarts whenever that value changes.
            net.sydalor.android.t3.p.h(modalKey, composerImpl, (kotlin.jvm.functions.Function2) visibilityEffect);

            // Nothing is shown until the sheet has been opened.
            if (!(Boolean) isOpen.getValue()) {
                ScopeUpdateScope restartScope = composerImpl.u();
                if (restartScope != null) {
                    restartScope.d = new ConsentDialogLambda(sheetState, isModal, onExit, onPresented, peekHeight, containerColor, changed, 0);
                    return;
                }
                return;
            }
            // Wrapping the callbacks as state lets the sheet content call the newest lambdas
            // without being recreated.
            MutableState currentOnExit = androidx.compose.runtime.d.k(onExit, composerImpl);
            MutableState currentOnPresented = androidx.compose.runtime.d.k(onPresented, composerImpl);

            // The dismiss action captures both sheetState and isModal, so it is rebuilt when
            // either one changes; 4 is the changed bit of the sheetState pair.
            boolean dismissInvalid = modalChanged | ((dirty & 0xe) == 4);
            Object onDismissRequest = composerImpl.O();
            if (dismissInvalid || onDismissRequest == empty) {
                onDismissRequest = new ActionInvoker(0, sheetState, isModal);
                composerImpl.m0(onDismissRequest);
            }

            net.sydalor.android.j6.s sheetConfig = new net.sydalor.android.j6.s(false, null, false, false, 37);

            net.sydalor.android.w40.u.d((kotlin.jvm.functions.Function0) onDismissRequest, sheetConfig,
                    net.sydalor.android.b4.i.d(-2022481959, new SheetContent(sheetState, currentOnPresented, isModal, currentOnExit, peekHeight, isOpen, containerColor), composerImpl),
                    composerImpl, 432);
        } else {
            // Skip path: the composer reuses the output of the last composition.
            composerImpl.U();
        }

        // The restart lambda must be set on every path that reaches here, or this composable could
        // not recompose by itself.
        ScopeUpdateScope restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new ConsentDialogLambda(sheetState, isModal, onExit, onPresented, peekHeight, containerColor, changed, 1);
        }
    }
}
