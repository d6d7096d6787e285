/*
 * Composes a list of titles as a full-width column: a themed background, a horizontal divider,
 * then a horizontally scrollable row with one TitleRowContent per item. The column and the row are
 * each emitted by hand as a layout node. Each gets a measure policy, composition locals, composite
 * key and materialized modifier in the same order, and the two are closed by two endNode calls,
 * innermost first. The showsTitle flag sets the top padding, divider thickness and divider colour,
 * while showBorders and onItemClicked pass straight through to each item.
 */
package net.sydalor.android.titlerow;

import com.torvalix.app.core.common.model.page.TitleData;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.draw.DrawModifiers;
import net.sydalor.android.foundation.FoundationModifiers;
import androidx.compose.foundation.ScrollState;
import net.sydalor.android.foundation.LayoutScopeLambda;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorValues;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.lazyui.LazyFactory;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.nodehelpers.NodeKeyHelper;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.recompose.TitleListContentUpdate;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
public abstract class TrendingTitleRowsKt {
    public static final float itemSize = 32.0F;
    /**
     * Top padding used only when showsTitle is true; smallGap and minGap are the two divider
     * thicknesses chosen by the same flag.
     */
    public static final float itemTopPadding = 20.0F;
    public static final float minGap = 1.0F;
    public static final float smallGap = 2.0F;

    /**
     * Shows the given titles below a divider; the first title is marked as the lead entry.
     */
    public static final void TitleListContent(
            ImmutableList data,
            boolean showBorders,
            boolean showsTitle,
            Function1 onItemClicked,
            Composer composer,
            int $changed
    ) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(846227939);

        // Each parameter owns a 3-bit slot of dirty, where the lower set bit means unchanged and
        // the upper one means changed: data sits in bits 1-3, showBorders in 4-6, showsTitle in
        // 7-9 and onItemClicked in 10-12. These are ORed with what the caller already reported in
        // $changed.
        int dirty = $changed | (composerImpl.changed(data) ? 4 : 2)
                | (composerImpl.changed(showBorders) ? 32 : 16)
                | (composerImpl.changed(showsTitle) ? 256 : 128)
                | (composerImpl.changed(onItemClicked) ? 2048 : 1024);

        // Mask 1171 keeps the four unchanged bits plus bit 0. With $changed of 0 and no parameter
        // changed, dirty is 2|16|128|1024 = 1170, so the test fails and the group may be skipped;
        // in any other case the whole body runs again.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            PlaybackControl playback = (PlaybackControl)composerImpl.consume(SharedHolder.shared);
            ApThemeColors theme = (ApThemeColors)composerImpl.consume(LocalApTheme.local);
            // Remembered across recompositions, so the row keeps its scroll position when the data
            // changes; the same state feeds both the scroll modifier and the draw lambda below.
            ScrollState scope = FoundationModifiers.rememberScrollState(composerImpl);
            Modifier modifierCompanion = Modifier.Companion;
            // Full-width column on the theme background, with itemTopPadding (20) above it only
            // when a title is shown, otherwise 0.
            Modifier modifier = LayoutModifiers.padding(
                    FoundationModifiers.background(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F), theme.backgroundColor, ColorValues.defaultShape),
                    0.0F, showsTitle ? itemTopPadding : 0, 0.0F, 0.0F, 13);
            Vertical alignment = Arrangement.INSTANCE.getTop();
            playback.rewind();
            // Children are stacked from the top, start-aligned and Dimens.columnSpacing apart.
            MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(LayoutModifiers.spacedBy(Dimens.columnSpacing), Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap state = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierFactory.materialize(modifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A new node is built only while inserting into the composition; on recomposition the
            // existing node is reused and only the setters below update it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(measurePolicy, composerImpl, setMeasurePolicy);
            Function2 setState = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(state, composerImpl, setState);
            Integer compositeKeyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setKey(composerImpl, compositeKeyValue, setCompositeKey);
            Function2 updateCallback = setCompositeKey;
            ComposerUtils.setKey(composerImpl, compositeKeyValue, updateCallback);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materializedModifier, composerImpl, setModifier);

            Modifier dividerModifier = LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F);
            playback.stop();
            float horizontalPadding = Dimens.horizontalPadding;
            // The divider is inset by the horizontal padding. Under a title it is 2 thick in the
            // accent colour; otherwise it is 1 thick in the plain divider colour.
            CarouselBuilder.divider(
                    LayoutModifiers.padding(dividerModifier, horizontalPadding, 0.0F, 2),
                    showsTitle ? smallGap : minGap,
                    showsTitle ? theme.accentDividerColor : theme.dividerColor,
                    composerImpl, 0, 0);

            Modifier listModifier = LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F);
            playback.stop();
            // Scrolling is enabled, with the default fling (null) and no reversed direction. The
            // padding and graphics layer sit inside the scroll.
            Modifier scrolledModifier = androidx.compose.foundation.ScrollKt.horizontalScroll(
                    DrawModifiers.drawWith(
                            DrawModifiers.layer(LayoutModifiers.padding(listModifier, horizontalPadding, 0.0F, 2), 0.0F, null, 458751),
                            new LayoutScopeLambda(scope, 1)),
                    scope,
                    true, null, false);
            playback.advance();
            float rowSpacing = Dimens.rowSpacing;
            // Adds rowSpacing below the row, the same value that separates the items.
            Modifier rowModifier = LayoutModifiers.padding(scrolledModifier, 0.0F, 0.0F, 0.0F, rowSpacing, 7);
            playback.pause();
            // Items are centred vertically and spaced rowSpacing apart.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(LayoutModifiers.spacedBy(rowSpacing), Alignment.Companion.getCenterVertically(), composerImpl, 48);
            int rowCompositeKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowState = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedRowModifier = ComposedModifierFactory.materialize(rowModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }

            ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(rowState, composerImpl, setState);
            // Sets the row's composite key through the same setter pair used for the column.
            NodeKeyHelper.updateCompositeKey(rowCompositeKey, composerImpl, setCompositeKey, composerImpl, updateCallback);
            ComposerUtils.set(materializedRowModifier, composerImpl, setModifier);
            // Wraps the loop so that items added or removed between compositions replace this
            // group as a whole.
            composerImpl.startReplaceGroup(1218669);
            Iterator iterator = data.iterator();
            int index = 0;

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index only turns negative once it wraps past Integer.MAX_VALUE, and then the
                // call throws instead of passing a negative index on.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // Only the first item (index 0) is marked as the lead entry. The flags keep
                // showBorders' bits in place (mask 112) and shift onItemClicked's bits 10-12 up by
                // three to 13-15, the fifth argument's slot, so the item can skip when these are
                // unchanged.
                LazyFactory.TitleRowContent(
                        (TitleData) item,
                        showBorders, index == 0,
                        null,
                        onItemClicked,
                        composerImpl,
                        dirty & 112 | dirty << 3 & 57344);
                index = nextIndex;
            }

            composerImpl.endReplaceGroup();
            // The first endNode closes the row and the second closes the column; each pairs with
            // one startReusableNode above.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // Nothing changed, so the children already in the composition are kept as they are.
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        // A non-null scope means this call can be recomposed on its own; the update re-runs it
        // with the same arguments and the original $changed.
        if (updateScope != null) {
            updateScope.updateScope(new TitleListContentUpdate(data, showBorders, showsTitle, onItemClicked, $changed));
        }
    }
}
