/*
 * Draws the status content for a registration error in Compose: a loading indicator of size 24
 * centred in a full-width box while loading, else the text behind the error's string resource,
 * else the plain fallback text, else nothing. All captured values are fixed at construction, and
 * invoke receives the Composer and the changed-flags integer. Each branch opens and closes its own
 * replace group with a distinct key so the composer can tell the branches apart across
 * recompositions, and the start and end calls must stay balanced on each path.
 */
package net.sydalor.android.ui.form;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.Unit;
import net.sydalor.android.tasks3.WelredorHolder;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import androidx.compose.foundation.layout.BoxScopeInstance;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.helpers.AppUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.util2.CharUtils;
import net.sydalor.android.api.LocalTextColors;
import net.sydalor.android.api.ReplyModel;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;

/**
 * Shows a loading indicator while loading; otherwise the message of the registration error,
 * falling back to the given text.
 */
public final class ErrorMessageContent implements Function2 {
    public final long $backgroundColor;
    public final RegistrationError $err;
    public final boolean $loading;
    public final String $text;
    public final long $textColor;

    public ErrorMessageContent(boolean loading, RegistrationError registrationError, long j, long j2, String str) {
        this.$loading = loading;
        this.$err = registrationError;
        this.$backgroundColor = j;
        this.$textColor = j2;
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean i;
        Integer num;
        Composer $composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Example: flags 2 give false, letting the composer skip when nothing changed; flags 1 or
        // 3 give true.
        if ((intValue & 3) != 2) {
            i = true;
        } else {
            i = false;
        }
        Composer composerImpl = (Composer) $composer;
        if (composerImpl.shouldExecute(i, intValue & 1)) {
            if (this.$loading) {
                composerImpl.startReplaceGroup(-452513712);
                // Builds the box node by hand: a top-start measure policy and a full-width
                // modifier, plus the composite key hash and current locals, all read before the
                // node starts.
                MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierFactory.materialize(LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0f), composerImpl);
                ComposeUiNode.Companion.getClass();
                Function0 composeModifier = ComposeUiNode.Companion.getConstructor();
                composerImpl.startNode();
                // A new node is created only on first insertion; on recomposition the existing
                // node is reused and only its properties are updated below.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeModifier);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.update(measurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerUtils.update(locals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerUtils.updateKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerUtils.update(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
                // The indicator must be emitted between startNode and endNode so it becomes a
                // child of this box.
                AppUtils.loadingIndicator(BoxScopeInstance.INSTANCE.align(LayoutModifiers.size(Modifier.Companion, 24), Alignment.Companion.getCenter()), false, composerImpl, 0, 2);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
                return Unit.INSTANCE;
            }
            composerImpl.startReplaceGroup(-452174262);
            RegistrationError registrationError = this.$err;
            // A null error and an error without a string resource both lead to the fallback text.
            if (registrationError != null) {
                num = registrationError.getStringRes();
            } else {
                num = null;
            }
            Unit unit = null;
            if (num != null) {
                composerImpl.startReplaceGroup(-452152531);
                String strings = WelredorHolder.getStringResource(composerImpl, num.intValue());
                CharUtils.styledTextButton(null, strings, null, ((ReplyModel) composerImpl.consume(LocalTextColors.sharedClient)).textStyle(), this.$backgroundColor, 0.0f, false, null, false, new ColorFilter2(this.$textColor), null, composerImpl, 0, 0, 3021);
                composerImpl.endReplaceGroup();
                unit = Unit.INSTANCE;
            } else {
                // The empty group keeps the group structure the same shape whether or not the
                // resource text was drawn.
                composerImpl.startReplaceGroup(-452152532);
                composerImpl.endReplaceGroup();
            }
            if (unit == null) {
                composerImpl.startReplaceGroup(-451823931);
                String text = this.$text;
                // With no fallback text nothing is drawn, but a group is still opened so the end
                // calls below stay balanced.
                if (text == null) {
                    composerImpl.startReplaceGroup(1546039012);
                } else {
                    composerImpl.startReplaceGroup(1546039013);
                    CharUtils.styledTextButton(null, text, null, ((ReplyModel) composerImpl.consume(LocalTextColors.sharedClient)).textStyle(), this.$backgroundColor, 0.0f, false, null, false, new ColorFilter2(this.$textColor), null, composerImpl, 0, 0, 3021);
                }
                // Closes, in order, the text group, the fallback group and the outer error group.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                return Unit.INSTANCE;
            }
            // Empty group taken when the resource text was drawn, standing in for the fallback
            // path's group.
            composerImpl.startReplaceGroup(-1538606376);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            return Unit.INSTANCE;
        }
        // Reached when shouldExecute returns false; the previous output is kept as it was.
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
