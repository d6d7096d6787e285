/*
 * Builds the Compose UI for one live-update row. renderEntry lays out a full-width row holding a
 * timeline marker from renderHeader and a column with a caption line from renderEntryDate above
 * the headline. renderEntry computes the minutes since publication once and passes both the count
 * and an "under 60 minutes" flag down, so renderEntryDate can show a relative time rather than a
 * formatted date. Each function folds parameter comparisons into a changed bitmask, skips its body
 * when nothing differs, and hands updateScope a restart object built from its own arguments
 * (EmptyStateContent, EntryContent or CommentItemContent).
 */
package net.sydalor.android.comments4;

import android.content.Context;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.common.model.page.PageDisplayDate;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.badges.ColorOps;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.clicks.EntryClickAction;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.ads8.ButtonRenderer;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.entries.EntryContent;
import net.sydalor.android.timeago.RelativeTimeText;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.callbacks5.MaterialText;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.Palette;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.widgets.LazyFactory;
import kotlin.jvm.functions.Function1;

public abstract class CommentComposables {
    /**
     * Side length of the marker box drawn at the top of renderHeader's column.
     */
    public static final float defaultSpacing = 8;
    /**
     * Width of the vertical line under the marker; the line's layout weight is a separate literal
     * 1.
     */
    public static final float fillWeight = 1;
    /**
     * Gap above the marker box, so the box starts 4 below the top of the row.
     */
    public static final float smallSpacing = 4;
    /**
     * Height of the spacer between the marker box and the line below it.
     */
    public static final float itemSpacing = 8;

