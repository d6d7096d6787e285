/*
 * Renders the sign-up one-time-code verification screen from an OtpUiState and passes each user
 * action to the caller's callbacks. On first composition it remembers several values: whether this
 * app's package is among those ListenerPackages.enabled reports, whether the permission dialog is
 * open, and a session key saved per email. It also builds an activity-result launcher whose
 * handler is given both states. Effects keyed on the email, session key, auto-filled code and
 * granted flag report the permission state, apply auto-filled codes and register an email-change
 * callback. The layout is a themed, padded box holding a column with the logo navigation bar and a
 * scrolling, keyboard-padded column of title, email, code field, verify button and resend row.
 */
package net.sydalor.android.account2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import java.util.HashSet;
import java.util.Set;

import mnn.Android.R;
import net.sydalor.android.actions.VerifyAction;
import androidx.activity.compose.ActivityResultRegistryKt;
import net.sydalor.android.buttons.Buttons;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.components.NavigationAction;
import net.sydalor.android.components.PrimaryLogoNavKt;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.dimens.DimensionLocals;
import net.sydalor.android.fields.InputFields;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.otp.OtpInput;
import net.sydalor.android.resources.Strings;
import net.sydalor.android.result.PermissionContract;
import net.sydalor.android.routing.AppRoutes;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import java.lang.Object;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import net.sydalor.android.settings.ListenerPackages;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.text.AppText;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import net.sydalor.android.ui.state.OtpUiState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

/**
 * Holds the screen as a static composable function, so the class itself is never instantiated
 * here.
 */
public abstract class OtpVerifyScreenKt {

