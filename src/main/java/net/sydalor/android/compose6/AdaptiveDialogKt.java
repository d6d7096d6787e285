/*
 * Composes the notification settings dialog and the content shown for each settings state.
 * AdaptiveDialog resolves a NotificationSettingsViewModel from the current ViewModelStoreOwner
 * unless stored defaults are reused. It then collects the view model's UI state, starts a load
 * effect and a dismiss effect, and picks a side or bottom sheet by the smallest screen width.
 * ConsentStateContent maps a Result to a loading indicator, to nothing, or to NotificationSettings
 * with a remembered intent handler. Both functions open a restart group and, where it ends,
 * register a restart object so Compose can rerun them alone with the same arguments.
 */
package net.sydalor.android.compose6;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.sydalor.android.alerts.AlertsUiState;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.dialog.AdaptiveDialogRestart;
import net.sydalor.android.dialogcontent.DialogContent;
import net.sydalor.android.events.NotificationSettingsIntentHandler;
import net.sydalor.android.loading.LoadingIndicator;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.notificationsui.NotificationSettingsKt;
import net.sydalor.android.result.QueryStateIdle;
import net.sydalor.android.result.QueryStateLoading;
import net.sydalor.android.result.Result;
import net.sydalor.android.result.SuccessResult;
import net.sydalor.android.sheetcontent.SheetContent;
import net.sydalor.android.sheets.BottomSheet;
import net.sydalor.android.sheets.SideSheet;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The notification settings dialog that MainActivity shows while its showNotificationsFlag is set,
 * and the state content it renders; moved here out of LazyFactory.
 */
