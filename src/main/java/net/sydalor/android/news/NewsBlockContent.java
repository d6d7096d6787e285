/*
 * Provides three bodies behind one Function3. The first is a lazy-list item that renders an
 * expandable section. The second is a column body that renders a header, an article list and, when
 * the list is empty, a call to action. The third is a share-action handler that launches a
 * RegisterFlow coroutine; SheetContent builds this form and hands it to ShareSheet. For example,
 * source holds the CTA string in branch 1 but a Boolean MutableState in branch 2.
 */
package net.sydalor.android.news;

import android.graphics.Rect;
import android.view.View;

import java.util.List;
import java.util.Set;

import net.sydalor.android.actions.IndexedAction;
import net.sydalor.android.articles.ArticleListContent;
import net.sydalor.android.checks.Preconditions;
import net.sydalor.android.columns.ColumnArrangements;
import net.sydalor.android.columns.ColumnContentScope;
import net.sydalor.android.columns.StyleElement;
import net.sydalor.android.composable.ComposableBlock;
import net.sydalor.android.composable.ComposableBlocks;
import net.sydalor.android.content.ShareContent;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.coroutines.LaunchScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.adsignals.HtmlModuleMapper;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import net.sydalor.android.modifier.LayoutModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import net.sydalor.android.sections.SectionsContent;
import net.sydalor.android.share2.ShareHelper;
import net.sydalor.android.share.ShareAction;
import net.sydalor.android.otpflow.RegisterFlow;
import net.sydalor.android.sizing.PaddingUtils;
import net.sydalor.android.spacing.SpacerUtils;
import net.sydalor.android.state.ContentState;
import net.sydalor.android.values.DefaultValues;
import net.sydalor.android.homewidget.WidgetComposables;

/**
 * One Function3 type serves three different call sites; the constructor chosen sets branch, and each
 * branch casts the shared Object fields back to the types that constructor accepted, so a field
 * only has meaning together with branch.
 */
public final class NewsBlockContent implements Function3 {
    // Selects which body this instance renders; set by the constructor used.
    public final int branch;
    /**
     * First argument of ExpandableSection in branch 0, the text given to renderHeader in branch 1,
     * and handed to RegisterFlow in branch 2.
     */
    public final String category;
    public final Object articles;
    public final Object source;
    public final Object filter;
    /**
     * In branch 2 it is called directly with the ShareAction and may be null, in which case it is
     * skipped; branches 0 and 1 only forward it.
     */
    public final Function1 onClick;
    public final boolean showLocal;
    public final Object label;

    /**
     * Builds branch 1: articles is the list, source the CTA text, filter the ContentState given to
     * renderCta, and label an extra string for the article list.
     */
    public NewsBlockContent(String category, List articles, String source, ContentState filter, Function1 onClick,
            boolean showLocal, String label) {
        this.branch = 1;
        this.category = category;
        this.articles = articles;
        this.source = source;
        this.filter = filter;
        this.onClick = onClick;
        this.showLocal = showLocal;
        this.label = label;
    }

    /**
     * Builds branch 0: articles is a Function0 forwarded to ExpandableSection, source supplies the
     * items, filter is the key set searched for local_news, and label is a Function1.
     */
    public NewsBlockContent(String category, boolean showLocal, Function0 articles, SectionsContent source, Set filter,
            Function1 onClick, Function1 label) {
        this.branch = 0;
        this.category = category;
        this.showLocal = showLocal;
        this.articles = articles;
        this.source = source;
        this.filter = filter;
        this.onClick = onClick;
        this.label = label;
    }

