package net.sydalor.android.authors;

import com.torvalix.app.core.common.model.image.ApImage;

import java.util.Locale;

import mnn.Android.R;

import net.sydalor.android.actions.ActionLambda;
import net.sydalor.android.author.AuthorSocialLinkUiModel;
import net.sydalor.android.author.AuthorUiModel;
import net.sydalor.android.coroutines.DispatchingThunk;
import net.sydalor.android.checks.InlineChecks;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.font.TextWeight;
import net.sydalor.android.foundation.ClickableModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorTintFilter;
import net.sydalor.android.graphics.Shapes;
import net.sydalor.android.image.RemoteImages;
import net.sydalor.android.immutable.ItemList;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas.SwitchLambda2;
import net.sydalor.android.layout.Arrangements;
import net.sydalor.android.layout.ColumnLayouts;
import net.sydalor.android.layout.ColumnPolicy;
import net.sydalor.android.layout.PaddingModifiers;
import net.sydalor.android.layout.RowLayouts;
import net.sydalor.android.layout.RowPolicy;
import net.sydalor.android.layout.SizeModifiers;
import net.sydalor.android.layout.VerticalArrangement;
import net.sydalor.android.layout.WeightElement;
import net.sydalor.android.material.Dividers;
import net.sydalor.android.material.TextComponents;
import net.sydalor.android.node.ComposeModifier;
import net.sydalor.android.node.ComposeNodeCallback;
import net.sydalor.android.node.ComposeNodeCompanion;
import net.sydalor.android.node.ComposeNodeSetter;
import net.sydalor.android.painter.IconPainter;
import net.sydalor.android.coroutine.CompositionLocals;
import net.sydalor.android.platform.LinkOpener;
import net.sydalor.android.resources.DisplayUtils;
import net.sydalor.android.state3.Composer;
import net.sydalor.android.state3.ComposerDefaults;
import net.sydalor.android.state3.ComposerEmptyKey;
import net.sydalor.android.state3.ComposerImpl;
import net.sydalor.android.state3.ComposerState;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.runtime.CompositionLocalKey;
import net.sydalor.android.runtime.RestartScope;
import net.sydalor.android.shape.Curve;
import net.sydalor.android.shape.CurveShapes;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.strings.StringChecks;
import net.sydalor.android.text.TextStyle;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.LocalTextColors;
import net.sydalor.android.typography.ReplyModel;
import net.sydalor.android.ui.AlignmentValues;
import net.sydalor.android.ui.ComposedModifierFactory;
import net.sydalor.android.ui.HorizontalAlignment;
import net.sydalor.android.ui.Modifier2;
import net.sydalor.android.ui.ModifierCompanion;
import net.sydalor.android.ui.VerticalAlignment;

/**
 * Composables for an author list and its entries with avatar, name, description and social links.
 */
public abstract class SponsoredByView {

    static {
        // sample author data built at class load
        ApImage apImage = new ApImage("https://example.com/avatar.jpg", "https://example.com/avatar.jpg", 62, 62, false, 16, null);
        CollectionUtils.listOf(
                new AuthorSocialLinkUiModel[]{
                        new AuthorSocialLinkUiModel(R.drawable.ic_x, "https://x.com/janedoe", "X"),
                        new AuthorSocialLinkUiModel(R.drawable.ic_instagram, "https://instagram.com/janedoe", "Instagram"),
                        new AuthorSocialLinkUiModel(R.drawable.ic_facebook, "https://facebook.com/janedoe", "Facebook"),
                        new AuthorSocialLinkUiModel(R.drawable.ic_author_social_linkedin, "https://linkedin.com/in/janedoe", "LinkedIn"),
                        new AuthorSocialLinkUiModel(R.drawable.ic_email, "mailto:jane.doe@mail.example", "Email")
                }
        );
    }

