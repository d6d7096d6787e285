/*
 * Builds Compose UI through explicit Composer calls, where each function receives a Composer and a
 * bitmask of change flags. styledContent emits one layout node. Its modifier chain adds a border
 * when the stroke width is positive, then a background, max intrinsic size, padding and scrolling,
 * and the content lambda runs inside that node. styledContentWithDefaults fills in a default
 * modifier and the shared defaultColors, wraps its content and delegates to styledContent.
 * labeledButton emits a full-width clickable row with an optional icon box and a text label. Each
 * function brackets its work between startRestartGroup and endRestartGroup and registers a lambda
 * so the composer can call it again with the same arguments.
 */
package net.sydalor.android.e2;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.window.SecureFlagPolicy;

import net.sydalor.android.b2.ClickableModifiers;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.callbacks2.ComposeLambda;
import net.sydalor.android.sheets.ComposeSheetLambda;
import net.sydalor.android.f6.Dp;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.i5.ComposeNodeCallback;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.ui.Alignment.Vertical;
import net.sydalor.android.j2.Weight;
import net.sydalor.android.j6.JetDefaults;
import net.sydalor.android.k2.Preconditions;
import net.sydalor.android.m4.BorderStroke;
import net.sydalor.android.p4.ColorDefaults;
import net.sydalor.android.p4.ColorFilter2;
import net.sydalor.android.p4.ColorValues;
import net.sydalor.android.r2.Curve;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.compose4.Text;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.state3.ComponentContext;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.w5.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Has no instance members; all behaviour is in static methods, and the static initializer fills
 * defaultColors once when the class loads.
 */
public abstract class ComposeStyles {
    // Colors used when no ButtonColors are passed in.
    public static final ButtonColors defaultColors;

    static {
        SecureFlagPolicy securePolicy = SecureFlagPolicy.Inherit;
        ComponentContext componentContext = JetDefaults.defaultContext;
        SecureFlagPolicy securePolicy2 = SecureFlagPolicy.Inherit;
        SecureFlagPolicy securePolicy3 = SecureFlagPolicy.Inherit;
        // The last two arguments come from ColorFilter2.copy applied to orange with 0.38f; the
        // first three are passed as they are.
        defaultColors = new ButtonColors(ColorFilter2.White, ColorFilter2.orange, ColorFilter2.orange, ColorFilter2.copy(ColorFilter2.orange, 0.38f), ColorFilter2.copy(ColorFilter2.orange, 0.38f));
    }

    /**
     * Each of the three arguments owns a three-bit slot in changed: colors in bits 1-3, modifier
     * in bits 4-6 and content in bits 7-9. Bit 0 is passed to shouldExecute as its second
     * argument.
     */
    public static final void styledContent(ButtonColors colors, Modifier modifier, ComposableLambdaImpl content, Composer composer, int changed) {
        Modifier bordered;
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-527864079);
        // Each argument gets a bit pair recording whether it changed since the last composition.
        int dirty = changed;
        // A zero slot means the caller gave no verdict, so the composer compares the argument
        // itself and records 4 for changed or 2 for unchanged. The same pattern gives 32/16 and
        // 256/128 for the next two slots.
        if ((changed & 6) == 0) {
            dirty |= impl.changed(colors) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // content is checked with changedInstance, which compares by reference rather than
            // with equals.
            dirty |= impl.changedInstance(content) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the low bit of each slot, and the result equals 146 only when
        // all three slots report unchanged and bit 0 is clear. Example: dirty 2|16|128 = 146 gives
        // false, so the body is skipped unless bit 0 forces it; dirty 4|16|128 = 148 masks to 144
        // and the body runs.
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            float strokeWidth = StyleDefaults.strokeWidth;
            Curve shape = RectangleShapeKt.roundedShape(StyleDefaults.shape);
            // Because 4 & 4 is nonzero, drawBorder is just whether strokeWidth is above zero, so
            // the condition below holds exactly when the stroke is positive.
            boolean drawBorder = (4 & 4) != 0 ? Dp.compare(strokeWidth, 0) > 0 : false;
            long unspecified = ColorDefaults.unspecified;
            if (Dp.compare(strokeWidth, 0) > 0 || drawBorder) {
                // The border is appended after the caller's modifier, with
                // ColorDefaults.unspecified passed twice.
                bordered = modifier.then(new BorderStroke(strokeWidth, shape, drawBorder, unspecified, unspecified));
            } else {
                bordered = modifier;
            }
            // Reading from the inside out: background from colors.defaultColor, max intrinsic
            // size, padding with StyleDefaults.spacing, then scrolling driven by the state from
            // rememberScrollState.
            Modifier scrolled = ClickableModifiers.scroll(LayoutModifiers.padding(LayoutModifiers.intrinsicSize(ClickableModifiers.background(bordered, colors.defaultColor, ColorValues.defaultContent), IntrinsicSize.Max), 0.0f, StyleDefaults.spacing, 1), ClickableModifiers.rememberScrollState(impl), true);
            // Moves content's slot from bits 7-9 to bits 10-12, and the shift at the invoke call
            // then lands it on bits 4-6. Example: content changed gives 256, 256 << 3 = 2048, 2048
            // >> 6 = 32, and 32 & 112 = 32. With 6 for the first slot, content receives 38.
            int shifted = dirty << 3 & 0x1c00;
            MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Arrangement.defaultArrangement, Alignment.columnAlignment, impl, 0);
            // The key hash, the current locals and the materialized modifier are collected here
            // and written into the node once it exists.
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(scrolled, impl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            // On first composition the node is built with the ComposeUiNode constructor. On
            // recomposition the existing node is reused, and the setters below are applied to it.
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(measurePolicy, impl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(localMap, impl, ComposeUiNode.Companion.getSetDensity());
            ComposerUtils.setKeyHash(impl, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.update(impl, ComposeUiNode.setUpdate);
            ComposerUtils.set(materialized, impl, ComposeUiNode.Companion.getSetModifier());
            // Children emitted by content attach to this node, which stays open until endNode.
            // Every startReusableNode here is paired with one endNode.
            content.invoke(LayoutModifiers.defaultBox, impl, Integer.valueOf(((shifted >> 6) & 112) | 6));
            impl.endNode();
        } else {
            // With no change and no force bit, the previously emitted node and its children are
            // kept.
            impl.skipToGroupEnd();
        }
        // When this returns null, no restart lambda is registered. Otherwise the scope gets a
        // lambda holding the original arguments and the caller's changed value, not dirty.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda(colors, modifier, content, changed, 3));
        }
    }

