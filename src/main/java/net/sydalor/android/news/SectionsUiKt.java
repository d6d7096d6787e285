/*
 * Renders a news sections screen with Jetpack Compose. SectionsScreen lays out a column holding a
 * header, a search bar and a box, and fills the box according to the runtime type of
 * SectionsUiState: loading, loaded or search results. The other functions are rows, dividers,
 * spacers, a search field, list builders and a loading animation used in that layout. Every
 * function follows the same composer protocol: open a restart group with a fixed key, fold
 * per-parameter change flags into a dirty mask, then either emit layout nodes or skip to the group
 * end, and finally give the restart scope an object built from the same arguments. SectionsScreen
 * owns two MutableState slots, a query string and a search-active flag, which its cached header
 * and search-bar callbacks capture. Each startReusableNode must pair with an endNode, each replace
 * group must close, and rememberedValue calls must come in the same order on every pass, because
 * the composer matches slots by position.
 */
package net.sydalor.android.news;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.ad.ActionHandler;
import net.sydalor.android.buttons.ActionButtonContent;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.callbacks.ComposeLambda;
import net.sydalor.android.callbacks.Dispatcher;
import net.sydalor.android.compose.BoundLambda;
import net.sydalor.android.coroutine2.IndexedProvider;
import net.sydalor.android.focuscallbacks.FocusChangeCallback;
import net.sydalor.android.focusstate.FocusStateSetter;
import net.sydalor.android.functions.FloatStateFunction;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.title.DelegatingLambda;
import net.sydalor.android.callbacks5.MaterialText;
import net.sydalor.android.callbacks5.MaterialIcon;
import net.sydalor.android.callbacks5.r4;
import net.sydalor.android.callbacks5.s4;
import net.sydalor.android.callbacks5.u4;
import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.p4.z;
import net.sydalor.android.rows.SectionRowsRestart;
import net.sydalor.android.compose4.b1;
import net.sydalor.android.compose4.c0;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.s5.l0;
import net.sydalor.android.s5.q0;
import net.sydalor.android.search.ClearQueryAction;
import net.sydalor.android.search.SubmitQueryAction;
import net.sydalor.android.sections.SectionsLoaded;
import net.sydalor.android.sections.SectionsLoading;
import net.sydalor.android.sections.SectionsSearchResults;
import net.sydalor.android.sections.SectionsUiState;
import net.sydalor.android.session2.SessionAction;
import net.sydalor.android.signin.ContentLambda2;
import net.sydalor.android.signin.ContentLambda3;
import net.sydalor.android.state3.a0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.state3.m1;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.toggle.ToggleRowRestart;
import net.sydalor.android.ui2.ErrorHandler;

/**
 * Has no instance state: every function is static, so data flows only through parameters, composer
 * slots and the one shared lambda below.
 */
