/*
 * Holds one boolean and acts as a two-argument Compose function in two modes, picked by which
 * constructor built it. From the two-argument constructor it is the restart object renderHeader
 * registers, and invoke re-runs renderHeader with the saved boolean. From the one-argument
 * constructor it is a composable body: unless Compose reports no change, it emits a centered box
 * of size ArticleToolbar.IconPadding and draws R.drawable.comment through DisplayUtils.showIcon,
 * passing the boolean first.
 */
package net.sydalor.android.comments4;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.layout.LayoutModifiers;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.sections.ArticleToolbar;
import net.sydalor.android.sections.LayoutPaddingUtil;
import kotlin.jvm.functions.Function2;

// Variant 0 restarts renderHeader; variant 1 draws the comment icon in a box.
public final class EmptyStateContent implements n {
    /**
     * 0 from the two-argument constructor, 1 from the one-argument constructor.
     */
    public final int variant;
    /**
     * For variant 0 this is renderHeader's z; for variant 1 it is the first argument to
     * DisplayUtils.showIcon.
     */
    public final boolean selected;

    /**
     * The only constructor that yields variant 1, the icon body.
     */
    public EmptyStateContent(boolean Unit) {
        this.variant = 1;
        this.selected = Unit;
    }

    /**
     * The int argument is ignored; renderHeader is always restarted with flags ComposerUtils.updateChangedFlags(1).
     */
    public EmptyStateContent(boolean Unit, int i) {
        this.variant = 0;
        this.selected = Unit;
    }

    /**
     * obj is the Composer; obj2 is ignored for variant 0 and read as change flags for variant 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // With only bit 0 set, the z slot is 0, so renderHeader compares z against its
                // previous value itself.
                CommentComposables.renderHeader(this.selected, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // The lambda has no parameters of its own, so only the low bits matter: 2 means
                // "unchanged" and, without bit 0, the body is skipped.
                boolean shouldCompose = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // The box's size comes from ArticleToolbar.IconPadding and its content is
                    // centered.
                    Modifier size = LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, ArticleToolbar.IconPadding);
                    MeasurePolicy boxMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap currentState = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialize = net.sydalor.android.ui.ComposedModifierFactory.materialize(size, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    // S set means the node is being inserted for the first time and must be
                    // created with ComposeUiNode.Companion.getConstructor(); otherwise the existing node is reused.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.set(boxMeasurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(currentState, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setCompositeKeyHash(composerImpl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materialize, composerImpl, ComposeUiNode.Companion.getSetModifier());
                    // The icon resource and ArticleToolbar.FontSize, wrapped as iconDp, go to
                    // showIcon with the boolean and LayoutPaddingUtil.wideSpec.
                    Integer iconRes = R.drawable.comment;
                    float iconSize = ArticleToolbar.FontSize;
                    net.sydalor.android.f6.f iconDp = new net.sydalor.android.f6.f(iconSize);
                    androidx.compose.runtime.internal.ComposableLambdaImpl spec = LayoutPaddingUtil.wideSpec;
                    DisplayUtils.showIcon(this.selected, null, iconRes, iconDp, 0.0F, spec, composerImpl, 199680);
                    // Closes the box node opened by startReusableNode above.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
