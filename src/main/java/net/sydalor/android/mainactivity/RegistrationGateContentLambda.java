/*
 * Renders the registration gate sign-in sheet as Compose content in two nested steps, chosen by
 * which constructor built the instance. Kind 0 calls PageTypes.render with the gate state's
 * visible flag, and passes a remembered kind 1 instance as the content. Kind 1 checks the screen
 * size and reads the activity's gate visibility, variant and auth event flows. It remembers one
 * callback per action, keyed on the activity instance, and passes everything to
 * SignInSheetKt.SignInBottomSheet. Each kind skips its group when the composer reports nothing
 * changed.
 */
package net.sydalor.android.mainactivity;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant;
import com.lansano.otpublishers.headless.UI.fragment.MethodReferenceLambda;

import net.sydalor.android.ui.state.AuthEvent;
import kotlin.Unit;
import net.sydalor.android.mainscreen.MainActivityCallback;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.theme.ThemeEvent;
import net.sydalor.android.flowstate.FlowStates;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.network.NetworkConfig;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocal;
import net.sydalor.android.signin2.SignInSheetKt;
import net.sydalor.android.ui4.PageTypes;

public final class RegistrationGateContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the outer page wrapper, 1 for the inner sheet content.
     */
    public final int kind;
    public final MainActivity activity;
    public final ThemeEvent gateState;
    public final boolean sheetFlag;

    /**
     * Both constructors take the same three values; putting the state before the activity is what
     * selects kind 0.
     */
    public RegistrationGateContentLambda(ThemeEvent gateState, MainActivity activity, boolean sheetFlag) {
        kind = 0;
        this.gateState = gateState;
        this.activity = activity;
        this.sheetFlag = sheetFlag;
    }

    /**
     * Putting the activity first selects kind 1. The kind 0 branch calls this constructor with its
     * own activity, state and flag, so both levels share one gate state.
     */
    public RegistrationGateContentLambda(MainActivity activity, ThemeEvent gateState, boolean sheetFlag) {
        kind = 1;
        this.activity = activity;
        this.gateState = gateState;
        this.sheetFlag = sheetFlag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean sheetFlag = this.sheetFlag;
        ThemeEvent gateState = this.gateState;
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same check as in the inner branch: only when the low two bits of changed
                    // equal 2 is parametersChanged false and a skip possible.
                    boolean parametersChanged = (changed & 3) != 2 ? true : fallback;
                    int flags = changed & 1;
                    Composer backend = (Composer) composer;
                    if (backend.shouldExecute(parametersChanged, flags)) {
                        // The page's visibility comes from gateState.visible. The sheet's own
                        // visibility inside it comes from the showRegistrationGate flow.
                        PageTypes.render(gateState.visible, null,
                                (Function2) ComposableLambdaFactory.rememberLambda(-1103161357,
                                        new RegistrationGateContentLambda(this.activity, gateState, sheetFlag), backend),
                                backend, 384, 2);
                    } else {
                        backend.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    Composer backend = (Composer) composer;
                    if (backend.shouldExecute(parametersChanged, flags)) {
                        Context context = (Context) backend.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        CompositionLocal client = NetworkConfig.client;
                        Intrinsics.checkNotNullParameter(context, "<this>");
                        // A smallest width of 600 dp or more counts as a tablet. For example, 599
                        // gives false and 600 gives true.
                        boolean isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
                        MainActivity activity = this.activity;
                        // Each flow is read through FlowStates.collectAsState and unwrapped with
                        // getValue. The sheet's visibility, variant and auth event come from these
                        // three reads.
                        boolean booleanValue = (Boolean) FlowStates.collectAsState(activity.showRegistrationGate, backend).getValue();
                        boolean dismissible = gateState.dismissible;
                        RegistrationGateVariant variant = (RegistrationGateVariant) FlowStates.collectAsState(activity.registrationGateVariant, backend).getValue();
                        boolean exitChanged = backend.changedInstance(activity);
                        Object exitRemembered = backend.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // Every callback below follows the same pattern: it is rebuilt and stored
                        // only when the activity instance changed or its slot is still empty.
                        // Across recompositions, the sheet therefore gets the same function
                        // objects.
                        if (exitChanged || exitRemembered == empty) {
                            // Wraps a reference to exitRegistrationGate, bound to this activity,
                            // as a no-argument function.
                            MethodReferenceLambda exitReference = new MethodReferenceLambda(0, activity, MainActivity.class,
                                    "exitRegistrationGate", "exitRegistrationGate()V", 0, 24);
                            backend.updateRememberedValue(exitReference);
                            exitRemembered = exitReference;
                        }
                        // The casts assume each rememberedValue call returns the object stored at
                        // that same position. The order of the remember blocks must stay the same
                        // across recompositions; otherwise a slot would return another callback's
                        // object and the cast would fail.
                        FunctionReferenceImpl exitFunction = (FunctionReferenceImpl) exitRemembered;
                        boolean hideChanged = backend.changedInstance(activity);
                        Object hideRemembered = backend.rememberedValue();
                        if (hideChanged || hideRemembered == empty) {
                            // Binds hideSignInUpFlow on this activity in the same way as the exit
                            // reference.
                            hideRemembered = new MethodReferenceLambda(0, activity, MainActivity.class, "hideSignInUpFlow",
                                    "hideSignInUpFlow()V", 0, 25);
                            backend.updateRememberedValue(hideRemembered);
                        }
                        FunctionReferenceImpl hideFunction = (FunctionReferenceImpl) hideRemembered;
                        boolean trackChanged = backend.changedInstance(activity);
                        Object trackRemembered = backend.rememberedValue();
                        if (trackChanged || trackRemembered == empty) {
                            // Binds trackRegistrationGateImpression on this activity in the same
                            // way.
                            MethodReferenceLambda trackReference = new MethodReferenceLambda(0, activity, MainActivity.class,
                                    "trackRegistrationGateImpression", "trackRegistrationGateImpression()V", 0, 26);
                            backend.updateRememberedValue(trackReference);
                            trackRemembered = trackReference;
                        }
                        FunctionReferenceImpl trackFunction = (FunctionReferenceImpl) trackRemembered;
                        AuthEvent authEvent = (AuthEvent) FlowStates.collectAsState(activity.authEvent, backend).getValue();
                        Boolean flagValue = sheetFlag;
                        boolean action9Changed = backend.changedInstance(activity);
                        Object action9 = backend.rememberedValue();
                        if (action9Changed || action9 == empty) {
                            action9 = new MainActivityActions(activity, 9);
                            backend.updateRememberedValue(action9);
                        }
                        Function0 onAction9 = (Function0) action9;
                        Function0 onExit = (Function0) exitFunction;
                        Function0 onHide = (Function0) hideFunction;
                        Function0 onTrackImpression = (Function0) trackFunction;
                        boolean callbackChanged = backend.changedInstance(activity);
                        Object callback = backend.rememberedValue();
                        if (callbackChanged || callback == empty) {
                            // Unlike the Function0 actions around it, this callback takes one
                            // argument, so it is cast to Function1.
                            callback = new MainActivityCallback(activity, 5);
                            backend.updateRememberedValue(callback);
                        }
                        Function1 onCallback = (Function1) callback;
                        boolean action10Changed = backend.changedInstance(activity);
                        Object action10 = backend.rememberedValue();
                        if (action10Changed || action10 == empty) {
                            action10 = new MainActivityActions(activity, 10);
                            backend.updateRememberedValue(action10);
                        }
                        Function0 onAction10 = (Function0) action10;
                        boolean action11Changed = backend.changedInstance(activity);
                        Object action11 = backend.rememberedValue();
                        if (action11Changed || action11 == empty) {
                            action11 = new MainActivityActions(activity, 11);
                            backend.updateRememberedValue(action11);
                        }
                        Function0 onAction11 = (Function0) action11;
                        boolean action12Changed = backend.changedInstance(activity);
                        Object action12 = backend.rememberedValue();
                        if (action12Changed || action12 == empty) {
                            action12 = new MainActivityActions(activity, 12);
                            backend.updateRememberedValue(action12);
                        }
                        Function0 onAction12 = (Function0) action12;
                        boolean action13Changed = backend.changedInstance(activity);
                        Object action13 = backend.rememberedValue();
                        if (action13Changed || action13 == empty) {
                            action13 = new MainActivityActions(activity, 13);
                            backend.updateRememberedValue(action13);
                        }
                        Function0 onAction13 = (Function0) action13;
                        boolean action14Changed = backend.changedInstance(activity);
                        Object action14 = backend.rememberedValue();
                        if (action14Changed || action14 == empty) {
                            action14 = new MainActivityActions(activity, 14);
                            backend.updateRememberedValue(action14);
                        }
                        // Arguments are positional. Swapping any two Function0 actions still
                        // compiles but wires the wrong handler, so the order from onAction9 to
                        // action14 must match the sheet's parameters.
                        SignInSheetKt.SignInBottomSheet(booleanValue, isTablet, authEvent, flagValue, dismissible,
                                onAction9, variant, onExit, onHide, onTrackImpression, onCallback, onAction10, onAction11,
                                onAction12, onAction13, (Function0) action14, null, null, backend, 0);
                    } else {
                        backend.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
