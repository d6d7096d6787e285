/*
 * Removes one row from the section edit screen. The row's group leaves the fragment's
 * GroupieAdapter and its topic leaves the fragment's position-to-topic map. The map is then
 * rebuilt so the remaining keys run from zero without gaps, in their old order.
 */
package net.sydalor.android.sections;

import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.SectionEditFragment;
import com.xwray.groupie.GroupieAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.logging.LogTree;

/**
 * The remove action of the section edit screen's rows. (The section-edit case of the merged
 * delegate2/EventStoreAdapter.)
 */
public class SectionTopicRemover {
    /**
     * Holds the SectionEditFragment given to the constructor; removeTopicAt casts it back, so any
     * other object placed here fails there.
     */
    public Object delegate;

    public SectionTopicRemover(SectionEditFragment fragment) {
        this.delegate = fragment;
    }

    public void removeTopicAt(int i, String str) {
        LogTree.logger.tag("SectionEditFragment");
        LogTree.log();
        SectionEditFragment fragment = (SectionEditFragment) this.delegate;
        GroupieAdapter sectionAdapter = fragment.sectionAdapter;
        // The row's group is removed (the library's removal, which the obfuscated build inlined).
        sectionAdapter.remove(sectionAdapter.getItem(i));
        // The map is keyed by adapter position, so the removed row's key goes before the
        // renumbering.
        fragment.topicsByPosition.remove(Integer.valueOf(i));
        HashMap hashMap = new HashMap<>();
        Set keys = fragment.topicsByPosition.keySet();
        // For example, keys 0, 1, 2, 3 with 1 removed sort to 0, 2, 3 and become 0, 1, 2, matching
        // the adapter's shifted rows.
        int index = 0;
        // Renumber the remaining topics to consecutive adapter indices
        for (Object key : CollectionsKt.sorted((Iterable) keys)) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int intValue = ((Number) key).intValue();
            SectionTopicV2 sectionTopicV2 = fragment.topicsByPosition.get(intValue);
            if (sectionTopicV2 != null) {
                hashMap.put(index, sectionTopicV2);
            }
            index = next;
        }
        // A new map replaces the fragment's, so the old one is never edited while its keys are
        // being read.
        fragment.topicsByPosition = hashMap;
        Set newKeys = hashMap.keySet();
        Iterator keyIterator = ((Iterable) CollectionsKt.sorted((Iterable) newKeys)).iterator();
        while (keyIterator.hasNext()) {
            int intValue2 = ((Number) keyIterator.next()).intValue();
            SectionTopicV2 sectionTopicV22 = fragment.topicsByPosition.get(intValue2);
            if (sectionTopicV22 != null) {
                LogTree.logger.tag("SectionEditFragment");
                sectionTopicV22.getTitle();
                LogTree.log();
            }
        }
    }
}