    /**
     * Renders one author row: optional avatar, name that is clickable only when the author allows
     * it, optional description and social icons.
     */
    public static final void SponsoredAdItem(
            AuthorUiModel author,
            Function0 onClick,
            Modifier2 modifier,
            Composer composer,
            int changed
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(212515978);
        // Two bits per argument: author sets 4 if changed else 2, onClick sets 32 or 16, and 0x180
        // marks modifier as static.
        int dirty = changed | (composerImpl.changedInstance(author) ? 4 : 2)
                | (composerImpl.changedInstance(onClick) ? 32 : 16) | 0x180;
        Modifier2 resultModifier;
        // skip the body when no input changed since the last composition
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            LinkOpener linkOpener = (LinkOpener) composerImpl.consume(CompositionLocals.localUriHandler);
            long textColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.colors)).onSurface;
            ModifierCompanion navigationModifier = ModifierCompanion.INSTANCE;
            Modifier2 fillMaxWidth = SizeModifiers.fillMaxWidth(navigationModifier, 1.0F);
            VerticalAlignment rowAlignment = AlignmentValues.rowVertical;
            RowPolicy measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.rowStart, rowAlignment, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerState composerState = composerImpl.currentCompositionLocalMap();
            Modifier2 rowModifier = ComposedModifierFactory.materialize(fillMaxWidth, composerImpl);
            ComposeModifier constructor = ComposeNodeCompanion.constructor;
            // Reuses an existing layout node on recomposition and creates one only on first
            // insertion.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy;
            ComposerUtils.set(measurePolicy, composerImpl, setMeasurePolicy);
            ComposeNodeSetter setLocalMap = ComposeNodeCompanion.setLocalMap;
            ComposerUtils.set(composerState, composerImpl, setLocalMap);
            Integer keyHash = rowKeyHash;
            ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
            ComposerUtils.setKeyHash(composerImpl, keyHash, setKeyHash);
            ComposeNodeCallback nodeCallback = ComposeNodeCompanion.nodeCallback;
            ComposerUtils.applyCallback(composerImpl, nodeCallback);
            ComposeNodeSetter setModifier = ComposeNodeCompanion.setModifier;
            ComposerUtils.set(rowModifier, composerImpl, setModifier);
            ApImage userAvatar = author.image;
            ItemList socialLinks = author.socialLinks;
            // Avatar is shown only when present and available, as a 62 by 62 circle followed by 16
            // of spacing.
            if (userAvatar != null && userAvatar.isImageAvailable()) {
                // Each branch opens its own replace group with a distinct key so switching between
                // avatar and no avatar replaces that slot instead of confusing state.
                composerImpl.startReplaceGroup(-2096686168);
                float imageSize = 62;
                ApImage avatar = author.image;
                Curve roundedShape = CurveShapes.circle;
                RemoteImages.image(imageSize, imageSize, avatar, SizeModifiers.size(navigationModifier, imageSize), null,
                        null, false, false, null, roundedShape, false, null, composerImpl, 3126, 0, 7664);
                PaddingModifiers.spacer(SizeModifiers.width(navigationModifier, 16), composerImpl);
            } else {
                composerImpl.startReplaceGroup(-2099831180);
            }
            composerImpl.end(false);
            // Constant weight always passes; the check mirrors the weight modifier's rule that
            // weights be positive.
            if (!(1.0F > 0.0)) {
                InlineChecks.illegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the text column take all width the avatar leaves.
            WeightElement weight = new WeightElement(1.0F, true);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.columnTop,
                    AlignmentValues.columnHorizontal, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerState columnState = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = ComposedModifierFactory.materialize(weight, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(columnState, composerImpl, setLocalMap);
            ToStringHelper.setKeyHashAndApply(columnKeyHash, composerImpl, setKeyHash, composerImpl, nodeCallback);
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            // Locale.ROOT keeps uppercasing independent of the device language.
            String str3 = author.name.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str3, "toUpperCase(...)");
            CompositionLocalKey typographyLocal = LocalTextColors.current;
            TextStyle style2 = ((ReplyModel) composerImpl.consume(typographyLocal)).nameStyle();
            TextWeight nameWeight = TextWeight.strong;
            boolean isClickable = author.isClickable;
            ComposerEmptyKey emptyKey = ComposerDefaults.EMPTY;
            Modifier2 nameModifier;
            if (isClickable) {
                composerImpl.startReplaceGroup(710810491);
                // onClick is treated as changed only when its bit pair reads 32, which the dirty
                // computation sets for a new instance.
                int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object rememberedAction = composerImpl.rememberedValue();
                // The click wrapper is rebuilt only on a new onClick or first composition, so
                // recomposition keeps the same instance.
                if (onClickChanged != 0 || rememberedAction == emptyKey) {
                    rememberedAction = new ActionLambda(25, onClick);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                nameModifier = ClickableModifiers.clickable(navigationModifier, false, null, null,
                        (Function0) rememberedAction, 15);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(710811404);
                composerImpl.end(false);
                nameModifier = navigationModifier;
            }
            TextComponents.text(str3, nameModifier, textColor, 0L, nameWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    style2, composerImpl, 1572864, 0, 131000);
            String description = author.description;
            // Null, empty or whitespace-only descriptions are omitted along with their spacer.
            if (description != null && !StringChecks.isBlank(description)) {
                composerImpl.startReplaceGroup(560443774);
                PaddingModifiers.spacer(SizeModifiers.height(navigationModifier, 4), composerImpl);
                TextComponents.text(description, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ReplyModel) composerImpl.consume(typographyLocal)).descriptionStyle(), composerImpl, 0, 0,
                        131066);
            } else {
                // Same key as the empty social-links branch; both mark an empty slot.
                composerImpl.startReplaceGroup(556540254);
            }
            composerImpl.end(false);
            // An empty link list skips the row and its 12 spacer entirely.
            if (!socialLinks.isEmpty()) {
                composerImpl.startReplaceGroup(560761648);
                PaddingModifiers.spacer(SizeModifiers.height(navigationModifier, 12), composerImpl);
                RowPolicy linksPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spacedBy(20), rowAlignment,
                        composerImpl, 6);
                int linksKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposerState linksState = composerImpl.currentCompositionLocalMap();
                Modifier2 linksModifier = ComposedModifierFactory.materialize(navigationModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(linksPolicy, composerImpl, setMeasurePolicy);
                ComposerUtils.set(linksState, composerImpl, setLocalMap);
                ToStringHelper.setKeyHashAndApply(linksKeyHash, composerImpl, setKeyHash, composerImpl, nodeCallback);
                ComposerUtils.set(linksModifier, composerImpl, setModifier);
                composerImpl.startReplaceGroup(-478236134);
                for (AuthorSocialLinkUiModel element : (Iterable<AuthorSocialLinkUiModel>) socialLinks) {
                    IconPainter icon = DisplayUtils.painterResource(element.iconRes, 0, composerImpl);
                    String contentDescription = element.contentDescription;
                    ColorTintFilter tint = new ColorTintFilter(textColor, 5);
                    Modifier2 imageModifier = SizeModifiers.size(navigationModifier, 24);
                    // The remembered click handler depends on both the link opener and the link,
                    // so either changing rebuilds it.
                    boolean linkChanged = composerImpl.changedInstance(linkOpener) | composerImpl.changedInstance(element);
                    Object rememberedAction = composerImpl.rememberedValue();
                    if (linkChanged || rememberedAction == emptyKey) {
                        rememberedAction = new DispatchingThunk(23, linkOpener, element);
                        composerImpl.updateRememberedValue(rememberedAction);
                    }
                    ClickableModifiers.image(icon, contentDescription,
                            ClickableModifiers.clickable(imageModifier, false, null, null,
                                    (Function0) rememberedAction, 15),
                            null, null, 0.0F, tint, composerImpl, 8, 56);
                }
                // Closes the loop group, then the row node opened for the links.
                composerImpl.end(false);
                composerImpl.end(true);
            } else {
                composerImpl.startReplaceGroup(556540254);
            }
            // Closes the description, text column and outer row in reverse order of opening; group
            // starts and ends must stay balanced.
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(true);
            resultModifier = navigationModifier;
        } else {
            composerImpl.skipToGroupEnd();
            // On skip the caller's modifier is kept so the restart block replays the same inputs.
            resultModifier = modifier;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Registers how to re-run this item when only its own state invalidates.
            restartScope.block = new SwitchLambda2(author, onClick, resultModifier, changed, 7, false);
        }
    }

    /**
     * Lists authors in a bordered surface column, spaced 28 apart, each routed to onAuthorClick
     * with its author.
     */
    public static final void AuthorList(
            int changed,
            Modifier2 modifier,
            Composer composer,
            ItemList authors,
            Function1 onAuthorClick
    ) {
        Intrinsics.checkNotNullParameter(authors, "authors");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1832033323);
        // authors uses 4 or 2, modifier is marked static with 0x30, and onAuthorClick uses 256 or
        // 128.
        int dirty = changed | (composerImpl.changedInstance(authors) ? 4 : 2) | 0x30
                | (composerImpl.changedInstance(onAuthorClick) ? 256 : 128);
        Modifier2 resultModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            resultModifier = ModifierCompanion.INSTANCE;
            Modifier2 fillMaxWidth = SizeModifiers.fillMaxWidth(resultModifier, 1.0F);
            CompositionLocalKey colorsLocal = LocalApTheme.colors;
            Modifier2 columnBase = PaddingModifiers.paddingWithMask(ClickableModifiers.background(fillMaxWidth,
                    ((ApThemeColors) composerImpl.consume(colorsLocal)).surface, Shapes.rectangle), 0.0F, 16, 0.0F, 0.0F,
                    13);
            VerticalArrangement columnArrangement = Arrangements.columnTop;
            HorizontalAlignment columnAlignment = AlignmentValues.columnHorizontal;
            ColumnPolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(columnArrangement, columnAlignment,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerState composerState = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = ComposedModifierFactory.materialize(columnBase, composerImpl);
            ComposeModifier constructor = ComposeNodeCompanion.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetter setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy;
            ComposerUtils.set(measurePolicy, composerImpl, setMeasurePolicy);
            ComposeNodeSetter setLocalMap = ComposeNodeCompanion.setLocalMap;
            ComposerUtils.set(composerState, composerImpl, setLocalMap);
            Integer keyHash = columnKeyHash;
            ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
            ComposerUtils.setKeyHash(composerImpl, keyHash, setKeyHash);
            ComposeNodeCallback nodeCallback = ComposeNodeCompanion.nodeCallback;
            ComposerUtils.applyCallback(composerImpl, nodeCallback);
            ComposeNodeSetter setModifier = ComposeNodeCompanion.setModifier;
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            Dividers.divider(null, 1, ((ApThemeColors) composerImpl.consume(colorsLocal)).divider, composerImpl, 48, 1);
            Modifier2 listPadding = PaddingModifiers.paddingSymmetric(resultModifier, 20, 24);
            ColumnPolicy listPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(28), columnAlignment,
                    composerImpl, 6);
            int listKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerState listState = composerImpl.currentCompositionLocalMap();
            Modifier2 listModifier = ComposedModifierFactory.materialize(listPadding, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(listPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(listState, composerImpl, setLocalMap);
            ToStringHelper.setKeyHashAndApply(listKeyHash, composerImpl, setKeyHash, composerImpl, nodeCallback);
            ComposerUtils.set(listModifier, composerImpl, setModifier);
            composerImpl.startReplaceGroup(-954630923);
            for (AuthorUiModel element : (Iterable<AuthorUiModel>) authors) {
                // Handler is rebuilt when onAuthorClick reads as changed (bits 0x380 equal 256) or
                // the element differs from last time.
                boolean changedInstance2 = (dirty & 0x380) == 256 | composerImpl.changedInstance(element);
                Object rememberedAction = composerImpl.rememberedValue();
                if (changedInstance2 || rememberedAction == ComposerDefaults.EMPTY) {
                    rememberedAction = new DispatchingThunk(22, onAuthorClick, element);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                // Changed is passed as 0, so the child compares its own arguments to decide
                // whether to skip.
                SponsoredAdItem(element, (Function0) rememberedAction, null, composerImpl, 0);
            }
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Argument order selects the mode that restarts AuthorList.
            restartScope.block = new StateSubscriber(authors, resultModifier, onAuthorClick, changed);
        }
    }
}