    /**
     * Builds branch 2. source must hold a Boolean MutableState because invoke unboxes its value.
     */
    public NewsBlockContent(Function1 onClick, LaunchScope articles, MutableState source, ShareHelper filter,
            ShareContent label, String category, boolean showLocal) {
        this.branch = 2;
        this.onClick = onClick;
        this.articles = articles;
        this.source = source;
        this.filter = filter;
        this.label = label;
        this.category = category;
        this.showLocal = showLocal;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.branch) {
            case 0:
                {
                    Function0 onToggle = (Function0) this.articles;
                    SectionsContent content = (SectionsContent) this.source;
                    Set keys = (Set) this.filter;
                    Function1 onLabel = (Function1) this.label;
                    LazyItemScope itemScope = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    Preconditions.checkParameter(itemScope, "$this$item");
                    // Skips only when bit 16 is set and bit 1 is clear: changed 16 skips, while 17
                    // or 0 runs the body.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        List items = content.items;
                        // Local news inclusion depends on that exact key being in the set;
                        // showLocal is a separate value passed as ExpandableSection's second
                        // argument.
                        boolean showLocalNews = keys.contains("local_news");
                        Function1 callback = this.onClick;
                        boolean callbackChanged = composerImpl.changed(callback);
                        // The IndexedAction wrapping onClick is cached and rebuilt only when
                        // onClick changes or the slot is still empty.
                        Object remembered = composerImpl.rememberedValue();
                        if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new IndexedAction(15, callback);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        SectionsUiKt.ExpandableSection(this.category, this.showLocal, onToggle, null, null, items,
                                showLocalNews, action, null, onLabel, composerImpl, 0, 280);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List list = (List) this.articles;
                    String ctaText = (String) this.source;
                    ContentState contentState = (ContentState) this.filter;
                    String labelText = (String) this.label;
                    ColumnContentScope columnScope = (ColumnContentScope) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    Preconditions.checkParameter(columnScope, "$this$Column");
                    // Emission order is fixed: header, a spacer of size 12, then the styled
                    // article list built from a keyed composable lambda.
                    WidgetComposables.renderHeader(this.category, composer, 0);
                    float spacing = 12;
                    Modifier root = Modifier.Companion;
                    SpacerUtils.oneTrustFragmentHost(PaddingUtils.applyCornerSize(root, spacing), composer, 0);
                    LayoutModifier applyDefaultStyle = PaddingUtils.applyDefaultStyle(root)
                            .then(new StyleElement(DefaultValues.INSTANCE));
                    ComposableBlock block = ComposableBlocks.composableLambda(1471479829,
                            new ArticleListContent(list, this.onClick, ctaText, contentState, this.showLocal, labelText),
                            composer);
                    HtmlModuleMapper.render(applyDefaultStyle, ColumnArrangements.SPACED, block, composer, 384, 0);
                    // An empty list adds a second spacer and a CTA below the list. Each case opens
                    // a replace group with its own key, and the single endReplaceGroup closes
                    // whichever one was opened.
                    boolean empty = list.isEmpty();
                    Composer composerImpl = (Composer) composer;
                    if (empty) {
                        composerImpl.startReplaceGroup(2142352469);
                        SpacerUtils.oneTrustFragmentHost(PaddingUtils.applyCornerSize(root, spacing), composerImpl, 0);
                        WidgetComposables.renderCta(ctaText, contentState, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(2138674443);
                    }
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
            default:
                {
                    LaunchScope scope = (LaunchScope) this.articles;
                    MutableState inProgress = (MutableState) this.source;
                    ShareHelper shareHelper = (ShareHelper) this.filter;
                    ShareContent shareContent = (ShareContent) this.label;
                    // The three arguments are the action, the root view and its bounds, all
                    // forwarded to RegisterFlow.
                    ShareAction action = (ShareAction) first;
                    View view = (View) second;
                    Rect rect = (Rect) third;
                    Preconditions.checkParameter(action, "action");
                    Preconditions.checkParameter(view, "rootView");
                    Preconditions.checkParameter(rect, "bounds");
                    // While inProgress holds true the action is ignored entirely, and neither the
                    // callback nor a new coroutine runs.
                    if (!(Boolean) inProgress.getValue()) {
                        Function1 callback = this.onClick;
                        if (callback != null) {
                            callback.invoke(action);
                        }
                        // The coroutine receives inProgress itself, so any change RegisterFlow
                        // makes to it is seen by the next call's check. It is launched in the
                        // given scope with CoroutineStart.DEFAULT and no extra context.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterFlow(shareHelper, shareContent,
                                this.category, action, view, rect, this.showLocal, inProgress, null));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
