/*
 * Renders author cards as Compose UI. AuthorList draws a divider above a padded, spaced column and
 * emits one SponsoredAdItem per AuthorUiModel, remembering a click action for each author.
 * SponsoredAdItem lays out a row with an optional round avatar, then a weighted column holding the
 * upper-cased name, an optional description and an optional row of tinted, clickable social icons
 * that open their links through the ambient UriHandler. Both functions follow the same protocol:
 * compute dirty bits, skip when inputs are unchanged, open and close layout nodes in strict
 * nesting order, and register a restart scope at the end.
 */
package net.sydalor.android.authors;

import com.torvalix.app.core.common.model.image.ApImage;

import java.util.Locale;

import mnn.Android.R;

import net.sydalor.android.author.AuthorSocialLinkUiModel;
import net.sydalor.android.author.AuthorUiModel;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import net.sydalor.android.collections.CollectionUtils;
import androidx.compose.ui.text.font.FontWeight;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ColorFilter;
import net.sydalor.android.graphics.ColorFilters;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.image2.ImageKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import net.sydalor.android.material.Dividers;
import net.sydalor.android.material.TextComponents;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import net.sydalor.android.display.DisplayUtils;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;

/**
 * Abstract holder for static composable functions; its static initializer runs once, on first use
 * of the class.
 */
public abstract class SponsoredByView {

