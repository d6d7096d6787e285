package net.sydalor.android.account2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;

import mnn.Android.R;
import net.sydalor.android.buttons.PrimaryButton;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.au0.BiFunction2;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.foundation.FoundationModifiers;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.lambdas.SemanticsLambda;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import net.sydalor.android.loading.LoadingIndicator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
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
import net.sydalor.android.input.ImeAction;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textview.TextComponent;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import net.sydalor.android.views.ComposeViewFactory;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import java.util.Locale;

import net.sydalor.android.actions.ConditionalAction;
import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.compose2.SheetContentLambda;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.dimens.DimensionLocals;
import net.sydalor.android.references.UnaryReference;
import net.sydalor.android.fields.ResultChecks;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorValues;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.links.ContextAction;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.routing.AppRoutes;
import net.sydalor.android.routing.TagChunker;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin.SignInComposablesKt;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.ui.state.ConfirmEmailUiState;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;
import net.sydalor.android.textui.CharUtils;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.dao.Preconditions2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens.ResetPwStep;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function3;
import net.sydalor.android.lambdas.ScreenLambda;
import net.sydalor.android.links.TextLink;
import net.sydalor.android.password.PasswordFields;
import net.sydalor.android.ui.state.EmailPwSignInUiState;
import android.content.res.Configuration;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant;
import net.sydalor.android.buttons.ButtonRenderer;
import net.sydalor.android.typography2.FontWeights;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import net.sydalor.android.signin2.SheetStateHolder2;
import net.sydalor.android.signin2.SignInSheetKt;
import net.sydalor.android.ui.state.EmailSignInUiState;
import androidx.compose.ui.BiasAlignment;
import kotlin.Unit;
import net.sydalor.android.password.CollectionUtils;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import java.util.ArrayList;
import java.util.List;
import net.sydalor.android.ui.state.AccountDetailsUiState;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.ui.draw.ClipKt;
import net.sydalor.android.graphics.ColorFilters;
import androidx.compose.ui.graphics.SolidColor;
import net.sydalor.android.icons.ArrowForwardIcon;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.graphics.painter.Painter;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.shape.RoundedShapes;
import net.sydalor.android.signin.ActionLambda;
import net.sydalor.android.theme3.AccentScheme;
import net.sydalor.android.theme3.LocalAccentScheme;
import net.sydalor.android.theme3.Palette;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import net.sydalor.android.vector.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import net.sydalor.android.vectorpath.PathBuilder;

import net.sydalor.android.accountui.ComposableAction;
import net.sydalor.android.callbacks.DialogStateAction;
import net.sydalor.android.theme.ThemeIcons;
import net.sydalor.android.theme.LocalIcons;
import net.sydalor.android.icons.IconCache;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import net.sydalor.android.resources.Strings;
import androidx.compose.runtime.MutableIntState;
import net.sydalor.android.textui.TextViews;
import androidx.compose.ui.unit.Density;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.UserNameCheckState;
import net.sydalor.android.analytics3.AnalyticsData;
import net.sydalor.android.environment.AppEnvironment;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.ui.state.UserNameUiState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.username.ArticleFilter;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import java.util.HashSet;
import java.util.Set;

// Composables for the sign-in bottom sheet and the password creation screen.
public abstract class AccountScreenKt {
    /**
     * Static composable lambda created once when the class loads, wrapping a BiFunction2 whose
     * second argument is 8. Because it lives in a static field, every composition that uses it
     * gets the same instance, so no remember slot is needed to keep it stable.
     */
    public static final ComposableLambdaImpl contentModifier;
    /**
     * Built the same way as contentModifier but with 9 as BiFunction2's second argument; the two
     * wrappers differ only in that argument and in their group keys.
     */
    public static final ComposableLambdaImpl sheetLambdaCache;

    static {
        BiFunction2 contentLambda = new BiFunction2((byte) 0, 8);
        // The false flag is the form Compose uses for lambdas that capture nothing. Such an
        // instance never changes, so it does not need to record and invalidate its own restart
        // scope. The numeric key fixes the group identity the runtime uses when this lambda is
        // invoked.
        contentModifier = new ComposableLambdaImpl(724620776, false, contentLambda);
        BiFunction2 sheetLambda = new BiFunction2((byte) 0, 9);
        sheetLambdaCache = new ComposableLambdaImpl(-340346455, false, sheetLambda);
    }

    /**
     * Deep-link sheet. It draws a background box that holds a column: the header comes first, then
     * a box containing an AndroidView, and, while the remembered loading flag is true, a loading
     * indicator over it. Unlike the other screens, the changed word is the first parameter and the
     * Composer the third, so callers must pass them in those positions.
     */
    public static final void showDeeplinkSheet(int changed, Modifier modifier, Composer composerHandle,
            Function0 onDismiss) {
        Composer composer = composerHandle;
        // The restart group opened here is closed by endRestartGroup on both the execute path and
        // the skip path. Everything emitted in between must leave groups and nodes balanced.
        composer.startRestartGroup(-2127632050);
        // Each parameter takes a pair of bits telling whether it changed since the last composition.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16);
        // Bit 0 of dirty is passed to shouldExecute separately. A caller that sets it asks for the
        // body to run even when every argument reads unchanged.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // On the first composition rememberedValue returns Composer.Empty, so a
            // mutableStateOf(false) is created and stored; later passes find the stored state and
            // reuse it. Remember slots are matched by call order, so for any given branch the
            // sequence of rememberedValue calls in this body must stay fixed.
            Object loadingValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (loadingValue == empty) {
                loadingValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(loadingValue);
            }
            // isLoading is read near the end of the body. It is snapshot state with structural
            // equality, so writing a different Boolean schedules this scope to run again, which
            // adds or removes the indicator; writing the same value again does not.
            State isLoading = (MutableState) loadingValue;
            CompositionLocal localColors = LocalApTheme.LOCAL;
            // Only the light/dark flag is taken from the theme here. It is the key that decides
            // when the AndroidView update callback is rebuilt.
            boolean isLight = ((ApThemeColors) composer.consume(localColors)).isLight;
            // The scope object is created by ComposerUtils.createCompositionScope on the first
            // composition and read back from its slot afterwards, so the view factory always
            // receives the same scope instance.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = ComposerUtils.createCompositionScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            long baseColor = ((ApThemeColors) composer.consume(localColors)).baseColor;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // The background is chained after the caller's modifier, so any padding or size the
            // caller supplies applies outside the painted rectangle, and the theme's base colour
            // fills the area that remains.
            Modifier backgroundModifier = FoundationModifiers.background(modifier, baseColor, rectangle);
            Alignment topStart = Alignment.Companion.getTopStart();
            // This measure policy comes from a top-start alignment and a false flag and is set on
            // the outermost node. The content box further down is built from the same two values.
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(topStart, false);
            // The composite key hash identifies this call's position in the composition. It is
            // stored on the node so that state saved by position can be matched to the right node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // materialize resolves any composed modifier elements against this composer, so the
            // chain set on the node holds only concrete elements.
            Modifier boxModifier = ComposedModifierFactory.materialize(backgroundModifier, composer);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Node emission pattern used throughout the class. startReusableNode opens the node.
            // While the composer is inserting (the first composition of this group), createNode
            // builds a new node through ComposeUiNode's constructor; otherwise useNode takes the
            // existing node. The measure policy, resolved locals, key hash and modifier are then
            // pushed onto the node, and the matching endNode follows all of its children.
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
            // The middle column stacks its children from the top at the start edge: the header
            // first, then the content box.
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
            ComposerUtils.setKeyHashAndApply(columnKeyHash, composer, setCompositeKeyHash);
            ComposerUtils.updateNode(columnModifier, composer, setModifier);
            // Only the bottom value is nonzero, so headerSpacing separates the header from the
            // content box beneath it.
            Modifier headerModifier = LayoutModifiers.padding(emptyModifier, 0.0F, 0.0F, 0.0F,
                    Dimens.headerSpacing, 7);
            BottomSheetHeaderLeftConfig config = BottomSheetHeaderLeftConfig.AP;
            // onDismiss occupies bits 4-6 (mask 0x70), and 32 there means the composer reported a
            // different instance. The header action is rebuilt then or on the first composition;
            // otherwise the stored ActionDispatcher, still holding the earlier onDismiss, is
            // reused. If a parent supplies the slot itself, for example 48 for static, the test is
            // false and the old wrapper stays.
            int dismissChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object headerAction = composer.rememberedValue();
            if (dismissChanged != 0 || headerAction == empty) {
                headerAction = new ActionDispatcher(6, onDismiss);
                composer.updateRememberedValue(headerAction);
            }
            // The flags word 54 is 6 in slot 0 plus 48 in slot 1, marking the padded modifier and
            // the AP config as static. The defaults word 28 (bits 2, 3 and 4) marks the three
            // nulls as defaulted, which leaves the remembered action as the explicit trailing
            // argument.
            SignInComposablesKt.BottomSheetHeader(headerModifier, config, null, null, null, (Function0) headerAction,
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
            ComposerUtils.setKeyHashAndApply(contentKeyHash, composer, setCompositeKeyHash);
            ComposerUtils.updateNode(contentBoxModifier, composer, setModifier);
            // The factory captures both isLoading and scope. It is rebuilt only when
            // changedInstance reports a different scope object; since the scope comes from a
            // remember slot, the first factory is normally reused.
            boolean scopeChanged = composer.changedInstance(scope);
            Object factoryValue = composer.rememberedValue();
            if (scopeChanged || factoryValue == empty) {
                factoryValue = new ComposeViewFactory(21, isLoading, scope);
                composer.updateRememberedValue(factoryValue);
            }
            Function1 factory = (Function1) factoryValue;
            // Keyed on isLight by value. Switching between light and dark themes builds a new
            // MyAccountUrlLoader that carries the new flag, while every other recomposition keeps
            // the existing one.
            boolean themeChanged = composer.changed(isLight);
            Object updateValue = composer.rememberedValue();
            if (themeChanged || updateValue == empty) {
                updateValue = new MyAccountUrlLoader(isLight);
                composer.updateRememberedValue(updateValue);
            }
            // The defaults word 2 (bit 1) covers the null modifier argument. The factory and the
            // update callback passed here are the remembered objects built just above.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, null, (Function1) updateValue, composer, 0, 2);
            // The two replace-group keys give the loading branch and the empty branch distinct
            // identities. When loading turns false, the indicator's groups and node are removed
            // rather than being matched against the other branch.
            if ((Boolean) isLoading.getValue()) {
                composer.startReplaceGroup(59852901);
                // The indicator gets a modifier that paints the theme's overlay colour over a
                // rectangle. It is emitted in the same box as the AndroidView, after it.
                LoadingIndicator.render(FoundationModifiers.background(emptyModifier,
                        ((ApThemeColors) composer.consume(localColors)).overlayColor, rectangle), false, composer, 0, 2);
            } else {
                composer.startReplaceGroup(55307154);
            }
            composer.endReplaceGroup();
            // The three endNode calls close the content box, the column and the outer box, in
            // reverse order of opening.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // When nothing changed and no run was forced, skipToGroupEnd keeps every slot and node
            // from the previous pass as they are.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no state that could invalidate this
        // scope; otherwise the restart lambda is stored. The lambda gets the caller's original
        // changed word rather than dirty, so the rerun recomputes every slot itself.
        // SignInLoadingSheet also builds a ModeDispatcher, with 1 as the last argument instead of
        // 0.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Runs this composable again with the same arguments on recomposition.
            scopeUpdate.updateScope(new ModeDispatcher(modifier, onDismiss, changed, 0));
        }
    }

