/*
 * Holds the composable pieces for a horizontal "top stories" strip: a story card, a small live
 * badge, and the strip that lays the cards out in a lazy row. TopStories measures every title once
 * at the card width, keeps the largest line count in remembered state, and passes it to each card
 * so all cards share one line limit. StoryCard then draws an optional image, an optional LIVE
 * badge and the title. Each function reads the change flags, runs or skips its body, and registers
 * a restart block that can call it again with the same arguments. A shared dot size and a fixed
 * sample list are set up in the static initializer.
 */
package net.sydalor.android.news;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.composables.ComposableCallback;
import androidx.compose.runtime.internal.ComposableLambda;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.dimens.DimensionLocals;
import net.sydalor.android.dimens.Dimensions;
import net.sydalor.android.draw.DrawModifiers;
import androidx.compose.ui.text.font.FontFamily;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.Colors;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.image.AsyncImages;
import net.sydalor.android.image.ImagePlaceholder;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import net.sydalor.android.material.Texts;
import net.sydalor.android.model.Story;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.platform.InspectionLocals;
import net.sydalor.android.resources.ResourcesAdapter;
import net.sydalor.android.row.LazyRows;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocalMap;
import java.lang.Object;
import androidx.compose.runtime.RecomposeScope;
import net.sydalor.android.scale.ContentScale;
import net.sydalor.android.scale.ContentScales;
import net.sydalor.android.shape.RoundedShapes;
import net.sydalor.android.text.TextMeasurer;
import net.sydalor.android.text.TextMeasurers;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.theme3.Palette;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import net.sydalor.android.unit.Constraints;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.unit.DpSizes;

public abstract class NewsComposables {
    /**
     * The dot diameter used by LiveBadge, set to 7 in the static block.
     */
    public static final float storyPadding;
    /**
     * A fixed list of three stories built once when the class loads; nothing in this file reads
     * it.
     */
    public static final List sampleStories;

