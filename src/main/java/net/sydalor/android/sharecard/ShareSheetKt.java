/*
 * Draws a share sheet built with Jetpack Compose and the pieces of the share cards shown in it.
 * showShareSheet remembers the sheet state and helpers, then hands them to a host with a content
 * lambda. shareCardContent builds the list of card variants from the article and selection. It
 * drives a pager, page dots and a grid of share targets from that list. The CaptureLayer and the
 * current page's variant are shared between the pager content and the target click. The remaining
 * composables draw the label, headline, byline, logo, footer and buttons that the cards use. Every
 * function opens a restart group and compares its arguments into three-bit slots to decide whether
 * to skip. It closes each layout node it opens, in reverse order.
 */
package net.sydalor.android.sharecard;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.share3.ShareArticle;
import net.sydalor.android.banners.BannerRestart;
import kotlin.Unit;
import net.sydalor.android.capture.CaptureLayer;
import net.sydalor.android.cardbodies.ShareCardBody;
import net.sydalor.android.checks.LayoutErrors;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.dividers.Dividers;
import net.sydalor.android.drawing.Clipping;
import net.sydalor.android.fonts.FontWeights;
import net.sydalor.android.formatting.BylineFormatter;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.foundation.ShareTargetsRestart;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.functions.ThreeArgFunction;
import net.sydalor.android.graphics.Colors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.grids.LazyGrids;
import net.sydalor.android.iconbuttons.IconButtonRestart;
import net.sydalor.android.images.ArticleImages;
import net.sydalor.android.images.LabelRestart;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.HorizontalAlignModifier;
import net.sydalor.android.layout.LogoRestart;
import net.sydalor.android.layout.RowWeights;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import net.sydalor.android.layout.VerticalAlignModifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.SheetState;
import net.sydalor.android.material.Dialogs;
import net.sydalor.android.material.HeightLimitRestart;
import net.sydalor.android.material.Icons;
import net.sydalor.android.material.SheetStates;
import net.sydalor.android.material.Surfaces;
import net.sydalor.android.material.Texts;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.options.OptionClick;
import net.sydalor.android.pagecount.PageListSizeProvider;
import net.sydalor.android.pager.DefaultPagerState;
import net.sydalor.android.pager.PagerDefaults;
import net.sydalor.android.pager.PagerStateBase;
import net.sydalor.android.pagerstate.PagerStateFactory;
import net.sydalor.android.pagerviews.HorizontalPagers;
import net.sydalor.android.platform.PlatformLocals;
import net.sydalor.android.display.DisplayUtils;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.saveable.Saveables;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.foundation.shape.RoundedCornerShape;
import net.sydalor.android.shapes.RoundedShapes;
import net.sydalor.android.sharecards.BylineRestart;
import net.sydalor.android.sharecards.ShareCardContentRestart;
import net.sydalor.android.sharecards.ShareCardRestart;
import net.sydalor.android.sharegrid.SelectionReset;
import net.sydalor.android.sharegrid.ShareGridContent;
import net.sydalor.android.sharegrid.ShareLambdas;
import net.sydalor.android.share2.ShareHelper;
import net.sydalor.android.sheeteffects.SheetStateEffect;
import net.sydalor.android.sheets.ShareSheetHost;
import kotlin.text.StringsKt;
import net.sydalor.android.resources.Strings;
import net.sydalor.android.targets.ShareTargetAction;
import net.sydalor.android.text.SheetLambdas;
import net.sydalor.android.text.TextMeasurer;
import net.sydalor.android.text.TextMeasurers;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textblocks.TextContent;
import net.sydalor.android.textutil.TextChecks;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.units.DensityValues;
import net.sydalor.android.units.TextSize;
import net.sydalor.android.whatsapp.WhatsAppButtonRestart;
import net.sydalor.android.dimens.DimensionLocals;
import net.sydalor.android.wrappers.ContentWrapper;
import net.sydalor.android.wrappers.PanelRestart;

/**
 * Abstract and made only of static members, so it serves as a namespace for the composables and
 * two prebuilt lambdas below.
 */
public abstract class ShareSheetKt {
    public static final ComposableLambdaImpl logoLambda;
    /**
     * Passed as the confirm content of the app-selection dialog in showShareTargets, so every such
     * dialog reuses this single lambda object.
     */
    public static final ComposableLambdaImpl shareLambda;

    static {
        // Both lambdas are built once at class load from SheetLambdas bodies chosen by the int
        // argument. Tracking is off because the bodies capture no composable state that could
        // change, so their content is fixed for the life of the process.
        SheetLambdas logoContent = new SheetLambdas(16);
        logoLambda = new ComposableLambdaImpl(1689495060, false, logoContent);
        SheetLambdas shareContent = new SheetLambdas(17);
        shareLambda = new ComposableLambdaImpl(518404507, false, shareContent);
    }

