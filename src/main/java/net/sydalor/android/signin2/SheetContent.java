/*
 * Composes a bottom-sheet scaffold whose sheet state is tied to a shared SheetStateHolder2. On
 * each run it remembers a coroutine scope, a shown flag and a sheet state that starts Hidden. It
 * then publishes a SheetStateHolder for that state into stateHolder.sheetState and starts effects
 * that react to the content state, the modal flag and visibility. Next it converts the holder's
 * pixel offset plus the navigation-bar inset to dp and passes the result, along with the theme
 * shape, colour and two composable slots, to bottomSheetScaffold. When the view is hosted in a
 * dialog window, it also runs a side effect bound to that window.
 */
package net.sydalor.android.signin2;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.material3.SheetValue;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.WeakHashMap;

import androidx.compose.animation.core.AnimateAsStateKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.callbacks5.CarouselBuilder;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import net.sydalor.android.graphics.ColorFilter2;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.AndroidWindowInsets;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.State;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.unit.Dp;
import androidx.compose.ui.window.DialogWindowProvider;

public final class SheetContent implements Function2 {
    public final SheetStateHolder2 stateHolder;
    public final MutableState contentState;
    /**
     * Used as a launch key for the visibility effect.
     */
    public final boolean isModal;
    public final MutableState dismissState;
    /**
     * Passed to the scaffold unchanged. The lower bound on the computed offset comes from
     * SignInSheetKt.peekHeight, not from this field.
     */
    public final float peekHeight;
    public final MutableState sheetOffset;
    public final ComposableLambda containerColor;

    public SheetContent(SheetStateHolder2 stateHolder, MutableState contentState, boolean isModal, MutableState dismissState, float peekHeight, MutableState sheetOffset, ComposableLambda containerColor) {
        this.stateHolder = stateHolder;
        this.contentState = contentState;
        this.isModal = isModal;
        this.dismissState = dismissState;
        this.peekHeight = peekHeight;
        this.sheetOffset = sheetOffset;
        this.containerColor = containerColor;
    }