    /**
     * Create-password form inside a padded, scrolling, centred column: a header whose trailing
     * action wraps onLogin, a title and subtitle, the email and password fields, four
     * password-rule checkmarks, and a full-width create-account button. The marketing and terms
     * toggles are shown only while data.pw passes isValidPassword. It first reports a screen view
     * through trackScreen, then starts a launched effect with the password field's focus
     * requester.
     */
    public static final void createPasswordContent(CreatePasswordUiState data, Modifier modifier, boolean fromDeeplink,
            Function0 onBack, Function0 onLogin, Function1 onDataChange, Function1 onNavigate,
            Function2 onCreateAccountClicked, Composer composerHandle, int changed) {
        // The null checks run before the restart group opens, so a null data or
        // onCreateAccountClicked throws before any composer state is touched. data.pw is read once
        // here and feeds the four rule checks and both isValidPassword tests.
        Intrinsics.checkNotNullParameter(data, "data");
        String password = data.pw;
        Intrinsics.checkNotNullParameter(onCreateAccountClicked, "onCreateAccountClicked");
        Composer composer = composerHandle;
        composer.startRestartGroup(-894632244);
        // Each parameter takes a pair of bits telling whether it changed since the last composition.
        int dirty;
        // Each block compares an argument only when the caller left its slot at zero (uncertain).
        // Example: a caller passing 6 in bits 1-3 has declared data static, so (changed & 6) is
        // nonzero and changedInstance(data) is never called. With 0 there, the result of
        // changedInstance decides between 4 (different) and 2 (same).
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
        // The mask 0x492493 keeps bit 0 and the low state bit of all eight slots (bits 1, 4, 7,
        // 10, 13, 16, 19 and 22), and 4793490 is that same pattern without bit 0. So the body may
        // skip only when every argument reads same or static and no forced run was requested.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // Reports the deep-link variant of the sign-up password screen. The flags word moves
            // onNavigate's slot from bits 19-21 down to bits 10-12 (dirty >> 9), where trackScreen
            // keeps its fourth parameter. It then adds 0x186, which is 6 in slot 0 and 6 in slot
            // 2, marking the two string literals as static. Slot 1 stays 0, so trackScreen
            // compares the route string.
            trackScreen("3-Signup password (Deeplink)", AppRoutes.registerUrl, "Register", onNavigate,
                    composer, dirty >> 9 & 0x1c00 | 0x186);
            // The focus manager is captured by both the done action and the create-account click,
            // and each is rebuilt when changedInstance reports a different manager.
            androidx.compose.ui.focus.FocusManager focusManager = composer.consume(CompositionLocalsKt.getLocalFocusManager());
            Object passwordFocusValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (passwordFocusValue == empty) {
                // Two separate focus handles are kept, one for the password field and one for the
                // terms row, which the done action moves to. Both persist across recomposition.
                passwordFocusValue = new androidx.compose.ui.focus.FocusRequester();
                composer.updateRememberedValue(passwordFocusValue);
            }
            androidx.compose.ui.focus.FocusRequester passwordFocus = (androidx.compose.ui.focus.FocusRequester) passwordFocusValue;
            Object actionFocusValue = composer.rememberedValue();
            if (actionFocusValue == empty) {
                actionFocusValue = new androidx.compose.ui.focus.FocusRequester();
                composer.updateRememberedValue(actionFocusValue);
            }
            androidx.compose.ui.focus.FocusRequester actionFocus = (androidx.compose.ui.focus.FocusRequester) actionFocusValue;
            // The software keyboard controller local can hold null where no controller is
            // available. The value is only passed on to the done action and compared by equality
            // in its key.
            androidx.compose.ui.platform.SoftwareKeyboardController keyboard = composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            // The effect block is built once, with passwordFocus and index 0, and launched with
            // Unit.INSTANCE as its key. That key never changes between passes, so recomposition
            // alone never gives the effect a new key.
            Object effectValue = composer.rememberedValue();
            if (effectValue == empty) {
                effectValue = new FocusRequestEffect(passwordFocus, null, 0);
                composer.updateRememberedValue(effectValue);
            }
            Function2 focusEffect = (Function2) effectValue;
            ComposerUtils.launchedEffect(Unit.INSTANCE, composer, focusEffect);
            CompositionLocal localColors = LocalApTheme.LOCAL;
            // The background is applied before the padding, so the horizontal and vertical padding
            // from the Dimens local lies inside the coloured area.
            Modifier backgroundModifier = FoundationModifiers.background(modifier,
                    ((ApThemeColors) composer.consume(localColors)).baseColor, RectangleShapeKt.getRectangleShape());
            CompositionLocal localPadding = DimensionLocals.LOCAL;
            Modifier paddedModifier = LayoutModifiers.padding(backgroundModifier,
                    ((Dimens) composer.consume(localPadding)).horizontalPadding(),
                    ((Dimens) composer.consume(localPadding)).verticalPadding());
            // Outer node: the alignment-based policy built from top-start and a false flag. It
            // holds the centred column that follows.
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
            // Column policy: children are stacked from the top and centred horizontally. The same
            // arrangement and alignment are reused for the scrolling column below.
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
            ComposerUtils.setKeyHashAndApply(columnKeyHash, composer, setCompositeKeyHash);
            ComposerUtils.updateNode(columnModifier, composer, setModifier);
            BottomSheetHeaderLeftConfig config = BottomSheetHeaderLeftConfig.AP;
            // onLogin occupies bits 13-15 (mask 0xe000), and 16384 there means a different
            // instance. The ActionDispatcher wrapping onLogin is the header's trailing action; it
            // is rebuilt only then or on the first pass.
            int loginChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object loginAction = composer.rememberedValue();
            if (loginChanged != 0 || loginAction == empty) {
                loginAction = new ActionDispatcher(7, onLogin);
                composer.updateRememberedValue(loginAction);
            }
            // onBack is passed straight through: it is the fourth parameter both here and in
            // BottomSheetHeader, so its slot bits 10-12 carry over unshifted. 0x30 marks the AP
            // config in slot 1 as static. The defaults word 21 (bits 0, 2 and 4) flags the three
            // null arguments as defaulted.
            SignInComposablesKt.BottomSheetHeader(null, config, null, onBack, null, (Function0) loginAction, composer,
                    dirty & 0x1c00 | 0x30, 21);
            // Scrolling content column. verticalScroll uses a remembered scroll state, and
            // imePadding adds the keyboard inset as padding, so the fields can scroll clear of an
            // open keyboard.
            Modifier scrollModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(FoundationModifiers.verticalScroll(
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
            ComposerUtils.setKeyHashAndApply(scrollKeyHash, composer, setCompositeKeyHash);
            ComposerUtils.updateNode(scrollColumnModifier, composer, setModifier);
            // Top-only padding of headerSpacing separates the title from the header row.
            Modifier titleModifier = LayoutModifiers.padding(emptyModifier, 0.0F, Dimens.headerSpacing, 0.0F, 0.0F,
                    13);
            String title = Strings.getString(composer, R.string.create_password_title);
            CompositionLocal localTypography = TypographyLocals.LOCAL;
            TextStyle titleStyle = ((ApTypography) composer.consume(localTypography)).titleStyle();
            long titleColor = ((ApThemeColors) composer.consume(localColors)).baseColor;
            TextComponent.text(titleModifier, title, null, titleStyle, 0L, 0.0F, false, new ImeAction(3), false,
                    new ColorFilter2(titleColor), null, composer, 6, 0, 2796);
            // subtitleSpacing is kept in a local because the create-account button reuses it as
            // its bottom padding.
            float subtitleSpacing = Dimens.subtitleSpacing;
            Modifier subtitleModifier = LayoutModifiers.padding(emptyModifier, 0.0F, subtitleSpacing, 0.0F, 0.0F, 13);
            String subtitle = Strings.getString(composer, R.string.create_password_subtitle);
            TextStyle subtitleStyle = ((ApTypography) composer.consume(localTypography)).bodyStyle();
            long subtitleColor = ((ApThemeColors) composer.consume(localColors)).baseColor;
            TextComponent.text(subtitleModifier, subtitle, null, subtitleStyle, 0L, 0.0F, false, new ImeAction(3),
                    false, new ColorFilter2(subtitleColor), null, composer, 6, 0, 2796);
            // The semantics block is remembered with no keys, so one SemanticsLambda(27) is built
            // on the first composition and then reused. The password field uses a separate block,
            // SemanticsLambda(28).
            Modifier emailPadding = LayoutModifiers.padding(emptyModifier, 0.0F, Dimens.fieldSpacing, 0.0F, 0.0F, 13);
            Object emailSemantics = composer.rememberedValue();
            if (emailSemantics == empty) {
                emailSemantics = new SemanticsLambda(27);
                composer.updateRememberedValue(emailSemantics);
            }
            Modifier emailModifier = SemanticsModifierKt.semantics(emailPadding, false, (Function1) emailSemantics);
            String email = data.email;
            String emailLabel = Strings.getString(composer, R.string.email);
            long emailColor = ((ApThemeColors) composer.consume(localColors)).baseColor;
            // onDataChange occupies bits 16-18 (mask 0x70000), and 131072 means the parent
            // reported a different instance. dataChangeBits is computed once and reused by all
            // four field updaters below.
            int dataChangeBits = 0x70000 & dirty;
            // The non-short-circuit | makes changedInstance(data) run on every pass, even when the
            // first test is already true. changedInstance uses a slot of its own, so skipping it
            // on some passes would misalign every slot read after it.
            boolean emailChanged = dataChangeBits == 131072 | composer.changedInstance(data);
            Object emailUpdate = composer.rememberedValue();
            if (emailChanged || emailUpdate == empty) {
                emailUpdate = new DataFieldUpdate(onDataChange, data, 2);
                composer.updateRememberedValue(emailUpdate);
            }
            // The defaults word 200 (bits 3, 6 and 7) covers the null, the 0 and the null in those
            // positions, so the email field gets no done callback. The updater in position 8 is
            // the remembered DataFieldUpdate with index 2.
            ResultChecks.textField(email, emailLabel, emailModifier, null, false, emailColor, 0, null,
                    (Function1) emailUpdate, composer, 24576, 200);
            // itemSpacing is shared by the password field, the first rule row, both toggles and
            // the button's top padding.
            float itemSpacing = Dimens.itemSpacing;
            Modifier passwordPadding = LayoutModifiers.padding(emptyModifier, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            Object passwordSemantics = composer.rememberedValue();
            if (passwordSemantics == empty) {
                passwordSemantics = new SemanticsLambda(28);
                composer.updateRememberedValue(passwordSemantics);
            }
            // passwordFocus is attached here. This makes the password field the node that the
            // launched effect's requester refers to.
            Modifier passwordModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(SemanticsModifierKt.semantics(passwordPadding,
                    false, (Function1) passwordSemantics), passwordFocus);
            String passwordValue = data.pw;
            String passwordLabel = Strings.getString(composer, R.string.password);
            long passwordColor = ((ApThemeColors) composer.consume(localColors)).baseColor;
            boolean dataChangeFlagged = dataChangeBits == 131072;
            boolean passwordChanged = composer.changedInstance(data) | dataChangeFlagged;
            Object passwordUpdate = composer.rememberedValue();
            if (passwordChanged || passwordUpdate == empty) {
                passwordUpdate = new DataFieldUpdate(onDataChange, data, 3);
                composer.updateRememberedValue(passwordUpdate);
            }
            Function1 onPasswordChange = (Function1) passwordUpdate;
            // The done action captures six values, so its keys cover data and the focus manager by
            // instance, the onCreateAccountClicked slot (bits 22-24, 8388608 when different), the
            // fromDeeplink slot (bits 7-9, 256 when different) and the keyboard controller by
            // equality. actionFocus needs no key because it comes from a keyless remember slot.
            boolean doneInputsChanged = composer.changedInstance(data) | composer.changedInstance(focusManager);
            int createBits = 0x1c00000 & dirty;
            int deeplinkBits = dirty & 0x380;
            boolean doneChanged = doneInputsChanged | createBits == 8388608 | deeplinkBits == 256
                    | composer.changed(keyboard);
            Object doneAction = composer.rememberedValue();
            if (doneChanged || doneAction == empty) {
                doneAction = new CommentActionHandler(data, focusManager, onCreateAccountClicked, fromDeeplink,
                        actionFocus, keyboard);
                composer.updateRememberedValue(doneAction);
            }
            // The defaults word 152 (bits 3, 4 and 7) covers the false, the null and the 0.0F in
            // those positions. The 7 in position 6, the updater and doneAction are passed
            // explicitly.
            PasswordFields.passwordField(passwordValue, passwordLabel, passwordModifier, false, null, passwordColor, 7,
                    0.0F, onPasswordChange, (Function0) doneAction, composer, 1572864, 152);
            Modifier requirementModifier = LayoutModifiers.padding(emptyModifier, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            // The four rule rows are recomputed from data.pw through Preconditions2 on every pass,
            // with no cache, so each checkmark follows the password as it is typed. Only the first
            // row gets top padding. The other three pass a null modifier, which their defaults
            // word 52 (bits 2, 4 and 5) marks as defaulted.
            SignInComposablesKt.CheckmarkMessage(Strings.getString(composer, R.string.pw_check_eight_characters),
                    Preconditions2.hasEightCharacters(password), requirementModifier,
                    ((ApThemeColors) composer.consume(localColors)).baseColor, 0L, null, composer, 384, 48);
            SignInComposablesKt.CheckmarkMessage(Strings.getString(composer, R.string.pw_check_upper_case_letter),
                    Preconditions2.hasUpperCase(password), null, ((ApThemeColors) composer.consume(localColors)).baseColor,
                    0L, null, composer, 0, 52);
            SignInComposablesKt.CheckmarkMessage(Strings.getString(composer, R.string.pw_check_number),
                    Preconditions2.hasNumber(password), null, ((ApThemeColors) composer.consume(localColors)).baseColor, 0L,
                    null, composer, 0, 52);
            SignInComposablesKt.CheckmarkMessage(Strings.getString(composer, R.string.pw_check_special_character),
                    Preconditions2.hasSpecialCharacter(password), null,
                    ((ApThemeColors) composer.consume(localColors)).baseColor, 0L, null, composer, 0, 52);
            // notChanged is assigned false on both branches below, so its term in buttonChanged
            // reduces to the fromDeeplink test alone.
            boolean notChanged;
            // The toggles appear only while isValidPassword holds. Because the two branches have
            // distinct replace-group keys, their remembered updaters are dropped while the
            // password is invalid and rebuilt from fresh slots when it becomes valid again.
            if (Preconditions2.isValidPassword(password)) {
                composer.startReplaceGroup(1160343668);
                Modifier marketingModifier = LayoutModifiers.padding(emptyModifier, 0.0F, itemSpacing, 0.0F, 0.0F,
                        13);
                String marketingLabel = Strings.getString(composer,
                        R.string.pw_creation_receive_marketing_emails);
                boolean receiveMarketing = data.acceptMarketingEmails;
                long marketingColor = ((ApThemeColors) composer.consume(localColors)).baseColor;
                boolean marketingChanged = dataChangeBits == 131072 | composer.changedInstance(data);
                Object marketingUpdate = composer.rememberedValue();
                if (marketingChanged || marketingUpdate == empty) {
                    marketingUpdate = new DataFieldUpdate(onDataChange, data, 0);
                    composer.updateRememberedValue(marketingUpdate);
                }
                SignInComposablesKt.ActionButton(marketingLabel, receiveMarketing, marketingModifier, marketingColor, 0L,
                        null, (Function1) marketingUpdate, composer, 384);
                // The terms toggle carries actionFocus, the requester handed to the done action.
                // While the password is invalid this modifier is not composed, so no node is
                // attached to that requester.
                Modifier termsModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(
                        LayoutModifiers.padding(emptyModifier, 0.0F, itemSpacing, 0.0F, 0.0F, 13), actionFocus);
                String termsLabel = Strings.getString(composer, R.string.pw_creation_agree_to_terms_of_use);
                boolean agreedToTerms = data.agreeToTerms;
                long termsColor = ((ApThemeColors) composer.consume(localColors)).baseColor;
                boolean termsChanged = dataChangeBits == 131072 | composer.changedInstance(data);
                Object termsUpdate = composer.rememberedValue();
                if (termsChanged || termsUpdate == empty) {
                    termsUpdate = new DataFieldUpdate(onDataChange, data, 1);
                    composer.updateRememberedValue(termsUpdate);
                }
                SignInComposablesKt.ActionButton(termsLabel, agreedToTerms, termsModifier, termsColor, 0L, null,
                        (Function1) termsUpdate, composer, 384);
                notChanged = false;
            } else {
                notChanged = false;
                composer.startReplaceGroup(1151583812);
            }
            composer.endReplaceGroup();
            // The button spans the full width, with itemSpacing above it and subtitleSpacing
            // below.
            Modifier buttonModifier = LayoutModifiers.fillMaxWidth(LayoutModifiers.padding(emptyModifier, 0.0F,
                    itemSpacing, 0.0F, subtitleSpacing, 5), 1.0F);
            String buttonText = Strings.getString(composer, R.string.create_account_button);
            // Example: a valid password with agreeToTerms false gives canCreate false even though
            // both toggles are showing; both conditions must hold.
            boolean canCreate = Preconditions2.isValidPassword(password) && data.agreeToTerms;
            // The keys mirror what CreateAccountClick captures: fromDeeplink through its slot
            // value 256, the focus manager and data by instance, and onCreateAccountClicked
            // through its slot value 8388608.
            boolean buttonChanged = (deeplinkBits == 256 ? true : notChanged) | (composer.changedInstance(focusManager)
                    | createBits == 8388608 | composer.changedInstance(data));
            Object createAction = composer.rememberedValue();
            if (buttonChanged || createAction == empty) {
                createAction = new CreateAccountClick(focusManager, onCreateAccountClicked, data, fromDeeplink);
                composer.updateRememberedValue(createAction);
            }
            // The defaults word 2040 sets bits 3 to 10, covering the null and zero placeholders
            // between canCreate and the click action.
            PrimaryButton.primaryButton(buttonText, buttonModifier, canCreate, null, 0L, 0L, 0L, 0L, null, 0.0F, 0.0F,
                    (Function0) createAction, composer, 48, 0, 2040);
            // Closes the scrolling column, the centred column and the outer box.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        // AccountScreenRestart is also built by CreatePasswordScreen, with a trailing 2, and by
        // AccountScreen, with a different argument list. The trailing 1 here sets this use apart.
        if (scopeUpdate != null) {
            // Runs this composable again with the same arguments on recomposition.
            scopeUpdate.updateScope(new AccountScreenRestart(data, modifier, fromDeeplink, onBack, onLogin, onDataChange,
                    onNavigate, onCreateAccountClicked, changed, 1));
        }
    }

    public static ComposableLambdaImpl carouselAccessibility;

    /**
     * Shows a dialog whose dismiss request calls onSignUp and whose content, a ContentLambda,
     * receives both callbacks. AccountScreen uses it as the delete-account confirmation: its
     * confirm action goes in as onSignIn and its dismiss action as onSignUp.
     */
    public static final void showLoginPrompt(final Function0 onSignIn, final Function0 onSignUp, Composer composer, final int i) {
        composer.startRestartGroup(-1751411687);
        // Only onSignIn is compared; onSignUp's slot in bits 4-6 comes solely from i. Example:
        // AccountScreen passes 48, which marks that slot static. With onSignIn unchanged, dirty is
        // 2 | 48 = 50, and 50 & 19 is 18, so the body can skip.
        int dirty = (composer.changedInstance(onSignIn) ? 4 : 2) | i;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {

            // The first two DialogProperties flags let back presses and taps outside the dialog
            // dismiss it, and both routes call onSignUp. rememberComposableLambda keeps one lambda
            // instance for this call site and updates the ContentLambda it wraps, instead of
            // allocating a new composable on each pass.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(
                    onSignUp,
                    new androidx.compose.ui.window.DialogProperties(true, true, false),
                    (Function2) ComposableLambdaFactory.rememberComposableLambda(
                            -781125406,
                            new ContentLambda(onSignUp, onSignIn),
                            composer
                    ),
                    composer,
                    438, 0
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ContentLambda's four-argument form with a trailing 1 is the restart form for this
            // method. showPermissionDialog uses the same form with 2.
            scope.updateScope(new ContentLambda(onSignIn, onSignUp, i,1));
        }
    }


    /**
     * Alert dialog built through CarouselBuilder.alertDialog. It passes onDismiss first, then
     * three remembered composable lambdas built from the current theme and typography, and finally
     * the theme's container colour and its content colour three times.
     */
    public static final void showPermissionDialog(
            Function0 onDismiss,
            Function0 onGrantClick,
            Composer composer,
            int i) {
        // Both callbacks are null-checked before the restart group opens, so a null fails before
        // any composer state changes.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onGrantClick, "onGrantClick");
        composer.startRestartGroup(1286211165);
        // onDismiss is recorded in slot 1 (32/16) and onGrantClick in slot 2 (256/128); slot 0
        // comes only from i. The skip test 147 (bits 0, 1, 4 and 7) can therefore pass only when
        // the caller marks slot 0 as same or static. passwordResetForm passes 6: 6 | 16 | 128 =
        // 150, and 150 & 147 = 146.
        int dirty = i | (composer.changedInstance(onDismiss) ? 32 : 16) | (composer.changedInstance(onGrantClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Theme and typography are read once and captured by the lambdas. A theme change
            // reaches the dialog content when this body runs again and rememberComposableLambda
            // receives the new captured values.
            ApThemeColors currentTheme = (ApThemeColors) composer.consume(LocalApTheme.LOCAL);
            ApTypography currentTextColors = (ApTypography) composer.consume(TypographyLocals.LOCAL);
            long containerColor = currentTheme.containerColor;
            long contentColor = currentTheme.contentColor;
            // ((dirty >> 3) & 14) shifts onDismiss's slot from bits 4-6 down to bits 1-3, which is
            // where alertDialog keeps its first parameter. The grant lambda is a
            // SheetContentLambda holding onGrantClick, onDismiss and the two style objects; the
            // other two lambdas are NotificationsAccessLambda instances built from theme and
            // typography in opposite argument orders.
            CarouselBuilder.alertDialog(
                    onDismiss,
                    ComposableLambdaFactory.rememberComposableLambda(1437904661, new SheetContentLambda(
                            onGrantClick,
                            currentTextColors,
                            currentTheme,
                            onDismiss, 5), composer),
                    null, null,
                    ComposableLambdaFactory.rememberComposableLambda(-1882915183, new NotificationsAccessLambda(
                            currentTextColors,
                            currentTheme
                    ), composer),
                    ComposableLambdaFactory.rememberComposableLambda(-1639378320, new NotificationsAccessLambda(currentTheme,currentTextColors), composer),
                    null, containerColor, contentColor, contentColor, contentColor, 0.0f, null, composer, ((dirty >> 3) & 14) | 0x1b0030, 0, 12444);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(onDismiss, onGrantClick, i,2));
        }
    }



    /**
     * Check-your-inbox sheet. It draws a padded column holding a header whose trailing action
     * wraps onResendClick, then a scrolling column with the headline, a registration-error line
     * whose action is built from onEmailChanged and uiState, a spacer and the email field.
     */
    public static final void showCheckYourInbox(
            ConfirmEmailUiState uiState,
            Modifier modifier,
            Function0 onBackClick,
            Function0 onResendClick,
            Function1 onEmailChanged,
            Function0 onEmailConfirmed,
            Composer composer,
            int i) {
        // The null check on onEmailConfirmed runs before the restart group opens, so a null fails
        // before any composer state changes.
        Intrinsics.checkNotNullParameter(onEmailConfirmed, "onEmailConfirmed");
        composer.startRestartGroup(-1767158000);
        // Five arguments are compared, in slots 0 to 4. Example: with all five unchanged, dirty is
        // 2 | 16 | 128 | 1024 | 8192 = 9362 when i is 0. The mask 9363 keeps bit 0 and those five
        // low state bits, so the test is false and the body may skip.
        int i2 = i | (composer.changedInstance(uiState) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(onBackClick) ? 256 : 128) | (composer.changedInstance(onResendClick) ? 2048 : 1024)
                | (composer.changedInstance(onEmailChanged) ? 16384 : 8192);
        if (composer.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            // The theme's primary colour is painted first and the Dimens padding is applied inside
            // it. Both padding values come from the same Dimens local.
            Modifier backgroundModifier = FoundationModifiers.background(modifier, ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary, ColorValues.defaultFilter);
            Modifier modifier3 = LayoutModifiers.padding(backgroundModifier, ((Dimens) composer.consume(DimensionLocals.LOCAL)).horizontalPadding(), ((Dimens) composer.consume(DimensionLocals.LOCAL)).verticalPadding());
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 48);
            int key = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(modifier3, composer);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(localMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(composer, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized, composer, ComposeUiNode.Companion.getSetModifier());
            // onResendClick sits in bits 10-12 (mask 7168), and 2048 means different. Only then,
            // or on the first pass, is ActionDispatcher(8, onResendClick) rebuilt for the header's
            // trailing action.
            boolean z = (i2 & 7168) == 2048;
            Object remembered = composer.rememberedValue();
            Object key2 = Composer.Companion.getEmpty();
            if (z || remembered == key2) {
                remembered = new ActionDispatcher(8, onResendClick);
                composer.updateRememberedValue(remembered);
            }
            // (i2 << 3) & 7168 lifts onBackClick from slot 2 (bits 7-9) into bits 10-12, the
            // header's fourth-parameter slot. The defaults word 23 (bits 0, 1, 2 and 4) covers the
            // four nulls.
            SignInComposablesKt.BottomSheetHeader(null, null, null, onBackClick, null, (Function0) remembered, composer, (i2 << 3) & 7168, 23);
            Modifier scrollModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(FoundationModifiers.verticalScroll(modifier, FoundationModifiers.rememberScrollState(composer), true));
            MeasurePolicy columnMeasurePolicy2 = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 48);
            int key3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierFactory.materialize(scrollModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy2, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(localMap2, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setKeyHashAndApply(key3, composer, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized2, composer, ComposeUiNode.Companion.getSetModifier());
            Modifier titleModifier = LayoutModifiers.padding(Modifier.Companion, 0.0F, Dimens.titleTopPadding, 0.0F, 0.0F, 13);
            // Title text uses the headline style and the primary colour, with top padding
            // titleTopPadding from Dimens.
            String checkInbox = Strings.stringResource(composer, R.string.check_your_inbox);
            TextStyle textStyle = ((ApTypography) composer.consume(TypographyLocals.LOCAL)).headlineStyle();
            long j = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary;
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
                    new ColorFilter2(j), null, composer, 6,
                    0,
                    3052);
            RegistrationError lastErrorMessage = uiState.error;
            // onEmailChanged occupies bits 13-15 (mask 57344). The error action captures it
            // together with uiState, so it is rebuilt when either is reported different.
            boolean z2 = ((57344 & i2) == 16384) | composer.changedInstance(uiState);
            Object remembered2 = composer.rememberedValue();
            if (z2 || remembered2 == key2) {
                remembered2 = new SignInThunk(17, onEmailChanged, uiState);
                composer.updateRememberedValue(remembered2);
            }
            SignInComposablesKt.RegistrationErrorMessage(null, false, lastErrorMessage, (Function0) remembered2, composer, 0);
            // A fixed-height spacer of sectionSpacing separates the error line from the email
            // field.
            Modifier spacerModifier = LayoutModifiers.height(Modifier.Companion, Dimens.sectionSpacing);
            LayoutModifiers.spacer(spacerModifier, composer);
            // The defaults word 460 (bits 2, 3, 6, 7 and 8) covers the two nulls, the 0 and the
            // two trailing nulls, so this email field is given neither a modifier nor a change
            // handler.
            ResultChecks.textField(uiState.email, Strings.stringResource(composer, R.string.email), null, null, false, ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary, 0, null, null, composer, 24576, 460);
            // Closes the scrolling column and then the outer padded column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // CheckInboxRestart carries all six arguments, onEmailConfirmed included, with a
            // trailing 2.
            scope.updateScope((Function2) new CheckInboxRestart(uiState, modifier, onBackClick, onResendClick, onEmailChanged, onEmailConfirmed, i, 2));
        }
    }


    /**
     * Enter-email step of the reset flow: a full-size column painted with j, containing a body
     * text, a full-width email field and a call to p.a with the continue label. Email validity
     * from Preconditions2.isValidEmail drives the field's IME value, the field's done action and
     * the third argument given to p.a.
     */
    public static final void showEnterEmail(
            ResetPasswordUiState uiState,
            Function1 onEmailChanged,
            long j,
            Function0 onContinue,
            Composer composer,
            int i) {
        composer.startRestartGroup(-1625850852);
        // Slots are packed by position. uiState goes in bits 1-3, a constant false in bits 4-6,
        // onEmailChanged in bits 7-9, a fixed 1024 in bits 10-12 and onContinue in bits 13-15. The
        // later tests follow that layout: 896 for onEmailChanged, 57344 for onContinue and 14 for
        // uiState.
        int i2 = i | (composer.changed(uiState) ? 4 : 2) | (composer.changed(false) ? 32 : 16)
                | (composer.changedInstance(onEmailChanged) ? 256 : 128) | 1024
                | (composer.changedInstance(onContinue) ? 16384 : 8192);
        if (composer.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            // startDefaults and endDefaults bracket default-argument handling. If bit 0 of i is
            // set and the stored defaults are still valid, the group is skipped and j keeps the
            // value it arrived with; otherwise j is set to the theme's primary colour. Either way,
            // -7169 (~0x1c00) clears bits 10-12, because that slot's state no longer describes j.
            composer.startDefaults();
            int i4;
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i4 = i2 & -7169;
            } else {
                // The background colour defaults to the theme colour
                j = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary;
                i4 = i2 & -7169;
            }
            composer.endDefaults();
            // The column fills the available space and is painted with j over the default shape
            // from ColorValues.
            Modifier backgroundModifier = LayoutModifiers.fillMaxSize(FoundationModifiers.background(Modifier.Companion, j, ColorValues.defaultFilter));
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 48);
            int key = Long.hashCode(composer.getCompositeKeyHashCode());

            CompositionLocalMap parentCompositeHolder = composer.getCurrentCompositionLocalMap();

            Modifier materialized = ComposedModifierFactory.materialize(backgroundModifier, composer);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(parentCompositeHolder, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(composer, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized, composer, ComposeUiNode.Companion.getSetModifier());
            // valid is computed once per pass. It gives 7 as the field's IME value when true and 0
            // when false, and it is the key for the done action.
            boolean valid = Preconditions2.isValidEmail(uiState.email);
            int i3 = valid ? 7 : 0;

            CharUtils.themedText(
                    null,
                    Strings.stringResource(composer, R.string.enter_your_email_to_continue),
                    null,
                    ((ApTypography) composer.consume(TypographyLocals.LOCAL)).bodyStyle(),
                    ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).contentColor,
                    0.0F,
                    false,
                    null,
                    false,
                    new ColorFilter2(((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary),
                    null,
                    composer,
                    0,
                    0,
                    3021
            );
            Modifier fieldModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, Dimens.fieldTopPadding, 0.0F, 0.0F, 13);
            String email = uiState.email;
            String email2 = Strings.stringResource(composer, R.string.email);
            // The done action is keyed on valid by value and on the onContinue slot, because
            // ConditionalAction captures both. Example: typing the character that makes the email
            // valid flips valid to true, changed(valid) reports it, and ConditionalAction(true,
            // onContinue, 1) replaces the stored one.
            boolean validChanged = composer.changed(valid) | (57344 & i4) == 16384;
            Object obj = composer.rememberedValue();
            Object key2 = Composer.Companion.getEmpty();
            if (validChanged || obj == key2) {
                obj = new ConditionalAction(valid, onContinue, 1);
                composer.updateRememberedValue(obj);
            }
            Function0 emailDone = (Function0)obj;
            // changed2 is true when onEmailChanged (bits 7-9 equal 256) or uiState (bits 1-3 equal
            // 4) was reported different. FieldUpdater captures both.
            boolean changed2 = ((i4 & 896) == 256) | ((i4 & 14) == 4);
            Object obj2 = composer.rememberedValue();
            if (changed2 || obj2 == key2) {
                obj2 = new FieldUpdater(onEmailChanged, uiState, 2);
                composer.updateRememberedValue(obj2);
            }
            // j is passed as the field colour, so a defaulted j gives the field the theme's
            // primary colour too. The defaults word 8 (bit 3) covers the null in position 3.
            ResultChecks.textField(email, email2, fieldModifier, null, true, j, i3, emailDone, (Function1)obj2, composer, 24960, 8);
            Modifier buttonModifier = LayoutModifiers.padding(Modifier.Companion, 0.0F, Dimens.contentPadding, 1);
            // p.a receives the continue label, the valid flag and onContinue. (i4 >> 12) & 14
            // moves onContinue's slot from bits 13-15 down to bits 1-3 of its second flags word.
            com.uber.rxdogtag.p.a(
                    Strings.stringResource(composer, R.string.continue_button),
                    buttonModifier,
                    valid,
                    null,
                    0L, 0L, 0L, 0L, null, 0.0F,
                    onContinue,
                    composer,
                    48,
                    (i4 >> 12) & 14,
                    1016);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ComposableWrapper receives j as it stands after the defaults block, so a rerun
            // passes the resolved colour.
            scope.updateScope(new ComposableWrapper(uiState, onEmailChanged, j, onContinue, i));
        }
    }






    /**
     * Entry point for the account page. It reports the My Account screen view, builds two actions
     * bound to the Android context, and delegates everything else to AccountScreen, remapping its
     * own arguments and change slots onto AccountScreen's parameter order.
     */
    public static final void showMyAccountScreen(Modifier modifier, CarouselItemWithIndex accountState, boolean myAccountFeatureEnabled, Function0 onSignIn, Function0 onSignUp, Function0 onBackClick, Function1 trackEvent, Composer composer, int i) {
        int dirty;
        composer.startRestartGroup(-1872436267);
        // Each of the seven blocks fills a slot only when the caller left it at zero, following
        // the same 4-different and 2-same encoding, shifted by three bits per parameter.
        if ((i & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(accountState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(myAccountFeatureEnabled) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changedInstance(onSignIn) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.changedInstance(onSignUp) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            dirty |= composer.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            dirty |= composer.changedInstance(trackEvent) ? 1048576 : 524288;
        }
        // 599187 is 0x92493: bit 0 plus the low state bit of seven slots. 599186 is the same
        // pattern without bit 0, so the body may skip only when every argument reads same or
        // static.
        if (composer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            // This defaults block has no default expressions. It only skips the group when bit 0
            // of i is set and the stored defaults are still valid.
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // dirty >> 9 & 7168 moves trackEvent from slot 6 (bits 19-21) to bits 10-12. 390 marks
            // the literal screen name and page type as static and leaves the route string to be
            // compared.
            trackScreen("My Account", AppRoutes.myAccountUrl, "Profile", trackEvent, composer, ((dirty >> 9) & 7168) | 390);
            // Both context actions are keyed only on the Context instance. ContextAction 2 and 3
            // are rebuilt only when changedInstance reports a different Context; otherwise the
            // stored ones are reused.
            boolean z = composer.changedInstance(context);
            Object obj = composer.rememberedValue();
            Object key = Composer.Companion.getEmpty();
            if (z || obj == key) {
                obj = new ContextAction(context, 2);
                composer.updateRememberedValue(obj);
            }
            Function0 onWhyCreateAccount = (Function0)obj;
            boolean z2 = composer.changedInstance(context);
            Object obj2 = composer.rememberedValue();
            if (z2 || obj2 == key) {
                obj2 = new ContextAction(context, 3);
                composer.updateRememberedValue(obj2);
            }
            // The argument order changes here. The two context actions go in as onManage and
            // onDonate, onBackClick as onDeleteConfirm, onSignUp as onSignOut, and
            // myAccountFeatureEnabled as showUsername. The flags follow: dirty & 8190 keeps slots
            // 0-3; dirty << 3 & 3670016 moves onBackClick from bits 16-18 to bits 19-21; dirty <<
            // 9 & 29360128 moves onSignUp from bits 13-15 to bits 22-24. Slots 4 and 5 stay 0, so
            // AccountScreen compares the new actions itself.
            AccountScreen(modifier, accountState, myAccountFeatureEnabled, onSignIn, onWhyCreateAccount, (Function0)obj2, onBackClick, onSignUp, composer, (dirty & 8190) | (dirty << 3 & 3670016) | (dirty << 9 & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MyAccountScreenLambda(modifier, accountState, myAccountFeatureEnabled, onSignIn, onSignUp, onBackClick, trackEvent, i));
        }
    }



    /**
     * No-account sheet: a column painted with the primary colour, holding a header whose trailing
     * action wraps onSignIn, then a scrolling column with a padded sign-up prompt whose action
     * wraps onSignUp.
     */
    public static final void showNoAccountFound(Modifier modifier, Function0 onBackClick, Function0 onSignIn, Function0 onSignUp, Composer composer, int i) {
        composer.startRestartGroup(-794661174);
        // Four slots are compared. With all four unchanged, dirty is 2 | 16 | 128 | 1024 = 1170,
        // the mask 1171 keeps exactly those bits plus bit 0, and the body may skip.
        int dirty = i | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(onBackClick) ? 32 : 16)
                | (composer.changedInstance(onSignIn) ? 256 : 128) | (composer.changedInstance(onSignUp) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            Modifier modifier2 = FoundationModifiers.background(modifier, ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary, ColorValues.defaultFilter);
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 48);
            int key = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(modifier2, composer);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(localMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(composer, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized, composer, ComposeUiNode.Companion.getSetModifier());
            // onSignIn sits in bits 7-9 (mask 896), and 256 means different; the trailing
            // ActionDispatcher(9, onSignIn) is rebuilt only then.
            boolean z = (dirty & 896) == 256;
            Object remembered = composer.rememberedValue();
            Object key2 = Composer.Companion.getEmpty();
            if (z || remembered == key2) {
                remembered = new ActionDispatcher(9, onSignIn);
                composer.updateRememberedValue(remembered);
            }
            // (dirty << 6) & 7168 moves onBackClick from slot 1 (bits 4-6) up to bits 10-12, the
            // header's fourth-parameter slot.
            SignInComposablesKt.BottomSheetHeader(null, null, null, onBackClick, null, (Function0)remembered, composer, (dirty << 6) & 7168, 23);
            Modifier scrollModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(FoundationModifiers.verticalScroll(modifier, FoundationModifiers.rememberScrollState(composer), true));
            MeasurePolicy columnMeasurePolicy2 = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 48);
            int key3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierFactory.materialize(scrollModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.update(columnMeasurePolicy2, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.update(localMap2, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setKeyHashAndApply(key3, composer, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(materialized2, composer, ComposeUiNode.Companion.getSetModifier());
            Modifier paddingModifier = LayoutModifiers.padding(Modifier.Companion, Dimens.contentPadding);
            String stringResource = Strings.stringResource(composer, R.string.no_account_was_found);
            // Lowercasing with Locale.ROOT gives the same result on every device language; a
            // locale-sensitive call could map letters differently, for example in Turkish.
            // Example: a sign-up string of "Sign Up" becomes "sign up", and the period appended
            // below makes it "sign up.".
            String lowerCase = Strings.stringResource(composer, R.string.sign_up).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            String signUpText = lowerCase.concat(".");
            long j = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary;
            ColorFilter2 colorFilter = new ColorFilter2(j);
            // onSignUp sits in bits 10-12 (mask 7168), and 2048 means different; the prompt's
            // ActionDispatcher(10, onSignUp) is rebuilt only then.
            boolean z2 = (dirty & 7168) == 2048;
            Object remembered2 = composer.rememberedValue();
            if (z2 || remembered2 == key2) {
                remembered2 = new ActionDispatcher(10, onSignUp);
                composer.updateRememberedValue(remembered2);
            }
            SignInComposablesKt.SignUpPrompt(stringResource, signUpText, paddingModifier, colorFilter, (Function0)remembered2, composer, 384);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The five-argument SheetContentLambda is the restart form for this method.
            // showPermissionDialog builds the same class with different arguments for its grant
            // lambda.
            scope.updateScope(new SheetContentLambda(modifier, onBackClick, onSignIn, onSignUp, i));
        }
    }


    /**
     * Two-step reset-password sheet. data.step chooses the screen name sent to trackScreen and the
     * title, and a Crossfade keyed on data.step swaps the step content built by
     * ResetPwStepContent. There are thirteen parameters, so the last three get their change slots
     * in a second word, dirty2.
     */
    public static final void resetPasswordScreen(Modifier modifier, ResetPasswordUiState data, Function0 onBack,
            Function0 onHelp, Function0 onDismiss, Function1 onEnterEmail,
            Function1 onNavigate, Function1 onResetPw, Function3 onPasswordChanged,
            Function1 onResend, UnaryReference onPasswordFieldChange, UnaryReference onConfirmFieldChange,
            UnaryReference onErrorDismiss, Composer composer, int changed) {
        // data.step is read right after the null check and before the restart group, because both
        // switches below depend on it.
        Intrinsics.checkNotNullParameter(data, "data");
        ResetPwStep step = data.step;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2141719695);
        // data is compared by equality with changed rather than by instance, so an equal copy of
        // the state counts as unchanged.
        int dirty = changed | (composerImpl.changed(modifier) ? 4 : 2) | (composerImpl.changed(data) ? 32 : 16);
        int dirty1 = dirty | (composerImpl.changedInstance(onBack) ? 256 : 128)
                | (composerImpl.changedInstance(onHelp) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDismiss) ? 16384 : 8192)
                | (composerImpl.changedInstance(onEnterEmail) ? 131072 : 65536)
                | (composerImpl.changedInstance(onNavigate) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onResetPw) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onPasswordChanged) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onResend) ? 536870912 : 268435456);
        // dirty2 starts without any bits from the caller, since changed covers only the first ten
        // parameters. Slots 0-2 of dirty2 hold onPasswordFieldChange, onConfirmFieldChange and
        // onErrorDismiss.
        int dirty2 = (composerImpl.changedInstance(onPasswordFieldChange) ? 4 : 2)
                | (composerImpl.changedInstance(onConfirmFieldChange) ? 32 : 16)
                | (composerImpl.changedInstance(onErrorDismiss) ? 256 : 128);
        // The body is skipped only when both words show every slot as same. 0x12492493 covers bit
        // 0 and ten slots in dirty1, and 306783378 is that pattern without bit 0; 0x93 covers
        // three slots in dirty2. Example: with all three unchanged, dirty2 is 2 | 16 | 128 = 146,
        // which equals the test value.
        if (composerImpl.shouldExecute((dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x93) != 146, dirty1 & 1)) {
            // The switch map turns ResetPwStep's ordinal into a case number. An ordinal that is
            // not in the map reads 0 and falls to default, which opens and closes its group and
            // then throws NoWhenBranchMatchedException.
            int[] switchMap = ResetPwStepMappings.$SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$signin$ui$screens$ResetPwStep;
            switch (switchMap[step.ordinal()]) {
                case 1:
                    {
                        composerImpl.startReplaceGroup(-2061948286);
                        // dirty1 >> 18 & 0x1c00 moves onResend from slot 9 (bits 28-30) down to
                        // bits 10-12, trackScreen's callback slot. 0x186 marks the two string
                        // literals as static.
                        trackScreen("1-Forgot password - email", AppRoutes.loginUrl, "Login", onResend, composerImpl,
                                dirty1 >> 18 & 0x1c00 | 0x186);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 2:
                    {
                        composerImpl.startReplaceGroup(-2061675486);
                        // The second step reports its own screen name with the same route and page
                        // type. Each step's tracking call sits in its own replace group, so
                        // switching steps replaces the tracking effect's slots.
                        trackScreen("2-Forgot password - reset", AppRoutes.loginUrl, "Login", onResend, composerImpl,
                                dirty1 >> 18 & 0x1c00 | 0x186);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                default:
                    composerImpl.startReplaceGroup(903315472);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            CompositionLocal localTheme = LocalApTheme.LOCAL;
            // themeColor is used for the background, the title colour and the Crossfade area's
            // background alike.
            long themeColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            Shape rectangleShape = ColorValues.RECTANGLE;
            Modifier background = FoundationModifiers.background(modifier, themeColor, rectangleShape);
            CompositionLocal localSpacing = DimensionLocals.LOCAL;
            Modifier padded = LayoutModifiers.padding(background,
                    ((Dimens) composerImpl.consume(localSpacing)).horizontalPadding(),
                    ((Dimens) composerImpl.consume(localSpacing)).verticalPadding());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(padded, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // startNode, unlike the startReusableNode calls in most other screens, marks this node
            // as not reusable. The createNode/useNode choice and the four setters follow the same
            // pattern.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materialized, composerImpl, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int keyHash1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierFactory.materialize(modifier, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(localMap1, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash1, composerImpl, setKeyHash);
            ComposerUtils.set(materialized1, composerImpl, setModifier);
            // onDismiss sits in bits 13-15 (mask 0xe000), and 16384 means different.
            // ActionDispatcher(14, onDismiss) becomes the header's trailing action.
            int dismissChanged = (dirty1 & 0xe000) == 16384 ? 1 : 0;
            Object dismissAction = composerImpl.rememberedValue();
            if (dismissChanged != 0 || dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = new ActionDispatcher(14, onDismiss);
                composerImpl.updateRememberedValue(dismissAction);
            }
            // dirty1 << 3 & 0xfc00 moves two slots at once: onBack from bits 7-9 to 10-12 and
            // onHelp from bits 10-12 to 13-15, matching the header's fourth and fifth parameters.
            // The defaults word 7 covers the three leading nulls.
            SignInComposablesKt.BottomSheetHeader(null, null, null, onBack, onHelp, (Function0) dismissAction, composerImpl,
                    dirty1 << 3 & 0xfc00, 7);
            Modifier scrollable = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(FoundationModifiers.verticalScroll(modifier,
                    FoundationModifiers.rememberScrollState(composerImpl), true));
            MeasurePolicy scrollPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierFactory.materialize(scrollable, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(scrollPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(localMap2, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash2, composerImpl, setKeyHash);
            ComposerUtils.set(materialized2, composerImpl, setModifier);
            float titleTop = Dimens.titleTopPadding;
            Modifier companion = Modifier.Companion;
            Modifier titleModifier = LayoutModifiers.padding(companion, 0.0F, titleTop, 0.0F, 0.0F, 13);
            long titleColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            String title;
            // Both mapped steps load reset_password_title, each inside its own replace group. An
            // unmapped ordinal again reaches default and throws.
            switch (switchMap[step.ordinal()]) {
                case 1:
                    composerImpl.startReplaceGroup(-1010964694);
                    title = Strings.getString(composerImpl, R.string.reset_password_title);
                    composerImpl.endReplaceGroup();
                    break;
                case 2:
                    composerImpl.startReplaceGroup(-1010961686);
                    title = Strings.getString(composerImpl, R.string.reset_password_title);
                    composerImpl.endReplaceGroup();
                    break;
                default:
                    composerImpl.startReplaceGroup(-1010966748);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            CharUtils.themedText(titleModifier, title, null,
                    ((ApTypography) composerImpl.consume(TypographyLocals.LOCAL)).getTextStyle(), 0L, 0.0F, false, null,
                    false, new ColorFilter2(titleColor), null, composerImpl, 6, 0, 3052);
            // Background is applied first and then top padding, so contentTopPadding lies inside
            // the coloured area below the title.
            Modifier contentModifier = LayoutModifiers.padding(FoundationModifiers.background(companion,
                    ((ApThemeColors) composerImpl.consume(localTheme)).themeColor, rectangleShape), 0.0F,
                    Dimens.contentTopPadding, 0.0F, 0.0F, 13);
            // Crossfade animates between contents when data.step changes, and during a fade it can
            // compose the outgoing and incoming steps at once, so ResetPwStepContent must handle
            // any step value it receives. The label names the animation for tooling. The defaults
            // word 4 (bit 2) covers the null animation spec.
            androidx.compose.animation.CrossfadeKt.Crossfade(data.step, contentModifier, null, "reset-pw-step",
                    (Function3) ComposableLambdaFactory.composableLambda(892132996,
                            new ResetPwStepContent(data, onEnterEmail, onResetPw, onNavigate, onPasswordChanged,
                                    onPasswordFieldChange, onConfirmFieldChange, onErrorDismiss),
                            composerImpl),
                    composerImpl, 27648, 4);
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // ResetPasswordSubmitLambda carries all thirteen arguments and the caller's original
            // changed word. dirty2 is not stored, so it is rebuilt on each run.
            endRestartGroup.updateScope(new ResetPasswordSubmitLambda(modifier, data, onBack, onHelp, onDismiss,
                    onEnterEmail, onNavigate, onResetPw, onPasswordChanged, onResend, onPasswordFieldChange,
                    onConfirmFieldChange, onErrorDismiss, changed));
        }
    }

    /**
     * Reports a screen view. It remembers a ScreenViewEffect that holds the callback and the three
     * strings, and hands it to ComposerUtils.effect with screenName as the key. Callers pass
     * string literals for the name and the type and mark them static in changed, so normally only
     * the route and the callback are compared.
     */
    public static final void trackScreen(String screenName, String pageLocation, String pageType,
            Function1 onScreenEvent, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(33963744);
        int dirty;
        // Worked example with the common caller value 390 (0x186). (390 & 6) is 6, so screenName
        // is not compared. (390 & 0x30) is 0, so pageLocation is compared with changed. (390 &
        // 0x180) is 0x180, so pageType is not compared. The callback's slot is whatever the caller
        // shifted into bits 10-12.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(screenName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(pageLocation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(pageType) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onScreenEvent) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low state bit of the four slots. Same (2) and static (6) both
        // set that bit and different (4) does not, so any different argument, or a forced run,
        // executes the body.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Each test matches one slot against its 'different' value: 4 for screenName, 32 for
            // pageLocation, 256 for pageType and 2048 for onScreenEvent. A static slot holds 6 and
            // never matches, so a literal never forces the block to be rebuilt.
            int inputsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object rememberedValue = composerImpl.rememberedValue();
            if (inputsChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                ScreenViewEffect effectBlock = new ScreenViewEffect(
                        onScreenEvent, screenName, pageLocation, pageType, null);
                composerImpl.updateRememberedValue(effectBlock);
                rememberedValue = effectBlock;
            }
            // Only screenName is the effect key. A new block built for a changed route or callback
            // replaces the stored one, but the key passed here stays the same unless the name
            // itself changes.
            ComposerUtils.effect(screenName, composerImpl, (Function2) rememberedValue);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // ScreenLambda with a trailing 1 reruns trackScreen with the same three strings, the
            // callback and the caller's changed word.
            endRestartGroup.updateScope(new ScreenLambda(screenName, pageLocation, pageType, onScreenEvent, changed, 1));
        }
    }

    /**
     * Email-and-password sign-in sheet: a header with a help action, a welcome title and subtitle,
     * the email field, a password field that shows data.error, a forgot-password link aligned to
     * the end edge, and a sign-in call to p.a that is enabled once a password has been entered.
     */
    public static final void signInEmailPasswordScreen(EmailPwSignInUiState data, Modifier modifier, Function0 onBack,
            Function0 onHelp, Function1 onEmailChanged, Function1 onPasswordChanged,
            Function1 onForgot, Function1 onSignInClicked, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onSignInClicked, "onSignInClicked");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-197326960);
        // Eight slots, one per argument, in declaration order. data is compared by instance and
        // the modifier by equality.
        int dirty = changed | (composerImpl.changedInstance(data) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changedInstance(onBack) ? 256 : 128)
                | (composerImpl.changedInstance(onHelp) ? 2048 : 1024)
                | (composerImpl.changedInstance(onEmailChanged) ? 16384 : 8192)
                | (composerImpl.changedInstance(onPasswordChanged) ? 131072 : 65536)
                | (composerImpl.changedInstance(onForgot) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onSignInClicked) ? 8388608 : 4194304);
        // The same eight-slot skip test as the create-password screens: 0x492493 with 4793490 as
        // the all-same pattern.
        if (composerImpl.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // onForgot is passed as the tracking callback. Its slot 6 (bits 19-21) is moved down
            // to bits 10-12 by dirty >> 9.
            trackScreen("2-Login password", AppRoutes.loginUrl, "Login", onForgot, composerImpl,
                    dirty >> 9 & 0x1c00 | 0x186);
            boolean containsOnlyDigits = data.pw != null && !data.pw.isEmpty(); // enabled once a password is typed
            CompositionLocal localTheme = LocalApTheme.LOCAL;
            Modifier background = FoundationModifiers.background(modifier,
                    ((ApThemeColors) composerImpl.consume(localTheme)).themeColor, ColorValues.RECTANGLE);
            CompositionLocal localSpacing = DimensionLocals.LOCAL;
            Modifier padded = LayoutModifiers.padding(background,
                    ((Dimens) composerImpl.consume(localSpacing)).horizontalPadding(),
                    ((Dimens) composerImpl.consume(localSpacing)).verticalPadding());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(padded, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materialized, composerImpl, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int keyHash1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier materialized1 = ComposedModifierFactory.materialize(companion, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(localMap1, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash1, composerImpl, setKeyHash);
            ComposerUtils.set(materialized1, composerImpl, setModifier);
            // onHelp sits in bits 10-12 (mask 0x1c00), and 2048 means different;
            // ActionDispatcher(15, onHelp) is the header's trailing action.
            int helpChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            Object composerEmptyKey = Composer.Companion.getEmpty();
            if (helpChanged != 0 || rememberedValue == composerEmptyKey) {
                rememberedValue = new ActionDispatcher(15, onHelp);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // dirty << 3 & 0x1c00 moves onBack from slot 2 (bits 7-9) up to the header's
            // fourth-parameter slot. The defaults word 23 covers the four nulls.
            SignInComposablesKt.BottomSheetHeader(null, null, null, onBack, null, (Function0) rememberedValue, composerImpl,
                    dirty << 3 & 0x1c00, 23);
            Modifier scrollable = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(FoundationModifiers.verticalScroll(companion,
                    FoundationModifiers.rememberScrollState(composerImpl), true));
            MeasurePolicy scrollPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierFactory.materialize(scrollable, composerImpl);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(scrollPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(localMap2, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash2, composerImpl, setKeyHash);
            ComposerUtils.set(materialized2, composerImpl, setModifier);
            Modifier titleModifier = LayoutModifiers.padding(companion, 0.0F, Dimens.titleTopPadding, 0.0F,
                    0.0F, 13);
            String title = Strings.getString(composerImpl, R.string.welcome_back);
            CompositionLocal localTextStyles = TypographyLocals.LOCAL;
            TextStyle titleStyle = ((ApTypography) composerImpl.consume(localTextStyles)).getTextStyle();
            long titleColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            CharUtils.themedText(titleModifier, title, null, titleStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(titleColor), null, composerImpl, 6, 0, 3052);
            Modifier subtitleModifier = LayoutModifiers.padding(companion, 0.0F, Dimens.contentTopPadding,
                    0.0F, 0.0F, 13);
            long subtitleColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            CharUtils.themedText(subtitleModifier, Strings.getString(composerImpl, R.string.sign_in_email_pw_subtitle),
                    null, ((ApTypography) composerImpl.consume(localTextStyles)).getContentStyle(), 0L, 0.0F, false,
                    null, false, new ColorFilter2(subtitleColor), null, composerImpl, 6, 0, 3052);
            Modifier emailModifier = LayoutModifiers.padding(companion, 0.0F, Dimens.fieldTopPadding, 0.0F,
                    0.0F, 13);
            String email = data.email;
            String emailLabel = Strings.getString(composerImpl, R.string.email);
            long emailColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            // passwordChangedBits reads slot 5 (bits 16-18, onPasswordChanged), and 131072 means
            // different. Both text-field handlers below are keyed on it and on the data instance.
            int passwordChangedBits = dirty & 0x70000;
            boolean emailHandlerChanged = passwordChangedBits == 131072 | composerImpl.changedInstance(data);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (emailHandlerChanged || rememberedValue2 == composerEmptyKey) {
                rememberedValue2 = new TextEventMapper(onPasswordChanged, data, 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // The defaults word 200 (bits 3, 6 and 7) covers the null, the 0 and the null, so the
            // email field has no done callback. Its handler is the remembered TextEventMapper with
            // index 0.
            ResultChecks.textField(email, emailLabel, emailModifier, null, false, emailColor, 0, null,
                    (Function1) rememberedValue2, composerImpl, 24960, 200);
            float itemTop = Dimens.itemTopPadding;
            Modifier passwordPadding = LayoutModifiers.padding(companion, 0.0F, itemTop, 0.0F, 0.0F, 13);
            // The password semantics block is remembered with no keys, like the same
            // SemanticsLambda(28) in the create-password screens.
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == composerEmptyKey) {
                rememberedValue3 = new SemanticsLambda(28);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Modifier passwordModifier = SemanticsModifierKt.semantics(passwordPadding, false, (Function1) rememberedValue3);
            String pw = data.pw;
            RegistrationError error = data.error;
            String passwordLabel = Strings.getString(composerImpl, R.string.password);
            long passwordColor = ((ApThemeColors) composerImpl.consume(localTheme)).themeColor;
            boolean passwordHandlerChanged = passwordChangedBits == 131072 | composerImpl.changedInstance(data);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (passwordHandlerChanged || rememberedValue4 == composerEmptyKey) {
                rememberedValue4 = new TextEventMapper(onPasswordChanged, data, 1);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function1 passwordHandler = (Function1) rememberedValue4;
            // The IME action captures the enabled flag, data and onSignInClicked. It is rebuilt
            // when the flag changes by value, when onSignInClicked's slot (bits 22-24) reads
            // 8388608, or when data is a different instance.
            boolean enabledChanged = composerImpl.changed(containsOnlyDigits);
            int signInBits = dirty & 0x1c00000;
            boolean imeActionChanged = enabledChanged | signInBits == 8388608 | composerImpl.changedInstance(data);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (imeActionChanged || rememberedValue5 == composerEmptyKey) {
                rememberedValue5 = new SignInImeAction(0, data, onSignInClicked, containsOnlyDigits);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            // Unlike the create-password field, position 4 carries data.error here, so only
            // positions 3 and 7 are defaulted (136 sets bits 3 and 7).
            PasswordFields.passwordField(pw, passwordLabel, passwordModifier, false, error, passwordColor, 7, 0.0F,
                    passwordHandler, (Function0) rememberedValue5, composerImpl, 1572864, 136);
            Modifier forgotPadding = LayoutModifiers.padding(companion, 0.0F, itemTop, 0.0F, 0.0F, 13);
            Horizontal end = Alignment.Companion.getEnd();
            // align comes from the column scope, which places this link at the column's end edge
            // while the other children stay centred. It works because the enclosing node uses a
            // column measure policy.
            Modifier forgotModifier = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(forgotPadding, end);
            String forgotText = Strings.getString(composerImpl, R.string.forgot_password);
            // onEmailChanged sits in bits 13-15 (mask 0xe000). The forgot link's ValueCallback2
            // with index 0 captures it together with data.
            boolean forgotBitsChanged = (dirty & 0xe000) == 16384;
            boolean forgotChanged = composerImpl.changedInstance(data) | forgotBitsChanged;
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (forgotChanged || rememberedValue6 == composerEmptyKey) {
                rememberedValue6 = new ValueCallback2(onEmailChanged, data, 0);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            TextLink.textLink(forgotModifier, forgotText, null, 0L, 0L, (Function0) rememberedValue6, composerImpl, 0);
            Modifier buttonModifier = LayoutModifiers.fillMaxWidth(
                    LayoutModifiers.padding(companion, 0.0F, itemTop, 1), 1.0F);
            String signInText = Strings.getString(composerImpl, R.string.sign_in);
            // signInBits was computed above from bits 22-24. The sign-in click, ValueCallback2
            // with index 1, is rebuilt when onSignInClicked or data changes.
            boolean signInBitsChanged = signInBits == 8388608;
            boolean signInChanged = composerImpl.changedInstance(data) | signInBitsChanged;
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (signInChanged || rememberedValue7 == composerEmptyKey) {
                rememberedValue7 = new ValueCallback2(onSignInClicked, data, 1);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            // p.a receives the non-empty-password flag as its third argument and the remembered
            // click. The defaults word 1016 covers the placeholders in positions 3 to 9.
            com.uber.rxdogtag.p.a(signInText, buttonModifier, containsOnlyDigits, null, 0L, 0L, 0L, 0L, null, 0.0F,
                    (Function0) rememberedValue7, composerImpl, 48, 0, 1016);
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // ScreenContent carries the eight arguments and the caller's changed word for the
            // rerun.
            endRestartGroup.updateScope(new ScreenContent(data, modifier, onBack, onHelp, onEmailChanged,
                    onPasswordChanged, onForgot, onSignInClicked, changed));
        }
    }


    /**
     * Email entry sheet for sign-in or sign-up. uiState.isSignUp and uiState.gateVariant choose
     * the tracked screen, the header mode, the title, the subtitle and the bottom area. The email
     * field's done action and the continue control both use EmailSubmitAction with dispatch. An OR
     * divider and three social buttons follow, and on the plain sign-in path there is a
     * create-account link.
     */
    public static final void RegistrationGateContent(
            final EmailSignInUiState uiState,
            final Modifier modifier,
            final Function0 onLeadingClick,
            final Function0 onTrailingClick,
            final Function1 onEmailChange,
            final kotlin.jvm.functions.Function1 dispatch,
            final Function0 onFacebookClick,
            final Function0 onGoogleClick,
            final Function0 onOtherClick,
            final Function1 onUriOpen,
            final Function1 onTrackEvent,
            Composer composer,
            final int $changed) {
        // email and isSignUp are read before the restart group opens, so they reflect the uiState
        // passed to this call.
        String email = uiState.email;
        boolean isSignUp = uiState.isSignUp;
        Composer impl = composer;
        impl.startRestartGroup(458250989);
        // Ten arguments fill dirty in declaration order, from uiState in bits 1-3 to onUriOpen in
        // bits 28-30. The eleventh, onTrackEvent, gets its own word dirty1.
        int dirty = (impl.changedInstance(uiState) ? 4 : 2) | $changed | (impl.changed(modifier) ? 32 : 16) | (impl.changedInstance(onLeadingClick) ? 256 : 128) | (impl.changedInstance(onTrailingClick) ? 2048 : 1024) | (impl.changedInstance(onEmailChange) ? 16384 : 8192) | (impl.changedInstance(dispatch) ? 131072 : 65536) | (impl.changedInstance(onFacebookClick) ? 1048576 : 524288) | (impl.changedInstance(onGoogleClick) ? 8388608 : 4194304) | (impl.changedInstance(onOtherClick) ? 67108864 : 33554432) | (impl.changedInstance(onUriOpen) ? 536870912 : 268435456);
        int dirty1 = impl.changedInstance(onTrackEvent) ? 4 : 2;
        // The body is skipped only when dirty matches the ten-slot same pattern 306783378 under
        // mask 306783379 and dirty1's slot reads 2 (same).
        if (impl.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            RegistrationGateVariant registrationGateVariant = uiState.gateVariant;
            // Sign-up and sign-in report different screen names and routes, each inside its own
            // replace group. (dirty1 << 9) & 7168 moves onTrackEvent from bits 1-3 up to bits
            // 10-12.
            if (isSignUp) {
                impl.startReplaceGroup(-1945239805);
                trackScreen("1-Signup email", AppRoutes.registerUrl, "Register", onTrackEvent, impl, 390 | ((dirty1 << 9) & 7168));
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1945025750);
                trackScreen("1-Login email", AppRoutes.loginUrl, "Login", onTrackEvent, impl, 390 | ((dirty1 << 9) & 7168));
                impl.endReplaceGroup();
            }
            CompositionLocal colorsLocal = LocalApTheme.localApTheme;
            Modifier modifierE = FoundationModifiers.background(modifier, ((ApThemeColors) impl.consume(colorsLocal)).surface, ColorValues.rectangleShape);
            CompositionLocal spacingLocal = net.sydalor.android.dimens.DimensionLocals.LOCAL;
            Modifier modifierPadding = LayoutModifiers.padding(modifierE, ((Dimens) impl.consume(spacingLocal)).horizontalPadding(), ((Dimens) impl.consume(spacingLocal)).verticalPadding());
            Alignment.Horizontal biasAlignment = Alignment.Companion.getCenterHorizontally();
            Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, biasAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap composerStateM = impl.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierFactory.materialize(modifierPadding, impl);
            Function0 composeModifier = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeModifier);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(columnPolicy, impl, setMeasurePolicy);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(composerStateM, impl, setCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setKeyHash(impl, Integer.valueOf(keyHash), setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(modifierC, impl, setModifier);
            // Header mode: AP only on the plain sign-in path (no gate variant and not sign-up),
            // BACK otherwise. Example: a sign-up without a variant gets BACK, and a sign-in with a
            // variant also gets BACK.
            BottomSheetHeaderLeftConfig bottomSheetHeaderLeftConfig = (registrationGateVariant == null && !isSignUp) ? BottomSheetHeaderLeftConfig.AP : BottomSheetHeaderLeftConfig.BACK;
            // The header's leading action is onTrailingClick when a gate variant is present and
            // onLeadingClick otherwise.
            Function0 function0 = registrationGateVariant != null ? onTrailingClick : onLeadingClick;
            // onTrailingClick sits in bits 10-12, and 2048 means different. The header's trailing
            // action always wraps onTrailingClick, whatever the variant.
            boolean trailingChanged = (dirty & 7168) == 2048;
            Object headerAction = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (trailingChanged || headerAction == empty) {
                headerAction = new ActionDispatcher(16, onTrailingClick);
                impl.updateRememberedValue(headerAction);
            }
            // The flags word is 0, so every header argument is compared inside the header. The
            // defaults word 21 (bits 0, 2 and 4) covers the three nulls.
            SignInComposablesKt.BottomSheetHeader(null, bottomSheetHeaderLeftConfig, null, function0, null, (Function0) headerAction, impl, 0, 21);
            androidx.compose.foundation.ScrollState scrollState = FoundationModifiers.rememberScrollState(impl);
            Modifier baseModifier = Modifier.Companion;
            // The scroll state is remembered before the modifier is built. imePadding after
            // verticalScroll adds the keyboard inset to the scrolling column.
            Modifier modifierU = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(FoundationModifiers.verticalScroll(baseModifier, scrollState, true));
            MeasurePolicy columnPolicy2 = LayoutModifiers.measurePolicy(top, biasAlignment, impl, 48);
            int keyHash2 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap composerStateM2 = impl.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierFactory.materialize(modifierU, impl);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeModifier);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(columnPolicy2, impl, setMeasurePolicy);
            ComposerUtils.set(composerStateM2, impl, setCompositionLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash2, impl, setCompositeKeyHash);
            ComposerUtils.set(modifierC2, impl, setModifier);
            Modifier modifierF = LayoutModifiers.padding(baseModifier, 0.0f, Dimens.titleSpacing, 0.0f, 0.0f, 13);
            long surface = ((ApThemeColors) impl.consume(colorsLocal)).surface;
            // Title choice: a gate variant shows registration_gate_title, otherwise sign-up shows
            // create_account_title and sign-in shows welcome_back.
            String title = Strings.stringResource(impl, registrationGateVariant != null ? R.string.registration_gate_title : isSignUp ? R.string.create_account_title : R.string.welcome_back);
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            net.sydalor.android.labels.CharUtils.text(modifierF, title, null, ((ApTypography) impl.consume(typographyLocal)).headline(), 0L, 0.0f, false, null, false, new ColorFilter2(surface), null, impl, 6, 0, 3052);
            float sectionSpacing = Dimens.sectionSpacing;
            Modifier modifierF2 = LayoutModifiers.padding(baseModifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13);
            ProvidableCompositionLocal sheetStateLocal = SignInSheetKt.sheetSpec;
            // The replace group opens before the nullable holder is read, so both outcomes, null
            // or present, close the same group.
            impl.startReplaceGroup(-1687035254);
            SheetStateHolder2 sheetStateHolder2 = (SheetStateHolder2) impl.consume(SignInSheetKt.sheetSpec);
            if (sheetStateHolder2 == null) {
                impl.endReplaceGroup();
            } else {
                boolean holderChanged = impl.changed(sheetStateHolder2);
                Object anchorCallback = impl.rememberedValue();
                if (holderChanged || anchorCallback == empty) {
                    // UnaryReference stands for a bound one-argument reference to the holder's
                    // onPeekAnchorPositioned, which takes LayoutCoordinates as the signature
                    // string shows. It is rebuilt when changed reports a different holder.
                    anchorCallback = new net.sydalor.android.references.UnaryReference(1, sheetStateHolder2, SheetStateHolder2.class, "onPeekAnchorPositioned", "onPeekAnchorPositioned$designsystem_productionRelease(Landroidx/compose/ui/layout/LayoutCoordinates;)V", 0, 6);
                    impl.updateRememberedValue(anchorCallback);
                }
                // Reports where the subtitle sits so the sheet can size its peek height
                modifierF2 = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifierF2, (Function1) anchorCallback);
                impl.endReplaceGroup();
            }
            long surface2 = ((ApThemeColors) impl.consume(colorsLocal)).surface;
            // Subtitle choice follows the same order as the title: the gate variant's own subtitle
            // resource, then get_started for sign-up, then sign_in_or_register_to_continue.
            int subtitleResId = registrationGateVariant != null ? registrationGateVariant.getSubtitle() : isSignUp ? R.string.get_started : R.string.sign_in_or_register_to_continue;
            net.sydalor.android.labels.CharUtils.text(modifierF2, Strings.stringResource(impl, subtitleResId), null, ((ApTypography) impl.consume(typographyLocal)).body(), 0L, 0.0f, false, null, false, new ColorFilter2(surface2), null, impl, 0, 0, 3052);
            // emailValid is the key for the submit action, so the action it captures is replaced
            // whenever validity flips.
            boolean emailValid = Preconditions2.isValidEmail(email);
            float itemSpacing = Dimens.itemSpacing;
            Modifier modifierF3 = LayoutModifiers.padding(baseModifier, 0.0f, itemSpacing, 0.0f, 0.0f, 13);
            String fieldValue = uiState.email;
            RegistrationError registrationError = uiState.error;
            String emailLabel = Strings.stringResource(impl, R.string.email);
            long surface3 = ((ApThemeColors) impl.consume(colorsLocal)).surface;
            // dispatch occupies bits 16-18 (mask 458752), and 131072 means different. The submit
            // action is rebuilt when dispatch changes, when validity flips or when uiState is a
            // different instance.
            boolean validChanged = impl.changed(emailValid);
            int dispatchBits = dirty & 458752;
            boolean submitChanged = dispatchBits == 131072 | validChanged | impl.changedInstance(uiState);
            Object submitAction = impl.rememberedValue();
            if (submitChanged || submitAction == empty) {
                submitAction = new EmailSubmitAction(1, uiState, dispatch, emailValid);
                impl.updateRememberedValue(submitAction);
            }
            Function0 onSubmit = (Function0) submitAction;
            // onEmailChange sits in bits 13-15 (mask 57344). EmailChangeLambda with index 22
            // captures it and uiState.
            boolean emailChangeChanged = (dirty & 57344) == 16384 | impl.changedInstance(uiState);
            Object emailChangeAction = impl.rememberedValue();
            if (emailChangeChanged || emailChangeAction == empty) {
                emailChangeAction = new EmailChangeLambda(22, onEmailChange, uiState);
                impl.updateRememberedValue(emailChangeAction);
            }
            // The defaults word 16 (bit 4) covers the false in position 4. uiState.error is passed
            // in position 3, and 7 is passed in position 6.
            ResultChecks.emailField(fieldValue, emailLabel, modifierF3, registrationError, false, surface3, 7, onSubmit, (Function1) emailChangeAction, impl, 1573248, 16);
            Modifier modifierC3 = LayoutModifiers.fillMaxWidth(LayoutModifiers.padding(baseModifier, 0.0f, Dimens.buttonSpacing, 0.0f, 0.0f, 13), 1.0f);
            String continueLabel = Strings.stringResource(impl, R.string.continue_with_email);
            // continueEnabled repeats the validity check for p.a-free rendering through
            // ButtonRenderer. The continue action itself is built with true and keyed only on
            // dispatch and uiState, so only the enabled argument depends on the email.
            boolean continueEnabled = Preconditions2.isValidEmail(email);
            boolean continueChanged = dispatchBits == 131072 | impl.changedInstance(uiState);
            Object continueAction = impl.rememberedValue();
            if (continueChanged || continueAction == empty) {
                continueAction = new EmailSubmitAction(0, uiState, dispatch, true);
                impl.updateRememberedValue(continueAction);
            }
            ButtonRenderer.primaryButton(continueLabel, modifierC3, continueEnabled, null, 0L, 0L, 0L, 0L, null, 0.0f, 0.0f, (Function0) continueAction, impl, 48, 0, 2040);
            SignInComposablesKt.OrDivider(LayoutModifiers.padding(baseModifier, 0.0f, itemSpacing, 0.0f, 0.0f, 13), impl, 6);
            // (dirty >> 18) & 1022 moves three slots at once: onFacebookClick from bits 19-21 to
            // 1-3, onGoogleClick from 22-24 to 4-6 and onOtherClick from 25-27 to 7-9. 1022 keeps
            // bits 1 to 9.
            SignInComposablesKt.SocialSignInButtons(onFacebookClick, onGoogleClick, onOtherClick, impl, (dirty >> 18) & 1022);
            // Sign-up and gate variants end with a spacer. Plain sign-in instead gets a divider
            // and a caption containing a clickable create-account link.
            if (isSignUp || registrationGateVariant != null) {
                impl.startReplaceGroup(369715118);
                LayoutModifiers.spacer(LayoutModifiers.height(modifier, sectionSpacing), impl);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(368124787);
                CarouselBuilder.divider(LayoutModifiers.padding(baseModifier, 0.0f, itemSpacing, 1), 0.0f, 0L, impl, 6, 6);
                impl.startReplaceGroup(2090088970);
                // The annotated caption is built inside nested replace groups, so the link
                // listener's remember slot keeps the same position on every pass of this branch.
                androidx.compose.ui.text.AnnotatedString.Builder annotatedBuilder = new androidx.compose.ui.text.AnnotatedString.Builder();
                impl.startReplaceGroup(2090090285);
                // pushStyle applies the caption style to everything appended until the matching
                // pop, including the link text and the trailing stay-connected text.
                int styleIndex = annotatedBuilder.pushStyle(((ApTypography) impl.consume(typographyLocal)).caption().toSpanStyle());
                // The try/finally blocks make sure the style and link pops happen even if a string
                // lookup throws, which keeps the builder's style stack balanced.
                try {
                    impl.startReplaceGroup(2090094556);
                    androidx.compose.ui.text.TextLinkStyles annotatedText = new androidx.compose.ui.text.TextLinkStyles(LinkSpanStyles.mediumUnderlined(), null, null, null);
                    // onUriOpen sits in bits 28-30 (mask 1879048192), and 536870912 means
                    // different. CreateAccountLinkAction captures it with uiState.
                    boolean linkChanged = (dirty & 1879048192) == 536870912 | impl.changedInstance(uiState);
                    Object linkAction = impl.rememberedValue();
                    if (linkChanged || linkAction == empty) {
                        linkAction = new CreateAccountLinkAction(0, onUriOpen, uiState);
                        impl.updateRememberedValue(linkAction);
                    }
                    androidx.compose.ui.text.LinkInteractionListener stringAnnotation = (androidx.compose.ui.text.LinkInteractionListener) linkAction;
                    // The link carries the tag create_account, medium underlined styling and the
                    // remembered listener. Only the create_account string is inside it.
                    int linkIndex = annotatedBuilder.pushLink(new androidx.compose.ui.text.LinkAnnotation.Clickable("create_account", annotatedText, stringAnnotation));
                    try {
                        annotatedBuilder.append(Strings.stringResource(impl, R.string.create_account));
                    } finally {
                        annotatedBuilder.pop(linkIndex);
                    }
                    impl.endReplaceGroup();
                    // A space and the stay_connected string follow the link, outside the link span
                    // but still in caption style.
                    annotatedBuilder.append(" " + Strings.stringResource(impl, R.string.stay_connected));
                } finally {
                    annotatedBuilder.pop(styleIndex);
                }
                impl.endReplaceGroup();
                androidx.compose.ui.text.AnnotatedString linkText = annotatedBuilder.toAnnotatedString();
                impl.endReplaceGroup();
                Modifier modifierF4 = LayoutModifiers.padding(baseModifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7);
                TextStyle textStyleD = ((ApTypography) impl.consume(typographyLocal)).caption();
                long surface4 = ((ApThemeColors) impl.consume(colorsLocal)).surface;
                // The annotated text goes in the third position, with null for the plain string,
                // so the caption renders with its clickable span.
                net.sydalor.android.labels.CharUtils.text(modifierF4, null, linkText, textStyleD, 0L, 0.0f, false, new ImeAction(3), false, new ColorFilter2(surface4), null, impl, 6, 0, 2794);
                impl.endReplaceGroup();
            }
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeU = impl.endRestartGroup();
        if (scopeUpdateScopeU != null) {
            // CommentListContent carries all eleven arguments and the caller's changed word for
            // the rerun.
            scopeUpdateScopeU.updateScope(new CommentListContent(uiState, modifier, onLeadingClick, onTrailingClick, onEmailChange, dispatch, onFacebookClick, onGoogleClick, onOtherClick, onUriOpen, onTrackEvent, $changed));
        }
    }

    /**
     * Loading sheet: a centred column, its height capped at 60% of the screen height, holding a
     * header with the AP config and a dismiss action, then a full-size box showing a loading
     * indicator. As in showDeeplinkSheet, the changed word comes first and the Composer third.
     */
    public static final void SignInLoadingSheet(
            final int $changed,
            final Modifier modifier,
            Composer composer,
            final Function0 onDismiss) {
        Composer impl = composer;
        impl.startRestartGroup(1851899618);
        int dirty = (impl.changed(modifier) ? 4 : 2) | $changed | (impl.changedInstance(onDismiss) ? 32 : 16);
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // Example: a 800 dp tall screen gives a cap of 480 dp, passed as the maximum to
            // heightIn with a minimum of 0.
            float maxHeight = impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp * 0.6f;
            // heightIn follows the background, so the coloured area takes whatever height up to
            // the cap that its content needs.
            Modifier modifierF = LayoutModifiers.heightIn(FoundationModifiers.background(modifier, ((ApThemeColors) impl.consume(LocalApTheme.localApTheme)).surface, ColorValues.rectangleShape), 0.0f, maxHeight, 1);
            CompositionLocal spacingLocal = net.sydalor.android.dimens.DimensionLocals.LOCAL;
            Modifier modifierPadding = LayoutModifiers.padding(modifierF, ((Dimens) impl.consume(spacingLocal)).horizontalPadding(), ((Dimens) impl.consume(spacingLocal)).verticalPadding());
            Alignment.Horizontal biasAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), biasAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap composerStateM = impl.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierFactory.materialize(modifierPadding, impl);
            Function0 composeModifier = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeModifier);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(columnPolicy, impl, setMeasurePolicy);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(composerStateM, impl, setCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setKeyHash(impl, Integer.valueOf(keyHash), setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(modifierC, impl, setModifier);
            BottomSheetHeaderLeftConfig bottomSheetHeaderLeftConfig = BottomSheetHeaderLeftConfig.AP;
            // onDismiss sits in bits 4-6 (mask 112), and 32 means different; ActionDispatcher(17,
            // onDismiss) is the header's trailing action.
            boolean dismissChanged = (dirty & 112) == 32;
            Object dismissAction = impl.rememberedValue();
            if (dismissChanged || dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = new ActionDispatcher(17, onDismiss);
                impl.updateRememberedValue(dismissAction);
            }
            // The flags word 48 marks the AP config as static. The defaults word 29 (bits 0, 2, 3
            // and 4) covers the four nulls.
            SignInComposablesKt.BottomSheetHeader(null, bottomSheetHeaderLeftConfig, null, null, null, (Function0) dismissAction, impl, 48, 29);
            // The indicator's box fills the space left in the capped column below the header.
            Modifier modifierR = LayoutModifiers.fillMaxSize(Modifier.Companion);
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash2 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap composerStateM2 = impl.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierFactory.materialize(modifierR, impl);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(composeModifier);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(boxPolicy, impl, setMeasurePolicy);
            ComposerUtils.set(composerStateM2, impl, setCompositionLocalMap);
            ComposerUtils.setKeyHashAndApply(keyHash2, impl, setCompositeKeyHash);
            ComposerUtils.set(modifierC2, impl, setModifier);
            // The defaults word 3 (bits 0 and 1) covers the null modifier and the false flag, so
            // the indicator uses its own defaults for both.
            LoadingIndicator.render(null, false, impl, 0, 3);
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeU = impl.endRestartGroup();
        if (scopeUpdateScopeU != null) {
            // The same restart class as showDeeplinkSheet, with 1 in place of 0 as the last
            // argument.
            scopeUpdateScopeU.updateScope(new ModeDispatcher(modifier, onDismiss, $changed, 1));
        }
    }


    /**
     * A second create-password layout. Compared with createPasswordContent, the toggles and the
     * button's enabled state depend on Preconditions2.hasInput instead of isValidPassword. The
     * password field also shows data.error, the done action is a SignInFormAction and the click is
     * a FocusClearAction. Colours come from the theme's primaryColor.
     */
    public static final void CreatePasswordScreen(CreatePasswordUiState data, Modifier modifier, boolean flag, Function0 onClose, Function0 onContinue, Function1 onValueChange, Function1 onTrack, Function1 onCreateAccountClicked, Composer composer, int changedFlags) {
        String password = data.pw;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(197002767);
        // Slot 2, which belongs to flag, is never filled here, and the skip test 4793363 leaves
        // out its bit 7. So a change in flag alone does not make the body run.
        int dirty = (changedFlags & 6) == 0 ? changedFlags | (composerImpl.changedInstance(data) ? 4 : 2) : changedFlags;
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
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
        // 4793363 keeps bit 0 and the low state bit of the seven compared slots; 4793362 is the
        // all-same pattern.
        if (composerImpl.shouldExecute((4793363 & dirty) != 4793362, dirty & 1)) {
            // dirty >> 9 & 7168 moves onTrack from slot 6 (bits 19-21) to trackScreen's callback
            // slot. 390 marks the literal name and type as static.
            trackScreen("3-Signup password", AppRoutes.registerUrl, "Register", onTrack, composerImpl, ((dirty >> 9) & 7168) | 390);
            androidx.compose.ui.focus.FocusManager controller = composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
            Object objRememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = new androidx.compose.ui.focus.FocusRequester();
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            androidx.compose.ui.focus.FocusRequester valueHolder = (androidx.compose.ui.focus.FocusRequester) objRememberedValue;
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new androidx.compose.ui.focus.FocusRequester();
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            androidx.compose.ui.focus.FocusRequester valueHolder2 = (androidx.compose.ui.focus.FocusRequester) objRememberedValue2;
            androidx.compose.ui.platform.SoftwareKeyboardController localCoroutineScope = composerImpl.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new FocusRequestEffect(valueHolder, null, 1);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            Function2 delayedCleanUpJob = (Function2) objRememberedValue3;
            ComposerUtils.LaunchedEffect(Unit.INSTANCE, composerImpl, delayedCleanUpJob);
            // The enabled flag is computed once per pass from hasInput and agreeToTerms. Example:
            // any non-empty password with agreeToTerms true enables the create-account control,
            // even if some rule checkmarks are unmet.
            boolean createAccountButtonEnabled = Preconditions2.hasInput(password) && data.agreeToTerms;
            CompositionLocal localApTheme = LocalApTheme.LOCAL;
            Modifier modifierBackground = FoundationModifiers.background(modifier, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, ColorValues.rectangleShape);
            CompositionLocal localPlaybackControl = net.sydalor.android.dimens.DimensionLocals.LOCAL;
            Modifier modifierPadding = LayoutModifiers.padding(modifierBackground, ((Dimens) composerImpl.consume(localPlaybackControl)).horizontalPadding(), ((Dimens) composerImpl.consume(localPlaybackControl)).verticalPadding());
            MeasurePolicy boxMeasurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int iHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierFactory.materialize(modifierPadding, composerImpl);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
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
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // An Arrangement.start with centerVertically builds the policy for this node and for
            // the scrolling node below, both from the same two values.
            Arrangement.Horizontal top = Arrangement.INSTANCE.getStart();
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
            ComposerUtils.setKeyHashAndApply(iHashCode2, composerImpl, setCompositeKeyHash);
            ComposerUtils.set(modifierMaterialize2, composerImpl, setModifier);
            // onContinue sits in bits 13-15 (mask 57344). ActionDispatcher(18, onContinue) is the
            // header's trailing action.
            boolean continueChanged = (dirty & 57344) == 16384;
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (continueChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new ActionDispatcher(18, onContinue);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            // onClose is the fourth parameter here and in the header, so dirty & 7168 passes its
            // slot through unshifted. The defaults word 23 covers the four nulls.
            SignInComposablesKt.BottomSheetHeader(null, null, null, onClose, null, (Function0) objRememberedValue4, composerImpl, dirty & 7168, 23);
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
            ComposerUtils.setKeyHashAndApply(iHashCode3, composerImpl, setCompositeKeyHash);
            ComposerUtils.set(modifierMaterialize3, composerImpl, setModifier);
            Modifier modifierTitlePadding = LayoutModifiers.padding(companion, 0.0f, net.sydalor.android.dimens.Dimens.spaceXLarge, 0.0f, 0.0f, 13);
            String strStringResource = Strings.stringResource(composerImpl, R.string.create_password_title);
            CompositionLocal localTextStyles = TypographyLocals.LOCAL;
            TextStyle textStyle = ((ApTypography) composerImpl.consume(localTextStyles)).getTitleStyle();
            long titleColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
            net.sydalor.android.widgets.CharUtils.Text(modifierTitlePadding, strStringResource, null, textStyle, 0L, 0.0f, false, new net.sydalor.android.input.ImeAction(3), false, new ColorFilter2(titleColor), null, composerImpl, 6, 0, 2796);
            float spaceMedium = net.sydalor.android.dimens.Dimens.spaceMedium;
            Modifier modifierSubtitlePadding = LayoutModifiers.padding(companion, 0.0f, spaceMedium, 0.0f, 0.0f, 13);
            String strStringResource2 = Strings.stringResource(composerImpl, R.string.create_password_subtitle);
            TextStyle textStyle2 = ((ApTypography) composerImpl.consume(localTextStyles)).getSubtitleStyle();
            long subtitleColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
            net.sydalor.android.widgets.CharUtils.Text(modifierSubtitlePadding, strStringResource2, null, textStyle2, 0L, 0.0f, false, new net.sydalor.android.input.ImeAction(3), false, new ColorFilter2(subtitleColor), null, composerImpl, 6, 0, 2796);
            Modifier modifierEmailPadding = LayoutModifiers.padding(companion, 0.0f, net.sydalor.android.dimens.Dimens.spaceLarge, 0.0f, 0.0f, 13);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = new SemanticsLambda(27);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            Modifier modifierEmail = SemanticsModifierKt.semantics(modifierEmailPadding, false, (Function1) objRememberedValue5);
            String email = data.email;
            String strStringResource3 = Strings.stringResource(composerImpl, R.string.email);
            long emailColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
            // onValueChange occupies bits 16-18 (mask 458752), and 131072 means different.
            // valueChangeFlags keys all four CommentActionCallback updaters, whose indices are 6,
            // 7, 4 and 5.
            int valueChangeFlags = dirty & 458752;
            boolean zChanged = (valueChangeFlags == 131072) | composerImpl.changedInstance(data);
            Object objRememberedValue6 = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue6 == empty) {
                objRememberedValue6 = new CommentActionCallback(onValueChange, data, 6);
                composerImpl.updateRememberedValue(objRememberedValue6);
            }
            net.sydalor.android.textfield.ResultChecks.TextField(email, strStringResource3, modifierEmail, null, false, emailColor, 0, null, (Function1) objRememberedValue6, composerImpl, 24576, 200);
            float spaceSmall = net.sydalor.android.dimens.Dimens.spaceSmall;
            Modifier modifierPasswordPadding = LayoutModifiers.padding(companion, 0.0f, spaceSmall, 0.0f, 0.0f, 13);
            Object objRememberedValue7 = composerImpl.rememberedValue();
            if (objRememberedValue7 == empty) {
                objRememberedValue7 = new SemanticsLambda(28);
                composerImpl.updateRememberedValue(objRememberedValue7);
            }
            // valueHolder is the requester the launched effect received, so it is attached to the
            // password field here.
            Modifier modifierPassword = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(SemanticsModifierKt.semantics(modifierPasswordPadding, false, (Function1) objRememberedValue7), valueHolder);
            String pw = data.pw;
            RegistrationError registrationError = data.error;
            String strStringResource4 = Strings.stringResource(composerImpl, R.string.password);
            long passwordColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
            boolean zChanged2 = (valueChangeFlags == 131072) | composerImpl.changedInstance(data);
            Object objRememberedValue8 = composerImpl.rememberedValue();
            if (zChanged2 || objRememberedValue8 == empty) {
                objRememberedValue8 = new CommentActionCallback(onValueChange, data, 7);
                composerImpl.updateRememberedValue(objRememberedValue8);
            }
            final Function1 onPasswordChange = (Function1) objRememberedValue8;
            // SignInFormAction captures data, the focus manager, onCreateAccountClicked, the
            // keyboard controller and the second requester. Its keys cover the first four; the
            // requester comes from a keyless slot.
            boolean zChanged3 = composerImpl.changedInstance(data) | composerImpl.changedInstance(controller);
            int createAccountFlags = dirty & 29360128;
            boolean zChanged4 = (createAccountFlags == 8388608) | zChanged3 | composerImpl.changed(localCoroutineScope);
            Object objRememberedValue9 = composerImpl.rememberedValue();
            if (zChanged4 || objRememberedValue9 == empty) {
                objRememberedValue9 = new SignInFormAction(data, controller, onCreateAccountClicked, localCoroutineScope, valueHolder2, 1);
                composerImpl.updateRememberedValue(objRememberedValue9);
            }
            // CollectionUtils.PasswordTextField gets data.error in position 4, so the defaults
            // word 136 covers only positions 3 and 7.
            CollectionUtils.PasswordTextField(pw, strStringResource4, modifierPassword, false, registrationError, passwordColor, 7, 0.0f, onPasswordChange, (Function0) objRememberedValue9, composerImpl, 1572864, 136);
            // The first rule row is made focusable, which gives keyboard and accessibility focus a
            // stop on the rule list.
            Modifier modifierFocusable = androidx.compose.foundation.FocusableKt.focusable(LayoutModifiers.padding(companion, 0.0f, spaceSmall, 0.0f, 0.0f, 13), true, null);
            SignInComposablesKt.CheckmarkMessage(Strings.stringResource(composerImpl, R.string.pw_check_eight_characters),
                    Preconditions2.hasEightCharacters(password), modifierFocusable, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, 0L, null, composerImpl, 384, 48);
            SignInComposablesKt.CheckmarkMessage(Strings.stringResource(composerImpl, R.string.pw_check_upper_case_letter),
                    Preconditions2.hasUpperCase(password), null, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, 0L, null, composerImpl, 0, 52);
            SignInComposablesKt.CheckmarkMessage(Strings.stringResource(composerImpl, R.string.pw_check_number),
                    Preconditions2.hasNumber(password), null, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, 0L, null, composerImpl, 0, 52);
            SignInComposablesKt.CheckmarkMessage(Strings.stringResource(composerImpl, R.string.pw_check_special_character),
                    Preconditions2.hasSpecialCharacter(password), null, ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor, 0L, null, composerImpl, 0, 52);
            // Toggles appear once the password has any input. Because of the distinct group keys,
            // their slots are dropped when the field is cleared and rebuilt fresh afterwards.
            if (Preconditions2.hasInput(password)) {
                composerImpl.startReplaceableGroup(-2119088237);
                Modifier modifierMarketing = LayoutModifiers.padding(companion, 0.0f, spaceSmall, 0.0f, 0.0f, 13);
                String strStringResource9 = Strings.stringResource(composerImpl, R.string.pw_creation_receive_marketing_emails);
                boolean acceptMarketingEmails = data.acceptMarketingEmails;
                long marketingColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
                boolean zChanged5 = (valueChangeFlags == 131072) | composerImpl.changedInstance(data);
                Object objRememberedValue10 = composerImpl.rememberedValue();
                if (zChanged5 || objRememberedValue10 == empty) {
                    objRememberedValue10 = new CommentActionCallback(onValueChange, data, 4);
                    composerImpl.updateRememberedValue(objRememberedValue10);
                }
                SignInComposablesKt.ActionButton(strStringResource9, acceptMarketingEmails, modifierMarketing, marketingColor, 0L, null, (Function1) objRememberedValue10, composerImpl, 384);
                Modifier modifierTerms = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(LayoutModifiers.padding(companion, 0.0f, spaceSmall, 0.0f, 0.0f, 13), valueHolder2);
                String strStringResource10 = Strings.stringResource(composerImpl, R.string.pw_creation_agree_to_terms_of_use);
                boolean agreeToTerms = data.agreeToTerms;
                long termsColor = ((ApThemeColors) composerImpl.consume(localApTheme)).primaryColor;
                boolean valueChangeChanged = valueChangeFlags == 131072;
                boolean zChanged6 = composerImpl.changedInstance(data) | valueChangeChanged;
                Object objRememberedValue11 = composerImpl.rememberedValue();
                if (zChanged6 || objRememberedValue11 == empty) {
                    objRememberedValue11 = new CommentActionCallback(onValueChange, data, 5);
                    composerImpl.updateRememberedValue(objRememberedValue11);
                }
                SignInComposablesKt.ActionButton(strStringResource10, agreeToTerms, modifierTerms, termsColor, 0L, null, (Function1) objRememberedValue11, composerImpl, 0);
            } else {
                composerImpl.startReplaceableGroup(-2127858943);
            }
            composerImpl.endReplaceGroup();
            Modifier modifierButton = LayoutModifiers.fillMaxWidth(LayoutModifiers.padding(companion, 0.0f, spaceSmall, 0.0f, spaceMedium, 5), 1.0f);
            String strStringResource11 = Strings.stringResource(composerImpl, R.string.create_account_button);
            // FocusClearAction with index 7 captures the focus manager, onCreateAccountClicked and
            // data, and is keyed on the same three.
            boolean zChanged7 = composerImpl.changedInstance(controller) | (createAccountFlags == 8388608) | composerImpl.changedInstance(data);
            Object objRememberedValue12 = composerImpl.rememberedValue();
            if (zChanged7 || objRememberedValue12 == empty) {
                objRememberedValue12 = new FocusClearAction(controller, 7, onCreateAccountClicked, data);
                composerImpl.updateRememberedValue(objRememberedValue12);
            }
            // p.a receives the create-account label, the enabled flag computed at the top and the
            // remembered click. The defaults word 1016 covers positions 3 to 9.
            com.uber.rxdogtag.p.a(strStringResource11, modifierButton, createAccountButtonEnabled, null, 0L, 0L, 0L, 0L, null, 0.0f, (Function0) objRememberedValue12, composerImpl, 48, 0, 1016);
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // AccountScreenRestart with a trailing 2 reruns this screen, with flag carried along
        // unchanged.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Recomposition re-enters this screen with the original arguments.
            scopeUpdateScopeEndRestartGroup.updateScope(new AccountScreenRestart(data, modifier, flag, onClose, onContinue, onValueChange, onTrack, onCreateAccountClicked, changedFlags, 2));
        }
    }


    /**
     * Sign-up confirmation sheet: a logo, a title, and a subtitle chosen by
     * profile.isRecurringDonor. For users who are not recurring donors, a donate call with an
     * arrow icon follows. A text action whose label also depends on recurring status comes last.
     * The header's trailing action, the donate action and the continue action all wrap onDone.
     */
    public static final void signUpSuccessScreen(AccountDetailsUiState data, Modifier modifier, Function1 onAction,
            Function0 onClose, Function0 onDone, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        CarouselItemWithIndex profile = data.profile;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1031719791);
        int i = changed | (composerImpl.changedInstance(data) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changedInstance(onAction) ? 256 : 128)
                | (composerImpl.changedInstance(onClose) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDone) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and five low state bits; 9362 is the all-same pattern for the five
        // compared arguments.
        if (composerImpl.shouldExecute((i & 0x2493) != 9362, i & 1)) {
            AppRoutes.instance.getClass();
            // i << 3 & 0x1c00 lifts onAction from slot 2 (bits 7-9) into trackScreen's callback
            // slot. 0x186 marks the literals as static.
            trackScreen("5-Signup confirmation", AppRoutes.registerUrl, "Register", onAction, composerImpl,
                    i << 3 & 0x1c00 | 0x186);
            CompositionLocal apThemeKey = LocalApTheme.CURRENT;
            // Only horizontal padding is applied, on top of the base-colour background. Vertical
            // spacing comes from the child paddings instead.
            Modifier screenModifier = LayoutModifiers.padding(FoundationModifiers.background(modifier,
                    ((ApThemeColors) composerImpl.consume(apThemeKey)).baseColor, RectangleShapeKt.getRectangleShape()),
                    ((Dimens) composerImpl.consume(net.sydalor.android.dimens.DimensionLocals.LOCAL)).horizontalPadding(), 0.0F, 2);
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierFactory.materialize(screenModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxPolicy, composerImpl, setPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer hashValue = hash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composerImpl, hashValue, setHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(boxModifier, composerImpl, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(verticalArrangement,
                    centerHorizontally, composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierCompanion = Modifier.Companion;
            Modifier columnModifier = ComposedModifierFactory.materialize(modifierCompanion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setPolicy);
            ComposerUtils.set(columnLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(columnHash, composerImpl, setHash);
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            BottomSheetHeaderLeftConfig headerLeftConfig = BottomSheetHeaderLeftConfig.AP;
            // Bits of the changed mask that belong to onDone
            int onDoneBits = 0xe000 & i;
            // onDoneBits is reused for all three onDone wrappers below, so each one is rebuilt as
            // soon as the parent passes a different onDone.
            boolean onDoneChanged = onDoneBits == 16384;
            Object closeAction = composerImpl.rememberedValue();
            Object emptyKey = Composer.Companion.getEmpty();
            if (onDoneChanged || closeAction == emptyKey) {
                closeAction = new ActionDispatcher(20, onDone);
                composerImpl.updateRememberedValue(closeAction);
            }
            // i & 0x1c00 passes onClose's slot through unshifted, since it is the fourth parameter
            // in both calls. 0x30 marks the AP config as static.
            SignInComposablesKt.BottomSheetHeader(null, headerLeftConfig, null, onClose, null, (Function0) closeAction,
                    composerImpl, i & 0x1c00 | 0x30, 21);
            Modifier scrollModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(FoundationModifiers.verticalScroll(modifier,
                    FoundationModifiers.rememberScrollState(composerImpl), true));
            MeasurePolicy scrollColumnPolicy = LayoutModifiers.measurePolicy(verticalArrangement,
                    centerHorizontally, composerImpl, 48);
            int scrollColumnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap scrollColumnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier scrollColumnModifier = ComposedModifierFactory.materialize(scrollModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(scrollColumnPolicy, composerImpl, setPolicy);
            ComposerUtils.set(scrollColumnLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(scrollColumnHash, composerImpl,
                    setHash);
            ComposerUtils.set(scrollColumnModifier, composerImpl, setModifier);
            // Top padding is applied before size, so the logo keeps its logoSize square and the
            // padding adds space above it.
            Modifier logoModifier = LayoutModifiers.size(LayoutModifiers.padding(modifierCompanion, 0.0F,
                    Dimens.logoTopPadding, 0.0F, 0.0F, 13), Dimens.logoSize);
            // The painter comes from the accent scheme's logoRes. The defaults word 120 (bits 3 to
            // 6) covers the trailing nulls and the 0.0F, while the null in position 1 is passed
            // explicitly.
            FoundationModifiers.image(DisplayUtils.painterResource(
                    ((AccentScheme) composerImpl.consume(LocalAccentScheme.CURRENT)).logoRes, 0, composerImpl),
                    null, logoModifier, null, null, 0.0F, null, composerImpl, 440, 120);
            float sectionSpacing = Dimens.sectionSpacing;
            Modifier titleModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, sectionSpacing, 0.0F,
                    0.0F, 13);
            String title = net.sydalor.android.resources.Strings.stringResource(composerImpl, R.string.sign_up_success_title);
            CompositionLocal textColorsKey = TypographyLocals.LOCAL;
            TextStyle titleTextStyle = ((ApTypography) composerImpl.consume(textColorsKey)).headline();
            long titleColor = ((ApThemeColors) composerImpl.consume(apThemeKey)).baseColor;
            net.sydalor.android.textui.CharUtils.text(titleModifier, title, null, titleTextStyle, 0L, 0.0F, false, new net.sydalor.android.input.ImeAction(3), false,
                    new ColorFilter2(titleColor), null, composerImpl, 6, 0, 2796);
            Modifier subtitleModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, sectionSpacing, 0.0F,
                    0.0F, 13);
            // Both locals read the same field. The first picks the subtitle; the second gates the
            // donate branch and the continue label.
            boolean showsRecurringSubtitle = profile.isRecurringDonor;
            boolean isRecurringDonor = profile.isRecurringDonor;
            String subtitle = net.sydalor.android.resources.Strings.stringResource(composerImpl,
                    showsRecurringSubtitle ? R.string.sign_up_success_subtitle_recurring_donor
                    : R.string.sign_up_success_subtitle_not_recurring_donor);
            TextStyle subtitleTextStyle = ((ApTypography) composerImpl.consume(textColorsKey)).body();
            long subtitleColor = ((ApThemeColors) composerImpl.consume(apThemeKey)).baseColor;
            net.sydalor.android.textui.CharUtils.text(subtitleModifier, subtitle, null, subtitleTextStyle, 0L, 0.0F, false, new net.sydalor.android.input.ImeAction(3),
                    false, new ColorFilter2(subtitleColor), null, composerImpl, 6, 0, 2796);
            // The donate branch is emitted only for users who are not recurring donors. Its
            // replace-group key differs from the empty branch's key, so the donate slots are
            // dropped when the flag flips.
            if (!isRecurringDonor) {
                composerImpl.startReplaceGroup(-1510893662);
                Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                Modifier donateModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, sectionSpacing,
                        0.0F, 0.0F, 13);
                // The button colours are read from LocalApTheme.LOCAL, while the rest of this
                // screen reads LocalApTheme.CURRENT.
                long buttonContainer = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).buttonContainer;
                long buttonContent = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).buttonContent;
                // The static field is checked first. The first composition that finds it null
                // builds the vector and stores it, and later compositions reuse that instance.
                ImageVector arrowForward = ArrowForwardIcon.cachedVector;
                // Builds the arrow icon once and caches it for later compositions
                if (arrowForward == null) {
                    // A 24 by 24 viewport on a 24 by 24 size. The name string and the boolean
                    // eighth argument are the only differences from the arrow built in
                    // AccountScreen.
                    ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0F,
                            24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    List emptyPathData = VectorKt.getEmptyPath();
                    net.sydalor.android.graphics.SolidColor solidBrush = new net.sydalor.android.graphics.SolidColor(ColorFilter2.BLACK);
                    PathBuilder pathBuilder = new PathBuilder(2);
                    // Path trace: start at (12,4), step by (-1.41,1.41) to (10.59,5.41), line to
                    // (16.17,11), horizontal to x=4, down 2 to (4,13), right 12.17 to (16.17,13),
                    // step (-5.58,5.59) to (10.59,18.59), line to (12,20), step (8,-8) to the tip
                    // at (20,12), and close back to (12,4). That is a right-pointing arrow with a
                    // shaft between y=11 and y=13.
                    pathBuilder.moveTo(12.0F, 4.0F);
                    pathBuilder.lineToRelative(-1.41F, 1.41F);
                    pathBuilder.lineTo(16.17F, 11.0F);
                    HorizontalTo pathStroke = new HorizontalTo(4.0F);
                    ArrayList nodes = pathBuilder.nodes;
                    nodes.add(pathStroke);
                    pathBuilder.verticalLineToRelative(2.0F);
                    pathBuilder.horizontalLineToRelative(12.17F);
                    pathBuilder.lineToRelative(-5.58F, 5.59F);
                    pathBuilder.lineTo(12.0F, 20.0F);
                    pathBuilder.lineToRelative(8.0F, -8.0F);
                    pathBuilder.close();
                    // The horizontal segment was appended straight to the nodes list, so addPath
                    // gets every segment in drawing order, together with a solid black fill.
                    ImageVectorBuilder.addPath(builder, nodes, solidBrush);
                    arrowForward = builder.build();
                    ArrowForwardIcon.cachedVector = arrowForward;
                }
                String donateText = net.sydalor.android.resources.Strings.stringResource(composerImpl, R.string.sign_up_success_donate_to_ap);
                // The donate action captures the Android context and onDone, and is rebuilt when
                // either changes.
                boolean donateChanged = composerImpl.changedInstance(context) | onDoneBits == 16384;
                Object donateAction = composerImpl.rememberedValue();
                if (donateChanged || donateAction == emptyKey) {
                    donateAction = new ActionLambda(context, onDone, 1);
                    composerImpl.updateRememberedValue(donateAction);
                }
                // p.a receives the donate label, false, the cached arrow and the two button
                // colours. 221232 and 964 are its flags and defaults words.
                com.uber.rxdogtag.p.a(donateText, donateModifier, false, arrowForward, buttonContainer, buttonContent,
                        0L, 0L, null, 0.0F, (Function0) donateAction, composerImpl, 221232, 0, 964);
            } else {
                composerImpl.startReplaceGroup(-1516461665);
            }
            composerImpl.endReplaceGroup();
            Modifier continueModifier = LayoutModifiers.padding(modifierCompanion, 0.0F, sectionSpacing, 0.0F,
                    Dimens.bottomPadding, 5);
            // The continue label mirrors the subtitle choice: continue reading for recurring
            // donors, continue without donating for everyone else.
            String continueText = net.sydalor.android.resources.Strings.stringResource(composerImpl,
                    isRecurringDonor ? R.string.sign_up_success_continue_reading
                    : R.string.sign_up_success_continue_without_donating);
            // The continue action is keyed only on onDone and wraps it with index 21, separately
            // from the header's index 20.
            boolean continueChanged = onDoneBits == 16384;
            Object continueAction = composerImpl.rememberedValue();
            if (continueChanged || continueAction == emptyKey) {
                continueAction = new ActionDispatcher(21, onDone);
                composerImpl.updateRememberedValue(continueAction);
            }
            net.sydalor.android.buttons.AutoStartHelper.textButton(continueText, continueModifier, false, 0L, 0L, (Function0) continueAction,
                    composerImpl, 48);
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // SignUpSuccessRestart carries the five arguments and the caller's changed word.
        if (scope != null) {
            scope.updateScope(new SignUpSuccessRestart(data, modifier, onAction, onClose, onDone, changed));
        }
    }

    /**
     * Recurring-donor banner: a rounded, full-width row. A thank-you text takes all the width not
     * used by a small column on the right, which holds a heart icon tinted with the accent colour
     * and an uppercased recurring-donor label.
     */
    public static final void recurringDonorBanner(Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1130021557);
        // There are no arguments to compare, so changed alone decides. AccountScreen passes 0,
        // which lets the body skip on later passes; the first pass still runs because nothing is
        // skipped while inserting.
        if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
            Modifier modifierCompanion = Modifier.Companion;
            // The clip comes before the background, so the banner colour is drawn inside the
            // rounded corners rather than as a square.
            Modifier clippedModifier = ClipKt.clip(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F),
                    RoundedShapes.rounded(Dimens.cornerRadius));
            CompositionLocal apThemeKey = LocalApTheme.CURRENT;
            Modifier backgroundModifier = FoundationModifiers.background(clippedModifier,
                    ((ApThemeColors) composerImpl.consume(apThemeKey)).bannerBackground, RectangleShapeKt.getRectangleShape());
            float verticalPadding = Dimens.bannerVerticalPadding;
            float horizontalPadding = Dimens.bannerHorizontalPadding;
            // Padding is applied after the background, so the banner colour extends under it. The
            // horizontal value is used for both sides and the vertical value for top and bottom.
            Modifier paddedModifier = LayoutModifiers.padding(backgroundModifier, horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // A row policy from start arrangement and vertical centring, so the text and the icon
            // column line up on their centre lines.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically,
                    composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierFactory.materialize(paddedModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(rowPolicy, composerImpl, setPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(rowLocalMap, composerImpl, setLocalMap);
            Integer hashValue = rowHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(composerImpl, hashValue, setHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(rowModifier, composerImpl, setModifier);
            // A row weight must be strictly positive. This check runs before the `LayoutWeightElement`
            // is built.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the thank-you text take the full width left over after
            // the icon column is measured.
            LayoutWeightElement columnWeight = new LayoutWeightElement(1.0F, true);
            String thankYouText = net.sydalor.android.resources.Strings.stringResource(composerImpl, R.string.thank_you_for_your_support);
            CompositionLocal textColorsKey = TypographyLocals.LOCAL;
            TextStyle textStyle = ((ApTypography) composerImpl.consume(textColorsKey)).bannerTitle();
            long bannerTextColor = ((ApThemeColors) composerImpl.consume(apThemeKey)).baseColor;
            // The weight element is the text's whole modifier, so it applies only because this
            // text is a direct child of the row.
            net.sydalor.android.textui.CharUtils.text(columnWeight, thankYouText, null, textStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(bannerTextColor), null, composerImpl, 0, 6, 3052);
            // The icon column centres the heart above the label.
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally,
                    composerImpl, 48);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierFactory.materialize(modifierCompanion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setPolicy);
            ComposerUtils.set(columnLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(columnHash, composerImpl, setHash);
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            Painter heartIcon = DisplayUtils.painterResource(R.drawable.heart, 0, composerImpl);
            long accentColor = ((ApThemeColors) composerImpl.consume(apThemeKey)).accentColor;
            // The tint comes from ColorFilters.tint with the theme's accent colour. The defaults
            // word 60 (bits 2 to 5) covers the modifier, the two nulls after it and the 0.0F.
            FoundationModifiers.image(heartIcon, null, null, null, null, 0.0F, ColorFilters.tint(accentColor, 5), composerImpl,
                    56, 60);
            // Uppercasing with Locale.ROOT gives the same letters on every device language.
            String recurringDonorLabel = net.sydalor.android.resources.Strings.stringResource(composerImpl, R.string.recurring_donor)
                    .toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(recurringDonorLabel, "toUpperCase(...)");
            net.sydalor.android.textui.CharUtils.text(null, recurringDonorLabel, null, ((ApTypography) composerImpl.consume(textColorsKey)).label(),
                    ((ApThemeColors) composerImpl.consume(apThemeKey)).accentColor, 0.0F, false, new net.sydalor.android.input.ImeAction(3),
                    false, new ColorFilter2(bannerTextColor), null, composerImpl, 0, 6, 2765);
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // BiFunction2's one-argument form carries changed for the rerun; the class's static
            // initializer uses its two-argument form.
            scope.updateScope(new BiFunction2(changed));
        }
    }

    /**
     * Signed-in account page. A column capped at 60% of the screen height holds a header, then a
     * weighted body. The body contains a box with a scrolling details column: title, subtitle,
     * donor banner or divider, labelled rows, several link texts and a delete row. For users who
     * are not recurring donors, a donate section follows the box. The box, the content and the
     * donate section report their sizes into remembered int states, which set the scroll content's
     * bottom padding on the next pass.
     */
    public static final void AccountScreen(Modifier modifier, CarouselItemWithIndex accountInfo, boolean showUsername,
            Function0 onSignIn, Function0 onManage, Function0 onDonate,
            Function0 onDeleteConfirm, Function0 onSignOut, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1940231680);
        int dirty;
        // Eight slots are filled only where the caller left them at zero. showMyAccountScreen
        // pre-fills several of them through its shifted flags.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(accountInfo) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(showUsername) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onSignIn) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onManage) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDonate) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDeleteConfirm) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSignOut) ? 8388608 : 4194304;
        }
        // Same eight-slot skip test as the other large screens: mask 0x492493 against 4793490.
        if (composerImpl.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            // The defaults block has no default expressions; it only skips its group when bit 0 of
            // changed is set and the stored defaults are valid.
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // showDeleteDialog starts false and lives in a keyless slot. It is read by the dialog
            // branch and shared with the confirm action, the dismiss action and the delete-row
            // click.
            Object dialogSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dialogSlot == empty) {
                dialogSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(dialogSlot);
            }
            MutableState showDeleteDialog = (MutableState) dialogSlot;
            // The Android context, configuration and density are read once per pass. Density
            // converts the measured donate height into dp, and the configuration sets the height
            // cap.
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration configuration = composerImpl.consume(
                    AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            // Three int states hold pixel heights: the donate section, the viewport box and the
            // scrolling content. Each starts at 0 and is set by a size observer further down.
            // Reading them here makes this scope run again whenever a measured height changes.
            Object donateHeightSlot = composerImpl.rememberedValue();
            if (donateHeightSlot == empty) {
                donateHeightSlot = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(donateHeightSlot);
            }
            MutableIntState donateSectionHeight = (MutableIntState) donateHeightSlot;
            // Example: a donate section measured at 480 px on a density of 3.0 gives 160 dp.
            // Before the first measurement the state is 0, so the value is 0 dp.
            float donateSectionHeightDp = donateSectionHeight.getIntValue() / density.getDensity();
            Object viewportHeightSlot = composerImpl.rememberedValue();
            if (viewportHeightSlot == empty) {
                viewportHeightSlot = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(viewportHeightSlot);
            }
            MutableIntState viewportHeight = (MutableIntState) viewportHeightSlot;
            Object contentHeightSlot = composerImpl.rememberedValue();
            if (contentHeightSlot == empty) {
                contentHeightSlot = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(contentHeightSlot);
            }
            MutableIntState contentHeight = (MutableIntState) contentHeightSlot;
            // overflows is 1 only when the measured content is taller than the viewport box. Equal
            // heights, including the initial 0 and 0, give 0.
            int overflows = contentHeight.getIntValue() > viewportHeight.getIntValue() ? 1 : 0;
            boolean recurringDonor = accountInfo.isRecurringDonor;
            // Example: for a user who is not a recurring donor, content taller than the viewport
            // and a 160 dp donate section, the bottom padding is 160 dp plus SECTION_SPACING. For
            // a recurring donor, or when everything fits, it is 0.
            boolean showDonorBanner = accountInfo.isRecurringDonor;
            // Leave room for the donate section when the content is taller than the viewport
            float bottomPadding = !recurringDonor && overflows != 0
                    ? donateSectionHeightDp + Dimens.SECTION_SPACING : 0;
            // Example: a 700 dp tall screen caps the page at 420 dp through heightIn, after
            // fillMaxWidth on the caller's modifier.
            float maxHeight = configuration.screenHeightDp * 0.6F;
            Modifier sizedModifier = LayoutModifiers.heightIn(LayoutModifiers.fillMaxWidth(modifier, 1.0F), 0.0F,
                    maxHeight, 1);
            CompositionLocal localColors = LocalApTheme.LOCAL;
            Modifier backgroundModifier = FoundationModifiers.background(sizedModifier,
                    ((ApThemeColors) composerImpl.consume(localColors)).background, RectangleShapeKt.getRectangleShape());
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Horizontal start = Alignment.Companion.getStart();
            // Outer column: top arrangement at the start edge. The flags word 0 leaves both values
            // to be compared.
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(backgroundModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(locals, composerImpl, setLocals);
            Integer integer = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, integer, setHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materialized, composerImpl, setModifier);
            CompositionLocal localSpacing = net.sydalor.android.dimens.DimensionLocals.LOCAL;
            float horizontalSpacing = ((net.sydalor.android.dimens.Dimens) composerImpl.consume(localSpacing)).horizontalPadding();
            Modifier modifierBase = Modifier.Companion;
            // The header gets horizontal padding only, matching the body's side padding.
            Modifier headerModifier = LayoutModifiers.paddingSymmetric(modifierBase, horizontalSpacing, 0.0F, 2);
            BottomSheetHeaderLeftConfig config = BottomSheetHeaderLeftConfig.AP;
            // onSignIn sits in bits 10-12, and 2048 means different. It is wrapped in
            // ComposableAction(24) as the header's trailing action.
            int onSignInChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object signInSlot = composerImpl.rememberedValue();
            if (onSignInChanged != 0 || signInSlot == empty) {
                signInSlot = new ComposableAction(24, onSignIn);
                composerImpl.updateRememberedValue(signInSlot);
            }
            // The flags word 48 marks the AP config as static. The defaults word 28 (bits 2, 3 and
            // 4) covers the three nulls.
            SignInComposablesKt.BottomSheetHeader(headerModifier, config, null, null, null, (Function0) signInSlot, composerImpl,
                    48, 28);
            // fillMaxWidth plus a weight of 1 with fill gives the body all the height the outer
            // column has left after the header, inside the 60% cap.
            Modifier bodyModifier = LayoutModifiers.paddingHorizontalVertical(
                    LayoutModifiers.fillMaxWidth(modifierBase, 1.0F).then(new LayoutWeightElement(1.0F, true)),
                    ((net.sydalor.android.dimens.Dimens) composerImpl.consume(localSpacing)).horizontalPadding(),
                    ((net.sydalor.android.dimens.Dimens) composerImpl.consume(localSpacing)).verticalPadding());
            MeasurePolicy bodyPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
            int bodyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap bodyLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedModifierFactory.materialize(bodyModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(bodyPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(bodyLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(bodyHash, composerImpl, setHash);
            ComposerUtils.set(bodyMaterialized, composerImpl, setModifier);
            // Delete account confirmation dialog
            if ((Boolean) showDeleteDialog.getValue()) {
                // The dialog branch has its own replace group, so its two remembered actions exist
                // only while the dialog is showing and are rebuilt each time it reopens.
                composerImpl.startReplaceGroup(-1968830409);
                // onDeleteConfirm sits in bits 19-21 (mask 0x380000), and 1048576 means different.
                int onDeleteChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
                Object confirmSlot = composerImpl.rememberedValue();
                if (onDeleteChanged != 0 || confirmSlot == empty) {
                    // StateToggleAction holds onDeleteConfirm together with showDeleteDialog, and
                    // its last argument is 0.
                    confirmSlot = new StateToggleAction(onDeleteConfirm, showDeleteDialog, 0);
                    composerImpl.updateRememberedValue(confirmSlot);
                }
                Function0 onConfirm = (Function0) confirmSlot;
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    // DialogStateAction with index 9 is remembered with no keys because
                    // showDeleteDialog itself never changes identity. The delete-row click uses
                    // the same class with index 8.
                    dismissSlot = new DialogStateAction(showDeleteDialog, 9);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                // onConfirm fills showLoginPrompt's onSignIn slot and the dismiss action fills
                // onSignUp. The flags word 48 marks the dismiss action's slot as static, which
                // lets showLoginPrompt skip when onConfirm is unchanged.
                showLoginPrompt(onConfirm, (Function0) dismissSlot, composerImpl, 48);
            } else {
                composerImpl.startReplaceGroup(-1974627378);
            }
            composerImpl.endReplaceGroup();
            androidx.compose.foundation.ScrollState scrollState = FoundationModifiers.rememberScrollState(composerImpl);
            // The viewport box shares the body's height through its own weight. Its onSizeChanged
            // observer, FillContentAction with index 2, is given viewportHeight.
            Modifier boxBase = LayoutModifiers.fillMaxWidth(modifierBase, 1.0F).then(new LayoutWeightElement(1.0F, true));
            Object viewportObserverSlot = composerImpl.rememberedValue();
            if (viewportObserverSlot == empty) {
                // Size observers are remembered with no keys, since each captures only a
                // remembered state object.
                viewportObserverSlot = new FillContentAction(viewportHeight, 2);
                composerImpl.updateRememberedValue(viewportObserverSlot);
            }
            // onSizeChanged reports the box's size in pixels after layout, which is how
            // viewportHeight gets its value.
            Modifier boxModifier = OnRemeasuredModifierKt.onSizeChanged(boxBase, (Function1) viewportObserverSlot);
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierFactory.materialize(boxModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(boxLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(boxHash, composerImpl, setHash);
            ComposerUtils.set(boxMaterialized, composerImpl, setModifier);
            Modifier contentBase = LayoutModifiers.fillMaxWidth(modifierBase, 1.0F);
            Object contentObserverSlot = composerImpl.rememberedValue();
            if (contentObserverSlot == empty) {
                contentObserverSlot = new FillContentAction(contentHeight, 0);
                composerImpl.updateRememberedValue(contentObserverSlot);
            }
            // Order matters in this chain. The size observer comes first, so the reported height
            // is measured outside the scroll; then verticalScroll; then bottom padding inside the
            // scrolled content; then imePadding. The bottom padding is the value computed at the
            // top from the previous pass's measurements.
            Modifier contentModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(LayoutModifiers.paddingEach(
                    FoundationModifiers.verticalScroll(OnRemeasuredModifierKt.onSizeChanged(contentBase,
                    (Function1) contentObserverSlot), scrollState, true), 0.0F, 0.0F, 0.0F, bottomPadding, 7));
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy contentPolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
            int contentHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierFactory.materialize(contentModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(contentPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(contentLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(contentHash, composerImpl, setHash);
            ComposerUtils.set(contentMaterialized, composerImpl, setModifier);
            // The title text uses the title style from the LOCAL_TYPOGRAPHY local and the theme's
            // text colour. textColor is reused for most texts below.
            String myAccountTitle = Strings.stringResource(composerImpl, R.string.my_account);
            CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((ApTypography) composerImpl.consume(localTypography)).title();
            long textColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).text;
            TextViews.text(null, myAccountTitle, null, titleStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(textColor), null, composerImpl, 0, 6, 3053);
            TextViews.text(null, Strings.stringResource(composerImpl, R.string.profile_and_supporter_benefits),
                    null, ((ApTypography) composerImpl.consume(localTypography)).subtitle(), 0L, 0.0F, false,
                    new ImeAction(3), false, new ColorFilter2(textColor), null, composerImpl, 0, 6, 2797);
            // Recurring donors get spacers around the banner. Everyone else gets a divider with
            // LARGE_SPACING above and SMALL_SPACING below, drawn in the theme's divider colour.
            if (showDonorBanner) {
                composerImpl.startReplaceGroup(1959971540);
                LayoutModifiers.spacer(LayoutModifiers.height(modifierBase, Dimens.LARGE_SPACING), composerImpl);
                recurringDonorBanner(composerImpl, 0);
                LayoutModifiers.spacer(LayoutModifiers.height(modifierBase, Dimens.MEDIUM_SPACING), composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1960226639);
                // The divider call gets a thickness of 1 and the divider colour, with 438 as its
                // flags word.
                CarouselBuilder.divider(LayoutModifiers.paddingEach(modifierBase, 0.0F, Dimens.LARGE_SPACING, 0.0F,
                        Dimens.SMALL_SPACING, 5), 1, ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).divider, composerImpl, 438, 0);
                composerImpl.endReplaceGroup();
            }
            String emailLabel = Strings.stringResource(composerImpl, R.string.email);
            String email = accountInfo.email;
            // A missing value shows as "-". Example: a null email renders the row as Email with
            // "-", while a set email shows unchanged. The first name, last name and username rows
            // follow the same rule.
            SignInComposablesKt.LabeledRow(emailLabel, email == null ? "-" : email, null, false, composerImpl, 0, 12);
            String firstNameLabel = Strings.stringResource(composerImpl, R.string.first_name);
            String firstName = accountInfo.firstName;
            SignInComposablesKt.LabeledRow(firstNameLabel, firstName == null ? "-" : firstName, null, false, composerImpl,
                    0, 12);
            String lastNameLabel = Strings.stringResource(composerImpl, R.string.last_name);
            String lastName = accountInfo.lastName;
            // dirty << 3 & 0x1c00 moves showUsername from slot 2 (bits 7-9) into LabeledRow's
            // fourth-parameter slot, where the same boolean is passed.
            SignInComposablesKt.LabeledRow(lastNameLabel, lastName == null ? "-" : lastName, null, showUsername,
                    composerImpl, dirty << 3 & 0x1c00, 4);
            // The username row is composed only when showUsername is true. It has SECTION_SPACING
            // below it and its own replace group.
            if (showUsername) {
                composerImpl.startReplaceGroup(1961135838);
                Modifier usernameModifier = LayoutModifiers.paddingEach(modifierBase, 0.0F, 0.0F, 0.0F,
                        Dimens.SECTION_SPACING, 7);
                String usernameLabel = Strings.stringResource(composerImpl, R.string.username);
                String username = accountInfo.username;
                SignInComposablesKt.LabeledRow(usernameLabel, username == null ? "-" : username, usernameModifier, false,
                        composerImpl, 3456, 0);
            } else {
                composerImpl.startReplaceGroup(1952567562);
            }
            composerImpl.endReplaceGroup();
            // dirty >> 3 & 0x1c00 moves onManage from slot 4 (bits 13-15) down to LinkText's
            // callback slot. The sign-out link below uses dirty >> 12 to move onSignOut from bits
            // 22-24.
            SignInComposablesKt.LinkText(Strings.stringResource(composerImpl, R.string.manage_my_account), null, 0L,
                    onManage, composerImpl, dirty >> 3 & 0x1c00);
            SignInComposablesKt.LinkText(Strings.stringResource(composerImpl, R.string.sign_out), null, 0L,
                    onSignOut, composerImpl, dirty >> 12 & 0x1c00);
            String helpLabel = Strings.stringResource(composerImpl, R.string.account_get_help);
            // This ContextAction is the class from the intents package, a different class from the
            // links-package ContextAction imported at the top and used in showMyAccountScreen.
            // Indices 4 and 5 distinguish the help and contact actions, and each is rebuilt when
            // the Context instance changes.
            boolean helpContextChanged = composerImpl.changedInstance(context);
            Object helpSlot = composerImpl.rememberedValue();
            if (helpContextChanged || helpSlot == empty) {
                helpSlot = new net.sydalor.android.intents.ContextAction(context, 4);
                composerImpl.updateRememberedValue(helpSlot);
            }
            SignInComposablesKt.LinkText(helpLabel, null, 0L, (Function0) helpSlot, composerImpl, 0);
            String contactLabel = Strings.stringResource(composerImpl, R.string.donation_contact_us);
            boolean contactContextChanged = composerImpl.changedInstance(context);
            Object contactSlot = composerImpl.rememberedValue();
            if (contactContextChanged || contactSlot == empty) {
                contactSlot = new net.sydalor.android.intents.ContextAction(context, 5);
                composerImpl.updateRememberedValue(contactSlot);
            }
            SignInComposablesKt.LinkText(contactLabel, null, 0L, (Function0) contactSlot, composerImpl, 0);
            // The delete row is a clickable full-width column whose click handler is
            // DialogStateAction with index 8 and shows showDeleteDialog. Since that handler is
            // captured in a keyless slot, the same instance serves every pass.
            Object deleteClickSlot = composerImpl.rememberedValue();
            if (deleteClickSlot == empty) {
                deleteClickSlot = new DialogStateAction(showDeleteDialog, 8);
                composerImpl.updateRememberedValue(deleteClickSlot);
            }
            // clickable sits before fillMaxWidth in the chain. The defaults word 15 covers its
            // four leading options after the modifier.
            Modifier deleteModifier = LayoutModifiers.fillMaxWidth(FoundationModifiers.clickable(modifierBase, false,
                    null, null, (Function0) deleteClickSlot, 15), 1.0F);
            MeasurePolicy deletePolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
            int deleteHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap deleteLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier deleteMaterialized = ComposedModifierFactory.materialize(deleteModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(deletePolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(deleteLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(deleteHash, composerImpl, setHash);
            ComposerUtils.set(deleteMaterialized, composerImpl, setModifier);
            float sectionSpacing = Dimens.SECTION_SPACING;
            CarouselBuilder.divider(LayoutModifiers.paddingEach(modifierBase, 0.0F, 0.0F, 0.0F, sectionSpacing, 7), 1,
                    ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).divider, composerImpl, 438, 0);
            Modifier deleteRowModifier = LayoutModifiers.fillMaxWidth(modifierBase, 1.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // SpaceBetween places the label at the start and the chevron at the end of a
            // full-width row, both centred vertically.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically,
                    composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierFactory.materialize(deleteRowModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(rowLocals, composerImpl, setLocals);
            ComposerUtils.setKeyHashAndApply(rowHash, composerImpl, setHash);
            ComposerUtils.set(rowMaterialized, composerImpl, setModifier);
            String deleteLabel = Strings.stringResource(composerImpl, R.string.delete_account_permanently);
            TextStyle labelStyle = ((ApTypography) composerImpl.consume(localTypography)).label();
            // accentColor is the theme's accent field. It colours the delete label and is reused
            // further down as the donate button colour.
            long accentColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).accent;
            TextViews.text(null, deleteLabel, null, labelStyle, accentColor, 0.0F, false, null, false,
                    new ColorFilter2(textColor), null, composerImpl, 196608, 6, 3021);
            // The chevron resource id comes from the LocalIcons local, and its painter is resolved
            // through DisplayUtils.
            FoundationModifiers.image(DisplayUtils.painterResource(
                    composerImpl.consume(LocalIcons.LOCAL_ICONS).chevron, 0, composerImpl),
                    null, null, null, null, 0.0F, null, composerImpl, 56, 124);
            // Closes the label row. The explanatory text that follows belongs to the delete
            // column.
            composerImpl.endNode();
            TextViews.text(LayoutModifiers.paddingEach(modifierBase, 0.0F, 0.0F, 0.0F, Dimens.LARGE_SPACING, 7),
                    Strings.stringResource(composerImpl,
                    R.string.request_to_permanently_delete_your_account_and_all_associated_personal_data), null,
                    ((ApTypography) composerImpl.consume(localTypography)).body(),
                    ((ApThemeColors) composerImpl.consume(localColors)).secondaryText, 0.0F, false,
                    null, false, new ColorFilter2(textColor), null, composerImpl, 6, 6, 3020);
            // These three endNode calls close the delete column, the scrolling content column and
            // the viewport box, in that order.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
            // Donate section for users who are not recurring donors
            if (!showDonorBanner) {
                // The donate section sits inside the body column, after the weighted box, so it
                // stays below the scrolling area instead of scrolling with it.
                composerImpl.startReplaceGroup(-1962788044);
                Modifier donateBase = LayoutModifiers.fillMaxWidth(modifierBase, 1.0F);
                Object donateObserverSlot = composerImpl.rememberedValue();
                if (donateObserverSlot == empty) {
                    // FillContentAction with index 1 reports the donate section's height into
                    // donateSectionHeight, which feeds the bottom padding on the next pass.
                    donateObserverSlot = new FillContentAction(donateSectionHeight, 1);
                    composerImpl.updateRememberedValue(donateObserverSlot);
                }
                // navigationBarsPadding and then imePadding keep the donate section clear of the
                // navigation bar and the keyboard. The size observer comes first, so it reports
                // the height including those paddings.
                Modifier donateModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(
                        OnRemeasuredModifierKt.onSizeChanged(donateBase, (Function1) donateObserverSlot)));
                MeasurePolicy donatePolicy = LayoutModifiers.measurePolicy(top, centerHorizontally, composerImpl, 48);
                int donateHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap donateLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier donateMaterialized = ComposedModifierFactory.materialize(donateModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(donatePolicy, composerImpl, setMeasurePolicy);
                ComposerUtils.set(donateLocals, composerImpl, setLocals);
                ComposerUtils.setKeyHashAndApply(donateHash, composerImpl, setHash);
                ComposerUtils.set(donateMaterialized, composerImpl, setModifier);
                // A fixed width of 318 dp is used for both the subtitle text and the donate
                // button.
                float contentWidth = 318;
                Modifier subtitleBase = LayoutModifiers.wrapContentSize(LayoutModifiers.width(modifierBase, contentWidth));
                float contentPadding = Dimens.MEDIUM_SPACING;
                TextViews.text(LayoutModifiers.paddingEach(subtitleBase, 0.0F, contentPadding, 0.0F, 0.0F, 13),
                        Strings.stringResource(composerImpl, R.string.sign_up_success_subtitle_not_recurring_donor),
                        null, ((ApTypography) composerImpl.consume(localTypography)).body(), 0L, 0.0F, false,
                        new ImeAction(3), false, new ColorFilter2(textColor), null, composerImpl, 6, 6, 2796);
                // The button gets contentPadding on both sides and sectionSpacing above and below
                // it.
                Modifier buttonModifier = LayoutModifiers.padding(LayoutModifiers.width(modifierBase, contentWidth),
                        contentPadding, sectionSpacing, contentPadding, sectionSpacing);
                long buttonContentColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).buttonContent;
                String donateLabel = Strings.stringResource(composerImpl, R.string.donate_now);
                // The arrow icon is built once and cached
                ImageVector arrowForward = IconCache.arrowForward;
                if (arrowForward == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowForward", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96);
                    List emptyPath = VectorKt.getEmptyPath();
                    net.sydalor.android.graphics.SolidColor fill = new net.sydalor.android.graphics.SolidColor(ColorFilter2.BLACK);
                    net.sydalor.android.vectorpath.PathBuilder path = new net.sydalor.android.vectorpath.PathBuilder(2);
                    path.moveTo(12.0F, 4.0F);
                    path.lineToRelative(-1.41F, 1.41F);
                    path.lineTo(16.17F, 11.0F);
                    HorizontalTo horizontalTo = new HorizontalTo(4.0F);
                    ArrayList nodes = path.nodes;
                    nodes.add(horizontalTo);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(12.17F);
                    path.lineToRelative(-5.58F, 5.59F);
                    path.lineTo(12.0F, 20.0F);
                    path.lineToRelative(8.0F, -8.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, nodes, fill);
                    arrowForward = builder.build();
                    IconCache.arrowForward = arrowForward;
                }
                // onDonate sits in bits 16-18 (mask 0x70000), and 131072 means different.
                // ComposableAction(23, onDonate) is rebuilt only then.
                int onDonateChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                Object donateSlot = composerImpl.rememberedValue();
                if (onDonateChanged != 0 || donateSlot == empty) {
                    donateSlot = new ComposableAction(23, onDonate);
                    composerImpl.updateRememberedValue(donateSlot);
                }
                // p.a receives the donate label, false, the cached arrow, the accent colour and
                // the theme's button content colour. The flags word 221184 and the defaults word
                // 964 cover the remaining positions.
                com.uber.rxdogtag.p.a(donateLabel, buttonModifier, false, arrowForward, accentColor,
                        buttonContentColor, 0L, 0L, null, 0.0F, (Function0) donateSlot,
                        composerImpl, 221184, 0, 964);
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(-1974627378);
            }
            // Closes the donate branch's replace group, then the body column and the outer column.
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // AccountScreenRestart's nine-argument form reruns this screen with the caller's changed
        // word.
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new AccountScreenRestart(modifier, accountInfo, showUsername, onSignIn, onManage,
                    onDonate, onDeleteConfirm, onSignOut, changed));
        }
    }


    /**
     * Username choice sheet: optional screen tracking from usernameState.analyticsData, a header
     * with only a close action, a title and subtitle, a community-guidelines link, an email field
     * and the username field, whose hint and indicator colour follow userNameCheckState. A
     * set-username call to p.a is enabled when the name is available, and a skip action appears
     * while the name is blank.
     */
    public static final void UsernameScreen(final UserNameUiState usernameState, final androidx.compose.ui.Modifier modifier,
            final kotlin.jvm.functions.Function0 onCloseModal, final kotlin.jvm.functions.Function1 onUsernameChange,
            final kotlin.jvm.functions.Function1 trackAction, final kotlin.jvm.functions.Function1 onSkip,
            final kotlin.jvm.functions.Function1 onError, androidx.compose.runtime.Composer composer, final int i) {
        // analyticsData and userNameCheckState are read before the restart group opens. Both are
        // used to make decisions during this pass.
        AnalyticsData analyticsData = usernameState.analyticsData;
        UserNameCheckState userNameCheckState = usernameState.userNameCheckState;
        androidx.compose.runtime.Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-690682963);
        // Two change bits per parameter, shifted by the parameter's position
        int flags = i | (startRestartGroup.changedInstance(usernameState) ? 4 : 2) | (startRestartGroup.changed(modifier) ? 32 : 16)
                | (startRestartGroup.changedInstance(onCloseModal) ? 256 : 128) | (startRestartGroup.changedInstance(onUsernameChange) ? 2048 : 1024)
                | (startRestartGroup.changedInstance(trackAction) ? 16384 : 8192) | (startRestartGroup.changedInstance(onSkip) ? 131072 : 65536)
                | (startRestartGroup.changedInstance(onError) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the low state bit of seven slots, and 599186 is the all-same
        // pattern. Example: with every argument unchanged and i at 0, the flags give exactly
        // 599186.
        if (startRestartGroup.shouldExecute((0x92493 & flags) != 599186, flags & 1)) {
            // Screen tracking is skipped when analyticsData equals a freshly built AnalyticsData
            // with three empty strings. Both branches open their own replace group, closed just
            // after.
            if (!analyticsData.equals(new AnalyticsData("", "", ""))) {
                startRestartGroup.startReplaceGroup(1052547131);
                // flags >> 3 & 0x1c00 moves trackAction from slot 4 (bits 13-15) to trackScreen's
                // callback slot. No static bits are added, because all three strings come from
                // state and must be compared.
                trackScreen(analyticsData.screenName, analyticsData.pageLocation, analyticsData.pageType, trackAction,
                        startRestartGroup, flags >> 3 & 0x1c00);
            } else {
                startRestartGroup.startReplaceGroup(1049353077);
            }
            startRestartGroup.endReplaceGroup();
            // The focus manager is captured by the submit, set-username and skip actions, and each
            // is keyed on its instance.
            androidx.compose.ui.focus.FocusManager LocalSheetNavHost = startRestartGroup.consume(CompositionLocalsKt.getLocalFocusManager());
            Object value = startRestartGroup.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (value == empty) {
                value = new androidx.compose.ui.focus.FocusRequester();
                startRestartGroup.updateRememberedValue(value);
            }
            androidx.compose.ui.focus.FocusRequester usernameFocus = (androidx.compose.ui.focus.FocusRequester) value;
            Object value2 = startRestartGroup.rememberedValue();
            if (value2 == empty) {
                value2 = new androidx.compose.ui.focus.FocusRequester();
                startRestartGroup.updateRememberedValue(value2);
            }
            androidx.compose.ui.focus.FocusRequester actionFocus = (androidx.compose.ui.focus.FocusRequester) value2;
            androidx.compose.ui.platform.SoftwareKeyboardController coroutineCtx = startRestartGroup.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Object value3 = startRestartGroup.rememberedValue();
            if (value3 == empty) {
                // FocusRequestEffect with index 2 is built once with the username field's
                // requester and launched with Unit.INSTANCE as its key.
                value3 = new FocusRequestEffect(usernameFocus, null, 2);
                startRestartGroup.updateRememberedValue(value3);
            }
            kotlin.jvm.functions.Function2 focusEffect = (kotlin.jvm.functions.Function2) value3;
            // This is the same keyed launch as in the create-password screens. The effect block
            // and the username field share usernameFocus.
            net.sydalor.android.state3.ComposerUtils.launchedEffect(kotlin.Unit.INSTANCE, startRestartGroup, focusEffect);
            ProvidableCompositionLocal themeLocal = LocalApTheme.local;
            androidx.compose.ui.Modifier modifierHolder = FoundationModifiers.background(modifier,
                    ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary, RectangleShapeKt.getRectangleShape());
            ProvidableCompositionLocal playbackLocal = net.sydalor.android.dimens.DimensionLocals.LOCAL;
            androidx.compose.ui.Modifier paddedModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifierHolder,
                    ((net.sydalor.android.dimens.Dimens) startRestartGroup.consume(playbackLocal)).horizontalPadding(),
                    ((net.sydalor.android.dimens.Dimens) startRestartGroup.consume(playbackLocal)).verticalPadding());
            MeasurePolicy boxMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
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
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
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
            ComposerUtils.setKeyHashAndApply(columnKeyHash, startRestartGroup, setKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(columnModifier, startRestartGroup, setModifier);
            // NONE leaves the header without a leading control. The close action goes in the
            // trailing position.
            BottomSheetHeaderLeftConfig bottomSheetHeaderLeftConfig = BottomSheetHeaderLeftConfig.NONE;
            // onCloseModal sits in bits 7-9 (mask 0x380), and 256 means different;
            // ActionDispatcher(22, onCloseModal) is rebuilt only then.
            boolean closeChanged = (flags & 0x380) == 256;
            Object value4 = startRestartGroup.rememberedValue();
            if (closeChanged || value4 == empty) {
                value4 = new ActionDispatcher(22, onCloseModal);
                startRestartGroup.updateRememberedValue(value4);
            }
            // The flags word 48 marks the NONE config as static. The defaults word 29 covers the
            // four nulls.
            SignInComposablesKt.BottomSheetHeader(null, bottomSheetHeaderLeftConfig, null, null, null,
                    (kotlin.jvm.functions.Function0) value4, startRestartGroup, 48, 29);
            androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(net.sydalor.android.foundation.FoundationModifiers.verticalScroll(
                    modifierCompanion, net.sydalor.android.foundation.FoundationModifiers.rememberScrollState(startRestartGroup), true));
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
            ComposerUtils.setKeyHashAndApply(scrollKeyHash, startRestartGroup, setKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(scrollColumnModifier, startRestartGroup, setModifier);
            androidx.compose.ui.Modifier titleModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    Dimens.titleTopPadding, 0.0F, 0.0F, 13);
            String title = Strings.stringResource(startRestartGroup, R.string.username_screen_title);
            ProvidableCompositionLocal textLocal = TypographyLocals.LOCAL;
            TextStyle titleStyle = ((ApTypography) startRestartGroup.consume(textLocal)).titleStyle();
            long titleColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            CharUtils.themedText(titleModifier, title, null, titleStyle, 0L, 0.0F, false,
                    new net.sydalor.android.input.ImeAction(3), false, new ColorFilter2(titleColor), null,
                    startRestartGroup, 6, 0, 2796);
            float textSpacing = Dimens.textSpacing;
            androidx.compose.ui.Modifier subtitleModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F, textSpacing,
                    0.0F, 0.0F, 13);
            String subtitle = Strings.stringResource(startRestartGroup, R.string.username_screen_subtitle);
            TextStyle subtitleStyle = ((ApTypography) startRestartGroup.consume(textLocal)).bodyStyle();
            long subtitleColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            CharUtils.themedText(subtitleModifier, subtitle, null, subtitleStyle, 0L, 0.0F, false,
                    new net.sydalor.android.input.ImeAction(3), false, new ColorFilter2(subtitleColor), null,
                    startRestartGroup, 6, 0, 2796);
            androidx.compose.ui.Modifier guidelinesModifier = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    textSpacing, 0.0F, 0.0F, 13);
            // The guidelines URL is the environment's web base URL with the community-guidelines
            // path appended.
            String guidelinesUrl = AppEnvironment.wwwUrl().concat("/community-guidelines");
            TextStyle guidelinesStyle = ((ApTypography) startRestartGroup.consume(textLocal)).bodyStyle();
            long guidelinesColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            // The URL is passed together with the prefix and postfix resource ids, the body style
            // and the primary colour.
            TextLink.linkText(guidelinesUrl, guidelinesModifier, R.string.username_screen_community_guidelines_prefix,
                    R.string.username_screen_community_guidelines_postfix, guidelinesStyle, guidelinesColor,
                    startRestartGroup, 384);
            androidx.compose.ui.Modifier emailPadding = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    Dimens.emailTopPadding, 0.0F, 0.0F, 13);
            Object value5 = startRestartGroup.rememberedValue();
            if (value5 == empty) {
                value5 = new SemanticsLambda(27);
                startRestartGroup.updateRememberedValue(value5);
            }
            androidx.compose.ui.Modifier emailModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(emailPadding, false,
                    (kotlin.jvm.functions.Function1) value5);
            String email = usernameState.email;
            String emailLabel = Strings.stringResource(startRestartGroup, R.string.email);
            long emailColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).primary;
            // onUsernameChange sits in bits 10-12 (mask 0x1c00), and 2048 means different. It keys
            // both UserNameInputLambda wrappers, index 0 for the email field and index 1 for the
            // username field.
            int usernameChangeFlags = flags & 0x1c00;
            boolean emailChanged = usernameChangeFlags == 2048 | startRestartGroup.changedInstance(usernameState);
            Object value6 = startRestartGroup.rememberedValue();
            if (emailChanged || value6 == empty) {
                value6 = new UserNameInputLambda(onUsernameChange, usernameState, 0);
                startRestartGroup.updateRememberedValue(value6);
            }
            // The email field comes from the email package's ResultChecks. The defaults word 200
            // covers the null, the 0 and the null in positions 3, 6 and 7.
            net.sydalor.android.email.ResultChecks.emailField(email, emailLabel, emailModifier, null, false, emailColor, 0, null,
                    (kotlin.jvm.functions.Function1) value6, startRestartGroup, 24576, 200);
            // The allowed-characters hint is the default. The switch below may replace it with the
            // response message or clear it.
            String hint = Strings.stringResource(startRestartGroup, R.string.hint_about_allowed_chars_for_username);
            float fieldSpacing = Dimens.fieldSpacing;
            androidx.compose.ui.Modifier usernameModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(net.sydalor.android.layout.LayoutModifiers.padding(
                    modifierCompanion, 0.0F, fieldSpacing, 0.0F, 0.0F, 13), usernameFocus);
            String username = usernameState.userName;
            String usernameLabel = Strings.stringResource(startRestartGroup, R.string.username_screen_username_label);
            RegistrationError registrationError = usernameState.error;
            // The loading flag comes straight from the check state and is passed to the username
            // field as its fourth argument.
            boolean loading = userNameCheckState.isLoading();
            // Both switches index the same map by the check state's ordinal. Case 1 keeps the
            // default hint, cases 2 and 3 show usernameState.responseMessage, and cases 4 and 5
            // show no hint. An unmapped ordinal throws NoWhenBranchMatchedException.
            int[] checkStateMapping = UserNameCheckStateMapping.$SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$signin$state$UserNameCheckState;
            // The hint under the username field follows the check state
            switch (checkStateMapping[userNameCheckState.ordinal()]) {
                case 1:
                    break;
                case 2:
                case 3:
                    hint = usernameState.responseMessage;
                    break;
                case 4:
                case 5:
                    hint = "";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            long indicatorColor;
            // Indicator colour: cases 1 and 4 use statusNeutral, case 2 uses statusWarning, and
            // cases 3 and 5 use statusError. Each branch sits in its own replace group.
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
            // SignInFormAction here is built with onError, the keyboard controller, actionFocus
            // and index 3. Its keys are usernameState and the focus manager by instance, the
            // onError slot, and the controller by equality.
            boolean submitInputsChanged = startRestartGroup.changedInstance(usernameState) | startRestartGroup.changedInstance(LocalSheetNavHost);
            // onError sits in bits 19-21 (mask 0x380000), and 1048576 means different. It keys
            // both the submit action and the set-username action.
            int errorFlags = flags & 0x380000;
            boolean submitChanged = submitInputsChanged | errorFlags == 1048576 | startRestartGroup.changed(coroutineCtx);
            Object value7 = startRestartGroup.rememberedValue();
            if (submitChanged || value7 == empty) {
                value7 = new SignInFormAction(usernameState, LocalSheetNavHost, onError, coroutineCtx, actionFocus, 3);
                startRestartGroup.updateRememberedValue(value7);
            }
            kotlin.jvm.functions.Function0 submitAction = (kotlin.jvm.functions.Function0) value7;
            boolean usernameCallbackChanged = usernameChangeFlags == 2048;
            boolean usernameChanged = startRestartGroup.changedInstance(usernameState) | usernameCallbackChanged;
            Object value8 = startRestartGroup.rememberedValue();
            if (usernameChanged || value8 == empty) {
                value8 = new UserNameInputLambda(onUsernameChange, usernameState, 1);
                startRestartGroup.updateRememberedValue(value8);
            }
            // The flags word 805306368 is 6 in slot 9 (bits 28-30), marking the remembered submit
            // action in position 9 as static. All other positions are compared inside the field.
            ArticleFilter.usernameField(username, usernameLabel, usernameModifier, loading, hint, indicatorColor,
                    registrationError, false, usernameColor, submitAction, (kotlin.jvm.functions.Function1) value8,
                    startRestartGroup, 805306368);
            androidx.compose.ui.Modifier buttonModifier = LayoutModifiers.fillMaxWidth(net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    fieldSpacing, 0.0F, 0.0F, 13), 1.0F);
            String buttonText = Strings.stringResource(startRestartGroup, R.string.set_username);
            // The set-username control's enabled argument comes from isAvailable on the check
            // state alone, independent of the loading flag.
            boolean available = userNameCheckState.isAvailable();
            // FocusClearAction with index 8 captures the focus manager, onError and usernameState,
            // and is keyed on those three.
            boolean setChanged = startRestartGroup.changedInstance(LocalSheetNavHost) | errorFlags == 1048576
                    | startRestartGroup.changedInstance(usernameState);
            Object value9 = startRestartGroup.rememberedValue();
            if (setChanged || value9 == empty) {
                value9 = new FocusClearAction(LocalSheetNavHost, 8, onError, usernameState);
                startRestartGroup.updateRememberedValue(value9);
            }
            com.uber.rxdogtag.p.a(buttonText, buttonModifier, available, null, 0L, 0L, 0L, 0L, null, 0.0F,
                    (kotlin.jvm.functions.Function0) value9, startRestartGroup, 48, 0, 1016);
            // "Skip for now" is offered only while no username is set
            if (kotlin.text.StringsKt.isBlank(usernameState.userName)) {
                startRestartGroup.startReplaceGroup(-1041976099);
                androidx.compose.ui.Modifier skipModifier = LayoutModifiers.fillMaxWidth(net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                        fieldSpacing, 0.0F, textSpacing, 5), 1.0F);
                String skipText = Strings.stringResource(startRestartGroup, R.string.skip_for_now);
                long skipColor = ((ApThemeColors) startRestartGroup.consume(themeLocal)).linkColor;
                // onSkip sits in bits 16-18 (mask 0x70000), and 131072 means different.
                // FocusClearAction with index 9 wraps onSkip.
                boolean skipChanged = startRestartGroup.changedInstance(LocalSheetNavHost) | (flags & 0x70000) == 131072
                        | startRestartGroup.changedInstance(usernameState);
                Object value10 = startRestartGroup.rememberedValue();
                if (skipChanged || value10 == empty) {
                    value10 = new FocusClearAction(LocalSheetNavHost, 9, onSkip, usernameState);
                    startRestartGroup.updateRememberedValue(value10);
                }
                AppUtils.ActionButton(skipText, skipModifier, false, 0L, skipColor, (kotlin.jvm.functions.Function0) value10,
                        startRestartGroup, 48, 28);
            } else {
                startRestartGroup.startReplaceGroup(-1051233629);
            }
            // Closes the skip branch's replace group, then the scrolling column, the centred
            // column and the outer box.
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // UsernameScreenRestart carries all seven arguments and the caller's changed word.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new UsernameScreenRestart(usernameState, modifier, onCloseModal, onUsernameChange, trackAction,
                    onSkip, onError, i));
        }
    }

    public static androidx.compose.runtime.internal.ComposableLambda composableLambda;

    /**
     * One-time-code reset form. It shows the email, a code field, a resend prompt, and a
     * new-password field with four rule checkmarks, then a submit call to p.a that is enabled once
     * the code is exactly six characters and the password passes isValidPassword. Around the form
     * it tracks whether the app's package has notification-listener access, shows a permission
     * dialog that starts visible when it does not, registers an activity-result launcher for the
     * dialog's grant action, and runs effects keyed on the email and a saved string.
     */
    public static final void passwordResetForm(final net.sydalor.android.ui.state.ResetPasswordUiState state, long backgroundColor,
            final kotlin.jvm.functions.Function1 onCodeChange, final kotlin.jvm.functions.Function1 onEmailChange,
            final kotlin.jvm.functions.Function0 onSubmit, final UnaryReference onOtpTrackingEvent,
            final UnaryReference onAuthTrackingEvent,
            final UnaryReference onOtpValidationTrackingEvent,
            androidx.compose.runtime.Composer composer, final int $changed) {
        androidx.compose.runtime.Composer composerImplH = composer;
        composerImplH.startRestartGroup(-2113221658);
        // backgroundColor's slot is fixed at 0x10 (same) instead of being compared, because it has
        // a default. state is compared by equality with changed, not by instance.
        int dirty = $changed | (composerImplH.changed(state) ? 4 : 2) | 0x10
                | (composerImplH.changedInstance(onCodeChange) ? 256 : 128)
                | (composerImplH.changedInstance(onEmailChange) ? 2048 : 1024)
                | (composerImplH.changedInstance(onSubmit) ? 16384 : 8192)
                | (composerImplH.changedInstance(onOtpTrackingEvent) ? 131072 : 65536)
                | (composerImplH.changedInstance(onAuthTrackingEvent) ? 1048576 : 524288)
                | (composerImplH.changedInstance(onOtpValidationTrackingEvent) ? 8388608 : 4194304);
        if (composerImplH.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // If bit 0 of $changed is set and the stored defaults are valid, the group is skipped
            // and backgroundColor keeps its incoming value; otherwise it is read from the theme's
            // background. ~0x70 then clears bits 4-6, because that slot no longer describes the
            // colour.
            composerImplH.startDefaults();
            int dirtyAfterDefaults;
            if (($changed & 1) != 0 && !composerImplH.getDefaultsInvalid()) {
                composerImplH.skipToGroupEnd();
                dirtyAfterDefaults = dirty & ~0x70;
            } else {
                backgroundColor = ((net.sydalor.android.theme3.ApThemeColors) composerImplH
                        .consume(net.sydalor.android.theme3.LocalApTheme.LOCAL)).background;
                dirtyAfterDefaults = dirty & ~0x70;
            }
            composerImplH.endDefaults();
            // The context serves the permission lookup, the package name and the result callback's
            // key.
            Context context = composerImplH.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object focusValue = composerImplH.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (focusValue == empty) {
                focusValue = new androidx.compose.ui.focus.FocusRequester();
                composerImplH.updateRememberedValue(focusValue);
            }
            androidx.compose.ui.focus.FocusRequester focusHandle = (androidx.compose.ui.focus.FocusRequester) focusValue;
            // The focus manager is captured only by the password field's done action.
            androidx.compose.ui.focus.FocusManager modalController = composerImplH
                    .consume(CompositionLocalsKt.getLocalFocusManager());
            String verificationCode = state.code;
            String emailEntry = state.email;
            String password = state.newPassword;
            // Code validity is cached and keyed on the code string. Example: a five-character code
            // gives false, a six-character code gives true, and an empty code gives false.
            boolean codeChanged = composerImplH.changed(verificationCode);
            Object codeValidValue = composerImplH.rememberedValue();
            if (codeChanged || codeValidValue == empty) {
                String code = state.code;
                codeValidValue = code.length() == 6;
                composerImplH.updateRememberedValue(codeValidValue);
            }
            boolean isValidCode = (Boolean) codeValidValue;
            // Password validity is cached the same way, keyed on newPassword, so isValidPassword
            // runs only when the password text changes.
            boolean passwordChanged = composerImplH.changed(password);
            Object passwordValidValue = composerImplH.rememberedValue();
            if (passwordChanged || passwordValidValue == empty) {
                passwordValidValue = net.sydalor.android.dao.Preconditions2.isValidPassword(password);
                composerImplH.updateRememberedValue(passwordValidValue);
            }
            boolean allCriteria = (Boolean) passwordValidValue;
            // The code field receives 6 as its IME value once the code is valid, and 0 before
            // that.
            int codeImeAction = isValidCode ? 6 : 0;
            // Granted when this app's package is in the set returned for the context
            Object permissionValue = composerImplH.rememberedValue();
            // The enabled-listener set is read only when this slot is empty, that is, on the first
            // composition. After that the state changes only through the objects it is handed to
            // below.
            if (permissionValue == empty) {
                Set set = androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(context);
                String packageName = context.getPackageName();
                permissionValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((HashSet) set).contains(packageName), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImplH.updateRememberedValue(permissionValue);
            }
            MutableState permissionGranted = (MutableState) permissionValue;
            // permissionState is derived from permissionGranted on every pass, so it follows each
            // write to that state.
            PermissionState permissionState = ((Boolean) permissionGranted.getValue()).booleanValue() ? PermissionState.GRANTED
                    : PermissionState.DENIED;
            // rememberSaveable with the email as its input keeps the string across recreation of
            // the screen and calls OtpFlowIdProvider again to make a new one whenever the email
            // changes.
            Object[] saveKeys = {emailEntry};
            Object initialValueFactory = composerImplH.rememberedValue();
            if (initialValueFactory == empty) {
                initialValueFactory = new OtpFlowIdProvider(29);
                composerImplH.updateRememberedValue(initialValueFactory);
            }
            // The flags word 48 goes with the saveable call. The factory itself comes from a
            // keyless slot, so the same factory object is passed on every pass.
            Object savedValue = androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(saveKeys,
                    (kotlin.jvm.functions.Function0) initialValueFactory, composerImplH, 48);
            String savedKey = (String) savedValue;
            // A new StartActivityForResult contract object is created on each pass.
            // rememberLauncherForActivityResult keeps one registration across passes.
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
            // The result callback captures the context, the saved string, onOtpTrackingEvent,
            // state and permissionGranted. It is rebuilt when any of these is reported different:
            // context by instance, the string by value, and the tracking slot and state through
            // their dirty bits.
            boolean launcherChanged = composerImplH.changedInstance(context) | composerImplH.changed(savedKey);
            int otpTrackingBits = dirtyAfterDefaults & 0x70000;
            int stateBits = dirtyAfterDefaults & 0xe;
            boolean callbackChanged = stateBits == 4 | (launcherChanged | otpTrackingBits == 131072);
            Object resultCallback = composerImplH.rememberedValue();
            if (callbackChanged || resultCallback == empty) {
                resultCallback = new PermissionResultCallback(context, savedKey, onOtpTrackingEvent, state,
                        permissionGranted, 5);
                composerImplH.updateRememberedValue(resultCallback);
            }
            // The launcher is the one object handed to the grant action, which sits inside the
            // dialog branch.
            androidx.activity.compose.ManagedActivityResultLauncher launcher = androidx.activity.compose.ActivityResultRegistryKt
                    .rememberLauncherForActivityResult(contract, (kotlin.jvm.functions.Function1) resultCallback,
                            composerImplH, 0);
            // The dialog starts visible exactly when permission was not granted at the first read.
            // Later it is changed only by the two dialog actions that hold this state.
            Object dialogValue = composerImplH.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(!(Boolean) permissionGranted.getValue(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImplH.updateRememberedValue(dialogValue);
            }
            MutableState permissionDialogVisible = (MutableState) dialogValue;
            // The shown effect is rebuilt when onOtpTrackingEvent, state, the permission state's
            // ordinal or the saved string changes. It captures all of them, including state.email
            // at that moment.
            boolean fetchChanged = otpTrackingBits == 131072 | stateBits == 4
                    | composerImplH.changed(permissionState.ordinal()) | composerImplH.changed(savedKey);
            Object fetchEffect = composerImplH.rememberedValue();
            if (fetchChanged || fetchEffect == empty) {
                fetchEffect = new OtpShownEffect(onOtpTrackingEvent, OtpFlowType.RESET_PASSWORD, state.email, permissionState,
                        savedKey, null, 3);
                composerImplH.updateRememberedValue(fetchEffect);
            }
            // The effect's keys are the email and the saved string only. A change in permission
            // state replaces the stored block but does not by itself change those keys.
            net.sydalor.android.state3.ComposerUtils.launchedEffect(emailEntry, savedKey,
                    (kotlin.jvm.functions.Function2) fetchEffect, composerImplH);
            // receivedCode and grantedNow are the keys of the auto-fill effect, so a newly arrived
            // code or a change in permission gives it new keys.
            String receivedCode = state.autoOtpCode;
            Boolean grantedNow = (Boolean) permissionGranted.getValue();
            // Rebuild condition for the auto-fill block: the onOtpValidationTrackingEvent slot
            // (bits 22-24), state, the saved string, or the onCodeChange slot (bits 7-9), all of
            // which the block captures.
            boolean receivedChanged = (0x1c00000 & dirtyAfterDefaults) == 8388608 | stateBits == 4
                    | composerImplH.changed(savedKey);
            int codeChangeBits = dirtyAfterDefaults & 0x380;
            boolean receivedEffectChanged = receivedChanged | codeChangeBits == 256;
            Object receivedEffect = composerImplH.rememberedValue();
            if (receivedEffectChanged || receivedEffect == empty) {
                receivedEffect = new OtpAutoFillEffect<ResetPasswordUiState>(onOtpValidationTrackingEvent, OtpFlowType.RESET_PASSWORD,
                        state.email, state.autoOtpCode, state.code, filled -> ResetPasswordUiState.copy(state, null, filled, null, null, null, 251),
                        onCodeChange, permissionGranted, null, 0);
                composerImplH.updateRememberedValue(receivedEffect);
            }
            // The block is given a function that builds a copy of state with the filled code, plus
            // onCodeChange and permissionGranted, so writing the code goes through the same
            // callback the code field uses.
            net.sydalor.android.state3.ComposerUtils.launchedEffect(receivedCode, grantedNow,
                    (kotlin.jvm.functions.Function2) receivedEffect, composerImplH);
            // The permission dialog branch has its own replace group. Its dismiss and grant
            // actions are remembered only while it is showing.
            if ((Boolean) permissionDialogVisible.getValue()) {
                composerImplH.startReplaceGroup(647715904);
                // The dismiss action is a SignInFormAction with index 0. It holds the tracking
                // callback, state, the saved string, the dialog flag and permissionGranted, and is
                // keyed on the first three.
                boolean dismissChanged = otpTrackingBits == 131072 | stateBits == 4 | composerImplH.changed(savedKey);
                Object dismissAction = composerImplH.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new SignInFormAction(onOtpTrackingEvent, state, savedKey, permissionDialogVisible,
                            permissionGranted, 0);
                    composerImplH.updateRememberedValue(dismissAction);
                }
                // The grant action is keyed only on the launcher instance. It captures the
                // launcher and the dialog flag.
                boolean launcherInstanceChanged = composerImplH.changedInstance(launcher);
                Object grantAction = composerImplH.rememberedValue();
                if (launcherInstanceChanged || grantAction == empty) {
                    grantAction = new SettingsLauncherAction(launcher, permissionDialogVisible, 0);
                    composerImplH.updateRememberedValue(grantAction);
                }
                // The flags word 6 marks showPermissionDialog's slot 0 as static. Because that
                // method records its two callbacks in slots 1 and 2, this is what lets it skip
                // when both are unchanged.
                showPermissionDialog((kotlin.jvm.functions.Function0) dismissAction,
                        (kotlin.jvm.functions.Function0) grantAction, composerImplH, 6);
            } else {
                composerImplH.startReplaceGroup(633549276);
            }
            composerImplH.endReplaceGroup();
            // The disposable effect is keyed on the saved string. Its block, EmailChangeEffect
            // with index 0, captures onAuthTrackingEvent (bits 19-21) and the saved string, and is
            // rebuilt when either changes.
            boolean trackingChanged = (dirtyAfterDefaults & 0x380000) == 1048576 | composerImplH.changed(savedKey);
            Object disposable = composerImplH.rememberedValue();
            if (trackingChanged || disposable == empty) {
                disposable = new EmailChangeEffect(onAuthTrackingEvent, savedKey, 0);
                composerImplH.updateRememberedValue(disposable);
            }
            net.sydalor.android.state3.ComposerUtils.disposableEffect(savedKey,
                    (kotlin.jvm.functions.Function1) disposable, composerImplH);

            // Column holding the form
            androidx.compose.ui.graphics.Shape rectangle = net.sydalor.android.graphics.ColorValues.rectangleShape;
            androidx.compose.ui.Modifier modifierBase = androidx.compose.ui.Modifier.Companion;
            // The column fills the available space and is painted with backgroundColor, the value
            // resolved by the defaults block.
            androidx.compose.ui.Modifier columnModifier = LayoutModifiers
                    .fillMaxSize(net.sydalor.android.foundation.FoundationModifiers.background(modifierBase, backgroundColor, rectangle));
            androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers
                    .measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignment, composerImplH, 48);
            int hashCode = Long.hashCode(composerImplH.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImplH.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory
                    .materialize(columnModifier, composerImplH);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImplH.startReusableNode();
            if (composerImplH.getInserting()) {
                composerImplH.createNode(factory);
            } else {
                composerImplH.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.updateNode(measurePolicy, composerImplH,
                    androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.updateNode(localMap, composerImplH,
                    androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImplH, hashCode,
                    androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            // The modifier is set after the measure policy, locals and key hash (the Compose here
            // has no node init step between them).
            net.sydalor.android.state3.ComposerUtils.updateNode(materialized, composerImplH,
                    androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The email subtitle is shown with five defaulted arguments (62 sets bits 1 to 5), so
            // only the email itself is passed.
            net.sydalor.android.signin.SignInComposablesKt.OtpEmailSubtitle(state.email, null, null, null, 0L, 0L,
                    composerImplH, 0, 62);
            androidx.compose.ui.Modifier emailModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                    LayoutModifiers.fillMaxWidth(modifierBase, 1.0F), 0.0F, net.sydalor.android.dimens.Dimens.sectionSpacing,
                    0.0F, 0.0F, 13);
            // The defaults word 456 (bits 3, 6, 7 and 8) covers the null, the 0 and both trailing
            // nulls, so the email shows with no done callback and no change handler.
            net.sydalor.android.textfield.TextFields.outlinedField(state.email,
                    net.sydalor.android.resources.Strings.stringResource(composerImplH, R.string.email), emailModifier,
                    null, false, backgroundColor, 0, null, null, composerImplH, 24960, 456);
            float itemSpacing = net.sydalor.android.dimens.Dimens.itemSpacing;
            androidx.compose.ui.Modifier codeModifier = net.sydalor.android.layout.LayoutModifiers
                    .padding(modifierBase, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            String code = state.code;
            String codeLabel = net.sydalor.android.resources.Strings.stringResource(composerImplH, R.string.code);
            RegistrationError error = state.error;
            // The code updater captures onCodeChange and state, and is keyed on onCodeChange's
            // slot (bits 7-9) and state's slot (bits 1-3). Its index is 0.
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
                // FocusLambda receives focusHandle and isValidCode, and is rebuilt when validity
                // flips by value. focusHandle is the requester attached to the password field
                // further down.
                codeDoneAction = new net.sydalor.android.keyboard.FocusLambda(1, focusHandle, isValidCode);
                composerImplH.updateRememberedValue(codeDoneAction);
            }
            // The code field gets state.error, the IME value derived from validity, the updater
            // and the focus lambda. The flags word 384 marks slot 2, the modifier, as static.
            net.sydalor.android.codefield.CodeFields.codeField(code, codeLabel, codeModifier, false, error, backgroundColor,
                    codeImeAction, 0.0F, onCodeValueChange, (kotlin.jvm.functions.Function0) codeDoneAction,
                    composerImplH, 384);
            String email = state.email;
            // The resend prompt's updater captures onEmailChange and state, with index 1, and is
            // keyed on onEmailChange's slot (bits 10-12) and on state.
            int emailActionChanged = (stateBits == 4 ? 1 : 0) | ((dirtyAfterDefaults & 0x1c00) == 2048 ? 1 : 0);
            Object emailAction = composerImplH.rememberedValue();
            if (emailActionChanged != 0 || emailAction == empty) {
                emailAction = new StateFieldUpdate(onEmailChange, state, 1);
                composerImplH.updateRememberedValue(emailAction);
            }
            net.sydalor.android.signin.SignInComposablesKt.ResendOtpPrompt(email, null,
                    (kotlin.jvm.functions.Function1) emailAction, composerImplH, 0, 2);
            // The requester is attached before semantics in the chain, with item spacing above.
            // This makes the password field the target of focusHandle.
            androidx.compose.ui.Modifier passwordPadding = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(
                    net.sydalor.android.layout.LayoutModifiers.padding(modifierBase, 0.0F, itemSpacing, 0.0F, 0.0F, 13), focusHandle);
            Object semanticsBlock = composerImplH.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new SemanticsLambda(28);
                composerImplH.updateRememberedValue(semanticsBlock);
            }
            androidx.compose.ui.Modifier passwordModifier = androidx.compose.ui.semantics.SemanticsModifierKt
                    .semantics(passwordPadding, false, (kotlin.jvm.functions.Function1) semanticsBlock);
            String passwordValue = state.newPassword;
            String passwordLabel = net.sydalor.android.resources.Strings.stringResource(composerImplH,
                    R.string.new_password);
            CompositionLocal localColors = net.sydalor.android.theme3.LocalApTheme.LOCAL;
            long fieldColor = ((net.sydalor.android.theme3.ApThemeColors) composerImplH.consume(localColors)).background;
            // The password updater uses the same two keys as the code updater because it also
            // wraps onCodeChange and state, here with index 3.
            int passwordActionChanged = (codeChangeBits == 256 ? 1 : 0) | (stateBits == 4 ? 1 : 0);
            Object passwordChangeAction = composerImplH.rememberedValue();
            if (passwordActionChanged != 0 || passwordChangeAction == empty) {
                passwordChangeAction = new StateFieldUpdate(onCodeChange, state, 3);
                composerImplH.updateRememberedValue(passwordChangeAction);
            }
            kotlin.jvm.functions.Function1 onPasswordChange = (kotlin.jvm.functions.Function1) passwordChangeAction;
            // SubmitOnDone captures both validity flags, the focus manager and onSubmit. It is
            // rebuilt when either flag flips, when the manager instance changes or when onSubmit's
            // slot (bits 13-15) reads 16384.
            boolean doneChanged = composerImplH.changed(allCriteria) | composerImplH.changed(isValidCode)
                    | composerImplH.changedInstance(modalController);
            int submitBits = dirtyAfterDefaults & 0xe000;
            boolean doneActionChanged = doneChanged | submitBits == 16384;
            Object doneAction = composerImplH.rememberedValue();
            if (doneActionChanged || doneAction == empty) {
                doneAction = new SubmitOnDone(allCriteria, isValidCode, modalController, onSubmit);
                composerImplH.updateRememberedValue(doneAction);
            }
            // The defaults word 152 covers positions 3, 4 and 7, so this password field shows no
            // error text. The theme's background colour is passed as its colour.
            net.sydalor.android.passwordfield.PasswordFields.passwordField(passwordValue, passwordLabel, passwordModifier,
                    false, null, fieldColor, 7, 0.0F, onPasswordChange, (kotlin.jvm.functions.Function0) doneAction,
                    composerImplH, 1572864, 152);
            androidx.compose.ui.Modifier firstCheckModifier = net.sydalor.android.layout.LayoutModifiers
                    .padding(modifierBase, 0.0F, itemSpacing, 0.0F, 0.0F, 13);
            // The rule rows test newPassword, read at the top as password, and are recomputed on
            // every pass. Only the first row gets top padding; the defaults word 52 covers the
            // null modifiers of the other three.
            net.sydalor.android.signin.SignInComposablesKt.CheckmarkMessage(
                    net.sydalor.android.resources.Strings.stringResource(composerImplH,
                            R.string.pw_check_eight_characters),
                    net.sydalor.android.dao.Preconditions2.hasEightCharacters(password), firstCheckModifier,
                    ((net.sydalor.android.theme3.ApThemeColors) composerImplH.consume(localColors)).background, 0L, null,
                    composerImplH, 384, 48);
            net.sydalor.android.signin.SignInComposablesKt.CheckmarkMessage(
                    net.sydalor.android.resources.Strings.stringResource(composerImplH,
                            R.string.pw_check_upper_case_letter),
                    net.sydalor.android.dao.Preconditions2.hasUpperCase(password), null,
                    ((net.sydalor.android.theme3.ApThemeColors) composerImplH.consume(localColors)).background, 0L, null,
                    composerImplH, 0, 52);
            net.sydalor.android.signin.SignInComposablesKt.CheckmarkMessage(
                    net.sydalor.android.resources.Strings.stringResource(composerImplH, R.string.pw_check_number),
                    net.sydalor.android.dao.Preconditions2.hasNumber(password), null,
                    ((net.sydalor.android.theme3.ApThemeColors) composerImplH.consume(localColors)).background, 0L, null,
                    composerImplH, 0, 52);
            net.sydalor.android.signin.SignInComposablesKt.CheckmarkMessage(
                    net.sydalor.android.resources.Strings.stringResource(composerImplH,
                            R.string.pw_check_special_character),
                    net.sydalor.android.dao.Preconditions2.hasSpecialCharacter(password), null,
                    ((net.sydalor.android.theme3.ApThemeColors) composerImplH.consume(localColors)).background, 0L, null,
                    composerImplH, 0, 52);
            androidx.compose.ui.Modifier buttonModifier = net.sydalor.android.layout.LayoutModifiers
                    .paddingSymmetric(modifierBase, 0.0F, itemSpacing, 1);
            String buttonLabel = net.sydalor.android.resources.Strings.stringResource(composerImplH,
                    R.string.reset_password);
            // Example: a six-character code with a password that fails isValidPassword gives
            // buttonEnabled false, and so does a valid password with a five-character code.
            boolean buttonEnabled = isValidCode && allCriteria;
            int submitChanged = submitBits == 16384 ? 1 : 0;
            Object submitAction = composerImplH.rememberedValue();
            if (submitChanged != 0 || submitAction == empty) {
                // The submit click, ComposableAction with index 13, is keyed only on onSubmit's
                // slot. It is the same callback the password field's done action ends in.
                submitAction = new ComposableAction(13, onSubmit);
                composerImplH.updateRememberedValue(submitAction);
            }
            com.uber.rxdogtag.p.a(buttonLabel, buttonModifier, buttonEnabled, null, 0L, 0L, 0L, 0L, null, 0.0F,
                    (kotlin.jvm.functions.Function0) submitAction, composerImplH, 48, 0, 1016);
            // The form uses a single layout node, so one endNode closes it.
            composerImplH.endNode();
        } else {
            composerImplH.skipToGroupEnd();
        }
        // PasswordResetFormRecompose receives backgroundColor as resolved by the defaults block,
        // together with the caller's original changed word.
        ScopeUpdateScope scope = composerImplH.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PasswordResetFormRecompose(state, backgroundColor, onCodeChange, onEmailChange, onSubmit,
                    onOtpTrackingEvent, onAuthTrackingEvent, onOtpValidationTrackingEvent, $changed));
        }
    }
}