    public static final void LiveBadge(Modifier modifier, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1498138191);
        // Setting both low bits of the first parameter's slot marks the modifier as unchanged, so
        // only the caller's other flag bits decide whether the body runs.
        int i2 = i | 6;
        Modifier modifier2;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The row spaces its children by 4 and centres them vertically, so the dot lines up
            // with the middle of the text.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(net.sydalor.android.layout.LayoutModifiers.spacedBy(4), verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier modifierMaterialize = ComposedModifierFactory.materialize(companion, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(rowPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(localMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.set(modifierMaterialize, composerImpl, ComposeUiNode.Companion.getSetModifier());
            // Round dot in front of the label.
            Modifier dotModifier = DrawModifiers.clip(LayoutModifiers.size(companion, storyPadding), RoundedShapes.CircleShape);
            long liveColor = Palette.liveColor;
            // The dot's background uses a rectangle shape, but the clip to CircleShape applied
            // before it makes the dot appear round.
            LayoutModifiers.box(FoundationModifiers.background(dotModifier, liveColor, RectangleShapeKt.getRectangleShape()), composerImpl, 0);
            FontFamily font = TextStyles.semiCondensedBoldFont;
            // The label shares the dot's colour and uses the semi-condensed bold font at a scaled
            // size with base 12.
            Texts.Text("LIVE", null, liveColor, TextStyles.scaledTextSize(12.0f, composerImpl), null, font, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 12583302, 0, 261994);
            composerImpl.endNode();
            modifier2 = companion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        // The restart block stores the modifier and flags in use, so a later recomposition can
        // call LiveBadge again with the same inputs.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ComposableCallback(modifier2, i, 8);
        }
    }

    /**
     * Shows nothing for an empty list. For a non-empty list it shows a "TOP STORIES" caption and a
     * lazy row of cards that all use the same text style and line limit.
     */
    public static final void TopStories(List stories, boolean showHeader, Function1 onStoryClick, Modifier modifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(stories, "stories");
        Intrinsics.checkNotNullParameter(onStoryClick, "onStoryClick");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1541158506);
        int i2;
        // When the caller has left this parameter's change bits empty, the composer is asked
        // directly: 4 means the value changed and 2 means it is the same. The same pattern repeats
        // for showHeader (32 or 16) and onStoryClick (256 or 128).
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(stories) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(showHeader) ? 32 : 16;
        }
        // OR-ing in 3072 makes the modifier slot always count as settled.
        int i3 = ((i & 384) == 0 ? i2 | (composerImpl.changed(onStoryClick) ? 256 : 128) : i2) | 3072;
        Modifier modifier2;
        // The mask 1171 covers bit 1 and the "same" bits 2, 16, 128 and 1024. The result equals
        // 1170 only when all three arguments report unchanged and bit 1 is clear, so a change to
        // any one of them makes the body run.
        if (composerImpl.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            // An empty list closes the restart group early and returns, so no layout node is
            // emitted. Returning here also keeps the line-count loop below from reaching its
            // NoSuchElementException.
            if (stories.isEmpty()) {
                RecomposeScope emptyScope = composerImpl.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.block = new TopStoriesSkipLambda(stories, showHeader, onStoryClick, i, 1);
                    return;
                }
                return;
            }
            // The card size comes from the dimensions composition local; its width is used both
            // for measuring titles and for sizing each card.
            long storySize = ((Dimensions) composerImpl.consume(DimensionLocals.LocalDimensions)).storyImageSize();
            FontFamily font = TextStyles.semiCondensedBoldFont;
            long fontSize = TextStyles.scaledTextSize(16.0f, composerImpl);
            long lineHeight = TextStyles.scaledTextSize(17.6f, composerImpl);
            // The style is rebuilt on each run of the body from a base size of 16 and a line
            // height of 17.6, both passed through scaledTextSize.
            TextStyle textStyle = new TextStyle(0L, fontSize, null, font, 0L, 0, 0, lineHeight, 16646109);
            TextMeasurer textMeasurer = TextMeasurers.rememberTextMeasurer(composerImpl);
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            float width = DpSizes.width(storySize);
            // The line count is measured again only when the stories, the card width or the text
            // style change, or on the first composition, when the remembered slot still holds the
            // empty sentinel.
            boolean changedStories = composerImpl.changed(stories);
            boolean changed = composerImpl.changed(width) | changedStories | composerImpl.changed(textStyle);
            Object objRememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || objRememberedValue == empty) {
                // Largest line count among all titles, so every card reserves the same text height.
                int maxWidthPx = density.roundToPx(DpSizes.width(storySize));
                Iterator iterator = ((Iterable) stories).iterator();
                // This can be reached only with a non-empty list, because of the early return
                // above. The first title seeds the running maximum, so no zero start value is
                // needed.
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Each title is measured with its width limited to the card width in pixels, and
                // the number of wrapped lines is read from the result.
                int maxLineCount = TextMeasurer.measure(textMeasurer, ((Story) iterator.next()).title, textStyle, 5,
                        Constraints.create(maxWidthPx, 0, 13), 972).multiParagraph.lineCount;
                while (iterator.hasNext()) {
                    int lineCount = TextMeasurer.measure(textMeasurer, ((Story) iterator.next()).title, textStyle, 5,
                            Constraints.create(maxWidthPx, 0, 13), 972).multiParagraph.lineCount;
                    // For example, titles that wrap to 2, 3 and 1 lines leave maxLineCount at 3,
                    // and that value reaches every card as its maxLines.
                    if (maxLineCount < lineCount) {
                        maxLineCount = lineCount;
                    }
                }
                objRememberedValue = maxLineCount;
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            // The remembered value is either the boxed count just stored or the one kept from an
            // earlier run, so it is unboxed the same way in both cases.
            int iIntValue = ((Number) objRememberedValue).intValue();
            Modifier companion = Modifier.Companion;
            // The column fills the width, takes its background colour from showHeader, and gets
            // bottom padding of 12.
            Modifier columnModifier = LayoutModifiers.padding(FoundationModifiers.background(LayoutModifiers.fillMaxWidth(companion, 1.0f),
                    TextStyles.backgroundColor(showHeader, composerImpl), RectangleShapeKt.getRectangleShape()), 0.0f, 0.0f, 0.0f, 12, 7);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierFactory.materialize(columnModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(localMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.set(modifierMaterialize, composerImpl, ComposeUiNode.Companion.getSetModifier());
            float f = 16;
            Modifier titleModifier = LayoutModifiers.padding(companion, f, 8);
            // The caption uses the content colour at 60% alpha, so it reads lighter than the card
            // titles.
            long titleColor = Colors.withAlpha(TextStyles.contentColor(showHeader, composerImpl), 0.6f);
            FontFamily titleFont = TextStyles.semiCondensedBoldFont;
            Texts.Text("TOP STORIES", titleModifier, titleColor, TextStyles.scaledTextSize(14.0f, composerImpl), null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 12582966, 0, 261992);
            Modifier rowModifier = LayoutModifiers.fillMaxWidth(companion, 1.0f);
            // Horizontal content padding of 16 and spacing of 16 between cards use the same value
            // f.
            PaddingValues contentPadding = LayoutModifiers.paddingValues(f, 2);
            HorizontalOrVertical spacing = net.sydalor.android.layout.LayoutModifiers.spacedBy(f);
            // The row content is rebuilt when the stories, the card size, the style or the line
            // count change. For showHeader and onStoryClick the code uses the flag bits already
            // computed (32 and 256 mean changed) instead of asking the composer again.
            boolean changedValue = composerImpl.changed(stories) | (i3 & 112) == 32 | composerImpl.changed(storySize)
                    | composerImpl.changed(textStyle) | composerImpl.changed(iIntValue) | (i3 & 896) == 256;
            Object objRememberedValue2 = composerImpl.rememberedValue();
            // Keeping the content lambda in remembered state hands LazyRow the same instance while
            // its inputs are unchanged.
            if (changedValue || objRememberedValue2 == empty) {
                SubSectionLazyRowContent rowContent = new SubSectionLazyRowContent(stories, showHeader, storySize, textStyle, iIntValue, onStoryClick);
                composerImpl.updateRememberedValue(rowContent);
                objRememberedValue2 = rowContent;
            }
            LazyRows.LazyRow(rowModifier, null, contentPadding, spacing, null, null, false, null, (Function1) objRememberedValue2, composerImpl, 24966, 490);
            composerImpl.endNode();
            modifier2 = companion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        // This restart block keeps the modifier and the original flags i, unlike the empty-list
        // block, which is built without the modifier.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new TopStoriesRestartLambda(stories, showHeader, onStoryClick, modifier2, i, 1);
        }
    }

    /**
     * Draws one card of fixed width. Clicking anywhere on it calls onClick. Image and badge are
     * optional, and the title is clipped to maxLines.
     */
    public static final void StoryCard(Story item, boolean showHeader, long storyWidth, TextStyle textStyle, int maxLines, Function0 onClick, Modifier modifier, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1312951099);
        // Each of the six tracked arguments adds its own changed or same bit. 1572864 marks the
        // modifier slot as settled.
        int i2 = i | (composerImpl.changed(item) ? 4 : 2) | (composerImpl.changed(showHeader) ? 32 : 16)
                | (composerImpl.changed(storyWidth) ? 256 : 128) | (composerImpl.changed(textStyle) ? 2048 : 1024)
                | (composerImpl.changed(maxLines) ? 16384 : 8192) | (composerImpl.changed(onClick) ? 131072 : 65536) | 1572864;
        Modifier modifier2;
        // The mask 599187 holds bit 1 and the six "same" bits. The body is skipped only when every
        // argument reports unchanged and bit 1 is clear.
        if (composerImpl.shouldExecute((599187 & i2) != 599186, i2 & 1)) {
            float dp = DpSizes.width(storyWidth);
            Modifier companion = Modifier.Companion;
            // requiredWidth forces the card to exactly the given width even if the parent offers
            // more or less, and the same width is used when measuring titles.
            Modifier modifierClickable = FoundationModifiers.clickable(LayoutModifiers.requiredWidth(companion, dp), false, null, null, onClick, 15);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierFactory.materialize(modifierClickable, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(localMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.set(modifierMaterialize, composerImpl, ComposeUiNode.Companion.getSetModifier());
            // An empty image URL leaves out both the image and the 8-high spacer below it.
            if (item.imageUrl.length() > 0) {
                composerImpl.startReplaceGroup(1113038764);
                // The image is as tall as the size's height and as wide as the card, and is
                // cropped to fill that box.
                Modifier imageModifier = LayoutModifiers.height(LayoutModifiers.fillMaxWidth(companion, 1.0f), DpSizes.height(storyWidth));
                // Inspection mode is read from a composition local, so the same card loads no
                // network image while in that mode.
                boolean inspectionMode = (Boolean) composerImpl.consume(InspectionLocals.LocalInspectionMode);
                ContentScale crop = ContentScales.Crop;
                if (inspectionMode) {
                    // Previews show the bundled sample image instead of loading the URL.
                    composerImpl.startReplaceGroup(1113273589);
                    FoundationModifiers.image(ResourcesAdapter.painterResource(R.drawable.horizontal_sample_image, 0, composerImpl),
                            null, imageModifier, null, crop, 0.0f, null, composerImpl, 24632, 104);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1113570166);
                    String str = item.imageUrl;
                    // The placeholder lambda is remembered, so it is not recreated on each
                    // recomposition while the image loads.
                    ComposableLambda placeholder = ComposableLambdaFactory.rememberComposableLambda(-996704223,
                            new ComposableCallback(imageModifier, 7), composerImpl);
                    AsyncImages.AsyncImage(str, null, imageModifier, crop, new ImagePlaceholder(placeholder), null, null, composerImpl, 24624,
                            872);
                    composerImpl.endReplaceGroup();
                }
                LayoutModifiers.spacer(LayoutModifiers.height(companion, 8), composerImpl);
            } else {
                // The no-image branch opens its own replace group, so the single endReplaceGroup
                // after the if/else always closes a group that was opened.
                composerImpl.startReplaceGroup(1107305779);
            }
            composerImpl.endReplaceGroup();
            // Featured stories get the LIVE badge above the title, followed by a 4-high spacer.
            if (item.featured) {
                composerImpl.startReplaceGroup(1114156345);
                LiveBadge(null, composerImpl, 0);
                LayoutModifiers.spacer(LayoutModifiers.height(companion, 4), composerImpl);
            } else {
                // This has the same key as the empty image branch. It keeps the group start and
                // end balanced when the story is not featured.
                composerImpl.startReplaceGroup(1107305779);
            }
            composerImpl.endReplaceGroup();
            // Flag bits from i2 are shifted into the positions the Text call expects for textStyle
            // and maxLines. Ellipsis-style clipping then depends on maxLines from TopStories.
            Texts.Text(item.title, null, TextStyles.contentColor(showHeader, composerImpl), 0L, null, null, 0L, null, 0L, 2, false, 5, maxLines, textStyle, composerImpl, 0,
                    (458752 & (i2 << 3)) | 24960 | ((i2 << 12) & 29360128), 77818);
            composerImpl.endNode();
            modifier2 = companion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        // The restart block captures every argument together with the original flags i, not i2, so
        // a restart asks about changes again.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new StoryCardRestartLambda(item, showHeader, storyWidth, textStyle, maxLines, onClick, modifier2, i);
        }
    }

    static {
        // The dot size is set through a float local before it is assigned to the final field.
        float f = 7;
        storyPadding = f;
        // The list is immutable and has three entries; only the first one is built with true as
        // its last argument.
        sampleStories = CollectionsKt.listOf(new Story("Justice Department's watchdog is reviewing compliance with the law mandating Epstein files release", "https://news.example/article/1", "https://news.example/sample-1", "", true), new Story("US imposes sanctions on a China-based oil refinery and 40 shippers over Iranian oil", "https://news.example/article/2", "https://news.example/sample-2", "", false), new Story("US says it's making explosive push to open Strait of Hormuz", "https://news.example/article/3", "https://news.example/sample-3", "", false));
    }
}
