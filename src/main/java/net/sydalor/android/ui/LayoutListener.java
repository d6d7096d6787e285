/*
 * Runs one of several layout-change reactions, chosen by kind, over two untyped references whose
 * types depend on that kind. Most kinds are one-shot: on the first layout pass they remove
 * themselves from the view that fired, then record list item counts and stop a rendering trace for
 * an article, section, top-stories or explore screen, or attach ad promotion and session bindings.
 * Kind 0 keeps listening, syncing one view's layout to another until the first view is detached,
 * and kind 4 keeps listening to notify a receiver whenever a view is visible.
 */
package net.sydalor.android.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.explore.ExploreFragment;
import com.torvalix.app.ui.sections.SectionsDetailFragment;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.ads.ArticleAdHolder;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.filter.ArticleFilter;
import net.sydalor.android.metrics.ListMetrics;
import net.sydalor.android.promote.FeaturePromoteHelper;
import net.sydalor.android.result.Result;
import net.sydalor.android.result.SuccessResult;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.session.SessionBinder;
import net.sydalor.android.adtracing.AdTraceRecorder;
import net.sydalor.android.visibility.ViewReceiver;

public final class LayoutListener implements View.OnLayoutChangeListener {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Arguments are stored in the order given; the other constructor instead puts its view into
     * first and its object into second.
     */
    public LayoutListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0: {
                View secondView = (View) this.second;
                // Removal targets the second view, so this kind is expected to be registered
                // there; once the first view has no parent, syncing stops and the listener
                // detaches itself.
                Intrinsics.checkNotNullParameter(v, "v");
                View firstView = (View) this.first;
                if (firstView.getParent() == null) {
                    secondView.removeOnLayoutChangeListener(this);
                } else {
                    ArticleFilter.syncLayout(firstView, secondView);
                }
                return;
            }
            case 1: {
                // Removing before the work makes the metrics record and the trace stop once, even
                // if the view lays out again.
                v.removeOnLayoutChangeListener(this);
                ArticleFragment fragment = (ArticleFragment) this.first;
                int itemCount = ListMetrics.itemCount(fragment.binding.recyclerView);
                // first must be an ArticleFragment and second an ArticleDataContainer; the body
                // count is the size of its story body list.
                int size = ((ArticleDataContainer) this.second).getStoryBodyV2().size();
                ((AdTraceRecorder) fragment.getTracer()).putMetric(itemCount, "article_page_rendering_time", "item_count");
                ((AdTraceRecorder) fragment.getTracer()).putMetric(size, "article_page_rendering_time", "body_item_count");
                ((AdTraceRecorder) fragment.getTracer()).stopTraceWithAttribute("article_page_rendering_time", "false", "0");
                return;
            }
            case 2: {
                v.removeOnLayoutChangeListener(this);
                SectionsDetailFragment fragment = (SectionsDetailFragment) this.first;
                int itemCount = ListMetrics.itemCount(fragment.getBinding().recyclerView);
                // second must be a SuccessResult holding an ImmutableList, or the cast throws;
                // module_count is that list's size.
                int size = ((ImmutableList) ((SuccessResult) (Result) this.second).data).size();
                ((AdTraceRecorder) fragment.getTracer()).putMetric(itemCount, "section_page_rendering_time", "item_count");
                ((AdTraceRecorder) fragment.getTracer()).putMetric(size, "section_page_rendering_time", "module_count");
                ((AdTraceRecorder) fragment.getTracer()).stopTrace("section_page_rendering_time");
                return;
            }
            case 3: {
                v.removeOnLayoutChangeListener(this);
                TopStoriesFragment fragment = (TopStoriesFragment) this.first;
                LinkedHashSet trackedItems = TopStoriesFragment.trackedItems;
                // The success data is copied to a list before counting, so any Iterable is
                // accepted here.
                fragment.reportRenderingTime(ListMetrics.itemCount(fragment.getBinding().recyclerView), CollectionsKt.toList((Iterable) ((SuccessResult) (Result) this.second).data).size());
                return;
            }
            case 4: {
                View view = (View) this.first;
                // 0 is View.VISIBLE; this kind never removes itself, so the receiver is called on
                // every layout while the view stays visible.
                if (view.getVisibility() == 0) {
                    ((ViewReceiver) this.second).onVisible(view);
                }
                return;
            }
            case 5: {
                v.removeOnLayoutChangeListener(this);
                ExploreFragment fragment = (ExploreFragment) this.first;
                int itemCount = ListMetrics.itemCount((RecyclerView) fragment.binding.f);
                int size = ((ImmutableList) ((SuccessResult) (Result) this.second).data).size();
                ((AdTraceRecorder) fragment.getTraceSink()).addMetric(itemCount, "search_page_rendering_time", "item_count");
                ((AdTraceRecorder) fragment.getTraceSink()).addMetric(size, "search_page_rendering_time", "module_count");
                ((AdTraceRecorder) fragment.getTraceSink()).stopTrace("search_page_rendering_time");
                return;
            }
            default:
                v.removeOnLayoutChangeListener(this);
                // Attach runs before both session bindings, using the parent resolved from the
                // first view.
                FeaturePromoteHelper.attach((ArticleAdHolder) this.second, FeaturePromoteHelper.resolveParent((View) this.first), (View) this.first);
                SessionBinder.bindSession((ArticleAdHolder) this.second, (View) this.first);
                SessionBinder.bindAdView((ArticleAdHolder) this.second, (View) this.first);
                return;
        }
    }

    public LayoutListener(Object obj, View view, int i) {
        this.kind = i;
        this.first = view;
        this.second = obj;
    }
}
