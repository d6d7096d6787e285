/*
 * Draws the feed's carousel sections and carousel items in Compose, and wraps a vertical and a
 * horizontal lazy list and a spec node, all written directly against the Composer API. Each
 * function opens a restart group under its own key and builds a dirty word from the caller's
 * changed bits and the composer's own comparisons. It runs its body only when some parameter slot
 * reports a change or recomposition is forced; otherwise it skips to the group end. Layout nodes
 * are always emitted in one order: start a reusable node, create it while inserting or reuse it
 * otherwise, set its measure policy, locals, key hash and modifier, emit children, then end the
 * node. When the composer returns a scope, each function registers a restart block holding its
 * arguments, so the composer can call it again on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.uiutil

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.torvalix.app.core.android.screen.enums.ScreenSizeMode
import com.lansano.otpublishers.headless.UI.fragment.e0
import java.util.Locale
import mnn.Android.R
import net.sydalor.android.animationdecay.DecayAnimations
import net.sydalor.android.carouselmodel.CarouselItem
import net.sydalor.android.carouselmodel.CarouselSectionData
import net.sydalor.android.carouselui.CarouselItemRestart
import net.sydalor.android.carouselui.CarouselItemsContent
import net.sydalor.android.carouselui.CarouselLayoutRestart
import net.sydalor.android.carouselui.CarouselMeasurePolicy
import androidx.compose.runtime.Composer
import net.sydalor.android.composeruntime.ComposerUpdates
import net.sydalor.android.dates.DateFormatting
import net.sydalor.android.dimens.Dimens
import net.sydalor.android.dimens.DimensionLocals
import net.sydalor.android.drawing.DrawModifiers
import net.sydalor.android.drawlambdas.DrawLambdas
import net.sydalor.android.emittablefactory.EmittableFactory
import net.sydalor.android.emittablenodes.EmittableKinds
import net.sydalor.android.emittablenodes.EmittableSetters
import net.sydalor.android.emittables.NodeSpec
import net.sydalor.android.emittables.SpecApplier
import net.sydalor.android.formatting.InfoFormatter
import net.sydalor.android.foundation.FoundationModifiers
import net.sydalor.android.foundation.OverscrollEffect
import net.sydalor.android.foundation.Overscrolls
import net.sydalor.android.gestures.DefaultFlingBehavior
import net.sydalor.android.gestures.FlingBehavior
import androidx.compose.ui.graphics.RectangleShape
import net.sydalor.android.images.ArticleImage
import androidx.compose.runtime.internal.ComposableLambda
import net.sydalor.android.callbacks2.ComposableLambdaFactory
import net.sydalor.android.layoutchecks.LayoutChecks
import net.sydalor.android.layoutcoords.LayoutPolicy
import androidx.compose.foundation.layout.Arrangement
import net.sydalor.android.layout.LayoutModifiers
import androidx.compose.foundation.layout.PaddingValues
import net.sydalor.android.layoutprimitives.FixedContentPadding
import net.sydalor.android.layoutprimitives.Spacers
import androidx.compose.foundation.layout.Arrangement.Vertical
import androidx.compose.foundation.layout.LayoutWeightElement
import net.sydalor.android.lazycore.LazyListCore
import net.sydalor.android.lazylist.LazyListRestart
import androidx.compose.foundation.lazy.LazyListState
import net.sydalor.android.lazylist.ListStates
import net.sydalor.android.material.DividerComposables
import net.sydalor.android.material.IconComposables
import net.sydalor.android.modifierextras.ModifierExtras
import net.sydalor.android.painters.PainterResources
import net.sydalor.android.resources.StringResources
import net.sydalor.android.screen.ScreenLocals
import net.sydalor.android.sectionlambdas.SectionLambdas
import net.sydalor.android.sectionrestarts.SectionRestarts
import androidx.compose.ui.semantics.SemanticsModifierKt
import net.sydalor.android.semantics.SemanticsRole
import net.sydalor.android.semanticslambdas.SemanticsLambdas
import net.sydalor.android.shared.SharedComposables
import net.sydalor.android.text.AnnotatedTextBuilder
import net.sydalor.android.text.SpanStyleSpec
import androidx.compose.ui.text.TextStyle
import net.sydalor.android.textui.TextComposables
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.typography.ApTypography
import net.sydalor.android.typography.TypographyLocals
import androidx.compose.ui.Alignment
import net.sydalor.android.ui.ComposedModifierFactory
import androidx.compose.ui.Modifier
import net.sydalor.android.uimodifier.VerticalBias
import androidx.compose.ui.node.ComposeUiNode
import net.sydalor.android.unitvalues.TextUnitValues
import net.sydalor.android.units.UnitHelpers

/**
 * The Compose carousel section, carousel item and lazy-list composables that the obfuscated build
 * merged into UiHelper, moved here as found (the feed's carousel rows call carouselItem). Written
 * against the compiled Composer calls; the helper names still wait on their real classes.
 */
object CarouselComposables {

