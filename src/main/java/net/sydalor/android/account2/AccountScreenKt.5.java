package net.sydalor.android.account2;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import mnn.Android.R;
import net.sydalor.android.coroutine.CompositionLocals;
import net.sydalor.android.coroutine.CoroutineScopeHolder;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.callbacks2.DispatchingLambda;
import net.sydalor.android.focus.ModalController;
import net.sydalor.android.focus.ModalModifiers;
import net.sydalor.android.focus.ValueHolder;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorValues;
import net.sydalor.android.graphics.UnknownNullness;
import net.sydalor.android.input.ImeAction;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.node.NodeInitializer;
import net.sydalor.android.password.CollectionUtils;
import net.sydalor.android.resources.WelredorHolder;
import net.sydalor.android.restart.BlockInfo;
import net.sydalor.android.routing.AppRoutes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import java.lang.Object;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin.SignInComposablesKt;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.spacing.Dimens;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textfield.ResultChecks;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme.ApThemeLocals;
import net.sydalor.android.typography.LocalTextColors;
import net.sydalor.android.typography.ReplyModel;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.CenterVertically;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.widgets.CharUtils;

/**
 * Holds the create-password screen, built as a Compose-style restartable function that writes its
 * own group, node and remember calls.
 */
public abstract class AccountScreenKt {

