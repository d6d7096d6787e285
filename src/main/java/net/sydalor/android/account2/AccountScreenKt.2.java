package net.sydalor.android.account2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import java.util.Locale;

import mnn.Android.R;
import net.sydalor.android.actions.ConditionalAction;
import net.sydalor.android.callbacks.ComposeLambda;
import net.sydalor.android.carousel.CarouselItemWithIndex;
import net.sydalor.android.compose2.ComposeContentLambda;
import net.sydalor.android.coroutines.DispatchingThunk;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.fields.ResultChecks;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorValues;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.links.ContextAction;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.hsdpprewarm.MetadataUtils;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.resources.WelredorHolder;
import net.sydalor.android.routing.AppRoutes;
import net.sydalor.android.routing.TagChunker;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin.SignInComposablesKt;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.ui.state.ConfirmEmailUiState;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.util2.CharUtils;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.LocalTextColors;
import net.sydalor.android.typography.ReplyModel;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.window.ModalOptions;

public abstract class AccountScreenKt {
    public static final ComposableLambdaImpl carouselAccessibility;

    public static final void showLoginPrompt(final Function0 onSignIn, final Function0 onSignUp, Composer composer, final int i) {
        Composer testModel = (Composer) composer;
        testModel.startRestartGroup(-1751411687);
        int i2 = (testModel.changedInstance(onSignIn) ? 4 : 2) | i;
        // Each parameter gets a three-bit slot in the change mask, starting at bit 1, and bit 0
        // forces execution. Mask 19 covers bit 0 plus the "unchanged" bits of the first two slots.
        // The body is skipped only when the result is exactly 18, meaning both slots say unchanged
        // and nothing is forced.
        if (testModel.shouldExecute((i2 & 19) != 18, i2 & 1)) {

            MetadataUtils.dialog(
                    onSignUp,
                    new ModalOptions(3),
                    ComposableLambdaFactory.rememberComposableLambda(
                            -781125406,
                            new ContentLambda(onSignUp, onSignIn),
                            testModel
                    ),
                    testModel,
                    438
            );
        } else {
            testModel.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group read nothing that can invalidate it.
        // Otherwise the block re-runs this function with the same arguments.
        ScopeUpdateScope testModel2 = testModel.endRestartGroup();
        if (testModel2 != null) {
            testModel2.updateScope(new ContentLambda(onSignIn, onSignUp, i,1));
        }
    }


    public static final void showPermissionDialog(
            Function0 onDismiss,
            Function0 onGrantClick,
            Composer composer,
            int i) {
        // Null callbacks fail immediately here rather than later inside the dialog.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onGrantClick, "onGrantClick");
        Composer testModel = (Composer) composer;
        testModel.startRestartGroup(1286211165);
        int i2 = i | (testModel.changedInstance(onDismiss) ? 32 : 16) | (testModel.changedInstance(onGrantClick) ? 256 : 128);
        // Mask 147 is 128 + 16 + 2 + 1, which covers the unchanged bits of slots 0 to 2 plus the
        // force bit. A result of 146 means every slot is unchanged, so the composer may skip the
        // body.
        if (testModel.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            ApThemeColors currentTheme = (ApThemeColors) testModel.consume(LocalApTheme.local);
            ReplyModel currentTextColors = (ReplyModel) testModel.consume(LocalTextColors.local);
            long j = currentTheme.containerColor;
            long j2 = currentTheme.contentColor;
            CarouselBuilder.alertDialog(
                    onDismiss,
                    ComposableLambdaFactory.rememberComposableLambda(1437904661, new ComposeContentLambda(
                            onGrantClick,
                            currentTextColors,
                            currentTheme,
                            onDismiss, 5), testModel),
                    null, null,
                    ComposableLambdaFactory.rememberComposableLambda(-1882915183, new ThemeLambda(
                            currentTextColors,
                            currentTheme
                    ), testModel),
                    ComposableLambdaFactory.rememberComposableLambda(-1639378320, new ThemeLambda(currentTheme,currentTextColors), testModel),
                    null, j, j2, j2, j2, 0.0f, null, testModel, ((i2 >> 3) & 14) | 0x1b0030, 0, 12444);
        } else {
            testModel.skipToGroupEnd();
        }
        ScopeUpdateScope testModel2 = testModel.endRestartGroup();
        if (testModel2 != null) {
            testModel2.updateScope(new ContentLambda(onDismiss, onGrantClick, i,2));
        }
    }



    public static final void showCheckYourInbox(
            ConfirmEmailUiState uiState,
            Modifier modifier,
            Function0 onBackClick,
            Function0 onResendClick,
            Function1 onEmailChanged,
            Function0 onEmailConfirmed,
            Composer composer,
            int i) {
        // Only onEmailConfirmed is checked for null. It is carried only into the restart block.
        Intrinsics.checkNotNullParameter(onEmailConfirmed, "onEmailConfirmed");
        Composer testModel3 = (Composer) composer;
        testModel3.startRestartGroup(-1767158000);
        int i2 = i | (testModel3.changedInstance(uiState) ? 4 : 2) | (testModel3.changed(modifier) ? 32 : 16)
                | (testModel3.changedInstance(onBackClick) ? 256 : 128) | (testModel3.changedInstance(onResendClick) ? 2048 : 1024)
                | (testModel3.changedInstance(onEmailChanged) ? 16384 : 8192);
        // Mask 9363 covers the unchanged bits of slots 0 to 4 plus the force bit. 9362 means all
        // five tracked parameters are unchanged. onEmailConfirmed is not tracked in this mask.
        if (testModel3.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            // The background colour is read from the theme at each composition, so it follows
            // theme changes.
            Modifier backgroundModifier = FoundationModifiers.background(modifier, ((ApThemeColors) testModel3.consume(LocalApTheme.local)).primary, ColorValues.defaultFilter);
            Modifier modifier3 = LayoutModifiers.padding(backgroundModifier, ((PlaybackControl) testModel3.consume(SharedHolder.local)).horizontalPadding(), ((PlaybackControl) testModel3.consume(SharedHolder.local)).verticalPadding());
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), testModel3, 48);
            int key = Long.hashCode(testModel3.getCompositeKeyHashCode());
            CompositionLocalMap localMap = testModel3.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(modifier3, testModel3);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            testModel3.startReusableNode();
            // While inserting, a fresh layout node is created. On recomposition the existing node
            // is reused, and only the updates below touch it.
            if (testModel3.getInserting()) {
                testModel3.createNode(factory);
            } else {
                testModel3.useNode();
            }
            // The update calls apply the policy, locals, key hash and modifier to the current
            // node. Each one writes only when its value differs from the stored value.
            ComposerUtils.update(columnMeasurePolicy, testModel3, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(localMap, testModel3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(testModel3, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized, testModel3, ComposeUiNode.Companion.getSetModifier());
            // Bits 1024 to 4096 hold the change state for onResendClick, and a value of exactly
            // 2048 means the caller reported it as changed. The remembered resend action is
            // rebuilt in that case, or when the slot is still empty, so it never keeps calling an
            // old callback.
            boolean z = (i2 & 7168) == 2048;
            Object remembered = testModel3.rememberedValue();
            Object key2 = Composer.Companion.getEmpty();
            // The remembered slot holds the empty marker on first composition, so the action is
            // always created at least once.
            if (z || remembered == key2) {
                remembered = new ActionDispatcher(8, onResendClick);
                testModel3.updateRememberedValue(remembered);
            }
            // Shifting left by 3 moves the onBackClick slot (128 to 512) into bits 1024 to 4096.
            // That is the fourth-argument slot of BottomSheetHeader, where onBackClick is passed.
            SignInComposablesKt.BottomSheetHeader(null, null, null, onBackClick, null, (Function0) remembered, testModel3, (i2 << 3) & 7168, 23);
            // The scroll column is built from the caller's modifier, not from the background
            // modifier above. The padding and background stay on the outer column.
            Modifier scrollModifier = LayoutModifiers.applyInsets(FoundationModifiers.verticalScroll(modifier, FoundationModifiers.rememberScrollState(testModel3), true));
            MeasurePolicy columnMeasurePolicy2 = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), testModel3, 48);
            int key3 = Long.hashCode(testModel3.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = testModel3.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierFactory.materialize(scrollModifier, testModel3);
            testModel3.startReusableNode();
            if (testModel3.getInserting()) {
                testModel3.createNode(factory);
            } else {
                testModel3.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy2, testModel3, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(localMap2, testModel3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setKeyHashAndApply(key3, testModel3, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized2, testModel3, ComposeUiNode.Companion.getSetModifier());
            Modifier titleModifier = LayoutModifiers.padding(Modifier.Companion, 0.0F, Dimens.titleTopPadding, 0.0F, 0.0F, 13);
            String checkInbox = WelredorHolder.stringResource(testModel3, R.string.check_your_inbox);
            TextStyle textStyle = ((ReplyModel) testModel3.consume(LocalTextColors.local)).headlineStyle();
            long j = ((ApThemeColors) testModel3.consume(LocalApTheme.local)).primary;
            CharUtils.themedText(
                    titleModifier,
                    checkInbox,
                    null,
                    textStyle,
                    0L,
                    0.0F,
                    false,
                    null,
                    false,
                    new ColorFilter2(j), null, testModel3, 6,
                    0,
                    3052);
            // A null error is passed through unchanged to the error message composable.
            RegistrationError lastErrorMessage = uiState.error;
            // 16384 in bits 8192 to 32768 means onEmailChanged changed. The thunk also captures
            // uiState, so a new uiState instance rebuilds it as well.
            boolean z2 = ((57344 & i2) == 16384) | testModel3.changedInstance(uiState);
            Object remembered2 = testModel3.rememberedValue();
            if (z2 || remembered2 == key2) {
                remembered2 = new DispatchingThunk(17, onEmailChanged, uiState);
                testModel3.updateRememberedValue(remembered2);
            }
            SignInComposablesKt.RegistrationErrorMessage(null, false, lastErrorMessage, (Function0) remembered2, testModel3, 0);
            Modifier spacerModifier = LayoutModifiers.height(Modifier.Companion, Dimens.sectionSpacing);
            LayoutModifiers.spacer(spacerModifier, testModel3);
            ResultChecks.textField(uiState.email, WelredorHolder.stringResource(testModel3, R.string.email), null, null, false, ((ApThemeColors) testModel3.consume(LocalApTheme.local)).primary, 0, null, null, testModel3, 24576, 460);
            // Two ends close the inner scrolling column and then the outer background column. They
            // must match the two startReusableNode calls above.
            testModel3.endNode();
            testModel3.endNode();
        } else {
            testModel3.skipToGroupEnd();
        }
        ScopeUpdateScope testModel = testModel3.endRestartGroup();
        if (testModel != null) {
            testModel.updateScope(new ComposeLambda(uiState, modifier, onBackClick, onResendClick, onEmailChanged, onEmailConfirmed, i, 2));
        }
    }


    public static final void showEnterEmail(
            ResetPasswordUiState uiState,
            Function1 onEmailChanged,
            long j,
            Function0 onContinue,
            Composer composer,
            int i) {
        Composer testModel = (Composer) composer;
        testModel.startRestartGroup(-1625850852);
        int i2 = i | (testModel.changed(uiState) ? 4 : 2) | (testModel.changed(false) ? 32 : 16)
                | (testModel.changedInstance(onEmailChanged) ? 256 : 128) | 1024
                | (testModel.changedInstance(onContinue) ? 16384 : 8192);
        // Slot 3 (the colour j) is always marked with 1024, so it never blocks skipping on its own
        // account.
        if (testModel.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            testModel.startDefaults();
            int i4;
            // When the caller set bit 0 and the defaults are still valid, the passed colour is
            // kept as is and the defaults group is skipped.
            if ((i & 1) != 0 && !testModel.getDefaultsInvalid()) {
                testModel.skipToGroupEnd();
                // -7169 clears bits 1024 to 4096, which is slot 3 (j). The colour may come from
                // the theme here, so its caller-supplied change state no longer applies
                // downstream. Both branches mask the same way.
                i4 = i2 & -7169;
            } else {
                // The background colour defaults to the theme colour
                j = ((ApThemeColors) testModel.consume(LocalApTheme.local)).primary;
                // The slot for j is cleared here too, because j has just been replaced by the
                // theme value.
                i4 = i2 & -7169;
            }
            testModel.endDefaults();
            Modifier backgroundModifier = LayoutModifiers.fillMaxSize(FoundationModifiers.background(Modifier.Companion, j, ColorValues.defaultFilter));
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), testModel, 48);
            int key = Long.hashCode(testModel.getCompositeKeyHashCode());

            CompositionLocalMap parentCompositeHolder = testModel.getCurrentCompositionLocalMap();

            Modifier materialized = ComposedModifierFactory.materialize(backgroundModifier, testModel);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            testModel.startReusableNode();
            if (testModel.getInserting()) {
                testModel.createNode(factory);
            } else {
                testModel.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy, testModel, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(parentCompositeHolder, testModel, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(testModel, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized, testModel, ComposeUiNode.Companion.getSetModifier());
            boolean valid = Preconditions2.isValidEmail(uiState.email);
            // The value passed to the field depends only on whether the email currently passes
            // validation.
            int i3 = valid ? 7 : 0;

            CharUtils.themedText(
                    null,
                    WelredorHolder.stringResource(testModel, R.string.enter_your_email_to_continue),
                    null,
                    ((ReplyModel) testModel.consume(LocalTextColors.local)).bodyStyle(),
                    ((ApThemeColors) testModel.consume(LocalApTheme.local)).contentColor,
                    0.0F,
                    false,
                    null,
                    false,
                    new ColorFilter2(((ApThemeColors) testModel.consume(LocalApTheme.local)).primary),
                    null,
                    testModel,
                    0,
                    0,
                    3021
            );
            Modifier fieldModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, Dimens.fieldTopPadding, 0.0F, 0.0F, 13);
            String email = uiState.email;
            String email2 = WelredorHolder.stringResource(testModel, R.string.email);
            // The continue action captures valid, so it is rebuilt when validity flips. It is also
            // rebuilt when slot 4 reads 16384, meaning onContinue changed.
            boolean validChanged = testModel.changed(valid) | (57344 & i4) == 16384;
            Object obj = testModel.rememberedValue();
            Object key2 = Composer.Companion.getEmpty();
            if (validChanged || obj == key2) {
                obj = new ConditionalAction(valid, onContinue, 1);
                testModel.updateRememberedValue(obj);
            }
            Function0 emailDone = (Function0)obj;
            // 256 in bits 128 to 512 marks onEmailChanged as changed, and 4 in bits 2 to 8 marks
            // uiState as changed. Either change invalidates the remembered field updater.
            boolean changed2 = ((i4 & 896) == 256) | ((i4 & 14) == 4);
            Object obj2 = testModel.rememberedValue();
            if (changed2 || obj2 == key2) {
                obj2 = new FieldUpdater(onEmailChanged, uiState, 2);
                testModel.updateRememberedValue(obj2);
            }
            // The field gets the resolved colour j, so a caller-supplied colour and the theme
            // default are handled the same way.
            ResultChecks.textField(email, email2, fieldModifier, null, true, j, i3, emailDone, (Function1)obj2, testModel, 24960, 8);
            Modifier buttonModifier = LayoutModifiers.padding(Modifier.Companion, 0.0F, Dimens.contentPadding, 1);
            // The continue button is enabled only while the email is valid.
            com.uber.rxdogtag.p.a(
                    WelredorHolder.stringResource(testModel, R.string.continue_button),
                    buttonModifier,
                    valid,
                    null,
                    0L, 0L, 0L, 0L, null, 0.0F,
                    onContinue,
                    testModel,
                    48,
                    (i4 >> 12) & 14,
                    1016);
            // Only one node is opened in this function, so only one end is needed.
            testModel.endNode();
        } else {
            testModel.skipToGroupEnd();
        }
        ScopeUpdateScope testModel2 = testModel.endRestartGroup();
        if (testModel2 != null) {
            testModel2.updateScope(new ComposableWrapper(uiState, onEmailChanged, j, onContinue, i));
        }
    }






    public static final void showMyAccountScreen(Modifier modifier, CarouselItemWithIndex accountState, boolean myAccountFeatureEnabled, Function0 onSignIn, Function0 onSignUp, Function0 onBackClick, Function1 trackEvent, Composer composer, int i) {
        int i2;
        Composer testModel3 = (Composer) composer;
        testModel3.startRestartGroup(-1872436267);
        if ((i & 6) == 0) {
            i2 = (testModel3.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= testModel3.changedInstance(accountState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= testModel3.changed(myAccountFeatureEnabled) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= testModel3.changedInstance(onSignIn) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= testModel3.changedInstance(onSignUp) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= testModel3.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i2 |= testModel3.changedInstance(trackEvent) ? 1048576 : 524288;
        }
        // Mask 599187 covers the unchanged bits of slots 0 to 6 plus the force bit, one slot for
        // each of the seven parameters. The body is skipped only on exactly 599186.
        if (testModel3.shouldExecute((i2 & 599187) != 599186, i2 & 1)) {
            testModel3.startDefaults();
            // No parameter has a default here, so only the defaults group is skipped when the
            // defaults are still valid.
            if ((i & 1) != 0 && !testModel3.getDefaultsInvalid()) {
                testModel3.skipToGroupEnd();
            }
            testModel3.endDefaults();
            Context context = (Context)testModel3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            TagChunker.Companion.getClass();
            // Shifting right by 9 moves the trackEvent slot (524288 to 2097152) to 1024 to 4096,
            // the fourth-argument slot of trackScreen.
            trackScreen("My Account", AppRoutes.myAccount, "Profile", trackEvent, testModel3, ((i2 >> 9) & 7168) | 390);
            // Both remembered actions capture the context, so they are rebuilt whenever a
            // different Context instance is provided.
            boolean z = testModel3.changedInstance(context);
            Object obj = testModel3.rememberedValue();
            Object key = Composer.Companion.getEmpty();
            if (z || obj == key) {
                obj = new ContextAction(context, 2);
                testModel3.updateRememberedValue(obj);
            }
            Function0 onWhyCreateAccount = (Function0)obj;
            boolean z2 = testModel3.changedInstance(context);
            Object obj2 = testModel3.rememberedValue();
            if (z2 || obj2 == key) {
                obj2 = new ContextAction(context, 3);
                testModel3.updateRememberedValue(obj2);
            }
            // 8190 passes slots 0 to 3 through unchanged, since the first four arguments keep
            // their positions. onBackClick moves from slot 5 to slot 6 (shift 3), and onSignUp
            // moves from slot 4 to slot 7 (shift 9). Otherwise the change bits would describe the
            // wrong arguments.
            AccountScreen(modifier, accountState, myAccountFeatureEnabled, onSignIn, onWhyCreateAccount, (Function0)obj2, onBackClick, onSignUp, testModel3, (i2 & 8190) | (i2 << 3 & 3670016) | (i2 << 9 & 29360128));
        } else {
            testModel3.skipToGroupEnd();
        }
        ScopeUpdateScope scope = testModel3.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MyAccountScreenLambda(modifier, accountState, myAccountFeatureEnabled, onSignIn, onSignUp, onBackClick, trackEvent, i));
        }
    }



    public static final void showNoAccountFound(Modifier modifier, Function0 onBackClick, Function0 onSignIn, Function0 onSignUp, Composer composer, int i) {
        Composer testModel3 = (Composer) composer;
        testModel3.startRestartGroup(-794661174);
        int i2 = i | (testModel3.changed(modifier) ? 4 : 2) | (testModel3.changedInstance(onBackClick) ? 32 : 16)
                | (testModel3.changedInstance(onSignIn) ? 256 : 128) | (testModel3.changedInstance(onSignUp) ? 2048 : 1024);
        // Mask 1171 is 1024 + 128 + 16 + 2 + 1, covering the four parameter slots plus the force
        // bit.
        if (testModel3.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            Modifier modifier2 = FoundationModifiers.background(modifier, ((ApThemeColors) testModel3.consume(LocalApTheme.local)).primary, ColorValues.defaultFilter);
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), testModel3, 48);
            int key = Long.hashCode(testModel3.getCompositeKeyHashCode());
            CompositionLocalMap localMap = testModel3.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(modifier2, testModel3);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            testModel3.startReusableNode();
            if (testModel3.getInserting()) {
                testModel3.createNode(factory);
            } else {
                testModel3.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy, testModel3, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(localMap, testModel3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(testModel3, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized, testModel3, ComposeUiNode.Companion.getSetModifier());
            boolean z = (i2 & 896) == 256;
            Object remembered = testModel3.rememberedValue();
            Object key2 = Composer.Companion.getEmpty();
            if (z || remembered == key2) {
                remembered = new ActionDispatcher(9, onSignIn);
                testModel3.updateRememberedValue(remembered);
            }
            // Here onBackClick sits in slot 1 (16 to 64), so a shift of 6 is needed to reach the
            // fourth-argument slot (1024 to 4096).
            SignInComposablesKt.BottomSheetHeader(null, null, null, onBackClick, null, (Function0)remembered, testModel3, (i2 << 6) & 7168, 23);
            Modifier scrollModifier = LayoutModifiers.applyInsets(FoundationModifiers.verticalScroll(modifier, FoundationModifiers.rememberScrollState(testModel3), true));
            MeasurePolicy columnMeasurePolicy2 = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), testModel3, 48);
            int key3 = Long.hashCode(testModel3.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = testModel3.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierFactory.materialize(scrollModifier, testModel3);
            testModel3.startReusableNode();
            if (testModel3.getInserting()) {
                testModel3.createNode(factory);
            } else {
                testModel3.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy2, testModel3, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(localMap2, testModel3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setKeyHashAndApply(key3, testModel3, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized2, testModel3, ComposeUiNode.Companion.getSetModifier());
            Modifier paddingModifier = LayoutModifiers.padding(Modifier.Companion, Dimens.contentPadding);
            String stringResource = WelredorHolder.stringResource(testModel3, R.string.no_account_was_found);
            // Locale.ROOT keeps the lowercasing independent of the device locale. Locale-specific
            // rules, such as Turkish dotted and dotless i, would otherwise change the text.
            String lowerCase = WelredorHolder.stringResource(testModel3, R.string.sign_up).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // A period is appended so the link text ends the sentence.
            String signUpText = lowerCase.concat(".");
            long j = ((ApThemeColors) testModel3.consume(LocalApTheme.local)).primary;
            ColorFilter2 colorFilter = new ColorFilter2(j);
            boolean z2 = (i2 & 7168) == 2048;
            Object remembered2 = testModel3.rememberedValue();
            if (z2 || remembered2 == key2) {
                remembered2 = new ActionDispatcher(10, onSignUp);
                testModel3.updateRememberedValue(remembered2);
            }
            SignInComposablesKt.SignUpPrompt(stringResource, signUpText, paddingModifier, colorFilter, (Function0)remembered2, testModel3, 384);
            // Closes the inner scrolling column first, then the outer one, in reverse order of
            // opening.
            testModel3.endNode();
            testModel3.endNode();
        } else {
            testModel3.skipToGroupEnd();
        }
        ScopeUpdateScope scope = testModel3.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeContentLambda(modifier, onBackClick, onSignIn, onSignUp, i));
        }
    }
}
