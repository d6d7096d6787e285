/*
 * Compose UI for a row of selectable sub-section chips. SubSectionChipRow lays out a full-width
 * flow row, padded 16 by 8 and spaced by the local playback control's width, whose content draws
 * the chips. Chip draws one rounded, clickable box with the label inside; its background is the
 * accent colour when selected and a light chip colour otherwise. Both functions follow the
 * restartable composable pattern: they fold change checks into a flags mask, skip the body when
 * nothing changed, and register a lambda that calls them again with the same arguments.
 */
package net.sydalor.android.news;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.signin.ContentLambda2;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.compose4.ChipListContent;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.font.AppFont;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorValues;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layoutkit.BoxKt;
import net.sydalor.android.logging.LogTree;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.resources.ColorOps;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.sections.ResultWrapper;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.spacing.PlaybackControlProviderKt;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textui.TextComposables;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import net.sydalor.android.ui.ComposedModifierFactory;

public abstract class SubSectionChips {
    /**
     * Corner radius for every chip's rounded shape.
     */
    public static final float chipSpacing = Dimens.cornerRadius;

    static {
        // Builds placeholder sub-section items; the resulting list is not kept.
        Iterable $this$mapIndexed$iv$iv = (Iterable) CollectionsKt.listOf(new String[]{"Immigration", "Weather", "Education",
                "Transportation", "Abortion", "LGBTQ+", "Notable Deaths"});
        ArrayList destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapIndexed$iv$iv, 10));
        int index$iv$iv = 0;
        for (Object item$iv$iv : $this$mapIndexed$iv$iv) {
            int index$iv$iv2 = index$iv$iv + 1;
            if (index$iv$iv < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String name = (String) item$iv$iv;
            destination$iv$iv.add(new ResultWrapper(LogTree.prefixed(index$iv$iv, "sub-"), name));
            index$iv$iv = index$iv$iv2;
        }
    }

    /**
     * Draws one chip, where str is the label, z is the selected state and function0 is the click
     * handler; i carries the caller's change flags.
     */
    public static final void Chip(String str, boolean z, Function0 function0, Modifier modifier, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1185431258);
        // Each argument adds a changed or unchanged bit: 4 or 2 for the label, 32 or 16 for the
        // selection, 256 or 128 for the handler. Example with i = 0 and only the label changed:
        // 4|16|128|0xc00 = 0xc94.
        int flags = i | (composerImpl.changed(str) ? 4 : 2) | (composerImpl.changed(z) ? 32 : 16) | (composerImpl.changedInstance(function0) ? 256 : 128) | 0xc00;
        Modifier usedModifier;
        // The body is skipped only when the masked bits equal 1170. With nothing changed,
        // 2|16|128|0xc00 = 0xc92, and 0xc92 & 0x493 = 0x492 = 1170, so it skips; 0xc94 masks to
        // 0x490, so it draws.
        if (composerImpl.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            PlaybackControl localConfig = (PlaybackControl) composerImpl.consume(PlaybackControlProviderKt.LocalPlaybackControl);
            RoundedCornerShape shape = RectangleShapeKt.rounded(chipSpacing);
            Modifier emptyModifier = Modifier.Companion;
            Modifier clipped = LayoutModifiers.clip(emptyModifier, shape);
            AppFont chipFont = TextStyles.chipFont;
            long background;
            if (z) {
                composerImpl.startReplaceGroup(1787261448);
                composerImpl.endReplaceGroup();
                background = ApThemeColors.accent;
            } else {
                composerImpl.startReplaceGroup(1787262147);
                background = ColorOps.colorResource(composerImpl, R.color.chipBackgroundLight);
                composerImpl.endReplaceGroup();
            }
            // Clip comes first so the background and click area follow the rounded shape; padding
            // comes last, inside the clickable area, so taps on the padding still count.
            Modifier chipModifier = LayoutModifiers.padding(FoundationModifiers.clickable(FoundationModifiers.background(clipped,
                    background, ColorValues.rectangleShape), false, null, null, function0, 15), localConfig.getHorizontalPadding(), localConfig.getVerticalPadding());
            MeasurePolicy measurePolicy = BoxKt.measurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(chipModifier, composerImpl);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Emits the box node by hand: a node is created only while inserting, otherwise the
            // existing one is reused, and its measure policy, locals, key hash and modifier are
            // set each time.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(measurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(localMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.set(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
            TextStyle style = ((ApTypography) composerImpl.consume(TypographyKt.LocalTypography)).getChipStyle();
            // The label uses the local typography's chip style; its flags carry the label's bits
            // (flags & 0xe) and the selected state's bits shifted into the slot of the eighth
            // argument, where z is passed.
            TextComposables.styledText(str, null, null, 1, style, 0L, 0.0F, z, true, true, null, null, composerImpl,
                    flags & 0xe | 0x6000c00 | flags << 18 & 0x1c00000, 6, 6758);
            composerImpl.endNode();
            usedModifier = emptyModifier;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope composerScope = composerImpl.endRestartGroup();
        if (composerScope != null) {
            // The restart lambda is built from the same arguments, so an invalidated scope draws
            // this chip again.
            composerScope.updateScope(new ContentLambda2(str, z, function0, usedModifier, i));
        }
    }

    /**
     * Draws the chip row for a list of sub-sections; z selects the background colour, and
     * function1 is handed to the row's content.
     */
    public static final void SubSectionChipRow(List list, boolean z, Function1 function1, Modifier modifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(list, "subSections");
        Intrinsics.checkNotNullParameter(function1, "onChipClick");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(346555178);
        int flags;
        // Change bits are computed only for slots the caller left empty: (i & 6) for the list, (i
        // & 0x30) for the selection and (i & 0x180) for the handler.
        if ((i & 6) == 0) {
            flags = (composerImpl.changedInstance(list) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= composerImpl.changed(z) ? 32 : 16;
        }
        int flags2 = ((i & 0x180) == 0 ? flags | (composerImpl.changedInstance(function1) ? 256 : 128) : flags) | 0xc00;
        Modifier usedModifier;
        if (composerImpl.shouldExecute((flags2 & 0x493) != 1170, flags2 & 1)) {
            // An empty list draws nothing: the group is closed here and a restart lambda is
            // registered, so the function returns before its normal end.
            if (list.isEmpty()) {
                ScopeUpdateScope composerScope = composerImpl.endRestartGroup();
                if (composerScope != null) {
                    composerScope.updateScope(new SubSectionChipsContent(list, z, function1, i, 0));
                    return;
                }
                return;
            }
            // The playback control's width serves as both the horizontal and the vertical gap
            // between chips.
            float width = ((PlaybackControl) composerImpl.consume(PlaybackControlProviderKt.LocalPlaybackControl)).getWidth();
            Modifier emptyModifier = Modifier.Companion;
            LayoutModifiers.flowRow(LayoutModifiers.padding(FoundationModifiers.background(LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F),
                    TextStyles.inverseContentColor(z, composerImpl), ColorValues.rectangleShape), 16, 8), net.sydalor.android.layout.LayoutModifiers.spacedBy(width),
                    net.sydalor.android.layout.LayoutModifiers.spacedBy(width), null, 0, 0,
                    ComposableLambdaFactory.rememberLambda(-1529559217, new ChipListContent(list, z, function1, 1), composerImpl), composerImpl, 1572864);
            usedModifier = emptyModifier;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope it = composerImpl.endRestartGroup();
        if (it != null) {
            it.updateScope(new SubSectionChipsLambda(list, z, function1, usedModifier, i, 0));
        }
    }
}
