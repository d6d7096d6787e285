package net.sydalor.android.observers;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.SectionEditFragment;

/**
 * Watches an adapter for its owner; kind selects the owner. (The obfuscated build merged several
 * observers here; only kind 1, the section edit screen's, is in the tree.) Kind 1: a row moved
 * by a drag takes its topic along, so the fragment's position map follows the rows on screen.
 */
public final class DataObserver extends RecyclerView.AdapterDataObserver {
    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        if (kind == 1) {
            SectionEditFragment fragment = (SectionEditFragment) target;
            SectionTopicV2 moved = fragment.topicsByPosition.remove(fromPosition);
            SectionTopicV2 displaced = fragment.topicsByPosition.remove(toPosition);
            if (moved != null) {
                fragment.topicsByPosition.put(toPosition, moved);
            }
            if (displaced != null) {
                fragment.topicsByPosition.put(fromPosition, displaced);
            }
        }
    }
}
