/*
 * Builds the Compose content of the preferences screen as two nested composable lambdas that share
 * one class. Code 0 is the outer layer: it wraps a scaffold around a remembered inner lambda
 * created with code 1. The inner layer collects the location view model's enabled state and
 * remembers two callbacks tied to the fragment. It then passes the state, the callbacks and the
 * theme view model to the preference screen renderer. Both layers return Unit and skip their group
 * when the composer reports no work.
 */
package net.sydalor.android.settings2;

import com.torvalix.app.ui.topstories.PreferencesFragment;

import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import net.sydalor.android.event3.ThemeStateHolder;
import net.sydalor.android.flowstate.FlowStates;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.location.LocationViewModel;
import net.sydalor.android.screens.PreferencesScreen;
import net.sydalor.android.uikit.AppScaffold;

public final class PreferencesContentLambda implements Function2 {

    public final int action;
    public final PreferencesFragment fragment;

    public PreferencesContentLambda(PreferencesFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.action;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // The low two bits of the changed flags decide whether to compose: the value 2 in
                // those bits gives false, and any other value gives true. Bit 0 is passed on
                // separately. For example, flags 2 give false and 0, and flags 3 give true and 1.
                boolean shouldCompose = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    AppScaffold.Scaffold(true, null, (Function2) ComposableLambdaFactory.rememberComposableLambda(2114539281, new PreferencesContentLambda(this.fragment, 1), composerImpl), composerImpl, 390, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldCompose = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    PreferencesFragment fragment = this.fragment;
                    boolean booleanValue = FlowStates.collectAsState(fragment.locationViewModelLazy.getValue().isEnabledState, composerImpl).getValue().booleanValue();
                    ThemeStateHolder viewModel = fragment.getViewModel();
                    boolean changedFirst = composerImpl.changed(fragment);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The attestation action (code 1, the toast and test path) is built again only
                    // when the fragment changed or the slot is still empty. Recompositions with
                    // the same fragment therefore reuse one instance.
                    if (changedFirst || rememberedValue == empty) {
                        rememberedValue = new AttestationTestAction(fragment, 1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 attestationAction = (Function0) rememberedValue;
                    // The handler uses a second remembered slot, read after the first. These
                    // changed and rememberedValue calls must run in the same order on every
                    // composition, because the composer matches remembered slots by their
                    // position.
                    boolean changedSecond = composerImpl.changed(fragment);
                    Object preferenceHandler = composerImpl.rememberedValue();
                    if (changedSecond || preferenceHandler == empty) {
                        preferenceHandler = new PreferenceActionHandler(fragment);
                        composerImpl.updateRememberedValue(preferenceHandler);
                    }
                    PreferencesScreen.renderSwitch(booleanValue, null, attestationAction, viewModel, (Function1) preferenceHandler, composerImpl, 4096);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
