package net.sydalor.android.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.SectionEditFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.i60.BundleTranslator;
import net.sydalor.android.views.ViewElevationHelper;
import net.sydalor.android.views.ViewTagStore;
import net.sydalor.android.logging.LogTree;
import com.xwray.groupie.GroupieAdapter;
import net.sydalor.android.tasks.ItemTouchCallback;

/**
 * Drag helper for the section list; when a drag ends it restores the row's look and saves the new
 * order to the fragment.
 */
public final class SectionDragCallback extends ItemTouchCallback {
    public final BundleTranslator callback;
    public final GroupieAdapter adapter;

    public SectionDragCallback(GroupieAdapter sectionAdapter, BundleTranslator bundleTranslator) {
        Intrinsics.checkNotNullParameter(sectionAdapter, "adapter");
        // A value of -1 means nothing has been cached yet.
        this.cachedValue = -1;
        this.callback = bundleTranslator;
        this.adapter = sectionAdapter;
    }

    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder iVar) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(iVar, "viewHolder");
        View view = iVar.itemView;
        // The elevation saved when the drag started is stored under this tag; a missing or
        // non-Float tag leaves elevation as it is.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        Float f = tag instanceof Float ? (Float) tag : null;
        if (f != null) {
            WeakHashMap weakHashMap = ViewTagStore.tagMap;
            ViewElevationHelper.setElevation(view, f.floatValue());
        }
        // The tag is cleared so the next drag stores a fresh elevation rather than reusing an old
        // one.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        LogTree.logger.tag("DragHelper");
        LogTree.log();
        // Rebuild the section list in position order once the drag has ended.
        SectionEditFragment sectionEditFragment = (SectionEditFragment) this.callback.target;
        // Positions are sorted so the list follows position order and not the map's iteration
        // order; empty positions are dropped.
        List sorted = CollectionsKt.sorted(sectionEditFragment.topicsByPosition.keySet());
        ArrayList arrayList = new ArrayList();
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            SectionTopicV2 sectionTopicV2 = (SectionTopicV2) sectionEditFragment.topicsByPosition.get(intValue);
            if (sectionTopicV2 != null) {
                LogTree.logger.tag("SectionEditFragment");
                sectionTopicV2.getTitle();
                LogTree.log();
                arrayList.add(sectionTopicV2);
            }
        }
        sectionEditFragment.updateSections(arrayList);
    }
}
