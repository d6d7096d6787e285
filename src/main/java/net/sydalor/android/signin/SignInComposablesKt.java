/*
 * Builds the pieces of a sign-in screen directly against the Compose Composer API: header rows,
 * checkbox and checkmark rows, OTP texts and prompts, social sign-in buttons, an "Or" divider,
 * labelled value rows, a registration error card and sign-up prompts. Every method follows the
 * same sequence. It opens a restart group and folds per-parameter change state from $changed and
 * composer.changed calls into a dirty mask. When no relevant slot changed it skips the body;
 * otherwise it resolves defaults from the theme and typography locals, emits layout nodes and
 * their children, and then registers a restart lambda. Click callbacks are wrapped in remembered
 * lambdas that are rebuilt only when their inputs differ. SocialSignInButtons composes the Google
 * and Facebook buttons, SignUpPrompt hands drawing to SignUpMessage, and every Google button
 * shares one static content lambda.
 */
package net.sydalor.android.signin;

import android.content.Context;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderRightConfig;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import net.sydalor.android.actions.BackClickAction;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorFilters;
import net.sydalor.android.buttons.LinkButton;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.defaults.NoOpAction;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.display.DisplayUtils;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.PaddingValues;
import net.sydalor.android.callbacks5.MaterialCheckboxDefaults;
import net.sydalor.android.callbacks5.MaterialCheckbox;
import net.sydalor.android.callbacks5.MaterialControls;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.signin2.SignInSheetKt;
import net.sydalor.android.resources.Strings;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.theme.ColorTokens;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme.LocalIcons;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme.ThemeIcons;
import net.sydalor.android.util.CharUtils;

/**
 * Holds only static composable functions and is declared abstract, so it is never instantiated.
 */
