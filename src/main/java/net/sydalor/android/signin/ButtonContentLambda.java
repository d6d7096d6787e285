/*
 * Groups seven Compose content bodies in one Function3, and the kind fixed at construction chooses
 * between them. invoke hands its three arguments to i, which switches on kind. Each branch casts
 * its arguments to a receiver, a Composer and an Integer of changed flags, so a caller must pass
 * the types its kind expects or a ClassCastException follows. Kinds 0 to 4 run their body only
 * when Composer.shouldExecute agrees and otherwise call skipToGroupEnd, while kind 5 and the
 * default branch run every time.
 */
package net.sydalor.android.signin;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.actions.b1;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.Modifier;
import net.sydalor.android.j2.o1;
import net.sydalor.android.j2.x1;
import kotlin.Unit;
import net.sydalor.android.callbacks5.MaterialText;
import net.sydalor.android.callbacks5.MaterialIcon;
import net.sydalor.android.callbacks5.r4;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function3 {
    public ButtonContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The switch lives in i and invoke adds nothing, so calling i directly gives the same
        // result.
        return i(obj, obj2, obj3);
    }

    public final Object i(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                x1 buttonScope = (x1) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                // Fails fast on a null receiver, before any composer work, so nothing is emitted
                // for it.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // (flags & 17) != 16 is true when bit 0 is set or bit 4 is clear. For example 16 &
                // 17 = 16 gives false and lets the composer skip, while 17 & 17 = 17 makes the
                // body run.
                if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The emissions run in source order: the R.drawable.ic_google_sign resource
                    // with the continue_with_google_desc string, then a spacer, then the
                    // continue_with_google text. Reordering these calls changes the emission
                    // order.
                    net.sydalor.android.u4.c painterResource = net.sydalor.android.cr0.a.s(R.drawable.ic_google_sign, 0, composerImpl);
                    String stringResource = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.continue_with_google_desc);
                    net.sydalor.android.b2.p.c(painterResource, stringResource, LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, 20), null, null, 0.0f, null, composerImpl, 1573256, 56);
                    net.sydalor.android.layout.LayoutModifiers.spacer(LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, 12), composerImpl);
                    String stringResource2 = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.continue_with_google);
                    TextStyle textStyle = ((net.sydalor.android.eo.a) composerImpl.consume(net.sydalor.android.eo.b.a)).x();
                    net.sydalor.android.ix0.b.b(null, stringResource2, null, textStyle, 0L, 0.0f, false, null, false,
                            new net.sydalor.android.p4.r(net.sydalor.android.vn.e.k), null, composerImpl, 0, 6, 3053);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                net.sydalor.android.e2.c contentScope = (net.sydalor.android.e2.c) obj;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                int intValue2 = (Integer) obj3;
                // changed(contentScope) is consulted only when the caller left bits 1 and 2 (mask
                // 6) unset. It then ORs in 4 when the scope changed and 2 when it did not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((androidx.compose.runtime.Composer) composer2).changed(contentScope) ? 4 : 2;
                }
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                // Mask 19 keeps bits 0, 1 and 4. Incoming 16 with an unchanged scope becomes 18,
                // and 18 & 19 = 18 lets the body be skipped. A changed scope gives 20, 20 & 19 =
                // 16, and the body runs.
                if (composerImpl2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    net.sydalor.android.layout.LayoutModifiers.box(net.sydalor.android.b2.p.e(LayoutModifiers.height(LayoutModifiers.fillMaxWidth(net.sydalor.android.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion,
                            0.0f, net.sydalor.android.e2.f.l, 1), 1.0f), net.sydalor.android.e2.f.k), contentScope.c,
                            net.sydalor.android.p4.z.b_3), composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                x1 buttonScope2 = (x1) obj;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;
                int intValue3 = (Integer) obj3;
                // Uses the same receiver check and bit-0/bit-4 skip test as kind 0, but the name
                // in the check's message is $this$TextButton. Only the R.string.ok_capital_letter
                // text is emitted.
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
                androidx.compose.runtime.Composer composerImpl3 = (androidx.compose.runtime.Composer) composer3;
                if (composerImpl3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    String stringResource3 = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl3, R.string.ok_capital_letter);
                    MaterialText.text(stringResource3, null, ((net.sydalor.android.vn.a) composerImpl3.consume(net.sydalor.android.vn.b.a)).b, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262138);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                x1 buttonScope3 = (x1) obj;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj2;
                int intValue4 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$OutlinedButton");
                androidx.compose.runtime.Composer composerImpl4 = (androidx.compose.runtime.Composer) composer4;
                // Uses the same skip test as kind 0. When it passes, the R.drawable.ic_expand
                // resource is emitted with a fillMaxSize modifier.
                if (composerImpl4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    Modifier fillElement = LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion);
                    MaterialIcon.iconPainter(net.sydalor.android.cr0.a.s(R.drawable.ic_expand, 0, composerImpl4), "", fillElement, net.sydalor.android.vn.e.l,
                            composerImpl4, 3512, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                o1 padding = (o1) obj;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj2;
                int intValue5 = (Integer) obj3;
                // Checked before the flag update, so a null padding fails before changed(padding)
                // can be called.
                Intrinsics.checkNotNullParameter(padding, "padding");
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((androidx.compose.runtime.Composer) composer5).changed(padding) ? 4 : 2;
                }
                androidx.compose.runtime.Composer composerImpl5 = (androidx.compose.runtime.Composer) composer5;
                // Uses the same mask-19 test as kind 1, with the tracked argument here being
                // padding.
                if (composerImpl5.shouldExecute((intValue5 & 19) != 18, intValue5 & 1)) {
                    // The chain applies the padding first and fillMaxSize after it.
                    androidx.compose.ui.Modifier then = net.sydalor.android.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, padding).p(LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion));
                    MeasurePolicy boxMeasurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    // The key hash, the current locals and the materialized modifier are all
                    // computed before the node starts. They are applied to the node right after it
                    // is created or reused.
                    int hashCode = Long.hashCode(composerImpl5.getCompositeKeyHashCode());
                    CompositionLocalMap currentLocals = composerImpl5.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(then, composerImpl5);
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The node lifecycle must keep this order: start, then create on first
                    // insertion or reuse the existing node on recomposition, then the setters,
                    // then the child, then endNode. An unmatched start or end leaves the
                    // composer's groups unbalanced.
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(constructor);
                    } else {
                        composerImpl5.useNode();
                    }
                    net.sydalor.android.state3.ComposerUtils.set(boxMeasurePolicy, composerImpl5, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    net.sydalor.android.state3.ComposerUtils.set(currentLocals, composerImpl5, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl5, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl5, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // This call runs inside the node, after all four setters have been applied and
                    // before endNode closes it.
                    r4.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl5, 0, 63);
                    composerImpl5.endNode();
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj2;
                ((Integer) obj3).intValue();
                androidx.compose.runtime.Composer composerImpl6 = (androidx.compose.runtime.Composer) composer6;
                // startReplaceGroup and endReplaceGroup must stay paired around the remembered
                // slot read and written below.
                composerImpl6.startReplaceGroup(-2126899193);
                long color = ((net.sydalor.android.g3.a1) composerImpl6.consume(b1.a)).a_4;
                boolean changed = composerImpl6.f(color);
                Object rememberedValue = composerImpl6.rememberedValue();
                // The remembered value is rebuilt on first composition, while the slot still holds
                // Composer.Companion.getEmpty(), or when f(color) returns true. Otherwise the
                // stored Function1 is reused, so recompositions that keep one color keep one
                // instance.
                if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new net.sydalor.android.a70.k(color, 4);
                    composerImpl6.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) rememberedValue;
                // The incoming modifier comes first in the chain, and the element built from
                // onDraw is appended after it.
                androidx.compose.ui.Modifier then2 = modifier.p(net.sydalor.android.m4.g.e(androidx.compose.ui.Modifier.Companion, onDraw));
                composerImpl6.endReplaceGroup();
                // Unlike the other kinds, this one returns a modifier instead of Unit.INSTANCE.
                return then2;
            default:
                net.sydalor.android.h9.h columnScope = (net.sydalor.android.h9.h) obj;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj2;
                ((Integer) obj3).intValue();
                // Default serves kind 6 and every other value, such as -1. It has no shouldExecute
                // check and no skipToGroupEnd, so it emits on every call.
                Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                // The static field is read on each call and wrapped in a new m9.h instance every
                // time.
                long background = net.sydalor.android.p4.r.d_3;
                net.sydalor.android.bx.d.d(null, new net.sydalor.android.m9.h(background), composer7, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Set once in the constructor. It selects the branch in i and so decides which argument types
     * invoke expects.
     */
    public final int kind;
}