    /**
     * Draws the logo image at Dimens.LOGO_SIZE on top of the given modifier. The image is
     * described with the R.string.back resource.
     */
    public static final void drawLogo(Modifier modifier, Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1730628833);
        int dirty;
        // Each parameter owns a three-bit slot in $changed and dirty, starting at bit 1; inside a
        // slot, 2 means unchanged, 4 changed and 6 static. When the caller left this slot at zero
        // the modifier is compared here, and the result is ORed in.
        if (($changed & 6) == 0) {
            dirty = (comp.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Runs the body unless the modifier slot reads unchanged and bit 0, which forces
        // execution, is clear. For example, dirty 2 gives 2 & 3 == 2, so the group is skipped and
        // the previous output stays on screen.
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier logoModifier = LayoutModifiers.size(modifier, Dimens.LOGO_SIZE);
            FoundationModifiers.image(DisplayUtils.painterResource(R.drawable.ap_logo, 0, comp),
                    Strings.stringResource(comp, R.string.back), logoModifier, null, null, 0.0F, null, comp, 8, 120);
        } else {
            comp.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can cause recomposition.
        // Otherwise the scope receives a LogoRestart holding this call's arguments, so only this
        // function is rerun when that state changes.
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LogoRestart(modifier, $changed, 3, (byte) 0));
        }
    }

    /**
     * Hosts the share sheet. It remembers the sheet state, two effects bound to it, a ShareHelper
     * for the current Context, a coroutine scope and a false flag. It then passes visible, and one
     * remembered content lambda carrying all of these plus the article, url, scrim color and both
     * callbacks, to ShareSheetHost.
     */
    public static final void showShareSheet(ShareArticle article, Modifier modifier, boolean visible, String url,
            ViewGroup attachTo, androidx.compose.runtime.CompositionContext content, Function0 onDismiss,
            Function1 onShareTarget, Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1326998077);
        // The modifier slot is forced to static with 0x30, and attachTo and content get no slot
        // bits, so none of these three are compared. article, visible, url, onDismiss and
        // onShareTarget fill slots 0, 2, 3, 6 and 7.
        int dirty = $changed | (comp.changedInstance(article) ? 4 : 2) | 0x30 | (comp.changed(visible) ? 256 : 128)
                | (comp.changed(url) ? 2048 : 1024) | (comp.changedInstance(onDismiss) ? 1048576 : 524288)
                | (comp.changedInstance(onShareTarget) ? 8388608 : 4194304);
        Modifier restartModifier;
        // 0x480493 tests bit 0 plus the low bit of slots 0, 1, 2, 3, 6 and 7, and 4719762 is
        // 0x480492. The body is skipped only when all of these read unchanged or static and no
        // recomposition is forced.
        if (comp.shouldExecute((0x480493 & dirty) != 4719762, dirty & 1)) {
            SheetState sheetState = SheetStates.rememberSheetState(6, 2, comp);
            boolean sheetStateChanged = comp.changed(sheetState);
            // Remembered values are read back in the order they were stored, so the sequence of
            // rememberedValue calls in this body must stay the same on every composition. The
            // first effect object is rebuilt only on first composition or when the sheet state
            // instance differs.
            Object rememberedFirstEffect = comp.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (sheetStateChanged || rememberedFirstEffect == empty) {
                rememberedFirstEffect = new SheetStateEffect(sheetState, null, 16);
                comp.updateRememberedValue(rememberedFirstEffect);
            }
            Function2 firstEffect = (Function2) rememberedFirstEffect;
            Unit unit = Unit.INSTANCE;
            // Unit is passed as the key, so the key never changes; only the effect object taken
            // from the remembered slot above varies with the sheet state.
            ComposerUtils.launchedEffect(unit, comp, firstEffect);
            Context context = comp.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = comp.changed(context);
            Object rememberedHelper = comp.rememberedValue();
            // A new ShareHelper is built only on first composition or when LocalContext supplies a
            // different Context instance.
            if (contextChanged || rememberedHelper == empty) {
                rememberedHelper = new ShareHelper(context);
                comp.updateRememberedValue(rememberedHelper);
            }
            ShareHelper shareHelper = (ShareHelper) rememberedHelper;
            Object rememberedScope = comp.rememberedValue();
            // The coroutine scope is created once and never rebuilt, since no key is compared. It
            // reaches the content lambda along with the other remembered state.
            if (rememberedScope == empty) {
                rememberedScope = ComposerUtils.createCompositionScope(comp);
                comp.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Object rememberedFlag = comp.rememberedValue();
            // A boolean snapshot state that starts at false and uses structural equality, so
            // setting it to the value it already holds does not trigger recomposition. It is
            // remembered without keys and lives as long as this call stays in the composition.
            if (rememberedFlag == empty) {
                rememberedFlag = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                comp.updateRememberedValue(rememberedFlag);
            }
            MutableState flagState = (MutableState) rememberedFlag;
            // The second effect has its own slot but the same invalidation rule as the first, so
            // both effect objects are rebuilt together when the sheet state instance changes.
            boolean sheetStateChangedAgain = comp.changed(sheetState);
            Object rememberedSecondEffect = comp.rememberedValue();
            if (sheetStateChangedAgain || rememberedSecondEffect == empty) {
                rememberedSecondEffect = new SheetStateEffect(sheetState, null, 17);
                comp.updateRememberedValue(rememberedSecondEffect);
            }
            ComposerUtils.launchedEffect(unit, comp, (Function2) rememberedSecondEffect);
            // The scrim is Colors.SCRIM at 82 percent alpha, recomputed on each composition and
            // captured by the content lambda.
            long scrimColor = Colors.withAlpha(Colors.SCRIM, 0.82F);
            // dirty >> 6 & 0xe moves visible's slot (bits 7 to 9) into the host's slot 0, and
            // 0x180 marks the host's slot 2 static. For example, visible changed sets 256 in
            // dirty, which becomes 4, meaning changed, for the host.
            ShareSheetHost.host(visible, null,
                    ComposableLambdaFactory.rememberLambda(-1530931031, new ShareSheetLambda(onDismiss, sheetState,
                            scrimColor, flagState, article, url, coroutineScope, onShareTarget, shareHelper, visible),
                            comp),
                    comp, dirty >> 6 & 0xe | 0x180, 2);
            restartModifier = Modifier.Companion;
        } else {
            comp.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ShareDialogLambda(article, restartModifier, visible, url, attachTo, content,
                    onDismiss, onShareTarget, $changed));
        }
    }

    /**
     * Lays out the share card screen: a header panel wired to onShare, a weighted box with a
     * horizontal pager of card variants, page dots, and the share target grid. The variant list,
     * the pager's current page and one CaptureLayer tie these parts together. The pager content
     * and the target click both receive that layer. The click is rebuilt whenever the variant on
     * the current page changes.
     */
    public static final void shareCardContent(ShareArticle article, String selectedText, Function0 onShare,
            ThreeArgFunction onTargetClick, Modifier modifier, Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(1465268721);
        // Slot 0 (article) is always compared here. Slots 1 to 3 are compared only if the caller
        // left them at zero, and slot 4 (modifier) is taken from $changed as is.
        int dirty = (comp.changedInstance(article) ? 4 : 2) | $changed;
        if (($changed & 0x30) == 0) {
            dirty |= comp.changed(selectedText) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= comp.changedInstance(onShare) ? 256 : 128;
        }
        int dirtyAll = ($changed & 0xc00) == 0 ? dirty | (comp.changedInstance(onTargetClick) ? 2048 : 1024) : dirty;
        // 0x2493 tests bit 0 and the low bit of slots 0 to 4, and 9362 is 0x2492, the value when
        // all five read unchanged or static without forcing.
        if (comp.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            Object rememberedHidden = comp.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // bylineHidden is a remembered boolean state, false at first, handed to the pager
            // content. Its current value is part of the variant list key below, so any change to
            // it rebuilds the list.
            if (rememberedHidden == empty) {
                rememberedHidden = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                comp.updateRememberedValue(rememberedHidden);
            }
            MutableState bylineHidden = (MutableState) rememberedHidden;
            boolean bylineHiddenValue = (Boolean) bylineHidden.getValue();
            // (dirtyAll & 0x70) == 32 is true when selectedText's slot reads changed. The
            // non-short-circuit | makes every changed call run on every composition, which keeps
            // the comparison slots in step between compositions.
            boolean inputsChanged = (dirtyAll & 0x70) == 32 | comp.changedInstance(article);
            boolean variantsInvalid = comp.changed(bylineHiddenValue) | inputsChanged;
            Object rememberedVariants = comp.rememberedValue();
            if (variantsInvalid || rememberedVariants == empty) {
                // Build the pages offered by the share card pager.
                List builder = CollectionsKt.createListBuilder();
                ApImage image = article.apImage;
                String byline = article.author;
                // With an image, the list starts with LEAD_IMAGE. LEAD_IMAGE_WITHOUT_BYLINE
                // follows only when the author is non-null, not effectively blank and the byline
                // is not hidden. For example, an image, a non-blank author, bylineHidden false and
                // the selection "abc" give four pages: LEAD_IMAGE, LEAD_IMAGE_WITHOUT_BYLINE,
                // HEADLINE, SELECTED_TEXT.
                if (image != null) {
                    builder.add(ShareCardVariant.LEAD_IMAGE);
                    boolean hidden = (Boolean) bylineHidden.getValue();
                    if (byline != null && !TextChecks.isEffectivelyBlank(byline) && !hidden) {
                        builder.add(ShareCardVariant.LEAD_IMAGE_WITHOUT_BYLINE);
                    }
                }
                // HEADLINE is added in every case, so the list always has at least one page.
                builder.add(ShareCardVariant.HEADLINE);
                // The headline-without-byline page is offered only when there is no image, under
                // the same author rule. For example, no image, a null author and a blank selection
                // give the single page HEADLINE.
                if (article.apImage == null) {
                    boolean hidden = (Boolean) bylineHidden.getValue();
                    if (byline != null && !TextChecks.isEffectivelyBlank(byline) && !hidden) {
                        builder.add(ShareCardVariant.HEADLINE_WITHOUT_BYLINE);
                    }
                }
                // A null, empty or whitespace-only selection adds no SELECTED_TEXT page.
                if (selectedText != null && !StringsKt.isBlank(selectedText)) {
                    builder.add(ShareCardVariant.SELECTED_TEXT);
                }
                rememberedVariants = CollectionsKt.build(builder);
                comp.updateRememberedValue(rememberedVariants);
            }
            List variants = (List) rememberedVariants;
            // PageListSizeProvider is rebuilt whenever a new list instance is remembered, so the
            // pager's page count follows the current list.
            boolean variantsChanged = comp.changedInstance(variants);
            Object rememberedCount = comp.rememberedValue();
            if (variantsChanged || rememberedCount == empty) {
                rememberedCount = new PageListSizeProvider(variants, 8);
                comp.updateRememberedValue(rememberedCount);
            }
            Function0 pageCount = (Function0) rememberedCount;
            float pageFraction = PagerDefaults.DEFAULT_FRACTION;
            Object[] saveKeys = new Object[0];
            Saver saver = DefaultPagerState.SAVER;
            // changed(0) and changed(0.0F) compare constants, so only a new page-count provider
            // invalidates the factory. The factory is passed as the initializer to
            // rememberSaveable, together with the pager Saver and an empty key array.
            boolean pagerInvalid = comp.changed(0) | comp.changed(0.0F) | comp.changed(pageCount);
            Object rememberedFactory = comp.rememberedValue();
            if (pagerInvalid || rememberedFactory == empty) {
                rememberedFactory = new PagerStateFactory(7, pageCount);
                comp.updateRememberedValue(rememberedFactory);
            }
            DefaultPagerState pagerState = (DefaultPagerState) Saveables.rememberSaveable(saveKeys, saver,
                    (Function0) rememberedFactory, comp, 0);
            // The page count is set on every composition, so a pager state restored from saved
            // state, or created with an older provider, reads the current count.
            pagerState.pageCountState.setValue(pageCount);
            // The current page indexes the variant list. An out-of-range page yields null and
            // falls back to LEAD_IMAGE; for example, page 3 after the list shrank to three
            // entries.
            ShareCardVariant orNull = (ShareCardVariant) CollectionsKt.getOrNull(variants, pagerState.currentPage());
            ShareCardVariant variant = orNull == null ? ShareCardVariant.LEAD_IMAGE : orNull;
            Object rememberedLayer = comp.rememberedValue();
            // One CaptureLayer is remembered without keys for as long as this call stays composed.
            // The same instance goes to both the pager content and ShareTargetAction.
            if (rememberedLayer == empty) {
                rememberedLayer = new CaptureLayer();
                comp.updateRememberedValue(rememberedLayer);
            }
            CaptureLayer captureLayer = (CaptureLayer) rememberedLayer;
            // The top of the view hierarchy that hosts this composition is read on every
            // composition. It feeds the target action and is part of that action's remember key.
            View rootView = comp.consume(AndroidCompositionLocals_androidKt.getLocalView()).getRootView();
            CompositionLocal dimensionsLocal = DimensionLocals.LOCAL_DIMENSIONS;
            Modifier paddedModifier = LayoutModifiers.padding(modifier, 0.0F,
                    ((Dimens) comp.consume(dimensionsLocal)).verticalPadding(), 1);
            CompositionLocal colorsLocal = LocalApTheme.LOCAL;
            long background = ((ApThemeColors) comp.consume(colorsLocal)).background;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier columnModifier = FoundationModifiers.background(paddedModifier, background, rectangle);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, comp,
                    48);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(columnModifier, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Opens the outer column's layout node. A node is created while inserting and
            // otherwise reused, then its measure policy, composition locals, key hash and modifier
            // are updated in that order. The node stays open until the endNode after the share
            // targets, so everything emitted in between becomes its child.
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.updateNode(columnPolicy, comp, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, comp, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(comp, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(materialized, comp, setModifier);
            float horizontalInset = ((Dimens) comp.consume(dimensionsLocal)).horizontalPadding();
            Modifier base = Modifier.Companion;
            Modifier headerModifier = LayoutModifiers.padding(base, horizontalInset, 0.0F, 2);
            float largeSpacing = Dimens.SPACING_LARGE;
            // dirtyAll >> 3 & 0x70 moves onShare's slot 2 (bits 7 to 9) into the panel's slot 1,
            // its onClick; for example, onShare changed sets 256, which becomes 32. The panel's
            // modifier slot is left at zero, so the panel compares the new padding modifier
            // itself.
            showGradientPanel(dirtyAll >> 3 & 0x70, LayoutModifiers.padding(headerModifier, 0.0F, 0.0F, 0.0F, largeSpacing, 7),
                    comp, onShare);
            Modifier pagerBoxBase = LayoutModifiers.padding(base, 0.0F, 0.0F, 0.0F, largeSpacing, 7);
            ApThemeColors colors = (ApThemeColors) comp.consume(colorsLocal);
            PagerStateBase pager = pagerState;
            Modifier pagerBox = LayoutModifiers.fillMaxWidth(
                    FoundationModifiers.background(pagerBoxBase, colors.surface, rectangle), 1.0F);
            // The weight is the constant 1, so this positive-weight check never throws. With fill
            // set, the weight lets the pager box take the column height left over by the header,
            // dots and targets.
            if (!(1.0F > 0.0)) {
                LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Modifier weightedBox = pagerBox.then(new LayoutWeightElement(1.0F, true));
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = comp.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierFactory.materialize(weightedBox, comp);
            // Opens the centered box that holds the pager. The endNode right after the pager
            // closes it, so the dots and targets that follow are children of the column, not of
            // this box.
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(boxPolicy, comp, setMeasurePolicy);
            ComposerUtils.updateNode(boxLocalMap, comp, setLocals);
            ComposerUtils.setKeyHashAndApply(boxKeyHash, comp, setKeyHash);
            ComposerUtils.updateNode(boxMaterialized, comp, setModifier);
            PaddingValues contentPadding = LayoutModifiers.paddingValues(Dimens.PAGE_GAP, 2);
            // The pager content is ShareCardPagerContent, which receives the variant list,
            // article, selection, capture layer and bylineHidden state. The number of pages comes
            // from pagerState through the provider set above.
            HorizontalPagers.horizontalPager(pager,
                    FoundationModifiers.background(LayoutModifiers.fillMaxHeight(LayoutModifiers.fillMaxWidth(base, 1.0F), 1.0F),
                            ((ApThemeColors) comp.consume(colorsLocal)).background, rectangle),
                    contentPadding, null, 0, largeSpacing, null, null, false, null, null, null,
                    ComposableLambdaFactory.rememberLambda(613149652,
                            new ShareCardPagerContent(variants, article, selectedText, captureLayer, bylineHidden), comp),
                    comp, 196992, 16344);
            comp.endNode();
            // The dot count is the list size and the highlighted dot is the pager's current page,
            // both read in this composition. 384 is 0x180, which marks the indicator's modifier
            // slot static.
            showPageIndicator(variants.size(), pager.currentPage(),
                    LayoutModifiers.padding(base, 0.0F, Dimens.SPACING_SMALL, 0.0F, Dimens.SPACING_COMPACT, 5), comp, 384);
            Modifier targetsModifier = LayoutModifiers.padding(base, 0.0F, 0.0F, 0.0F, Dimens.SPACING_MEDIUM, 7);
            // The click action is rebuilt when the current variant's ordinal changes, when
            // onTargetClick's slot reads changed (2048 in slot 3), or when the root view differs.
            // So a tap always acts on the variant shown at the last composition, together with the
            // shared capture layer.
            boolean targetsInvalid = comp.changed(variant.ordinal()) | (dirtyAll & 0x1c00) == 2048
                    | comp.changedInstance(rootView);
            Object rememberedClick = comp.rememberedValue();
            if (targetsInvalid || rememberedClick == empty) {
                ShareTargetAction targetAction = new ShareTargetAction(captureLayer, variant, onTargetClick, rootView,
                        16);
                comp.updateRememberedValue(targetAction);
                rememberedClick = targetAction;
            }
            // 48 is 0x30, which marks showShareTargets' modifier slot static and leaves its slot
            // 0, the click function, for it to compare.
            showShareTargets(48, targetsModifier, comp, (Function1) rememberedClick);
            // Closes the outer column, pairing with the node opened before the header.
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda holds all five arguments, so this screen can be recomposed alone
            // when state read inside it changes.
            restartScope.updateScope(new ShareCardContentRestart(article, selectedText, onShare, onTargetClick,
                    modifier, $changed));
        }
    }

    /**
     * Draws a bottom-aligned row: a formatted byline or an empty spacer, then the logo. Both
     * branches fill the same weight-1 slot before the logo, so the logo keeps its place at the end
     * of the row whether or not a byline is drawn.
     */
    public static final void showBannerText(String text, Modifier modifier, Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(740095040);
        int dirty = (comp.changed(text) ? 4 : 2) | $changed | (comp.changed(modifier) ? 32 : 16);
        // Both slots are compared above, so the body is skipped only when text and modifier read
        // unchanged and nothing forces execution; 18 is 0x12.
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Vertical bottom = Alignment.Companion.getBottom();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), bottom, comp, 48);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(modifier, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(rowPolicy, comp, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.updateNode(localMap, comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(comp, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.updateNode(materialized, comp, ComposeUiNode.Companion.getSetModifier());
            // A null, blank or effectively blank text takes the spacer branch. The two replace
            // groups carry different keys, so switching between byline and spacer replaces the
            // child instead of reusing it.
            if (text != null && !StringsKt.isBlank(text) && !TextChecks.isEffectivelyBlank(text)) {
                comp.startReplaceGroup(-1339763906);
                showByline(BylineFormatter.format(text, comp),
                        LayoutModifiers.padding(RowWeights.weight(1.0F), 0.0F, Dimens.SPACING_MEDIUM, 0.0F, 0.0F, 13), null,
                        comp, 0, 4);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-1339540768);
                LayoutModifiers.spacer(RowWeights.weight(1.0F), comp);
                comp.endReplaceGroup();
            }
            float smallSpacing = Dimens.SPACING_SMALL;
            // $changed 6 marks drawLogo's only slot static, so drawLogo does not compare the
            // freshly built padding modifier.
            drawLogo(LayoutModifiers.padding(Modifier.Companion, smallSpacing, 0.0F, 0.0F, 0.0F, 14), comp, 6);
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new BannerRestart(text, modifier, $changed, 2));
        }
    }

    /**
     * Draws text in a constraints-aware box through AutoSizeText, which receives the min and
     * default font sizes, style, text, color and maxLines. Blank text draws nothing. When defaults
     * are evaluated, defaultFontSize is replaced from textStyle, so the passed value counts only
     * when that step is skipped.
     */
    public static final void styledText(String text, TextStyle textStyle, long color, int maxLines,
            Modifier modifier, float minFontSize, float defaultFontSize, Composer composer, int $changed,
            int $default) {
        Composer comp = composer;
        comp.startRestartGroup(2018911292);
        // text, textStyle and color fill slots 0 to 2 and are always compared; maxLines (slot 3)
        // is compared only when the caller left that slot at zero.
        int dirty = (comp.changed(text) ? 4 : 2) | $changed | (comp.changed(textStyle) ? 32 : 16)
                | (comp.changed(color) ? 256 : 128);
        if (($changed & 0xc00) == 0) {
            dirty |= comp.changed(maxLines) ? 2048 : 1024;
        }
        // Bit 0x10 of $default means the caller omitted modifier; its slot is then marked static
        // (0x6000) and Modifier is used.
        int modifierDefault = $default & 0x10;
        Modifier textModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            textModifier = modifier;
        } else if (($changed & 0x6000) == 0) {
            textModifier = modifier;
            dirty |= comp.changed(modifier) ? 16384 : 8192;
        } else {
            textModifier = modifier;
        }
        // minFontSize is slot 5 (65536 unchanged, 131072 changed). 0x80000 sets slot 6,
        // defaultFontSize, to unchanged, because that argument is derived from the style below
        // rather than compared.
        int dirtyAll = ((0x30000 & $changed) == 0 ? dirty | (comp.changed(minFontSize) ? 131072 : 65536) : dirty)
                | 0x80000;
        ScopeUpdateScope restartScope;
        ShareTextLambda restart;
        // 0x92493 tests bit 0 and the low bit of slots 0 to 6, and 599186 is 0x92492.
        if (comp.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            comp.startDefaults();
            int dirtyResolved;
            // When bit 0 of $changed is set and the composer reports its defaults as still valid,
            // the defaults group is skipped and the passed modifier and size stand. Otherwise the
            // modifier default and the style's font size are applied below.
            if (($changed & 1) != 0 && !comp.getDefaultsInvalid()) {
                comp.skipToGroupEnd();
                dirtyResolved = dirtyAll & ~0x380000;
            } else {
                if (modifierDefault != 0) {
                    textModifier = Modifier.Companion;
                }
                // Default to the style's font size, or 28 when the style has none.
                long styleFontSize = ShareCardCalls.fontSize(textStyle);
                TextSize fontSize = new TextSize(styleFontSize);
                // For example, a style with a 22 sp font size gives defaultFontSize 22.0F. A style
                // whose size equals TextSize.UNSPECIFIED sets fontSize to null and gives 28.0F.
                if (TextSize.equal(styleFontSize, TextSize.UNSPECIFIED)) {
                    fontSize = null;
                }
                defaultFontSize = fontSize != null ? TextSize.numericValue(fontSize.packed) : 28.0F;
                dirtyResolved = dirtyAll & ~0x380000;
            }
            comp.endDefaults();
            // Empty or whitespace-only text ends the restart group and registers the restart
            // before returning, so no box is emitted. The restart lambda still holds the resolved
            // modifier and default size.
            if (StringsKt.isBlank(text)) {
                restartScope = comp.endRestartGroup();
                if (restartScope != null) {
                    restart = new ShareTextLambda(text, textStyle, color, maxLines, textModifier, minFontSize,
                            defaultFontSize, $changed, $default, 0);
                    restartScope.updateScope(restart);
                    return;
                }
                return;
            }
            // dirtyResolved >> 12 & 0xe moves the modifier's slot 4 (bits 13 to 15) into the box's
            // slot 0, and 0xc00 marks the content slot static; for example, an unchanged modifier
            // (0x2000) becomes 2.
            LayoutModifiers.boxWithConstraints(textModifier, null,
                    ComposableLambdaFactory.rememberLambda(-1245825774,
                            new AutoSizeText(minFontSize, defaultFontSize, textStyle, text, color, maxLines),
                            comp),
                    comp, dirtyResolved >> 12 & 0xe | 0xc00);
        } else {
            comp.skipToGroupEnd();
        }
        restartScope = comp.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new ShareTextLambda(text, textStyle, color, maxLines, textModifier, minFontSize, defaultFontSize,
                $changed, $default, 1);
        restartScope.updateScope(restart);
    }

    /**
     * Draws the byline in a constraints-aware box through ShareActionText. That lambda receives
     * the density, a remembered text measurer, the byline text, the byline style, the onSurface
     * color and the click action. Bit 2 of $default means onClick was omitted, and the action is
     * then null.
     */
    public static final void showByline(String byline, Modifier modifier, Function0 onClick,
            Composer composer, int $changed, int $default) {
        Composer comp = composer;
        comp.startRestartGroup(149130865);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (comp.changed(byline) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= comp.changed(modifier) ? 32 : 16;
        }
        int onClickDefault = $default & 4;
        if (onClickDefault != 0) {
            // An omitted onClick marks slot 2 static (0x180), so it is never compared; 146 below
            // is 0x92, slots 0 to 2 unchanged.
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= comp.changedInstance(onClick) ? 256 : 128;
        }
        Function0 action;
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (onClickDefault != 0) {
                action = null;
            } else {
                action = onClick;
            }
            TextStyle style = ((ApTypography) comp.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bylineStyle();
            long textColor = ((ApThemeColors) comp.consume(LocalApTheme.LOCAL)).onSurface;
            TextMeasurer measurer = TextMeasurers.rememberTextMeasurer(comp);
            Density density = (Density) comp.consume(PlatformLocals.LOCAL_DENSITY);
            // dirty >> 3 & 0xe moves the modifier's slot 1 into the box's slot 0, and 0xc00 marks
            // the content slot static.
            LayoutModifiers.boxWithConstraints(modifier, null,
                    ComposableLambdaFactory.rememberLambda(-289414201,
                            new ShareActionText(density, measurer, byline, style, textColor, action), comp),
                    comp, dirty >> 3 & 0xe | 0xc00);
        } else {
            comp.skipToGroupEnd();
            action = onClick;
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new BylineRestart(byline, modifier, action, $changed, $default, 3));
        }
    }

    /**
     * Provides LOCAL_DENSITY with the same density but a font scale capped at maxHeight, then
     * draws content under it. For example, a system font scale of 1.3 with maxHeight 1.0 becomes
     * 1.0, while 0.85 stays 0.85.
     */
    public static final void limitHeight(float maxHeight, ComposableLambdaImpl content, Composer composer,
            int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(1511132924);
        // Nothing is compared here, so the caller's bits decide. showIconButton passes 54, which
        // is 0x36 and marks both slots static, so the body is skipped whenever the composer allows
        // skipping.
        if (comp.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
            androidx.compose.runtime.ProvidableCompositionLocal densityLocal = PlatformLocals.LOCAL_DENSITY;
            Density density = (Density) comp.consume(densityLocal);
            float densityValue = density.getDensity();
            // Provide the same density with its font scale capped at maxHeight.
            float cappedFontScale = Math.min(density.getFontScale(), maxHeight);
            ComposerUtils.provideLocal(densityLocal.provides(new DensityValues(densityValue, cappedFontScale)),
                    ComposableLambdaFactory.rememberLambda(1454252604, new ContentWrapper(content, 10, (byte) 0), comp),
                    comp, 56);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new HeightLimitRestart(maxHeight, content, $changed));
        }
    }

    /**
     * Draws a centered row with one dot per page. The dot at currentIndex uses SPACING_MEDIUM and
     * onSurface, every other dot SPACING_SMALL and Colors.INACTIVE. For example, totalPages 3 and
     * currentIndex 1 give small, large, small. totalPages 0 draws an empty row, and an index
     * outside 0 to totalPages-1 highlights nothing.
     */
    public static final void showPageIndicator(int totalPages, int currentIndex, Modifier modifier,
            Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1280503227);
        int dirty = (comp.changed(totalPages) ? 4 : 2) | $changed | (comp.changed(currentIndex) ? 32 : 16);
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(),
                    comp, 54);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(modifier, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(rowPolicy, comp, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.updateNode(localMap, comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(comp, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.updateNode(materialized, comp, ComposeUiNode.Companion.getSetModifier());
            comp.startReplaceGroup(-478899834);
            // All dots sit in one replace group, so a change in totalPages adds or removes dots at
            // the end of that group.
            for (int index = 0; index < totalPages; index++) {
                boolean selected = index == currentIndex;
                float dotSize = Dimens.SPACING_SMALL;
                // The horizontal padding is built from SPACING_SMALL before dotSize may grow, so
                // every dot, selected or not, gets the same gap.
                Modifier dotPadding = LayoutModifiers.padding(Modifier.Companion, dotSize, 0.0F, 2);
                if (selected) {
                    dotSize = Dimens.SPACING_MEDIUM;
                }
                Modifier dot = Clipping.clip(LayoutModifiers.size(dotPadding, dotSize), RoundedShapes.roundedPercent(99));
                long dotColor;
                // Both branches open their own replace group, even the empty one, so the selected
                // and unselected cases keep distinct group keys as the selection moves.
                if (selected) {
                    comp.startReplaceGroup(-356260926);
                    dotColor = ((ApThemeColors) comp.consume(LocalApTheme.LOCAL)).onSurface;
                    comp.endReplaceGroup();
                } else {
                    comp.startReplaceGroup(-356260259);
                    comp.endReplaceGroup();
                    dotColor = Colors.INACTIVE;
                }
                LayoutModifiers.box(FoundationModifiers.background(dot, dotColor, RectangleShapeKt.getRectangleShape()), comp, 0);
            }
            comp.endReplaceGroup();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ShareLayoutLambda(totalPages, currentIndex, modifier, $changed));
        }
    }

    /**
     * Draws the text upper-cased in the typography's label style and the theme's accent color.
     */
    public static final void showLabel(String text, Modifier modifier, Composer composer, int $changed,
            int $default) {
        Composer comp = composer;
        comp.startRestartGroup(254914360);
        int dirty = (comp.changed(text) ? 4 : 2) | $changed;
        // Bit 2 of $default means modifier was omitted; Modifier is then used.
        int modifierDefault = $default & 2;
        Modifier labelModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            labelModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            labelModifier = modifier;
            dirty |= comp.changed(modifier) ? 32 : 16;
        } else {
            labelModifier = modifier;
        }
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                labelModifier = Modifier.Companion;
            }
            // Locale.ROOT keeps the result independent of the device language. For example,
            // "politics" becomes "POLITICS" even under a Turkish locale, where locale-sensitive
            // upper-casing would turn i into a dotted capital I.
            String upperText = text.toUpperCase(Locale.ROOT);
            TextStyle style = ((ApTypography) comp.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle();
            // dirty & 0x70 forwards the modifier's state unchanged, because the modifier is slot 1
            // in both this function and the text call.
            Texts.text(upperText, labelModifier, ((ApThemeColors) comp.consume(LocalApTheme.LOCAL)).accent, 0L, null,
                    null, 0L, null, 0L, 2, false, 1, 0, style, comp, dirty & 0x70, 24960, 110584);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LabelRestart(text, labelModifier, $changed, $default));
        }
    }

    /**
     * Lays out a row: a weighted column with the optional section label, the optional headline
     * and, when visible, the formatted byline, followed by the logo aligned to the bottom.
     * shadowElevation is passed to styledText as its minFontSize, and onDismiss becomes the
     * byline's click action.
     */
    public static final void showArticleDetails(ShareArticle article, Modifier modifier, boolean visible,
            int maxLines, float shadowElevation, Function0 onDismiss, Composer composer, int $changed,
            int $default) {
        Composer comp = composer;
        comp.startRestartGroup(-1433474343);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (comp.changedInstance(article) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x180) == 0) {
            dirty |= comp.changed(visible) ? 256 : 128;
        }
        // Bit 3 (8) of $default means maxLines was omitted and bit 4 (0x10) means shadowElevation
        // was. Omitted arguments get static slots and are replaced by 6 and 14.0F once the body
        // runs.
        int maxLinesDefault = $default & 8;
        if (maxLinesDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= comp.changed(maxLines) ? 2048 : 1024;
        }
        int elevationDefault = $default & 0x10;
        if (elevationDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= comp.changed(shadowElevation) ? 16384 : 8192;
        }
        // onDismiss is slot 5. 0x12493 below tests the low bit of slots 0 to 5, and 74898 is
        // 0x12492.
        if ((0x30000 & $changed) == 0) {
            dirty |= comp.changedInstance(onDismiss) ? 131072 : 65536;
        }
        if (comp.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (maxLinesDefault != 0) {
                maxLines = 6;
            }
            if (elevationDefault != 0) {
                shadowElevation = 14.0F;
            }
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), comp, 0);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(modifier, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.updateNode(rowPolicy, comp, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, comp, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(comp, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(materialized, comp, setModifier);
            Modifier base = Modifier.Companion;
            Modifier filled = LayoutModifiers.fillMaxWidth(base, 1.0F);
            if (!(1.0F > 0.0)) {
                LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // With weight 1 and fill, the text column takes the row width left over after the
            // logo.
            Modifier weighted = filled.then(new LayoutWeightElement(1.0F, true));
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), comp,
                    0);
            int columnKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = comp.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierFactory.materialize(weighted, comp);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(columnPolicy, comp, setMeasurePolicy);
            ComposerUtils.updateNode(columnLocalMap, comp, setLocals);
            ComposerUtils.setKeyHashAndApply(columnKeyHash, comp, setKeyHash);
            ComposerUtils.updateNode(columnMaterialized, comp, setModifier);
            String label = article.section;
            // A null section emits only an empty group. Otherwise the label is shown with bottom
            // padding, and $changed 48 marks its modifier slot static.
            if (label == null) {
                comp.startReplaceGroup(-854744053);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-854744052);
                showLabel(label, LayoutModifiers.padding(base, 0.0F, 0.0F, 0.0F, Dimens.SPACING_MEDIUM, 7), comp, 48, 0);
                comp.endReplaceGroup();
            }
            String headline = article.headline;
            if (headline == null) {
                comp.startReplaceGroup(-854526805);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-854526804);
                // dirty & 0x1c00 keeps maxLines in slot 3, which is slot 3 in styledText too.
                // dirty << 3 & 0x70000 moves shadowElevation from slot 4 to styledText's slot 5,
                // minFontSize. $default 80 is 0x50, meaning modifier and defaultFontSize are
                // treated as omitted.
                styledText(headline,
                        ((ApTypography) comp.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).headlineStyle(),
                        ((ApThemeColors) comp.consume(LocalApTheme.LOCAL)).onSurface, maxLines, null,
                        shadowElevation, 0.0F, comp, dirty & 0x1c00 | dirty << 3 & 0x70000, 80);
                comp.endReplaceGroup();
            }
            // The byline appears only when visible is true and the author is non-null and not
            // effectively blank. Each case opens its own keyed group, and the shared
            // endReplaceGroup calls below close them level by level.
            if (visible) {
                comp.startReplaceGroup(-1274479391);
                String byline = article.author;
                if (byline == null) {
                    comp.startReplaceGroup(-854123216);
                } else {
                    comp.startReplaceGroup(-854123215);
                    if (!TextChecks.isEffectivelyBlank(byline)) {
                        comp.startReplaceGroup(-971758321);
                        Modifier bylineModifier = LayoutModifiers.padding(base, 0.0F, Dimens.SPACING_MEDIUM, 0.0F, 0.0F,
                                13);
                        // dirty >> 9 & 0x380 moves onDismiss from slot 5 to showByline's slot 2,
                        // its onClick. 0x30 marks showByline's modifier slot static, and the
                        // byline slot is left for it to compare.
                        showByline(BylineFormatter.format(byline, comp), bylineModifier, onDismiss, comp,
                                dirty >> 9 & 0x380 | 0x30, 0);
                    } else {
                        comp.startReplaceGroup(-995477568);
                    }
                    comp.endReplaceGroup();
                }
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-877797853);
            }
            comp.endReplaceGroup();
            // Closes the text column before the logo, so the logo is the row's second child; the
            // final endNode closes the row.
            comp.endNode();
            Vertical bottom = Alignment.Companion.getBottom();
            // The logo is aligned to the bottom of the row and gets a small padding; $changed 0
            // lets drawLogo compare that modifier itself.
            drawLogo(LayoutModifiers.padding(new VerticalAlignModifier(bottom), 4, 0.0F, 0.0F, 0.0F, 14), comp, 0);
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ShareContentLambda(article, modifier, visible, maxLines, shadowElevation,
                    onDismiss, $changed, $default));
        }
    }

    /**
     * Draws a full-width, surface-colored card column holding a padded box. In the box,
     * showArticleDetails runs with maxLines 5 and a minimum text size of 13. Bit 2 of $default
     * means visible was omitted, and visible is then true.
     */
    public static final void showArticleCard(ShareArticle article, Modifier modifier, boolean visible,
            Function0 onClick, Composer composer, int $changed, int $default) {
        Composer comp = composer;
        comp.startRestartGroup(1995061682);
        int dirty = (comp.changedInstance(article) ? 4 : 2) | $changed;
        int visibleDefault = $default & 4;
        if (visibleDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= comp.changed(visible) ? 256 : 128;
        }
        // onClick is slot 3 and always compared. 0x493 below tests slots 0 to 3, and 1170 is
        // 0x492.
        int dirtyAll = dirty | (comp.changedInstance(onClick) ? 2048 : 1024);
        if (comp.shouldExecute((dirtyAll & 0x493) != 1170, dirtyAll & 1)) {
            visible = visibleDefault != 0 ? true : visible;
            Modifier cardModifier = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(modifier, 1.0F));
            CompositionLocal colorsLocal = LocalApTheme.LOCAL;
            long surface = ((ApThemeColors) comp.consume(colorsLocal)).surface;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier cardBackground = FoundationModifiers.background(cardModifier, surface, rectangle);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), comp,
                    0);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(cardBackground, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.updateNode(columnPolicy, comp, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, comp, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(comp, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(materialized, comp, setModifier);
            Modifier base = Modifier.Companion;
            Modifier boxModifier = LayoutModifiers.padding(
                    FoundationModifiers.background(LayoutModifiers.fillMaxWidth(base, 1.0F),
                            ((ApThemeColors) comp.consume(colorsLocal)).surface, rectangle),
                    Dimens.SPACING_LARGE, Dimens.SPACING_MEDIUM);
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = comp.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierFactory.materialize(boxModifier, comp);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(boxPolicy, comp, setMeasurePolicy);
            ComposerUtils.updateNode(boxLocalMap, comp, setLocals);
            ComposerUtils.setKeyHashAndApply(boxKeyHash, comp, setKeyHash);
            ComposerUtils.updateNode(boxMaterialized, comp, setModifier);
            // The slots are remapped for showArticleDetails: article stays in slot 0 and visible
            // in slot 2. 0x6c30 marks modifier, maxLines and the minimum size static, and dirtyAll
            // << 6 & 0x70000 moves onClick from slot 3 to slot 5. For example, onClick changed
            // (2048) becomes 0x20000.
            showArticleDetails(article, LayoutModifiers.fillMaxWidth(base, 1.0F), visible, 5, 13.0F, onClick, comp,
                    dirtyAll & 0xe | 0x6c30 | dirtyAll & 0x380 | dirtyAll << 6 & 0x70000, 0);
            // The two endNode calls close the inner box and then the card column, in reverse of
            // the order they were opened.
            comp.endNode();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ArticleCardRestart(article, modifier, visible, onClick, $changed, $default,
                    1));
        }
    }

    /**
     * Draws the same card as showArticleCard but places the article image above the padded text
     * box, with the image's height wrapping its content.
     */
    public static final void showArticleWithImage(ShareArticle article, Modifier modifier, boolean visible,
            Function0 onClick, Composer composer, int $changed, int $default) {
        Composer comp = composer;
        comp.startRestartGroup(293988149);
        int dirty = (comp.changedInstance(article) ? 4 : 2) | $changed;
        int visibleDefault = $default & 4;
        if (visibleDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= comp.changed(visible) ? 256 : 128;
        }
        int dirtyAll = dirty | (comp.changedInstance(onClick) ? 2048 : 1024);
        if (comp.shouldExecute((dirtyAll & 0x493) != 1170, dirtyAll & 1)) {
            visible = visibleDefault != 0 ? true : visible;
            Modifier cardModifier = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(modifier, 1.0F));
            CompositionLocal colorsLocal = LocalApTheme.LOCAL;
            long surface = ((ApThemeColors) comp.consume(colorsLocal)).surface;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier cardBackground = FoundationModifiers.background(cardModifier, surface, rectangle);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), comp,
                    0);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(cardBackground, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.updateNode(columnPolicy, comp, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, comp, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(comp, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(materialized, comp, setModifier);
            Modifier base = Modifier.Companion;
            Modifier imageModifier = LayoutModifiers.wrapContentHeight(base);
            // The image slot uses the bundled sample image resource as its placeholder, including
            // when article.apImage is null.
            ArticleImages.articleImage(article.apImage, imageModifier, false, null, R.drawable.vertical_sample_image,
                    false, null, null, comp, 3120, 228);
            Modifier boxModifier = LayoutModifiers.padding(
                    FoundationModifiers.background(LayoutModifiers.fillMaxWidth(base, 1.0F),
                            ((ApThemeColors) comp.consume(colorsLocal)).surface, rectangle),
                    Dimens.SPACING_LARGE, Dimens.SPACING_MEDIUM);
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = comp.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierFactory.materialize(boxModifier, comp);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(boxPolicy, comp, setMeasurePolicy);
            ComposerUtils.updateNode(boxLocalMap, comp, setLocals);
            ComposerUtils.setKeyHashAndApply(boxKeyHash, comp, setKeyHash);
            ComposerUtils.updateNode(boxMaterialized, comp, setModifier);
            // $default 24 sets bits 3 and 4, so showArticleDetails replaces the passed 0 and 0.0F
            // with its defaults 6 and 14.0F. 0x30 marks its modifier static, and the article,
            // visible and onClick slots map as in showArticleCard.
            showArticleDetails(article, LayoutModifiers.fillMaxWidth(base, 1.0F), visible, 0, 0.0F, onClick, comp,
                    dirtyAll & 0xe | 0x30 | dirtyAll & 0x380 | dirtyAll << 6 & 0x70000, 24);
            comp.endNode();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ArticleCardRestart(article, modifier, visible, onClick, $changed, $default,
                    0));
        }
    }

    /**
     * Wraps ShareCardBody in a full-width surface with Colors.CARD and elevation SPACING_LARGE.
     * The body receives the variant, the article, the notEnoughRoomToShowByline callback and the
     * selection.
     */
    public static final void showShareCard(ShareArticle article, String selectedText, ShareCardVariant variant,
            Modifier modifier, Function0 notEnoughRoomToShowByline, Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(670955533);
        // The variant is compared by its ordinal, an int. notEnoughRoomToShowByline (slot 4) is
        // never compared here, so its state comes only from $changed.
        int dirty = $changed | (comp.changedInstance(article) ? 4 : 2) | (comp.changed(selectedText) ? 32 : 16)
                | (comp.changed(variant.ordinal()) ? 256 : 128) | (comp.changed(modifier) ? 2048 : 1024);
        if (comp.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier cardModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            float elevation = Dimens.SPACING_LARGE;
            Surfaces.surface(cardModifier, null, Colors.CARD, 0L, 0, elevation,
                    ComposableLambdaFactory.rememberLambda(-1204753048,
                            new ShareCardBody(variant, article, notEnoughRoomToShowByline, selectedText, 12), comp),
                    comp, 12804480, 74);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ShareCardRestart(article, selectedText, variant, modifier,
                    notEnoughRoomToShowByline, $changed));
        }
    }

    /**
     * Fills a surface-colored box with a full-width column pinned to its bottom start. The column
     * holds the optional section label and spacer, the optional headline, a weighted quote surface
     * with the selected text, and then a banner with the author and logo.
     */
    public static final void showArticleFooter(ShareArticle article, String selectedText, Modifier modifier,
            Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1223883901);
        int dirty = $changed | (comp.changedInstance(article) ? 4 : 2) | (comp.changed(selectedText) ? 32 : 16);
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            CompositionLocal colorsLocal = LocalApTheme.LOCAL;
            Modifier boxModifier = FoundationModifiers.background(modifier,
                    ((ApThemeColors) comp.consume(colorsLocal)).surface, RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(boxModifier, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.updateNode(boxPolicy, comp, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, comp, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(comp, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(materialized, comp, setModifier);
            Alignment bottomStart = Alignment.Companion.getBottomStart();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier base = Modifier.Companion;
            Modifier aligned = boxScope.align(base, bottomStart);
            float largeSpacing = Dimens.SPACING_LARGE;
            Modifier columnModifier = LayoutModifiers.fillMaxWidth(LayoutModifiers.padding(aligned, largeSpacing), 1.0F);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), comp,
                    0);
            int columnKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = comp.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierFactory.materialize(columnModifier, comp);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(columnPolicy, comp, setMeasurePolicy);
            ComposerUtils.updateNode(columnLocalMap, comp, setLocals);
            ComposerUtils.setKeyHashAndApply(columnKeyHash, comp, setKeyHash);
            ComposerUtils.updateNode(columnMaterialized, comp, setModifier);
            String label = article.section;
            // A null section opens an empty group. The single endReplaceGroup after the if closes
            // whichever group was opened, so the spacer is part of the label's group.
            if (label == null) {
                comp.startReplaceGroup(1371183204);
            } else {
                comp.startReplaceGroup(1371183205);
                showLabel(label, null, comp, 0, 2);
                LayoutModifiers.spacer(LayoutModifiers.height(base, Dimens.SPACING_MEDIUM), comp);
            }
            comp.endReplaceGroup();
            String headline = article.headline;
            if (headline == null) {
                comp.startReplaceGroup(1371346574);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(1371346575);
                // 199680 is 0x30C00: maxLines (slot 3) and minFontSize (slot 5) are constants, so
                // both are marked static, and $default 80 marks modifier and defaultFontSize as
                // omitted. The headline uses the body style with the headline weight, up to 10
                // lines and a minimum size of 16.
                styledText(headline,
                        ShareCardCalls.copyWith(
                                ((ApTypography) comp.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle(), 0L, 0L,
                                FontWeights.HEADLINE_WEIGHT, null, 0L, 0L, null, null, 16777211),
                        ((ApThemeColors) comp.consume(colorsLocal)).onSurface, 10, null, 16.0F, 0.0F, comp, 199680, 80);
                comp.endReplaceGroup();
            }
            Modifier filled = LayoutModifiers.fillMaxWidth(base, 1.0F);
            if (!(1.0F > 0.0)) {
                LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // With weight 1 and fill, the quote takes the column height left after the label,
            // headline and banner, and it gets top padding of SPACING_LARGE.
            Modifier quoteModifier = LayoutModifiers.padding(
                    LayoutModifiers.wrapContentHeight(filled.then(new LayoutWeightElement(1.0F, true))), 0.0F, largeSpacing, 0.0F,
                    0.0F, 13);
            RoundedCornerShape quoteShape = RoundedShapes.roundedPercent(14);
            // The quote background is onSurface at 8 percent alpha, with 14 percent corner
            // rounding and no elevation; TextContent draws selectedText inside it.
            long quoteColor = Colors.withAlpha(((ApThemeColors) comp.consume(colorsLocal)).onSurface, 0.08F);
            float noElevation = 0;
            Surfaces.surface(quoteModifier, quoteShape, quoteColor, 0L, noElevation, noElevation,
                    ComposableLambdaFactory.rememberLambda(2018450010, new TextContent(selectedText, 3, (byte) 0), comp),
                    comp, 12804096, 72);
            Modifier bannerModifier = LayoutModifiers.fillMaxWidth(base, 1.0F);
            // $changed 0 leaves both of showBannerText's slots for it to compare, including the
            // author, which may be null.
            showBannerText(article.author, bannerModifier, comp, 0);
            comp.endNode();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ShareLambdas($changed, 24, article, selectedText, modifier));
        }
    }

    /**
     * Draws a column of options. Each option is a full-width clickable row with its label
     * centered, and a horizontal divider sits between neighbouring rows.
     */
    public static final void showOptionsList(List options, Modifier modifier, Function1 onTargetClick,
            Composer composer, int $changed) {
        Horizontal start = Alignment.Companion.getStart();
        Composer comp = composer;
        comp.startRestartGroup(117837218);
        // modifier's slot is always marked static (0x30), and the list always draws with
        // Modifier as its base.
        int dirty = $changed | (comp.changedInstance(options) ? 4 : 2) | 0x30
                | (comp.changedInstance(onTargetClick) ? 256 : 128);
        Modifier restartModifier;
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            long background = ((ApThemeColors) comp.consume(LocalApTheme.LOCAL)).background;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier base = Modifier.Companion;
            Modifier columnModifier = FoundationModifiers.background(base, background, rectangle);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), start, comp, 0);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(columnModifier, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(columnPolicy, comp, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.updateNode(localMap, comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.updateKeyHash(comp, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.updateNode(materialized, comp, ComposeUiNode.Companion.getSetModifier());
            comp.startReplaceGroup(804821727);
            int index = 0;
            // index tracks the position as in an indexed loop and throws if it wraps past
            // Integer.MAX_VALUE. A divider precedes every item except the first, so three options
            // give two dividers.
            for (Object item : options) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ShareOption option = (ShareOption) item;
                if (index > 0) {
                    comp.startReplaceGroup(-1268103744);
                    Dividers.horizontalDivider(null, false, comp, 0, 3);
                } else {
                    comp.startReplaceGroup(-659078345);
                }
                comp.endReplaceGroup();
                // The click is rebuilt when onTargetClick's slot reads changed (256 in slot 2) or
                // when this option differs from the one stored in the same position.
                boolean clickInvalid = (dirty & 0x380) == 256 | comp.changed(option);
                Object rememberedClick = comp.rememberedValue();
                if (clickInvalid || rememberedClick == Composer.Companion.getEmpty()) {
                    rememberedClick = new OptionClick(14, onTargetClick, option);
                    comp.updateRememberedValue(rememberedClick);
                }
                Modifier rowModifier = LayoutModifiers.padding(
                        LayoutModifiers.fillMaxWidth(FoundationModifiers.clickable(base, false, null, null,
                                (Function0) rememberedClick, 15), 1.0F),
                        0.0F, Dimens.SPACING_MEDIUM, 1);
                MeasurePolicy itemPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), start, comp, 0);
                int itemKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
                CompositionLocalMap itemLocalMap = comp.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ComposedModifierFactory.materialize(rowModifier, comp);
                Function0 itemFactory = ComposeUiNode.Companion.getConstructor();
                comp.startReusableNode();
                if (comp.getInserting()) {
                    comp.createNode(itemFactory);
                } else {
                    comp.useNode();
                }
                ComposerUtils.updateNode(itemPolicy, comp, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerUtils.updateNode(itemLocalMap, comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerUtils.updateKeyHash(comp, itemKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerUtils.updateNode(itemMaterialized, comp, ComposeUiNode.Companion.getSetModifier());
                Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                HorizontalAlignModifier textModifier = new HorizontalAlignModifier(centerHorizontally);
                // option.label is drawn in the option text style and the theme's onSurface color,
                // centered in its row.
                Texts.text(option.label, textModifier, ((ApThemeColors) comp.consume(LocalApTheme.LOCAL)).onSurface,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ApTypography) comp.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).optionStyle(), comp, 0,
                        0, 131064);
                comp.endNode();
                index = nextIndex;
            }
            comp.endReplaceGroup();
            comp.endNode();
            restartModifier = base;
        } else {
            comp.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ShareLambdas(options, restartModifier, onTargetClick, $changed, 25, false));
        }
    }

    /**
     * Draws a full-width, background-colored column with a centered row: the "Share to" title and,
     * beside it, the WhatsApp icon at SHARE_ICON_SIZE.
     */
    public static final void showWhatsAppButton(Modifier modifier, Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(-934537453);
        // The icon resource and the "WhatsApp" string are compared into slots 0 and 1. Their bits
        // are forwarded to painterResource (dirty & 0xe) and to the icon call (dirty & 0x70); slot
        // 2 is static.
        int dirty = $changed | (comp.changed(R.drawable.ic_whatsapp) ? 4 : 2) | (comp.changed("WhatsApp") ? 32 : 16)
                | 0x180;
        Modifier restartModifier;
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            CompositionLocal colorsLocal = LocalApTheme.LOCAL;
            long background = ((ApThemeColors) comp.consume(colorsLocal)).background;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier base = Modifier.Companion;
            Modifier columnModifier = LayoutModifiers.fillMaxWidth(
                    FoundationModifiers.background(base, background, rectangle), 1.0F);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), comp,
                    0);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(columnModifier, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.updateNode(columnPolicy, comp, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, comp, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(comp, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(materialized, comp, setModifier);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            HorizontalAlignModifier rowModifier = new HorizontalAlignModifier(centerHorizontally);
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), comp, 0);
            int rowKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = comp.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierFactory.materialize(rowModifier, comp);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(rowPolicy, comp, setMeasurePolicy);
            ComposerUtils.updateNode(rowLocalMap, comp, setLocals);
            ComposerUtils.setKeyHashAndApply(rowKeyHash, comp, setKeyHash);
            ComposerUtils.updateNode(rowMaterialized, comp, setModifier);
            Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Texts.text("Share to", new VerticalAlignModifier(centerVertically),
                    ((ApThemeColors) comp.consume(colorsLocal)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ApTypography) comp.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleStyle(), comp, 6, 0,
                    131064);
            Modifier iconModifier = LayoutModifiers.size(LayoutModifiers.padding(new VerticalAlignModifier(centerVertically),
                    Dimens.SPACING_COMPACT, 0.0F, 0.0F, 0.0F, 14), Dimens.SHARE_ICON_SIZE);
            Icons.icon(DisplayUtils.painterResource(R.drawable.ic_whatsapp, dirty & 0xe, comp), "WhatsApp", iconModifier,
                    ((ApThemeColors) comp.consume(colorsLocal)).onSurface, comp, 8 | dirty & 0x70, 0);
            comp.endNode();
            comp.endNode();
            restartModifier = base;
        } else {
            comp.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new WhatsAppButtonRestart(restartModifier, $changed, 10));
        }
    }

    /**
     * Draws a surface in the theme background. Its content, ShareArticleHeader, gets the onSurface
     * text color, Colors.SHADE at 10 and 95 percent alpha, and onClick. Although $changed is the
     * first parameter, slot 0 holds modifier and slot 1 holds onClick.
     */
    public static final void showGradientPanel(int $changed, Modifier modifier, Composer composer,
            Function0 onClick) {
        Composer comp = composer;
        comp.startRestartGroup(1809790927);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = $changed | (comp.changed(modifier) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= comp.changedInstance(onClick) ? 32 : 16;
        }
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            CompositionLocal colorsLocal = LocalApTheme.LOCAL;
            long background = ((ApThemeColors) comp.consume(colorsLocal)).background;
            long textColor = ((ApThemeColors) comp.consume(colorsLocal)).onSurface;
            long shade = Colors.SHADE;
            long lightShade = Colors.withAlpha(shade, 0.1F);
            long darkShade = Colors.withAlpha(shade, 0.95F);
            Surfaces.surface(modifier, null, background, 0L, 0.0F, 0.0F,
                    ComposableLambdaFactory.rememberLambda(1215916436,
                            new ShareArticleHeader(textColor, lightShade, onClick, darkShade), comp),
                    comp, dirty & 0xe | 0xc00000, 122);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PanelRestart(modifier, onClick, $changed, 13, false));
        }
    }

    /**
     * Draws a clickable column of BUTTON_WIDTH: a circle in iconBackground with the icon at
     * GLYPH_SIZE. When enabled is true, a spacer and an 18-unit-high box with the label follow.
     * The label is the icon's content description as well.
     */
    public static final void showIconButton(int icon, String label, boolean enabled, Function0 onClick,
            Composer composer, int $changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1161410474);
        int dirty = $changed | (comp.changed(icon) ? 4 : 2) | (comp.changed(label) ? 32 : 16)
                | (comp.changed(enabled) ? 256 : 128) | (comp.changedInstance(onClick) ? 2048 : 1024);
        if (comp.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            float buttonWidth = Dimens.BUTTON_WIDTH;
            Modifier base = Modifier.Companion;
            Modifier buttonModifier = LayoutModifiers.padding(
                    FoundationModifiers.clickable(LayoutModifiers.width(base, buttonWidth), false, null, null, onClick, 15),
                    0.0F, 6, 1);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, comp,
                    48);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(buttonModifier, comp);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.updateNode(columnPolicy, comp, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.updateNode(localMap, comp, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.updateKeyHash(comp, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.updateNode(materialized, comp, setModifier);
            Modifier circleModifier = Clipping.clip(LayoutModifiers.size(base, Dimens.CIRCLE_SIZE), RoundedShapes.CIRCLE);
            CompositionLocal colorsLocal = LocalApTheme.LOCAL;
            Modifier circleBackground = FoundationModifiers.background(circleModifier,
                    ((ApThemeColors) comp.consume(colorsLocal)).iconBackground, RectangleShapeKt.getRectangleShape());
            MeasurePolicy circlePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getCenter(), false);
            int circleKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap circleLocalMap = comp.getCurrentCompositionLocalMap();
            Modifier circleMaterialized = ComposedModifierFactory.materialize(circleBackground, comp);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposerUtils.updateNode(circlePolicy, comp, setMeasurePolicy);
            ComposerUtils.updateNode(circleLocalMap, comp, setLocals);
            ComposerUtils.setKeyHashAndApply(circleKeyHash, comp, setKeyHash);
            ComposerUtils.updateNode(circleMaterialized, comp, setModifier);
            // dirty & 0xe forwards the icon resource's slot and dirty & 0x70 the label's slot,
            // which the icon call also uses as slot 1.
            Icons.icon(DisplayUtils.painterResource(icon, dirty & 0xe, comp), label, LayoutModifiers.size(base, Dimens.GLYPH_SIZE),
                    ((ApThemeColors) comp.consume(colorsLocal)).onSurface, comp, dirty & 0x70 | 0x188, 0);
            comp.endNode();
            // In this method, enabled decides only whether the label area is drawn.
            // limitHeight(1.0F) caps the label's font scale at 1.0, so the label does not grow
            // with the system font scale inside its fixed-height box.
            if (enabled) {
                comp.startReplaceGroup(148436024);
                LayoutModifiers.spacer(LayoutModifiers.height(base, Dimens.SPACING_SMALL), comp);
                Modifier labelBox = LayoutModifiers.height(base, 18);
                MeasurePolicy labelPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopCenter(), false);
                int labelKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
                CompositionLocalMap labelLocalMap = comp.getCurrentCompositionLocalMap();
                Modifier labelMaterialized = ComposedModifierFactory.materialize(labelBox, comp);
                comp.startReusableNode();
                if (comp.getInserting()) {
                    comp.createNode(factory);
                } else {
                    comp.useNode();
                }
                ComposerUtils.updateNode(labelPolicy, comp, setMeasurePolicy);
                ComposerUtils.updateNode(labelLocalMap, comp, setLocals);
                ComposerUtils.setKeyHashAndApply(labelKeyHash, comp, setKeyHash);
                ComposerUtils.updateNode(labelMaterialized, comp, setModifier);
                limitHeight(1.0F,
                        ComposableLambdaFactory.rememberLambda(1273597599, new TextContent(label, 2, (byte) 0), comp), comp,
                        54);
                comp.endNode();
            } else {
                comp.startReplaceGroup(118502486);
            }
            comp.endReplaceGroup();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new IconButtonRestart(icon, label, enabled, onClick, $changed));
        }
    }

    /**
     * Shows a lazy vertical grid of twelve share targets and, while an app is selected, a dialog
     * for that app. The selection is a remembered, nullable SharePlatform state. It is shared by
     * the grid content, the dialog body and the dismiss action that resets it.
     */
    public static final void showShareTargets(int $changed, Modifier modifier, Composer composer,
            Function1 onShareTarget) {
        Composer comp = composer;
        comp.startRestartGroup(-636329130);
        int dirty = (comp.changedInstance(onShareTarget) ? 4 : 2) | $changed;
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object rememberedSelection = comp.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedSelection == empty) {
                rememberedSelection = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                comp.updateRememberedValue(rememberedSelection);
            }
            MutableState selectedApp = (MutableState) rememberedSelection;
            Density density = (Density) comp.consume(PlatformLocals.LOCAL_DENSITY);
            Configuration configuration = comp.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            float fontScale = density.getFontScale();
            int screenHeightDp = configuration.screenHeightDp;
            // Font scale and screen height are both compared on every composition, so their slots
            // stay in step; a change in either recomputes showLabels.
            boolean layoutInvalid = comp.changed(fontScale) | comp.changed(screenHeightDp);
            Object rememberedShowLabels = comp.rememberedValue();
            if (layoutInvalid || rememberedShowLabels == empty) {
                // Labels are shown only at default font scale on tall screens.
                rememberedShowLabels = density.getFontScale() <= 1.0F && configuration.screenHeightDp >= 700;
                comp.updateRememberedValue(rememberedShowLabels);
            }
            // For example, font scale 1.0 on a 720 dp tall screen shows labels, while a font scale
            // of 1.15, or a 640 dp screen, hides them.
            boolean showLabels = (Boolean) rememberedShowLabels;
            // The list is built on each composition, and its order is the grid order. Eleven
            // entries are single targets with a fixed label and icon, and one entry stands for the
            // WhatsApp platform.
            List targets = CollectionsKt.listOf(new ShareItem[]{
                    new SingleShareItem(ShareTarget.COPY_LINK, "Copy link", R.drawable.ic_link),
                    new SingleShareItem(ShareTarget.MESSAGE, "Message", R.drawable.ic_message),
                    new SingleShareItem(ShareTarget.INSTAGRAM_OPEN, "Instagram", R.drawable.ic_instagram),
                    new SingleShareItem(ShareTarget.FACEBOOK_OPEN, "Facebook", R.drawable.ic_facebook),
                    new PlatformShareItem(SharePlatform.WHATSAPP),
                    new SingleShareItem(ShareTarget.MESSENGER, "Messenger", R.drawable.messenger),
                    new SingleShareItem(ShareTarget.EMAIL, "Email", R.drawable.ic_email),
                    new SingleShareItem(ShareTarget.X, "X", R.drawable.ic_x),
                    new SingleShareItem(ShareTarget.LINKEDIN, "LinkedIn", R.drawable.ic_linkedin),
                    new SingleShareItem(ShareTarget.BLUESKY, "Bluesky", R.drawable.ic_bluesky),
                    new SingleShareItem(ShareTarget.SAVE_IMAGE, "Save", R.drawable.ic_download),
                    new SingleShareItem(ShareTarget.MORE, "More", R.drawable.ic_more)});
            SharePlatform value = (SharePlatform) selectedApp.getValue();
            // With no selected app, only an empty group is emitted. Otherwise a dialog with a
            // 300-unit width constraint appears, titled by SheetLambdas, with ShareLambdas as its
            // body and the shared shareLambda as its confirm content.
            if (value == null) {
                comp.startReplaceGroup(1106255695);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(1106255696);
                Modifier dialogModifier = LayoutModifiers.widthIn(Modifier.Companion, 300);
                long background = ((ApThemeColors) comp.consume(LocalApTheme.LOCAL)).background;
                Object rememberedDismiss = comp.rememberedValue();
                // The dismiss action is remembered once without keys. One instance is enough
                // because the selection state it resets is itself remembered once.
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new SelectionReset(selectedApp, 25);
                    comp.updateRememberedValue(rememberedDismiss);
                }
                Function0 dismiss = (Function0) rememberedDismiss;
                ComposableLambdaImpl title = ComposableLambdaFactory.rememberLambda(1261221655,
                        new SheetLambdas(value, 18), comp);
                ComposableLambdaImpl body = ComposableLambdaFactory.rememberLambda(373184118,
                        new ShareLambdas(value, 23, onShareTarget, selectedApp), comp);
                ComposableLambdaImpl confirm = ShareSheetKt.shareLambda;
                Dialogs.dialog(dismiss, confirm, dialogModifier, null, title, body, null, background, 0L, 0L, 0L, 0.0F,
                        null, comp, 1769910, 0, 16024);
                comp.endReplaceGroup();
            }
            Modifier gridModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            float gap = 8;
            PaddingValues gridPadding = LayoutModifiers.paddingValues(gap, 2);
            HorizontalOrVertical spacing = net.sydalor.android.layout.LayoutModifiers.spacedBy(gap);
            // (dirty & 0xe) == 4 is true when onShareTarget reads changed; with the target list
            // and showLabels, this decides whether the grid content is rebuilt. The
            // non-short-circuit | makes every changed call run, keeping the slots in step.
            boolean gridInvalid = (dirty & 0xe) == 4 | (comp.changedInstance(targets) | comp.changed(showLabels));
            Object rememberedContent = comp.rememberedValue();
            if (gridInvalid || rememberedContent == empty) {
                ShareGridContent gridContent = new ShareGridContent(2, targets, onShareTarget, selectedApp,
                        showLabels);
                comp.updateRememberedValue(gridContent);
                rememberedContent = gridContent;
            }
            // The grid fills the width of the given modifier and uses the same 8-unit gap for its
            // content padding and its item spacing.
            LazyGrids.lazyVerticalGrid(gridModifier, null, gridPadding, spacing, null, null, false, null,
                    (Function1) rememberedContent, comp, 24960, 490);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda holds the click function and modifier, so the grid and dialog can
            // be recomposed alone when the selection or layout state changes.
            restartScope.updateScope(new ShareTargetsRestart(onShareTarget, modifier, $changed));
        }
    }
}
