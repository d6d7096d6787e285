/*
 * Supplies the page content of a horizontal pager that shows share card variants. For each page
 * index it takes the matching variant from the list, wraps it in a full-size centered box node and
 * renders the card through ShareSheetKt.showShareCard. The card's modifier reports its bounds
 * through a remembered kind-0 ShareActionCallback into the shared CaptureLayer. Tapping the card
 * runs a remembered SelectionAction over the selected-variant state. The variant list, the
 * CaptureLayer and the state belong to whoever built this lambda and are shared across all pages.
 */
package net.sydalor.android.sharecard;

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;

import java.util.List;

import net.sydalor.android.capture.CaptureLayer;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerScope;
import net.sydalor.android.selection.SelectionAction;
import net.sydalor.android.share3.ShareArticle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

public final class ShareCardPagerContent implements kotlin.jvm.functions.Function4 {
    public final List $variants;
    public final ShareArticle $shareData;
    public final String $socialOgUrl;
    public final CaptureLayer $coordinateRects;
    public final MutableState $selectedVariant$delegate;

    public ShareCardPagerContent(List variants, ShareArticle shareData, String socialOgUrl, CaptureLayer coordinateRects,
            MutableState selectedVariant) {
        this.$variants = variants;
        this.$shareData = shareData;
        this.$socialOgUrl = socialOgUrl;
        this.$coordinateRects = coordinateRects;
        this.$selectedVariant$delegate = selectedVariant;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        PagerScope pagerScope = (PagerScope) scopeArg;
        int page = (Integer) pageArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        // page must be a valid index into $variants; List.get throws IndexOutOfBoundsException for
        // an index outside the list.
        ShareCardVariant variant = (ShareCardVariant) this.$variants.get(page);
        Modifier fillMaxSize = LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion);
        // Center alignment places the card in the middle of the full-size page box.
        MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
        androidx.compose.runtime.Composer composerImpl = composer;
        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(fillMaxSize, composer);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // This node is closed by the single endNode near the end. The card is composed as the
        // box's child between the two calls.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        net.sydalor.android.state3.ComposerUtils.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
        net.sydalor.android.state3.ComposerUtils.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        androidx.compose.ui.Modifier cardModifier = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F));
        // The change key is the variant's ordinal. When a page slot is recomposed with a different
        // variant, the callback is rebuilt so bounds are recorded under the new variant rather
        // than the old one.
        boolean variantChanged = composerImpl.changed(variant.ordinal());
        Object positionCallback = composerImpl.rememberedValue();
        // The empty sentinel is fetched once and used by both remember checks below.
        java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Records the on-screen bounds of this card variant
        if (variantChanged || positionCallback == empty) {
            positionCallback = new ShareActionCallback(0, this.$coordinateRects, variant);
            composerImpl.updateRememberedValue(positionCallback);
        }
        androidx.compose.ui.Modifier positionedModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(cardModifier, (kotlin.jvm.functions.Function1) positionCallback);
        // The selection action has no change key. It is built once per slot and kept, because it
        // captures only the selected-variant state, which is a final field of this lambda.
        Object selectAction = composerImpl.rememberedValue();
        if (selectAction == empty) {
            selectAction = new SelectionAction(this.$selectedVariant$delegate, 26);
            composerImpl.updateRememberedValue(selectAction);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) selectAction;
        ShareSheetKt.showShareCard(this.$shareData, this.$socialOgUrl, variant, positionedModifier, onClick, composer,
                24576);
        composerImpl.endNode();
        return Unit.INSTANCE;
    }
}