    /**
     * The last two parameters follow the Compose calling convention: the caller's Composer and a
     * bitmask saying which arguments are known unchanged, changed or static since the previous
     * composition.
     */
    public static final void OtpVerifyScreen(OtpUiState data, Modifier modifier, Function0 onNavigationClick,
            Function0 onActionClick, Function0 onSecondaryActionClick, Function1 onResendClick,
            Function1 onCodeChange, Function1 onNavigate, Function1 onVerifyClick,
            Function1 onAutoOtpComplete, Function1 onEmailChange, Function1 onRetry,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The code and email are read once up front. The code drives the six-character
        // completeness check, and the email is the key for the saved session value.
        String code = data.code;
        String email = data.email;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1257976931);
        // Each parameter gets a three-bit slot starting at bit 1. A changed instance sets the
        // slot's upper bit and an unchanged one its lower bit. For data, in slot 0, this gives 4
        // or 2. Bit 0 of the caller's changed flags is kept.
        int dataDirty = changed | (composerImpl.changedInstance(data) ? 4 : 2);
        // The same encoding continues for the next nine parameters. For example, onAutoOtpComplete
        // sits in slot 9 at bit 28, so a changed instance gives 536870912 and an unchanged one
        // 268435456.
        int dirty = dataDirty | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changedInstance(onNavigationClick) ? 256 : 128)
                | (composerImpl.changedInstance(onActionClick) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSecondaryActionClick) ? 16384 : 8192)
                | (composerImpl.changedInstance(onResendClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onCodeChange) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onNavigate) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onVerifyClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onAutoOtpComplete) ? 536870912 : 268435456);
        // The two remaining callbacks overflow into a second mask, dirty1: onEmailChange uses slot
        // 0 (4 or 2) and onRetry uses slot 1 (32 or 16).
        int dirty1 = (composerImpl.changedInstance(onEmailChange) ? 4 : 2)
                | (composerImpl.changedInstance(onRetry) ? 32 : 16);
        // The mask keeps bit 0 and each slot's "unchanged" bit. When all ten slots of dirty read
        // unchanged, the masked value equals 306783378. Together with both slots of dirty1 reading
        // 18, this lets the whole body be skipped in favour of skipToGroupEnd.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Every rememberedValue call must happen in the same order on every pass, because the
            // composer matches them to slots by position. Reordering these blocks would hand one
            // value's slot to another.
            Object grantedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (grantedValue == empty) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Access counts as granted when this app is among the enabled packages.
                Set enabledPackages = ListenerPackages.enabled(context);
                String packageName = context.getPackageName();
                grantedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((HashSet) enabledPackages).contains(packageName), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(grantedValue);
            }
            MutableState grantedState = (MutableState) grantedValue;
            // The boolean is mapped to the PermissionState enum that the shown-effect receives.
            // Its ordinal is compared below so that a grant or denial rebuilds that effect.
            PermissionState state = ((Boolean) grantedState.getValue()).booleanValue() ? PermissionState.GRANTED
                    : PermissionState.DENIED;
            Object dialogValue = composerImpl.rememberedValue();
            if (dialogValue == empty) {
                // The permission dialog starts visible only while access is missing.
                dialogValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(!(Boolean) grantedState.getValue(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(dialogValue);
            }
            MutableState dialogState = (MutableState) dialogValue;
            // Because the email is the input of rememberSaveable, a new email produces a fresh
            // session key. The same email keeps its saved key across recreation.
            Object[] saveKeys = {email};
            Object initializer = composerImpl.rememberedValue();
            if (initializer == empty) {
                // The initializer is remembered once, so the same function object is passed to
                // rememberSaveable on every pass.
                initializer = new SaveableInitializer(0);
                composerImpl.updateRememberedValue(initializer);
            }
            Object saved = RememberSaveableKt.rememberSaveable(saveKeys, (Function0) initializer, composerImpl, 48);
            Intrinsics.checkNotNullExpressionValue(saved, "rememberSaveable(...)");
            String sessionKey = (String) saved;
            PermissionContract contract = new PermissionContract(2);
            boolean resultChanged = composerImpl.changedInstance(context) | composerImpl.changed(sessionKey);
            // These are the slot bits of onAutoOtpComplete. A value of exactly 536870912 means the
            // caller passed a new instance, and several handlers below rebuild on that.
            int autoOtpBits = dirty & 0x70000000;
            // The handler captures context, sessionKey, onAutoOtpComplete and data, so any of them
            // changing forces a new instance. Otherwise the launcher would keep delivering results
            // to stale values.
            boolean resultInvalid = resultChanged | autoOtpBits == 536870912 | composerImpl.changedInstance(data);
            Object resultHandler = composerImpl.rememberedValue();
            if (resultInvalid || resultHandler == empty) {
                resultHandler = new PermissionResultHandler(context, sessionKey, onAutoOtpComplete, data, grantedState,
                        dialogState, 0);
                composerImpl.updateRememberedValue(resultHandler);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultHandler,
                    composerImpl, 0);
            // The shown-effect is rebuilt when the permission state changes as well as the
            // callback, data or session key. This lets it carry the current GRANTED or DENIED
            // value.
            boolean stateEffectInvalid = autoOtpBits == 536870912 | composerImpl.changedInstance(data)
                    | composerImpl.changed(state.ordinal()) | composerImpl.changed(sessionKey);
            Object stateEffect = composerImpl.rememberedValue();
            if (stateEffectInvalid || stateEffect == empty) {
                OtpShownEffect effect = new OtpShownEffect(
                        onAutoOtpComplete, OtpFlowType.SIGN_UP, data.email, state, sessionKey, null, 5);
                composerImpl.updateRememberedValue(effect);
                stateEffect = effect;
            }
            // The effect is launched with the email and session key as its keys.
            ComposerUtils.launchedEffect(email, sessionKey, (Function2) stateEffect, composerImpl);
            String verificationId = data.autoOtpCode;
            Boolean granted = (Boolean) grantedState.getValue();
            // onRetry changed when its dirty1 slot reads 32. onCodeChange changed when its bits,
            // masked by 0x380000, equal 1048576.
            boolean retryChanged = (dirty1 & 0x70) == 32 | composerImpl.changedInstance(data)
                    | composerImpl.changed(sessionKey);
            int codeChangeBits = dirty & 0x380000;
            boolean retryInvalid = retryChanged | codeChangeBits == 1048576;
            Object retryEffect = composerImpl.rememberedValue();
            if (retryInvalid || retryEffect == empty) {
                // The auto-fill effect receives the current auto code and typed code, a function
                // that builds a copy of data from a filled value, onCodeChange, and grantedState.
                retryEffect = new OtpAutoFillEffect<OtpUiState>(onRetry, OtpFlowType.SIGN_UP, data.email, data.autoOtpCode, data.code,
                        filled -> OtpUiState.copy(data, null, filled, null, null, 13), onCodeChange, grantedState, null, 1);
                composerImpl.updateRememberedValue(retryEffect);
            }
            // This effect is keyed on data.autoOtpCode and the current granted flag, read just
            // above.
            ComposerUtils.launchedEffect(verificationId, granted, (Function2) retryEffect, composerImpl);
            // The dialog branch and the empty branch open replace groups with different keys. This
            // keeps the dialog's remembered slots separate, so toggling the dialog does not shift
            // the slots that follow.
            if ((Boolean) dialogState.getValue()) {
                composerImpl.startReplaceGroup(-1490739931);
                boolean dismissInvalid = autoOtpBits == 536870912 | composerImpl.changedInstance(data)
                        | composerImpl.changed(sessionKey);
                Object dismissAction = composerImpl.rememberedValue();
                if (dismissInvalid || dismissAction == empty) {
                    dismissAction = new PermissionCallbackAction(onAutoOtpComplete, data, sessionKey, dialogState,
                            grantedState, 2);
                    composerImpl.updateRememberedValue(dismissAction);
                }
                // The dismiss action is given both dialogState and grantedState, along with the
                // callback, data and session key.
                Function0 onDismiss = (Function0) dismissAction;
                boolean launcherChanged = composerImpl.changedInstance(launcher);
                Object grantAction = composerImpl.rememberedValue();
                if (launcherChanged || grantAction == empty) {
                    // The grant action depends only on the launcher and the dialog state, so it is
                    // rebuilt only when the launcher instance changes.
                    grantAction = new GrantPermissionAction(launcher, dialogState, 1);
                    composerImpl.updateRememberedValue(grantAction);
                }
                AccountScreenKt.showPermissionDialog(onDismiss, (Function0) grantAction, composerImpl, 6);
            } else {
                composerImpl.startReplaceGroup(-1497432769);
            }
            composerImpl.endReplaceGroup();
            // onEmailChange changed when its dirty1 slot, masked by 0xe, equals 4. The effect is
            // also rebuilt for a new session key.
            boolean emailEffectInvalid = (dirty1 & 0xe) == 4 | composerImpl.changed(sessionKey);
            Object emailEffect = composerImpl.rememberedValue();
            if (emailEffectInvalid || emailEffect == empty) {
                emailEffect = new EmailChangeEffect(onEmailChange, sessionKey, 1);
                composerImpl.updateRememberedValue(emailEffect);
            }
            ComposerUtils.disposableEffect(sessionKey, (Function1) emailEffect, composerImpl);
            AccountScreenKt.trackScreen("2-Signup verify", AppRoutes.registerUrl, "Register", onNavigate, composerImpl,
                    dirty >> 12 & 0x1c00 | 0x186);
            CompositionLocal localColors = LocalApTheme.LOCAL;
            // The background and padding are applied to the caller's modifier, so any sizing the
            // caller supplies wraps the whole screen.
            Modifier backgroundModifier = FoundationModifiers.background(modifier,
                    ((ApThemeColors) composerImpl.consume(localColors)).primary, RectangleShapeKt.getRectangleShape());
            CompositionLocal localDimensions = DimensionLocals.LocalDimensions;
            Modifier paddedModifier = LayoutModifiers.padding(backgroundModifier,
                    ((Dimens) composerImpl.consume(localDimensions)).horizontalPadding(),
                    ((Dimens) composerImpl.consume(localDimensions)).verticalPadding());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierFactory.materialize(paddedModifier, composerImpl);
            // The same node factory and property setters are reused for all three layout nodes
            // emitted below.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // While inserting, a new node is created. On recomposition the existing node is
            // reused, and only the measure policy, locals, key hash and modifier are pushed to it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.update(boxPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.update(boxLocals, composerImpl, setLocalMap);
            Integer boxKey = boxKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, boxKey, setKeyHash);
            Function2 keyHashUpdater = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, boxKey, keyHashUpdater);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.update(boxModifier, composerImpl, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy outerPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int outerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierCompanion = Modifier.Companion;
            Modifier outerModifier = ComposedModifierFactory.materialize(modifierCompanion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.update(outerPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.update(outerLocals, composerImpl, setLocalMap);
            net.sydalor.android.nodehelpers.NodeKeyHelper.updateCompositeKey(outerKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            ComposerUtils.update(outerModifier, composerImpl, setModifier);
            // onSecondaryActionClick changed when its bits, masked by 0xe000, equal 16384.
            boolean secondaryChanged = (dirty & 0xe000) == 16384;
            Object secondaryAction = composerImpl.rememberedValue();
            if (secondaryChanged || secondaryAction == empty) {
                secondaryAction = new NavigationAction(19, onSecondaryActionClick);
                composerImpl.updateRememberedValue(secondaryAction);
            }
            PrimaryLogoNavKt.PrimaryLogoNav(null, null, null, onNavigationClick, onActionClick,
                    (Function0) secondaryAction, composerImpl, dirty << 3 & 0xfc00, 7);
            // Vertical scrolling plus IME padding lets the content move above the on-screen
            // keyboard instead of being covered by it.
            Modifier scrollModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(FoundationModifiers.verticalScroll(modifierCompanion,
                    FoundationModifiers.rememberScrollState(composerImpl), true));
            MeasurePolicy contentPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int contentKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierFactory.materialize(scrollModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.update(contentPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.update(contentLocals, composerImpl, setLocalMap);
            net.sydalor.android.nodehelpers.NodeKeyHelper.updateCompositeKey(contentKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            ComposerUtils.update(contentModifier, composerImpl, setModifier);
            Modifier titleModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, Dimens.large, 0.0F, 0.0F, 13);
            String title = Strings.stringResource(composerImpl, R.string.otp_title);
            TextStyle titleStyle = ((ApTypography) composerImpl.consume(TypographyLocals.LocalTypography)).headline();
            long titleColor = ((ApThemeColors) composerImpl.consume(localColors)).primary;
            AppText.Text(titleModifier, title, null, titleStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(titleColor), null, composerImpl, 6, 0, 3052);
            float medium = Dimens.medium;
            Modifier emailLabelModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, medium, 0.0F, 0.0F, 13);
            PrimaryLogoNavKt.EmailLabel(data.email, emailLabelModifier, null, null, 0L, 0L, composerImpl, 48, 60);
            Modifier emailFieldModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, Dimens.small, 0.0F, 0.0F, 13);
            String emailText = data.email;
            String emailLabel = Strings.stringResource(composerImpl, R.string.email);
            long emailColor = ((ApThemeColors) composerImpl.consume(localColors)).primary;
            // onCodeChange changed when codeChangeBits equals 1048576. Together with a new data
            // instance, this rebuilds the field handler.
            boolean emailHandlerInvalid = codeChangeBits == 1048576 | composerImpl.changedInstance(data);
            Object emailHandler = composerImpl.rememberedValue();
            if (emailHandlerInvalid || emailHandler == empty) {
                // The email field's handler and the code field's handler below are built from the
                // same class and inputs. They differ only in the trailing variant argument.
                emailHandler = new FieldChangeHandler(onCodeChange, data, 0);
                composerImpl.updateRememberedValue(emailHandler);
            }
            InputFields.OutlinedField(emailText, emailLabel, emailFieldModifier, null, false, emailColor, 0, null,
                    (Function1) emailHandler, composerImpl, 24960, 200);
            // Exactly six characters count as complete: "12345" gives false and "123456" gives
            // true. The value controls the IME action, the code field's completion action and the
            // verify button.
            boolean codeComplete = code.length() == 6;
            // The IME action passed to the field is 7 when the code is complete and 0 otherwise.
            int imeAction = codeComplete ? 7 : 0;
            float regular = Dimens.regular;
            Modifier codeSpacing = LayoutModifiers.padding(modifierCompanion, 0.0F, regular, 0.0F, 0.0F, 13);
            Object semanticsBlock = composerImpl.rememberedValue();
            if (semanticsBlock == empty) {
                // The semantics block is constructed from a constant alone, so it is remembered
                // once with no inputs to check.
                semanticsBlock = new SemanticsConfigurer(3);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            Modifier codeModifier = SemanticsModifierKt.semantics(codeSpacing, false, (Function1) semanticsBlock);
            RegistrationError error = data.error;
            String codeLabel = Strings.stringResource(composerImpl, R.string.code);
            long codeColor = ((ApThemeColors) composerImpl.consume(localColors)).primary;
            boolean codeHandlerInvalid = codeChangeBits == 1048576 | composerImpl.changedInstance(data);
            Object codeHandlerValue = composerImpl.rememberedValue();
            if (codeHandlerInvalid || codeHandlerValue == empty) {
                codeHandlerValue = new FieldChangeHandler(onCodeChange, data, 1);
                composerImpl.updateRememberedValue(codeHandlerValue);
            }
            Function1 codeHandler = (Function1) codeHandlerValue;
            boolean completeChanged = composerImpl.changed(codeComplete);
            int verifyBits = dirty & 0xe000000;
            // The completion action captures codeComplete, onVerifyClick and data. It is rebuilt
            // when any of them changes, so it always checks the current completeness.
            boolean completeInvalid = completeChanged | verifyBits == 67108864 | composerImpl.changedInstance(data);
            Object completeAction = composerImpl.rememberedValue();
            if (completeInvalid || completeAction == empty) {
                completeAction = new CodeCompleteAction(2, data, onVerifyClick, codeComplete);
                composerImpl.updateRememberedValue(completeAction);
            }
            OtpInput.OtpCodeField(code, codeLabel, codeModifier, false, error, codeColor, imeAction, 0.0F, codeHandler,
                    (Function0) completeAction, composerImpl, 0);
            Modifier verifyModifier = LayoutModifiers.fillMaxWidth(
                    LayoutModifiers.padding(modifierCompanion, 0.0F, regular, 0.0F, 0.0F, 13), 1.0F);
            String verifyText = Strings.stringResource(composerImpl, R.string.otp_verify);
            // onVerifyClick changed when verifyBits equals 67108864. Like a new data instance,
            // that rebuilds the button's action.
            boolean verifyInvalid = verifyBits == 67108864 | composerImpl.changedInstance(data);
            Object verifyAction = composerImpl.rememberedValue();
            if (verifyInvalid || verifyAction == empty) {
                verifyAction = new VerifyAction(21, onVerifyClick, data);
                composerImpl.updateRememberedValue(verifyAction);
            }
            // The button receives codeComplete, so its state follows the six-character check.
            Buttons.PrimaryButton(verifyText, verifyModifier, codeComplete, null, 0L, 0L, 0L, 0L, null, 0.0F, 0.0F,
                    (Function0) verifyAction, composerImpl, 48, 0, 2040);
            Modifier resendModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, 0.0F, 0.0F, medium, 7);
            // Shifting right by 9 moves onResendClick's bits from 16–18 to 7–9, its third-argument
            // slot. The constant 0x30 fills slot 1 for the resend modifier.
            PrimaryLogoNavKt.ResendCodeRow(data.email, resendModifier, onResendClick, composerImpl,
                    dirty >> 9 & 0x380 | 0x30, 0);
            // The three endNode calls close, in reverse order, the scrolling column, the outer
            // column and the background box.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When every parameter is unchanged, the composer keeps the previous output of this
            // group untouched.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A scope is returned only when this call can be recomposed alone. The restarter then
        // re-invokes the screen with the same arguments and the original changed flags.
        if (scope != null) {
            scope.updateScope(new OtpVerifyScreenRestarter(data, modifier, onNavigationClick, onActionClick,
                    onSecondaryActionClick, onResendClick, onCodeChange, onNavigate, onVerifyClick, onAutoOtpComplete,
                    onEmailChange, onRetry, changed));
        }
    }
}
