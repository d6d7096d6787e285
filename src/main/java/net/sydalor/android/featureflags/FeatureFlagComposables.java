/*
 * Renders the feature-flag override screen with Compose. drawFeatureFlagOverrides emits a column
 * that holds a topBar, whose back action wraps onBackPressed, and a full-size child built by
 * tw0.g.g with a remembered content callback made from the overrides and onOverrideSelected.
 * drawFeatureFlagItem draws one flag as a padded outer box that contains a tinted column with the
 * flag name, its key in parentheses and a status line. After the column, still inside the box, it
 * calls n3.o.a with a remembered boolean state named expanded. Both functions follow the same
 * restart-group order: compute dirty bits, run or skip the body, then register a restart lambda
 * when the group ends.
 */
package net.sydalor.android.featureflags;

import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks.CallbackInvoker;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.signin.ContentLambda3;
import net.sydalor.android.events.DispatchingContinuation;
import net.sydalor.android.featureflag.FeatureFlagOverrideItem;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.labels.LazyFactory;
import net.sydalor.android.title.LambdaWrapper;
import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.p4.r;
import net.sydalor.android.p4.z;
import net.sydalor.android.results.ResultChecks;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.au0.BiFunction2;
import net.sydalor.android.lambdas.SwitchLambda0;
import net.sydalor.android.lambdas.SwitchLambda2;
import net.sydalor.android.state3.e;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.k;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.toolbar.TextComposable;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import kotlin.jvm.functions.Function2;

public abstract class FeatureFlagComposables {

    /**
     * Three composable lambdas are created once at class load. Each has a fixed group key and a
     * BiFunction2 of a different kind (20, 21, 22), and their behaviour is decided by BiFunction2.
     */
    public static final ComposableLambdaImpl itemRowContent;
    public static final ComposableLambdaImpl overrideListContent;
    public static final ComposableLambdaImpl overridesScreenContent;

    static {
        itemRowContent = new ComposableLambdaImpl(-1322918966, false, new BiFunction2((byte) 0, 20));
        overrideListContent = new ComposableLambdaImpl(51401217, false, new BiFunction2((byte) 0, 21));
        overridesScreenContent = new ComposableLambdaImpl(-2104726206, false, new BiFunction2((byte) 0, 22));
    }