    /**
     * Draws a carousel section made of an optional title block, the horizontal items, and an
     * optional footer with more-coverage text and a divider.
     */
    @JvmStatic
    fun carouselSection(
        data: CarouselSectionData,
        modifier: Modifier?,
        onItemClicked: (CarouselItem) -> Unit,
        onMoreCoverageClicked: () -> Unit,
        composerHandle: Composer,
        changed: Int
    ) {
        // The four section fields are read once up front. Every later branch uses these locals,
        // and the footer test further down reads only showMoreCoverage and showDivider.
        val showDivider = data.showDivider
        val showMoreCoverage = data.showMoreCoverage
        val itemGroup = data.itemGroup
        val titleData = data.titleData
        // The cast is a no-op, since composerHandle already has the Composer type. It keeps the
        // shape shared by every function in this object.
        val composer = composerHandle as Composer
        // The restart group lets the composer rerun only this function when its inputs change.
        // endRestartGroup must be reached on every path, the early empty-items return included, or
        // the group stack would be left unbalanced.
        composer.startRestartGroup(-602272326)
        // The low bits of dirty record which parameters changed. The body is skipped only when
        // nothing changed and the composer allows skipping.
        val dirty = changed or (if (composer.changedInstance(data)) 4 else 2) or 0x30 or
            (if (composer.changedInstance(onItemClicked)) 256 else 128) or
            (if (composer.changedInstance(onMoreCoverageClicked)) 2048 else 1024)
        // When the body runs, this becomes the plain Modifier. When it is skipped, it is the
        // modifier passed in. Either value is handed to the restart block at the end.
        val resultModifier: Modifier?
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            // A section with no items emits no node. It still ends the restart group and sets
            // a restart block, so it recomposes when the data changes.
            if (itemGroup.items.isEmpty()) {
                // The empty path ends the group itself and returns, so none of the node emission
                // below runs. Both the scope and no-scope branches return right away.
                val emptyScope = composer.endRestartGroup()
                if (emptyScope != null) {
                    // The restart block here carries the original changed bits and the three
                    // inputs, so a later recomposition with non-empty items goes through the full
                    // body.
                    emptyScope.updateScope(SectionLambdas(changed, 18, data, onItemClicked, onMoreCoverageClicked))
                    return
                }
                return
            }
            val items = itemGroup.items
            // True when at least one item has an image. It is passed to CarouselItemsContent, and
            // an empty list never reaches this line.
            val hasImages = items.any { it.hasImage() }
            val screenSizeMode = composer.consume(ScreenLocals.screenSizeMode) as ScreenSizeMode
            // Only TABLET_LANDSCAPE and LARGE_TABLET count as large. They widen the prompt bar to
            // 48 by 6 instead of 32 by 4 and are passed on to the items content.
            val isLargeScreen =
                screenSizeMode == ScreenSizeMode.TABLET_LANDSCAPE || screenSizeMode == ScreenSizeMode.LARGE_TABLET
            // horizontalPadding comes from the Dimens composition local. It insets the title
            // column, the more-coverage text and the footer divider, and is also handed to the
            // items content.
            val horizontalPadding = (composer.consume(DimensionLocals.LOCAL) as Dimens).horizontalPadding()
            val base = Modifier
            val fullWidth = LayoutModifiers.fillMaxWidth(base, 1.0f)
            val backgroundColor = ApThemeColors.current(composer).background
            val rectangle = RectangleShape
            // The outer column spans the full width and is filled with the theme background in a
            // rectangle shape. The padding below is applied on top of that.
            val withBackground = FoundationModifiers.background(fullWidth, backgroundColor, rectangle)
            val largeSpacing = Dimens.large
            // The last section gets a fixed 32-unit bottom padding instead of the large
            // spacing.
            val padded = LayoutModifiers.padding(
                withBackground, 0.0f, largeSpacing, 0.0f,
                if (data.isLast) 32f else largeSpacing, 5
            )
            val spacedArrangement = Arrangement.spacedBy(largeSpacing)
            val start = Alignment.Start
            // The outer column spaces its children (title block, items, footer) by the same large
            // spacing that pads its top.
            val columnPolicy = LayoutModifiers.measurePolicy(spacedArrangement, start, composer, 6)
            // These three values are captured before startReusableNode, because the setters below
            // apply them to the node opened next. Reordering them would attach values to the wrong
            // node.
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierFactory.materialize(padded, composer)
            val factory = ComposeUiNode.Constructor
            // createNode runs only while inserting, on first composition of this position. On
            // recomposition useNode reuses the existing node and the setters update it in place.
            // This node stays open until the endNode that closes the section.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setter order of measure policy, locals, key hash, reconcile and modifier repeats
            // for every node in this file. Each setter updates the node only when its value
            // changed since the last composition.
            val setMeasurePolicy = ComposeUiNode.measurePolicy
            ComposerUpdates.set(columnPolicy, composer, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.localMap
            ComposerUpdates.set(localMap, composer, setLocalMap)
            val setKeyHash = ComposeUiNode.keyHash
            ComposerUpdates.setKeyHash(composer, keyHash, setKeyHash)
            val reconcile = ComposeUiNode.reconcile
            ComposerUpdates.reconcile(composer, reconcile)
            val setModifier = ComposeUiNode.modifier
            ComposerUpdates.set(materialized, composer, setModifier)
            // The whole title block is left out when the title is blank. Each branch opens its
            // own replace group so the composition structure stays stable.
            if (!titleData.title.isBlank()) {
                // Each branch of every conditional opens a group with a distinct key, so the
                // composer can tell which branch produced the children it recorded before.
                composer.startReplaceGroup(1868037315)
                // The title column is inset horizontally by horizontalPadding and has no vertical
                // padding. Its children are spaced by the small spacing.
                val titleColumnModifier = LayoutModifiers.padding(base, horizontalPadding, 0.0f, 2)
                val smallSpacing = Dimens.small
                val titlePolicy = LayoutModifiers.measurePolicy(Arrangement.spacedBy(smallSpacing), start, composer, 6)
                val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                val titleLocalMap = composer.currentCompositionLocalMap
                val titleMaterialized = ComposedModifierFactory.materialize(titleColumnModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdates.set(titlePolicy, composer, setMeasurePolicy)
                ComposerUpdates.set(titleLocalMap, composer, setLocalMap)
                ComposerUtils.setKeyHashAndApply(titleKeyHash, composer, setKeyHash, composer, reconcile)
                ComposerUpdates.set(titleMaterialized, composer, setModifier)
                // When the prompt is shown, a divider with small bottom padding comes first, then
                // a short accent bar sized by screen class, both above the title row.
                if (!titleData.shouldHidePrompt) {
                    composer.startReplaceGroup(1330722160)
                    DividerComposables.divider(
                        LayoutModifiers.padding(base, 0.0f, 0.0f, 0.0f, smallSpacing, 7), 0.0f,
                        ApThemeColors.current(composer).divider, composer, 6, 2
                    )
                    Spacers.spacer(
                        FoundationModifiers.background(
                            LayoutModifiers.size(base, if (isLargeScreen) 48f else 32f, if (isLargeScreen) 6f else 4f),
                            ApThemeColors.current(composer).promptAccent, rectangle
                        ),
                        composer, 0
                    )
                } else {
                    // The hidden-prompt branch opens an empty group, so the shared endReplaceGroup
                    // below closes a group in both cases.
                    composer.startReplaceGroup(1326001697)
                }
                composer.endReplaceGroup()
                val centerVertically = Alignment.CenterVertically
                // rememberedValue returns Composer.Empty only until a value is stored at this
                // slot. The semantics block is therefore built once, on first composition, and
                // reused afterwards.
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === Composer.Empty) {
                    semanticsBlock = SemanticsLambdas(24)
                    composer.updateRememberedValue(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val merged = SemanticsModifierKt.semantics(base, false, semanticsBlock as (Any?) -> Unit)
                // The title row is clickable only when there is a URL, and the caret icon
                // below follows the same condition.
                val clickModifier: Modifier = if (!titleData.url.isBlank()) {
                    // The click handler is onMoreCoverageClicked, the same callback the footer
                    // text uses, so a tap on the title row and a tap on the more-coverage link do
                    // the same thing.
                    FoundationModifiers.clickable(base, false, null, SemanticsRole(0), onMoreCoverageClicked, 11)
                } else {
                    base
                }
                val rowModifier = merged.then(clickModifier)
                // The row lays its children from the start and centres them vertically, which
                // lines the 24-unit caret up with the title text.
                val rowPolicy = LayoutModifiers.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = ComposedModifierFactory.materialize(rowModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdates.set(rowPolicy, composer, setMeasurePolicy)
                ComposerUpdates.set(rowLocalMap, composer, setLocalMap)
                ComposerUtils.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, reconcile)
                ComposerUpdates.set(rowMaterialized, composer, setModifier)
                // Locale.ROOT keeps the uppercasing independent of the device locale, so
                // letters such as 'i' do not change under locale-specific rules.
                val upperTitle = titleData.title.uppercase(Locale.ROOT)
                val typographyLocal = TypographyLocals.typography
                val titleStyle = (composer.consume(typographyLocal) as ApTypography).sectionTitle()
                // The test compares the constant weight 1.0 used just below, so it passes as
                // written. A weight edited to zero or less would fail here before the text is
                // emitted.
                if (!(1.0f > 0.0)) {
                    LayoutChecks.fail("invalid weight; must be greater than zero")
                }
                // The weight element gives the title text the row's remaining width, which pushes
                // the caret icon to the end of the row.
                TextComposables.text(
                    LayoutWeightElement(1.0f, false), upperTitle, null, null, titleStyle, 0L, 0.0f, false, false,
                    null, null, null, composer, 0, 0, 4076
                )
                if (!titleData.url.isBlank()) {
                    composer.startReplaceGroup(-762419299)
                    // The caret is loaded from a drawable resource, tinted with the theme label
                    // colour and drawn in a 24 by 24 square.
                    val caret = PainterResources.load(R.drawable.section_carat, 0, composer)
                    val caretTint = ApThemeColors.current(composer).labelColor
                    IconComposables.icon(
                        caret, null, ModifierExtras.iconModifier(LayoutModifiers.squareSize(base, 24f)),
                        caretTint, composer, 440, 0
                    )
                } else {
                    composer.startReplaceGroup(-768381219)
                }
                composer.endReplaceGroup()
                // This endNode closes the title row. The description below is emitted into the
                // title column instead.
                composer.endNode()
                // A blank description is treated the same as none, and no text node is
                // emitted.
                var description = titleData.description
                if (description == null || description.isBlank()) {
                    description = null
                }
                if (description == null) {
                    composer.startReplaceGroup(1332422819)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1332422820)
                    SharedComposables.text(
                        null, description, null, null,
                        (composer.consume(typographyLocal) as ApTypography).sectionDescription(),
                        0L, 0.0f, false, null, null, composer, 0, 2029
                    )
                    composer.endReplaceGroup()
                }
                // This closes the title column, matching the startReusableNode of the title block.
                // The replace group for the non-blank title ends right after.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // This empty group shares its key with the empty footer branch further down. Each
                // one is keyed only against its own sibling branch.
                composer.startReplaceGroup(1863516306)
                composer.endReplaceGroup()
            }
            // The items row is a full-width box with constraints. Its content is a remembered
            // composable lambda built from CarouselItemsContent with the section's padding, image
            // flag, data, screen class and item callback, so the items can read the available
            // width.
            LayoutModifiers.boxWithConstraints(
                LayoutModifiers.fillMaxWidth(base, 1.0f), null,
                ComposableLambdaFactory.rememberComposableLambda(
                    -542243962,
                    CarouselItemsContent(horizontalPadding, hasImages, data, isLargeScreen, onItemClicked),
                    composer
                ),
                composer, 3078
            )
            // The footer column exists only when at least one of the more-coverage link or the
            // divider is shown.
            if (!showMoreCoverage && !showDivider) {
                composer.startReplaceGroup(1863516306)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1872554852)
                // The footer column spaces the more-coverage text and the divider by the large
                // spacing, and adds no padding of its own.
                val footerPolicy = LayoutModifiers.measurePolicy(Arrangement.spacedBy(largeSpacing), start, composer, 6)
                val footerKeyHash = composer.compositeKeyHashCode.hashCode()
                val footerLocalMap = composer.currentCompositionLocalMap
                val footerMaterialized = ComposedModifierFactory.materialize(base, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdates.set(footerPolicy, composer, setMeasurePolicy)
                ComposerUpdates.set(footerLocalMap, composer, setLocalMap)
                ComposerUtils.setKeyHashAndApply(footerKeyHash, composer, setKeyHash, composer, reconcile)
                ComposerUpdates.set(footerMaterialized, composer, setModifier)
                if (showMoreCoverage) {
                    composer.startReplaceGroup(-2137717261)
                    // Blank more-coverage text from the data falls back to the string
                    // resource.
                    var moreCoverageText: String? = data.moreCoverageText
                    // The test reads data.moreCoverageText directly, so a blank value is replaced
                    // and the resource text is used instead.
                    if (data.moreCoverageText.isBlank()) {
                        moreCoverageText = null
                    }
                    if (moreCoverageText == null) {
                        composer.startReplaceGroup(346686759)
                        // The string resource is read only in this branch. Text supplied by the
                        // data is used as is, without uppercasing or formatting.
                        moreCoverageText = StringResources.load(composer, R.string.carousel_more_coverage)
                    } else {
                        composer.startReplaceGroup(346685271)
                    }
                    composer.endReplaceGroup()
                    // The copied style sets 14 sp text with an 18.2 sp line height, that is 1.3 ×
                    // 14, on top of the theme's moreCoverage style.
                    val moreCoverageStyle = TextStyle.copy(
                        (composer.consume(TypographyLocals.typography) as ApTypography).moreCoverage(), 0L,
                        UnitHelpers.sp(14), null, null, 0L, UnitHelpers.spFromDouble(18.2), null,
                        null, 16642045
                    )
                    // Padding is applied before clickable, so the tap target covers the padded
                    // text area. A tap calls onMoreCoverageClicked.
                    SharedComposables.text(
                        FoundationModifiers.clickable(
                            LayoutModifiers.padding(base, horizontalPadding, 0.0f, 2),
                            false, null, SemanticsRole(0), onMoreCoverageClicked, 11
                        ),
                        moreCoverageText, null, null, moreCoverageStyle, 0L, 0.0f, false,
                        null, null, composer, 0, 2028
                    )
                } else {
                    // This empty group shares its key with the hidden-divider branch. Each one
                    // pairs only with its own sibling branch.
                    composer.startReplaceGroup(-2146875126)
                }
                composer.endReplaceGroup()
                if (showDivider) {
                    composer.startReplaceGroup(-2137089666)
                    // The footer divider is inset by horizontalPadding, unlike the prompt divider
                    // in the title block, which spans the full title column.
                    DividerComposables.divider(
                        LayoutModifiers.padding(base, horizontalPadding, 0.0f, 2), 0.0f,
                        ApThemeColors.current(composer).divider, composer, 0, 2
                    )
                } else {
                    composer.startReplaceGroup(-2146875126)
                }
                composer.endReplaceGroup()
                // The first endNode closes the footer column and the replace group closes its
                // branch. The outer column stays open until after the footer.
                composer.endNode()
                composer.endReplaceGroup()
            }
            // This closes the outer section column, the node opened first in the body.
            composer.endNode()
            resultModifier = base
        } else {
            composer.skipToGroupEnd()
            // On a skip, nothing is emitted and the caller's modifier is carried into the restart
            // block unchanged.
            resultModifier = modifier
        }
        // endRestartGroup returns null when nothing inside read state that could invalidate the
        // group. In that case no restart block is registered.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SectionRestarts(data, resultModifier, onItemClicked, onMoreCoverageClicked, changed, 8))
        }
    }