    /**
     * Bit 1 of defaults means modifier was omitted and bit 2 means colors was omitted. The values
     * passed in those positions are ignored and replaced inside the body.
     */
    public static final void styledContentWithDefaults(Modifier modifier, ButtonColors colors, Function1 content, Composer composer, int changed, int defaults) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-625529233);
        // Bits of "defaults" mark arguments that fall back to their default values.
        int dirty;
        // A defaulted argument gets both of its bits (6 for modifier, 48 for colors), which the
        // 147 check reads as unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed | (impl.changed(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else {
            dirty |= impl.changed(colors) ? 32 : 16;
        }
        // content's slot is always computed here, without checking whether the caller supplied
        // one.
        dirty |= impl.changedInstance(content) ? 256 : 128;
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaults & 2) != 0) {
                colors = defaultColors;
            }
            // Reorders the slots to match styledContent's order of colors, modifier, content:
            // modifier moves from bits 1-3 to 4-6 and colors from 4-6 to 1-3. 0x180 fills
            // content's slot, so styledContent skips its own changedInstance check. Example:
            // modifier changed (4) and colors unchanged (16) give 32 | 2 | 384 = 418.
            styledContent(colors, modifier, ComposableLambdaFactory.composableLambda(-250345048, new ComposeSheetLambda(4, content, colors), impl), impl, ((dirty << 3) & 112) | ((dirty >> 3) & 14) | 0x180);
        } else {
            impl.skipToGroupEnd();
        }
        // The restart lambda gets the resolved modifier and colors together with the original
        // defaults, so calling it again substitutes the same defaults.
        Modifier finalModifier = modifier;
        ButtonColors finalColors = colors;
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda(finalModifier, finalColors, content, changed, defaults, 2));
        }
    }

    /**
     * Six arguments use three-bit slots in this order: label, enabled, colors, modifier, icon,
     * onClick, running from bits 1-3 up to bits 16-18. icon may be null, in which case no icon
     * node is emitted.
     */
    public static final void labeledButton(String label, boolean enabled, ButtonColors colors, Modifier modifier, Function3 icon, Function0 onClick, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-2001167027);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(colors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(icon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changedInstance(onClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of all six slots. 74898 (0x12492) is the value when
        // every slot reports unchanged and bit 0 is clear, which is the case where the body may be
        // skipped.
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Horizontal horizontalAlignment = StyleDefaults.horizontalAlignment;
            Vertical verticalAlignment = Arrangement.defaultAlignment;
            float spacing = StyleDefaults.arrangementSpacing;
            HorizontalOrVertical arrangement = net.sydalor.android.layout.LayoutModifiers.spacedBy(spacing);
            // A slot holding exactly 32 for enabled, or 131072 for onClick, marks that argument as
            // changed.
            boolean enabledChanged = (dirty & 112) == 32;
            boolean onClickChanged = (dirty & 458752) == 131072;
            // The click handler is remembered and only rebuilt when enabled or onClick change.
            Object remembered = impl.rememberedValue();
            // Composer.Companion.getEmpty() comes back on first composition, so the holder is
            // built at least once and then reused while both inputs stay unchanged.
            if (enabledChanged || onClickChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ComposeLambdaHolder(enabled, onClick, 0);
                impl.updateRememberedValue(remembered);
            }
            // The remembered holder is passed as the click callback together with enabled and
            // label. The result then fills the full width with fraction 1.0f.
            Modifier clickable = LayoutModifiers.fillMaxWidth(ClickableModifiers.clickable(modifier, enabled, label, null, (Function0) remembered, 12), 1.0f);
            float startPadding = StyleDefaults.startPadding;
            float endPadding = StyleDefaults.endPadding;
            float verticalPadding = StyleDefaults.verticalPadding;
            // Padding is applied twice: first the start, vertical and end values, then a second
            // call with spacing and 0.0f.
            Modifier padded = LayoutModifiers.padding(LayoutModifiers.padding(clickable, startPadding, verticalPadding, endPadding, verticalPadding), spacing, 0.0f, 2);
            // Row children are spaced by StyleDefaults.arrangementSpacing and aligned by
            // Arrangement.defaultAlignment.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(arrangement, verticalAlignment, impl, 54);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(padded, impl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            // The setter functions are kept in locals because the icon box below reuses them for
            // its own node.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(rowPolicy, impl, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            ComposerUtils.set(localMap, impl, setDensity);
            Integer keyHash = Integer.valueOf(hashCode);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setKeyHash(impl, keyHash, setCompositeKeyHash);
            ComposeNodeCallback setUpdate = ComposeUiNode.setUpdate;
            ComposerUtils.update(impl, setUpdate);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materialized, impl, setModifier);
            // The two branches use group keys that differ by one, so the composer can tell them
            // apart when icon switches between null and non-null. The null branch emits an empty
            // group.
            if (icon == null) {
                impl.startReplaceGroup(-1597947094);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1597947093);
                float contentPadding = StyleDefaults.contentPadding;
                Modifier iconModifier = LayoutModifiers.padding(Modifier.Companion, contentPadding, 0.0f, contentPadding, contentPadding, 2);
                MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.boxAlignment, false);
                int iconHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
                CompositionLocalMap iconLocalMap = impl.getCurrentCompositionLocalMap();
                Modifier iconMaterialized = ComposedModifierFactory.materialize(iconModifier, impl);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                ComposerUtils.set(boxPolicy, impl, setMeasurePolicy);
                ComposerUtils.set(iconLocalMap, impl, setDensity);
                // setKeyHashAndApply does in one call the key-hash write and the update callback
                // that the outer node performs separately.
                ComposerUtils.setKeyHashAndApply(iconHashCode, impl, setCompositeKeyHash, impl, setUpdate);
                ComposerUtils.set(iconMaterialized, impl, setModifier);
                // The icon lambda receives its tint as a ColorFilter2: contentColor when enabled,
                // disabledColor otherwise.
                icon.invoke(new ColorFilter2(enabled ? colors.contentColor : colors.disabledColor), impl, 0);
                // Closes the icon box, while the row stays open for the label.
                impl.endNode();
                impl.endReplaceGroup();
            }
            // The label colour follows enabled in the same way, using backgroundColor or
            // disabledBackground.
            long textColor = enabled ? colors.backgroundColor : colors.disabledBackground;
            int textAlign = StyleDefaults.textAlign;
            long fontSize = StyleDefaults.fontSize;
            FontWeight fontWeight = StyleDefaults.fontWeight;
            long letterSpacing = StyleDefaults.letterSpacing;
            long lineHeight = StyleDefaults.lineHeight;
            TextStyle textStyle = new TextStyle(textColor, fontSize, fontWeight, null, lineHeight, textAlign, 0, letterSpacing, 16613240);
            // With the constant weight 1.0f this check always passes, so the label is always given
            // weight 1.0f.
            if (!(1.0f > 0.0f)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // (dirty & 14) forwards label's change bits to the text call, whose first argument is
            // the label.
            Text.text(label, new Weight(1.0f, true), textStyle, null, 0, false, 1, 0, null, impl, (dirty & 14) | 0x180000, 952);
            // Closes the row node. endNode calls must mirror startReusableNode calls, or children
            // attach to the wrong parent.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // The restart lambda captures all six arguments and the caller's changed value, so a
        // restart rebuilds the button from the same inputs.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledButtonLambda(label, enabled, colors, modifier, icon, onClick, changed));
        }
    }
}