    static {
        // sample author data built at class load
        ApImage apImage = new ApImage("https://example.com/avatar.jpg", "https://example.com/avatar.jpg", 62, 62, false);
        // Builds a five-entry list of social link models, each made of an icon drawable id, a
        // target URI and a label.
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
     * Emits one author row; composer is the active composer and changed carries the caller's
     * change bits for author (2 or 4), onClick (16 or 32) and modifier (128 or 256).
     */
    public static final void SponsoredAdItem(
            AuthorUiModel author,
            Function0 onClick,
            Modifier modifier,
            Composer composer,
            int changed
    ) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(212515978);
        // Each input gets a two-bit slot: 4 marks author as changed and 2 as unchanged, 32 and 16
        // do the same for onClick, and 0x180 fixes the modifier slot. With both inputs unchanged
        // and changed = 0, dirty & 0x93 is 2|16|128 = 146, so the body is skipped; a new author
        // sets 4 instead of 2, the masked value becomes 144, and the body runs.
        int dirty = changed | (composerImpl.changedInstance(author) ? 4 : 2)
                | (composerImpl.changedInstance(onClick) ? 32 : 16) | 0x180;
        Modifier resultModifier;
        // skip the body when no input changed since the last composition
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The link opener and the onSurface color are read once per run; they feed the icon
            // click actions and every text and icon tint below.
            UriHandler linkOpener = composerImpl.consume(CompositionLocalsKt.getLocalUriHandler());
            long textColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.colors)).onSurface;
            // The bare Modifier is the base for every child modifier, and after a full run it is
            // also the modifier handed to the restart scope.
            Modifier navigationModifier = Modifier.Companion;
            Modifier fillMaxWidth = LayoutModifiers.fillMaxWidth(navigationModifier, 1.0F);
            Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            // Row arranged from the start edge with its children centered vertically; its modifier
            // makes it fill the full width.
            MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap composerState = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierFactory.materialize(fillMaxWidth, composerImpl);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Either create the node while inserting or reuse the existing one, then set measure
            // policy, composition locals, key hash and modifier in that order. Every
            // startReusableNode here needs a matching endNode later in the function, or the slot
            // table goes out of step.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(measurePolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(composerState, composerImpl, setLocalMap);
            Integer keyHash = rowKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(rowModifier, composerImpl, setModifier);
            ApImage userAvatar = author.image;
            // socialLinks must be non-null, since isEmpty is called on it whatever the author
            // holds.
            ImmutableList socialLinks = author.socialLinks;
            // The avatar shows only when an image is present and reports itself available. Each
            // branch opens a replace group with its own key, so the slot table stays aligned when
            // the avatar appears or disappears between compositions.
            if (userAvatar != null && userAvatar.isImageAvailable()) {
                composerImpl.startReplaceGroup(-2096686168);
                // The avatar is 62 by 62, clipped to a circle and followed by a spacer 16 wide
                // that separates it from the text column.
                float imageSize = 62;
                ApImage avatar = author.image;
                RoundedCornerShape roundedShape = RoundedCornerShapeKt.getCircleShape();
                ImageKt.ApImageContent(imageSize, imageSize, avatar, LayoutModifiers.size(navigationModifier, imageSize), null,
                        null, false, false, null, roundedShape, false, null, composerImpl, 3126, 0, 7664);
                LayoutModifiers.spacer(LayoutModifiers.width(navigationModifier, 16), composerImpl);
            } else {
                composerImpl.startReplaceGroup(-2099831180);
            }
            composerImpl.endReplaceGroup();
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set to true gives the text column all the width that the
            // avatar and spacer leave in the row.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnState = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierFactory.materialize(weight, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(columnState, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(columnKeyHash, composerImpl, setKeyHash);
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            // The root locale keeps the upper-casing independent of the device language;
            // author.name must be non-null.
            String authorName = author.name.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(authorName, "toUpperCase(...)");
            CompositionLocal typographyLocal = TypographyLocals.current;
            TextStyle nameStyle = ((ApTypography) composerImpl.consume(typographyLocal)).nameStyle();
            FontWeight nameWeight = FontWeight.Companion.getBold();
            // Only clickable authors get a click modifier. The others use the bare modifier inside
            // an empty replace group, so both branches occupy one group.
            boolean isClickable = author.isClickable;
            Object emptyKey = Composer.Companion.getEmpty();
            Modifier nameModifier;
            if (isClickable) {
                composerImpl.startReplaceGroup(710810491);
                // (dirty & 0x70) == 32 when the caller passed a different onClick instance, which
                // forces a new remembered action. Otherwise the cached action is reused, or built
                // for the first time while the slot still holds the empty marker.
                int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object rememberedAction = composerImpl.rememberedValue();
                if (onClickChanged != 0 || rememberedAction == emptyKey) {
                    rememberedAction = new AuthorActions(25, onClick, null);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                nameModifier = FoundationModifiers.clickable(navigationModifier, false, null, null,
                        (Function0) rememberedAction, 15);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(710811404);
                composerImpl.endReplaceGroup();
                nameModifier = navigationModifier;
            }
            // The name is drawn in bold, in the theme's name style and the onSurface color.
            TextComponents.text(authorName, nameModifier, textColor, 0L, nameWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    nameStyle, composerImpl, 1572864, 0, 131000);
            String description = author.description;
            // A description that is non-null and not only whitespace sits 4 below the name in the
            // description style; a blank string such as "  " shows nothing.
            if (description != null && !StringsKt.isBlank(description)) {
                composerImpl.startReplaceGroup(560443774);
                LayoutModifiers.spacer(LayoutModifiers.height(navigationModifier, 4), composerImpl);
                TextComponents.text(description, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ApTypography) composerImpl.consume(typographyLocal)).descriptionStyle(), composerImpl, 0, 0,
                        131066);
            } else {
                composerImpl.startReplaceGroup(556540254);
            }
            composerImpl.endReplaceGroup();
            // Social links sit 12 below the text in a row whose icons are spaced 20 apart. The row
            // node is opened only when the list has entries, and its endNode sits inside this
            // branch.
            if (!socialLinks.isEmpty()) {
                composerImpl.startReplaceGroup(560761648);
                LayoutModifiers.spacer(LayoutModifiers.height(navigationModifier, 12), composerImpl);
                MeasurePolicy linksPolicy = LayoutModifiers.measurePolicy(net.sydalor.android.layout.LayoutModifiers.spacedBy(20), rowAlignment,
                        composerImpl, 6);
                int linksKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap linksState = composerImpl.getCurrentCompositionLocalMap();
                Modifier linksModifier = ComposedModifierFactory.materialize(navigationModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(linksPolicy, composerImpl, setMeasurePolicy);
                ComposerUtils.set(linksState, composerImpl, setLocalMap);
                ComposerUtils.setKeyHashAndApply(linksKeyHash, composerImpl, setKeyHash);
                ComposerUtils.set(linksModifier, composerImpl, setModifier);
                composerImpl.startReplaceGroup(-478236134);
                // Each icon is a 24-size image drawn from its drawable id, tinted to the text
                // color and labelled with the link's content description.
                for (AuthorSocialLinkUiModel element : (Iterable<AuthorSocialLinkUiModel>) socialLinks) {
                    Painter icon = DisplayUtils.painterResource(element.iconRes, 0, composerImpl);
                    String contentDescription = element.contentDescription;
                    ColorFilter tint = ColorFilters.tint(textColor, 5);
                    Modifier imageModifier = LayoutModifiers.size(navigationModifier, 24);
                    // The click action is rebuilt when either the UriHandler or the link model
                    // instance changes, or when its remembered slot is still empty.
                    boolean linkChanged = composerImpl.changedInstance(linkOpener) | composerImpl.changedInstance(element);
                    Object rememberedAction = composerImpl.rememberedValue();
                    if (linkChanged || rememberedAction == emptyKey) {
                        rememberedAction = new AuthorActions(23, linkOpener, element);
                        composerImpl.updateRememberedValue(rememberedAction);
                    }
                    FoundationModifiers.image(icon, contentDescription,
                            FoundationModifiers.clickable(imageModifier, false, null, null,
                                    (Function0) rememberedAction, 15),
                            null, null, 0.0F, tint, composerImpl, 8, 56);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(556540254);
            }
            composerImpl.endReplaceGroup();
            // Closes the text column and then the outer row, in the reverse of the order they were
            // opened.
            composerImpl.endNode();
            composerImpl.endNode();
            resultModifier = navigationModifier;
        } else {
            composerImpl.skipToGroupEnd();
            // When the body is skipped, the incoming modifier is kept so the restart scope replays
            // with the caller's value.
            resultModifier = modifier;
        }
        // endRestartGroup returns null when nothing can trigger a recomposition of this group;
        // otherwise the inputs are stored in an AuthorRestart for the scope.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new AuthorRestart(author, onClick, resultModifier));
        }
    }

    /**
     * Emits the author list; the change bits cover authors (2 or 4), modifier (fixed by 0x30) and
     * onAuthorClick (128 or 256).
     */
    public static final void AuthorList(
            int changed,
            Modifier modifier,
            Composer composer,
            ImmutableList authors,
            Function1 onAuthorClick
    ) {
        // Throws if authors is null, before any group is opened.
        Intrinsics.checkNotNullParameter(authors, "authors");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1832033323);
        // With authors unchanged (2), the fixed 16 from 0x30 and onAuthorClick unchanged (128),
        // dirty & 0x93 is 146 and the body is skipped. A new click lambda sets 256 instead of 128,
        // the masked value becomes 18, and the body runs.
        int dirty = changed | (composerImpl.changedInstance(authors) ? 4 : 2) | 0x30
                | (composerImpl.changedInstance(onAuthorClick) ? 256 : 128);
        Modifier resultModifier;
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            resultModifier = Modifier.Companion;
            Modifier fillMaxWidth = LayoutModifiers.fillMaxWidth(resultModifier, 1.0F);
            CompositionLocal colorsLocal = LocalApTheme.colors;
            // Full width with a surface-colored rectangle background, then padding where only the
            // 16 is passed explicitly; the mask 13 is the default-argument bitmask that leaves the
            // other three sides at their defaults.
            Modifier columnBase = LayoutModifiers.padding(FoundationModifiers.background(fillMaxWidth,
                    ((ApThemeColors) composerImpl.consume(colorsLocal)).surface, RectangleShapeKt.getRectangleShape()), 0.0F, 16, 0.0F, 0.0F,
                    13);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Horizontal columnAlignment = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(columnArrangement, columnAlignment,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap composerState = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierFactory.materialize(columnBase, composerImpl);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(measurePolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(composerState, composerImpl, setLocalMap);
            Integer keyHash = columnKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            // A divider 1 thick, in the theme's divider color, sits above the list.
            Dividers.divider(null, 1, ((ApThemeColors) composerImpl.consume(colorsLocal)).divider, composerImpl, 48, 1);
            Modifier listPadding = LayoutModifiers.padding(resultModifier, 20, 24);
            // The inner column is padded by 20 and 24 and places 28 between authors.
            MeasurePolicy listPolicy = LayoutModifiers.measurePolicy(net.sydalor.android.layout.LayoutModifiers.spacedBy(28), columnAlignment,
                    composerImpl, 6);
            int listKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap listState = composerImpl.getCurrentCompositionLocalMap();
            Modifier listModifier = ComposedModifierFactory.materialize(listPadding, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(listPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(listState, composerImpl, setLocalMap);
            ComposerUtils.setKeyHashAndApply(listKeyHash, composerImpl, setKeyHash);
            ComposerUtils.set(listModifier, composerImpl, setModifier);
            composerImpl.startReplaceGroup(-954630923);
            for (AuthorUiModel element : (Iterable<AuthorUiModel>) authors) {
                // (dirty & 0x380) == 256 flags a new onAuthorClick. Together with a check on each
                // author's instance, an author's action is recreated only when either has changed.
                boolean actionChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(element);
                Object rememberedAction = composerImpl.rememberedValue();
                if (actionChanged || rememberedAction == Composer.Companion.getEmpty()) {
                    rememberedAction = new AuthorActions(22, onAuthorClick, element);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                // Each item gets a null modifier and changed 0, so its dirty bits come only from
                // its own instance checks.
                SponsoredAdItem(element, (Function0) rememberedAction, null, composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            // The inner column is closed before the outer one.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new AuthorRestart(authors, resultModifier, onAuthorClick));
        }
    }
}
