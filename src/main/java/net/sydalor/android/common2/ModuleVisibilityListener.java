/*
 * Watches a view's pre-draw passes and reports a module as seen once at least 20% of its height
 * shows inside its RecyclerView parent. Each pass compares the view's global visible rectangle
 * with the RecyclerView's visible rectangle. On the first pass that crosses the threshold with a
 * module present, it may launch a tracking coroutine in the fragment's lifecycle scope, then flips
 * the shared flag and unregisters the listener held in the shared holder. The creator owns both
 * ref objects, and the holder must contain the registered listener before the first qualifying
 * pass.
 */
package net.sydalor.android.common2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import net.sydalor.android.analytics.AnalyticsTracker;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.lifecycle.LifecycleOwners;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.coroutine4.SuspendableTask;
import net.sydalor.android.wrapper.TargetWrapper;

public final class ModuleVisibilityListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    /**
     * Shared with the creator; once true, later passes do nothing even if the listener could not
     * be removed.
     */
    public final BooleanRef state;
    public final GtmModule module;
    /**
     * When null, the module is still marked seen and the listener removed, but nothing is
     * launched.
     */
    public final AnalyticsTracker fragmentHolder;
    /**
     * Must hold this listener's registered instance, since removal uses whatever object it
     * contains.
     */
    public final ObjectRef listenerHolder;

    public ModuleVisibilityListener(
            View view,
            BooleanRef state,
            GtmModule module,
            AnalyticsTracker fragmentHolder,
            ObjectRef listenerHolder) {
        this.view = view;
        this.state = state;
        this.module = module;
        this.fragmentHolder = fragmentHolder;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        ViewParent parent = view.getParent();
        // Only views whose direct parent is a RecyclerView are measured; otherwise the pass does
        // nothing and the listener stays registered.
        RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
        if (recyclerView != null) {
            Rect rect = new Rect();
            recyclerView.getGlobalVisibleRect(rect);
            Rect rect2 = new Rect();
            view.getGlobalVisibleRect(rect2);
            // Clipping to the RecyclerView's rectangle counts only the on-screen part; no overlap
            // gives 0, and a 400px view with 100px showing yields 100*100/400 = 25, which passes,
            // while 79px yields 19 and does not.
            int visibleHeight = rect2.intersect(rect) ? rect2.height() : 0;
            Integer height = view.getHeight();
            // A zero or negative height is treated as unmeasured, which avoids dividing by zero
            // and keeps the listener for a later pass.
            if (height <= 0) {
                height = null;
            }
            if (height != null) {
                int totalHeight = height.intValue();
                // The module counts as seen once at least 20% of its height is on screen.
                if ((visibleHeight * 100) / totalHeight >= 20) {
                    BooleanRef booleanHolder = this.state;
                    if (!booleanHolder.element) {
                        GtmModule gtmModule = this.module;
                        if (gtmModule != null) {
                            AnalyticsTracker callback = this.fragmentHolder;
                            if (callback != null) {
                                TopStoriesFragment fragment =
                                        (TopStoriesFragment) ((TargetWrapper) callback).target;
                                String gtmModuleId = gtmModule.getGtmModuleId();
                                // Ids already in the fragment's shared seen set are skipped, so no
                                // new job is launched or recorded for them.
                                if (!TopStoriesFragment.seenStoryIds.contains(gtmModuleId)) {
                                    Job job =
                                            kotlinx.coroutines.BuildersKt.launch(
                                                    LifecycleOwners.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                                    new SuspendableTask(
                                                            gtmModuleId, gtmModule, fragment, null, 24
                                                    ));
                                    // The launched job is stored under the module id in the
                                    // fragment's shared map.
                                    TopStoriesFragment.seenStoryMap.put(
                                            gtmModuleId,
                                            job
                                    );
                                }
                            }
                            booleanHolder.element = true;
                            // Removing from a dead ViewTreeObserver throws IllegalStateException,
                            // so removal is skipped when the observer is no longer alive.
                            if (view.getViewTreeObserver().isAlive()) {
                                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                                Object obj = this.listenerHolder.element;
                                if (obj == null) {
                                    // An empty holder means the listener was never stored, which
                                    // throws here instead of silently leaving it registered.
                                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                                    throw null;
                                }
                                viewTreeObserver.removeOnPreDrawListener(
                                        (ViewTreeObserver.OnPreDrawListener) obj
                                );
                            }
                        }
                    }
                }
            }
        }
        // Returning true never cancels the frame being drawn.
        return true;
    }
}