public final class AdaptiveDialogKt {
    /**
     * Renders one settings state: a loading indicator while loading, nothing when idle (a failed
     * sync falls back to idle), the notification settings for a success. Any other state throws
     * NoWhenBranchMatchedException.
     */
    public static final void ConsentStateContent(Result state, NotificationSettingsViewModel viewModel,
            Function0 onRetry, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1460003790);
        int dirty;
        // dirty holds three bits per parameter: state in bits 1-3, viewModel in 4-6, onRetry in
        // 7-9. A slot the caller already filled is not compared again. Otherwise "different" (4,
        // 32, 256) or "same" (2, 16, 128) is stored.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(viewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onRetry) ? 256 : 128;
        }
        boolean retryChanged = true;
        // 0x93 keeps bit 0 and the low "same" bit of each slot. It equals 146 only when all three
        // parameters are the same and nothing is forced; for example, dirty 2|16|128 = 146 skips
        // the body.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (state instanceof QueryStateLoading) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between states replaces the emitted content instead of reusing another branch's
                // slots.
                composerImpl.startReplaceGroup(1390670811);
                LoadingIndicator.render(null, true, composerImpl, 48, 1);
                composerImpl.endReplaceGroup();
            } else if (state instanceof QueryStateIdle) {
                composerImpl.startReplaceGroup(1390673014);
                composerImpl.endReplaceGroup();
            } else {
                if (!(state instanceof SuccessResult)) {
                    // The group is opened and closed before throwing, so this branch starts and
                    // ends a group like the others.
                    composerImpl.startReplaceGroup(1390669540);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composerImpl.startReplaceGroup(161240200);
                // SuccessResult data must be an AlertsUiState here; anything else throws
                // ClassCastException.
                AlertsUiState alertsUiState = (AlertsUiState) ((SuccessResult) state).data;
                // The intent handler captures viewModel and onRetry and is rebuilt when either
                // changes.
                boolean invalid = composerImpl.changedInstance(viewModel)
                        | ((dirty & 0x380) != 256 ? false : retryChanged);
                // retryChanged is always true, so the onRetry part holds exactly when its slot is
                // "different" (256). Together with the view model's instance check, this decides
                // whether a new handler is built.
                Object retryAction = composerImpl.rememberedValue();
                if (invalid || retryAction == Composer.Companion.getEmpty()) {
                    retryAction = new NotificationSettingsIntentHandler(viewModel, onRetry);
                    composerImpl.updateRememberedValue(retryAction);
                }
                // Passes 0 as changed flags, so NotificationSettings compares its arguments
                // itself.
                NotificationSettingsKt.NotificationSettings(alertsUiState, null, (Function1) retryAction, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can trigger a rerun.
        // Otherwise the restart object reruns the function with the same state, view model,
        // callback and original flags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConsentStateContentRestart(state, viewModel, onRetry, changed));
        }
    }

    /**
     * Shows the notification settings as a side sheet on wide screens and as a bottom sheet otherwise.
     * When visible is false, it ends its group early and emits nothing, so no state is collected
     * and no effect starts.
     */
    public static final void AdaptiveDialog(boolean visible, Function0 onDismiss,
            NotificationSettingsViewModel notificationSettingsViewModel, Composer composer, int changed) {
        // Only onDismiss is checked. The view model argument is replaced below unless the stored
        // defaults are reused.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1569168931);
        // The view model slot is forced to "same" (0x80), so only visible and onDismiss can make
        // dirty differ from 146.
        int dirty = changed | (composerImpl.changed(visible) ? 4 : 2) | (composerImpl.changedInstance(onDismiss) ? 32 : 16)
                | 0x80;
        boolean dismissChanged = true;
        ScopeUpdateScope scope;
        AdaptiveDialogRestart restart;
        NotificationSettingsViewModel viewModel;
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Defaults are computed between startDefaults and endDefaults. When bit 0 of changed
            // is set and the stored defaults are still valid, the group is skipped and the passed
            // view model is used as is.
            composerImpl.startDefaults();
            int defaultsDirty;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears the view model slot (0x380), leaving only visible and onDismiss in
                // defaultsDirty.
                defaultsDirty = dirty & ~0x380;
                viewModel = notificationSettingsViewModel;
            } else {
                // Without an owner in the composition no view model can be scoped, so this throws.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The Hilt factory for a navigation back stack entry; the app's owners here are its
                // Hilt activities and fragments, whose own default factory is Hilt's, so none is
                // passed.
                ViewModelProvider.Factory factory = null;
                // Owners that provide default creation extras pass them on; all others get
                // CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                // viewModel() returns the instance held in the owner's ViewModelStore and creates
                // it on first use. The dialog therefore shares one view model with anything else
                // using the same owner.
                viewModel = (NotificationSettingsViewModel) ViewModelKt.viewModel(
                        Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), owner, null, factory,
                        extras, composerImpl, 0, 0);
                defaultsDirty = dirty & ~0x380;
            }
            composerImpl.endDefaults();
            // Returning here keeps the composition empty while the dialog is hidden. The restart
            // is still registered, just as at the normal end.
            if (!visible) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new AdaptiveDialogRestart(visible, onDismiss, viewModel, changed, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // Collecting here recomposes this function on each new UI state value.
            State consentState = SnapshotStateKt.collectAsState(viewModel.getUiState$app(),
                    EmptyCoroutineContext.INSTANCE, composerImpl, 0, 1);
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object loadEffect = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The load effect is rebuilt only for a new view model instance.
            if (viewModelChanged || loadEffect == empty) {
                loadEffect = new NotificationSettingsLoadEffect(viewModel);
                composerImpl.updateRememberedValue(loadEffect);
            }
            Function2 loadBlock = (Function2) loadEffect;
            // Keyed on Unit, the effect starts once each time this part enters the composition.
            // Because the hidden path returns before it, each opening of the dialog starts it
            // anew.
            ComposerUtils.launchedEffect(Unit.INSTANCE, composerImpl, loadBlock);
            Result value = (Result) consentState.getValue();
            boolean stateChanged = composerImpl.changed(consentState);
            // dismissDirty holds onDismiss's slot; a value of 32 means the caller marked it
            // different.
            int dismissDirty = defaultsDirty & 0x70;
            // The dismiss effect is rebuilt when the collected state object or onDismiss changes.
            // dismissChanged is always true, so for onDismiss only the slot value matters.
            boolean invalid = stateChanged | (dismissDirty != 32 ? false : dismissChanged);
            Object dismissEffect = composerImpl.rememberedValue();
            if (invalid || dismissEffect == empty) {
                dismissEffect = new NotificationSettingsDismissEffect(onDismiss, consentState);
                composerImpl.updateRememberedValue(dismissEffect);
            }
            // Keyed on the current value, the dismiss effect restarts for each new settings state.
            ComposerUtils.launchedEffect(value, composerImpl, (Function2) dismissEffect);
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            CompositionLocal windowInfo = CompositionLocalsKt.getLocalWindowInfo();
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Example: a tablet with a smallest width of 720 dp gets the side sheet, and a phone
            // at 411 dp gets the bottom sheet. The smallest width does not change with rotation,
            // so both orientations get the same sheet.
            if (context.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
                composerImpl.startReplaceGroup(688101999);
                // defaultsDirty >> 3 moves onDismiss's slot into the first parameter position, and
                // 0x30 marks the content lambda in second position as static.
                SideSheet.show(onDismiss,
                        (Function2) ComposableLambdaFactory.rememberComposableLambda(-1274020040, new DialogContent(viewModel, onDismiss, consentState),
                        composerImpl), composerImpl, defaultsDirty >> 3 & 0xe | 0x30);
                composerImpl.endReplaceGroup();
            } else {
                // The flags passed on keep visible's slot (0xe) and onDismiss's slot in second
                // position. 0x180 marks the content lambda in third position as static.
                composerImpl.startReplaceGroup(688292959);
                // The sheet takes the default container colour.
                BottomSheet.show(visible, onDismiss,
                        (Function2) ComposableLambdaFactory.rememberComposableLambda(1236038679, new SheetContent(viewModel, consentState), composerImpl),
                        composerImpl, defaultsDirty & 0xe | 0x180 | dismissDirty);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
            // On a skipped pass the passed view model is kept so the restart can hand it back.
            viewModel = notificationSettingsViewModel;
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart reruns the function with the original changed flags, not with the computed
        // dirty bits.
        restart = new AdaptiveDialogRestart(visible, onDismiss, viewModel, changed, 1);
        scope.updateScope(restart);
    }
}
