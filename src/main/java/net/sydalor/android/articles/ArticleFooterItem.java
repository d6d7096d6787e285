package net.sydalor.android.articles;

import kotlin.Unit;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import net.sydalor.android.models.ReplyModel;
import net.sydalor.android.news.ButtonContent;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.playback.PlaybackControl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.text.TextComposable;
import net.sydalor.android.theme3.ApThemeColors;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.callbacks5.CarouselBuilder;

/**
 * Item content for a lazy list: one full-width row holding the section name as text and a text
 * button that runs onClick.
 */
public final class ArticleFooterItem implements Function3 {

    public final PlaybackControl screenConfig;
    public final String sectionName;
    public final ReplyModel articleModel;
    public final ApThemeColors themeConfig;
    public final Function0 onClick;
    public final String articleId;

    public ArticleFooterItem(PlaybackControl screenConfig, String sectionName, ReplyModel articleModel, ApThemeColors themeConfig, Function0 onClick, String articleId) {
        this.screenConfig = screenConfig;
        this.sectionName = sectionName;
        this.articleModel = articleModel;
        this.themeConfig = themeConfig;
        this.onClick = onClick;
        this.articleId = articleId;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    private void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        Composer impl = (Composer) composer;
        // Bit 0 of changed forces execution; bits 0 and 4 equal to 16 alone means inputs are known
        // stable, so the group can be skipped when the composer allows it.
        if (!impl.shouldExecute((changed & 17) != 16, changed & 1)) {
            impl.skipToGroupEnd();
            return;
        }
        // The horizontal padding comes from screenConfig.getPhase(); the trailing 2 is a default
        // mask that leaves vertical padding at its default.
        Modifier rowModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0f), this.screenConfig.getPhase(), 0.0f, 2);
        MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.DEFAULT_VERTICAL, impl, 0);
        int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
        CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
        Modifier composedModifier = ComposedModifierFactory.materialize(rowModifier, impl);
        ComposeUiNode.Companion.getClass();
        Function0 createNode = ComposeUiNode.Companion.getConstructor();
        // The row node is created only while inserting; on recomposition the existing node is
        // reused, so the setters below must run in both cases.
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(createNode);
        } else {
            impl.useNode();
        }
        Composer updater = impl;
        // Measure policy, locals and key hash are applied before initNode, and the modifier after
        // it; keep this order when adding properties.
        ComposerUtils.set(measurePolicy, updater, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposerUtils.set(localMap, updater, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        ComposerUtils.setKeyHash(updater, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
        ComposerUtils.init(impl, ComposeUiNode.initNode);
        ComposerUtils.set(composedModifier, updater, ComposeUiNode.Companion.getSetModifier());
        TextStyle textStyle = this.articleModel.getTextStyle();
        long color = this.themeConfig.labelColor;
        Composer updater2 = impl;
        TextComposable.text(null, this.sectionName, null, null, textStyle, color, 0.0f, false, null, null, updater2, 0, 1997);
        // The button label is built from articleId; the numeric key identifies this lambda group
        // and must stay unique and stable across recompositions.
        ComposableLambdaImpl buttonContent = ComposableLambdaFactory.composableLambda(62541235, new ButtonContent(this.articleId, 1), updater2);
        CarouselBuilder.textButton(this.onClick, null, false, null, null, null, buttonContent, updater2, 805306368, 510);
        // Closes the reusable row node opened above; every path that starts the node must reach
        // this end.
        impl.endNode();
    }
}
