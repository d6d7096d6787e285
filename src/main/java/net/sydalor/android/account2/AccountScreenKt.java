package net.sydalor.android.account2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;

import mnn.Android.R;
import net.sydalor.android.analytics.AnalyticsPageValues;
import net.sydalor.android.analytics.AnalyticsPages;
import net.sydalor.android.auth.CreatePasswordData;
import net.sydalor.android.buttons.PrimaryButton;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.colors.AppColors;
import net.sydalor.android.colors.ColorLocals;
import net.sydalor.android.au0.BiFunction2;
import net.sydalor.android.concurrent.ScopeHandle;
import net.sydalor.android.coroutine.CompositionLocals;
import net.sydalor.android.coroutine.KeyboardController;
import net.sydalor.android.createaccount.CreatePasswordRestarter;
import net.sydalor.android.dimens.Spacing;
import net.sydalor.android.emailfield.EmailField;
import net.sydalor.android.focus.FocusController;
import net.sydalor.android.focus.FocusModifiers;
import net.sydalor.android.focus.FocusRequestHandle;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.functions.Callback0;
import net.sydalor.android.functions.Callback1;
import net.sydalor.android.functions.Callback2;
import net.sydalor.android.graphics.ColorValue;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.lambdas.SemanticsLambda;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import net.sydalor.android.loading.LoadingOverlay;
import net.sydalor.android.node.NodeCheck;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.padding.PaddingLocals;
import net.sydalor.android.padding.ScreenPadding;
import net.sydalor.android.password.PasswordRules;
import net.sydalor.android.passwordfield.PasswordField;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import java.lang.Object;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import net.sydalor.android.signin.HeaderAction;
import net.sydalor.android.signin.SignInComponents;
import net.sydalor.android.strings.StringResources;
import net.sydalor.android.textalign.TextAlignment;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textview.TextComponent;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.TypographyScheme;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import net.sydalor.android.unit.UnitObject;
import net.sydalor.android.viewinterop.ViewHost;
import net.sydalor.android.views.ComposeViewFactory;

// Composables for the sign-in bottom sheet and the password creation screen.
public abstract class AccountScreenKt {
    public static final ComposableLambdaImpl contentModifier;
    public static final ComposableLambdaImpl sheetLambdaCache;

    static {
        // Built once per class load so every composition shares the same lambda instance instead
        // of allocating a new one each pass.
        BiFunction2 contentLambda = new BiFunction2((byte) 0, 8);
        // The integer is a fixed group key. Changing it makes the runtime treat this content as a
        // different group and drop any state it holds.
        contentModifier = new ComposableLambdaImpl(724620776, false, contentLambda);
        BiFunction2 sheetLambda = new BiFunction2((byte) 0, 9);
        sheetLambdaCache = new ComposableLambdaImpl(-340346455, false, sheetLambda);
    }

