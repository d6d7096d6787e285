/*
 * Supplies the body of two containers behind one Function3: a pull-to-refresh box showing
 * bookmarks and local news, and a modal bottom sheet hosting a share sheet. In the sheet branch it
 * builds a height-limited background box, caches a SheetDismissAction and a share handler in the
 * composition, and passes both to ShareSheet. The share handler is NewsBlockContent's branch 2, so
 * both classes work on the same inProgress state and launch scope. Each branch skips its body when
 * the changed flags allow.
 */
package net.sydalor.android.news;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Set;

import net.sydalor.android.checks.Preconditions;
import net.sydalor.android.content.ShareContent;
import net.sydalor.android.coroutines.LaunchScope;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.graphics.ColorValues;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScope;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.layout.SheetColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import java.lang.Object;
import net.sydalor.android.sections.SectionsContent;
import net.sydalor.android.sections.SectionsUiState;
import net.sydalor.android.share2.ShareHelper;
import net.sydalor.android.sheet.SheetDisplayState;
import net.sydalor.android.sheets.SheetDismissAction;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.theme.AppThemeColors;
import net.sydalor.android.theme.LocalAppTheme;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;

/**
 * One Function3 type serves two sheet bodies; branch, set by the constructor, decides how the Object
 * fields are cast back.
 */
public final class SheetContent implements Function3 {
    // Selects which body this instance renders; set by the constructor used.
    public final int branch;
    public final Object state;
    public final boolean enabled;
    public final Object sheetState;
    public final Object scope;
    public final Function1 onRefresh;
    public final Function0 onDismiss;
    public final Object sheetVisible;
    public final Object onHide;
    public final Object onSelect;

    /**
     * Builds branch 1, where several fields hold values their names do not suggest. sheetState
     * holds the title string, scope the LaunchScope and onHide the SheetDisplayState. onSelect
     * holds the ShareHelper and sheetVisible the Boolean MutableState.
     */
    public SheetContent(ShareContent state, String sheetState, LaunchScope scope, SheetDisplayState onHide,
            Function0 onDismiss, Function1 onRefresh, ShareHelper onSelect, boolean enabled, MutableState sheetVisible) {
        this.branch = 1;
        this.state = state;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onHide = onHide;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.sheetVisible = sheetVisible;
    }

