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
import androidx.core.view.ViewCompat;
import net.sydalor.android.logging.LogTree;
import com.xwray.groupie.GroupieAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Drag helper for the section list; when a drag ends it restores the row's look and saves the new
 * order to the fragment. (The obfuscated build merged it with the library's Callback, whose
 * constructor set its scroll speed cache; getMovementFlags, onMove and onSwiped are written.)
 */
public final class SectionDragCallback extends ItemTouchHelper.Callback {
    public final SectionEditFragment callback;
    public final GroupieAdapter adapter;

    public SectionDragCallback(GroupieAdapter sectionAdapter, SectionEditFragment fragment) {
        Intrinsics.checkNotNullParameter(sectionAdapter, "adapter");
        this.callback = fragment;
        this.adapter = sectionAdapter;
    }

    /** Rows are dragged up and down only; swiping is off. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Only the move is announced; the fragment's data observer moves the topic to its new
     * position, and clearView rebuilds the rows in that order when the drag ends.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        this.adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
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
            ViewCompat.setElevation(view, f.floatValue());
        }
        // The tag is cleared so the next drag stores a fresh elevation rather than reusing an old
        // one.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        LogTree.logger.tag("DragHelper");
        LogTree.log();
        // Rebuild the section list in position order once the drag has ended.
        SectionEditFragment sectionEditFragment = this.callback;
        // Positions are sorted so the list follows position order and not the map's iteration
        // order; empty positions are dropped.
        List sorted = CollectionsKt.sorted(sectionEditFragment.topicsByPosition.keySet());
        ArrayList arrayList = new ArrayList();
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            SectionTopicV2 sectionTopicV2 = sectionEditFragment.topicsByPosition.get(intValue);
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
