/*
 * Provides two composable bodies selected by kind, each run with a Composer and its changed flags.
 * Kind 4 forwards its four captured values to AccountScreenKt.showNoAccountFound. Kind 5 emits one
 * full-width layout node with horizontally centered children: a call-to-action button, a spacer
 * and a clickable "not now" text. The click handlers of the button and the text are
 * ActionDispatcher objects kept in remembered slots and rebuilt only when their captured callbacks
 * change.
 */
package net.sydalor.android.compose2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mnn.Android.R;

import net.sydalor.android.account2.AccountScreenKt;
import net.sydalor.android.buttons.ButtonRenderer;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.input.ImeAction;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.textutil.CharUtils;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.ui.ComposedModifierFactory;

/**
 * The kinds of ComposeContentLambda that the sign-in screens (AccountScreenKt) build, split out of
 * the merged class: 4 the "no account found" screen's restart, 5 the notifications-access
 * dialog's buttons. (Kind 2, the comments sheet, is CommentsSheetLambda.)
 */
public final class SheetContentLambda implements Function2 {
    /**
     * Selects the body run by invoke. Only 4 and 5 are handled; any other value throws on the
     * first call.
     */
    public final int kind;
    public final Object captured1;
    public final Object captured3;
    public final Object captured2;
    public final Object captured4;

    /**
     * Fixes kind 4 whatever its last argument is. It stores the modifier as captured2 and the like
     * callback as captured1, matching the reads in case 4.
     */
    public SheetContentLambda(Modifier modifier, Function0 onLikeClicked, Function0 onDislikeClicked, Function0 onFirstImpressionComplete, int i) {
        this.kind = 4;
        this.captured2 = modifier;
        this.captured1 = onLikeClicked;
        this.captured3 = onDislikeClicked;
        this.captured4 = onFirstImpressionComplete;
    }

    /**
     * General form: captured1 to captured4 are stored as given. For kind 5 they must be the skip
     * callback, an ApTypography, an ApThemeColors and the not-now callback, or the casts in invoke
     * throw ClassCastException.
     */
    public SheetContentLambda(Object captured1, Object captured2, Object captured3, Object captured4, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 4:
                Modifier modifier = (Modifier) this.captured2;
                Function0 onLikeClicked = (Function0) this.captured1;
                Function0 onDislikeClicked = (Function0) this.captured3;
                Function0 onFirstImpressionComplete = (Function0) this.captured4;
                Composer composer = (Composer) obj;
                // The incoming changed argument is ignored; the call always passes the result of
                // updateChangedFlags(1).
                AccountScreenKt.showNoAccountFound(modifier, onLikeClicked, onDislikeClicked, onFirstImpressionComplete, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5: {
                Function0 bindSkipClick = (Function0) this.captured1;
                ApTypography data = (ApTypography) this.captured2;
                ApThemeColors themeColors = (ApThemeColors) this.captured3;
                Function0 onNotNowClick = (Function0) this.captured4;
                Composer composer4 = (Composer) obj;
                int changedFlags = ((Integer) changed).intValue();
                Composer composerImpl3 = composer4;
                // Flags whose low two bits equal 2 mean the caller saw no change and forced
                // nothing, so the whole node, children included, is skipped.
                if (composerImpl3.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Modifier companion = Modifier.Companion;
                    Modifier fillMaxWidth = LayoutModifiers.fillMaxWidth(companion, 1.0f);
                    // Column layout built by hand: children are stacked from the top and centered
                    // across the full width.
                    MeasurePolicy columnMeasurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composerImpl3, 48);
                    // The composite key hash and the local map are read before the node is
                    // entered, so they can be written to the node below.
                    int hashCode = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materializeModifier(fillMaxWidth, composerImpl3);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNode = ComposeUiNode.Companion.getConstructor();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing one is reused and the four setters below update it.
                    // startReusableNode must pair with the endNode at the end of this body, after
                    // all children.
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(composeUiNode);
                    } else {
                        composerImpl3.useNode();
                    }
                    ComposerUtils.set(columnMeasurePolicy, composerImpl3, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(localMap, composerImpl3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setCompositeKeyHash(composerImpl3, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materialized, composerImpl3, ComposeUiNode.Companion.getSetModifier());
                    // Children start here and are emitted in order: button, spacer, then text.
                    String ctaText = WelredorHolder.getStringResource(composerImpl3, R.string.otp_enable_notifications_access_cta);
                    Modifier ctaModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(companion, 1.0f), Dimens.BUTTON_HORIZONTAL_PADDING, 0.0f, 2);
                    // Each rememberedValue call reads the next slot. The two remembered click
                    // handlers must therefore keep this order on every pass, or they would receive
                    // each other's stored values.
                    boolean skipChanged = composerImpl3.changed(bindSkipClick);
                    Object ctaClick = composerImpl3.rememberedValue();
                    if (skipChanged || ctaClick == Composer.Companion.getEmpty()) {
                        // Kind 11 wraps bindSkipClick. A new dispatcher is made only when
                        // bindSkipClick changes, so the button otherwise receives the same handler
                        // object.
                        ctaClick = new ActionDispatcher(11, bindSkipClick);
                        composerImpl3.updateRememberedValue(ctaClick);
                    }
                    ButtonRenderer.button(ctaText, ctaModifier, false, null, 0L, 0L, 0L, 0L, null, 0.0f, 0.0f, (Function0) ctaClick, composerImpl3, 48, 0, 2044);
                    LayoutModifiers.spacer(LayoutModifiers.height(companion, Dimens.SPACER_HEIGHT), composerImpl3);
                    String notNowText = WelredorHolder.getStringResource(composerImpl3, R.string.common_not_now);
                    TextStyle textStyle = data.textStyle();
                    // The accent colour goes into the text's ColorFilter2 and the plain text
                    // colour into its colour argument.
                    long accentColor = themeColors.accentColor;
                    long textColor = themeColors.textColor;
                    Modifier notNowModifier = LayoutModifiers.padding(companion, 0.0f, Dimens.TEXT_VERTICAL_PADDING, 1);
                    boolean notNowChanged = composerImpl3.changed(onNotNowClick);
                    Object notNowClick = composerImpl3.rememberedValue();
                    if (notNowChanged || notNowClick == Composer.Companion.getEmpty()) {
                        // Kind 12 wraps onNotNowClick and follows the same rebuild rule as the
                        // button's handler.
                        notNowClick = new ActionDispatcher(12, onNotNowClick);
                        composerImpl3.updateRememberedValue(notNowClick);
                    }
                    CharUtils.text(FoundationModifiers.clickable(notNowModifier, false, null, null, (Function0) notNowClick, 15), notNowText, null, textStyle, textColor, 0.0f, false, new ImeAction(3), false, new ColorFilter2(accentColor), null, composerImpl3, 0, 0, 2764);
                    // Closes the node opened above. Without it the composer's node stack would be
                    // left unbalanced for the caller.
                    composerImpl3.endNode();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