    /**
     * Builds branch 0, where scope holds the key set and sheetVisible a Function0 passed on to
     * BookmarksAndLocalNews.
     */
    public SheetContent(SectionsUiState state, boolean enabled, LazyListState sheetState, Set scope, Function1 onRefresh,
            Function0 onDismiss, Function0 sheetVisible, Function1 onHide, Function1 onSelect) {
        this.branch = 0;
        this.state = state;
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.sheetVisible = sheetVisible;
        this.onHide = onHide;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Only the second constructor sets 0; any other value takes the share sheet path.
        switch (this.branch) {
            case 0:
                {
                    SectionsUiState uiState = (SectionsUiState) this.state;
                    LazyListState listState = (LazyListState) this.sheetState;
                    Set keys = (Set) this.scope;
                    Function0 onShow = (Function0) this.sheetVisible;
                    Function1 hideCallback = (Function1) this.onHide;
                    Function1 selectCallback = (Function1) this.onSelect;
                    BoxScope boxScope = (BoxScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    Preconditions.checkParameter(boxScope, "$this$PullToRefreshBox");
                    // Skips only when bit 16 is set and bit 1 is clear: changed 16 skips, 17 runs.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        // uiState must be a SectionsContent here, otherwise the cast throws
                        // ClassCastException.
                        SectionsUiKt.BookmarksAndLocalNews((SectionsContent) uiState, this.enabled, listState, keys,
                                this.onRefresh, this.onDismiss, onShow, hideCallback, selectCallback, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ShareContent shareContent = (ShareContent) this.state;
                    String title = (String) this.sheetState;
                    LaunchScope launchScope = (LaunchScope) this.scope;
                    SheetDisplayState displayState = (SheetDisplayState) this.onHide;
                    ShareHelper shareHelper = (ShareHelper) this.onSelect;
                    // The same state instance goes to both SheetDismissAction and the share
                    // handler, which skips actions while it holds true.
                    MutableState inProgress = (MutableState) this.sheetVisible;
                    SheetColumnScope columnScope = (SheetColumnScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    Preconditions.checkParameter(columnScope, "$this$ModalBottomSheet");
                    boolean shouldRun = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        // The sheet takes at most 80% of the screen height.
                        float maxHeight = ((Configuration) composerImpl
                                .consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).screenHeightDp * 0.8F;
                        Modifier root = Modifier.Companion;
                        // Fills the width with a height between 0 and maxHeight, so an 800 dp tall
                        // screen allows 640 dp. It uses the theme's sheet color and the default
                        // shape.
                        Modifier sheetModifier = FoundationModifiers.background(
                                LayoutModifiers.heightIn(LayoutModifiers.fillMaxWidth(root, 1.0F), 0.0F, maxHeight, 1),
                                ((AppThemeColors) composerImpl.consume(LocalAppTheme.LOCAL)).sheetColor,
                                ColorValues.DEFAULT_SHAPE);
                        MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierFactory.materialize(sheetModifier, composerImpl);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Node handling follows the Layout pattern: create only while inserting,
                        // otherwise reuse. The policy, locals, key hash and modifier are then set
                        // before the child content, and endNode below closes the node.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUtils.set(measurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposerUtils.set(locals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposerUtils.setInt(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposerUtils.set(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
                        // The dismiss action is rebuilt only when the scope instance, the display
                        // state or onDismiss changes, or on first composition.
                        boolean dismissChanged = composerImpl.changedInstance(launchScope)
                                | composerImpl.changed(displayState);
                        Function0 dismissCallback = this.onDismiss;
                        boolean dismissInputsChanged = dismissChanged | composerImpl.changed(dismissCallback);
                        // Both remembered reads use positional slots, so the dismiss read must
                        // come before the content read on every pass.
                        Object rememberedDismiss = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (dismissInputsChanged || rememberedDismiss == empty) {
                            SheetDismissAction dismissAction = new SheetDismissAction(launchScope, inProgress,
                                    displayState, dismissCallback, 9);
                            composerImpl.updateRememberedValue(dismissAction);
                            rememberedDismiss = dismissAction;
                        }
                        Function0 dismiss = (Function0) rememberedDismiss;
                        Function1 refreshCallback = this.onRefresh;
                        // The share handler is keyed on onRefresh, the scope, the helper, the
                        // content, the title and enabled. Any change builds a new
                        // NewsBlockContent, so ShareSheet receives a new callback.
                        boolean contentChanged = composerImpl.changed(refreshCallback)
                                | composerImpl.changedInstance(launchScope) | composerImpl.changedInstance(shareHelper)
                                | composerImpl.changedInstance(shareContent) | composerImpl.changed(title);
                        boolean isEnabled = this.enabled;
                        boolean contentInputsChanged = contentChanged | composerImpl.changed(isEnabled);
                        Object rememberedContent = composerImpl.rememberedValue();
                        if (contentInputsChanged || rememberedContent == empty) {
                            // onRefresh becomes the handler's onClick, the title its category and
                            // enabled its showLocal. A share action therefore calls onRefresh with
                            // the action before launching RegisterFlow, unless inProgress is true.
                            NewsBlockContent content = new NewsBlockContent(refreshCallback, launchScope, inProgress,
                                    shareHelper, shareContent, title, isEnabled);
                            composerImpl.updateRememberedValue(content);
                            rememberedContent = content;
                        }
                        // The share handler is the Function3 that receives action, view and
                        // bounds; the sheet fills the box's width.
                        ShareSheetKt.ShareSheet(shareContent, title, dismiss, (Function3) rememberedContent,
                                LayoutModifiers.fillMaxWidth(root, 1.0F), composerImpl, 24576);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
