package net.sydalor.android.account2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.UserNameCheckState;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;
import net.sydalor.android.analytics3.AnalyticsData;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.callbacks2.DispatchingLambda;
import net.sydalor.android.coroutines.SwitchLambda;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.email.ResultChecks;
import net.sydalor.android.environment.AppEnvironment;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.coroutine.j1;
import net.sydalor.android.coroutine.l2;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.resources.WelredorHolder;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin.SignInComposablesKt;
import net.sydalor.android.ui.state.UserNameUiState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.util2.CharUtils;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.LocalTextColors;
import net.sydalor.android.typography.ReplyModel;
import net.sydalor.android.username.ArticleFilter;

/**
 * Account-screen composables; every call threads the composer and a packed change mask so
 * unchanged inputs can skip work.
 */
public abstract class AccountScreenKt {

    /**
     * Username screen of the sign-in bottom sheet: header, title, subtitle, guidelines link,
     * read-only email, username field, set button and an optional skip button. The last int
     * carries caller change bits; the screen re-registers itself with the same arguments when it
     * must recompose.
     */
    public static final void UsernameScreen(final UserNameUiState usernameState, final androidx.compose.ui.Modifier modifier,
            final kotlin.jvm.functions.Function0 onCloseModal, final kotlin.jvm.functions.Function1 onUsernameChange,
            final kotlin.jvm.functions.Function1 trackAction, final kotlin.jvm.functions.Function1 onSkip,
            final SwitchLambda onError, androidx.compose.runtime.Composer composer, final int i) {
        AnalyticsData analyticsData = usernameState.analyticsData;
        UserNameCheckState userNameCheckState = usernameState.checkState;
        androidx.compose.runtime.Composer startRestartGroup = (androidx.compose.runtime.Composer) composer;
        startRestartGroup.startRestartGroup(-690682963);
        // Two change bits per parameter, shifted by the parameter's position
        int flags = i | (startRestartGroup.changedInstance(usernameState) ? 4 : 2) | (startRestartGroup.changed(modifier) ? 32 : 16)
                | (startRestartGroup.changedInstance(onCloseModal) ? 256 : 128) | (startRestartGroup.changedInstance(onUsernameChange) ? 2048 : 1024)
                | (startRestartGroup.changedInstance(trackAction) ? 16384 : 8192) | (startRestartGroup.changedInstance(onSkip) ? 131072 : 65536)
                | (startRestartGroup.changedInstance(onError) ? 1048576 : 524288);
        // Mask 0x92493 keeps the low bit of each parameter's pair; 599186 is every pair reading
        // "unchanged", so the body is skipped only when nothing changed and the low bit of the
        // incoming mask is clear.
        if (startRestartGroup.shouldExecute((0x92493 & flags) != 599186, flags & 1)) {
            // Screen tracking is skipped when all three analytics fields are empty strings, so a
            // state with no analytics data sends no screen event.
            if (!analyticsData.equals(new AnalyticsData("", "", ""))) {
                startRestartGroup.startReplaceGroup(1052547131);
                // Shifting right by 3 moves trackAction's bits from 0xE000 to 0x1C00, the slot it
                // takes as trackScreen's fourth argument.
                trackScreen(analyticsData.screenName, analyticsData.pageLocation, analyticsData.pageType, trackAction,
                        startRestartGroup, flags >> 3 & 0x1c00);
            } else {
                startRestartGroup.startReplaceGroup(1049353077);
            }
            // Closes whichever of the two groups opened above; both branches must open one so the
            // group structure matches across recompositions.
            startRestartGroup.endReplaceGroup();
            net.sydalor.android.n4.k LocalSheetNavHost = (net.sydalor.android.n4.k) startRestartGroup.consume(j1.i);
            // Each slot read returns the sentinel only on first composition; the value stored then
            // survives later recompositions, so these focus holders stay the same objects.
            Object value = startRestartGroup.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (value == empty) {
                value = new net.sydalor.android.n4.t();
                startRestartGroup.updateRememberedValue(value);
            }
            net.sydalor.android.n4.t usernameFocus = (net.sydalor.android.n4.t) value;
            Object value2 = startRestartGroup.rememberedValue();
            if (value2 == empty) {
                value2 = new net.sydalor.android.n4.t();
                startRestartGroup.updateRememberedValue(value2);
            }
            net.sydalor.android.n4.t actionFocus = (net.sydalor.android.n4.t) value2;
            l2 coroutineCtx = (l2) startRestartGroup.consume(j1.p_2);
            Object value3 = startRestartGroup.rememberedValue();
            if (value3 == empty) {
                // Created once, with no key, so the effect below keeps the first usernameFocus,
                // which never changes anyway.
                value3 = new DelayedCleanupJob(usernameFocus, null, 2);
                startRestartGroup.updateRememberedValue(value3);
            }
            kotlin.jvm.functions.Function2 focusEffect = (kotlin.jvm.functions.Function2) value3;
            // Keyed on a constant, so the focus effect runs once when the screen enters
            // composition and is not restarted by recomposition.
            net.sydalor.android.state3.ComposerUtils.launchedEffect(kotlin.Unit.INSTANCE, startRestartGroup, focusEffect);
            ProvidableCompositionLocal themeLocal = LocalApTheme.local;
            androidx.compose.ui.Modifier modifierHolder = net.sydalor.android.b2.p.e(modifier,
                    ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary, net.sydalor.android.p4.z.b_3);
            ProvidableCompositionLocal playbackLocal = SharedHolder.local;
            androidx.compose.ui.Modifier paddedModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifierHolder,
                    ((PlaybackControl) startRestartGroup.consume(playbackLocal)).getOrigin(),
                    ((PlaybackControl) startRestartGroup.consume(playbackLocal)).getSkew());
            MeasurePolicy boxMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // Box, column and scroll column each follow the same emit order: read the key hash and
            // locals, start the node, create it only while inserting, then set measure policy,
            // locals, key hash and modifier. Reordering these calls would misalign the slot table.
            int boxKeyHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(paddedModifier, startRestartGroup);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(boxMeasurePolicy, startRestartGroup, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(boxLocalMap, startRestartGroup, setLocalMap);
            Integer boxKey = boxKeyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(startRestartGroup, boxKey, setKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(boxModifier, startRestartGroup, setModifier);
            androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            net.sydalor.android.j2.e columnArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(columnArrangement, columnAlignment,
                    startRestartGroup, 48);
            int columnKeyHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier columnModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(modifierCompanion, startRestartGroup);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnMeasurePolicy, startRestartGroup, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(columnLocalMap, startRestartGroup, setLocalMap);
            ComposerUtils.setKeyHashAndApply(columnKeyHash, startRestartGroup, setKeyHash, startRestartGroup, applyKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(columnModifier, startRestartGroup, setModifier);
            BottomSheetHeaderLeftConfig bottomSheetHeaderLeftConfig = BottomSheetHeaderLeftConfig.NONE;
            // Bits 0x380 hold onCloseModal's pair; 256 means the caller reported it changed, so
            // the close handler is rebuilt instead of reusing the cached one.
            boolean closeChanged = (flags & 0x380) == 256;
            Object value4 = startRestartGroup.rememberedValue();
            if (closeChanged || value4 == empty) {
                value4 = new ActionDispatcher(22, onCloseModal);
                startRestartGroup.updateRememberedValue(value4);
            }
            SignInComposablesKt.BottomSheetHeader(null, bottomSheetHeaderLeftConfig, null, null, null,
                    (kotlin.jvm.functions.Function0) value4, startRestartGroup, 48, 29);
            // The content below the header scrolls; the header itself stays fixed.
            androidx.compose.ui.Modifier scrollModifier = net.sydalor.android.layout.LayoutModifiers.u(net.sydalor.android.b2.p.r(
                    modifierCompanion, net.sydalor.android.b2.p.q(startRestartGroup), true));
            androidx.compose.ui.layout.MeasurePolicy scrollMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(columnArrangement, columnAlignment,
                    startRestartGroup, 48);
            int scrollKeyHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap scrollLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier scrollColumnModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(scrollModifier, startRestartGroup);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(scrollMeasurePolicy, startRestartGroup, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(scrollLocalMap, startRestartGroup, setLocalMap);
            ComposerUtils.setKeyHashAndApply(scrollKeyHash, startRestartGroup, setKeyHash, startRestartGroup, applyKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(scrollColumnModifier, startRestartGroup, setModifier);
            androidx.compose.ui.Modifier titleModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    Dimens.titleTopPadding, 0.0F, 0.0F, 13);
            String title = WelredorHolder.stringResource(startRestartGroup, R.string.username_screen_title);
            ProvidableCompositionLocal textLocal = LocalTextColors.local;
            TextStyle titleStyle = ((ReplyModel) startRestartGroup.consume(textLocal)).titleStyle();
            long titleColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            CharUtils.themedText(titleModifier, title, null, titleStyle, 0L, 0.0F, false,
                    new net.sydalor.android.d6.j(3), false, new net.sydalor.android.p4.r(titleColor), null,
                    startRestartGroup, 6, 0, 2796);
            float textSpacing = Dimens.textSpacing;
            androidx.compose.ui.Modifier subtitleModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F, textSpacing,
                    0.0F, 0.0F, 13);
            String subtitle = WelredorHolder.stringResource(startRestartGroup, R.string.username_screen_subtitle);
            TextStyle subtitleStyle = ((ReplyModel) startRestartGroup.consume(textLocal)).bodyStyle();
            long subtitleColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            CharUtils.themedText(subtitleModifier, subtitle, null, subtitleStyle, 0L, 0.0F, false,
                    new net.sydalor.android.d6.j(3), false, new net.sydalor.android.p4.r(subtitleColor), null,
                    startRestartGroup, 6, 0, 2796);
            androidx.compose.ui.Modifier guidelinesModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    textSpacing, 0.0F, 0.0F, 13);
            // The guidelines link is built from the environment's web base URL, so it follows
            // whichever environment the app runs against.
            String guidelinesUrl = AppEnvironment.getWwwBaseUrl().concat("/community-guidelines");
            TextStyle guidelinesStyle = ((ReplyModel) startRestartGroup.consume(textLocal)).bodyStyle();
            long guidelinesColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            Preconditions2.linkText(guidelinesUrl, guidelinesModifier, R.string.username_screen_community_guidelines_prefix,
                    R.string.username_screen_community_guidelines_postfix, guidelinesStyle, guidelinesColor,
                    startRestartGroup, 384);
            androidx.compose.ui.Modifier emailPadding = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    Dimens.emailTopPadding, 0.0F, 0.0F, 13);
            // Created once with no keys, since it captures nothing that changes.
            Object value5 = startRestartGroup.rememberedValue();
            if (value5 == empty) {
                value5 = new QueryDispatcher(4);
                startRestartGroup.updateRememberedValue(value5);
            }
            androidx.compose.ui.Modifier emailModifier = net.sydalor.android.q5.p.a(emailPadding, false,
                    (kotlin.jvm.functions.Function1) value5);
            String email = usernameState.email;
            String emailLabel = WelredorHolder.stringResource(startRestartGroup, R.string.email);
            long emailColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            // onUsernameChange's pair sits in bits 0x1C00; 2048 marks it changed. Both text-change
            // handlers are rebuilt when it or the state changes, since each captures both.
            int usernameChangeFlags = flags & 0x1c00;
            boolean emailChanged = usernameChangeFlags == 2048 | startRestartGroup.changedInstance(usernameState);
            Object value6 = startRestartGroup.rememberedValue();
            if (emailChanged || value6 == empty) {
                value6 = new TextChangeLambda(onUsernameChange, usernameState, 0);
                startRestartGroup.updateRememberedValue(value6);
            }
            ResultChecks.emailField(email, emailLabel, emailModifier, null, false, emailColor, 0, null,
                    (kotlin.jvm.functions.Function1) value6, startRestartGroup, 24576, 200);
            String hint = WelredorHolder.stringResource(startRestartGroup, R.string.hint_about_allowed_chars_for_username);
            float fieldSpacing = Dimens.fieldSpacing;
            androidx.compose.ui.Modifier usernameModifier = net.sydalor.android.n4.c.j(net.sydalor.android.layout.LayoutModifiers.padding(
                    modifierCompanion, 0.0F, fieldSpacing, 0.0F, 0.0F, 13), usernameFocus);
            String username = usernameState.username;
            String usernameLabel = WelredorHolder.stringResource(startRestartGroup, R.string.username_screen_username_label);
            RegistrationError registrationError = usernameState.registrationError;
            boolean loading = userNameCheckState.isLoading();
            int[] checkStateMapping = UsernameScreenWhenMappings.$SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$signin$state$UserNameCheckState;
            // The hint under the username field follows the check state
            switch (checkStateMapping[userNameCheckState.ordinal()]) {
                case 1:
                    break;
                case 2:
                case 3:
                    hint = usernameState.usernameMessage;
                    break;
                case 4:
                case 5:
                    hint = "";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            long indicatorColor;
            // Indicator color uses the same mapping: 1 and 4 neutral, 2 warning, 3 and 5 error.
            // Each branch opens and closes its own group so switching states keeps the slot table
            // aligned.
            switch (checkStateMapping[userNameCheckState.ordinal()]) {
                case 1:
                case 4:
                    startRestartGroup.startReplaceGroup(-1043569282);
                    indicatorColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).statusNeutral;
                    startRestartGroup.endReplaceGroup();
                    break;
                case 2:
                    startRestartGroup.startReplaceGroup(-1043411461);
                    indicatorColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).statusWarning;
                    startRestartGroup.endReplaceGroup();
                    break;
                case 3:
                case 5:
                    startRestartGroup.startReplaceGroup(-1043221059);
                    indicatorColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).statusError;
                    startRestartGroup.endReplaceGroup();
                    break;
                default:
                    startRestartGroup.startReplaceGroup(1351806698);
                    startRestartGroup.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            long usernameColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            boolean submitInputsChanged = startRestartGroup.changedInstance(usernameState) | startRestartGroup.changedInstance(LocalSheetNavHost);
            // onError's pair lives in bits 0x380000; 1048576 flags it changed. The submit handler
            // also depends on the state, the sheet nav host and the coroutine context, so any of
            // them changing rebuilds it.
            int errorFlags = flags & 0x380000;
            boolean submitChanged = submitInputsChanged | errorFlags == 1048576 | startRestartGroup.changed(coroutineCtx);
            Object value7 = startRestartGroup.rememberedValue();
            if (submitChanged || value7 == empty) {
                // Submitting from the keyboard uses the same state, navigation and error path as
                // the button, and is handed actionFocus so focus can move off the field.
                value7 = new UsernameSubmitAction(usernameState, LocalSheetNavHost, onError, coroutineCtx, actionFocus, 3);
                startRestartGroup.updateRememberedValue(value7);
            }
            kotlin.jvm.functions.Function0 submitAction = (kotlin.jvm.functions.Function0) value7;
            boolean usernameCallbackChanged = usernameChangeFlags == 2048;
            boolean usernameChanged = startRestartGroup.changedInstance(usernameState) | usernameCallbackChanged;
            Object value8 = startRestartGroup.rememberedValue();
            if (usernameChanged || value8 == empty) {
                value8 = new TextChangeLambda(onUsernameChange, usernameState, 1);
                startRestartGroup.updateRememberedValue(value8);
            }
            ArticleFilter.usernameField(username, usernameLabel, usernameModifier, loading, hint, indicatorColor,
                    registrationError, false, usernameColor, submitAction, (kotlin.jvm.functions.Function1) value8,
                    startRestartGroup, 805306368);
            androidx.compose.ui.Modifier buttonModifier = LayoutModifiers.fillMaxWidth(net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    fieldSpacing, 0.0F, 0.0F, 13), 1.0F);
            String buttonText = WelredorHolder.stringResource(startRestartGroup, R.string.set_username);
            // The set button is enabled only when the check state reports the name available.
            boolean available = userNameCheckState.isAvailable();
            // Rebuilt when the nav host, onError or the state changes, since the handler captures
            // all three.
            boolean setChanged = startRestartGroup.changedInstance(LocalSheetNavHost) | errorFlags == 1048576
                    | startRestartGroup.changedInstance(usernameState);
            Object value9 = startRestartGroup.rememberedValue();
            if (setChanged || value9 == empty) {
                value9 = new DispatchingLambda(LocalSheetNavHost, 8, onError, usernameState);
                startRestartGroup.updateRememberedValue(value9);
            }
            com.uber.rxdogtag.p.a(buttonText, buttonModifier, available, null, 0L, 0L, 0L, 0L, null, 0.0F,
                    (kotlin.jvm.functions.Function0) value9, startRestartGroup, 48, 0, 1016);
            // "Skip for now" is offered only while no username is set
            if (kotlin.text.StringsKt.isBlank(usernameState.username)) {
                startRestartGroup.startReplaceGroup(-1041976099);
                androidx.compose.ui.Modifier skipModifier = LayoutModifiers.fillMaxWidth(net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                        fieldSpacing, 0.0F, textSpacing, 5), 1.0F);
                String skipText = WelredorHolder.stringResource(startRestartGroup, R.string.skip_for_now);
                long skipColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).linkColor;
                // Bits 0x70000 hold onSkip's pair; 131072 flags it changed.
                boolean skipChanged = startRestartGroup.changedInstance(LocalSheetNavHost) | (flags & 0x70000) == 131072
                        | startRestartGroup.changedInstance(usernameState);
                Object value10 = startRestartGroup.rememberedValue();
                if (skipChanged || value10 == empty) {
                    value10 = new DispatchingLambda(LocalSheetNavHost, 9, onSkip, usernameState);
                    startRestartGroup.updateRememberedValue(value10);
                }
                AppUtils.ActionButton(skipText, skipModifier, false, 0L, skipColor, (kotlin.jvm.functions.Function0) value10,
                        startRestartGroup, 48, 28);
            } else {
                startRestartGroup.startReplaceGroup(-1051233629);
            }
            // Closes the skip-button group or the empty one from the else branch; the three closes
            // after it end the scroll column, column and box in reverse order of opening.
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
        } else {
            // Nothing changed, so the composer reuses the previous output.
            startRestartGroup.skipToGroupEnd();
        }
        // Null when the body read no state that could invalidate it; otherwise the lambda
        // recomposes this screen with the same arguments and mask.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambda(usernameState, modifier, onCloseModal, onUsernameChange, trackAction,
                    onSkip, onError, i));
        }
    }
}
