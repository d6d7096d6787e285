/*
 * Wraps a small composable as a two-argument callback that takes a Composer and change flags, and
 * renders one of several pieces of UI chosen by kind, all built on the captured modifier. Most
 * kinds forward to a composable in another class with fresh change flags. Kinds 2 and 7 build box
 * layout nodes inline around a placeholder. TitleComposables.liveIndicator registers kind 0 as its
 * restart lambda, so recomposition re-enters liveIndicator through this class. The generic invoke
 * unboxes its arguments and hands them to the typed overload.
 */
package net.sydalor.android.title;

import net.sydalor.android.adsignals.HtmlModuleMapper;
import net.sydalor.android.colors.ColorOps;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.indicator.LiveIndicator;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScopeInstance;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.news.NewsComposables;
import net.sydalor.android.news.NewsContentKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.news.SectionsUiKt;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.signin.SignInComposablesKt;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;

public final class DelegatingLambda implements Function2 {
    /**
     * Passed unchanged to whichever composable kind selects; in kinds 2 and 7 it becomes the
     * modifier of the outermost box node.
     */
    public final Modifier $modifier;
    /**
     * Values 0 to 9 each have their own branch; any other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;

    public DelegatingLambda(Modifier modifier2, int kind) {
        this.kind = kind;
        this.$modifier = modifier2;
    }

    /**
     * The delegating branches pass flags from ComposerUtils.updateChangedFlags instead of the
     * caller's changed value, using 7 for kinds 1 and 4 and 1 for the rest; only kinds 2 and 7
     * read changed themselves.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0: {
                // Kind 0 re-enters TitleComposables.liveIndicator, which registers this object as
                // its restart lambda.
                TitleComposables.liveIndicator(this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 1: {
                SectionsUiKt.RedDivider(this.$modifier, composer, ComposerUtils.updateChangedFlags(7));
                break;
            }
            case 2: {
                Composer composerImpl = (Composer) composer;
                // Work runs unless the low two bits of changed equal 2 with bit 0 clear: changed 2
                // gives false and 0, so the composer may skip, while changed 0 or 3 leads to
                // execution.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Outer box on the given modifier with a centered inner box holding the placeholder.
                    Alignment topStart = Alignment.Companion.getTopStart();
                    // Both boxes use a top-start policy; centring comes only from the align
                    // modifier given to the inner box.
                    MeasurePolicy outerPolicy = LayoutModifiers.measurePolicy(topStart, false);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ComposedModifierFactory.materialize(this.$modifier, composerImpl);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Each node follows the same order: start a reusable node, create it on first
                    // insertion or reuse the existing one, then set the measure policy,
                    // composition locals, key hash and modifier before emitting children.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerUtils.set(outerPolicy, composerImpl, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerUtils.set(localMap, composerImpl, setLocalMap);
                    Integer keyHash = hashCode;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposerUtils.set(outerModifier, composerImpl, setModifier);
                    Alignment center = Alignment.Companion.getCenter();
                    BoxScopeInstance alignModifier = BoxScopeInstance.INSTANCE;
                    Modifier companion = Modifier.Companion;
                    // Aligning a bare Modifier.Companion centres the inner box within the outer
                    // one while leaving the inner box with no other modifier.
                    Modifier centered = alignModifier.align(companion, center);
                    MeasurePolicy innerPolicy = LayoutModifiers.measurePolicy(topStart, false);
                    int innerHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap innerLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ComposedModifierFactory.materialize(centered, composerImpl);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.set(innerPolicy, composerImpl, setMeasurePolicy);
                    ComposerUtils.set(innerLocalMap, composerImpl, setLocalMap);
                    ComposerUtils.setCompositeKeyHash(composerImpl, innerHashCode, setKeyHash);
                    ComposerUtils.set(innerModifier, composerImpl, setModifier);
                    // The 32-unit placeholder is the only child of the inner box.
                    AppUtils.placeholder(LayoutModifiers.size(companion, 32), false, composerImpl, 6, 2);
                    // Two endNode calls close the inner box and then the outer one, matching the
                    // two startReusableNode calls; an unbalanced count would corrupt the node
                    // tree.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    // On the skip path no nodes are emitted, and the composer keeps what the
                    // previous composition produced.
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                SignInComposablesKt.OrDivider(this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 4: {
                ColorOps.render(this.$modifier, composer, ComposerUtils.updateChangedFlags(7));
                break;
            }
            case 5: {
                LiveIndicator.drawIndicator(this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 6: {
                HtmlModuleMapper.render(this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 7: {
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Centered box on the given modifier holding a smaller placeholder.
                    MeasurePolicy policy = LayoutModifiers.measurePolicy(Alignment.Companion.getCenter(), false);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierFactory.materialize(this.$modifier, composerImpl);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.set(policy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(localMap, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(boxModifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
                    AppUtils.placeholder(LayoutModifiers.size(Modifier.Companion, 24), false, composerImpl, 6, 2);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 8: {
                NewsComposables.LiveBadge(this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 9: {
                NewsContentKt.content(this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            default: {
                // Any kind outside 0 to 9 renders ShareSheetKt's button with the captured
                // modifier.
                ShareSheetKt.showWhatsAppButton(this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        this.invoke((Composer) object, ((Integer) object2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * liveIndicator uses this overload; only the modifier and kind are stored.
     */
    public DelegatingLambda(Modifier modifier2, int changed, int kind) {
        this.kind = kind;
        this.$modifier = modifier2;
    }
}
