/*
 * Renders a title card. titleItem wraps a row in a clickable, clipped, bordered box; the row holds
 * an optional live dot from liveIndicator followed by styled title text. Padding, corner rounding
 * and the end inset come from the PlaybackControl provided through SharedHolder.shared. Each
 * function runs inside a restart group and, if endRestartGroup returns a scope, registers a lambda
 * that calls the same function again on recomposition: DelegatingLambda kind 0 for the dot and
 * TitleContentLambda kind 0 for the card.
 */
package net.sydalor.android.title;

import com.torvalix.app.core.common.model.page.TitleData;

import mnn.Android.R;

import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.draw.DrawModifiers;
import net.sydalor.android.foundation.BorderElement;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorValues;
import androidx.compose.ui.graphics.SolidColor;
import net.sydalor.android.ad.QueryHandler;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.resources.Strings;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import net.sydalor.android.shapes.CornerShapes;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.theme3.Palette;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;

public abstract class TitleComposables {
    /**
     * Diameter of the circular live dot, passed to size.
     */
    public static final float indicatorSize = 8.0F;
    /**
     * Width of the spacer placed after the dot; it is emitted only for live events.
     */
    public static final float spacing = 4.0F;

    public static final void liveIndicator(Modifier modifier2, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-2105608225);
        // ORing in 6 always sets bit 1, so the low two bits are 2 or 3: changed 0 gives dirty 6, 6
        // & 3 = 2 and bit 0 clear, which lets the composer skip, while changed 1 gives 7 and
        // forces execution.
        int dirty = changed | 6;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Circular dot announced to accessibility services through its content description.
            String description = Strings.stringResource(composerImpl, R.string.live_indicator_content_description);
            boolean descriptionChanged = composerImpl.changed(description);
            Object remembered = composerImpl.rememberedValue();
            // The semantics block is rebuilt only when the localized description differs from the
            // previous one or no value has been stored yet, which happens on first composition.
            if (descriptionChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new QueryHandler(description, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 semanticsBlock = (Function1) remembered;
            // The dot is built on Modifier.Companion, and this reassignment is also what the
            // restart lambda below captures.
            modifier2 = Modifier.Companion;
            // Modifiers apply in order: semantics first, then the fixed size, then a circular
            // background in the live-indicator colour.
            LayoutModifiers.box(FoundationModifiers.background(LayoutModifiers.size(SemanticsModifierKt.semantics(modifier2, false, semanticsBlock), indicatorSize),
                    Palette.liveIndicatorColor, CornerShapes.circle), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // The restart lambda is registered only when the composer returns a scope.
        if (scope != null) {
            scope.updateScope(new DelegatingLambda(modifier2, changed, 0));
        }
    }

    public static final void titleItem(TitleData data, Modifier modifier2, Function1 onItemClicked, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1055339454);
        // Each parameter gets its own bits: data contributes 4 if its instance changed and 2
        // otherwise, the modifier slot is always 0x30, and onItemClicked contributes 256 if
        // changed and 128 otherwise.
        int dirty = changed | (composerImpl.changedInstance(data) ? 4 : 2) | 0x30 | (composerImpl.changedInstance(onItemClicked) ? 256 : 128);
        Modifier scopeModifier;
        // With changed 0 and nothing changed, dirty is 2|0x30|128 = 178 and 178 & 0x93 = 146, so
        // the composer may skip; if data changed, dirty is 180, the mask gives 144 and the card is
        // recomposed.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            PlaybackControl playbackContext = (PlaybackControl) composerImpl.consume(SharedHolder.shared);
            float width = playbackContext.getWidth();
            Modifier companion = Modifier.Companion;
            // The width from PlaybackControl goes in as one of the padding values next to three
            // zeros; the clip and the card background then follow the rounded shape built from
            // getPivot.
            Modifier background = FoundationModifiers.background(DrawModifiers.clip(LayoutModifiers.padding(companion, 0.0F, 0.0F, width, 0.0F, 11),
                    CornerShapes.rounded(playbackContext.getPivot())), Palette.cardBackground, ColorValues.rectangleShape);
            long borderColor = Palette.colorTransparent;
            RoundedCornerShape bottomStartCurve = CornerShapes.rounded(playbackContext.getPivot());
            SolidColor brush = new SolidColor(borderColor);
            // The border has zero width and a transparent brush, drawn on the same rounded shape
            // as the clip.
            Modifier bordered = background.then(new BorderElement(0.0F, brush, bottomStartCurve));
            // The click lambda is invalid when the callback bits read 256 (changed) or the data
            // instance changed; the non-short-circuit | makes sure changedInstance(data) is always
            // called.
            boolean invalid = (dirty & 0x380) == 256 | composerImpl.changedInstance(data);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new TitleClickLambda(onItemClicked, data, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            // The remembered lambda becomes the click action, and the padding from getLength and
            // getScale is applied inside the clickable area.
            Modifier clickable = LayoutModifiers.padding(FoundationModifiers.clickable(bordered, false, null, null,
                    (Function0) remembered, 15), playbackContext.getLength(), playbackContext.getScale());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierFactory.materialize(clickable, composerImpl);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The box node is opened here and stays open while the row inside it is emitted.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(boxModifier, composerImpl, setModifier);
            // Row holding the optional live indicator followed by the title text.
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int rowHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            // The row gets only Modifier.Companion, so all sizing, clipping and click handling
            // come from the enclosing box.
            Modifier rowModifier = ComposedModifierFactory.materialize(companion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(rowLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setCompositeKeyHash(composerImpl, rowHashCode, setKeyHash);
            ComposerUtils.set(rowModifier, composerImpl, setModifier);
            // The two branches use different replace-group keys, so the composer can tell the live
            // and non-live contents apart when isLiveEvent changes between compositions.
            if (data.isLiveEvent()) {
                composerImpl.startReplaceGroup(1771383646);
                // Passing null is harmless because liveIndicator replaces its modifier argument
                // with Modifier.Companion before using it.
                liveIndicator(null, composerImpl, 0);
                LayoutModifiers.spacer(LayoutModifiers.width(companion, spacing), composerImpl);
            } else {
                composerImpl.startReplaceGroup(1768680694);
            }
            composerImpl.endReplaceGroup();
            String title = data.getTitle();
            // The text style is the title style of the ApTypography read from
            // TypographyLocals.LOCAL, so a change to that local changes the title's appearance.
            TextStyle textStyle = ((ApTypography) composerImpl.consume(TypographyLocals.LOCAL)).getTitleStyle();
            boolean darkMode = data.isDarkMode();
            // On the executed path the restart lambda captures Modifier.Companion; on the skip
            // path it captures the caller's modifier.
            scopeModifier = companion;
            ResultChecks.styledText(title, null, null, null, textStyle, 0L, 0.0F, darkMode, true, true, null, null, composerImpl,
                    100663296, 6, 6766);
            // Two endNode calls close the row and then the box, in reverse of the order in which
            // they were opened.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            scopeModifier = modifier2;
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new TitleContentLambda(data, scopeModifier, onItemClicked, changed, 0));
        }
    }
}