    public static final void CreatePasswordScreen(CreatePasswordUiState data, Modifier modifier, boolean flag, Function0 onClose, Function0 onContinue, Function1 onValueChange, Function1 onTrack, Function1 onCreateAccountClicked, Composer composer, int changedFlags) {
        String password = data.pw;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(197002767);
        // Slot 0 (bits 1-3) is for data. A caller that already set bits in the mask 6 is trusted,
        // so the composer is only asked when those bits are zero.
        int dirty = (changedFlags & 6) == 0 ? changedFlags | (composerImpl.changedInstance(data) ? 4 : 2) : changedFlags;
        // Slot 1 (mask 48) is for modifier and is compared by equality, whereas the lambdas and
        // data are compared by instance.
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Slot 3 (mask 3072) is for onClose. The slot for flag, 384, is never filled, so a change
        // to flag alone does not mark the screen dirty.
        if ((changedFlags & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onClose) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= composerImpl.changedInstance(onContinue) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(onTrack) ? 1048576 : 524288;
        }
        if ((12582912 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(onCreateAccountClicked) ? 8388608 : 4194304;
        }
        // Each argument takes a 3-bit slot in dirty: 0b100 means changed, 0b010 means unchanged,
        // 0b001 means certain. The mask 4793363 covers bit 0 and the low "changed" bit of every
        // checked slot. It equals 4793362 only when every slot reads unchanged and bit 0 is clear,
        // and only then may the body be skipped. The modifier slot is the exception: its value 16
        // is outside the mask, so a changed modifier alone does not force the body to run.
        if (composerImpl.shouldExecute((4793363 & dirty) != 4793362, dirty & 1)) {
            // The shift by 9 moves the onTrack slot (bits 19-21) down to 7168, which is the fourth
            // parameter's slot in trackScreen. The constant 390 marks the three constant arguments
            // as static.
            trackScreen("3-Signup password", AppRoutes.registerUrl, "Register", onTrack, composerImpl, ((dirty >> 9) & 7168) | 390);
            ModalController controller = (ModalController) composerImpl.consume(CompositionLocals.LocalModalController);
            // The rememberedValue/updateRememberedValue pairs must run in the same order on every
            // composition. Slots are matched by position, so reordering or conditionally skipping
            // one would mismatch every later slot.
            Object objRememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = new ValueHolder();
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            ValueHolder valueHolder = (ValueHolder) objRememberedValue;
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new ValueHolder();
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            ValueHolder valueHolder2 = (ValueHolder) objRememberedValue2;
            CoroutineScopeHolder localCoroutineScope = (CoroutineScopeHolder) composerImpl.consume(CompositionLocals.LocalCoroutineScope);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (objRememberedValue3 == empty) {
                // This job is created once and started by LaunchedEffect keyed on Unit, so it runs
                // once per entry into composition and is cancelled when the screen leaves it.
                objRememberedValue3 = new DelayedCleanupJob(valueHolder, null, 1);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            Function2 delayedCleanUpJob = (Function2) objRememberedValue3;
            ComposerUtils.LaunchedEffect(Unit.INSTANCE, composerImpl, delayedCleanUpJob);
            // The button needs both a non-empty password and the terms box ticked. The four
            // password checks below only drive indicators and do not gate the button.
            boolean createAccountButtonEnabled = Preconditions2.hasInput(password) && data.agreeToTerms;
            CompositionLocal localApTheme = ApThemeLocals.LocalApTheme;
            Modifier modifierBackground = FoundationModifiers.background(modifier, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, ColorValues.background);
            CompositionLocal localPlaybackControl = SharedHolder.LocalPlaybackControl;
            Modifier modifierPadding = LayoutModifiers.padding(modifierBackground, ((PlaybackControl) composerImpl.consume(localPlaybackControl)).getOrigin(), ((PlaybackControl) composerImpl.consume(localPlaybackControl)).getSkew());
            MeasurePolicy boxMeasurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            // Every node emission follows the same sequence: startNode, then create or reuse, then
            // measure policy, locals, key hash, init and modifier. The setters depend on the node
            // having just been created or reused.
            int iHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierFactory.materialize(modifierPadding, composerImpl);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            // inserting is true only on first composition of this position. On later passes the
            // existing node is reused rather than rebuilt.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxMeasurePolicy, composerImpl, setMeasurePolicy);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(compositionLocalMap, composerImpl, setCompositionLocalMap);
            Integer hashCodeValue = iHashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, hashCodeValue, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(modifierMaterialize, composerImpl, setModifier);
            CenterVertically centerVertically = Alignment.Companion.getCenter();
            Vertical top = Vertical.INSTANCE.getTop();
            MeasurePolicy layoutMeasurePolicyRowMeasurePolicy = LayoutModifiers.measurePolicy(top, centerVertically, composerImpl, 48);
            int iHashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier modifierMaterialize2 = ComposedModifierFactory.materialize(companion, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(layoutMeasurePolicyRowMeasurePolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(compositionLocalMap2, composerImpl, setCompositionLocalMap);
            ComposerUtils.setKeyHashAndApply(iHashCode2, composerImpl, setCompositeKeyHash, composerImpl, initializer);
            ComposerUtils.set(modifierMaterialize2, composerImpl, setModifier);
            // Bit 16384 within the onContinue slot (57344) means the caller reports onContinue as
            // changed, so the dispatcher is rebuilt around the new lambda.
            boolean continueChanged = (dirty & 57344) == 16384;
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (continueChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new ActionDispatcher(18, onContinue);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            // The mask 7168 passes the onClose slot through unchanged, because onClose is the
            // fourth parameter here as well. The 23 marks which defaulted arguments were omitted.
            SignInComposablesKt.Header(null, null, null, onClose, null, (Function0) objRememberedValue4, composerImpl, dirty & 7168, 23);
            Modifier modifierScrollable = LayoutModifiers.fillMaxWidth(FoundationModifiers.verticalScroll(companion, FoundationModifiers.rememberScrollState(composerImpl), true));
            MeasurePolicy layoutMeasurePolicyRowMeasurePolicy2 = LayoutModifiers.measurePolicy(top, centerVertically, composerImpl, 48);
            int iHashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = ComposedModifierFactory.materialize(modifierScrollable, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(layoutMeasurePolicyRowMeasurePolicy2, composerImpl, setMeasurePolicy);
            ComposerUtils.set(compositionLocalMap3, composerImpl, setCompositionLocalMap);
            ComposerUtils.setKeyHashAndApply(iHashCode3, composerImpl, setCompositeKeyHash, composerImpl, initializer);
            ComposerUtils.set(modifierMaterialize3, composerImpl, setModifier);
            // The final 13 is a default mask that leaves only the top padding explicit. For
            // example, 13 = 0b1101 marks start, end and bottom as defaulted.
            Modifier modifierTitlePadding = LayoutModifiers.padding$default(companion, 0.0f, Dimens.spaceXLarge, 0.0f, 0.0f, 13);
            String strStringResource = WelredorHolder.stringResource(composerImpl, R.string.create_password_title);
            CompositionLocal localTextStyles = LocalTextColors.LocalTextStyles;
            TextStyle textStyle = ((ReplyModel) composerImpl.consume(localTextStyles)).getTitleStyle();
            long titleColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
            CharUtils.Text(modifierTitlePadding, strStringResource, null, textStyle, 0L, 0.0f, false, new ImeAction(3), false, new UnknownNullness(titleColor), null, composerImpl, 6, 0, 2796);
            float spaceMedium = Dimens.spaceMedium;
            Modifier modifierSubtitlePadding = LayoutModifiers.padding$default(companion, 0.0f, spaceMedium, 0.0f, 0.0f, 13);
            String strStringResource2 = WelredorHolder.stringResource(composerImpl, R.string.create_password_subtitle);
            TextStyle textStyle2 = ((ReplyModel) composerImpl.consume(localTextStyles)).getSubtitleStyle();
            long subtitleColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
            CharUtils.Text(modifierSubtitlePadding, strStringResource2, null, textStyle2, 0L, 0.0f, false, new ImeAction(3), false, new UnknownNullness(subtitleColor), null, composerImpl, 6, 0, 2796);
            Modifier modifierEmailPadding = LayoutModifiers.padding$default(companion, 0.0f, Dimens.spaceLarge, 0.0f, 0.0f, 13);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (objRememberedValue5 == empty) {
                // The semantics lambdas capture nothing, so they are remembered without keys and
                // never rebuilt.
                objRememberedValue5 = new Lambda(1);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            Modifier modifierEmail = SemanticsModifierKt.semantics(modifierEmailPadding, false, (Function1) objRememberedValue5);
            String email = data.email;
            String strStringResource3 = WelredorHolder.stringResource(composerImpl, R.string.email);
            long emailColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
            // The onValueChange slot is 458752, and a value of 131072 in it means the caller
            // reported a change.
            int valueChangeFlags = dirty & 458752;
            // The callback captures both onValueChange and data, so it is rebuilt if either
            // changes. The same rule applies to every CommentActionCallback below.
            boolean zChanged = (valueChangeFlags == 131072) | composerImpl.changedInstance(data);
            Object objRememberedValue6 = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue6 == empty) {
                objRememberedValue6 = new CommentActionCallback(onValueChange, data, 6);
                composerImpl.updateRememberedValue(objRememberedValue6);
            }
            ResultChecks.TextField(email, strStringResource3, modifierEmail, null, false, emailColor, 0, null, (Function1) objRememberedValue6, composerImpl, 24576, 200);
            float spaceSmall = Dimens.spaceSmall;
            Modifier modifierPasswordPadding = LayoutModifiers.padding$default(companion, 0.0f, spaceSmall, 0.0f, 0.0f, 13);
            Object objRememberedValue7 = composerImpl.rememberedValue();
            if (objRememberedValue7 == empty) {
                objRememberedValue7 = new Lambda(2);
                composerImpl.updateRememberedValue(objRememberedValue7);
            }
            // Binding valueHolder here makes the password field the target of whatever
            // DelayedCleanupJob and the confirm payload do with that holder.
            Modifier modifierPassword = ModalModifiers.bindHolder(SemanticsModifierKt.semantics(modifierPasswordPadding, false, (Function1) objRememberedValue7), valueHolder);
            String pw = data.pw;
            RegistrationError registrationError = data.error;
            String strStringResource4 = WelredorHolder.stringResource(composerImpl, R.string.password);
            long passwordColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
            boolean zChanged2 = (valueChangeFlags == 131072) | composerImpl.changedInstance(data);
            Object objRememberedValue8 = composerImpl.rememberedValue();
            if (zChanged2 || objRememberedValue8 == empty) {
                objRememberedValue8 = new CommentActionCallback(onValueChange, data, 7);
                composerImpl.updateRememberedValue(objRememberedValue8);
            }
            final Function1 onPasswordChange = (Function1) objRememberedValue8;
            boolean zChanged3 = composerImpl.changedInstance(data) | composerImpl.changedInstance(controller);
            int createAccountFlags = dirty & 29360128;
            // The confirm action captures data, controller, the callback, the coroutine scope and
            // the terms holder. A change in any of them rebuilds it, so it never acts on stale
            // state.
            boolean zChanged4 = (createAccountFlags == 8388608) | zChanged3 | composerImpl.changed(localCoroutineScope);
            Object objRememberedValue9 = composerImpl.rememberedValue();
            if (zChanged4 || objRememberedValue9 == empty) {
                objRememberedValue9 = new ConfirmPayload(data, controller, onCreateAccountClicked, localCoroutineScope, valueHolder2, 1);
                composerImpl.updateRememberedValue(objRememberedValue9);
            }
            CollectionUtils.PasswordTextField(pw, strStringResource4, modifierPassword, false, registrationError, passwordColor, 7, 0.0f, onPasswordChange, (Function0) objRememberedValue9, composerImpl, 1572864, 136);
            // Only the first check row is focusable.
            Modifier modifierFocusable = FoundationModifiers.focusable(LayoutModifiers.padding$default(companion, 0.0f, spaceSmall, 0.0f, 0.0f, 13), true, null);
            SignInComposablesKt.PasswordCheckRow(WelredorHolder.stringResource(composerImpl, R.string.pw_check_eight_characters),
                    Preconditions2.hasEightCharacters(password), modifierFocusable, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, 0L, null, composerImpl, 384, 48);
            SignInComposablesKt.PasswordCheckRow(WelredorHolder.stringResource(composerImpl, R.string.pw_check_upper_case_letter),
                    Preconditions2.hasUpperCase(password), null, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, 0L, null, composerImpl, 0, 52);
            SignInComposablesKt.PasswordCheckRow(WelredorHolder.stringResource(composerImpl, R.string.pw_check_number),
                    Preconditions2.hasNumber(password), null, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, 0L, null, composerImpl, 0, 52);
            SignInComposablesKt.PasswordCheckRow(WelredorHolder.stringResource(composerImpl, R.string.pw_check_special_character),
                    Preconditions2.hasSpecialCharacter(password), null, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, 0L, null, composerImpl, 0, 52);
            // The marketing and terms checkboxes appear only once a password has been typed.
            // Because of this, agreeToTerms cannot be set from this screen while the password is
            // empty.
            if (Preconditions2.hasInput(password)) {
                // The two branches open replaceable groups with different keys, so switching
                // between them replaces the checkbox subtree instead of reusing it. Both branches
                // are closed by the single end(false) that follows.
                composerImpl.startReplaceableGroup(-2119088237);
                Modifier modifierMarketing = LayoutModifiers.padding$default(companion, 0.0f, spaceSmall, 0.0f, 0.0f, 13);
                String strStringResource9 = WelredorHolder.stringResource(composerImpl, R.string.pw_creation_receive_marketing_emails);
                boolean acceptMarketingEmails = data.acceptMarketingEmails;
                long marketingColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
                boolean zChanged5 = (valueChangeFlags == 131072) | composerImpl.changedInstance(data);
                Object objRememberedValue10 = composerImpl.rememberedValue();
                if (zChanged5 || objRememberedValue10 == empty) {
                    objRememberedValue10 = new CommentActionCallback(onValueChange, data, 4);
                    composerImpl.updateRememberedValue(objRememberedValue10);
                }
                SignInComposablesKt.CheckboxRow(strStringResource9, acceptMarketingEmails, modifierMarketing, marketingColor, 0L, null, (Function1) objRememberedValue10, composerImpl, 384);
                // The terms row is bound to valueHolder2, which the confirm payload also holds.
                Modifier modifierTerms = ModalModifiers.bindHolder(LayoutModifiers.padding$default(companion, 0.0f, spaceSmall, 0.0f, 0.0f, 13), valueHolder2);
                String strStringResource10 = WelredorHolder.stringResource(composerImpl, R.string.pw_creation_agree_to_terms_of_use);
                boolean agreeToTerms = data.agreeToTerms;
                long termsColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
                boolean valueChangeChanged = valueChangeFlags == 131072;
                boolean zChanged6 = composerImpl.changedInstance(data) | valueChangeChanged;
                Object objRememberedValue11 = composerImpl.rememberedValue();
                if (zChanged6 || objRememberedValue11 == empty) {
                    objRememberedValue11 = new CommentActionCallback(onValueChange, data, 5);
                    composerImpl.updateRememberedValue(objRememberedValue11);
                }
                SignInComposablesKt.CheckboxRow(strStringResource10, agreeToTerms, modifierTerms, termsColor, 0L, null, (Function1) objRememberedValue11, composerImpl, 0);
            } else {
                composerImpl.startReplaceableGroup(-2127858943);
            }
            composerImpl.endReplaceGroup();
            // The 5 defaults start and end, leaving top and bottom explicit. The 1.0f fills the
            // full width.
            Modifier modifierButton = LayoutModifiers.fillMaxWidth(LayoutModifiers.padding$default(companion, 0.0f, spaceSmall, 0.0f, spaceMedium, 5), 1.0f);
            String strStringResource11 = WelredorHolder.stringResource(composerImpl, R.string.create_account_button);
            // The button action captures controller, onCreateAccountClicked and data, and is
            // rebuilt when any one of them changes.
            boolean zChanged7 = composerImpl.changedInstance(controller) | (createAccountFlags == 8388608) | composerImpl.changedInstance(data);
            Object objRememberedValue12 = composerImpl.rememberedValue();
            if (zChanged7 || objRememberedValue12 == empty) {
                objRememberedValue12 = new DispatchingLambda(controller, 7, onCreateAccountClicked, data);
                composerImpl.updateRememberedValue(objRememberedValue12);
            }
            com.uber.rxdogtag.p.a(strStringResource11, modifierButton, createAccountButtonEnabled, null, 0L, 0L, 0L, 0L, null, 0.0f, (Function0) objRememberedValue12, composerImpl, 48, 0, 1016);
            // These three ends close, in order, the scroll column, the header row and the outer
            // box opened above.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // This is reached only when every tracked argument is unchanged and bit 0 allows
            // skipping, so the previous output stays as it was.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        // The scope is null when nothing read during this pass can trigger recomposition, and in
        // that case no restart block is stored.
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Recomposition re-enters this screen with the original arguments.
            scopeUpdateScopeEndRestartGroup.updateScope(new BlockInfo(data, modifier, flag, onClose, onContinue, onValueChange, onTrack, onCreateAccountClicked, changedFlags, 2));
        }
    }
}