    /**
     * Each rememberedValue call reads the next slot in call order. Remember blocks must therefore
     * not be added, removed or reordered unless every read still matches its update.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldRun is false only when the low two bits of changed equal 2. These bits and the
        // lowest bit go to shouldExecute, which decides between running the body and skipping to
        // the group end.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            View view = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            ViewParent parent = view.getParent();
            DialogWindowProvider windowProvider;
            // A window is found only when the view's parent provides a dialog window. Otherwise
            // window stays null and no window effect runs.
            if (parent instanceof DialogWindowProvider) {
                windowProvider = (DialogWindowProvider) parent;
            } else {
                windowProvider = null;
            }
            Window window;
            if (windowProvider != null) {
                window = windowProvider.getWindow();
            } else {
                window = null;
            }
            Object empty = Composer.Companion.getEmpty();
            // The two group keys differ so that the dialog path and the non-dialog path keep
            // separate remembered slots.
            if (window == null) {
                composerImpl.startReplaceGroup(-1958707717);
            } else {
                composerImpl.startReplaceGroup(-1958707716);
                boolean windowChanged = composerImpl.changedInstance(window) | composerImpl.changedInstance(view);
                Object windowEffect = composerImpl.rememberedValue();
                // Rebuilt when the window or view instance changes, so the side effect does not
                // keep a previous window.
                if (windowChanged || windowEffect == empty) {
                    windowEffect = new SheetThunks(14, window, view);
                    composerImpl.updateRememberedValue(windowEffect);
                }
                ComposerUtils.sideEffect((Function0) windowEffect, composerImpl);
            }
            composerImpl.endReplaceGroup();
            Object scopeValue = composerImpl.rememberedValue();
            // Created once and kept across recompositions, so coroutines launched from it are not
            // tied to a single pass of this body.
            if (scopeValue == empty) {
                scopeValue = ComposerUtils.createCompositionScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object shownValue = composerImpl.rememberedValue();
            if (shownValue == empty) {
                // Starts as false. The same state object is shared by SheetCallbacks and
                // PlaybackCaptionsCoroutine.
                shownValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(shownValue);
            }
            MutableState shown = (MutableState) shownValue;
            SheetValue value = SheetValue.Hidden;
            SheetStateHolder2 stateHolder = this.stateHolder;
            boolean holderChanged = composerImpl.changed(stateHolder);
            Object confirmValue = composerImpl.rememberedValue();
            if (holderChanged || confirmValue == empty) {
                // Passed to rememberSheetState as the confirm function. It is rebuilt when
                // stateHolder changes, so it never refers to an earlier holder.
                confirmValue = new SheetCallbacks(15, shown, stateHolder);
                composerImpl.updateRememberedValue(confirmValue);
            }
            SheetState sheetState = SheetScaffoldCalls.rememberSheetState(value, (Function1) confirmValue, 0, composerImpl, 390);
            boolean sheetChanged = composerImpl.changed(sheetState);
            Object holderValue = composerImpl.rememberedValue();
            if (sheetChanged || holderValue == empty) {
                holderValue = new SheetStateHolder(sheetState, scope);
                composerImpl.updateRememberedValue(holderValue);
            }
            SheetStateHolder sheetHolder = (SheetStateHolder) holderValue;
            // Written on every run of this body, so stateHolder always exposes the holder for the
            // current sheet state.
            stateHolder.sheetState.setValue(sheetHolder);
            boolean sheetKeyChanged = composerImpl.changed(sheetState);
            MutableState contentState = this.contentState;
            boolean contentChanged = sheetKeyChanged | composerImpl.changed(contentState);
            Object contentEffect = composerImpl.rememberedValue();
            if (contentChanged || contentEffect == empty) {
                contentEffect = new SheetPresentedEffect(contentState, sheetState, null, 26);
                composerImpl.updateRememberedValue(contentEffect);
            }
            // Keyed on sheetState, so the content effect is tied to the current sheet state
            // instance.
            ComposerUtils.launchedEffect(sheetState, composerImpl, (Function2) contentEffect);
            boolean isModal = this.isModal;
            Boolean modalKey = isModal;
            Boolean visible = (Boolean) stateHolder.isVisible.getValue();
            // The effect object is rebuilt when isModal, sheetState, stateHolder or dismissState
            // changes. The keys given to launchedEffectWithKeys are modalKey and visible.
            boolean keysChanged = composerImpl.changed(isModal) | composerImpl.changed(sheetState) | composerImpl.changed(stateHolder);
            MutableState dismissState = this.dismissState;
            boolean effectChanged = keysChanged | composerImpl.changed(dismissState);
            Object visibilityEffect = composerImpl.rememberedValue();
            if (effectChanged || visibilityEffect == empty) {
                visibilityEffect = new PlaybackCaptionsCoroutine(isModal, shown, sheetState, stateHolder, dismissState, this.sheetOffset, null);
                composerImpl.updateRememberedValue(visibilityEffect);
            }
            ComposerUtils.launchedEffectWithKeys(modalKey, visible, (Function2) visibilityEffect, composerImpl);
            Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            int bottomInset = WindowInsetsHolder.Companion.current(composerImpl, 0).getNavigationBars().getInsets$foundation_layout().bottom;
            // Adds the pixel offset to the bottom navigation-bar inset and divides by density to
            // get dp. Example: offset 300 px, inset 48 px and density 2 give (300 + 48) / 2 = 174
            // dp.
            float offsetDp = (stateHolder.offset.getFloatValue() + bottomInset) / density.getDensity();
            Dp offset = new Dp(offsetDp);
            float minOffset = SignInSheetKt.peekHeight;
            // Clamped so the result is never below SignInSheetKt.peekHeight. Any smaller result is
            // raised to that value.
            float sheetOffsetDp = RangesKt.coerceAtLeast(offset, new Dp(minOffset)).value;
            // Animates toward 0 while the sheet's current value is Hidden and toward 1 otherwise.
            // The drag-handle slot receives this animated state.
            State alpha = AnimateAsStateKt.animateFloatAsState(sheetState.getCurrentValue() == value ? 0.0F : 1.0F, null, 0.0F, null, null, composerImpl, 0, 30);
            AndroidWindowInsets statusBars = WindowInsetsHolder.Companion.current(composerImpl, 0).getStatusBars();
            Modifier modifier = LayoutModifiers.windowInsetsPadding(Modifier.Companion, statusBars);
            if ((2 & 1) != 0) {
                sheetState = SheetScaffoldCalls.rememberSheetState(null, null, 7, composerImpl, 0);
            }
            // A SnackbarHostState created once. Combined with sheetState, it forms the
            // BottomSheetScaffoldState, which is rebuilt when either one changes.
            Object dragValue = composerImpl.rememberedValue();
            if (dragValue == empty) {
                dragValue = new SnackbarHostState();
                composerImpl.updateRememberedValue(dragValue);
            }
            SnackbarHostState dragState = (SnackbarHostState) dragValue;
            boolean dragChanged = composerImpl.changed(sheetState) | composerImpl.changed(dragState);
            Object modelValue = composerImpl.rememberedValue();
            if (dragChanged || modelValue == empty) {
                modelValue = new BottomSheetScaffoldState(sheetState, dragState);
                composerImpl.updateRememberedValue(modelValue);
            }
            BottomSheetScaffoldState sheetModel = (BottomSheetScaffoldState) modelValue;
            // The shape and background colour come from composition locals, so they follow
            // whichever PlaybackControl and ApThemeColors are provided above this point.
            RoundedCornerShape shape = ((PlaybackControl) composerImpl.consume(SharedHolder.shared)).getSecondaryCurve();
            long sheetColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.colors)).background;
            long scrimColor = ColorFilter2.transparent;
            // Both slots receive stateHolder. The content slot also receives containerColor, and
            // the drag-handle slot receives the alpha state.
            ComposableLambda content = ComposableLambdaFactory.composableLambda(-2121467222, new SheetBodyLambda(2, stateHolder, containerColor),
                    composerImpl);
            ComposableLambda dragHandle = ComposableLambdaFactory.composableLambda(678252820, new SheetBodyLambda(3, stateHolder, alpha),
                    composerImpl);
            SheetScaffoldCalls.bottomSheetScaffold((kotlin.jvm.functions.Function3) content, modifier, sheetModel, sheetOffsetDp, peekHeight, shape, sheetColor, 0L, 0.0F, 0.0F, null, false, null, scrimColor, 0L, (kotlin.jvm.functions.Function3) dragHandle, composerImpl, 6, 0);
        } else {
            // Skipping keeps the previous output and remembered values in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