    // Timeline marker: a dot, followed by a vertical line when z is true.
    public static final void renderHeader(boolean z, Composer composer, int i) {
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(865486860);
        // z owns the lowest parameter slot: 4 when it differs from the previous composition, 2
        // when it is the same; OR-ing in i keeps whatever the caller already set, including bit 0.
        int changed = (startRestartGroup.changed(z) ? 4 : 2) | i;
        // The body runs unless the z slot reads "same" (low two bits equal 2) with no forced
        // recomposition; otherwise skipToGroupEnd keeps the earlier output.
        if (startRestartGroup.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifierCompanion = Modifier.Companion;
            // The column fills the row's height, and renderEntry holds that height to the
            // intrinsic minimum of its children, so the line stretches to the height of the text
            // beside it.
            Modifier fillMax = LayoutModifiers.fillMaxHeight(modifierCompanion, 1.0F);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // Children are stacked from the top and centered horizontally, so the marker box and
            // the line share one vertical axis.
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, startRestartGroup, 48);
            // Layout-node emission: capture the composite key hash, locals and materialized
            // modifier, create the node on first insertion or reuse the existing one, then push
            // measure policy, locals, key hash and modifier into it; endNode closes it.
            int compositeKeyHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentState = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = net.sydalor.android.ui.ComposedModifierFactory.materialize(fillMax, startRestartGroup);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnMeasurePolicy, startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(currentState, startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(startRestartGroup, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialize, startRestartGroup, ComposeUiNode.Companion.getSetModifier());
            // Marker: top padding of smallSpacing (4), a square of defaultSpacing (8), with
            // Palette.liveMarker passed as its color.
            net.sydalor.android.layout.LayoutModifiers.box(net.sydalor.android.b2.p.e(LayoutModifiers.size(net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F,
                    smallSpacing, 0.0F, 0.0F, 13), defaultSpacing), Palette.liveMarker, net.sydalor.android.r2.e.a),
                    startRestartGroup, 0);
            // renderEntry passes !isLast, so every row except the final one draws the line; the
            // two replace-group keys let the composer tell which shape was emitted last time.
            if (z) {
                startRestartGroup.startReplaceGroup(1684585421);
                net.sydalor.android.layout.LayoutModifiers.spacer(LayoutModifiers.height(modifierCompanion, itemSpacing), startRestartGroup);
                Modifier lineWidth = LayoutModifiers.width(modifierCompanion, fillWeight);
                if (!(1.0F > 0.0)) {
                    net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
                }
                // Width fillWeight (1) with weight 1 and fill true takes all the column height
                // left after the box and the 8 spacer; the theme's hover color is passed with it.
                net.sydalor.android.layout.LayoutModifiers.spacer(net.sydalor.android.b2.p.e(lineWidth.p(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true)),
                        ((ApThemeColors) startRestartGroup.consume(LocalApTheme.Local)).hover,
                        net.sydalor.android.p4.z.b_3), startRestartGroup);
            } else {
                startRestartGroup.startReplaceGroup(1679188972);
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // After either path, EmptyStateContent (variant 0) is registered so a later recomposition
        // of this scope calls renderHeader again with the same z.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EmptyStateContent(z, i));
        }
    }

    /**
     * Draws one row for entry: marker column on the left and a weighted column with caption and
     * headline on the right. Flags in i follow the three-bit-per-parameter layout: entry 0x0e,
     * isLast 0x70, modifier 0x380, onItemClicked 0x1c00. The row is tappable only when entry.url
     * is non-empty.
     */
    public static final void renderEntry(NewsItemData entry, boolean isLast, Modifier modifier, Function1 onItemClicked, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(-1203708631);
        int changed;
        // A nonzero slot means the caller already knows this parameter's state, so the comparison
        // is skipped; otherwise entry's slot gets 4 if the instance changed and 2 if not.
        if ((i & 6) == 0) {
            changed = (startRestartGroup.changedInstance(entry) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // isLast takes 32 or 16; OR-ing 0x180 marks the modifier slot static, so the modifier
        // never by itself makes the row recompose.
        int changed2 = ((i & 0x30) == 0 ? changed | (startRestartGroup.changed(isLast) ? 32 : 16) : changed) | 0x180;
        if ((i & 0xc00) == 0) {
            // onItemClicked takes 2048 when a different instance arrives, 1024 when it is the same
            // one.
            changed2 |= startRestartGroup.changedInstance(onItemClicked) ? 2048 : 1024;
        }
        Modifier usedModifier;
        // 0x493 picks the low state bit of each of the four slots plus bit 0; a result of 1170
        // means all four read same or static and nothing forces a run, so the body is skipped.
        if (startRestartGroup.shouldExecute((changed2 & 0x493) != 1170, changed2 & 1)) {
            // minutesSince may return null, which makes recent false; published 45 minutes ago
            // gives 45 and recent true, 90 minutes gives recent false.
            Integer minutesAgo = ButtonRenderer.minutesSince(entry.publishedTime);
            boolean recent = minutesAgo != null && minutesAgo.intValue() < 60;
            Modifier modifierCompanion = Modifier.Companion;
            // Full width, height held to the children's intrinsic minimum so renderHeader's
            // fillMaxHeight column matches the text height.
            Modifier intrinsicMin = net.sydalor.android.layout.LayoutModifiers.height(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0F), IntrinsicSize.Min);
            // An empty url yields false here, but the click action below is still built and
            // remembered.
            boolean clickable = entry.url.length() > 0;
            // The stored click action is rebuilt only when the callback slot reads "different"
            // (2048) or the entry instance changed; otherwise the instance saved in the slot table
            // is reused across recompositions.
            boolean invalid = (changed2 & 0x1c00) == 2048 | startRestartGroup.changedInstance(entry);
            Object onClick = startRestartGroup.rememberedValue();
            if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new EntryClickAction(onItemClicked, entry, 1);
                startRestartGroup.updateRememberedValue(onClick);
            }
            // The sizing modifier receives the clickable flag and the remembered action, then the
            // theme's surface color is passed on top.
            Modifier rowModifier = net.sydalor.android.b2.p.e(net.sydalor.android.b2.p.k(intrinsicMin, clickable, null, null,
                    (kotlin.jvm.functions.Function0) onClick, 14),
                    ((ApThemeColors) startRestartGroup.consume(LocalApTheme.Local)).surface, net.sydalor.android.p4.z.b_3);
            androidx.compose.foundation.layout.Arrangement.Horizontal top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Row children are separated by Dimens.spacingMedium and aligned to the top.
            MeasurePolicy rowMeasurePolicy = LayoutModifiers.measurePolicy(net.sydalor.android.layout.LayoutModifiers.spacedBy(Dimens.spacingMedium), androidx.compose.ui.Alignment.Companion.getTop(),
                    startRestartGroup, 6);
            int compositeKeyHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentState = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = net.sydalor.android.ui.ComposedModifierFactory.materialize(rowModifier, startRestartGroup);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(rowMeasurePolicy, startRestartGroup, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(currentState, startRestartGroup, setCompositionLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(startRestartGroup, boxedKeyHash, setCompositeKeyHash);
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialize, startRestartGroup, setModifier);
            // The last entry gets a marker without the trailing line: for three entries, rows 0
            // and 1 draw it and row 2 does not.
            renderHeader(!isLast, startRestartGroup, 0);
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill gives the text column all width left after the marker and the
            // medium spacing.
            androidx.compose.foundation.layout.LayoutWeightElement weight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
            MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), startRestartGroup, 0);
            int compositeKeyHash2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentState2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize2 = net.sydalor.android.ui.ComposedModifierFactory.materialize(weight, startRestartGroup);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnMeasurePolicy, startRestartGroup, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(currentState2, startRestartGroup, setCompositionLocalMap);
            ComposerUtils.setCompositeKeyHash(startRestartGroup, compositeKeyHash2, setCompositeKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(materialize2, startRestartGroup, setModifier);
            // changed2 & 0xe forwards only the entry slot, so renderEntryDate reuses this
            // function's entry comparison while its num and z slots stay 0 and are compared
            // inside.
            renderEntryDate(entry, minutesAgo, recent, startRestartGroup, changed2 & 0xe);
            String headline = entry.headline;
            TextStyle headlineStyle = ((ApTypography) startRestartGroup.consume(TypographyLocals.LOCAL)).getHeadlineStyle();
            // Headline sits spacingSmall below the caption line, in the theme's headline style.
            LazyFactory.text(net.sydalor.android.layout.LayoutModifiers.padding(modifierCompanion, 0.0F, Dimens.spacingSmall, 0.0F, 0.0F, 13),
                    headline, null, null, headlineStyle, 0L, 0.0F, false, false, null, null, null, startRestartGroup, 6,
                    0, 4076);
            // The first endNode closes the text column and the second closes the row, the reverse
            // of their start order.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            // After a full run the restart records Modifier.Companion; after a skip it keeps the
            // modifier the caller passed.
            usedModifier = modifierCompanion;
        } else {
            startRestartGroup.skipToGroupEnd();
            usedModifier = modifier;
        }
        // Registers EntryContent with the saved arguments and original flags so this row can be
        // re-run on its own.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EntryContent(entry, isLast, usedModifier, onItemClicked, i));
        }
    }

    /**
     * Draws at most one caption for entry, choosing by priority: live badge, then reading time
     * when the date is hidden, nothing when pageDisplayDate is NEVER, then a relative minute count
     * when z is true, else a formatted date. num is the minute count and z the "under 60 minutes"
     * flag from renderEntry.
     */
    public static final void renderEntryDate(NewsItemData entry, Integer num, boolean z, Composer composer, int i) {
        boolean z2;
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(-1544862738);
        int changedFlags;
        if ((i & 6) == 0) {
            changedFlags = (startRestartGroup.changedInstance(entry) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        // num takes slot value 32 or 16, compared with changed(), so equal boxed values count as
        // unchanged.
        if ((i & 0x30) == 0) {
            changedFlags |= startRestartGroup.changed(num) ? 32 : 16;
        }
        // z takes 256 or 128.
        if ((i & 0x180) == 0) {
            changedFlags |= startRestartGroup.changed(z) ? 256 : 128;
        }
        ScopeUpdateScope endRestartGroup;
        CommentItemContent restart;
        // 0x93 selects the low state bits of the three slots plus bit 0; 146 means all three are
        // unchanged and nothing forces a run.
        if (startRestartGroup.shouldExecute((changedFlags & 0x93) != 146, changedFlags & 1)) {
            boolean z3 = entry.isLiveBlog;
            long j = entry.publishedTime;
            PageDisplayDate pageDisplayDate = entry.pageDisplayDate;
            String str = entry.readingTime;
            boolean z4 = entry.hideDate;
            // Both flags must be set; a live blog that is not a live event falls through to the
            // date rules.
            if (z3 && entry.isLiveEvent) {
                startRestartGroup.startReplaceGroup(1864025715);
                boolean eyebrowEnabled = entry.breakingNewsEyebrowEnabled;
                Long publishedAt = j;
                // hideDate suppresses only the time shown in the badge, not the badge itself.
                ColorOps.badge(true, eyebrowEnabled, z4 ? null : publishedAt, null, false, startRestartGroup, 6, 24);
                startRestartGroup.endReplaceGroup();
                // Every early return closes the restart group itself and records its exit as the
                // CommentItemContent variant: 0 badge, 1 hidden date, 2 NEVER, 3 recent, 4 the
                // normal end or a skip.
                endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    restart = new CommentItemContent(entry, num, z, i, 0);
                    endRestartGroup.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty group with the shared key 1857395156 marks a branch not taken, keeping the
            // group sequence consistent across recompositions.
            startRestartGroup.startReplaceGroup(1857395156);
            startRestartGroup.endReplaceGroup();
            TextStyle captionStyle = ((ApTypography) startRestartGroup.consume(TypographyLocals.LOCAL)).getCaptionStyle();
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // With hideDate set, no date is drawn; the only possible output is the reading time.
            if (z4) {
                startRestartGroup.startReplaceGroup(1864399420);
                // Drawn only when displayReadingTime is true and readingTime holds a non-blank
                // string; otherwise the caption is empty.
                if (entry.displayReadingTime && !kotlin.text.StringsKt.isBlank(str)) {
                    startRestartGroup.startReplaceGroup(1864469883);
                    // Uppercased with Locale.ROOT so the result does not depend on the device's
                    // language rules.
                    String upperCase = RelativeTimeText.appendMinRead(context, str).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    MaterialText.text(upperCase, null, ((ApThemeColors) startRestartGroup.consume(LocalApTheme.Local)).textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, startRestartGroup, 0, 0, 131066);
                } else {
                    startRestartGroup.startReplaceGroup(1857395156);
                }
                startRestartGroup.endReplaceGroup();
                startRestartGroup.endReplaceGroup();
                endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    restart = new CommentItemContent(entry, num, z, i, 1);
                    endRestartGroup.updateScope(restart);
                    return;
                }
                return;
            }
            startRestartGroup.startReplaceGroup(1857395156);
            startRestartGroup.endReplaceGroup();
            // NEVER suppresses the caption entirely, even for recent entries.
            if (pageDisplayDate == PageDisplayDate.NEVER) {
                endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    restart = new CommentItemContent(entry, num, z, i, 2);
                    endRestartGroup.updateScope(restart);
                    return;
                }
                return;
            }
            // Recent entries show a text built from the minute count in the accent color; a null
            // count is passed as 0.
            if (z) {
                startRestartGroup.startReplaceGroup(1864792097);
                String upperCase2 = ButtonRenderer.readingTimeText(num != null ? num.intValue() : 0, context).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                MaterialText.text(upperCase2, null, ((ApThemeColors) startRestartGroup.consume(LocalApTheme.Local)).accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, startRestartGroup, 0, 0, 131066);
                startRestartGroup.endReplaceGroup();
                endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    restart = new CommentItemContent(entry, num, z, i, 3);
                    endRestartGroup.updateScope(restart);
                    return;
                }
                return;
            }
            startRestartGroup.startReplaceGroup(1857395156);
            startRestartGroup.endReplaceGroup();
            // The boolean given to formatDisplayDate is true only for PageDisplayDate.DEFAULT.
            if (pageDisplayDate != PageDisplayDate.DEFAULT) {
                z2 = false;
            } else {
                z2 = true;
            }
            String formatDisplayDate = ButtonRenderer.formatDisplayDate(j, context, z2, 4);
            // A null result draws nothing, inside its own replace group so the two outcomes stay
            // distinguishable.
            if (formatDisplayDate == null) {
                startRestartGroup.startReplaceGroup(1865190012);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(1865190013);
                String upperCase3 = formatDisplayDate.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                MaterialText.text(upperCase3, null, ((ApThemeColors) startRestartGroup.consume(LocalApTheme.Local)).textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, startRestartGroup, 0, 0, 131066);
                startRestartGroup.endReplaceGroup();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Reached after the formatted-date path and after a skip; both register variant 4.
        endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        restart = new CommentItemContent(entry, num, z, i, 4);
        endRestartGroup.updateScope(restart);
    }
}