public abstract class SectionsUiKt {
    /**
     * Built once when the class loads and shared by every reader; it pairs a fixed key with a
     * q0(5) instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-524012088, new q0(5), false);

    /**
     * Fills the available area with the black color resource and centers one r4.a child sized 96,
     * which receives the redAccent and dividerDark colors; SectionsScreen emits it while the state
     * is SectionsLoading.
     */
    public static final void RedDivider(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // The group key must stay stable and unique to this function, because the composer matches
        // saved slots to this call by it; changing the key discards what was stored for this call
        // on the next pass.
        composerImpl.startRestartGroup(-770889837);
        // ORing 6 writes 0b011 (static) into the modifier's three flag bits, so bit 0 is the only
        // bit of (dirty & 3) that can vary. Bit 0 is the caller's force flag, so the first
        // shouldExecute argument is true only when recomposition is forced.
        int dirty = changed | 6;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Outer modifier: fillMaxSize chained into b2.p.e with the black color and the Shape
            // z.b_3, the same color-and-shape pairing every container in this class uses.
            androidx.compose.ui.Modifier background = net.sydalor.android.b2.p.e(LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion),
                    net.sydalor.android.c20.b.k(composerImpl, R.color.black), z.b_3);
            // Box policy built from Alignment center and false, so the single child below is
            // placed relative to the center of the filled area.
            MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // The key hash and the composition locals are captured before the node is opened, so
            // both describe this call site when the setters below write them into the node.
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // Resolves composed modifier elements against this composer; the node stores the
            // materialized chain, not the raw one.
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // startReusableNode opens the node and the endNode further down closes it; leaving
            // either out unbalances the slot table for everything emitted later.
            composerImpl.startReusableNode();
            // During the first composition the composer is inserting, so a fresh node is built
            // with the ComposeUiNode constructor; on later passes the node already in this slot is
            // reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The four setters run after the node is created or reused and before any child is
            // emitted: measure policy, resolved locals, key hash, then modifier.
            net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            // The only child of the centered box: r4.a with a 96 size modifier, the redAccent
            // color, 8, the dividerDark color and trailing flag values.
            r4.a(LayoutModifiers.size(companion, 96), net.sydalor.android.c20.b.k(composerImpl, R.color.redAccent), 8,
                    net.sydalor.android.c20.b.k(composerImpl, R.color.dividerDark), 0, 0.0F, composerImpl, 390, 48);
            composerImpl.endNode();
            modifier = companion;
        } else {
            // The inputs are unchanged and the composer is skipping, so the node emitted last time
            // and its child stay as they are.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read inside the group can invalidate it; only
        // a non-null scope receives a restart object.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DelegatingLambda(modifier, changed, 9));
        }
    }

    /**
     * Shows message in a full-width box colored by TextStyles.backgroundColor for isDark, using
     * TextStyles.bodyFont, the text color for isDark and a size from displayFontSize(18). The
     * parameter order is unusual, with changed first and isDark last, so callers must follow this
     * order rather than the usual Compose layout.
     */
    public static final void MessageText(int changed, String message, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, boolean isDark) {
        // A null message throws NullPointerException from the Kotlin intrinsic before the restart
        // group opens, so the composer never sees a half-opened group.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-1765091928);
        // message flags sit in bits 1–3 (4 when composer.changed reports a difference, 2 when
        // equal), isDark in bits 4–6 (32 or 16), and 0x180 marks bits 7–9 as static. Example:
        // message equal and isDark changed gives 2|32|0x180 = 0x1A2. Masked with 0x93 that is 0x82
        // (130), not 146, so the body runs.
        int dirty = changed | (composerImpl.changed(message) ? 4 : 2) | (composerImpl.changed(isDark) ? 32 : 16) | 0x180;
        androidx.compose.ui.Modifier resolvedModifier;
        // 0x93 keeps bit 0 and the low bit of each of the three groups; 146 (0x92) is the pattern
        // where all three are unchanged or static and no force is set. Example: 2|16|0x180 = 0x192
        // masks to 0x92 and allows a skip.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier background = net.sydalor.android.b2.p.e(LayoutModifiers.fillMaxWidth(companion, 1.0F),
                    TextStyles.backgroundColor(isDark, composerImpl), z.b_3);
            MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier fillWidth = LayoutModifiers.fillMaxWidth(companion, 1.0F);
            float horizontalPadding = 24;
            // The inner padding call passes 24 in its first and third slots and 16 in its second;
            // the outer call adds one more padding value of 6 on top.
            androidx.compose.ui.Modifier textModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                    net.sydalor.android.layout.LayoutModifiers.padding(fillWidth, horizontalPadding, 16, horizontalPadding, 0.0F, 8), 6);
            long textColor = TextStyles.textColor(isDark, composerImpl);
            net.sydalor.android.w5.l font = TextStyles.bodyFont;
            // dirty & 0xe forwards the message's own change flags to MaterialText's first
            // parameter, so the callee receives the same change state for the string that this
            // function computed. The other bits in 0xc00030 are constant values for the callee's
            // remaining slots.
            MaterialText.text(message, textModifier, textColor, TextStyles.displayFontSize(18.0F, composerImpl), null, font, 0L,
                    new net.sydalor.android.input.ImeAction(3), 0L, 0, false, 0, 0, null, composerImpl,
                    dirty & 0xe | 0xc00030, 0, 260968);
            composerImpl.endNode();
            // After a run this holds Modifier.Companion, and after a skip it holds the caller's
            // modifier; either way it is what the restart object receives.
            resolvedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SessionAction(message, isDark, resolvedModifier, changed));
        }
    }

    /**
     * Draws a line one unit high and full width, colored dividerDark when isDark is true and
     * dividerLight otherwise. The line sits inside a full-width box with the page color for
     * isDark, padded through a call that gets 16, 0 and 2.
     */
    public static final void ToggleDivider(boolean isDark, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-586224173);
        // Only isDark is tracked (4 or 2 in bits 1–3), and 0x30 marks the modifier's bits 4–6
        // static. (dirty & 0x13) equals 18 only when isDark is reported unchanged and no force bit
        // is set, so that is the only case in which the composer may skip.
        int dirty = (composerImpl.changed(isDark) ? 4 : 2) | changed | 0x30;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillWidth = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            long backgroundColor = TextStyles.backgroundColor(isDark, composerImpl);
            // The same Shape is used for both the outer box and the inner line, so both color
            // layers follow one outline.
            Shape shape = z.b_3;
            androidx.compose.ui.Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(
                    net.sydalor.android.b2.p.e(fillWidth, backgroundColor, shape), 16, 0.0F, 2);
            MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // LayoutModifiers.box emits a childless node: height 1 with full width forms the line,
            // and the color picked by isDark goes through b2.p.e.
            net.sydalor.android.layout.LayoutModifiers.box(net.sydalor.android.b2.p.e(LayoutModifiers.height(LayoutModifiers.fillMaxWidth(modifier, 1.0F), 1),
                    net.sydalor.android.c20.b.k(composerImpl, isDark ? R.color.dividerDark : R.color.dividerLight),
                    shape), composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ToggleContent is also built by VerticalSpacer, ResultsHeader and ThinDivider, and
            // each caller passes its own trailing number (0 here, then 1, 2 and 3); keep each
            // caller's number as it is when editing.
            scope.updateScope(new ToggleContent(isDark, modifier, changed, 0));
        }
    }

    /**
     * Shows the search-result rows: a full-size area colored for isPageDark hosts tw0.g.g, whose
     * content argument is an ActionHandler built from the state and the three row callbacks. The
     * handler is cached in a composer slot, so the content object keeps its identity across
     * recompositions until one of its inputs changes.
     */
    public static final void SectionRowsList(SectionsSearchResults uiState, boolean isPageDark,
            kotlin.jvm.functions.Function1 onEdit, kotlin.jvm.functions.Function1 onRemove, kotlin.jvm.functions.Function1 onAdd,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-1768779442);
        // Five groups in bits 1–15 with no static flags. uiState and the three callbacks are
        // compared by instance identity (changedInstance), and isPageDark is compared by value.
        // 0x2493 against 9362 (0x2492) holds only when all five are unchanged and nothing is
        // forced.
        int dirty = changed | (composerImpl.changedInstance(uiState) ? 4 : 2) | (composerImpl.changed(isPageDark) ? 32 : 16)
                | (composerImpl.changedInstance(onEdit) ? 256 : 128) | (composerImpl.changedInstance(onRemove) ? 2048 : 1024)
                | (composerImpl.changedInstance(onAdd) ? 16384 : 8192);
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            androidx.compose.ui.Modifier background = net.sydalor.android.b2.p.e(LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion),
                    TextStyles.backgroundColor(isPageDark, composerImpl), z.b_3);
            // Uses non-short-circuit | so every operand is evaluated each time, which keeps the
            // number and order of composer calls fixed. The handler is rebuilt when isPageDark
            // (32), onEdit (256), onRemove (2048) or onAdd (16384) shows the 'different' code in
            // its group, or when a fresh changedInstance check on uiState reports a new instance.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.changedInstance(uiState) | (dirty & 0x1c00) == 2048
                    | (dirty & 0x380) == 256 | (dirty & 0xe000) == 16384;
            Object content = composerImpl.rememberedValue();
            // Composer.Empty marks a slot that has never been written, which is the case on first
            // composition; the handler is created then as well.
            if (invalid || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The arguments go in the order uiState, isPageDark, onRemove, onEdit, onAdd,
                // which differs from this method's parameter order; keep that order when changing
                // either side.
                ActionHandler handler = new ActionHandler(uiState, isPageDark, onRemove, onEdit, onAdd);
                composerImpl.updateRememberedValue(handler);
                content = handler;
            }
            // tw0.g.g receives the colored full-size modifier first and the cached handler as its
            // Function1 content; the other slots are left null or false and 510 is the trailing
            // value passed with them.
            net.sydalor.android.tw0.g.g(background, null, null, null, null, null, false, null,
                    (kotlin.jvm.functions.Function1) content, composerImpl, 0, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRowsRestart(uiState, isPageDark, onEdit, onRemove, onAdd, changed));
        }
    }

    /**
     * A full-width row whose whole surface is given onClick through p.k, starting with a 48-sized
     * box given onToggle that holds a circle icon. The icon is ic_remove_circle tinted redAccent
     * when isAdded, and ic_add_circle tinted oliveGreen otherwise. The upper-cased title follows
     * and takes the rest of the width.
     */
    public static final void ToggleRow(String title, boolean isAdded, boolean isDark,
            kotlin.jvm.functions.Function0 onToggle, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        // All three non-null checks run before the group opens; modifier is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(514016144);
        // title, isAdded and isDark are compared by value, onToggle and onClick by instance, and
        // 0x30000 marks the modifier (bits 16–18) static. 0x12493 keeps bit 0 plus the low bit of
        // groups 0–5, and 74898 (0x12492) is the all-unchanged pattern.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(isAdded) ? 32 : 16)
                | (composerImpl.changed(isDark) ? 256 : 128) | (composerImpl.changedInstance(onToggle) ? 2048 : 1024)
                | (composerImpl.changedInstance(onClick) ? 16384 : 8192) | 0x30000;
        androidx.compose.ui.Modifier resolvedModifier;
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            // onClick goes to p.k together with the constant 15, wrapping the colored full-width
            // modifier; the toggle box below uses the same call with onToggle.
            androidx.compose.ui.Modifier rowModifier = net.sydalor.android.b2.p.k(net.sydalor.android.b2.p.e(
                    LayoutModifiers.fillMaxWidth(companion, 1.0F), TextStyles.backgroundColor(isDark, composerImpl), z.b_3), false, null,
                    null, onClick, 15);
            float startPadding = 16;
            // startPadding (16) is applied here in the first padding slot and reused later as the
            // title's third padding value.
            androidx.compose.ui.Modifier paddedRow = net.sydalor.android.layout.LayoutModifiers.padding(rowModifier, startPadding, 0.0F, 0.0F,
                    0.0F, 14);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Row policy: children are arranged from the start and centered vertically, so the
            // icon box and the title share one center line.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(paddedRow, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The four setters are held in locals because the nested toggle node reuses them,
            // along with the constructor fetched above.
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, setModifier);
            // The toggle box has its own p.k call, so a tap on it reaches onToggle while a tap
            // elsewhere on the row reaches onClick.
            androidx.compose.ui.Modifier toggleModifier = net.sydalor.android.b2.p.k(LayoutModifiers.size(companion, 48), false, null, null,
                    onToggle, 15);
            float iconPadding = 8;
            // The padding of 8 is applied inside the 48-sized box, and the icon fills whatever
            // space remains there.
            androidx.compose.ui.Modifier paddedToggle = net.sydalor.android.layout.LayoutModifiers.padding(toggleModifier, iconPadding);
            MeasurePolicy boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int toggleKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap toggleLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier toggleMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(paddedToggle, composerImpl);
            // The nested node opens only after the row's setters have run; it closes at the first
            // endNode below, before the title is emitted as the row's second child.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(toggleLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setCompositeKeyHash(composerImpl, toggleKeyHash, setKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(toggleMaterialized, composerImpl, setModifier);
            // isAdded alone chooses both the drawable and the tint, so the icon and its color
            // always switch together.
            net.sydalor.android.u4.c iconDrawable = net.sydalor.android.cr0.a.s(isAdded ? R.drawable.ic_remove_circle
                    : R.drawable.ic_add_circle, 0, composerImpl);
            long tint = net.sydalor.android.c20.b.k(composerImpl, isAdded ? R.color.redAccent : R.color.oliveGreen);
            MaterialIcon.iconPainter(iconDrawable, null, LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion), tint, composerImpl, 440, 0);
            composerImpl.endNode();
            // Locale.ROOT makes the upper-casing independent of the device locale; a Turkish
            // locale, for example, does not turn 'i' into a dotted capital.
            String upperCase = title.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill true gives the title all the width left after the 48 box.
            // Padding values 8, 4, 16 and 4 follow, reusing iconPadding and startPadding.
            androidx.compose.foundation.layout.LayoutWeightElement weight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
            float verticalPadding = 4;
            androidx.compose.ui.Modifier textModifier = net.sydalor.android.layout.LayoutModifiers.padding(weight, iconPadding, verticalPadding,
                    startPadding, verticalPadding);
            long textColor = TextStyles.textColor(isDark, composerImpl);
            net.sydalor.android.w5.l font = TextStyles.titleFont;
            // Text uses TextStyles.titleFont at fontSize(16) and the text color for isDark; the
            // remaining arguments keep their default-style values.
            MaterialText.text(upperCase, textModifier, textColor, TextStyles.fontSize(16.0F, composerImpl), null, font, 0L, null,
                    0L, 0, false, 0, 0, null, composerImpl, 12582912, 0, 261992);
            // Closes the row; the toggle box was closed earlier, so the two endNode calls match
            // the two startReusableNode calls.
            composerImpl.endNode();
            resolvedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleRowRestart(title, isAdded, isDark, onToggle, onClick, resolvedModifier, changed));
        }
    }

    /**
     * A full-width box colored for orDefault that holds the label RESULTS in titleFont at size 20,
     * padded through a call that gets 16 and 8. orDefault only chooses the background and text
     * colors through TextStyles.
     */
    public static final void ResultsHeader(boolean orDefault, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(271649214);
        int dirty = (composerImpl.changed(orDefault) ? 32 : 16) | changed | 0x180;
        androidx.compose.ui.Modifier resolvedModifier;
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier background = net.sydalor.android.b2.p.e(LayoutModifiers.fillMaxWidth(companion, 1.0F),
                    TextStyles.backgroundColor(orDefault, composerImpl), z.b_3);
            MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier textModifier = net.sydalor.android.layout.LayoutModifiers.padding(companion, 16, 8);
            long textColor = TextStyles.textColor(orDefault, composerImpl);
            net.sydalor.android.w5.l font = TextStyles.titleFont;
            // The label is a string literal, not a string resource, so it is already upper case
            // and is not translated with the app's resources.
            MaterialText.text("RESULTS", textModifier, textColor, TextStyles.fontSize(20.0F, composerImpl), null, font, 0L, null,
                    0L, 0, false, 0, 0, null, composerImpl, 12582966, 0, 261992);
            composerImpl.endNode();
            resolvedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleContent(orDefault, resolvedModifier, changed, 2));
        }
    }

    /**
     * Centers a column holding a Lottie animation sized 120 and, below it, the sections_searching
     * string in bodyFont at size 18. orDefault picks loading_white when true and loading_dark when
     * false, and it also sets the text color.
     */
    public static final void LoadingIndicator(boolean orDefault, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1418023798);
        // The composer is asked about orDefault only when the caller left bits 1–2 of changed at
        // zero (uncertain); otherwise the caller's stated flags are used as they are. Example:
        // changed = 2 (caller says same) skips the call and gives dirty = 2 | 0x30 = 0x32.
        int dirty = ((changed & 6) == 0 ? (composerImpl.changed(orDefault) ? 4 : 2) | changed : changed) | 0x30;
        androidx.compose.ui.Modifier resolvedModifier;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            int animationRes = orDefault ? R.raw.loading_white : R.raw.loading_dark;
            // The composition comes from ic0.b.K for the chosen raw resource and is read through
            // getValue twice: once here for hy0.e.c and again below for ia.i.c.
            net.sydalor.android.ag.p lottieState = net.sydalor.android.ic0.b.K(
                    new net.sydalor.android.ag.q(animationRes), composerImpl);
            net.sydalor.android.ag.i lottieProgress = net.sydalor.android.hy0.e.c(
                    (com.airbnb.lottie.LottieComposition) lottieState.getValue(), composerImpl, 958);
            Modifier fillMaxSize = LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion);
            MeasurePolicy boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(fillMaxSize, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, setModifier);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // Inner column policy: children stack from the top and are centered horizontally, so
            // the animation and the text line up on one vertical axis.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    centerHorizontally, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier columnMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(companion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(columnLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setCompositeKeyHash(composerImpl, columnKeyHash, setKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(columnMaterialized, composerImpl, setModifier);
            com.airbnb.lottie.LottieComposition lottieComposition = (com.airbnb.lottie.LottieComposition) lottieState.getValue();
            // The provider is cached and rebuilt only when the lottieProgress object changes, so
            // ia.i.c receives the same Function0 instance across recompositions instead of a new
            // one each time.
            boolean progressChanged = composerImpl.changed(lottieProgress);
            Object progressProvider = composerImpl.rememberedValue();
            if (progressChanged || progressProvider == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                progressProvider = new FloatStateFunction(lottieProgress, 1);
                composerImpl.updateRememberedValue(progressProvider);
            }
            // The animation is sized 120 through the plain companion modifier; the column itself
            // wraps its content inside the full-size centering box.
            net.sydalor.android.ia.i.c(lottieComposition, (kotlin.jvm.functions.Function0) progressProvider,
                    LayoutModifiers.size(companion, 120), composerImpl, 384);
            String titleString = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.sections_searching);
            // The padding call gets 10 in its second slot and 13 as its trailing value, which
            // separates the text from the animation above it.
            androidx.compose.ui.Modifier textModifier = net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0F, 10, 0.0F, 0.0F, 13);
            long textColor = TextStyles.textColor(orDefault, composerImpl);
            net.sydalor.android.w5.l font = TextStyles.bodyFont;
            MaterialText.text(titleString, textModifier, textColor, TextStyles.fontSize(18.0F, composerImpl), null, font, 0L, null,
                    0L, 0, false, 0, 0, null, composerImpl, 12582960, 0, 261992);
            // The first endNode closes the column and the second closes the outer box, in reverse
            // order of opening.
            composerImpl.endNode();
            composerImpl.endNode();
            resolvedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleWrapper(orDefault, resolvedModifier, changed));
        }
    }

    /**
     * A colored column whose first child is a 48-high header row: the upper-cased title, then,
     * when either list has entries, a 48-sized box given onHide with a caret pointing up when
     * isExpanded and down otherwise. Below the header, when isExpanded and a list has entries, it
     * shows SubSectionChipRow for a non-empty subSections and TopStories for a non-empty stories.
     * The last six parameters may be defaulted through bits in defaults.
     */
    public static final void ExpandableSection(String title, boolean isDark, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.ui.Modifier modifier, List subSections, List stories, boolean isExpanded,
            kotlin.jvm.functions.Function0 onHide, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDismiss,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(598687214);
        // title and isDark are compared by value and onClick by instance, in groups 0–2 (bits
        // 1–9).
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(isDark) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128);
        // 0xc00 marks the modifier (group 3, bits 10–12) static in every case, so the modifier
        // never counts as changed.
        int dirtyWithModifier = dirty | 0xc00;
        // defaults carries one bit per parameter index: 0x10 subSections (index 4), 0x20 stories,
        // 0x40 isExpanded, 0x80 onHide, 0x100 onSelect, 0x200 onDismiss. A set bit means the
        // caller left that argument out.
        int subSectionsDefault = defaults & 0x10;
        int dirtyWithSubSections;
        if (subSectionsDefault != 0) {
            // A defaulted parameter's group is written as static (0b011), here 0x6000 for bits
            // 13–15, because its value is supplied in this function rather than by the caller;
            // 0x6c00 also carries the modifier's static flags.
            dirtyWithSubSections = dirty | 0x6c00;
        } else {
            dirtyWithSubSections = dirtyWithModifier | (composerImpl.changedInstance(subSections) ? 16384 : 8192);
        }
        int storiesDefault = defaults & 0x20;
        int dirtyWithStories;
        List storiesValue;
        if (storiesDefault != 0) {
            dirtyWithStories = dirtyWithSubSections | 0x30000;
            // storiesValue takes the raw argument in both branches; the empty-list default
            // replaces it only later, and only when the body actually runs.
            storiesValue = stories;
        } else {
            storiesValue = stories;
            dirtyWithStories = dirtyWithSubSections | (composerImpl.changedInstance(stories) ? 131072 : 65536);
        }
        int expandedDefault = defaults & 0x40;
        int dirtyWithExpanded;
        if (expandedDefault != 0) {
            dirtyWithExpanded = dirtyWithStories | 0x180000;
        } else {
            dirtyWithExpanded = dirtyWithStories | (composerImpl.changed(isExpanded) ? 1048576 : 524288);
        }
        int onHideDefault = defaults & 0x80;
        int dirtyWithOnHide;
        if (onHideDefault != 0) {
            dirtyWithOnHide = dirtyWithExpanded | 0xc00000;
        } else {
            dirtyWithOnHide = dirtyWithExpanded | (composerImpl.changedInstance(onHide) ? 8388608 : 4194304);
        }
        int onSelectDefault = defaults & 0x100;
        int dirtyWithOnSelect;
        kotlin.jvm.functions.Function1 onSelectValue;
        if (onSelectDefault != 0) {
            dirtyWithOnSelect = dirtyWithOnHide | 0x6000000;
            onSelectValue = onSelect;
        } else {
            onSelectValue = onSelect;
            dirtyWithOnSelect = dirtyWithOnHide | (composerImpl.changedInstance(onSelect) ? 67108864 : 33554432);
        }
        int onDismissDefault = defaults & 0x200;
        int allDirty;
        if (onDismissDefault != 0) {
            allDirty = dirtyWithOnSelect | 0x30000000;
        } else {
            allDirty = dirtyWithOnSelect | (composerImpl.changedInstance(onDismiss) ? 536870912 : 268435456);
        }
        androidx.compose.ui.Modifier resolvedModifier;
        kotlin.jvm.functions.Function0 onHideValue;
        List subSectionsValue;
        kotlin.jvm.functions.Function1 onDismissValue;
        // 0x12492493 keeps bit 0 and the low bit of all ten groups, and 306783378 (0x12492492) is
        // the pattern where every parameter is unchanged or static and nothing is forced.
        if (composerImpl.shouldExecute((allDirty & 0x12492493) != 306783378, allDirty & 1)) {
            if (subSectionsDefault != 0) {
                // Default values are filled in only here: empty lists for both collections, false
                // for isExpanded, and cached callbacks for onHide, onSelect and onDismiss.
                subSectionsValue = CollectionsKt.emptyList();
            } else {
                subSectionsValue = subSections;
            }
            if (storiesDefault != 0) {
                storiesValue = CollectionsKt.emptyList();
            }
            isExpanded = expandedDefault != 0 ? false : isExpanded;
            java.lang.Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (onHideDefault != 0) {
                // Each default callback is created on the first composition and then read back
                // from its slot, so the default keeps the same instance across recompositions.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == emptyMarker) {
                    remembered = new IndexedProvider(8);
                    composerImpl.updateRememberedValue(remembered);
                }
                onHideValue = (kotlin.jvm.functions.Function0) remembered;
            } else {
                onHideValue = onHide;
            }
            if (onSelectDefault != 0) {
                Object remembered = composerImpl.rememberedValue();
                if (remembered == emptyMarker) {
                    remembered = new l0(27);
                    composerImpl.updateRememberedValue(remembered);
                }
                onSelectValue = (kotlin.jvm.functions.Function1) remembered;
            }
            if (onDismissDefault != 0) {
                Object remembered = composerImpl.rememberedValue();
                if (remembered == emptyMarker) {
                    remembered = new l0(28);
                    composerImpl.updateRememberedValue(remembered);
                }
                onDismissValue = (kotlin.jvm.functions.Function1) remembered;
            } else {
                onDismissValue = onDismiss;
            }
            // Both emptiness checks happen once and drive both the caret and the expanded content.
            // Example: no subsections and two stories give hasItems 1, so the caret shows and, if
            // expanded, only TopStories is emitted.
            boolean storiesEmpty = ((Collection) storiesValue).isEmpty();
            boolean subSectionsEmpty = ((Collection) subSectionsValue).isEmpty();
            int hasItems;
            if (storiesEmpty && subSectionsEmpty) {
                hasItems = 0;
            } else {
                hasItems = 1;
            }
            // The column's background depends only on isDark; the header and the expanded content
            // are drawn over it.
            long backgroundColor = TextStyles.backgroundColor(isDark, composerImpl);
            Shape shape = z.b_3;
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier columnModifier = net.sydalor.android.b2.p.e(companion, backgroundColor, shape);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(columnModifier, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, setModifier);
            // The header row gets full width, a padding call with 16 and 2, and height 48; onClick
            // is attached through p.k, so a tap anywhere in the header reaches onClick.
            androidx.compose.ui.Modifier headerBase = net.sydalor.android.layout.LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(companion, 1.0F), 16, 0.0F, 2);
            float rowHeight = 48;
            androidx.compose.ui.Modifier headerModifier = net.sydalor.android.b2.p.k(LayoutModifiers.height(headerBase, rowHeight), false, null,
                    null, onClick, 15);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(headerModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(rowLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setCompositeKeyHash(composerImpl, rowKeyHash, setKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(rowMaterialized, composerImpl, setModifier);
            String upperCase = title.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            // Weight 1 makes the title take the width left beside the caret box; when the caret is
            // absent, the title fills the row.
            androidx.compose.ui.Modifier textModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                    new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 4, 0.0F, 0.0F, 0.0F, 14);
            long textColor = TextStyles.textColor(isDark, composerImpl);
            net.sydalor.android.w5.l font = TextStyles.titleFont;
            // Text is upper-cased with Locale.ROOT for the same reason as in ToggleRow, and is
            // drawn at fontSize(14) in titleFont; the 2, false, 1 values and the trailing flags
            // are passed to MaterialText as they stand.
            MaterialText.text(upperCase, textModifier, textColor, TextStyles.fontSize(14.0F, composerImpl), null, font, 0L, null, 0L,
                    2, false, 1, 0, null, composerImpl, 12582912, 24960, 241512);
            // Each branch opens its own replace group, so when hasItems flips, the caret's slots
            // are dropped instead of being reused by the other branch.
            if (hasItems != 0) {
                composerImpl.startReplaceGroup(1922280327);
                // The caret box reuses rowHeight (48) as its size and sends taps to onHideValue,
                // which is the caller's callback or the cached default.
                androidx.compose.ui.Modifier caretModifier = net.sydalor.android.b2.p.k(LayoutModifiers.size(companion, rowHeight), false,
                        null, null, onHideValue, 15);
                MeasurePolicy boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier boxMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(caretModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
                net.sydalor.android.state3.ComposerUtils.set(boxLocalMap, composerImpl, setLocalMap);
                ComposerUtils.setCompositeKeyHash(composerImpl, boxKeyHash, setKeyHash);
                net.sydalor.android.state3.ComposerUtils.set(boxMaterialized, composerImpl, setModifier);
                net.sydalor.android.u4.c iconDrawable = net.sydalor.android.cr0.a.s(isExpanded ? R.drawable.ic_karat_up
                        : R.drawable.ic_karat_down, 0, composerImpl);
                long tint = TextStyles.textColor(isDark, composerImpl);
                // The caret is drawn at size 34 inside the 48 box, tinted with the same text color
                // as the title.
                MaterialIcon.iconPainter(iconDrawable, null, LayoutModifiers.size(companion, 34), tint, composerImpl, 440, 0);
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(1919378138);
            }
            composerImpl.endReplaceGroup();
            // Closes the header row; the column stays open so the expanded content below becomes
            // its next child.
            composerImpl.endNode();
            // Both conditions are needed: an expanded section whose lists are both empty shows
            // nothing below the header.
            if (isExpanded && hasItems != 0) {
                composerImpl.startReplaceGroup(-1717527929);
                if (!subSectionsEmpty) {
                    composerImpl.startReplaceGroup(-1717424017);
                    // Change flags are remapped for the callee. allDirty >> 12 & 0xe moves
                    // subSections from bits 13–15 to bits 1–3, & 0x70 keeps isDark in bits 4–6,
                    // and >> 18 & 0x380 moves onSelect from bits 25–27 to bits 7–9.
                    SubSectionChips.SubSectionChipRow(subSectionsValue, isDark, onSelectValue, null, composerImpl,
                            allDirty >> 12 & 0xe | allDirty & 0x70 | allDirty >> 18 & 0x380);
                } else {
                    composerImpl.startReplaceGroup(-1721131586);
                }
                composerImpl.endReplaceGroup();
                if (!storiesEmpty) {
                    composerImpl.startReplaceGroup(-1717189006);
                    // Same remapping for TopStories: >> 15 & 0xe moves stories from bits 16–18 to
                    // 1–3, and >> 21 & 0x380 moves onDismiss from bits 28–30 to 7–9.
                    NewsComposables.TopStories(storiesValue, isDark, onDismissValue, null, composerImpl,
                            allDirty >> 15 & 0xe | allDirty & 0x70 | allDirty >> 21 & 0x380);
                } else {
                    composerImpl.startReplaceGroup(-1721131586);
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1721131586);
            }
            composerImpl.endReplaceGroup();
            // Closes the outer column after the optional expanded children.
            composerImpl.endNode();
            resolvedModifier = companion;
        } else {
            // On a skip no default is computed: the raw arguments, together with the original
            // defaults value, go into the restart object.
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
            subSectionsValue = subSections;
            onDismissValue = onDismiss;
            onHideValue = onHide;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipRowContent(title, isDark, onClick, resolvedModifier, subSectionsValue, storiesValue,
                    isExpanded, onHideValue, onSelectValue, onDismissValue, changed, defaults));
        }
    }

    /**
     * Builds the whole screen: a full-size colored column containing SectionsHeader, SearchBar and
     * a weighted box whose content follows the SectionsUiState subtype. It owns the query and
     * search-active state and builds the header and search-bar callbacks from them, the focus
     * manager and onResetToTopics, onSearch and onSearchBarClick.
     */
    public static final void SectionsScreen(SectionsUiState uiState, boolean isDark,
            kotlin.jvm.functions.Function0 onEditClick, kotlin.jvm.functions.Function0 onResetToTopics,
            kotlin.jvm.functions.Function1 onSearch, kotlin.jvm.functions.Function1 onSearchBarClick,
            kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onBookmarksClick,
            kotlin.jvm.functions.Function0 onLocalNewsClick, kotlin.jvm.functions.Function1 onSectionClick,
            kotlin.jvm.functions.Function1 onStoryClick, kotlin.jvm.functions.Function1 onSearchAdd,
            kotlin.jvm.functions.Function1 onSearchRemove, kotlin.jvm.functions.Function1 onSearchRowClick, Set expandedRowIds,
            kotlin.jvm.functions.Function1 onExpandToggle, androidx.compose.ui.Modifier modifier,
            net.sydalor.android.l2.u listState, androidx.compose.runtime.Composer composer, int changed) {
        // Every check runs before the restart group opens, so a null argument throws
        // NullPointerException without touching the composer; modifier and listState are not
        // checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "uiState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEditClick, "onEditClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResetToTopics, "onResetToTopics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSearch, "onSearch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSearchBarClick, "onSearchBarClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBookmarksClick, "onBookmarksClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLocalNewsClick, "onLocalNewsClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSectionClick, "onSectionClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStoryClick, "onStoryClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSearchAdd, "onSearchAdd");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSearchRemove, "onSearchRemove");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSearchRowClick, "onSearchRowClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandedRowIds, "expandedRowIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onExpandToggle, "onExpandToggle");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1721057185);
        // The first ten parameters fill dirty (bits 1–30) and the next eight fill dirtyExtra
        // starting again at bit 1; for each one the higher value is the 'different' code and the
        // lower value is 'same'.
        int dirtyState = changed | (composerImpl.changedInstance(uiState) ? 4 : 2);
        int dirtyDark = dirtyState | (composerImpl.changed(isDark) ? 32 : 16);
        int dirtyEdit = dirtyDark | (composerImpl.changedInstance(onEditClick) ? 256 : 128);
        int dirtyReset = dirtyEdit | (composerImpl.changedInstance(onResetToTopics) ? 2048 : 1024);
        int dirtySearch = dirtyReset | (composerImpl.changedInstance(onSearch) ? 16384 : 8192);
        int dirty = dirtySearch | (composerImpl.changedInstance(onSearchBarClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onRefresh) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onBookmarksClick) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onLocalNewsClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onSectionClick) ? 536870912 : 268435456);
        // 0x180000 marks the modifier (group 6 of dirtyExtra, bits 19–21) static. listState goes
        // through composer.changed, which compares with equals rather than instance identity.
        int dirtyExtra = (!composerImpl.changedInstance(onStoryClick) ? 2 : 4) | (composerImpl.changedInstance(onSearchAdd) ? 32 : 16)
                | (composerImpl.changedInstance(onSearchRemove) ? 256 : 128) | (composerImpl.changedInstance(onSearchRowClick) ? 2048 : 1024)
                | (composerImpl.changedInstance(expandedRowIds) ? 16384 : 8192) | (composerImpl.changedInstance(onExpandToggle) ? 131072 : 65536)
                | 0x180000 | (composerImpl.changed(listState) ? 8388608 : 4194304);
        androidx.compose.ui.Modifier resolvedModifier;
        // The body may run if either word reports a change; 4793490 (0x492492) is the
        // all-unchanged pattern for dirtyExtra's eight groups.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x492493) != 4793490, dirty & 1)) {
            composerImpl.W();
            // When bit 0 of changed is set and composerImpl.B() returns false, the group is
            // skipped to its end and the caller's modifier is kept; otherwise Modifier.Companion
            // is used.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = androidx.compose.ui.Modifier.Companion;
            }
            composerImpl.r();
            // The focus manager is read from LocalFocusManager and cast to n4.k, and it is
            // captured by both the done and the submit callbacks.
            net.sydalor.android.n4.k controller = (net.sydalor.android.n4.k) composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
            // queryState holds a String and searchActiveState holds a Boolean, as the casts below
            // show. Both come from f4.m.e with an empty inputs array and a SubtitleLambda
            // initializer built from uiState with 0 and 1; each initializer is cached again
            // whenever the uiState instance changes.
            Object[] queryInputs = new Object[0];
            boolean queryInitChanged = composerImpl.changedInstance(uiState);
            Object queryInit = composerImpl.rememberedValue();
            java.lang.Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (queryInitChanged || queryInit == emptyMarker) {
                queryInit = new SubtitleLambda(uiState, 0);
                composerImpl.updateRememberedValue(queryInit);
            }
            MutableState queryState = (MutableState) net.sydalor.android.f4.m.e(queryInputs, (kotlin.jvm.functions.Function0) queryInit,
                    composerImpl, 0);
            Object[] activeInputs = new Object[0];
            boolean activeInitChanged = composerImpl.changedInstance(uiState);
            Object activeInit = composerImpl.rememberedValue();
            if (activeInitChanged || activeInit == emptyMarker) {
                activeInit = new SubtitleLambda(uiState, 1);
                composerImpl.updateRememberedValue(activeInit);
            }
            MutableState searchActiveState = (MutableState) net.sydalor.android.f4.m.e(activeInputs,
                    (kotlin.jvm.functions.Function0) activeInit, composerImpl, 0);
            Modifier fillMaxSize = LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion);
            androidx.compose.ui.Modifier filled = resolvedModifier.p(fillMaxSize);
            // Moves isDark's flags from bits 4–6 to bits 1–3 for LoadingIndicator's first
            // parameter. Example: isDark different gives 0b010 << 4 = 32, and 32 >> 3 & 0xe = 4,
            // the callee's 'different' code.
            int darkFlag = dirty >> 3 & 0xe;
            androidx.compose.ui.Modifier background = net.sydalor.android.b2.p.e(filled,
                    TextStyles.backgroundColor(isDark, composerImpl), z.b_3);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocalMap);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, setModifier);
            // Reading the state during composition subscribes this scope, so a change to the flag
            // recomposes SectionsScreen and passes the new value to SectionsHeader.
            boolean searchActive = (Boolean) searchActiveState.getValue();
            boolean doneChanged = composerImpl.changed(searchActiveState) | composerImpl.changedInstance(controller)
                    | composerImpl.changed(queryState);
            // Bits 10–12 hold onResetToTopics' flags; 2048 (0b010 << 10) is its 'different' code,
            // and every cached callback that captures onResetToTopics is rebuilt when it appears.
            int resetMask = dirty & 0x1c00;
            boolean doneInvalid = doneChanged | resetMask == 2048;
            Object rememberedDone = composerImpl.rememberedValue();
            Object onDoneClick;
            net.sydalor.android.n4.k focusController;
            // The cached Dispatcher is reused when none of its captured values changed; it is
            // passed to SectionsHeader as the done callback.
            if (!doneInvalid && rememberedDone != emptyMarker) {
                focusController = controller;
                onDoneClick = rememberedDone;
            } else {
                // focusController is assigned inside the argument list, so both branches leave it
                // pointing at the current focus manager for the submit check below.
                onDoneClick = new Dispatcher(focusController = controller, searchActiveState, onResetToTopics,
                        queryState, 7);
                composerImpl.updateRememberedValue(onDoneClick);
            }
            // The header receives the current active flag, onEditClick and the done callback, with
            // a null modifier.
            SectionsHeaderUi.SectionsHeader(searchActive, onEditClick, (kotlin.jvm.functions.Function0) onDoneClick, null, composerImpl,
                    dirty & 0x380 | 6);
            // Reading the query subscribes this scope too, so each edit stored in queryState
            // recomposes SectionsScreen and hands SearchBar the new text.
            String query = (String) queryState.getValue();
            boolean queryChangeInvalid = composerImpl.changed(queryState) | resetMask == 2048;
            Object rememberedQueryChange = composerImpl.rememberedValue();
            if (queryChangeInvalid || rememberedQueryChange == emptyMarker) {
                // m1 captures onResetToTopics and queryState and becomes SearchBar's
                // onQueryChange.
                rememberedQueryChange = new m1(3, onResetToTopics, queryState);
                composerImpl.updateRememberedValue(rememberedQueryChange);
            }
            kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) rememberedQueryChange;
            // (dirty & 0xe000) == 16384 and (dirty & 0x70000) == 131072 are the 'different' codes
            // for onSearch and onSearchBarClick, so the submit action is rebuilt when either
            // callback instance changes.
            boolean submitInvalid = composerImpl.changedInstance(focusController) | composerImpl.changed(queryState)
                    | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072 | resetMask == 2048;
            Object rememberedSubmit = composerImpl.rememberedValue();
            if (submitInvalid || rememberedSubmit == emptyMarker) {
                SubmitQueryAction submitAction = new SubmitQueryAction(focusController, onSearch, onSearchBarClick,
                        onResetToTopics, queryState);
                composerImpl.updateRememberedValue(submitAction);
                rememberedSubmit = submitAction;
            }
            kotlin.jvm.functions.Function0 onSubmit = (kotlin.jvm.functions.Function0) rememberedSubmit;
            boolean clearInvalid = resetMask == 2048 | composerImpl.changed(queryState);
            Object rememberedClear = composerImpl.rememberedValue();
            if (clearInvalid || rememberedClear == emptyMarker) {
                // The clear action captures onResetToTopics and queryState and is rebuilt only
                // when one of them changes.
                rememberedClear = new ClearQueryAction(onResetToTopics, queryState, 4);
                composerImpl.updateRememberedValue(rememberedClear);
            }
            kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) rememberedClear;
            boolean focusInvalid = composerImpl.changed(searchActiveState);
            Object rememberedFocus = composerImpl.rememberedValue();
            if (focusInvalid || rememberedFocus == emptyMarker) {
                // FocusStateSetter captures searchActiveState and becomes SearchBar's focus
                // callback; it is rebuilt only when that state object changes.
                rememberedFocus = new FocusStateSetter(searchActiveState, 9);
                composerImpl.updateRememberedValue(rememberedFocus);
            }
            // changed = 0 leaves every parameter 'uncertain', so SearchBar asks the composer about
            // each one itself.
            SearchBar(query, onQueryChange, onSubmit, onClear, (kotlin.jvm.functions.Function1) rememberedFocus, null,
                    composerImpl, 0);
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            // Weight 1 inside the column gives the box all the height left after the header and
            // the search bar.
            androidx.compose.ui.Modifier contentModifier = LayoutModifiers.fillMaxWidth(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 1.0F);
            MeasurePolicy boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(contentModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy);
            net.sydalor.android.state3.ComposerUtils.set(boxLocalMap, composerImpl, setLocalMap);
            ComposerUtils.setCompositeKeyHash(composerImpl, boxKeyHash, setKeyHash);
            net.sydalor.android.state3.ComposerUtils.set(boxMaterialized, composerImpl, setModifier);
            // Each state type gets its own replace group key, so moving between states discards
            // the previous state's slots instead of reusing them.
            if (uiState instanceof SectionsLoading) {
                composerImpl.startReplaceGroup(83979806);
                RedDivider(null, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else if (uiState instanceof SectionsLoaded) {
                composerImpl.startReplaceGroup(83982838);
                // dirty >> 15 & 0x70 moves onRefresh's flags from bits 19–21 to bits 4–6, its
                // place as r3.k.b's second argument. isRefreshing comes from the loaded state, and
                // SheetContent receives the list state, the expanded set and the remaining
                // callbacks.
                net.sydalor.android.r3.k.b(((SectionsLoaded) uiState).isRefreshing, onRefresh, fillMaxSize, null, null,
                        null, net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1696663178,
                        new SheetContent(uiState, isDark, listState, expandedRowIds, onExpandToggle, onBookmarksClick,
                        onLocalNewsClick, onSectionClick, onStoryClick), composerImpl), composerImpl,
                        dirty >> 15 & 0x70 | 0x180180);
                composerImpl.endReplaceGroup();
            } else {
                // Any other subtype closes its empty group and throws
                // NoWhenBranchMatchedException, so a new SectionsUiState subtype needs its own
                // branch here.
                if (!(uiState instanceof SectionsSearchResults)) {
                    composerImpl.startReplaceGroup(83979442);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composerImpl.startReplaceGroup(-1690706491);
                // Search results always pass false as the first r3.k.b argument; the content is
                // RefreshBoxContent with the add, remove and row-click callbacks.
                net.sydalor.android.r3.k.b(false, onRefresh, fillMaxSize, null, null, null,
                        net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(2056077515,
                        new RefreshBoxContent(uiState, isDark, onSearchAdd, onSearchRemove, onSearchRowClick),
                        composerImpl), composerImpl, dirty >> 15 & 0x70 | 0x180186);
                // The loading indicator is emitted after the results in the same box, so it is
                // placed over the list while isSearching is true.
                if (((SectionsSearchResults) uiState).isSearching) {
                    composerImpl.startReplaceGroup(-1690109307);
                    // darkFlag carries isDark's flags in the callee's first group, so
                    // LoadingIndicator can skip its own composer.changed call.
                    LoadingIndicator(isDark, null, composerImpl, darkFlag);
                } else {
                    composerImpl.startReplaceGroup(-1696331875);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
            }
            // The first endNode closes the weighted box and the second closes the screen column.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListContent(uiState, isDark, onEditClick, onResetToTopics, onSearch, onSearchBarClick,
                    onRefresh, onBookmarksClick, onLocalNewsClick, onSectionClick, onStoryClick, onSearchAdd,
                    onSearchRemove, onSearchRowClick, expandedRowIds, onExpandToggle, resolvedModifier, listState,
                    changed));
        }
    }

    /**
     * Same structure as ToggleDivider; the only difference is the padding call, which gets 18 and
     * 8 here instead of 16, 0 and 2.
     */
    public static final void ThinDivider(boolean isDark, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1257932499);
        // Only isDark is tracked here; 0x30 makes the modifier static, so the 0x13/18 test behaves
        // as it does in ToggleDivider.
        int dirty = (composerImpl.changed(isDark) ? 4 : 2) | changed | 0x30;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillWidth = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            long backgroundColor = TextStyles.backgroundColor(isDark, composerImpl);
            Shape shape = z.b_3;
            androidx.compose.ui.Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(
                    net.sydalor.android.b2.p.e(fillWidth, backgroundColor, shape), 18, 8);
            MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            net.sydalor.android.layout.LayoutModifiers.box(net.sydalor.android.b2.p.e(LayoutModifiers.height(LayoutModifiers.fillMaxWidth(modifier, 1.0F), 1),
                    net.sydalor.android.c20.b.k(composerImpl, isDark ? R.color.dividerDark : R.color.dividerLight),
                    shape), composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleContent(isDark, modifier, changed, 3));
        }
    }

    /**
     * A full-width box with the black color, padded through a call that gets 16 in its first three
     * slots and 24 in the fourth, holding one input built by c0.a. c0.a receives query,
     * onQueryChange, a modifier carrying the focus callback, an IME handler wrapping onSubmit, and
     * a ContentLambda3 made from the corner shape, the query and onClear.
     */
    public static final void SearchBar(String query, kotlin.jvm.functions.Function1 onQueryChange,
            kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function1 onFocusChanged,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSubmit, "onSubmit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClear, "onClear");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFocusChanged, "onFocusChanged");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-1827997080);
        // query is compared by value and the four callbacks by instance; 0x30000 marks the
        // modifier static. The 0x12493/74898 test matches ToggleRow's six-group pattern.
        int dirty = changed | (composerImpl.changed(query) ? 4 : 2) | (composerImpl.changedInstance(onQueryChange) ? 32 : 16)
                | (composerImpl.changedInstance(onSubmit) ? 256 : 128) | (composerImpl.changedInstance(onClear) ? 2048 : 1024)
                | (composerImpl.changedInstance(onFocusChanged) ? 16384 : 8192) | 0x30000;
        androidx.compose.ui.Modifier resolvedModifier;
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier background = net.sydalor.android.b2.p.e(LayoutModifiers.fillMaxWidth(companion, 1.0F),
                    net.sydalor.android.c20.b.k(composerImpl, R.color.black), z.b_3);
            float padding = 16;
            androidx.compose.ui.Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(background, padding, padding, padding, 24);
            MeasurePolicy measurePolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The rounded corner shape comes from r2.e.b(8) and reaches only ContentLambda3; it is
            // not applied to the field modifier.
            androidx.compose.foundation.shape.RoundedCornerShape fieldShape = net.sydalor.android.r2.e.b(8);
            androidx.compose.ui.Modifier fillWidth = LayoutModifiers.fillMaxWidth(companion, 1.0F);
            // Rebuilt only when onFocusChanged's group (bits 13–15) holds 16384, the 'different'
            // code, so a caller that passes a new lambda instance on every pass causes a rebuild
            // every pass.
            int focusCallbackChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object rememberedFocus = composerImpl.rememberedValue();
            java.lang.Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (focusCallbackChanged != 0 || rememberedFocus == emptyMarker) {
                rememberedFocus = new FocusChangeCallback(12, onFocusChanged);
                composerImpl.updateRememberedValue(rememberedFocus);
            }
            // n4.c.s attaches the cached focus callback to the full-width modifier used for the
            // input.
            androidx.compose.ui.Modifier fieldModifier = net.sydalor.android.n4.c.s(fillWidth,
                    (kotlin.jvm.functions.Function1) rememberedFocus);
            long textColor = net.sydalor.android.c20.b.k(composerImpl, R.color.black);
            net.sydalor.android.w5.l font = TextStyles.inputFont;
            long fontSize = net.sydalor.android.c20.b.z(16);
            // The text style combines the black color, TextStyles.inputFont and a size from
            // c20.b.z(16); the last argument is passed through as it stands.
            TextStyle textStyle = new TextStyle(textColor, fontSize, null, font, 0L, 0, 0, 0L, 16777180);
            // The cursor brush uses the same black color as the text.
            net.sydalor.android.p4.o0 cursorBrush = new net.sydalor.android.p4.o0(
                    net.sydalor.android.c20.b.k(composerImpl, R.color.black));
            b1 keyboardOptions = new b1(0, 7, 119);
            // onSubmit's group sits in bits 7–9, and 256 is its 'different' code.
            int submitChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedSubmit = composerImpl.rememberedValue();
            if (submitChanged != 0 || rememberedSubmit == emptyMarker) {
                rememberedSubmit = new ErrorHandler(8, onSubmit);
                composerImpl.updateRememberedValue(rememberedSubmit);
            }
            kotlin.jvm.functions.Function1 onImeAction = (kotlin.jvm.functions.Function1) rememberedSubmit;
            // dirty & 0xe and dirty & 0x70 forward the flags of query and onQueryChange unchanged,
            // because both sit in the same groups as c0.a's first two parameters.
            c0.a(query, onQueryChange, fieldModifier, false, textStyle, keyboardOptions,
                    new net.sydalor.android.s2.a1(62, onImeAction), true, 0, 0, null, null, null, cursorBrush,
                    net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(743326213, new ContentLambda3(fieldShape, query, onClear), composerImpl),
                    composerImpl, dirty & 0xe | 0x6180000 | dirty & 0x70, 15896);
            composerImpl.endNode();
            resolvedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda(query, onQueryChange, onSubmit, onClear, onFocusChanged, resolvedModifier,
                    changed, 4));
        }
    }

    /**
     * Emits one full-width childless box colored for isDark, whose height is 22 passed through the
     * LocalDensity object's m0.
     */
    public static final void VerticalSpacer(boolean isDark, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(589778345);
        int dirty = (composerImpl.changed(isDark) ? 4 : 2) | changed | 0x30;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Reading LocalDensity through consume subscribes this scope, so a density change
            // recomposes the spacer and recomputes its height.
            float spacerHeight = ((net.sydalor.android.f6.c) composerImpl.consume(CompositionLocalsKt.getLocalDensity())).m0(22);
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            net.sydalor.android.layout.LayoutModifiers.box(net.sydalor.android.b2.p.e(LayoutModifiers.height(LayoutModifiers.fillMaxWidth(companion, 1.0F), spacerHeight),
                    TextStyles.backgroundColor(isDark, composerImpl), z.b_3), composerImpl, 0);
            modifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleContent(isDark, modifier, changed, 1));
        }
    }

    /**
     * A full-size colored list area: tw0.g.g receives listState, content padding with 16 in its
     * second slot, and a LazyFeedContent. That content is built from the loaded state, the
     * bookmark and local-news titles read from string resources, their click callbacks, the
     * expanded-row set with its toggle, onSectionClick and onBookmarkTap.
     */
    public static final void BookmarksAndLocalNews(SectionsLoaded uiState, boolean isDark,
            net.sydalor.android.l2.u listState, Set expandedRowIds, kotlin.jvm.functions.Function1 onExpandToggle,
            kotlin.jvm.functions.Function0 onBookmarksClick, kotlin.jvm.functions.Function0 onLocalNewsClick,
            kotlin.jvm.functions.Function1 onBookmarkTap, kotlin.jvm.functions.Function1 onSectionClick,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1307966383);
        // Nine groups in bits 1–27: uiState, expandedRowIds and the callbacks are compared by
        // instance, while isDark and listState go through composer.changed.
        int dirty = changed | (composerImpl.changedInstance(uiState) ? 4 : 2) | (composerImpl.changed(isDark) ? 32 : 16)
                | (composerImpl.changed(listState) ? 256 : 128) | (composerImpl.changedInstance(expandedRowIds) ? 2048 : 1024)
                | (composerImpl.changedInstance(onExpandToggle) ? 16384 : 8192) | (composerImpl.changedInstance(onBookmarksClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onLocalNewsClick) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onBookmarkTap) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onSectionClick) ? 67108864 : 33554432);
        boolean alwaysFalse = false;
        // 38347922 is 0x2492492, the all-unchanged pattern for nine groups under the 0x2492493
        // mask.
        if (composerImpl.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            // Both titles are read on every run and compared below, so a change in the resolved
            // strings rebuilds the content object.
            String bookmarksTitle = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.sections_title_bookmarks);
            String localNewsTitle = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.sections_title_local_news);
            Modifier fillMaxSize = LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion);
            // listState's flags sit in bits 7–9; shifting right by 3 and masking 0x70 puts them in
            // bits 4–6, matching listState's place as tw0.g.g's second argument. 0x180 then marks
            // the contentPadding slot static.
            int shiftedDirty = dirty >> 3;
            androidx.compose.ui.Modifier background = net.sydalor.android.b2.p.e(fillMaxSize,
                    TextStyles.backgroundColor(isDark, composerImpl), z.b_3);
            PaddingValues contentPadding = net.sydalor.android.layout.LayoutModifiers.paddingValues(0.0F, 16, 0.0F, 0.0F, 13);
            // Codes checked: 32 for isDark, 131072 for onBookmarksClick, 1048576 for
            // onLocalNewsClick, 16384 for onExpandToggle, 67108864 for onSectionClick and 8388608
            // for onBookmarkTap, plus value checks on both titles and instance checks on uiState
            // and expandedRowIds. listState is left out because it goes straight to tw0.g.g and is
            // not captured.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.changed(bookmarksTitle) | (dirty & 0x70000) == 131072
                    | composerImpl.changed(localNewsTitle) | (dirty & 0x380000) == 1048576 | composerImpl.changedInstance(uiState)
                    | composerImpl.changedInstance(expandedRowIds) | (dirty & 0xe000) == 16384 | (dirty & 0xe000000) == 67108864
                    | ((dirty & 0x1c00000) == 8388608 ? true : alwaysFalse);
            Object content = composerImpl.rememberedValue();
            if (invalid || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // LazyFeedContent receives each title right before its callback, and
                // onSectionClick before onBookmarkTap, which differs from this method's parameter
                // order.
                LazyFeedContent feedContent = new LazyFeedContent(uiState, isDark, bookmarksTitle, onBookmarksClick,
                        localNewsTitle, onLocalNewsClick, expandedRowIds, onExpandToggle, onSectionClick,
                        onBookmarkTap);
                composerImpl.updateRememberedValue(feedContent);
                content = feedContent;
            }
            net.sydalor.android.tw0.g.g(background, listState, contentPadding, null, null, null, false, null,
                    (kotlin.jvm.functions.Function1) content, composerImpl, shiftedDirty & 0x70 | 0x180, 504);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // NewsScreenContent receives the arguments in this method's own parameter order
            // together with the original changed value.
            scope.updateScope(new NewsScreenContent(uiState, isDark, listState, expandedRowIds, onExpandToggle,
                    onBookmarksClick, onLocalNewsClick, onBookmarkTap, onSectionClick, changed));
        }
    }
}
