/*
 * Composes account-screen dialogs from two Function0 callbacks, chosen by kind. Kind 0 builds a
 * full-screen dimmed box and places an alert dialog inside it. Kind 1 re-invokes
 * AccountScreenKt.showLoginPrompt, and every other kind re-invokes
 * AccountScreenKt.showPermissionDialog, each with the callbacks in content, header order. For kind
 * 0 the layout node must be started, configured, filled and ended in that order on the same
 * Composer.
 */
package net.sydalor.android.account2;

import androidx.compose.runtime.internal.ComposableLambda;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Unit;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.foundation.shape.RoundedCornerShape;
import net.sydalor.android.shape.RoundedShapes;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.Palette;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the inline dialog, 1 for the login prompt, anything else
     * for the permission dialog. The two-argument constructor always yields 0.
     */
    public final int kind;
    public final Function0 content;
    public final Function0 header;

    public ContentLambda(Function0 content, Function0 header) {
        this.kind = 0;
        this.content = content;
        this.header = header;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // As in other restartable bodies, changed = 2 means no input changed, and the else
                // branch then skips the whole group, including the box and the dialog.
                boolean shouldRender = (changed & 3) != 2;
                int forced = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, forced)) {
                    // The scrim fills the whole screen with black at 40% alpha in a rectangle
                    // shape, so everything behind the dialog is dimmed.
                    Modifier backgroundModifier = FoundationModifiers.background(LayoutModifiers.fillMaxSize(Modifier.Companion),
                            ColorFilter2.copyWithAlpha(ColorFilter2.BLACK, 0.4F), RectangleShapeKt.getRectangleShape());
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getCenter(), false);
                    // The long composite key hash is folded to an int with Long.hashCode before it
                    // is handed to the node's key-hash setter.
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap composerState = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierFactory.materialize(backgroundModifier, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A new node is created only while the composer is inserting. On later passes
                    // useNode reuses the existing node, and the setters below update it in place.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are applied before
                    // the dialog is composed, because the dialog becomes a child of this node.
                    ComposerUtils.setProperty(measurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.setProperty(composerState, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setKeyHash(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.setProperty(modifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
                    RoundedCornerShape shape = RoundedShapes.roundedPercent(32);
                    // Reading the theme through LocalApTheme ties this composition to that local,
                    // so a theme change recomposes the dialog with the new background.
                    long backgroundColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).background;
                    Function0 header = this.header;
                    // Header and content are each wrapped in a DeleteDialogButtons lambda, index 0
                    // for header and 1 for content. Content is also passed as the dialog's first
                    // argument.
                    ComposableLambda headerLambda = ComposableLambdaFactory.composableLambda(689522404, new DeleteDialogButtons(0, header), composerImpl);
                    Function0 content = this.content;
                    CarouselBuilder.alertDialog(content, headerLambda, null,
                            ComposableLambdaFactory.composableLambda(-1440412058, new DeleteDialogButtons(1, content), composerImpl),
                            AccountScreenKt.sheetLambdaCache, AccountScreenKt.contentModifier, shape, backgroundColor,
                            0L, 0L, 0L, 8, null, composerImpl, 1772592, 384, 11796);
                    // Closes the node opened by startReusableNode; without it the composer's node
                    // nesting would be unbalanced.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unboxing obj2 only requires a non-null Integer; its value is ignored and
                // replaced by the fixed flags passed to updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags(49);
                AccountScreenKt.showLoginPrompt(this.content, this.header, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same replay pattern with a different fixed flag value, reached by every kind
                // other than 0 and 1.
                int changed = ComposerUtils.updateChangedFlags(7);
                AccountScreenKt.showPermissionDialog(this.content, this.header, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets a caller pick the kind directly, which is how kind 1 and the permission-dialog kinds
     * are built.
     */
    public ContentLambda(Function0 content, Function0 header, int mask, int kind) {
        this.kind = kind;
        this.content = content;
        this.header = header;
    }
}
