/*
 * Packages several Compose calls as two-argument functions of a Composer and an Integer, so each
 * can be stored and run later. A constructor stamps a fixed kind and spreads its arguments over
 * the five Object fields. invoke reads all five into locals and switches on kind. Kinds 0, 3 and 4
 * and the default branch forward the cast values to one composable with a constant change mask.
 * Kinds 1 and 5 build layout nodes themselves and remember callbacks in composer slots. Kind 6 has
 * no case of its own and is handled by the default branch.
 */
package net.sydalor.android.signin;

import com.torvalix.app.core.common.model.article.ArticleHtmlString;
import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.caption.LazyFactory;
import net.sydalor.android.carousel.IntSyncCallback;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.g5.x;
import net.sydalor.android.image2.ImageKt;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.j2.t;
import kotlin.Unit;
import androidx.compose.material3.SheetState;
import net.sydalor.android.callbacks5.MaterialControls;
import net.sydalor.android.callbacks5.v0;
import net.sydalor.android.callbacks5.w0;
import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.p4.m0;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.s5.u;
import net.sydalor.android.share.ShareCardData;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.signin2.StateSetterCallback;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.text.ReplyModel;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;

/**
 * One class serves six composable bodies (kinds 0 to 6; kind 2 is account2/SignUpSuccessRestart);
 * each constructor fixes the kind and stores its arguments in the five shared fields in its own
 * order, so a field holds a different type per kind and invoke must cast in the matching order.
 */