    /**
     * Lays out one carousel card slot: an outer node measured by CarouselMeasurePolicy for the
     * given width holds a top-start box containing content, and overlay is emitted into the outer
     * node after that box. Only width is compared here. The bits for the two lambdas come from the
     * caller's changed value, and the 0x93 test needs their same bits set before the body can be
     * skipped.
     */
    @JvmStatic
    fun carouselItemLayout(
        width: Float,
        content: ComposableLambda,
        overlay: ComposableLambda,
        composerHandle: Composer,
        changed: Int
    ) {
        // Both slot lambdas receive 6 as their changed value.
        val slotChanged = 6
        val composer = composerHandle as Composer
        composer.startRestartGroup(1734290827)
        // Width has its own slot in bits 1 to 3: 4 when changedFloat reports a new value, 2
        // otherwise, merged with the caller's bits.
        val dirty = (if (composer.changedFloat(width)) 4 else 2) or changed
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The measure policy is rebuilt only when width changed, or on the first
            // composition, so an unchanged width reuses the remembered policy.
            val widthChanged = (dirty and 0xe) == 4
            var policy = composer.rememberedValue()
            if (widthChanged || policy === Composer.Empty) {
                policy = CarouselMeasurePolicy(width)
                composer.updateRememberedValue(policy)
            }
            // The remembered policy is cast back to LayoutPolicy before the outer node's setters
            // use it.
            val measurePolicy = policy as LayoutPolicy
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val base = Modifier
            val materialized = ComposedModifierFactory.materialize(base, composer)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.measurePolicy
            ComposerUpdates.set(measurePolicy, composer, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.localMap
            ComposerUpdates.set(localMap, composer, setLocalMap)
            val setKeyHash = ComposeUiNode.keyHash
            ComposerUpdates.setKeyHash(composer, keyHash, setKeyHash)
            val reconcile = ComposeUiNode.reconcile
            ComposerUpdates.reconcile(composer, reconcile)
            val setModifier = ComposeUiNode.modifier
            ComposerUpdates.set(materialized, composer, setModifier)
            // The inner box aligns content to the top start and, with false, does not pass minimum
            // constraints on to its children.
            val boxPolicy = Spacers.boxPolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = ComposedModifierFactory.materialize(base, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdates.set(boxPolicy, composer, setMeasurePolicy)
            ComposerUpdates.set(boxLocalMap, composer, setLocalMap)
            ComposerUtils.setKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, reconcile)
            ComposerUpdates.set(boxMaterialized, composer, setModifier)
            // content is drawn inside an inner box, and overlay is drawn after that box
            // closes. This puts overlay in the outer node, stacked after the content.
            content.invoke(composer, slotChanged)
            composer.endNode()
            overlay.invoke(composer, slotChanged)
            // The second endNode closes the outer node, after overlay has been emitted into it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block stores width, both lambdas and the caller's changed bits, so a
            // restart goes through the same comparisons.
            scope.updateScope(CarouselLayoutRestart(width, content, overlay, changed))
        }
    }