    /**
     * Shows the deeplink bottom sheet: a header with a dismiss action, a hosted view, and a
     * loading overlay drawn on top while the remembered loading flag is true.
     */
    public static final void showDeeplinkSheet(int changed, Modifier modifier, Composer composerHandle,
            Callback0 onDismiss) {
        Composer composer = (Composer) composerHandle;
        composer.startRestartGroup(-2127632050);
        // Each parameter takes a pair of bits telling whether it changed since the last composition.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16);
        // Bit 0 forces execution. 18 is 2|16, meaning both modifier and onDismiss are flagged
        // unchanged; the body is skipped only in that case.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Remembered values are read back in call order. Adding, removing or reordering any
            // rememberedValue call here shifts every later slot.
            Object loadingValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (loadingValue == empty) {
                // The loading flag starts false and survives recomposition because it is stored in
                // the slot rather than recreated.
                loadingValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(loadingValue);
            }
            State isLoading = (MutableState) loadingValue;
            CompositionLocal localColors = ColorLocals.localColors;
            boolean isLight = ((AppColors) composer.consume(localColors)).isLight;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // The scope is tied to this composition. Work launched through it is cancelled
                // when the sheet leaves composition.
                scopeValue = ComposerUtils.createCompositionScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            ScopeHandle scope = (ScopeHandle) scopeValue;
            long baseColor = ((AppColors) composer.consume(localColors)).baseColor;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier backgroundModifier = FoundationModifiers.background(modifier, baseColor, rectangle);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(topStart, false);
            // The key hash is captured before the node starts, so it identifies this box's
            // position in the tree.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierFactory.materialize(backgroundModifier, composer);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On the first composition a new node is created; later passes reuse the existing node
            // and only update it.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, composition locals, key hash and modifier are applied in this order
            // on every node below as well.
            ComposerUtils.updateNode(boxPolicy, composer, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, composer, setCompositionLocals);
            Integer keyHashValue = keyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composer, keyHashValue, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(boxModifier, composer, setModifier);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier columnModifier = ComposedModifierFactory.materialize(emptyModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(columnPolicy, composer, setMeasurePolicy);
            ComposerUtils.updateNode(columnLocalMap, composer, setCompositionLocals);
            ComposerUtils.setKeyHashAndApply(columnKeyHash, composer, setCompositeKeyHash, composer, applyCheck);
            ComposerUtils.updateNode(columnModifier, composer, setModifier);
            Modifier headerModifier = LayoutModifiers.padding(emptyModifier, 0.0F, 0.0F, 0.0F,
                    Spacing.headerSpacing, 7);
            BottomSheetHeaderLeftConfig config = BottomSheetHeaderLeftConfig.AP;
            // A value of 32 in the onDismiss pair means the caller's callback changed, so the
            // remembered header action must be rebuilt.
            int dismissChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object headerAction = composer.rememberedValue();
            // Without this check the header would keep calling the first onDismiss it ever
            // received.
            if (dismissChanged != 0 || headerAction == empty) {
                headerAction = new HeaderAction(6, onDismiss);
                composer.updateRememberedValue(headerAction);
            }
            SignInComponents.bottomSheetHeader(headerModifier, config, null, null, null, (Callback0) headerAction,
                    composer, 54, 28);
            MeasurePolicy contentPolicy = LayoutModifiers.measurePolicy(topStart, false);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentBoxModifier = ComposedModifierFactory.materialize(emptyModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(contentPolicy, composer, setMeasurePolicy);
            ComposerUtils.updateNode(contentLocalMap, composer, setCompositionLocals);
            ComposerUtils.setKeyHashAndApply(contentKeyHash, composer, setCompositeKeyHash, composer, applyCheck);
            ComposerUtils.updateNode(contentBoxModifier, composer, setModifier);
            boolean scopeChanged = composer.changedInstance(scope);
            Object factoryValue = composer.rememberedValue();
            // The factory captures both the loading flag and the scope, so it is rebuilt when the
            // scope instance changes.
            if (scopeChanged || factoryValue == empty) {
                factoryValue = new ComposeViewFactory(21, isLoading, scope);
                composer.updateRememberedValue(factoryValue);
            }
            Callback1 factory = (Callback1) factoryValue;
            boolean themeChanged = composer.changed(isLight);
            Object updateValue = composer.rememberedValue();
            // Only the theme flag feeds the update lambda. Rebuilding on isLight keeps the hosted
            // view's appearance in step with light or dark mode.
            if (themeChanged || updateValue == empty) {
                updateValue = new DeeplinkSheetLambda(isLight);
                composer.updateRememberedValue(updateValue);
            }
            ViewHost.hostView(factory, null, (Callback1) updateValue, composer, 0, 2);
            // The two branches open replace groups with different keys. The overlay's slots are
            // discarded cleanly when loading turns off rather than being reused by the empty
            // branch.
            if ((Boolean) isLoading.getValue()) {
                composer.startReplaceGroup(59852901);
                LoadingOverlay.loadingOverlay(FoundationModifiers.background(emptyModifier,
                        ((AppColors) composer.consume(localColors)).overlayColor, rectangle), false, composer, 0, 2);
            } else {
                composer.startReplaceGroup(55307154);
            }
            // Closes, in order, the replace group, the content box, the column and the outer box.
            // Every startReusableNode or startReplaceGroup above needs exactly one matching
            // endGroup.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A null result means nothing read during this pass can trigger a recomposition, so no
        // restart block is needed.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Runs this composable again with the same arguments on recomposition.
            scopeUpdate.updateScope(new SheetRestarter(modifier, onDismiss, changed, 0));
        }
    }

    /**
     * Builds the password creation screen: a header, the title and subtitle, email and password
     * fields, and one requirement row per password rule. The consent checkboxes appear only for a
     * valid password, followed by the create button.
     */
    public static final void createPasswordContent(CreatePasswordData data, Modifier modifier, boolean fromDeeplink,
            Callback0 onBack, Callback0 onLogin, Callback1 onDataChange, Callback1 onNavigate,
            Callback2 onCreateAccountClicked, Composer composerHandle, int changed) {
        // Both checks run before the composer is touched, so a null argument fails before any
        // group is opened.
        Intrinsics.checkNotNullParameter(data, "data");
        // The password is read once. Every requirement row and the validity checks below use this
        // same value.
        String password = data.password;
        Intrinsics.checkNotNullParameter(onCreateAccountClicked, "onCreateAccountClicked");
        Composer composer = (Composer) composerHandle;
        composer.startRestartGroup(-894632244);
        // Each parameter takes a pair of bits telling whether it changed since the last composition.
        int dirty;
        // The comparison runs only when the caller passed no change information for that slot. A
        // non-zero slot from the caller is trusted as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(fromDeeplink) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onLogin) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onDataChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onCreateAccountClicked) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 plus the "unchanged" bit of each three-bit parameter slot. 4793490
        // (0x492492) means all eight parameters are flagged unchanged, which is the only case that
        // skips.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            AnalyticsPages.Companion.getClass();
            // The shift by 9 moves onNavigate's slot (bits 19 to 21) down to bits 10 to 12, the
            // fourth-parameter slot of trackScreenView. 0x186 supplies the flags for the three
            // constant arguments.
            trackScreenView("3-Signup password (Deeplink)", AnalyticsPageValues.signupLocation, "Register", onNavigate,
                    composer, dirty >> 9 & 0x1c00 | 0x186);
            FocusController focusManager = (FocusController) composer.consume(CompositionLocals.focusManager);
            Object passwordFocusValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (passwordFocusValue == empty) {
                // Two separate focus handles are kept, one for the password field and one passed
                // into the done action. Both persist across recomposition.
                passwordFocusValue = new FocusRequestHandle();
                composer.updateRememberedValue(passwordFocusValue);
            }
            FocusRequestHandle passwordFocus = (FocusRequestHandle) passwordFocusValue;
            Object actionFocusValue = composer.rememberedValue();
            if (actionFocusValue == empty) {
                actionFocusValue = new FocusRequestHandle();
                composer.updateRememberedValue(actionFocusValue);
            }
            FocusRequestHandle actionFocus = (FocusRequestHandle) actionFocusValue;
            KeyboardController keyboard = (KeyboardController) composer.consume(CompositionLocals.keyboardController);
            Object effectValue = composer.rememberedValue();
            if (effectValue == empty) {
                // The effect receives the password focus handle. It is keyed on the Unit object,
                // so it runs once when the screen enters composition and not again on
                // recomposition.
                effectValue = new FocusRequestEffect(passwordFocus, null, 0);
                composer.updateRememberedValue(effectValue);
            }
            Callback2 focusEffect = (Callback2) effectValue;
            ComposerUtils.launchedEffect(UnitObject.INSTANCE, composer, focusEffect);
            CompositionLocal localColors = ColorLocals.localColors;
            Modifier backgroundModifier = FoundationModifiers.background(modifier,
                    ((AppColors) composer.consume(localColors)).baseColor, RectangleShapeKt.getRectangleShape());
            CompositionLocal localPadding = PaddingLocals.localPadding;
            // The horizontal and vertical screen padding come from the same composition local, so
            // a themed override changes both sides together.
            Modifier paddedModifier = LayoutModifiers.padding(backgroundModifier,
                    ((ScreenPadding) composer.consume(localPadding)).horizontalPadding(),
                    ((ScreenPadding) composer.consume(localPadding)).verticalPadding());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierFactory.materialize(paddedModifier, composer);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.updateNode(boxPolicy, composer, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, composer, setCompositionLocals);
            Integer keyHashValue = keyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composer, keyHashValue, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(boxModifier, composer, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier columnModifier = ComposedModifierFactory.materialize(emptyModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(columnPolicy, composer, setMeasurePolicy);
            ComposerUtils.updateNode(columnLocalMap, composer, setCompositionLocals);
            ComposerUtils.setKeyHashAndApply(columnKeyHash, composer, setCompositeKeyHash, composer, applyCheck);
            ComposerUtils.updateNode(columnModifier, composer, setModifier);
            BottomSheetHeaderLeftConfig config = BottomSheetHeaderLeftConfig.AP;
            // 16384 in the onLogin slot means that callback changed, which forces a fresh header
            // action.
            int loginChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object loginAction = composer.rememberedValue();
            if (loginChanged != 0 || loginAction == empty) {
                loginAction = new HeaderAction(7, onLogin);
                composer.updateRememberedValue(loginAction);
            }
            // dirty & 0x1c00 forwards onBack's change bits unchanged into the header's
            // fourth-parameter slot.
            SignInComponents.bottomSheetHeader(null, config, null, onBack, null, (Callback0) loginAction, composer,
                    dirty & 0x1c00 | 0x30, 21);
            // The scrolling column also applies window insets padding, so the fields below can
            // scroll clear of system bars.
            Modifier scrollModifier = LayoutModifiers.windowInsetsPadding(FoundationModifiers.verticalScroll(
                    emptyModifier, FoundationModifiers.rememberScrollState(composer), true));
            MeasurePolicy scrollPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composer, 48);
            int scrollKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scrollLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier scrollColumnModifier = ComposedModifierFactory.materialize(scrollModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(scrollPolicy, composer, setMeasurePolicy);
            ComposerUtils.updateNode(scrollLocalMap, composer, setCompositionLocals);
            ComposerUtils.setKeyHashAndApply(scrollKeyHash, composer, setCompositeKeyHash, composer, applyCheck);
            ComposerUtils.updateNode(scrollColumnModifier, composer, setModifier);
            Modifier titleModifier = LayoutModifiers.padding(emptyModifier, 0.0F, Spacing.headerSpacing, 0.0F, 0.0F,
                    13);
            String title = StringResources.getString(composer, R.string.create_password_title);
            CompositionLocal localTypography = TypographyLocals.localTypography;
            TextStyle titleStyle = ((TypographyScheme) composer.consume(localTypography)).titleStyle();
            long titleColor = ((AppColors) composer.consume(localColors)).baseColor;
            TextComponent.text(titleModifier, title, null, titleStyle, 0L, 0.0F, false, new TextAlignment(3), false,
                    new ColorValue(titleColor), null, composer, 6, 0, 2796);
            float subtitleSpacing = Spacing.subtitleSpacing;
            Modifier subtitleModifier = LayoutModifiers.padding(emptyModifier, 0.0F, subtitleSpacing, 0.0F, 0.0F, 13);
            String subtitle = StringResources.getString(composer, R.string.create_password_subtitle);
            TextStyle subtitleStyle = ((TypographyScheme) composer.consume(localTypography)).bodyStyle();
            long subtitleColor = ((AppColors) composer.consume(localColors)).baseColor;
            TextComponent.text(subtitleModifier, subtitle, null, subtitleStyle, 0L, 0.0F, false, new TextAlignment(3),
                    false, new ColorValue(subtitleColor), null, composer, 6, 0, 2796);
            Modifier emailPadding = LayoutModifiers.padding(emptyModifier, 0.0F, Spacing.fieldSpacing, 0.0F, 0.0F, 13);
            Object emailSemantics = composer.rememberedValue();
            if (emailSemantics == empty) {
                emailSemantics = new SemanticsLambda(27);
                composer.updateRememberedValue(emailSemantics);
            }
            Modifier emailModifier = SemanticsModifierKt.semantics(emailPadding, false, (Callback1) emailSemantics);
            String email = data.email;
            String emailLabel = StringResources.getString(composer, R.string.email);
            long emailColor = ((AppColors) composer.consume(localColors)).baseColor;
            int dataChangeBits = 0x70000 & dirty;
            // The update lambdas capture both onDataChange and the current data. They are rebuilt
            // when either one changes, so an edit is never applied to stale data.
            boolean emailChanged = dataChangeBits == 131072 | composer.changedInstance(data);
            Object emailUpdate = composer.rememberedValue();
            if (emailChanged || emailUpdate == empty) {
                // The trailing integer selects which field the shared update class writes: 2 is
                // email, 3 is password, 0 is marketing and 1 is terms, as used here.
                emailUpdate = new DataFieldUpdate(onDataChange, data, 2);
                composer.updateRememberedValue(emailUpdate);
            }
            EmailField.emailField(email, emailLabel, emailModifier, null, false, emailColor, 0, null,
                    (Callback1) emailUpdate, composer, 24576, 200);
            float itemSpacing = Spacing.itemSpacing;
            Modifier passwordPadding = LayoutModifiers.padding(emptyModifier, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            Object passwordSemantics = composer.rememberedValue();
            if (passwordSemantics == empty) {
                passwordSemantics = new SemanticsLambda(28);
                composer.updateRememberedValue(passwordSemantics);
            }
            Modifier passwordModifier = FocusModifiers.focusRequester(SemanticsModifierKt.semantics(passwordPadding,
                    false, (Callback1) passwordSemantics), passwordFocus);
            String passwordValue = data.password;
            String passwordLabel = StringResources.getString(composer, R.string.password);
            long passwordColor = ((AppColors) composer.consume(localColors)).baseColor;
            boolean dataChangeFlagged = dataChangeBits == 131072;
            boolean passwordChanged = composer.changedInstance(data) | dataChangeFlagged;
            Object passwordUpdate = composer.rememberedValue();
            if (passwordChanged || passwordUpdate == empty) {
                passwordUpdate = new DataFieldUpdate(onDataChange, data, 3);
                composer.updateRememberedValue(passwordUpdate);
            }
            Callback1 onPasswordChange = (Callback1) passwordUpdate;
            boolean doneInputsChanged = composer.changedInstance(data) | composer.changedInstance(focusManager);
            int createBits = 0x1c00000 & dirty;
            int deeplinkBits = dirty & 0x380;
            // The done action captures data, the focus manager, onCreateAccountClicked,
            // fromDeeplink, the action focus handle and the keyboard. A change to any of these
            // except the focus handle rebuilds it.
            boolean doneChanged = doneInputsChanged | createBits == 8388608 | deeplinkBits == 256
                    | composer.changed(keyboard);
            Object doneAction = composer.rememberedValue();
            if (doneChanged || doneAction == empty) {
                doneAction = new PasswordDoneAction(data, focusManager, onCreateAccountClicked, fromDeeplink,
                        actionFocus, keyboard);
                composer.updateRememberedValue(doneAction);
            }
            PasswordField.passwordField(passwordValue, passwordLabel, passwordModifier, false, null, passwordColor, 7,
                    0.0F, onPasswordChange, (Callback0) doneAction, composer, 1572864, 152);
            Modifier requirementModifier = LayoutModifiers.padding(emptyModifier, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            // Each row reflects one rule checked against the password read at entry. An empty
            // password therefore shows every rule as unmet.
            SignInComponents.requirementRow(StringResources.getString(composer, R.string.pw_check_eight_characters),
                    PasswordRules.hasMinLength(password), requirementModifier,
                    ((AppColors) composer.consume(localColors)).baseColor, 0L, null, composer, 384, 48);
            SignInComponents.requirementRow(StringResources.getString(composer, R.string.pw_check_upper_case_letter),
                    PasswordRules.hasUpperCase(password), null, ((AppColors) composer.consume(localColors)).baseColor,
                    0L, null, composer, 0, 52);
            SignInComponents.requirementRow(StringResources.getString(composer, R.string.pw_check_number),
                    PasswordRules.hasNumber(password), null, ((AppColors) composer.consume(localColors)).baseColor, 0L,
                    null, composer, 0, 52);
            SignInComponents.requirementRow(StringResources.getString(composer, R.string.pw_check_special_character),
                    PasswordRules.hasSpecialCharacter(password), null,
                    ((AppColors) composer.consume(localColors)).baseColor, 0L, null, composer, 0, 52);
            boolean notChanged;
            // The marketing and terms checkboxes are composed only once the password passes every
            // rule. Before then, their group is empty.
            if (PasswordRules.isValid(password)) {
                composer.startReplaceGroup(1160343668);
                Modifier marketingModifier = LayoutModifiers.padding(emptyModifier, 0.0F, itemSpacing, 0.0F, 0.0F,
                        13);
                String marketingLabel = StringResources.getString(composer,
                        R.string.pw_creation_receive_marketing_emails);
                boolean receiveMarketing = data.receiveMarketing;
                long marketingColor = ((AppColors) composer.consume(localColors)).baseColor;
                boolean marketingChanged = dataChangeBits == 131072 | composer.changedInstance(data);
                Object marketingUpdate = composer.rememberedValue();
                if (marketingChanged || marketingUpdate == empty) {
                    marketingUpdate = new DataFieldUpdate(onDataChange, data, 0);
                    composer.updateRememberedValue(marketingUpdate);
                }
                SignInComponents.checkboxRow(marketingLabel, receiveMarketing, marketingModifier, marketingColor, 0L,
                        null, (Callback1) marketingUpdate, composer, 384);
                Modifier termsModifier = LayoutModifiers.padding(emptyModifier, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
                String termsLabel = StringResources.getString(composer, R.string.pw_creation_agree_to_terms_of_use);
                boolean agreedToTerms = data.agreedToTerms;
                long termsColor = ((AppColors) composer.consume(localColors)).baseColor;
                boolean termsChanged = dataChangeBits == 131072 | composer.changedInstance(data);
                Object termsUpdate = composer.rememberedValue();
                if (termsChanged || termsUpdate == empty) {
                    termsUpdate = new DataFieldUpdate(onDataChange, data, 1);
                    composer.updateRememberedValue(termsUpdate);
                }
                SignInComponents.checkboxRow(termsLabel, agreedToTerms, termsModifier, termsColor, 0L, null,
                        (Callback1) termsUpdate, composer, 384);
                // Both branches set the flag to false, so the button's rebuild condition below
                // depends only on the other inputs.
                notChanged = false;
            } else {
                notChanged = false;
                composer.startReplaceGroup(1151583812);
            }
            // Closes whichever replace group the branch above opened.
            composer.endReplaceGroup();
            Modifier buttonModifier = LayoutModifiers.fillMaxWidth(LayoutModifiers.padding(emptyModifier, 0.0F,
                    itemSpacing, 0.0F, subtitleSpacing, 5), 1.0F);
            String buttonText = StringResources.getString(composer, R.string.create_account_button);
            // The button is enabled only when the password is valid and the terms box is checked.
            // Checking the box alone is not enough.
            boolean canCreate = PasswordRules.isValid(password) && data.agreedToTerms;
            boolean buttonChanged = (deeplinkBits == 256 ? true : notChanged) | (composer.changedInstance(focusManager)
                    | createBits == 8388608 | composer.changedInstance(data));
            Object createAction = composer.rememberedValue();
            if (buttonChanged || createAction == empty) {
                // The click action captures fromDeeplink and data. It is rebuilt when
                // fromDeeplink, data, the focus manager or the create callback changes.
                createAction = new CreateAccountClick(focusManager, onCreateAccountClicked, data, fromDeeplink);
                composer.updateRememberedValue(createAction);
            }
            PrimaryButton.primaryButton(buttonText, buttonModifier, canCreate, null, 0L, 0L, 0L, 0L, null, 0.0F, 0.0F,
                    (Callback0) createAction, composer, 48, 0, 2040);
            // Closes the scrolling column, the inner column and the outer box, matching their
            // three starts.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Runs this composable again with the same arguments on recomposition.
            scopeUpdate.updateScope(new CreatePasswordRestarter(data, modifier, fromDeeplink, onBack, onLogin, onDataChange,
                    onNavigate, onCreateAccountClicked, changed, 1));
        }
    }
}