@SuppressWarnings("all")
public abstract class SignInComposablesKt {
    /**
     * Content lambda for GoogleSignInButton. The static initialiser creates it once and every
     * Google button receives the same instance, so no call needs to remember a fresh one. The
     * integer is the group key, and false is the tracked flag of ComposableLambdaImpl.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedComposableLambda;

    static {
        // Built from a constant argument and no per-call data, which is what lets one instance
        // serve every GoogleSignInButton in every composition.
        GoogleButtonContentLambda content = new GoogleButtonContentLambda(0);
        cachedComposableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1611361117, false, content);
    }

    /**
     * Draws a full-width clickable block: a divider, then a row with the text at the start and a
     * chevron at the end, over a rectangular background. $changed holds a force bit at bit 0 and
     * three bits per parameter from bit 1 in declaration order (text, modifier, color, onClick).
     * Within a slot, 2 means same, 4 means different and 6 means static. text must be non-null, as
     * the check below enforces.
     */
    public static final void LinkText(String text, androidx.compose.ui.Modifier modifier, long color,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.runtime.Composer composer = $composer;
        // Opens the restart group that endRestartGroup closes at the end. The key must stay unique
        // to this function so recomposition finds the matching group in the slot table.
        composer.startRestartGroup(-1487250770);
        int dirty;
        // The composer is asked about text only when the caller left its slot uncertain (0). For
        // example, changed(text) returning true sets 4, marking the slot different, and false sets
        // 2.
        if (($changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The modifier slot is forced to static: 0x30 is 6 shifted into bits 4 to 6. Modifier
        // changes therefore never make the body run on their own.
        int dirty1 = dirty | 0x30;
        // When the caller left the color slot uncertain, it is forced to same (0x80 is 1 shifted
        // into bits 7 to 9), so the colour alone never triggers the body.
        if (($changed & 0x180) == 0) {
            dirty1 = dirty | 0xb0;
        }
        if (($changed & 0xc00) == 0) {
            // onClick is compared by instance identity: 2048 marks it different and 1024 marks it
            // same.
            dirty1 |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        // 0x493 keeps bit 0 and the low bit of each of the four slots. The body is skipped only
        // when the result equals 0x492 (1170), which means no force bit and every slot reporting
        // same or static. The force bit is also handed to shouldExecute.
        if (composer.shouldExecute((dirty1 & 0x493) != 1170, dirty1 & 1)) {
            // Parameters with defaults are resolved between startDefaults and endDefaults. This
            // lets a skipped recomposition keep the results computed earlier.
            composer.startDefaults();
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            int dirty2;
            // Bit 0 of $changed set while the defaults are still valid marks a recomposition whose
            // defaults are already in place. Their computation is skipped and the passed modifier
            // is used.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                dirty2 = dirty1 & ~0x380;
            } else {
                // When the defaults run, the colour is taken from the theme's surface colour and
                // the modifier becomes the bare Modifier. The passed colour and modifier are not
                // used on this path.
                color = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).surface;
                // Bits 7 to 9 are cleared in both branches, so the color slot reads uncertain from
                // here on. Its value may now come from the theme rather than from the caller.
                dirty2 = dirty1 & ~0x380;
                resolvedModifier = companion;
            }
            composer.endDefaults();
            // True only when onClick's slot (bits 10 to 12) reads exactly 2048, meaning different.
            // A same or static callback keeps the remembered wrapper.
            int onClickChanged = (dirty2 & 0x1c00) == 2048 ? 1 : 0;
            // The remembered wrapper gives one stable click lambda across recompositions, so the
            // clickable modifier is not rebuilt while onClick stays the same.
            Object clickAction = composer.rememberedValue();
            if (onClickChanged != 0 || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickAction = new ClickCallbackLambda(0, onClick);
                composer.updateRememberedValue(clickAction);
            }
            // Click handling wraps the resolved modifier first, and the background colour is then
            // drawn as a rectangle over the same bounds.
            androidx.compose.ui.Modifier containerModifier = FoundationModifiers.background(FoundationModifiers.clickable(resolvedModifier,
                    false, null, null, (kotlin.jvm.functions.Function0) clickAction, 15), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // Column measure policy: children are stacked from the top and aligned to the start
            // edge.
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            // The composite key hash identifies this position in the composition. It is read
            // before the node starts and is stored on the node further down.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Materialising resolves any composed modifiers in this composer's context before the
            // modifier is set on the node.
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(containerModifier, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created from the factory; on recomposition
            // the existing node is reused. Each startReusableNode must be matched by one endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The node receives, in turn, its measure policy, its resolved composition locals, its
            // key hash and finally the materialised modifier.
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composer, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, setLocalMap);
            Integer keyHash = compositeKeyHash;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, keyHash, setCompositeKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, setModifier);
            // The same item spacing is used in the padding of both the divider and the content
            // row.
            float spacing = Dimens.itemSpacing;
            // Separator-coloured divider drawn above the text row inside the column.
            MaterialControls.horizontalDivider(net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0F, 0.0F, 0.0F, spacing, 7), 1, ColorTokens.separator, composer,
                    438, 0);
            androidx.compose.ui.Modifier rowModifier = net.sydalor.android.layout.LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(companion, 1.0F), 0.0F, 0.0F, 0.0F,
                    spacing, 7);
            // SpaceBetween pushes the text to the start and the chevron to the end, and both are
            // centred vertically.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
            // The row is a second node nested in the column. It repeats the emission sequence and
            // reuses the factory and setters fetched for the column.
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(rowModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composer, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(rowLocalMap, composer, setLocalMap);
            ComposerUtils.setKeyHashAndApply(rowKeyHash, composer, setCompositeKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(rowMaterialized, composer, setModifier);
            // The label uses the typography's caption style, with the neutral colour token passed
            // through ColorFilter2.
            TextStyle textStyle = ((ApTypography) composer.consume(TypographyLocals.LOCAL)).caption();
            long neutral = ColorTokens.neutral;
            // Shifting left by three moves text's slot from bits 1 to 3 into bits 4 to 6, the slot
            // of CharUtils.text's second argument. For example, a different text (4) becomes 32.
            CharUtils.text(null, text, null, textStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(neutral), null, composer, dirty2 << 3 & 0x70, 6, 3053);
            // The chevron painter comes from the icon set provided through LocalIcons.
            FoundationModifiers.image(DisplayUtils.painterResource(composer.consume(LocalIcons.provider).chevron,
                    0, composer), null, null, null, null, 0.0F, null, composer, 56, 124);
            // Closes the row node and then the column node, pairing with the two startReusableNode
            // calls above.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipped body: the composer keeps what it recorded last time, and the caller's
            // modifier is carried into the restart lambda.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // A non-null scope means this group can be recomposed on its own. The lambda registered
        // here is built from the resolved arguments and the original $changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LinkTextRestartLambda(text, resolvedModifier, color, onClick, $changed));
        }
    }

    /**
     * Top row of a bottom sheet. leftConfig selects the left element (a back button, a logo or
     * empty space) and rightConfig selects the right element (a close button or empty space), and
     * the two are pushed to the row's edges. $default has one bit per defaultable parameter: bit 0
     * modifier, bit 1 leftConfig, bit 2 rightConfig, bit 3 onLeftClick and bit 4 onBackClick.
     * onRightClick has no default bit.
     */
    public static final void BottomSheetHeader(androidx.compose.ui.Modifier modifier, BottomSheetHeaderLeftConfig leftConfig,
            BottomSheetHeaderRightConfig rightConfig, kotlin.jvm.functions.Function0 onLeftClick,
            kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onRightClick,
            androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(1247966577);
        int modifierDefault = $default & 1;
        int dirty;
        androidx.compose.ui.Modifier resolvedModifier;
        // A defaulted modifier is marked static (6) because its value is fixed to the bare
        // Modifier once the body runs.
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            resolvedModifier = modifier;
        } else if (($changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            resolvedModifier = modifier;
            dirty = $changed;
        }
        int leftDefault = $default & 2;
        // Ordinal used for a null rightConfig when asking the composer whether it changed.
        int noOrdinal = -1;
        if (leftDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            // Enum configs are compared by ordinal, with -1 for null. For example, switching from
            // BACK to NONE changes the ordinal and sets 32.
            dirty |= composer.changed(leftConfig == null ? -1 : leftConfig.ordinal()) ? 32 : 16;
        }
        int rightDefault = $default & 4;
        if (rightDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composer.changed(rightConfig != null ? rightConfig.ordinal() : noOrdinal) ? 256 : 128;
        }
        int leftClickDefault = $default & 8;
        kotlin.jvm.functions.Function0 resolvedLeftClick;
        // A defaulted onLeftClick is marked static (0xc00) and is later replaced by a remembered
        // no-op, so it never triggers a rebuild.
        if (leftClickDefault != 0) {
            dirty |= 0xc00;
            resolvedLeftClick = onLeftClick;
        } else if (($changed & 0xc00) == 0) {
            resolvedLeftClick = onLeftClick;
            dirty |= composer.changedInstance(onLeftClick) ? 2048 : 1024;
        } else {
            resolvedLeftClick = onLeftClick;
        }
        int backClickDefault = $default & 0x10;
        if (backClickDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onBackClick) ? 16384 : 8192;
        }
        // onRightClick has no default bit, so an uncertain slot always makes the composer compare
        // the instance.
        if ((0x30000 & $changed) == 0) {
            dirty |= composer.changedInstance(onRightClick) ? 131072 : 65536;
        }
        BottomSheetHeaderRightConfig resolvedRight;
        BottomSheetHeaderLeftConfig resolvedLeft;
        kotlin.jvm.functions.Function0 resolvedBackClick;
        // 0x12493 keeps bit 0 and the low bit of six slots. 74898 is 0x12492, meaning all six are
        // same or static and no force bit is set.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            // Default layout: a back button on the left and a close button on the right.
            resolvedLeft = leftDefault != 0 ? BottomSheetHeaderLeftConfig.BACK : leftConfig;
            if (rightDefault != 0) {
                resolvedRight = BottomSheetHeaderRightConfig.X;
            } else {
                resolvedRight = rightConfig;
            }
            // The value the composer returns for a slot that has never been written. It serves as
            // the "not yet remembered" marker.
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Each rememberedValue call reads the next slot in order. The two defaulted callbacks
            // therefore occupy separate slots, and their order here must stay fixed between
            // compositions.
            if (leftClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // A no-op action is remembered for the defaulted callback, so the click
                    // wrappers further down always have a function to call.
                    remembered = new NoOpAction(8);
                    composer.updateRememberedValue(remembered);
                }
                resolvedLeftClick = (kotlin.jvm.functions.Function0) remembered;
            }
            if (backClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new NoOpAction(8);
                    composer.updateRememberedValue(remembered);
                }
                resolvedBackClick = (kotlin.jvm.functions.Function0) remembered;
            } else {
                resolvedBackClick = onBackClick;
            }
            // The header fills the width and takes its vertical padding from the Dimens instance
            // provided through DimensionLocals.
            androidx.compose.ui.Modifier headerModifier = net.sydalor.android.layout.LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(resolvedModifier, 1.0F), 0.0F,
                    ((Dimens) composer.consume(net.sydalor.android.dimens.DimensionLocals.LOCAL)).verticalPadding(), 1);
            // SpaceBetween with top alignment pushes the left and right elements to opposite
            // edges.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(headerModifier, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // A switch on a null enum throws NullPointerException, so a leftConfig passed without
            // its default bit must be non-null.
            switch (resolvedLeft) {
                case BACK:
                    {
                        // Each branch sits in its own replace group with a distinct key. Changing
                        // the config therefore replaces the previous branch's content instead of
                        // reusing its slots.
                        composer.startReplaceGroup(-465362177);
                        androidx.compose.ui.Modifier iconModifier = LayoutModifiers.size(companion, Dimens.iconSize);
                        // The back action is rebuilt when onLeftClick (bits 10 to 12 equal to
                        // 2048) or onBackClick (bits 13 to 15 equal to 16384) is different.
                        // Defaulted callbacks are static and never trigger a rebuild.
                        int clickChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
                        Object clickAction = composer.rememberedValue();
                        if (clickChanged != 0 || clickAction == empty) {
                            // BackClickAction receives both the back callback and the left
                            // callback, so one tap can reach both.
                            clickAction = new BackClickAction(resolvedBackClick, resolvedLeftClick);
                            composer.updateRememberedValue(clickAction);
                        }
                        androidx.compose.ui.Modifier clickable = FoundationModifiers.clickable(iconModifier, false, null, null,
                                (kotlin.jvm.functions.Function0) clickAction, 15);
                        // Back icon with the localised back description, made clickable through
                        // the remembered action.
                        FoundationModifiers.image(DisplayUtils.painterResource(composer.consume(LocalIcons.provider).back,
                                0, composer), Strings.stringResource(composer, R.string.back), clickable, null, null,
                                0.0F, null, composer, 8, 120);
                        composer.endReplaceGroup();
                        break;
                    }
                case AP:
                    {
                        composer.startReplaceGroup(-464952202);
                        androidx.compose.ui.Modifier iconModifier = LayoutModifiers.size(companion, Dimens.iconSize);
                        // The logo is drawn at icon size and has no click handler.
                        FoundationModifiers.image(DisplayUtils.painterResource(R.drawable.ap_logo, 0, composer),
                                Strings.stringResource(composer, R.string.back), iconModifier, null, null, 0.0F,
                                null, composer, 392, 120);
                        composer.endReplaceGroup();
                        break;
                    }
                // An empty side is filled by a spacer with weight 1 and fill set, so the element
                // on the other side still sits at its edge.
                case NONE:
                    composer.startReplaceGroup(-1954652678);
                    net.sydalor.android.layout.LayoutModifiers.spacer(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composer);
                    composer.endReplaceGroup();
                    break;
                // Reached for any enum constant without a case above. The empty group is closed
                // before the exception is thrown, keeping group nesting balanced.
                default:
                    composer.startReplaceGroup(-1954675205);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // A provided sheet host hides the dismiss button.
            BottomSheetHeaderRightConfig effectiveRight = composer.consume(SignInSheetKt.sheetSpec) != null
                    ? BottomSheetHeaderRightConfig.NONE : resolvedRight;
            // Unless a sheet spec forces NONE, the same null rule as on the left applies to a
            // rightConfig passed without its default bit.
            switch (effectiveRight) {
                case X:
                    {
                        composer.startReplaceGroup(-464311711);
                        androidx.compose.ui.Modifier iconModifier = LayoutModifiers.size(companion, Dimens.iconSize);
                        // The close action is rebuilt only when onRightClick's slot (bits 16 to
                        // 18) reads 131072, meaning different.
                        int clickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                        Object clickAction = composer.rememberedValue();
                        if (clickChanged != 0 || clickAction == empty) {
                            clickAction = new ClickCallbackLambda(1, onRightClick);
                            composer.updateRememberedValue(clickAction);
                        }
                        androidx.compose.ui.Modifier clickable = FoundationModifiers.clickable(iconModifier, true, null, null,
                                (kotlin.jvm.functions.Function0) clickAction, 14);
                        // Close icon with the dismiss description, clickable through its
                        // remembered action.
                        FoundationModifiers.image(DisplayUtils.painterResource(composer.consume(LocalIcons.provider).close,
                                0, composer), Strings.stringResource(composer, R.string.dismiss), clickable, null,
                                null, 0.0F, null, composer, 8, 120);
                        composer.endReplaceGroup();
                        break;
                    }
                case NONE:
                    composer.startReplaceGroup(-1954625478);
                    net.sydalor.android.layout.LayoutModifiers.spacer(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composer);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-1954643510);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            composer.endNode();
        } else {
            // Skipped: the caller's configs and back callback are kept so the restart lambda runs
            // again with the same inputs.
            composer.skipToGroupEnd();
            resolvedRight = rightConfig;
            resolvedBackClick = onBackClick;
            resolvedLeft = leftConfig;
        }
        // The restart lambda receives the resolved values together with the original $changed and
        // $default.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BottomSheetHeaderRestartLambda(resolvedModifier, resolvedLeft, resolvedRight, resolvedLeftClick,
                    resolvedBackClick, onRightClick, $changed, $default));
        }
    }

    /**
     * Row with a checkbox and a weighted label over a background of color. A tap on the row goes
     * through a remembered wrapper of onClick and enabled, while the checkbox receives onClick
     * itself. Slots run text (bits 1 to 3), enabled (4 to 6), modifier (7 to 9), color (10 to 12),
     * textColor (13 to 15), textStyle (16 to 18) and onClick (19 to 21). text must be non-null.
     */
    public static final void ActionButton(String text, boolean enabled, androidx.compose.ui.Modifier modifier, long color,
            long textColor, TextStyle textStyle, kotlin.jvm.functions.Function1 onClick, androidx.compose.runtime.Composer $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(711528770);
        // text and enabled are always compared, whatever their $changed slots say: 4 and 32 mark
        // them different.
        int dirty = (composer.changed(text) ? 4 : 2) | $changed | (composer.changed(enabled) ? 32 : 16);
        // 0x12000 marks textColor and textStyle as same (0x2000 and 0x10000). onClick sets 1048576
        // when different and 524288 when same.
        int dirty1 = (($changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty)
                | (composer.changed(color) ? 2048 : 1024) | 0x12000 | (composer.changedInstance(onClick) ? 1048576 : 524288);
        TextStyle resolvedStyle;
        // 0x92493 keeps bit 0 and the low bit of all seven slots. 599186 is 0x92492, meaning every
        // slot is same or static.
        if (composer.shouldExecute((0x92493 & dirty1) != 599186, dirty1 & 1)) {
            composer.startDefaults();
            int dirty2;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing bits 13 to 18 makes the textColor and textStyle slots uncertain,
                // because their values may now come from the theme.
                dirty2 = dirty1 & ~0x7e000;
                resolvedStyle = textStyle;
            } else {
                // When the defaults run, the text colour becomes the theme's primary and the style
                // its bodyLarge, and the passed values are not used.
                textColor = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary;
                resolvedStyle = ((ApTypography) composer.consume(TypographyLocals.LOCAL)).bodyLarge();
                dirty2 = dirty1 & ~0x7e000;
            }
            composer.endDefaults();
            // The color argument paints the row background as a rectangle beneath the padding and
            // the click area.
            androidx.compose.ui.Modifier background = FoundationModifiers.background(modifier, color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // The same row vertical padding is reused around the checkbox further down.
            float verticalPadding = Dimens.rowVerticalPadding;
            androidx.compose.ui.Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(background, 0.0F, verticalPadding, 1);
            // Rebuilt when onClick (bits 19 to 21 equal to 1048576) or enabled (bits 4 to 6 equal
            // to 32) is different, because the wrapper captures both.
            int clickChanged = ((dirty2 & 0x380000) == 1048576 ? 1 : 0) | ((dirty2 & 0x70) == 32 ? 1 : 0);
            Object clickAction = composer.rememberedValue();
            if (clickChanged != 0 || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickAction = new ToggleClickLambda(onClick, enabled, 0);
                composer.updateRememberedValue(clickAction);
            }
            androidx.compose.ui.Modifier clickable = FoundationModifiers.clickable(padded, false, null, null,
                    (kotlin.jvm.functions.Function0) clickAction, 15);
            // The row aligns its children to the top, whatever the local is called. The checkbox
            // box gets its own top padding to line up with the label.
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(clickable, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composer, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, setLocalMap);
            Integer keyHash = compositeKeyHash;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, keyHash, setCompositeKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, setModifier);
            // Box that holds the checkbox: top padding, then a fixed checkbox size, with the
            // content centred.
            float boxTopPadding = Dimens.checkboxTopPadding;
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier boxModifier = LayoutModifiers.size(net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0F, boxTopPadding, 0.0F,
                    0.0F, 13), Dimens.checkboxSize);
            MeasurePolicy boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(boxModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composer, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(boxLocalMap, composer, setLocalMap);
            ComposerUtils.setKeyHashAndApply(boxKeyHash, composer, setCompositeKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(boxMaterialized, composer, setModifier);
            // Starting point for the checkbox colours. These are the Material defaults, and some
            // of them are overridden by theme colours below.
            net.sydalor.android.n3.PackedCheckboxColors defaults = MaterialCheckboxDefaults.colors(composer);
            long checkedBox = ColorFilter2.transparent;
            ProvidableCompositionLocal colorsLocal = LocalApTheme.LOCAL;
            long checkmark = ((ApThemeColors) composer.consume(colorsLocal)).primary;
            long checkedBorder = ((ApThemeColors) composer.consume(colorsLocal)).checkboxBorder;
            long uncheckedBorder = ((ApThemeColors) composer.consume(colorsLocal)).checkboxUncheckedBorder;
            // The unchecked checkmark, the unchecked box and every disabled colour come straight
            // from the defaults.
            long uncheckedCheckmark = defaults.b;
            long uncheckedBox = defaults.d;
            long disabledCheckedBox = defaults.e;
            long disabledUncheckedBox = defaults.f;
            long disabledIndeterminateBox = defaults.g;
            long disabledBorder = defaults.j;
            long disabledUncheckedBorder = defaults.k;
            long disabledIndeterminateBorder = defaults.l;
            // 16L is the sentinel value compared against. A colour equal to it falls back to the
            // matching default, and the same rule applies to the checked box and to both borders.
            if (checkmark == 16L) {
                checkmark = defaults.a_4;
            }
            if (checkedBox == 16L) {
                checkedBox = defaults.c;
            }
            long resolvedCheckedBorder = checkedBorder == 16L ? defaults.h : checkedBorder;
            long resolvedUncheckedBorder = uncheckedBorder == 16L ? defaults.i : uncheckedBorder;
            // Twelve packed colours in the order the constructor takes them. Swapping two of these
            // longs goes unnoticed by the type system but changes how the checkbox looks.
            net.sydalor.android.n3.PackedCheckboxColors checkboxColors = new net.sydalor.android.n3.PackedCheckboxColors(checkmark, uncheckedCheckmark,
                    checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox,
                    resolvedCheckedBorder, resolvedUncheckedBorder, disabledBorder, disabledUncheckedBorder,
                    disabledIndeterminateBorder);
            // Slot bits are shifted so enabled and onClick land in the positions MaterialCheckbox.checkbox expects.
            // 0x180 marks its modifier as static.
            MaterialCheckbox.checkbox(enabled, onClick, net.sydalor.android.layout.LayoutModifiers.padding(companion, verticalPadding), false, checkboxColors, composer,
                    dirty2 >> 3 & 0xe | 0x180 | dirty2 >> 15 & 0x70);
            // Closes the checkbox box, so the label that follows becomes the row's second child.
            composer.endNode();
            // The label starts after the content spacing.
            androidx.compose.ui.Modifier labelModifier = net.sydalor.android.layout.LayoutModifiers.padding(companion, Dimens.contentSpacing, 0.0F,
                    0.0F, 0.0F, 14);
            // Weight check on the constant 1.0. Because 1.0 is positive, it does not throw here.
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets the label take the rest of the row width. color's slot (bits
            // 10 to 12) is shifted down by nine into bits 1 to 3 of the second mask.
            CharUtils.text(labelModifier.then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true)), text, null, resolvedStyle,
                    textColor, 0.0F, false, null, false, new ColorFilter2(color), null, composer,
                    dirty2 << 3 & 0x70, dirty2 >> 9 & 0xe, 3020);
            composer.endNode();
        } else {
            // Skipped: textStyle keeps the caller's value for the restart lambda, and textColor is
            // passed on as received.
            composer.skipToGroupEnd();
            resolvedStyle = textStyle;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonRestartLambda(text, enabled, modifier, color, textColor, resolvedStyle, onClick,
                    $changed));
        }
    }

    /**
     * Row with a check icon, the text and a trailing weighted spacer, over a rectangular
     * background of color. enabled only decides the icon tint. $default bit 2 defaults the
     * modifier; text must be non-null.
     */
    public static final void CheckmarkMessage(String text, boolean enabled, androidx.compose.ui.Modifier modifier, long color,
            long textColor, TextStyle textStyle, androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(480784213);
        // text and enabled are always compared: 4 and 32 mark them different.
        int dirty = (composer.changed(text) ? 4 : 2) | $changed | (composer.changed(enabled) ? 32 : 16);
        int modifierDefault = $default & 4;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // color is always compared, while textColor and textStyle are marked same through 0x12000.
        int dirty1 = dirty | (composer.changed(color) ? 2048 : 1024) | 0x12000;
        TextStyle resolvedStyle;
        // Six slots are tested: text, enabled, modifier, color, textColor and textStyle. 74898 is
        // 0x12492.
        if (composer.shouldExecute((0x12493 & dirty1) != 74898, dirty1 & 1)) {
            composer.startDefaults();
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            int dirty2;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty2 = dirty1 & ~0x7e000;
                resolvedStyle = textStyle;
            } else {
                // When the defaults run, only the modifier honours its $default bit. textColor and
                // textStyle always become the theme's primary and bodyLarge.
                if (modifierDefault != 0) {
                    resolvedModifier = companion;
                }
                textColor = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).primary;
                resolvedStyle = ((ApTypography) composer.consume(TypographyLocals.LOCAL)).bodyLarge();
                dirty2 = dirty1 & ~0x7e000;
            }
            composer.endDefaults();
            // The background is applied before the padding, so the colour also fills the padded
            // area.
            androidx.compose.ui.Modifier rowModifier = net.sydalor.android.layout.LayoutModifiers.padding(FoundationModifiers.background(resolvedModifier,
                    color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 6);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(rowModifier, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Shared end gap used after both the icon and the text.
            float endPadding = 4;
            // Icon box with a fixed size of 20 after the end gap.
            androidx.compose.ui.Modifier iconModifier = LayoutModifiers.size(net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0F, 0.0F, endPadding,
                    0.0F, 11), 20);
            // When enabled, the icon is tinted like the text. When disabled, it takes the row's
            // background colour, so it blends into the background.
            long tint = enabled ? textColor : color;
            androidx.compose.ui.graphics.ColorFilter tintFilter = ColorFilters.tint(tint, 5);
            // Material's Filled.Check vector; the icons library builds it once and caches it.
            androidx.compose.ui.graphics.vector.ImageVector checkIcon = androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            // Drawn centred with Fit scaling and full alpha, and the tint is applied as a colour
            // filter.
            FoundationModifiers.image(androidx.compose.ui.graphics.vector.VectorPainterKt.rememberVectorPainter(checkIcon, composer, 0), null, iconModifier, center,
                    androidx.compose.ui.layout.ContentScale.Companion.getFit(), 1.0F, tintFilter, composer, 440, 0);
            // The 6 ORed into the first mask marks the first slot, the modifier, as static. The
            // text slot is moved up into the second argument's slot as before.
            CharUtils.text(net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0F, 0.0F, endPadding, 0.0F, 11), text, null,
                    resolvedStyle, textColor, 0.0F, false, null, false, new ColorFilter2(color), null,
                    composer, dirty2 << 3 & 0x70 | 6, dirty2 >> 9 & 0xe, 3020);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The trailing spacer takes the leftover width, so the icon and text stay together at
            // the start.
            net.sydalor.android.layout.LayoutModifiers.spacer(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composer);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedStyle = textStyle;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CheckmarkMessageRestartLambda(text, enabled, resolvedModifier, color, textColor, resolvedStyle,
                    $changed, $default));
        }
    }

    /**
     * Single text block: the OTP subtitle string in one style, followed by the email in a second
     * style. $default bit 1 defaults the modifier. The slots of both styles and both colours are
     * marked same up front, so only email, modifier or a force bit can make the body run.
     */
    public static final void OtpEmailSubtitle(String email, androidx.compose.ui.Modifier modifier, TextStyle bodyMedium,
            TextStyle bodyMediumRegular, long emailColor, long regularColor, androidx.compose.runtime.Composer $composer, int $changed,
            int $default) {
        Intrinsics.checkNotNullParameter(email, "email");
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(-1924694167);
        // email is always compared, whatever its $changed slot says.
        int dirty = $changed | (composer.changed(email) ? 4 : 2);
        int modifierDefault = $default & 2;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // 0x12480 sets the same bit of the four style and colour slots: 0x80, 0x400, 0x2000 and
        // 0x10000.
        int dirty1 = dirty | 0x12480;
        TextStyle resolvedRegular;
        TextStyle resolvedMedium;
        if (composer.shouldExecute((0x12493 & dirty1) != 74898, dirty1 & 1)) {
            composer.startDefaults();
            int dirty2;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedMedium = bodyMedium;
                // ~0x7ff80 clears bits 7 to 18, the four style and colour slots, in both branches.
                dirty2 = dirty1 & ~0x7ff80;
                resolvedRegular = bodyMediumRegular;
            } else {
                // When the defaults run, only the modifier honours its $default bit. Both styles
                // and both colours always come from the theme.
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.Modifier.Companion;
                }
                ProvidableCompositionLocal typographyLocal = TypographyLocals.LOCAL;
                resolvedMedium = ((ApTypography) composer.consume(typographyLocal)).bodyMedium();
                resolvedRegular = ((ApTypography) composer.consume(typographyLocal)).bodyMediumEmphasis();
                ProvidableCompositionLocal colorsLocal = LocalApTheme.LOCAL;
                emailColor = ((ApThemeColors) composer.consume(colorsLocal)).onSurface;
                regularColor = ((ApThemeColors) composer.consume(colorsLocal)).surface;
                dirty2 = dirty1 & ~0x7ff80;
            }
            composer.endDefaults();
            // The string is built inside its own replace group because the string resource and the
            // typography are read while it is built.
            composer.startReplaceGroup(1499822826);
            androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder();
            String subtitle = Strings.stringResource(composer, R.string.otp_subtitle);
            // pushStyle returns an index, and pop(index) unwinds to that index. The finally blocks
            // keep the builder's style stack balanced even if append throws.
            int subtitleStyle = builder.pushStyle(resolvedMedium.toSpanStyle());
            try {
                // Each part carries its own paragraph style, so the subtitle and the email form
                // separate paragraphs.
                int paragraphIndex = builder.pushStyle(resolvedMedium.toParagraphStyle());
                try {
                    builder.append(subtitle);
                } finally {
                    builder.pop(paragraphIndex);
                }
            } finally {
                builder.pop(subtitleStyle);
            }
            // The email uses the second style, which is bodyMediumEmphasis when the defaults run.
            int emailStyle = builder.pushStyle(resolvedRegular.toSpanStyle());
            try {
                int paragraphIndex = builder.pushStyle(resolvedRegular.toParagraphStyle());
                try {
                    builder.append(email);
                } finally {
                    builder.pop(paragraphIndex);
                }
            } finally {
                builder.pop(emailStyle);
            }
            // The built string is closed inside the replace group before being passed to the text
            // call below.
            androidx.compose.ui.text.AnnotatedString annotated = builder.toAnnotatedString();
            composer.endReplaceGroup();
            // resolvedMedium is passed as the base style, and the span styles inside the annotated
            // string apply on top of it for each part. The modifier's slot is moved down from bits
            // 4 to 6 into bits 1 to 3.
            CharUtils.text(resolvedModifier, null, annotated, resolvedMedium, emailColor, 0.0F, false,
                    new net.sydalor.android.input.ImeAction(3), false, new ColorFilter2(regularColor), null, composer,
                    dirty2 >> 3 & 0xe, 0, 2762);
        } else {
            composer.skipToGroupEnd();
            resolvedRegular = bodyMediumRegular;
            resolvedMedium = bodyMedium;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OtpEmailSubtitleRestartLambda(email, resolvedModifier, resolvedMedium, resolvedRegular,
                    emailColor, regularColor, $changed, $default));
        }
    }

    /**
     * Full-width outlined button with a one-unit border and the theme's button colours. Its
     * content lambda captures the theme's dark flag, so it is remembered for each call rather than
     * shared like the Google content.
     */
    public static final void FacebookSignInButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer $composer,
            int $changed) {
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(625251076);
        int dirty;
        if (($changed & 6) == 0) {
            // onClick is compared by instance identity when its slot is uncertain.
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // One slot: the body is skipped when bit 0 is clear and onClick reports same or static.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ProvidableCompositionLocal colorsLocal = LocalApTheme.LOCAL;
            // Read once from the theme and captured by the content lambda remembered under a fixed
            // key.
            boolean isDark = ((ApThemeColors) composer.consume(colorsLocal)).isDark;
            androidx.compose.ui.Modifier fillWidth = LayoutModifiers.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.foundation.BorderStroke border = SignInMaterial.border(((ApThemeColors) composer.consume(colorsLocal)).buttonBorder, 1);
            PaddingValues defaultPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
            androidx.compose.material3.ButtonColors buttonColors = SignInMaterial.outlinedButtonColors(((ApThemeColors) composer.consume(colorsLocal)).surface,
                    ((ApThemeColors) composer.consume(colorsLocal)).buttonContent, composer, 12);
            // Content padding of 12 on the left and right and 10 on the top and bottom.
            float horizontal = 12;
            float vertical = 10;
            SignInButtons.outlined(onClick, fillWidth, false, null, buttonColors, border, LayoutModifiers.paddingValues(horizontal, vertical, horizontal, vertical, 0),
                    net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(60879606, new FacebookButtonContentLambda(isDark, 0), composer), composer,
                    dirty & 0xe | 0x30c00030, 300);
        } else {
            // Skipped: nothing changed, so the recorded button stays as it is.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SocialButtonRestartLambda(onClick, $changed, 0));
        }
    }

    /**
     * Same outlined button as the Facebook one, except that its content is the shared static
     * lambda, which needs nothing from the theme.
     */
    public static final void GoogleSignInButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer $composer,
            int $changed) {
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(1115480113);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // One slot: the body is skipped when bit 0 is clear and onClick reports same or static.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            androidx.compose.ui.Modifier fillWidth = LayoutModifiers.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            ProvidableCompositionLocal colorsLocal = LocalApTheme.LOCAL;
            androidx.compose.foundation.BorderStroke border = SignInMaterial.border(((ApThemeColors) composer.consume(colorsLocal)).buttonBorder, 1);
            PaddingValues defaultPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
            androidx.compose.material3.ButtonColors buttonColors = SignInMaterial.outlinedButtonColors(((ApThemeColors) composer.consume(colorsLocal)).surface,
                    ((ApThemeColors) composer.consume(colorsLocal)).buttonContent, composer, 12);
            float horizontal = 12;
            float vertical = 10;
            // cachedComposableLambda is passed as it is. No remember is needed because the
            // instance never changes.
            SignInButtons.outlined(onClick, fillWidth, false, null, buttonColors, border, LayoutModifiers.paddingValues(horizontal, vertical, horizontal, vertical, 0),
                    cachedComposableLambda, composer, dirty & 0xe | 0x30c00030, 300);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Shares SocialButtonRestartLambda with FacebookSignInButton, and the last argument
            // tells the two apart.
            scope.updateScope(new SocialButtonRestartLambda(onClick, $changed, 1));
        }
    }

    /**
     * Row over a surface background: a weighted divider, a padded "Or" label and a second weighted
     * divider, so the label sits centred between two equal lines.
     */
    public static final void OrDivider(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer $composer,
            int $changed) {
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(-2001525460);
        // modifier is the only parameter and is never compared here. Its state comes from $changed
        // alone, so an uncertain slot (0) always runs the body.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            ProvidableCompositionLocal colorsLocal = LocalApTheme.LOCAL;
            androidx.compose.ui.Modifier background = FoundationModifiers.background(modifier,
                    ((ApThemeColors) composer.consume(colorsLocal)).surface, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Both dividers have weight 1 and therefore split the width the label leaves evenly.
            MaterialControls.horizontalDivider(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 0.0F, 0L, composer, 0, 6);
            androidx.compose.ui.Modifier textModifier = net.sydalor.android.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, (float) 17.5,
                    0.0F, 2);
            long textBackground = ((ApThemeColors) composer.consume(colorsLocal)).surface;
            // The label is a string literal, not a string resource, in the labelMedium style.
            CharUtils.text(textModifier, "Or", null,
                    ((ApTypography) composer.consume(TypographyLocals.LOCAL)).labelMedium(), 0L, 0.0F, false, null, false,
                    new ColorFilter2(textBackground), null, composer, 54, 0, 3052);
            MaterialControls.horizontalDivider(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 0.0F, 0L, composer, 0, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The last argument selects which composable ModifierComposableRestart calls again.
            scope.updateScope(new ModifierComposableRestart(modifier, $changed, 1));
        }
    }

    /**
     * Column with a label and its value below it, followed by an optional divider, over a
     * full-width surface background. $default bit 2 defaults the modifier, and bit 3 makes
     * showDivider true. label must be non-null.
     */
    public static final void LabeledRow(String label, String value, androidx.compose.ui.Modifier modifier,
            boolean showDivider, androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(label, "label");
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(-1491950350);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // value is compared only when its slot is uncertain: 32 means different and 16 means same.
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int dividerDefault = $default & 8;
        if (dividerDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(showDivider) ? 2048 : 1024;
        }
        // Four slots are tested: label, value, modifier and showDivider. 1170 is 0x492.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            if (dividerDefault != 0) {
                // By default the divider is shown.
                showDivider = true;
            }
            androidx.compose.ui.Modifier fillWidth = LayoutModifiers.fillMaxWidth(resolvedModifier, 1.0F);
            ProvidableCompositionLocal colorsLocal = LocalApTheme.LOCAL;
            androidx.compose.ui.Modifier background = FoundationModifiers.background(fillWidth,
                    ((ApThemeColors) composer.consume(colorsLocal)).surface, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            ProvidableCompositionLocal typographyLocal = TypographyLocals.LOCAL;
            TextStyle labelStyle = ((ApTypography) composer.consume(typographyLocal)).labelMedium();
            long labelColor = ((ApThemeColors) composer.consume(colorsLocal)).onSurface;
            long neutral = ColorTokens.neutral;
            // label's slot (bits 1 to 3) moves up by three into the second argument's slot. For
            // example, 4 becomes 32.
            CharUtils.text(null, label, null, labelStyle, labelColor, 0.0F, false, null, false,
                    new ColorFilter2(neutral), null, composer, dirty << 3 & 0x70, 6, 3021);
            // value already sits in bits 4 to 6, the second argument's slot, so it is passed
            // unshifted, and 6 marks the modifier static.
            CharUtils.text(net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0F, Dimens.valueTopPadding, 0.0F, 0.0F, 13),
                    value, null, ((ApTypography) composer.consume(typographyLocal)).bodyMedium(),
                    ((ApThemeColors) composer.consume(colorsLocal)).onSurface, 0.0F, false, null, false,
                    new ColorFilter2(neutral), null, composer, dirty & 0x70 | 6, 6, 3020);
            // The divider and no-divider cases use distinct replace-group keys, so flipping
            // showDivider replaces the group instead of reusing mismatched slots.
            if (showDivider) {
                composer.startReplaceGroup(-1597499756);
                MaterialControls.horizontalDivider(net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0F, Dimens.contentSpacing, 1), 1,
                        ((ApThemeColors) composer.consume(colorsLocal)).divider, composer, 54, 0);
            } else {
                composer.startReplaceGroup(-1599378170);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledRowRestart(label, value, resolvedModifier, showDivider, $changed, $default));
        }
    }

    /**
     * Rounded full-width card whose message depends only on whether error is null. A non-null
     * error shows the invalid-or-expired-email text in the link colour on the neutral background.
     * A null error shows a bold prompt followed by a regular one on the notice background. The
     * card's content lambda receives onClick, error and the built message.
     */
    public static final void RegistrationErrorMessage(androidx.compose.ui.Modifier modifier, boolean enabled,
            RegistrationError error, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer $composer,
            int $changed) {
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(-2100947197);
        // 0x36 marks the modifier and enabled slots static. error is compared by ordinal (-1 for
        // null), and onClick by instance identity.
        int dirty = $changed | 0x36 | (composer.changed(error == null ? -1 : error.ordinal()) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024);
        androidx.compose.ui.Modifier resolvedModifier;
        // Only error, onClick or a force bit can make the body run, because the other two slots
        // are static.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startReplaceGroup(-375619691);
            androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder();
            // The two message layouts sit in replace groups with distinct keys, so they swap
            // cleanly when error toggles between null and a value.
            if (error != null) {
                composer.startReplaceGroup(-1264518320);
                int outerStyle = builder.pushStyle(((ApTypography) composer.consume(TypographyLocals.LOCAL)).labelMedium().toSpanStyle());
                try {
                    composer.startReplaceGroup(-456429803);
                    // The colour span is pushed inside the labelMedium span, so the text keeps the
                    // label style and the link colour applies on top of it.
                    int linkStyle = builder.pushStyle(SignInMaterial.colorSpan(
                            ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).link));
                    try {
                        builder.append(Strings.stringResource(composer, R.string.invalid_or_expired_email));
                    } finally {
                        builder.pop(linkStyle);
                    }
                    composer.endReplaceGroup();
                } finally {
                    builder.pop(outerStyle);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1264208444);
                composer.startReplaceGroup(-456422826);
                ProvidableCompositionLocal typographyLocal = TypographyLocals.LOCAL;
                int boldStyle = builder.pushStyle(((ApTypography) composer.consume(typographyLocal)).labelBold().toSpanStyle());
                try {
                    // A space is appended after the bold part so that the two sentences do not run
                    // together.
                    builder.append(Strings.stringResource(composer, R.string.account_not_complete) + " ");
                } finally {
                    builder.pop(boldStyle);
                }
                composer.endReplaceGroup();
                int regularStyle = builder.pushStyle(((ApTypography) composer.consume(typographyLocal)).labelMedium().toSpanStyle());
                try {
                    builder.append(Strings.stringResource(composer, R.string.complete_account_please));
                } finally {
                    builder.pop(regularStyle);
                }
                composer.endReplaceGroup();
            }
            androidx.compose.ui.text.AnnotatedString message = builder.toAnnotatedString();
            composer.endReplaceGroup();
            // The corner radius equals the item spacing.
            androidx.compose.foundation.shape.RoundedCornerShape shape = net.sydalor.android.shape.RoundedShapes.rounded(Dimens.itemSpacing);
            long containerColor;
            // The container colour follows the same null test as the message, inside its own
            // replace group.
            if (error != null) {
                composer.startReplaceGroup(-375580109);
                composer.endReplaceGroup();
                containerColor = ColorTokens.neutral;
            } else {
                composer.startReplaceGroup(-375578147);
                containerColor = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).noticeBackground;
                composer.endReplaceGroup();
            }
            // The card's colors: the container colour, the content colour the colour scheme pairs
            // with it, and the disabled colours of Material's card defaults.
            androidx.compose.material3.CardColors cardColors = SignInMaterial.cardColors(containerColor, composer, 0);
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            // The card is always full width; the content lambda is remembered under a fixed key
            // and rebuilt from the current values.
            SignInButtons.card(LayoutModifiers.fillMaxWidth(companion, 1.0F), shape, cardColors, null, net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-228655919,
                    new ErrorMessageContentLambda(onClick, 0, error, message), composer), composer, 196608);
            // After the body runs, the restart lambda receives the bare Modifier and true instead
            // of the caller's modifier and enabled.
            resolvedModifier = companion;
            enabled = true;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RegistrationErrorMessageRestartLambda(resolvedModifier, enabled, error, onClick, $changed));
        }
    }

    /**
     * Row with a caption asking whether the code arrived, a resend link and a trailing spacer,
     * under top padding. The link calls onResend with the email through a remembered wrapper.
     * $default bit 1 defaults the modifier; email must be non-null.
     */
    public static final void ResendOtpPrompt(String email, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 onResend, androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(email, "email");
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(-880991400);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(email) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int modifierDefault = $default & 2;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // onResend is compared by instance when its slot is uncertain: 256 means different.
        if (($changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onResend) ? 256 : 128;
        }
        // Three slots are tested: email, modifier and onResend. 146 is 0x92.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            androidx.compose.ui.Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(resolvedModifier, 0.0F, Dimens.sectionTopPadding,
                    0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            String prompt = Strings.stringResource(composer, R.string.otp_did_not_receive);
            TextStyle promptStyle = ((ApTypography) composer.consume(TypographyLocals.LOCAL)).caption();
            long promptBackground = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).surface;
            // The prompt uses the caption style, with the theme's surface colour passed through
            // ColorFilter2.
            CharUtils.text(null, prompt, null, promptStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(promptBackground), null, composer, 0, 0, 3053);
            androidx.compose.ui.Modifier resendModifier = net.sydalor.android.layout.LayoutModifiers.padding(companion, 4, 0.0F, 0.0F, 0.0F, 14);
            String resendLabel = Strings.stringResource(composer, R.string.otp_resend);
            // Rebuilt when onResend (bits 7 to 9 equal to 256) or email (bits 1 to 3 equal to 4)
            // is different, because the wrapper captures both.
            int resendChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object resendAction = composer.rememberedValue();
            if (resendChanged != 0 || resendAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                resendAction = new ResendClickLambda(onResend, email, 0);
                composer.updateRememberedValue(resendAction);
            }
            // The 6 marks LinkButton's first slot, the modifier, as static.
            LinkButton.linkButton(resendModifier, resendLabel, null, 0L, 0L, (kotlin.jvm.functions.Function0) resendAction,
                    composer, 6);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The spacer absorbs the remaining width, so the prompt and the link stay together at
            // the start.
            net.sydalor.android.layout.LayoutModifiers.spacer(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composer);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ResendOtpPromptRestartLambda(email, resolvedModifier, onResend, $changed, $default, 0));
        }
    }

    /**
     * Resolves a background and a click action that also holds the Android context, then hands
     * drawing to SignUpMessage. A null color leaves the modifier without a background. message and
     * signUp must be non-null.
     */
    public static final void SignUpPrompt(String message, String signUp, androidx.compose.ui.Modifier modifier,
            ColorFilter2 color, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(signUp, "signUp");
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(87798379);
        // message, signUp, color and onClick are always compared. The modifier's slot comes only
        // from $changed.
        int dirty = (composer.changed(message) ? 4 : 2) | $changed | (composer.changed(signUp) ? 32 : 16)
                | (composer.changed(color) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        boolean clickUnchanged = false;
        // Five slots are tested. If the modifier slot is uncertain in $changed, its low bit is 0,
        // the masked value cannot equal 0x2492, and the body runs.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The context is read from LocalContext and captured by the click action.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.ui.Modifier contentModifier;
            // With a colour, its value paints a rectangular background; with null, the caller's
            // modifier is used unchanged.
            if (color == null || (contentModifier = FoundationModifiers.background(modifier, color.value, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape())) == null) {
                contentModifier = modifier;
            }
            // Rebuilt when the context instance changes or when onClick's slot (bits 13 to 15)
            // reads 16384, meaning different.
            boolean invalid = composer.changedInstance(context) | ((0xe000 & dirty) == 16384 ? true : clickUnchanged);
            Object clickAction = composer.rememberedValue();
            if (invalid || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickAction = new SignUpClickLambda(context, onClick, 0);
                composer.updateRememberedValue(clickAction);
            }
            // 0x1c7e keeps the message, signUp and color slots. The modifier and onClick slots are
            // dropped because SignUpMessage receives a new modifier and the remembered wrapper
            // instead.
            SignUpMessage(message, signUp, contentModifier, color, (kotlin.jvm.functions.Function0) clickAction, composer,
                    dirty & 0x1c7e);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SignUpPromptRestartLambda(message, signUp, modifier, color, onClick, $changed));
        }
    }

    /**
     * Column centred horizontally, with item spacing between children, holding the Google button
     * and then the Facebook button under top padding. All three callbacks must be non-null.
     */
    public static final void SocialSignInButtons(kotlin.jvm.functions.Function0 onGoogleClicked,
            kotlin.jvm.functions.Function0 onFacebookClicked, kotlin.jvm.functions.Function0 onAppleClicked,
            androidx.compose.runtime.Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onGoogleClicked, "onGoogleClicked");
        Intrinsics.checkNotNullParameter(onFacebookClicked, "onFacebookClicked");
        Intrinsics.checkNotNullParameter(onAppleClicked, "onAppleClicked");
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(81709119);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changedInstance(onGoogleClicked) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onFacebookClicked) ? 32 : 16;
        }
        // Two slots are tested, for the Google and Facebook callbacks. 18 is 0x12.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            float topPadding = Dimens.socialTopPadding;
            androidx.compose.ui.Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 0.0F, topPadding,
                    0.0F, 0.0F, 13);
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // spacedBy puts the item spacing between the two buttons, and each child is centred
            // across the column.
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(net.sydalor.android.layout.LayoutModifiers.spacedBy(Dimens.itemSpacing), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer,
                    54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Google's slot is already in bits 1 to 3, the slot of GoogleSignInButton's only
            // parameter.
            GoogleSignInButton(onGoogleClicked, composer, dirty & 0xe);
            // Facebook's slot moves from bits 4 to 6 down to bits 1 to 3. For example, 32 becomes
            // 4.
            FacebookSignInButton(onFacebookClicked, composer, dirty >> 3 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SocialButtonsRestartLambda($changed, 1, onGoogleClicked, onFacebookClicked, onAppleClicked));
        }
    }

    /**
     * Row of two bodySmall texts: the message, then a clickable sign-up label in the link colour.
     * When color is null, the theme's secondary colour is passed to both texts through
     * ColorFilter2; otherwise color's value is used. message and signUp must be non-null.
     */
    public static final void SignUpMessage(String message, String signUp, androidx.compose.ui.Modifier modifier,
            ColorFilter2 color, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(signUp, "signUp");
        androidx.compose.runtime.Composer composer = $composer;
        composer.startRestartGroup(-230921129);
        int dirty;
        // Each of the five parameters is compared only when its $changed slot is uncertain.
        if (($changed & 6) == 0) {
            dirty = (composer.changed(message) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(signUp) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // Five slots are tested. 9362 is 0x2492.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            androidx.compose.ui.Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(modifier, 0.0F, 8, 0.0F, 64, 5);
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            // The message is followed by a small gap before the sign-up label.
            androidx.compose.ui.Modifier messageModifier = net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0F, 0.0F, 4, 0.0F, 11);
            ProvidableCompositionLocal typographyLocal = TypographyLocals.LOCAL;
            TextStyle messageStyle = ((ApTypography) composer.consume(typographyLocal)).bodySmall();
            long messageBackground;
            // The null and non-null branches use distinct replace-group keys, so toggling color
            // replaces the group.
            if (color == null) {
                composer.startReplaceGroup(-1173201126);
                messageBackground = ((ApThemeColors) composer.consume(LocalApTheme.LOCAL)).secondary;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1173202552);
                composer.endReplaceGroup();
                messageBackground = color.value;
            }
            CharUtils.text(messageModifier, message, null, messageStyle, 0L, 0.0F, false, null, false,
                    new ColorFilter2(messageBackground), null, composer, dirty << 3 & 0x70 | 6, 0, 3052);
            // Rebuilt only when onClick's slot (bits 13 to 15) reads 16384, meaning different.
            int clickChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object clickAction = composer.rememberedValue();
            if (clickChanged != 0 || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickAction = new ClickCallbackLambda(3, onClick);
                composer.updateRememberedValue(clickAction);
            }
            // Only the sign-up label is clickable, not the message.
            androidx.compose.ui.Modifier clickable = FoundationModifiers.clickable(companion, false, null, null,
                    (kotlin.jvm.functions.Function0) clickAction, 15);
            TextStyle signUpStyle = ((ApTypography) composer.consume(typographyLocal)).bodySmall();
            ProvidableCompositionLocal colorsLocal = LocalApTheme.LOCAL;
            long signUpColor = ((ApThemeColors) composer.consume(colorsLocal)).link;
            long signUpBackground;
            if (color == null) {
                composer.startReplaceGroup(-1173189478);
                signUpBackground = ((ApThemeColors) composer.consume(colorsLocal)).secondary;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1173190904);
                composer.endReplaceGroup();
                signUpBackground = color.value;
            }
            // signUp's slot already sits in bits 4 to 6, matching the second argument.
            CharUtils.text(clickable, signUp, null, signUpStyle, signUpColor, 0.0F, false, null, false,
                    new ColorFilter2(signUpBackground), null, composer, dirty & 0x70, 0, 3020);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the original $changed and the arguments exactly as they
            // were passed.
            scope.updateScope(new SignUpMessageRestartLambda($changed, 0, message, signUp, modifier, color, onClick));
        }
    }
}