    /**
     * Draws one carousel item as a column: an optional image at a 1.5 aspect ratio, then a text
     * column with a status badge, the headline and a meta column holding the date, label and
     * secondary info. Placeholder items keep their layout but take no clicks and show an empty
     * spacer instead of the image.
     */
    @JvmStatic
    fun carouselItem(
        item: CarouselItem,
        width: Float,
        showImageBackground: Boolean,
        isPlaceholder: Boolean,
        onClick: () -> Unit,
        composerHandle: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerHandle as Composer
        composer.startRestartGroup(-2113536701)
        // Slots by bit position: item in bits 1 to 3, width in 4 to 6, showImageBackground in 7 to
        // 9, placeholder in 10 to 12 and onClick in 13 to 15. Each takes 4 when different and 2
        // (shifted into place) when the same.
        var dirty = (if (composer.changedInstance(item)) 4 else 2) or changed or
            (if (composer.changedFloat(width)) 32 else 16) or
            (if (composer.changed(showImageBackground)) 256 else 128)
        // If the placeholder argument is defaulted, it is evaluated as false.
        val placeholderDefault = defaults and 8
        var placeholder = isPlaceholder
        if (placeholderDefault != 0) {
            // A defaulted placeholder is marked static with 0xc00, since the default value never
            // changes between compositions.
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(placeholder)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
        }
        // 9362 is 0x2492, the same bit set in all five slots. The body is skipped only when every
        // slot reports the same value and the force bit is clear.
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            if (placeholderDefault != 0) {
                placeholder = false
            }
            // The placeholder colour is used only to paint the image background, and only when
            // showImageBackground is set.
            val placeholderColor = ApThemeColors.current(composer).imagePlaceholder
            val base: Modifier = Modifier
            // A placeholder keeps its width but does not fill the height, and it gets no click
            // handler.
            val sized = LayoutModifiers.width(base, width)
                .then(if (placeholder) base else LayoutModifiers.fillMaxHeight(base, 1.0f))
            val background: Modifier
            if (showImageBackground) {
                composer.startReplaceGroup(410773975)
                // The remembered background draw block is rebuilt only when the placeholder
                // colour changes.
                val colorChanged = composer.changed(placeholderColor)
                var drawBlock = composer.rememberedValue()
                if (colorChanged || drawBlock === Composer.Empty) {
                    // The draw block is stored at this slot and rebuilt only when composer.changed
                    // reports a new colour, or on first composition.
                    drawBlock = DrawLambdas(placeholderColor, 9)
                    composer.updateRememberedValue(drawBlock)
                }
                @Suppress("UNCHECKED_CAST")
                background = DrawModifiers.drawBehind(base, drawBlock as (Any?) -> Unit)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(410781739)
                composer.endReplaceGroup()
                background = base
            }
            // The chain order is size, then background, then click. The background is therefore
            // drawn within the sized bounds, and a non-placeholder's click area covers the whole
            // item.
            val withBackground = sized.then(background)
            val click: Modifier = if (placeholder) {
                base
            } else {
                val role = SemanticsRole(0)
                FoundationModifiers.clickable(base, false, null, role, onClick, 11)
            }
            val itemModifier = withBackground.then(click)
            val smallSpacing = Dimens.small
            val start = Alignment.Start
            // The item column spaces the image and the text column by the small spacing, starting
            // from the start edge.
            val columnPolicy = LayoutModifiers.measurePolicy(Arrangement.spacedBy(smallSpacing), start, composer, 6)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierFactory.materialize(itemModifier, composer)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.measurePolicy
            ComposerUpdates.set(columnPolicy, composer, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.localMap
            ComposerUpdates.set(localMap, composer, setLocalMap)
            val setKeyHash = ComposeUiNode.keyHash
            ComposerUpdates.setKeyHash(composer, keyHash, setKeyHash)
            val reconcile = ComposeUiNode.reconcile
            ComposerUpdates.reconcile(composer, reconcile)
            val setModifier = ComposeUiNode.modifier
            ComposerUpdates.set(materialized, composer, setModifier)
            // The item fields are read once into locals. The image branch, the badge, the headline
            // and the meta text all use these values.
            val hasImage = item.hasImage()
            val secondaryInfo = item.secondaryInfo
            val label = item.label
            val headline = item.headline
            val hideTimestamp = item.hideTimestamp
            val timestamp = item.timestamp
            val displayDate = item.displayDate
            if (hasImage) {
                composer.startReplaceGroup(-352474777)
                if (placeholder) {
                    composer.startReplaceGroup(-352456208)
                    // The spacer takes the full width at a 1.5 aspect ratio, so a placeholder and
                    // a loaded item are the same height.
                    Spacers.spacer(LayoutModifiers.aspectRatio(LayoutModifiers.fillMaxWidth(base, 1.0f), 1.5f), composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1235562025)
                    // Images use a 1.5 aspect ratio, so the height is width / 1.5. For
                    // example, a width of 300 gives a height of 200. A placeholder reserves
                    // the same space with an empty spacer.
                    ArticleImage.render(
                        width, width / 1.5f, item.image,
                        LayoutModifiers.aspectRatio(LayoutModifiers.fillMaxWidth(base, 1.0f), 1.5f),
                        null, null, false, false, null,
                        (composer.consume(DimensionLocals.LOCAL) as Dimens).imageShape(), false, null, composer,
                        ((dirty shr 3) and 0xe) or 0xc00, 0, 7664
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(-364239339)
            }
            composer.endReplaceGroup()
            // The text column, also spaced by the small spacing, holds the badge, the headline and
            // the meta column. It is closed by the second of the three final endNode calls.
            val textPolicy = LayoutModifiers.measurePolicy(Arrangement.spacedBy(smallSpacing), start, composer, 6)
            val textKeyHash = composer.compositeKeyHashCode.hashCode()
            val textLocalMap = composer.currentCompositionLocalMap
            val textMaterialized = ComposedModifierFactory.materialize(base, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdates.set(textPolicy, composer, setMeasurePolicy)
            ComposerUpdates.set(textLocalMap, composer, setLocalMap)
            ComposerUtils.setKeyHashAndApply(textKeyHash, composer, setKeyHash, composer, reconcile)
            ComposerUpdates.set(textMaterialized, composer, setModifier)
            val isLive = item.isLive
            val isVideo = item.isVideo
            val boxedTimestamp: Long = timestamp
            // isRecent is set only after a date has been formatted. Its null value feeds the
            // colour choice further down.
            var isRecent: Boolean? = null
            UnitHelpers.statusBadge(
                isLive, isVideo, if (hideTimestamp || displayDate.isNever()) null else boxedTimestamp,
                null, false, composer, 24576, 8
            )
            // When showIndex is set, the headline gets a number prefix, for example "3.
            // Title".
            val headlineText = if (item.showIndex) "${item.index}. $headline" else headline
            composer.startReplaceGroup(-1874871172)
            val typographyLocal = TypographyLocals.typography
            val headlineBase = (composer.consume(typographyLocal) as ApTypography).headline()
            val screenLocal = ScreenLocals.screenSizeMode
            val isCompact: Boolean
            // Mobile and tablet portrait use a 16 sp headline; every other screen size uses 18
            // sp.
            if (composer.consume(screenLocal) == ScreenSizeMode.MOBILE) {
                composer.startReplaceGroup(-1898881668)
                composer.endReplaceGroup()
                isCompact = true
            } else {
                composer.startReplaceGroup(-2139461636)
                isCompact = composer.consume(screenLocal) == ScreenSizeMode.TABLET_PORTRAIT
                composer.endReplaceGroup()
            }
            // isCompact selects 16 sp and any other screen class 18 sp. With 18 sp, the line
            // height below becomes 23.4 sp.
            val fontSize = if (isCompact) UnitHelpers.sp(16) else UnitHelpers.sp(18)
            UnitHelpers.checkUnit(fontSize)
            // The line height is 1.3 times the font size in the same unit, for example 16 sp
            // gives 20.8 sp.
            val headlineStyle = TextStyle.copy(
                headlineBase, 0L, fontSize, null, null, 0L,
                UnitHelpers.packUnit(fontSize and 0xff00000000L, TextUnitValues.valueOf(fontSize) * 1.3f),
                null, null, 16646141
            )
            composer.endReplaceGroup()
            TextComposables.text(
                null, headlineText, null, null, headlineStyle, 0L, 0.0f, false, false, null, null, null,
                composer, 0, 0, 4077
            )
            val metaBase = (composer.consume(typographyLocal) as ApTypography).meta()
            // The meta style is 12 sp with a 15.6 sp line height, that is 1.3 × 12, and 1 sp
            // letter spacing. The date line and the secondary info share it.
            val metaFontSize = UnitHelpers.sp(12)
            val metaLineHeight = UnitHelpers.spFromDouble(15.6)
            val metaStyle = TextStyle.copy(
                metaBase, 0L, metaFontSize, null, null, UnitHelpers.sp(1), metaLineHeight, null, null, 16646013
            )
            var visibleTimestamp: Long? = timestamp
            // The date is shown only when the timestamp is not hidden, the item is not live,
            // the timestamp is positive and the display date is not never.
            if (!(!hideTimestamp && !item.isLive && timestamp > 0L && !displayDate.isNever())) {
                visibleTimestamp = null
            }
            val formattedDate: String?
            if (visibleTimestamp == null) {
                composer.startReplaceGroup(2009328266)
                composer.endReplaceGroup()
                formattedDate = null
            } else {
                composer.startReplaceGroup(-1874845609)
                // The formatter gets the Android context from LocalContext and whether the display
                // date is the default, along with the timestamp.
                formattedDate = DateFormatting.format(
                    visibleTimestamp, composer.consume(LocalContext) as Context, displayDate.isDefault(), 4
                )
                composer.endReplaceGroup()
            }
            if (formattedDate == null) {
                composer.startReplaceGroup(2009469440)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1874841055)
                // The recent check is made on the formatted date string, not on the raw timestamp.
                val recent = SharedComposables.isRecent(formattedDate, composer)
                composer.endReplaceGroup()
                isRecent = recent
            }
            val dateColor: Long
            // isRecent stays null when there is no formatted date, which selects the normal
            // timestamp colour.
            if (isRecent == true) {
                composer.startReplaceGroup(-1874839651)
                dateColor = ApThemeColors.current(composer).recentTimestamp
            } else {
                composer.startReplaceGroup(-1874838496)
                dateColor = ApThemeColors.current(composer).timestamp
            }
            composer.endReplaceGroup()
            // The meta column stacks its children from the top with no spacing. It holds the date
            // line and, when shown, the secondary info.
            val metaPolicy = LayoutModifiers.measurePolicy(Arrangement.Top, start, composer, 0)
            val metaKeyHash = composer.compositeKeyHashCode.hashCode()
            val metaLocalMap = composer.currentCompositionLocalMap
            val metaMaterialized = ComposedModifierFactory.materialize(base, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdates.set(metaPolicy, composer, setMeasurePolicy)
            ComposerUpdates.set(metaLocalMap, composer, setLocalMap)
            ComposerUtils.setKeyHashAndApply(metaKeyHash, composer, setKeyHash, composer, reconcile)
            ComposerUpdates.set(metaMaterialized, composer, setModifier)
            if (formattedDate != null) {
                composer.startReplaceGroup(-1879256203)
                composer.startReplaceGroup(909212598)
                // The annotated builder holds the date span and the optional label span. The base
                // colour of the whole line comes from metaText in the text call below.
                val builder = AnnotatedTextBuilder()
                // The date style is popped in finally, so the builder's style stack stays
                // balanced even if appending fails.
                val dateStyleIndex = builder.pushStyle(
                    SpanStyleSpec(
                        dateColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                    )
                )
                try {
                    builder.append(formattedDate)
                } finally {
                    builder.pop(dateStyleIndex)
                }
                // A non-blank label follows the date after " · ", uppercased and in the label
                // colour. Without a date, the label is not shown at all.
                if (!label.isBlank()) {
                    composer.startReplaceGroup(2120881273)
                    // The separator is appended outside any pushed style, so it takes the line's
                    // base metaText colour rather than the date or label colour.
                    builder.append(" \u00b7 ")
                    val labelStyleIndex = builder.pushStyle(
                        SpanStyleSpec(
                            ApThemeColors.current(composer).labelColor, 0L, null, null, null, null, null,
                            UnitHelpers.sp(0), null, null, null, 0L, null, null, 65406
                        )
                    )
                    try {
                        val upperLabel = label.uppercase(Locale.ROOT)
                        builder.append(upperLabel)
                    } finally {
                        builder.pop(labelStyleIndex)
                    }
                } else {
                    composer.startReplaceGroup(2106580136)
                }
                composer.endReplaceGroup()
                // The annotated string is built after both spans are popped. The outer replace
                // group for the builder closes right after.
                val annotated = builder.build()
                composer.endReplaceGroup()
                // The span colours set in the builder take precedence over metaText for the date
                // and label ranges. The separator keeps metaText.
                SharedComposables.text(
                    null, null, annotated, null, metaStyle, ApThemeColors.current(composer).metaText, 0.0f, false,
                    null, null, composer, 0, 1995
                )
            } else {
                composer.startReplaceGroup(-1893255679)
            }
            composer.endReplaceGroup()
            // Secondary info is shown only when the item asks for it and the text is not
            // blank.
            if (item.showSecondaryInfo && !secondaryInfo.isBlank()) {
                composer.startReplaceGroup(-1878388513)
                // The secondary info text is run through InfoFormatter with the current context
                // before it is shown, in the same meta style and colour as the date line.
                SharedComposables.text(
                    null, InfoFormatter.format(composer.consume(LocalContext) as Context, secondaryInfo), null,
                    null, metaStyle, ApThemeColors.current(composer).metaText, 0.0f, false, null, null, composer,
                    0, 1997
                )
            } else {
                composer.startReplaceGroup(-1893255679)
            }
            composer.endReplaceGroup()
            // The three endNode calls close the meta column, the text column and the item column,
            // in that order, matching the three startReusableNode calls in reverse.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block stores the resolved placeholder value together with the original
            // defaults bits, so a restart re-applies the default in the same way.
            scope.updateScope(CarouselItemRestart(item, width, showImageBackground, placeholder, onClick, changed, defaults))
        }
    }

    /**
     * Bit 1 of defaults selects the default modifier, bit 2 the default state and bit 4 the
     * default padding. When defaults are evaluated, this version always uses top arrangement,
     * start alignment, the default fling and enabled scrolling.
     */
    @JvmStatic
    fun verticalLazyList(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: (Any?) -> Unit,
        composerHandle: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The cast is a no-op, and the restart group key is specific to this function.
        val composer = composerHandle as Composer
        composer.startRestartGroup(53695811)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier = modifier
        // A defaulted modifier is marked static with 6 in its slot. When the caller left the slot
        // empty, the modifier is compared with changedObject; otherwise the caller's bits are
        // kept.
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changedObject(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        var currentState = state
        // The state is compared only when the caller left bits 4 to 6 empty. A defaulted state is
        // marked the same (16), because it is remembered below and does not come from the caller.
        if ((changed and 0x30) == 0) {
            val stateBits = if ((defaults and 2) == 0) {
                if (composer.changedObject(state)) 32 else 16
            } else {
                16
            }
            dirty = dirty or stateBits
        }
        val paddingDefault = defaults and 4
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedObject(contentPadding)) 256 else 128)
        }
        // The slots after padding are filled with fixed bits, 0xc00 static or 0x2000 same, unless
        // the caller supplied them. Only content, in bits 28 to 30, is compared again.
        var withArrangement = dirty or 0xc00
        if ((changed and 0x6000) == 0) {
            withArrangement = dirty or 0x2c00
        }
        var withFling = 0x30000 or withArrangement
        if ((0x180000 and changed) == 0) {
            withFling = 0xb0000 or withArrangement
        }
        var dirtyAll = 0xc00000 or withFling
        if ((0x6000000 and changed) == 0) {
            dirtyAll = 0x2c00000 or withFling
        }
        if ((0x30000000 and changed) == 0) {
            // The content slot takes 536870912 (bit 29) when the lambda instance changed and
            // 268435456 (bit 28) when it is the same.
            dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 536870912 else 268435456)
        }
        var enabled = userScrollEnabled
        val currentFling: FlingBehavior?
        val currentOverscroll: OverscrollEffect?
        val currentHorizontal: Alignment.Horizontal?
        val currentVertical: Vertical?
        if (composer.shouldExecute((0x12492493 and dirtyAll) != 306783378, dirtyAll and 1)) {
            // startDefaults and endDefaults bracket the evaluation of default values, so on a
            // later pass the composer can tell whether those defaults are still valid.
            composer.startDefaults()
            val flags: Int
            // On a recomposition that reuses earlier defaults, the arguments passed in are
            // kept unchanged.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                // On reuse, the state slot bits are cleared when the state was defaulted, and the
                // bits outside 0xf1c71fff are dropped, the same masking as in the fresh-defaults
                // path.
                flags = (if ((defaults and 2) != 0) dirtyAll and 0x70.inv() else dirtyAll) and 0xf1c71fff.toInt()
                currentVertical = verticalArrangement
                currentHorizontal = horizontalAlignment
                currentFling = flingBehavior
                currentOverscroll = overscrollEffect
            } else {
                // This path supplies fresh defaults: Modifier when defaulted, a remembered state,
                // zero padding, and the fixed arrangement, alignment, fling, overscroll and
                // enabled values.
                currentModifier = if (modifierDefault != 0) Modifier else currentModifier
                if ((defaults and 2) != 0) {
                    // The default list state starts at item 0 with an offset of 0.
                    currentState = ListStates.rememberListState(0, 0, composer, 3)
                    // The state slot is cleared because the remembered state did not come from the
                    // caller, so its bits must not be passed down as a claim about the state.
                    dirtyAll = dirtyAll and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    // The default padding is zero on all four sides.
                    currentPadding = FixedContentPadding(zero, zero, zero, zero)
                }
                val top = Arrangement.Top
                val start = Alignment.Start
                // The spline decay is remembered. The fling behaviour below is recreated only when
                // composer.changedObject reports a different decay instance.
                val decay = DecayAnimations.rememberSplineDecay(composer)
                val decayChanged = composer.changedObject(decay)
                var fling = composer.rememberedValue()
                // The fling behaviour is rebuilt only when the decay animation instance
                // changes.
                if (decayChanged || fling === Composer.Empty) {
                    fling = DefaultFlingBehavior(decay)
                    composer.updateRememberedValue(fling)
                }
                val defaultFling = fling as DefaultFlingBehavior
                // The overscroll effect is remembered on each fresh-defaults pass, regardless of
                // whether the caller passed one.
                currentOverscroll = Overscrolls.rememberOverscroll(composer)
                currentVertical = top
                currentHorizontal = start
                currentFling = defaultFling
                enabled = true
                flags = dirtyAll and 0xf1c71fff.toInt()
            }
            composer.endDefaults()
            // true is passed here where the horizontal version passes false. The vertical
            // arrangement and horizontal alignment go in the first alignment pair, and the second
            // pair is null.
            LazyListCore.lazyList(
                currentModifier, currentState, currentPadding, true, currentFling, enabled, currentOverscroll,
                currentHorizontal, currentVertical, null, null, content, composer,
                (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                    ((flags shr 3) and 0x380000) or ((flags shl 12) and 0x70000000),
                (flags shr 18) and 0x1c00, 6400
            )
        } else {
            // When the body is skipped, the incoming values are carried into the restart block
            // so the next recomposition sees the same arguments.
            composer.skipToGroupEnd()
            // On a skip, the caller's arrangement, alignment, fling and overscroll pass into the
            // restart block as they are. The modifier, state and padding keep their incoming
            // values, since they were never replaced.
            currentHorizontal = horizontalAlignment
            currentOverscroll = overscrollEffect
            currentVertical = verticalArrangement
            currentFling = flingBehavior
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block gets the resolved values together with the original changed and
            // defaults bits. The trailing 0 sets it apart from the horizontal version, which
            // passes 1 to the same class.
            scope.updateScope(LazyListRestart(
                currentModifier, currentState, currentPadding, currentVertical, currentHorizontal, currentFling,
                enabled, currentOverscroll, content, changed, defaults, 0
            ))
        }
    }