public final class ArticleShareLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable body invoke() runs
    public final int kind;
    /**
     * Holds the String text for kind 0, the first MutableIntState for kind 1, the first content
     * lambda for kind 3, the m0 shape for kind 4, the MutableState for kind 5, and the String
     * argument for kind 6.
     */
    public final Object primary;
    /**
     * Holds the second String for kind 0, the Function1 for kind 1, the second content lambda for
     * kind 3, the v0 value for kind 4, the content lambda for kind 5, and the ShareCardData for
     * kind 6.
     */
    public final Object onClick;
    /**
     * Holds a Modifier for kinds 0, 4, 5 and 6, the ArticleImage for kind 1, and the third content
     * lambda for kind 3.
     */
    public final Object image;
    /**
     * Holds color for kind 0, the image id collection for kind 1, the SheetState for kind 3, the
     * w0 value for kind 4, the z2.c value for kind 5, and the ShareCardVariant for kind 6.
     */
    public final Object ids;
    /**
     * Holds the Function0 callback for kinds 0, 3, 5 and 6, the second MutableIntState for kind 1,
     * and the content lambda for kind 4.
     */
    public final Object secondary;

    /**
     * Kind 0: invoke passes the two strings, modifier, color and callback, in that order, to
     * SignInComposablesKt.SignUpPrompt.
     */
    public ArticleShareLambda(String str, String str2, androidx.compose.ui.Modifier modifier, net.sydalor.android.p4.r color, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 0;
        this.primary = str;
        this.onClick = str2;
        this.image = modifier;
        this.ids = color;
        this.secondary = function0;
    }

    /**
     * Kind 1: the two int states are handed to two remembered IntSyncCallback objects in opposite
     * orders, function1 goes into both, and imageIds is searched for the image's id.
     */
    public ArticleShareLambda(MutableIntState intState, kotlin.jvm.functions.Function1 function1, ArticleImage articleImage, net.sydalor.android.ut0.c imageIds, MutableIntState intState2) {
        this.kind = 1;
        this.primary = intState;
        this.onClick = function1;
        this.image = articleImage;
        this.ids = imageIds;
        this.secondary = intState2;
    }

    /**
     * Kind 6 stores the data in onClick and the string in primary, and the default branch casts
     * them back in exactly that pairing.
     */
    public ArticleShareLambda(ShareCardData shareCardData, String str, ShareCardVariant shareCardVariant, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 6;
        this.onClick = shareCardData;
        this.primary = str;
        this.ids = shareCardVariant;
        this.image = modifier;
        this.secondary = function0;
    }

    /**
     * Kind 3 puts the SheetState in ids and the callback in secondary, the mirror of how kind 1
     * uses those two slots.
     */
    public ArticleShareLambda(androidx.compose.runtime.internal.ComposableLambdaImpl content1, androidx.compose.runtime.internal.ComposableLambdaImpl content2, androidx.compose.runtime.internal.ComposableLambdaImpl content3, kotlin.jvm.functions.Function0 function0, SheetState sheetState, int i) {
        this.kind = 3;
        this.primary = content1;
        this.onClick = content2;
        this.image = content3;
        this.secondary = function0;
        this.ids = sheetState;
    }

    /**
     * Kind 4 puts the modifier in image and the content lambda in secondary.
     */
    public ArticleShareLambda(androidx.compose.ui.Modifier modifier, m0 shape, v0 v0Var, w0 w0Var, androidx.compose.runtime.internal.ComposableLambdaImpl content, int i) {
        this.kind = 4;
        this.image = modifier;
        this.primary = shape;
        this.onClick = v0Var;
        this.ids = w0Var;
        this.secondary = content;
    }

    /**
     * Kind 5: booleanState seeds a remembered StateSetterCallback, the content lambda is emitted
     * inside a node, and cVar receives function0.
     */
    public ArticleShareLambda(androidx.compose.ui.Modifier modifier, MutableState booleanState, androidx.compose.runtime.internal.ComposableLambdaImpl content, net.sydalor.android.z2.c cVar, kotlin.jvm.functions.Function0 function0) {
        this.kind = 5;
        this.image = modifier;
        this.primary = booleanState;
        this.onClick = content;
        this.ids = cVar;
        this.secondary = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // rememberedValue returns Composer.Empty for a slot never written, so comparing against it
        // detects first composition in kinds 1 and 5.
        java.lang.Object composerEmptyKey = androidx.compose.runtime.Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Because kind is final and set by the same constructor that fills the fields, each case's
        // casts always meet the types that constructor stored.
        Object obj3 = this.secondary;
        Object obj4 = this.image;
        Object obj5 = this.ids;
        Object obj6 = this.primary;
        Object obj7 = this.onClick;
        switch (i) {
            case 0:
                String str = (String) obj6;
                String str2 = (String) obj7;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) obj4;
                net.sydalor.android.p4.r color = (net.sydalor.android.p4.r) obj5;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) obj3;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The constant goes through ComposerUtils.updateChangedFlags and becomes
                // SignUpPrompt's change mask, in place of the caller's flags.
                SignInComposablesKt.SignUpPrompt(str, str2, modifier2, color, function0, composer, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(385));
                break;
            case 1:
                MutableIntState intState = (MutableIntState) obj6;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) obj7;
                ArticleImage articleImage = (ArticleImage) obj4;
                net.sydalor.android.ut0.c imageSource = (net.sydalor.android.ut0.c) obj5;
                MutableIntState intState2 = (MutableIntState) obj3;
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits give the parametersChanged argument: flags 2 give false, while
                // 3 or 0 give true. forceFlag keeps bit 0 only, e.g. 3 gives 1. When shouldExecute
                // returns false, skipToGroupEnd below replaces the whole body.
                boolean notSkipping = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer1;
                if (composer2.shouldExecute(notSkipping, forceFlag)) {
                    // The background colour is read from the LocalApTheme composition local, and
                    // the b_3 shape is used with it.
                    long j = ((ApThemeColors) composer2.consume(LocalApTheme.local)).backgroundColor;
                    Shape i0Var = net.sydalor.android.p4.z.b_3;
                    androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                    // The themed colour and shape go through b2.p.e and then
                    // LayoutModifiers.padding with 4. The resulting modifier is materialized for
                    // the outer node.
                    androidx.compose.ui.Modifier D = net.sydalor.android.layout.LayoutModifiers.padding(net.sydalor.android.b2.p.e(companion, j, i0Var), 4, 0.0f, 2);
                    androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getTopCenter();
                    // The outer node uses a top-centre alignment, and the same alignment object is
                    // reused for the inner node's modifier.
                    MeasurePolicy d = net.sydalor.android.layout.LayoutModifiers.measurePolicy(alignment, false);
                    // The key hash and current locals are captured before the node starts, because
                    // the setters below write them into the node that is created or reused.
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap m = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier c = net.sydalor.android.ui.ComposedModifierFactory.materialize(D, composer2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 composeModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // createNode runs on first insertion and useNode on recomposition. Each
                    // startReusableNode is matched by an endNode, and the two starts here are
                    // closed by the two endNode calls at the end, inner first.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeModifier);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are written through the
                    // ComposeUiNode setters. The setters are kept in locals so the inner node
                    // reuses them.
                    kotlin.jvm.functions.Function2 composeNodeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    net.sydalor.android.state3.ComposerUtils.set(d, composer2, composeNodeSetter);
                    kotlin.jvm.functions.Function2 composeNodeSetter2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    net.sydalor.android.state3.ComposerUtils.set(m, composer2, composeNodeSetter2);
                    Integer valueOf = hashCode;
                    kotlin.jvm.functions.Function2 composeNodeSetter3 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer2, valueOf, composeNodeSetter3);
                    kotlin.jvm.functions.Function2 composeNodeSetter4 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    net.sydalor.android.state3.ComposerUtils.set(c, composer2, composeNodeSetter4);
                    // Inner node: a full-height modifier is passed with the outer alignment to
                    // t.a.a and laid out with top arrangement and start alignment.
                    androidx.compose.ui.Modifier b = LayoutModifiers.fillMaxHeight(companion, 1.0f);
                    androidx.compose.ui.Modifier aligned = t.a.a(b, alignment);
                    MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
                    int hashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap m2 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier c2 = net.sydalor.android.ui.ComposedModifierFactory.materialize(aligned, composer2);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeModifier);
                    } else {
                        composer2.useNode();
                    }
                    net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composer2, composeNodeSetter);
                    net.sydalor.android.state3.ComposerUtils.set(m2, composer2, composeNodeSetter2);
                    ComposerUtils.setCompositeKeyHash(composer2, hashCode2, composeNodeSetter3);
                    net.sydalor.android.state3.ComposerUtils.set(c2, composer2, composeNodeSetter4);
                    // Remembered slots are read in call order, so this block and the second one
                    // must keep their positions. The callback is rebuilt when function1 or
                    // intState changes or when the slot is still empty; otherwise the stored
                    // instance is reused.
                    boolean changed = composer2.changed(intState) | composer2.changed(function1);
                    Object O = composer2.rememberedValue();
                    if (changed || O == composerEmptyKey) {
                        O = new IntSyncCallback(function1, intState, intState2, 0);
                        composer2.updateRememberedValue(O);
                    }
                    // The modifier built from the first callback by x.n is the one given to
                    // ApImageWithRatio.
                    androidx.compose.ui.Modifier n = x.n(companion, (kotlin.jvm.functions.Function1) O);
                    // The image's corner shape comes from the SharedHolder.shared local.
                    androidx.compose.foundation.shape.RoundedCornerShape primaryCurve = ((PlaybackControl) composer2.consume(SharedHolder.shared)).getPrimaryCurve();
                    ImageKt.ApImageWithRatio(articleImage.getImage().getApImage(), n, false, primaryCurve, null, true, null, null, composer2, 196608, 196);
                    androidx.compose.ui.Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0f, 10, 0.0f, 0.0f, 13);
                    String id = articleImage.getImage().getId();
                    TextStyle captionStyle = ((ReplyModel) composer2.consume(TypographyLocals.LOCAL)).getCaptionStyle();
                    // True only when the image has a non-null id that imageSource contains; a null
                    // id short-circuits before the lookup.
                    boolean containsId = articleImage.getImage().getId() != null && CollectionsKt.contains(imageSource, articleImage.getImage().getId());
                    int defaultFlags = net.sydalor.android.s5.i.f;
                    ArticleHtmlString htmlCaption = articleImage.getHtmlCaption();
                    // A missing caption object and missing data both become an empty string before
                    // u.h, so the caption is never built from null.
                    String data = htmlCaption != null ? htmlCaption.getData() : null;
                    net.sydalor.android.s5.i caption = u.h(data == null ? "" : data, null, 6);
                    // The second callback takes the two int states in swapped order with mode 1
                    // instead of 0, and it is keyed on the same pair as the first.
                    boolean changed2 = composer2.changed(function1) | composer2.changed(intState);
                    Object O2 = composer2.rememberedValue();
                    if (changed2 || O2 == composerEmptyKey) {
                        O2 = new IntSyncCallback(function1, intState2, intState, 1);
                        composer2.updateRememberedValue(O2);
                    }
                    // CaptionText gets the padded modifier, the id, the containment flag, the
                    // caption style and the second callback as its Function1.
                    LazyFactory.CaptionText(caption, padded, id, containsId, 0, captionStyle, null, (kotlin.jvm.functions.Function1) O2, composer2, 48, 80);
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    // On skip the group's earlier emitted nodes are kept unchanged.
                    composer2.skipToGroupEnd();
                }
                break;
            // Kind 3 only forwards the three content lambdas, callback and sheet state to
            // MaterialControls.c with its own constant mask.
            case 3:
                androidx.compose.runtime.internal.ComposableLambdaImpl content1 = (androidx.compose.runtime.internal.ComposableLambdaImpl) obj6;
                androidx.compose.runtime.internal.ComposableLambdaImpl content2 = (androidx.compose.runtime.internal.ComposableLambdaImpl) obj7;
                androidx.compose.runtime.internal.ComposableLambdaImpl content3 = (androidx.compose.runtime.internal.ComposableLambdaImpl) obj4;
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) obj3;
                SheetState sheetState = (SheetState) obj5;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                MaterialControls.c(content1, content2, content3, function04, sheetState, composer6, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(3505));
                break;
            // Kind 4 forwards the modifier, shape, v0, w0 and content to MaterialControls.e.
            case 4:
                androidx.compose.ui.Modifier modifier23 = (androidx.compose.ui.Modifier) obj4;
                m0 shape = (m0) obj6;
                v0 v0Var = (v0) obj7;
                w0 w0Var = (w0) obj5;
                androidx.compose.runtime.internal.ComposableLambdaImpl content4 = (androidx.compose.runtime.internal.ComposableLambdaImpl) obj3;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                MaterialControls.e(modifier23, shape, v0Var, w0Var, content4, composer7, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(196609));
                break;
            case 5:
                androidx.compose.ui.Modifier modifier24 = (androidx.compose.ui.Modifier) obj4;
                MutableState booleanState = (MutableState) obj6;
                androidx.compose.runtime.internal.ComposableLambdaImpl content5 = (androidx.compose.runtime.internal.ComposableLambdaImpl) obj7;
                net.sydalor.android.z2.c cVar = (net.sydalor.android.z2.c) obj5;
                kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) obj3;
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                // Same skip test as kind 1: flags 2 allow skipping, while 3 or 0 run the body.
                int intValue4 = (Integer) obj2;
                boolean notSkipping2 = (intValue4 & 3) != 2;
                int forceFlag2 = intValue4 & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer8;
                if (composerImpl.shouldExecute(notSkipping2, forceFlag2)) {
                    Object O3 = composerImpl.rememberedValue();
                    // With no keys, the StateSetterCallback is built once on first composition and
                    // reused on every recomposition.
                    if (O3 == composerEmptyKey) {
                        O3 = new StateSetterCallback(booleanState, 11);
                        composerImpl.updateRememberedValue(O3);
                    }
                    androidx.compose.ui.Modifier m3 = x.m(modifier24, (kotlin.jvm.functions.Function1) O3);
                    // Top-start alignment with true, where kind 1's outer node passes false.
                    MeasurePolicy d2 = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), true);
                    int hashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap m4 = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier c3 = net.sydalor.android.ui.ComposedModifierFactory.materialize(m3, composerImpl);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 composeModifier2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeModifier2);
                    } else {
                        composerImpl.useNode();
                    }
                    net.sydalor.android.state3.ComposerUtils.set(d2, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    net.sydalor.android.state3.ComposerUtils.set(m4, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, Integer.valueOf(hashCode3), androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    net.sydalor.android.state3.ComposerUtils.set(c3, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // Inside the open node, content5 is emitted first and then cVar.b with
                    // function05, so both become children of that node in this order.
                    content5.invoke(composerImpl, 0);
                    cVar.b(function05, composerImpl, 6);
                    // Only one node is started in this branch, so a single endNode closes it.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            // Covers kind 6 and any kind without its own case, casting onClick to ShareCardData
            // and ids to ShareCardVariant to match that constructor.
            default:
                ShareCardData shareCardData = (ShareCardData) obj7;
                String str5 = (String) obj6;
                ShareCardVariant shareCardVariant = (ShareCardVariant) obj5;
                androidx.compose.ui.Modifier modifier25 = (androidx.compose.ui.Modifier) obj4;
                kotlin.jvm.functions.Function0 function06 = (kotlin.jvm.functions.Function0) obj3;
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ShareSheetKt.showShareCard(shareCardData, str5, shareCardVariant, modifier25, function06, composer9, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(24577));
                break;
        }
        // Every branch returns Unit, the result expected from this Function2 wrapper.
        return unit;
    }
}
