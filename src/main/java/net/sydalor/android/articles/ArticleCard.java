/*
 * Draws one article as a horizontal row inside a BoxWithConstraints body: an optional leading
 * logo, a weighted column with the title and an optional publish timestamp, and an optional
 * trailing thumbnail. Sizes come from the box's maximum width, scaled by whether the screen-size
 * local reports a tablet. The constructor captures every value the body needs. invoke then emits
 * nodes straight through the Composer: it opens the row node, then the column node, and closes the
 * column before the trailing image. Each conditional branch sits in its own replace group.
 */
package net.sydalor.android.articles;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.image.ApImage;

import mnn.Android.R;

import net.sydalor.android.checks.Preconditions;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.colors.AppColorsLocal;
import kotlin.Unit;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.dimens.DimensionLocals;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.image.ImageViews;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.ConstraintsBoxScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.node.NodeCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.platform.InspectionModeLocal;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.scaling.FontScales;
import net.sydalor.android.screen.ScreenSizeLocal;
import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.shapes.ShapeSpecs;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.text.AppTexts;
import net.sydalor.android.time.TimeFormats;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;

/**
 * A Function3 that receives the box scope, the Composer and the changed-flags Integer, and returns
 * Unit; all six inputs are fixed for the instance.
 */
public final class ArticleCard implements Function3 {

    public final Article article;

    /**
     * When true and no logo is shown, the gap above the timestamp uses wideTimestampSpacing
     * instead of timestampSpacing.
     */
    public final boolean useWideSpacing;

    public final Dimens dimens;

    /**
     * When true, the image is drawn at logo size before the text, the row uses
     * Alignment.logoVertical and the title is limited to one line. When false, the title may take
     * four lines and a trailing thumbnail may be added.
     */
    public final boolean showLogo;

    public final String logoDescription;

    /**
     * May be null. Only the trailing-thumbnail branch checks for null and isImageAvailable; the
     * logo branch passes the image straight to articleImage.
     */
    public final ApImage image;

