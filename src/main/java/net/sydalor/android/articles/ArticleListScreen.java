/*
 * Two cooperating composable bodies are selected by variant. The outer body receives content
 * padding and wraps everything in a pull-to-refresh box. The inner body runs as that box's content
 * and lays out a lazy column. The outer body builds the inner one by constructing another instance
 * of this class through the other constructor, passing every captured value on unchanged. The
 * inner body remembers a LazyArticleList built from those values and rebuilds it only when one of
 * them changes.
 */
package net.sydalor.android.articles;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.Unit;
import net.sydalor.android.dimens.Dimens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxScope;
import net.sydalor.android.layout.FillModifier;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.PaddingValues;
import net.sydalor.android.uiutil.UiHelper;
import net.sydalor.android.refresh.PullToRefresh;
import androidx.compose.runtime.Composer;
import net.sydalor.android.typography.ApTypography;
import androidx.compose.ui.Modifier;

public final class ArticleListScreen implements Function3 {

    // 0: pull-to-refresh wrapper, 1: list inside the refresh box
    public final int variant;

    public final Dimens dimens;

    public final String syncError;

    public final ApTypography typography;

    public final ApThemeColors colors;

    public final Function0 onRefresh;

    public final String errorMessage;

    public final List items;

    public final boolean isRefreshing;

    public final String subtitle;

    public final String footer;

    public final Function1 content;

    /**
     * The Dimens-first argument order selects variant 1, the list body; calling the boolean-first
     * constructor below instead selects the other variant.
     */
    public ArticleListScreen(Dimens dimens, String syncError, ApTypography typography, ApThemeColors colors,
            Function0 onRefresh, String errorMessage, List items, boolean isRefreshing, String subtitle, String footer, Function1 content) {
        this.variant = 1;
        this.dimens = dimens;
        this.syncError = syncError;
        this.typography = typography;
        this.colors = colors;
        this.onRefresh = onRefresh;
        this.errorMessage = errorMessage;
        this.items = items;
        this.isRefreshing = isRefreshing;
        this.subtitle = subtitle;
        this.footer = footer;
        this.content = content;
    }

    /**
     * The boolean-first argument order selects variant 0, the refresh wrapper.
     */
    public ArticleListScreen(boolean isRefreshing, Function0 onRefresh, Dimens dimens, String syncError,
            ApTypography typography, ApThemeColors colors, String errorMessage, List items, String subtitle, String footer, Function1 content) {
        this.variant = 0;
        this.isRefreshing = isRefreshing;
        this.onRefresh = onRefresh;
        this.dimens = dimens;
        this.syncError = syncError;
        this.typography = typography;
        this.colors = colors;
        this.errorMessage = errorMessage;
        this.items = items;
        this.subtitle = subtitle;
        this.footer = footer;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                PaddingValues padding = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(padding, "padding");
                // If the caller left the padding's change state unknown, the composer is asked,
                // and 4 (changed) or 2 (same) is recorded.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer) composer).changed(padding) ? 4 : 2;
                }
                // The body may be skipped only when the padding is reported same (2), bit 16 is
                // set and the force bit is clear.
                boolean shouldCompose = (intValue & 0x13) != 18;
                int skipFlag = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
                    Modifier modifier = LayoutModifiers.padding(Modifier.Companion, padding);
                    Dimens dimens = this.dimens;
                    String syncError = this.syncError;
                    ApTypography typography = this.typography;
                    ApThemeColors colors = this.colors;
                    Function0 onRefresh = this.onRefresh;
                    String errorMessage = this.errorMessage;
                    List items = this.items;
                    boolean isRefreshing = this.isRefreshing;
                    // The refresh box receives isRefreshing and onRefresh. Its content is a
                    // remembered composable lambda under a fixed key, whose body is a variant-1
                    // instance carrying the same eleven values.
                    PullToRefresh.pullToRefreshBox(isRefreshing, onRefresh, modifier, null, null, null,
                            ComposableLambdaFactory.rememberComposableLambda(713117494, new ArticleListScreen(dimens, syncError, typography, colors, onRefresh, errorMessage, items, isRefreshing, this.subtitle, this.footer, this.content), composerImpl),
                            composerImpl, 1572864);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(boxScope, "$this$PullToRefreshBox");
                // The BoxScope is never read, so no parameter bits are checked; mask 0x11 tests
                // only the force bit and bit 16.
                boolean shouldCompose = (intValue & 0x11) != 16;
                int skipFlag = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
                    FillModifier fillMaxSize = LayoutModifiers.fillMaxSize;
                    Dimens dimens = this.dimens;
                    // Only the top content padding is non-zero, taken from listTopPadding, so the
                    // first item starts below that gap.
                    PaddingValues contentPadding = LayoutModifiers.paddingValues(0.0F, dimens.listTopPadding(), 0.0F, 0.0F, 13);
                    String syncError = this.syncError;
                    // Every captured value, plus the logo drawable id, is checked with the
                    // non-short-circuit operator, so every check call always runs in the same
                    // order. The list uses changedInstance, so a new list object with equal
                    // contents still counts as changed.
                    boolean z = composerImpl.changed(syncError) | composerImpl.changed(dimens);
                    ApTypography typography = this.typography;
                    boolean z2 = z | composerImpl.changed(typography);
                    ApThemeColors colors = this.colors;
                    boolean z3 = z2 | composerImpl.changed(colors);
                    Function0 onRefresh = this.onRefresh;
                    boolean z4 = z3 | composerImpl.changed(onRefresh);
                    String errorMessage = this.errorMessage;
                    boolean z5 = z4 | composerImpl.changed(errorMessage);
                    List items = this.items;
                    boolean z6 = z5 | composerImpl.changedInstance(items);
                    boolean isRefreshing = this.isRefreshing;
                    boolean z7 = z6 | composerImpl.changed(isRefreshing);
                    String subtitle = this.subtitle;
                    boolean z8 = z7 | composerImpl.changed(subtitle);
                    String footer = this.footer;
                    boolean z9 = z8 | composerImpl.changed(footer) | composerImpl.changed(R.drawable.ap_logo);
                    Function1 content = this.content;
                    boolean z10 = z9 | composerImpl.changed(content);
                    Object remembered = composerImpl.rememberedValue();
                    // A fresh LazyArticleList is built when any input changed or nothing has been
                    // remembered yet (first composition). Otherwise the stored instance is reused.
                    if (z10 || remembered == Composer.Companion.getEmpty()) {
                        LazyArticleList listContent = new LazyArticleList(dimens, syncError, typography, colors, onRefresh, errorMessage, items, isRefreshing, subtitle, footer, content);
                        composerImpl.updateRememberedValue(listContent);
                        remembered = listContent;
                    }
                    // The lazy column fills the available size and runs the remembered builder to
                    // declare its items.
                    UiHelper.lazyColumn(fillMaxSize, null, contentPadding, null, null, null, false, null, (Function1) remembered, composerImpl, 6, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
