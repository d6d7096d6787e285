package net.sydalor.android.account2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import java.util.HashSet;
import java.util.Set;

import mnn.Android.R;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.coroutine.CompositionLocals;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocal;

public abstract class AccountScreenKt {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

    /**
     * Composable form for resetting a password: email, a six-character code, a new password with
     * its rule checks, and a submit button. backgroundColor is a default parameter; when defaults
     * are not skipped it is replaced by the theme's background colour.
     */
    public static final void passwordResetForm(final net.sydalor.android.ui.state.ResetPasswordUiState state, long backgroundColor,
            final kotlin.jvm.functions.Function1 onCodeChange, final kotlin.jvm.functions.Function1 onEmailChange,
            final kotlin.jvm.functions.Function0 onSubmit, final net.sydalor.android.flow.EventFlow onOtpTrackingEvent,
            final net.sydalor.android.flow.EventFlow onAuthTrackingEvent,
            final net.sydalor.android.flow.EventFlow onOtpValidationTrackingEvent,
            androidx.compose.runtime.Composer composer, final int $changed) {
        androidx.compose.runtime.Composer composerImplH = (androidx.compose.runtime.Composer) composer;
        composerImplH.startRestartGroup(-2113221658);
        // Each parameter owns a group of change bits in dirty. For one group, the first value
        // marks changed and the second marks unchanged, so state takes 4 or 2 and onCodeChange
        // takes 256 or 128. The 0x10 bit is fixed for backgroundColor because its value may be
        // replaced below.
        int dirty = $changed | (composerImplH.changed(state) ? 4 : 2) | 0x10
                | (composerImplH.changedInstance(onCodeChange) ? 256 : 128)
                | (composerImplH.changedInstance(onEmailChange) ? 2048 : 1024)
                | (composerImplH.changedInstance(onSubmit) ? 16384 : 8192)
                | (composerImplH.changedInstance(onOtpTrackingEvent) ? 131072 : 65536)
                | (composerImplH.changedInstance(onAuthTrackingEvent) ? 1048576 : 524288)
                | (composerImplH.changedInstance(onOtpValidationTrackingEvent) ? 8388608 : 4194304);
        // The body is skipped only when 0x492493 masks dirty to 4793490, meaning every parameter
        // is reported unchanged and bit 0 is clear. A single changed parameter forces the whole
        // form to recompose.
        if (composerImplH.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composerImplH.startDefaults();
            int dirtyAfterDefaults;
            // When bit 0 of $changed is set and defaults are still valid, the earlier
            // backgroundColor is kept. Either path clears the 0x70 bits, so later checks never
            // treat backgroundColor as changed.
            if (($changed & 1) != 0 && !composerImplH.getDefaultsInvalid()) {
                composerImplH.skipToGroupEnd();
                dirtyAfterDefaults = dirty & ~0x70;
            } else {
                backgroundColor = ((net.sydalor.android.theme.AppColors) composerImplH
                        .consume(net.sydalor.android.theme.AppColorsKt.localAppColors)).background;
                dirtyAfterDefaults = dirty & ~0x70;
            }
            composerImplH.endDefaults();
            Context context = (Context) composerImplH.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object focusValue = composerImplH.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (focusValue == empty) {
                focusValue = new net.sydalor.android.focus.FocusHandle();
                composerImplH.updateRememberedValue(focusValue);
            }
            net.sydalor.android.focus.FocusHandle focusHandle = (net.sydalor.android.focus.FocusHandle) focusValue;
            net.sydalor.android.focus.ModalController modalController = (net.sydalor.android.focus.ModalController) composerImplH
                    .consume(CompositionLocals.localModalController);
            String verificationCode = state.code;
            String emailEntry = state.email;
            String password = state.password;
            boolean codeChanged = composerImplH.changed(verificationCode);
            Object codeValidValue = composerImplH.rememberedValue();
            // The code is valid only at exactly six characters. The flag is recomputed only when
            // the code string changes, so no rule other than length applies here.
            if (codeChanged || codeValidValue == empty) {
                String code = state.code;
                codeValidValue = code.length() == 6;
                composerImplH.updateRememberedValue(codeValidValue);
            }
            boolean isValidCode = (Boolean) codeValidValue;
            boolean passwordChanged = composerImplH.changed(password);
            Object passwordValidValue = composerImplH.rememberedValue();
            if (passwordChanged || passwordValidValue == empty) {
                passwordValidValue = net.sydalor.android.password.PasswordRules.meetsAllRules(password);
                composerImplH.updateRememberedValue(passwordValidValue);
            }
            boolean allCriteria = (Boolean) passwordValidValue;
            // The IME action is 6 when the code is valid and 0 when it is not. This value goes
            // straight to the code field.
            int codeImeAction = isValidCode ? 6 : 0;
            // Granted when this app's package is in the set returned for the context
            Object permissionValue = composerImplH.rememberedValue();
            // The grant check runs once, on first composition, and the result is stored in a
            // mutable state. It is not re-read on later recompositions. Only the shown callbacks,
            // which receive this state, can update it.
            if (permissionValue == empty) {
                Set set = net.sydalor.android.permissions.PermissionUtils.enabledListenerPackages(context);
                String packageName = context.getPackageName();
                permissionValue = androidx.compose.runtime.d.i(((HashSet) set).contains(packageName));
                composerImplH.updateRememberedValue(permissionValue);
            }
            MutableState permissionGranted = (MutableState) permissionValue;
            PermissionState permissionState = ((Boolean) permissionGranted.getValue()).booleanValue() ? PermissionState.GRANTED
                    : PermissionState.DENIED;
            // The saved string is keyed on the email, so a different email produces a new saved
            // value rather than restoring the old one.
            Object[] saveKeys = {emailEntry};
            Object initialValueFactory = composerImplH.rememberedValue();
            if (initialValueFactory == empty) {
                initialValueFactory = new net.sydalor.android.ad.ValueProvider(29);
                composerImplH.updateRememberedValue(initialValueFactory);
            }
            Object savedValue = net.sydalor.android.saveable.RememberSaveable.rememberSaveable(saveKeys,
                    (kotlin.jvm.functions.Function0) initialValueFactory, composerImplH, 48);
            String savedKey = (String) savedValue;
            net.sydalor.android.activityresult.ResultContract contract = new net.sydalor.android.activityresult.ResultContract(2);
            // The launcher callback is rebuilt when the context, the saved key, state (bits 0xe
            // equal 4), or onOtpTrackingEvent (bits 0x70000 equal 131072) changes. Leave out any
            // of these and the callback keeps an old copy of that value.
            boolean launcherChanged = composerImplH.changedInstance(context) | composerImplH.changed(savedKey);
            int otpTrackingBits = dirtyAfterDefaults & 0x70000;
            int stateBits = dirtyAfterDefaults & 0xe;
            boolean callbackChanged = stateBits == 4 | (launcherChanged | otpTrackingBits == 131072);
            Object resultCallback = composerImplH.rememberedValue();
            if (callbackChanged || resultCallback == empty) {
                resultCallback = new net.sydalor.android.common.ResultCallback(context, savedKey, onOtpTrackingEvent, state,
                        permissionGranted, 5);
                composerImplH.updateRememberedValue(resultCallback);
            }
            net.sydalor.android.activityresult.ResultLauncher launcher = net.sydalor.android.helpers2.CommonUtils
                    .rememberActivityResultLauncher(contract, (kotlin.jvm.functions.Function1) resultCallback,
                            composerImplH);
            Object dialogValue = composerImplH.rememberedValue();
            if (dialogValue == empty) {
                // The permission dialog starts visible only when the permission was not granted on
                // first composition. After that, only the dismiss and grant actions change its
                // visibility.
                dialogValue = androidx.compose.runtime.d.i(!(Boolean) permissionGranted.getValue());
                composerImplH.updateRememberedValue(dialogValue);
            }
            MutableState permissionDialogVisible = (MutableState) dialogValue;
            // The permissionState ordinal is one of the keys, so the remembered effect block is
            // rebuilt when the grant state flips. The effect itself restarts only when emailEntry
            // or savedKey changes.
            boolean fetchChanged = otpTrackingBits == 131072 | stateBits == 4
                    | composerImplH.changed(permissionState.ordinal()) | composerImplH.changed(savedKey);
            Object fetchEffect = composerImplH.rememberedValue();
            if (fetchChanged || fetchEffect == empty) {
                fetchEffect = new com.lansano.otpublishers.headless.cmp.api.g(onOtpTrackingEvent, state, permissionState,
                        savedKey, null, 3);
                composerImplH.updateRememberedValue(fetchEffect);
            }
            net.sydalor.android.state3.ComposerUtils.launchedEffect(emailEntry, savedKey,
                    (kotlin.jvm.functions.Function2) fetchEffect, composerImplH);
            String receivedCode = state.receivedCode;
            Boolean grantedNow = (Boolean) permissionGranted.getValue();
            // Bits 0x1c00000 equal to 8388608 mean onOtpValidationTrackingEvent changed. Bits
            // 0x380 equal to 256 mean onCodeChange changed.
            boolean receivedChanged = (0x1c00000 & dirtyAfterDefaults) == 8388608 | stateBits == 4
                    | composerImplH.changed(savedKey);
            int codeChangeBits = dirtyAfterDefaults & 0x380;
            boolean receivedEffectChanged = receivedChanged | codeChangeBits == 256;
            Object receivedEffect = composerImplH.rememberedValue();
            if (receivedEffectChanged || receivedEffect == empty) {
                receivedEffect = new CodeReceivedEffect(onOtpValidationTrackingEvent, state, savedKey, onCodeChange,
                        permissionGranted, null, 0);
                composerImplH.updateRememberedValue(receivedEffect);
            }
            // The effect restarts whenever the received code or the current grant value changes.
            // The grant value is read here, once per composition, and passed as a key.
            net.sydalor.android.state3.ComposerUtils.launchedEffect(receivedCode, grantedNow,
                    (kotlin.jvm.functions.Function2) receivedEffect, composerImplH);
            if ((Boolean) permissionDialogVisible.getValue()) {
                // The two replace groups have distinct keys, so the dialog's remembered actions
                // exist only while the dialog is shown. The end(false) after the if/else closes
                // whichever group was started.
                composerImplH.startReplaceGroup(647715904);
                boolean dismissChanged = otpTrackingBits == 131072 | stateBits == 4 | composerImplH.changed(savedKey);
                Object dismissAction = composerImplH.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new DismissPermissionDialog(onOtpTrackingEvent, state, savedKey, permissionDialogVisible,
                            permissionGranted, 0);
                    composerImplH.updateRememberedValue(dismissAction);
                }
                boolean launcherInstanceChanged = composerImplH.changedInstance(launcher);
                Object grantAction = composerImplH.rememberedValue();
                if (launcherInstanceChanged || grantAction == empty) {
                    grantAction = new GrantPermissionClick(launcher, permissionDialogVisible, 0);
                    composerImplH.updateRememberedValue(grantAction);
                }
                showPermissionDialog((kotlin.jvm.functions.Function0) dismissAction,
                        (kotlin.jvm.functions.Function0) grantAction, composerImplH, 6);
            } else {
                composerImplH.startReplaceGroup(633549276);
            }
            composerImplH.end(false);
            // Bits 0x380000 equal to 1048576 mean onAuthTrackingEvent changed. The disposable
            // effect is keyed only on savedKey, so a new callback is picked up only when savedKey
            // also changes.
            boolean trackingChanged = (dirtyAfterDefaults & 0x380000) == 1048576 | composerImplH.changed(savedKey);
            Object disposable = composerImplH.rememberedValue();
            if (trackingChanged || disposable == empty) {
                disposable = new TrackScreenDisposable(onAuthTrackingEvent, savedKey, 0);
                composerImplH.updateRememberedValue(disposable);
            }
            net.sydalor.android.state3.ComposerUtils.disposableEffect(savedKey,
                    (kotlin.jvm.functions.Function1) disposable, composerImplH);

            // Column holding the form
            androidx.compose.ui.graphics.Shape rectangle = net.sydalor.android.graphics.RectangleShapes.rectangle;
            net.sydalor.android.modifier.EmptyUiModifier modifierBase = net.sydalor.android.modifier.EmptyUiModifier.INSTANCE;
            androidx.compose.ui.Modifier columnModifier = LayoutModifiers
                    .fillMaxSize(net.sydalor.android.foundation.Background.background(modifierBase, backgroundColor, rectangle));
            net.sydalor.android.modifier.HorizontalAlignment alignment = androidx.compose.ui.Alignment.columnAlignment;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = net.sydalor.android.layout.ColumnLayout
                    .measurePolicy(androidx.compose.foundation.layout.Arrangement.columnArrangement, alignment, composerImplH, 48);
            // The key hash and the composition-local map are captured before the node starts, then
            // passed to the node in the update calls below.
            int hashCode = Long.hashCode(composerImplH.compoundKeyHash);
            CompositionLocalMap localMap = composerImplH.currentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory
                    .materialize(columnModifier, composerImplH);
            kotlin.jvm.functions.Function0 factory = net.sydalor.android.node.UiNodeOps.constructor;
            composerImplH.startReusableNode();
            // A new node is created only while inserting. Otherwise the existing node is reused,
            // and the updateNode calls apply only values that differ.
            if (composerImplH.inserting) {
                composerImplH.createNode(factory);
            } else {
                composerImplH.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.updateNode(measurePolicy, composerImplH,
                    net.sydalor.android.node.UiNodeOps.setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.updateNode(localMap, composerImplH,
                    net.sydalor.android.node.UiNodeOps.setCompositionLocals);
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImplH, hashCode,
                    net.sydalor.android.node.UiNodeOps.setCompositeKeyHash);
            // initNode runs after the measure policy, locals and key hash are set, and before the
            // modifier is set.
            net.sydalor.android.state3.ComposerUtils.initNode(composerImplH, net.sydalor.android.node.UiNodeOps.onAttach);
            net.sydalor.android.state3.ComposerUtils.updateNode(materialized, composerImplH,
                    net.sydalor.android.node.UiNodeOps.setModifier);
            net.sydalor.android.components.ResetPasswordComponents.header(state.email, null, null, null, 0L, 0L,
                    composerImplH, 0, 62);
            // The mask 13 in padding means only the top value, sectionSpacing, is used. Start, end
            // and bottom fall back to defaults.
            androidx.compose.ui.Modifier emailModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                    LayoutModifiers.fillMaxWidth(modifierBase, 1.0F), 0.0F, net.sydalor.android.dimens.Dimens.sectionSpacing,
                    0.0F, 0.0F, 13);
            net.sydalor.android.textfield.TextFields.outlinedField(state.email,
                    net.sydalor.android.resources.StringResources.stringResource(composerImplH, R.string.email), emailModifier,
                    null, false, backgroundColor, 0, null, null, composerImplH, 24960, 456);
            float itemSpacing = net.sydalor.android.dimens.Dimens.itemSpacing;
            androidx.compose.ui.Modifier codeModifier = net.sydalor.android.layout.LayoutModifiers
                    .padding(modifierBase, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            String code = state.code;
            String codeLabel = net.sydalor.android.resources.StringResources.stringResource(composerImplH, R.string.code);
            RegistrationError error = state.error;
            int codeActionChanged = (codeChangeBits == 256 ? 1 : 0) | (stateBits == 4 ? 1 : 0);
            Object codeChangeAction = composerImplH.rememberedValue();
            if (codeActionChanged != 0 || codeChangeAction == empty) {
                codeChangeAction = new StateFieldUpdate(onCodeChange, state, 0);
                composerImplH.updateRememberedValue(codeChangeAction);
            }
            kotlin.jvm.functions.Function1 onCodeValueChange = (kotlin.jvm.functions.Function1) codeChangeAction;
            boolean codeValidChanged = composerImplH.changed(isValidCode);
            Object codeDoneAction = composerImplH.rememberedValue();
            if (codeValidChanged || codeDoneAction == empty) {
                codeDoneAction = new net.sydalor.android.keyboard.FocusLambda(1, focusHandle, isValidCode);
                composerImplH.updateRememberedValue(codeDoneAction);
            }
            net.sydalor.android.codefield.CodeFields.codeField(code, codeLabel, codeModifier, false, error, backgroundColor,
                    codeImeAction, 0.0F, onCodeValueChange, (kotlin.jvm.functions.Function0) codeDoneAction,
                    composerImplH, 384);
            String email = state.email;
            // Bits 0x1c00 equal to 2048 mean onEmailChange changed.
            int emailActionChanged = (stateBits == 4 ? 1 : 0) | ((dirtyAfterDefaults & 0x1c00) == 2048 ? 1 : 0);
            Object emailAction = composerImplH.rememberedValue();
            if (emailActionChanged != 0 || emailAction == empty) {
                emailAction = new StateFieldUpdate(onEmailChange, state, 1);
                composerImplH.updateRememberedValue(emailAction);
            }
            net.sydalor.android.components.ResetPasswordComponents.resendCodeRow(email, null,
                    (kotlin.jvm.functions.Function1) emailAction, composerImplH, 0, 2);
            androidx.compose.ui.Modifier passwordPadding = net.sydalor.android.layout.LayoutModifiers
                    .padding(modifierBase, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            Object semanticsBlock = composerImplH.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new net.sydalor.android.properties.PropertyBlock(29);
                composerImplH.updateRememberedValue(semanticsBlock);
            }
            androidx.compose.ui.Modifier passwordModifier = net.sydalor.android.semantics.SemanticsModifiers
                    .semantics(passwordPadding, false, (kotlin.jvm.functions.Function1) semanticsBlock);
            String passwordValue = state.password;
            String passwordLabel = net.sydalor.android.resources.StringResources.stringResource(composerImplH,
                    R.string.new_password);
            CompositionLocal localColors = net.sydalor.android.theme.AppColorsKt.localAppColors;
            long fieldColor = ((net.sydalor.android.theme.AppColors) composerImplH.consume(localColors)).background;
            // This action wraps onCodeChange with selector 3 and is used for the password field.
            // Its keys are therefore the onCodeChange bits and state, not a separate password
            // callback.
            int passwordActionChanged = (codeChangeBits == 256 ? 1 : 0) | (stateBits == 4 ? 1 : 0);
            Object passwordChangeAction = composerImplH.rememberedValue();
            if (passwordActionChanged != 0 || passwordChangeAction == empty) {
                passwordChangeAction = new StateFieldUpdate(onCodeChange, state, 3);
                composerImplH.updateRememberedValue(passwordChangeAction);
            }
            kotlin.jvm.functions.Function1 onPasswordChange = (kotlin.jvm.functions.Function1) passwordChangeAction;
            // The done action captures both validity flags and the modal controller, so it is
            // rebuilt when any of them changes. Bits 0xe000 equal to 16384 mean onSubmit changed.
            boolean doneChanged = composerImplH.changed(allCriteria) | composerImplH.changed(isValidCode)
                    | composerImplH.changedInstance(modalController);
            int submitBits = dirtyAfterDefaults & 0xe000;
            boolean doneActionChanged = doneChanged | submitBits == 16384;
            Object doneAction = composerImplH.rememberedValue();
            if (doneActionChanged || doneAction == empty) {
                doneAction = new SubmitOnDone(allCriteria, isValidCode, modalController, onSubmit);
                composerImplH.updateRememberedValue(doneAction);
            }
            net.sydalor.android.passwordfield.PasswordFields.passwordField(passwordValue, passwordLabel, passwordModifier,
                    false, null, fieldColor, 7, 0.0F, onPasswordChange, (kotlin.jvm.functions.Function0) doneAction,
                    composerImplH, 1572864, 152);
            androidx.compose.ui.Modifier firstCheckModifier = net.sydalor.android.layout.LayoutModifiers
                    .padding(modifierBase, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            // Each check row is evaluated on every recomposition. Unlike allCriteria, none of them
            // is remembered.
            net.sydalor.android.components.ResetPasswordComponents.passwordCheckRow(
                    net.sydalor.android.resources.StringResources.stringResource(composerImplH,
                            R.string.pw_check_eight_characters),
                    net.sydalor.android.password.PasswordRules.hasMinLength(password), firstCheckModifier,
                    ((net.sydalor.android.theme.AppColors) composerImplH.consume(localColors)).background, 0L, null,
                    composerImplH, 384, 48);
            net.sydalor.android.components.ResetPasswordComponents.passwordCheckRow(
                    net.sydalor.android.resources.StringResources.stringResource(composerImplH,
                            R.string.pw_check_upper_case_letter),
                    net.sydalor.android.password.PasswordRules.hasUpperCase(password), null,
                    ((net.sydalor.android.theme.AppColors) composerImplH.consume(localColors)).background, 0L, null,
                    composerImplH, 0, 52);
            net.sydalor.android.components.ResetPasswordComponents.passwordCheckRow(
                    net.sydalor.android.resources.StringResources.stringResource(composerImplH, R.string.pw_check_number),
                    net.sydalor.android.password.PasswordRules.hasNumber(password), null,
                    ((net.sydalor.android.theme.AppColors) composerImplH.consume(localColors)).background, 0L, null,
                    composerImplH, 0, 52);
            net.sydalor.android.components.ResetPasswordComponents.passwordCheckRow(
                    net.sydalor.android.resources.StringResources.stringResource(composerImplH,
                            R.string.pw_check_special_character),
                    net.sydalor.android.password.PasswordRules.hasSpecialCharacter(password), null,
                    ((net.sydalor.android.theme.AppColors) composerImplH.consume(localColors)).background, 0L, null,
                    composerImplH, 0, 52);
            androidx.compose.ui.Modifier buttonModifier = net.sydalor.android.layout.LayoutModifiers
                    .paddingSymmetric(modifierBase, 0.0F, itemSpacing, 1);
            String buttonLabel = net.sydalor.android.resources.StringResources.stringResource(composerImplH,
                    R.string.reset_password);
            // The button is enabled only when the code has six characters and the password meets
            // every rule. This is the same pair of conditions SubmitOnDone receives.
            boolean buttonEnabled = isValidCode && allCriteria;
            int submitChanged = submitBits == 16384 ? 1 : 0;
            Object submitAction = composerImplH.rememberedValue();
            if (submitChanged != 0 || submitAction == empty) {
                submitAction = new net.sydalor.android.components.ComponentLambda(13, onSubmit);
                composerImplH.updateRememberedValue(submitAction);
            }
            com.uber.rxdogtag.p.a(buttonLabel, buttonModifier, buttonEnabled, null, 0L, 0L, 0L, 0L, null, 0.0F,
                    (kotlin.jvm.functions.Function0) submitAction, composerImplH, 48, 0, 1016);
            // Closes the column node opened by startReusableNode.
            composerImplH.end(true);
        } else {
            composerImplH.skipToGroupEnd();
        }
        // The scope is null when the body read no state that could invalidate it. Otherwise the
        // restart lambda re-invokes the form with the resolved backgroundColor and the original
        // $changed.
        ScopeUpdateScope scope = composerImplH.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PasswordResetFormRecompose(state, backgroundColor, onCodeChange, onEmailChange, onSubmit,
                    onOtpTrackingEvent, onAuthTrackingEvent, onOtpValidationTrackingEvent, $changed));
        }
    }
}