    public static final void drawFeatureFlagItem(FeatureFlagOverrideItem item, Function2 onOverrideSelected, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "item");
        // item is checked first because its fields are read at once. onOverrideSelected is checked
        // afterwards, but still before any composition work.
        boolean enabled = item.currentlyEnabled;
        FirebaseFeatureFlag flag = item.featureFlag;
        FeatureFlagOverrideState overrideState = item.overrideState;
        Intrinsics.checkNotNullParameter(onOverrideSelected, "onOverrideSelected");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1861088443);
        // Each parameter owns a two-bit pair: item uses 4 for a changed instance and 2 for the
        // same one, and the callback uses 32 and 16. These are OR-ed onto the caller's flags.
        int dirty = changed | (composerImpl.changedInstance(item) ? 4 : 2) | (composerImpl.changedInstance(onOverrideSelected) ? 32 : 16);
        // The body may be skipped only when the masked bits equal 18. For example, changed 0 with
        // the same item and callback gives 2|16 = 18, so it can skip. A new item gives 4|16 = 20,
        // so it runs.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The expanded flag is created as a false MutableState only while the slot still
            // equals empty, so later recompositions keep the user's current value.
            Object expandedState = composerImpl.rememberedValue();
            e empty = k.a;
            if (expandedState == empty) {
                expandedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(expandedState);
            }
            // The same expanded state is captured by openMenu, dismissMenu and the content lambda,
            // so all three read and write one shared flag.
            MutableState expanded = (MutableState) expandedState;
            Modifier modifier = Modifier.Companion;
            Modifier fillWidth = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            Object openMenu = composerImpl.rememberedValue();
            if (openMenu == empty) {
                openMenu = new SwitchLambda0(expanded, 11);
                composerImpl.updateRememberedValue(openMenu);
            }
            // openMenu is remembered like the state, so p.k receives the same lambda instance on
            // each recomposition instead of a new one.
            Modifier clickable = net.sydalor.android.b2.p.k(fillWidth, false, null, null, (kotlin.jvm.functions.Function0) openMenu, 15);
            // The same 16 is used for padding around the outer box and again on the card modifier.
            float padding = 16;
            Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(clickable, padding);
            MeasurePolicy boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // The key hash, the composition locals and the materialized modifier are read before
            // the node starts, because the setters below push them into the node about to be
            // emitted or reused.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A new node is created only while inserting; otherwise the existing node is reused.
            // The measure policy, locals, key hash and modifier are then applied through the
            // ComposeUiNode setters. These setters are kept in locals so the inner column can
            // reuse them.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(locals, composerImpl, setLocals);
            Integer keyHash = hashCode;
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(boxModifier, composerImpl, setModifier);
            Modifier rounded = net.sydalor.android.m4.g.b(LayoutModifiers.fillMaxWidth(modifier, 1.0F), net.sydalor.android.r2.e.b(5));
            // Card tint depends on the current override state.
            long background;
            // A null overrideState fails here with NullPointerException. An enum constant without
            // a case throws NoWhenBranchMatchedException. Each known state passes its own base
            // color to r.b with 0.3.
            switch (overrideState) {
                case OverrideToTrue:
                    background = r.b(r.f, 0.3F);
                    break;
                case OverrideToFalse:
                    background = r.b(r.e, 0.3F);
                    break;
                case NoOverride:
                    background = r.b(r.c, 0.3F);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Shape rectangle = z.b_3;
            Modifier cardModifier = net.sydalor.android.layout.LayoutModifiers.padding(net.sydalor.android.b2.p.e(rounded, background, rectangle), padding);
            // The inner node is a column with top arrangement and start alignment, nested in the
            // outer box. It is set up with the same factory and setter functions as the box.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(cardModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(columnLocals, composerImpl, setLocals);
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, columnHash, setKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(columnModifier, composerImpl, setModifier);
            // The name and key labels are drawn while textColor still holds r.c. Only the status
            // line further down can see the recolored value.
            String flagName = flag.name();
            long textColor = r.c;
            long labelBackground = r.h_2;
            Modifier nameModifier = net.sydalor.android.b2.p.e(modifier, labelBackground, rectangle);
            ProvidableCompositionLocal typographyLocal = TypographyLocals.typography;
            LazyFactory.label(nameModifier, flagName, null, null, ((ApTypography) composerImpl.consume(typographyLocal)).bodyStyle(), textColor, 0.0F, false, true, null, null, null, composerImpl, 100859910, 0, 3788);
            ResultChecks.text("(" + flag.getKey() + ")", net.sydalor.android.b2.p.e(modifier, labelBackground, rectangle), null, null, ((ApTypography) composerImpl.consume(typographyLocal)).bodyStyle(), textColor, 0.0F, false, true, false, null, null, composerImpl, 100859952, 0, 7884);
            FeatureFlagOverrideState noOverride = FeatureFlagOverrideState.NoOverride;
            String status;
            // With no override, the status is no_override_currently formatted with the enabled or
            // disabled string. Otherwise it is the override's friendly name. Each branch, and each
            // enabled or disabled choice, opens a replace group with its own key, so the slot
            // table stays consistent when the state flips.
            if (overrideState == noOverride) {
                composerImpl.startReplaceGroup(254746755);
                String current;
                if (enabled) {
                    composerImpl.startReplaceGroup(1947884649);
                    current = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.enabled);
                } else {
                    composerImpl.startReplaceGroup(1947885920);
                    current = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.disabled);
                }
                composerImpl.endReplaceGroup();
                status = net.sydalor.android.tasks3.WelredorHolder.getFormattedString(R.string.no_override_currently, new Object[]{current}, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(255052818);
                composerImpl.endReplaceGroup();
                status = overrideState.getFriendlyName();
            }
            // For NoOverride, the status color shows the flag's current value. It uses the same
            // bases as the OverrideToTrue and OverrideToFalse tints, but at 0.6. Overridden flags
            // keep r.c.
            if (overrideState == noOverride) {
                if (enabled) {
                    textColor = r.b(r.f, 0.6F);
                } else {
                    textColor = r.b(r.e, 0.6F);
                }
            }
            TextStyle statusStyle = ((ApTypography) composerImpl.consume(typographyLocal)).bodyStyle();
            ResultChecks.text(status, net.sydalor.android.b2.p.e(modifier, labelBackground, rectangle), null, null, statusStyle, textColor, 0.0F, false, true, false, null, null, composerImpl, 100663344, 0, 7884);
            // This closes the column. The following n3.o.a call is therefore emitted as a sibling
            // of the card inside the outer box, not inside the card.
            composerImpl.endNode();
            // The current expanded value is read here and passed as the first argument, so any
            // change to the state recomposes this call.
            boolean booleanValue = (Boolean) expanded.getValue();
            Object dismissMenu = composerImpl.rememberedValue();
            if (dismissMenu == empty) {
                dismissMenu = new SwitchLambda0(expanded, 12);
                composerImpl.updateRememberedValue(dismissMenu);
            }
            // The final content argument is a remembered composable lambda with a fixed key that
            // captures onOverrideSelected, item and expanded. dismissMenu is remembered once, like
            // openMenu.
            net.sydalor.android.n3.o.a(booleanValue, (kotlin.jvm.functions.Function0) dismissMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-1210182662, new ContentLambda3(onOverrideSelected, 2, item, expanded), composerImpl), composerImpl, 48, 2044);
            // This closes the outer box opened before the card; endNode calls must pair with the
            // two startReusableNode calls in reverse order.
            composerImpl.endNode();
        } else {
            // Skipping leaves the previously emitted nodes and remembered values untouched.
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, it receives a LambdaWrapper that captures item,
        // onOverrideSelected and the original changed flags, so this group can restart with the
        // same arguments.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LambdaWrapper(item, onOverrideSelected, changed, 12));
        }
    }

    public static final void drawFeatureFlagOverrides(List<FeatureFlagOverrideItem> overrides, Function2 onOverrideSelected, kotlin.jvm.functions.Function0 onBackPressed, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(overrides, "overrides");
        Intrinsics.checkNotNullParameter(onOverrideSelected, "onOverrideSelected");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1436931376);
        // Three parameters give three pairs: overrides 4/2, onOverrideSelected 32/16 and
        // onBackPressed 256/128. With all three the same instance, the pairs give 2|16|128 = 146,
        // which the next check treats as skippable.
        int dirty = changed | (composerImpl.changedInstance(overrides) ? 4 : 2) | (composerImpl.changedInstance(onOverrideSelected) ? 32 : 16) | (composerImpl.changedInstance(onBackPressed) ? 256 : 128);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            // The column node takes only the empty modifier and has the same create-or-reuse and
            // setter sequence as the item boxes.
            Modifier columnModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(Modifier.Companion, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(locals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(columnModifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
            String title = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.feature_flags_overrides);
            // This is true only when onBackPressed's pair reports a changed instance (256). A new
            // callback rebuilds the CallbackInvoker; otherwise the remembered one is reused.
            boolean backChanged = (dirty & 0x380) == 256;
            Object backAction = composerImpl.rememberedValue();
            e empty = k.a;
            if (backChanged || backAction == empty) {
                backAction = new CallbackInvoker(1, onBackPressed);
                composerImpl.updateRememberedValue(backAction);
            }
            TextComposable.topBar(title, null, false, false, (kotlin.jvm.functions.Function0) backAction, composerImpl, 0, 14);
            Modifier fillMaxSize = LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion);
            // overrides is compared again through changedInstance, while onOverrideSelected relies
            // on its dirty bit 32. A change to either one rebuilds the DispatchingContinuation.
            boolean listChanged = composerImpl.changedInstance(overrides) | (dirty & 0x70) == 32;
            Object listContent = composerImpl.rememberedValue();
            if (listChanged || listContent == empty) {
                listContent = new DispatchingContinuation(14, overrides, onOverrideSelected);
                composerImpl.updateRememberedValue(listContent);
            }
            // listContent is passed as a Function1, so the remembered DispatchingContinuation must
            // implement that interface.
            net.sydalor.android.tw0.g.g(fillMaxSize, null, null, null, null, null, false, null, (kotlin.jvm.functions.Function1) listContent, composerImpl, 6, 510);
            // This closes the column opened at the start of the body.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda captures changed, overrides, onOverrideSelected and onBackPressed, so
        // a recomposition re-enters with the same arguments.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchLambda2(changed, 9, overrides, onOverrideSelected, onBackPressed));
        }
    }
}
