/*
 * Composables for the home news widget: a call-to-action, a single news item, a header and a full
 * stories panel. Each uses the same restartable pattern. It opens a restart group under a fixed
 * key and folds per-argument change bits into the caller's flags. It draws only when shouldExecute
 * agrees, otherwise it skips to the group end. After closing the group, it registers a block that
 * calls the function again with the same arguments. Content is handed to lambda objects such as
 * CtaContent and NewsBlockContent. renderStories restarts through StoryListLambda, which calls
 * back into renderStories.
 */
package net.sydalor.android.homewidget;

import android.content.Context;

import com.torvalix.app.ui.widgets.HomeWidgetNews;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.action.Action;
import net.sydalor.android.action.ActionModifier;
import net.sydalor.android.ads8.ButtonRenderer;
import net.sydalor.android.adsignals.ApplicationContexts;
import net.sydalor.android.adsignals.IFrameModuleMapper;
import net.sydalor.android.adsignals.NativoViewSignals;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.colors.SolidColor;
import net.sydalor.android.compose5.ComposeLambda;
import net.sydalor.android.dialog.DialogContentLambda;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.glance.BackgroundBrushModifier;
import net.sydalor.android.glance.BackgroundModifier;
import net.sydalor.android.glance.CompositionLocals;
import net.sydalor.android.glance.DrawableResource;
import net.sydalor.android.glance.Modifier;
import net.sydalor.android.glance.ModifierCompanion;
import net.sydalor.android.interop2.InteropUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.unit.Dp;
import net.sydalor.android.layout.PaddingValues;
import net.sydalor.android.news.ButtonContent;
import net.sydalor.android.news.NewsBlockContent;
import net.sydalor.android.pageloader.PageStyle;
import net.sydalor.android.paint.ColorValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.signin.ContentLambda3;
import net.sydalor.android.state.ContentState;

public abstract class WidgetComposables {
    /**
     * Opaque black, 0xFF000000 as ARGB; renderStories uses it as the panel fill.
     */
    public static final long blackColor = ColorValues.fromArgb(4278190080L);
    /**
     * Padding on every side of a news item, turned into Dp in renderNews.
     */
    public static final float largePadding = 10;
    public static final float smallPadding = 8;

