/*
 * Renders the live-updates section of a page. For a non-empty list it emits a full-width column
 * holding a divider, an uppercased label and an inner column with one renderEntry row per entry.
 * The boolean z adds padding read from the playback control composition local. Like the row
 * functions, renderEntries compares its parameters into a changed bitmask, skips when nothing
 * differs, and registers an EntriesListContent restart object: variant 0 after the empty-list
 * return, 1 otherwise.
 */
package net.sydalor.android.comments4;

import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.dimens.Dimens;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.callbacks5.MaterialText;
import net.sydalor.android.callbacks5.MaterialControls;
import net.sydalor.android.playback.LocalPlaybackControl;
import net.sydalor.android.playback.PlaybackControl;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function1;

public abstract class CommentList {
    /**
     * First padding value of the inner entry column; every other side is 0.
     */
    public static final float largePadding = 12;

    /**
     * Draws a divider, a "LIVE UPDATES" label, and one row per entry. The modifier slot is always
     * compared against the default Modifier.Companion, because no modifier parameter exists.
     */
    public static final void renderEntries(ImmutableList entries, boolean z, Function1 onEntryClicked, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(onEntryClicked, "onEntryClicked");
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(23032801);
        int changed;
        // entries takes slot value 4 when a different list instance arrives, 2 when it is the same
        // instance.
        if ((i & 6) == 0) {
            changed = (startRestartGroup.changedInstance(entries) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        int modifierFlags = i & 0x30;
        Modifier modifierCompanion = Modifier.Companion;
        if (modifierFlags == 0) {
            changed |= startRestartGroup.changed(modifierCompanion) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changed |= startRestartGroup.changed(z) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changed |= startRestartGroup.changedInstance(onEntryClicked) ? 2048 : 1024;
        }
        ScopeUpdateScope endRestartGroup;
        EntriesListContent restart;
        // 0x493 tests the low state bit of all four slots plus bit 0; 1170 means nothing changed
        // and no run is forced.
        if (startRestartGroup.shouldExecute((changed & 0x493) != 1170, changed & 1)) {
            // An empty list emits no nodes, yet still registers a restart so the section appears
            // once entries arrive.
            if (entries.isEmpty()) {
                endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    restart = new EntriesListContent(entries, z, onEntryClicked, i, 0);
                    endRestartGroup.updateScope(restart);
                    return;
                }
                return;
            }
            ProvidableCompositionLocal compositionLocal = LocalApTheme.Local;
            // The theme composition local is read once here and reused for the background and
            // label colors below.
            long dividerColor = ((ApThemeColors) startRestartGroup.consume(compositionLocal)).divider;
            Modifier background = net.sydalor.android.b2.p.e(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F), ((ApThemeColors) startRestartGroup.consume(compositionLocal)).surface, net.sydalor.android.p4.z.b_3);
            Modifier inset;
            // When z is true, padding is built from PlaybackControl.getOrigin(); when false, the
            // plain Modifier.Companion adds nothing.
            if (z) {
                startRestartGroup.startReplaceGroup(-1024093357);
                inset = net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, ((PlaybackControl) startRestartGroup.consume(LocalPlaybackControl.Local)).getOrigin(), 0.0F, 2);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-1023980207);
                startRestartGroup.endReplaceGroup();
                inset = modifierCompanion;
            }
            // Padding is applied after the surface color, so the padded area still carries that
            // color.
            Modifier then = background.p(inset);
            androidx.compose.foundation.layout.Arrangement.Horizontal top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Divider, label and inner column are separated by Dimens.spacingLarge and aligned to
            // the start.
            HorizontalOrVertical spacing = net.sydalor.android.layout.LayoutModifiers.spacedBy(Dimens.spacingLarge);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(spacing, horizontalAlignment, startRestartGroup, 6);
            int compositeKeyHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentState = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = net.sydalor.android.ui.ComposedModifierFactory.materialize(then, startRestartGroup);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(columnMeasurePolicy, startRestartGroup, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(currentState, startRestartGroup, setCompositionLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(startRestartGroup, boxedKeyHash, setCompositeKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialize, startRestartGroup, setModifier);
            // Full-width divider of thickness 1 in the theme's divider color.
            MaterialControls.horizontalDivider(null, 1, dividerColor, startRestartGroup, 48, 1);
            // Locale.ROOT keeps the label "LIVE UPDATES" under any device locale.
            String upperCase = "Live updates".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            TextStyle labelStyle = ((ApTypography) startRestartGroup.consume(TypographyLocals.LOCAL)).getLabelStyle();
            MaterialText.text(upperCase, null, ((ApThemeColors) startRestartGroup.consume(compositionLocal)).highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, startRestartGroup, 0, 0, 131066);
            Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F), largePadding, 0.0F, 0.0F, 0.0F, 14);
            // Rows are separated by Dimens.spacingXLarge; the start alignment from the outer
            // column is reused.
            MeasurePolicy columnMeasurePolicy2 = LayoutModifiers.measurePolicy(net.sydalor.android.layout.LayoutModifiers.spacedBy(Dimens.spacingXLarge), horizontalAlignment, startRestartGroup, 6);
            int compositeKeyHash2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentState2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize2 = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, startRestartGroup);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnMeasurePolicy2, startRestartGroup, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(currentState2, startRestartGroup, setCompositionLocalMap);
            ComposerUtils.setCompositeKeyHash(startRestartGroup, Integer.valueOf(compositeKeyHash2), setCompositeKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(materialize2, startRestartGroup, setModifier);
            // The loop sits in its own replace group so a changing number of rows stays contained
            // within it.
            startRestartGroup.startReplaceGroup(-1476011702);
            Iterator it = entries.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // The index only goes negative after passing Integer.MAX_VALUE, in which case the
                // list cannot be indexed and an exception is thrown.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // isLast is true only at getLastIndex: with three entries, index 2. changed &
                // 0x1c00 copies the callback slot unchanged, since it sits in the same slot in
                // renderEntry; entry and isLast are left 0 and compared there.
                CommentComposables.renderEntry((NewsItemData) next, index == CollectionsKt.getLastIndex(entries), null, onEntryClicked, startRestartGroup, changed & 0x1c00);
                index = nextIndex;
            }
            startRestartGroup.endReplaceGroup();
            // Closes the inner entry column first, then the outer section column.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Reached after a full run and after a skip; both register variant 1.
        endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        restart = new EntriesListContent(entries, z, onEntryClicked, i, 1);
        endRestartGroup.updateScope(restart);
    }
}