    public ArticleCard(boolean showLogo, ApImage image, String logoDescription, Dimens dimens, Article article, boolean useWideSpacing) {
        this.showLogo = showLogo;
        this.image = image;
        this.logoDescription = logoDescription;
        this.dimens = dimens;
        this.article = article;
        this.useWideSpacing = useWideSpacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsBoxScope boxScope = (ConstraintsBoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // If the caller did not report whether the box scope changed (bits 4 and 2 both clear),
        // the composer is asked, and 4 (changed) or 2 (same) is recorded.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed(boxScope) ? 4 : 2;
        }
        // The body may be skipped only when the masked flags equal 18: the scope is reported same
        // (2), bit 16 is set and the force bit 1 is clear.
        boolean shouldCompose = (intValue & 0x13) != 18;
        int skipFlag = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
            float maxWidth = boxScope.maxWidth();
            CompositionLocal screenSizeLocal = ScreenSizeLocal.LOCAL;
            // Phone: 33.3% of the width for the thumbnail and 15% for the logo; tablet: 20% and
            // 7.5%. A 360 phone width gives a thumbnail 119.88 wide and 79.92 high (by the 1.5
            // ratio below) and a 54 logo. An 800 tablet width gives 160 by about 106.67 and a 60
            // logo.
            float imageWidth = maxWidth * (((ScreenSizeMode) composerImpl.consume(screenSizeLocal)).isTablet() ? 0.2F : 0.333F);
            float logoSize = boxScope.maxWidth() * (((ScreenSizeMode) composerImpl.consume(screenSizeLocal)).isTablet() ? 0.075F : 0.15F);
            float imageHeight = imageWidth / 1.5F;
            boolean showLogo = this.showLogo;
            Vertical rowAlignment = showLogo ? Alignment.logoVertical : Alignment.defaultVertical;
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.rowArrangement, rowAlignment, composerImpl, 0);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;
            Modifier rowModifier = ComposedModifierFactory.materializeModifier(modifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On first insertion a new UI node is created with the shared constructor. On
            // recomposition the existing node is reused, and the setters below only update it.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(rowLocals, composerImpl, setLocals);
            Integer keyHash = rowKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(rowModifier, composerImpl, setModifier);
            ApImage apImage = this.image;
            Dimens dimens = this.dimens;
            // Each branch uses a distinct group key, so the composer drops the logo's slots when
            // showLogo flips. The group must close at the endReplaceGroup after the if.
            if (showLogo) {
                composerImpl.startReplaceGroup(977211203);
                Shape logoShape = ShapeSpecs.DEFAULT;
                // The logo is a logoSize square with ShapeSpecs.DEFAULT, followed by a
                // logoSpacing-wide gap before the text column.
                ImageViews.articleImage(logoSize, logoSize, apImage, LayoutModifiers.size(modifier, logoSize), R.drawable.ap_logo, this.logoDescription, false, false, null,
                        logoShape, false, null, composerImpl, 0, 0, 7616);
                LayoutModifiers.spacer(LayoutModifiers.width(modifier, dimens.logoSpacing()), composerImpl);
            } else {
                composerImpl.startReplaceGroup(968667324);
            }
            composerImpl.endReplaceGroup();
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives the column all the row width left over by the logo or
            // the thumbnail.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.columnArrangement, Alignment.columnHorizontal, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierFactory.materializeModifier(weight, composerImpl);
            // The column node opens while the row node is still open, so it becomes a child of the
            // row. It stays open until the endNode after the timestamp.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(columnLocals, composerImpl, setLocals);
            ComposerUtils.setCompositeKeyHash(composerImpl, columnKeyHash, setKeyHash);
            ComposerUtils.set(columnModifier, composerImpl, setModifier);
            Article article = this.article;
            float timestampAlpha = 1.0F;
            String title = article.getTitle();
            Integer maxLines = showLogo ? 1 : 4;
            CompositionLocal typographyLocal = TypographyLocals.LOCAL;
            TextStyle titleStyle = ((ApTypography) composerImpl.consume(typographyLocal)).titleStyle();
            CompositionLocal colorsLocal = AppColorsLocal.LOCAL;
            AppTexts.styledText(null, title, null, maxLines, titleStyle, ((ApThemeColors) composerImpl.consume(colorsLocal)).textColor, 0.0F,
                    false, null, null, composerImpl, 0, 1989);
            String format;
            // Only a positive publish time is formatted, using the Context from LocalContext. A
            // zero or negative time leaves format null, which removes both the spacer and the
            // timestamp text below.
            if (article.getPublishedTime() > 0L) {
                composerImpl.startReplaceGroup(-1312834161);
                format = TimeFormats.format(article.getPublishedTime(),
                        (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext), false, 6);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-2043067487);
                composerImpl.endReplaceGroup();
                format = null;
            }
            if (format != null) {
                composerImpl.startReplaceGroup(-2043004990);
                LayoutModifiers.spacer(LayoutModifiers.height(modifier, useWideSpacing && !showLogo ? dimens.wideTimestampSpacing() : dimens.timestampSpacing()), composerImpl);
                TextStyle timestampStyle = ((ApTypography) composerImpl.consume(typographyLocal)).timestampStyle();
                long textColor = ((ApThemeColors) composerImpl.consume(colorsLocal)).textColor;
                // In inspection mode the seventh styledText argument stays 1.0. Otherwise it
                // becomes the current FontScales scale when that scale is non-null.
                if ((Boolean) composerImpl.consume(InspectionModeLocal.LOCAL)) {
                    composerImpl.startReplaceGroup(-977170718);
                } else {
                    composerImpl.startReplaceGroup(-2042513299);
                    Float scale = FontScales.current(composerImpl).scale;
                    if (scale != null) {
                        timestampAlpha = scale;
                    }
                }
                composerImpl.endReplaceGroup();
                AppTexts.styledText(null, format, null, null, timestampStyle, textColor, timestampAlpha, false, null, null, composerImpl, 0, 1933);
            } else {
                composerImpl.startReplaceGroup(-2052631482);
            }
            composerImpl.endReplaceGroup();
            // Closes the column so that the thumbnail after it becomes the last child of the row
            // rather than sitting under the timestamp.
            composerImpl.endNode();
            // The thumbnail appears only when there is no logo and the image exists and reports
            // itself available. It follows an imageSpacing gap, is sized imageWidth by imageHeight
            // and takes its shape from the Dimens local.
            if (!showLogo && apImage != null && apImage.isImageAvailable()) {
                composerImpl.startReplaceGroup(978974731);
                LayoutModifiers.spacer(LayoutModifiers.width(modifier, dimens.imageSpacing()), composerImpl);
                ImageViews.articleImage(imageWidth, imageHeight, apImage, LayoutModifiers.height(LayoutModifiers.width(modifier, imageWidth), imageHeight), null, null, false, false, null,
                        ((Dimens) composerImpl.consume(DimensionLocals.LOCAL)).imageShape(), false, null, composerImpl, 0, 0, 7664);
            } else {
                composerImpl.startReplaceGroup(968667324);
            }
            composerImpl.endReplaceGroup();
            // Closes the row node opened at the start.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