    public static final void renderCta(String str, ContentState contentState, Composer composer, int i) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-710717956);
        // str adds 4 if changed or 2 if not; contentState adds 32 or 16; the caller flags i are
        // OR'd in.
        int i2 = (impl.changed(str) ? 4 : 2) | i | (impl.changedInstance(contentState) ? 32 : 16);
        // Mask 19 keeps bit 0 and both 'unchanged' bits. Only 18 (2|16, bit 0 clear) passes false.
        // For example, a changed str gives 4|16 = 20, and 20 & 19 = 16, so it draws.
        if (impl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // The row body is a kind-1 CtaContent holding the click state and title.
            NativoViewSignals.renderIcon(InteropUtils.applyDefaultStyle(ModifierCompanion.INSTANCE), 1, 0,
                    ComposableLambdaFactory.composableLambda(-472270056, new CtaContent(contentState, str), impl), impl, 3072, 4);
        } else {
            impl.skipToGroupEnd();
        }
        // A null block means there is nothing to restart. Otherwise a ComposeLambda captures the
        // same title, state and flags to call again.
        ScopeUpdateScope block = impl.endRestartGroup();
        if (block != null) {
            block.updateScope(new ComposeLambda(str, contentState, i, 6));
        }
    }

    public static final void renderNews(HomeWidgetNews homeWidgetNews, Action action, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(homeWidgetNews, "news");
        Intrinsics.checkNotNullParameter(action, "action");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(2147376613);
        // Same two-argument scheme as renderCta: the news adds 4/2 and the action adds 32/16.
        int i2 = (impl.changedInstance(homeWidgetNews) ? 4 : 2) | i | (impl.changedInstance(action) ? 32 : 16);
        if (impl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Context context = (Context) impl.consume(CompositionLocals.LocalContext);
            Long publishedTimestamp = homeWidgetNews.getPublishedTimestamp();
            // A missing timestamp, or one of 0 or less, leaves the time label null; for example,
            // -1 yields null rather than a formatted date.
            String formatTimestamp = (publishedTimestamp == null || publishedTimestamp.longValue() <= 0) ? null : ButtonRenderer.formatTimestamp(publishedTimestamp, context, false, 6);
            Modifier applyDefaultStyle = InteropUtils.applyDefaultStyle(ModifierCompanion.INSTANCE);
            DrawableResource drawableResource = new DrawableResource(R.drawable.background_home_news_widget_item);
            Modifier background = applyDefaultStyle.then(new BackgroundModifier(drawableResource));
            Dp dp = ApplicationContexts.dp(largePadding);
            // Chain order: default style, item background drawable, equal padding on all four
            // sides, then the tap action.
            IFrameModuleMapper.render(background.then(new PaddingValues(dp, dp, dp, dp)).then(new ActionModifier(action)), 0, 0,
                    ComposableLambdaFactory.composableLambda(1867670575, new ContentLambda3(homeWidgetNews, 4, formatTimestamp, context), impl), impl, 3072, 6);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope block = impl.endRestartGroup();
        if (block != null) {
            block.updateScope(new ComposeLambda(homeWidgetNews, action, i, 7));
        }
    }

    public static final void renderHeader(String str, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(str, "title");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1087175456);
        // With one argument only bits 0-2 matter, so mask 3 gives exactly 2 only when the title is
        // unchanged and bit 0 is clear.
        int i2 = (impl.changed(str) ? 4 : 2) | i;
        if (impl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            NativoViewSignals.renderIcon(InteropUtils.applyDefaultStyle(ModifierCompanion.INSTANCE), 0, 1,
                    ComposableLambdaFactory.composableLambda(-1692626628, new ButtonContent(str, 2), impl), impl, 3072, 2);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope block = impl.endRestartGroup();
        if (block != null) {
            block.updateScope(new DialogContentLambda(str, i));
        }
    }

    public static final void renderStories(String str, List list, boolean z, String str2, String str3, Function1 function1, ContentState contentState, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(list, "stories");
        Intrinsics.checkNotNullParameter(function1, "onStoryClick");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-272994239);
        // Each of the seven arguments has a 3-bit slot from bit 1 up: the higher bit (4, 32, 256,
        // ...) marks a change and the lower bit (2, 16, 128, ...) marks no change.
        int i2 = i | (impl.changed(str) ? 4 : 2) | (impl.changedInstance(list) ? 32 : 16) | (impl.changed(z) ? 256 : 128)
                | (impl.changed(str2) ? 2048 : 1024) | (impl.changed(str3) ? 16384 : 8192)
                | (impl.changedInstance(function1) ? 131072 : 65536) | (impl.changedInstance(contentState) ? 1048576 : 524288);
        // 599186 is the sum of all seven 'unchanged' bits, and 599187 adds bit 0. The test passes
        // false only when every argument is unchanged and bit 0 is clear.
        if (impl.shouldExecute((599187 & i2) != 599186, i2 & 1)) {
            // Full-size, page-styled panel with a solid black fill and 16 dp padding on each side.
            Modifier d = InteropUtils.applyFullSizeStyle(ModifierCompanion.INSTANCE).then(PageStyle.INSTANCE);
            SolidColor solidColor = new SolidColor(blackColor);
            Modifier background = d.then(new BackgroundBrushModifier(solidColor));
            Dp dp = ApplicationContexts.dp(16);
            IFrameModuleMapper.render(background.then(new PaddingValues(dp, dp, dp, dp)), 0, 0,
                    ComposableLambdaFactory.composableLambda(380968887, new NewsBlockContent(str, list, str2, contentState, function1, z, str3), impl), impl, 3072, 6);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope block = impl.endRestartGroup();
        if (block != null) {
            // The restart block is a kind-0 StoryListLambda holding the same seven arguments and
            // the flags i.
            block.updateScope(new StoryListLambda(str, list, z, str2, str3, function1, contentState, i));
        }
    }
}