    /**
     * Defaults bit 0x10 selects the start arrangement and bit 0x40 the default fling. The
     * vertical alignment always becomes top, and scrolling is enabled whenever defaults are
     * evaluated.
     */
    @JvmStatic
    fun horizontalLazyList(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: VerticalBias?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: (Any?) -> Unit,
        composerHandle: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The cast is a no-op, and the restart group key is specific to this function.
        val composer = composerHandle as Composer
        composer.startRestartGroup(-1884325601)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier = modifier
        // The modifier slot is handled the same way as in verticalLazyList: 6 when defaulted,
        // compared when the caller left it empty, otherwise taken from changed.
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changedObject(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        var currentState = state
        // Unlike the vertical version, the state slot is compared whatever the caller supplied in
        // bits 4 to 6. It is still marked the same (16) when the state is defaulted.
        val stateBits = if ((defaults and 2) == 0) {
            if (composer.changedObject(state)) 32 else 16
        } else {
            16
        }
        dirty = dirty or stateBits
        val paddingDefault = defaults and 4
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedObject(contentPadding)) 256 else 128)
        }
        // The alignment slot in bits 10 to 12 is always static (0xc00), since a fresh-defaults
        // pass replaces the alignment with top anyway.
        dirty = dirty or 0xc00
        var currentArrangement = horizontalArrangement
        // The arrangement is compared only when the caller left bits 13 to 15 empty and the
        // arrangement is not defaulted. A defaulted arrangement counts as the same (8192).
        if ((changed and 0x6000) == 0) {
            val arrangementBits = if ((defaults and 0x10) == 0) {
                if (composer.changedObject(horizontalArrangement)) 16384 else 8192
            } else {
                8192
            }
            dirty = dirty or arrangementBits
        }
        dirty = dirty or 0x30000
        var currentFling = flingBehavior
        // The fling slot in bits 19 to 21 is compared only when the fling is not defaulted:
        // 1048576 when different, 524288 when the same.
        val flingBits = if ((defaults and 0x40) == 0) {
            if (composer.changedObject(flingBehavior)) 1048576 else 524288
        } else {
            524288
        }
        // 0x2c00000 marks the slots for enabled scrolling and overscroll, and content is always
        // compared here, whatever the caller's bits.
        dirty = dirty or flingBits or 0x2c00000 or (if (composer.changedInstance(content)) 536870912 else 268435456)
        var enabled = userScrollEnabled
        val currentOverscroll: OverscrollEffect?
        val currentAlignment: VerticalBias?
        if (composer.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
            composer.startDefaults()
            val flags: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                // On reuse, the slots of every defaulted argument (state, arrangement, fling) are
                // cleared before the bits go down, just as the fresh-defaults path does when it
                // replaces them.
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                // 0xf1ffffff drops bits 25 to 27, the overscroll slot. The rest is kept for
                // repacking below.
                flags = (if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty) and 0xf1ffffff.toInt()
                currentAlignment = verticalAlignment
                currentOverscroll = overscrollEffect
            } else {
                currentModifier = if (modifierDefault != 0) Modifier else currentModifier
                if ((defaults and 2) != 0) {
                    currentState = ListStates.rememberListState(0, 0, composer, 3)
                    dirty = dirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    currentPadding = FixedContentPadding(zero, zero, zero, zero)
                }
                // Only a defaulted arrangement is replaced with Arrangement.Start. A supplied
                // arrangement is kept, and its slot bits are left as they are.
                if ((defaults and 0x10) != 0) {
                    val start = Arrangement.Start
                    dirty = dirty and 0xe000.inv()
                    currentArrangement = start
                }
                // The vertical alignment is set to top on every fresh-defaults pass, even when the
                // caller passed one.
                currentAlignment = Alignment.Top
                // The default fling is built only when its bit is set, and is recreated only when
                // the remembered decay instance changes. A supplied fling is passed through
                // unchanged.
                if ((defaults and 0x40) != 0) {
                    val decay = DecayAnimations.rememberSplineDecay(composer)
                    val decayChanged = composer.changedObject(decay)
                    var fling = composer.rememberedValue()
                    if (decayChanged || fling === Composer.Empty) {
                        fling = DefaultFlingBehavior(decay)
                        composer.updateRememberedValue(fling)
                    }
                    currentFling = fling as DefaultFlingBehavior
                    dirty = dirty and 0x380000.inv()
                }
                currentOverscroll = Overscrolls.rememberOverscroll(composer)
                flags = dirty and 0xf1ffffff.toInt()
                enabled = true
            }
            composer.endDefaults()
            // false is passed here where the vertical version passes true. The first alignment
            // pair is null, and the vertical alignment and horizontal arrangement go in the second
            // pair.
            LazyListCore.lazyList(
                currentModifier, currentState, currentPadding, false, currentFling, enabled, currentOverscroll,
                null, null, currentAlignment, currentArrangement, content, composer,
                (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or 0xc00 or
                    ((flags shr 3) and 0x70000) or 0x180000,
                ((flags shr 6) and 0x380) or 0x30 or ((flags shr 18) and 0x1c00), 1792
            )
        } else {
            composer.skipToGroupEnd()
            // On a skip, only the alignment and overscroll need assigning. The arrangement, fling,
            // state and padding locals already hold the caller's values.
            currentAlignment = verticalAlignment
            currentOverscroll = overscrollEffect
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block carries the arrangement and vertical alignment in the positions
            // where the vertical version passes its vertical arrangement and horizontal alignment.
            // The trailing 1 sets the two apart.
            scope.updateScope(LazyListRestart(
                currentModifier, currentState, currentPadding, currentArrangement, currentAlignment, currentFling,
                enabled, currentOverscroll, content, changed, defaults, 1
            ))
        }
    }

    /**
     * Emits one leaf node, built by EmittableFactory with EmittableKinds.DEFAULT, and applies spec
     * to it through EmittableSetters.applySpec. The node has no children and no measure policy of
     * its own.
     */
    @JvmStatic
    fun emitSpecNode(spec: NodeSpec, composerHandle: Composer, changed: Int) {
        val composer = composerHandle as Composer
        composer.startRestartGroup(1380468206)
        // spec takes one slot: 4 when changedObject reports a new value, 2 otherwise. The body is
        // skipped only when the slot, masked with 3, equals 2 and the composer allows skipping.
        if ((((if (composer.changedObject(spec)) 4 else 2) or changed) and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val kind = EmittableKinds.DEFAULT
            // Two nested replaceable groups wrap the node. Each is closed by one of the two
            // endReplaceGroup calls after endNode.
            composer.startReplaceableGroup(-1115894518)
            composer.startReplaceableGroup(1886828752)
            // The node can only be emitted under a SpecApplier. Any other applier is reported
            // through invalidApplier.
            if (composer.applier !is SpecApplier) {
                // The applier check runs before startNode, so a wrong applier is reported before
                // any node is created or reused.
                ComposerUpdates.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                // The factory runs only while inserting. On recomposition useNode keeps the
                // existing node, and the spec setter below updates it only when spec changed.
                composer.createNode(EmittableFactory(kind))
            } else {
                composer.useNode()
            }
            ComposerUpdates.set(spec, composer, EmittableSetters.applySpec)
            composer.endNode()
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        // As in the other functions, no restart block is registered when endRestartGroup returns
        // null.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(e0(spec, changed, 6))
        }
    }
}
