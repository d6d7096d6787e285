/*
 * Keeps a stored, ordered section list in step with the sections the server sends.
 * filterVisibleSections turns a GraphQL response into section topics without the Bookmarks and
 * Local News entries. syncSectionTopics merges such a list into a map from position to section,
 * using the previous server list and the removed titles stored with Paper, and saves the result.
 * titlesMatchInOrder picks the merge path by checking whether a list's titles fill the map's first
 * positions in the same order. The map is edited in place, and its keys must run from 0 without
 * gaps because several steps index it by size.
 */
package net.sydalor.android.sections;

import com.torvalix.app.core.common.section.SectionTopicV2;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.graphql.Navigation;
import net.sydalor.android.graphql.SectionTopicStore;
import net.sydalor.android.listholder.ListHolder;

public final class SectionTopicMerger {
    /**
     * Null data or a missing sectionTopicStore give an empty list instead of an error; titles are
     * compared exactly, so other spellings of the two names pass through. The result is a new
     * list.
     */
    public static final ArrayList filterVisibleSections(SectionTopicMerger sectionTopicMerger, com.apollographql.apollo.api.ApolloResponse response) {
        SectionTopicStore sectionTopicStore;
        Navigation savedSectionsState = (Navigation) response.data;
        ListHolder sectionList = (savedSectionsState == null || (sectionTopicStore = savedSectionsState.sectionTopicStore) == null) ? new ListHolder() : SectionTopicMapper.toSectionTopics(sectionTopicStore);
        Iterable iterable = sectionList.items;
        ArrayList visibleSections = new ArrayList();
        for (Object obj : iterable) {
            SectionTopicV2 sectionTopicV2 = (SectionTopicV2) obj;
            if (!Intrinsics.areEqual(sectionTopicV2.getTitle(), "Bookmarks") && !Intrinsics.areEqual(sectionTopicV2.getTitle(), "Local News")) {
                visibleSections.add(obj);
            }
        }
        return visibleSections;
    }

    /**
     * With resetOrder the map becomes newSections at positions 0 to n-1 and the previous server
     * list is neither read nor written; otherwise one of two merge paths runs and newSections is
     * then stored as the previous server list. The map is written under save_section_topics_v2 in
     * both cases, and Paper read failures are logged and treated as empty data rather than thrown.
     */
    public static final void syncSectionTopics(SectionTopicMerger sectionTopicMerger, HashMap sectionTopics, boolean resetOrder, ArrayList newSections) {
        if (resetOrder) {
            sectionTopics.clear();
            int index = 0;
            for (Object obj : newSections) {
                int nextIndex = index + 1;
                // The index goes negative only after int overflow, and throwIndexOverflow throws
                // at that point.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                sectionTopics.put(index, (SectionTopicV2) obj);
                index = nextIndex;
            }
        } else {
            List savedSections;
            try {
                // This read comes before the write at the end of this branch, so it sees the list
                // saved by the previous call.
                savedSections = (List) Paper.book().read("sections_from_graphql");
            } catch (Exception e) {
                net.sydalor.android.logging.LogTree.o(new Object[0]);
                savedSections = CollectionsKt.emptyList();
            }
            // For example, saved [A, B] and map {0:A, 1:B, 2:X} match here, so the entries after
            // the server part are kept.
            if (savedSections != null && !savedSections.isEmpty() && titlesMatchInOrder(sectionTopics, savedSections)) {
                // The stored order still starts with the last server sections: keep what follows them
                LinkedHashMap lastServerEntries = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) sectionTopics.entrySet()) {
                    if (Intrinsics.areEqual(((SectionTopicV2) entry.getValue()).getTitle(),
                            ((SectionTopicV2) CollectionsKt.last(savedSections)).getTitle())) {
                        lastServerEntries.put(entry.getKey(), entry.getValue());
                    }
                }
                // The first entry whose title equals the last saved title marks the end of the
                // server part; collection starts after its key. With the example, B sits at key 1,
                // so collection starts at 2 and picks X.
                int index = ((Number) CollectionsKt.first((Iterable) lastServerEntries.keySet())).intValue() + 1;
                ArrayList trailingSections = new ArrayList();
                int nextIndex;
                // Walks keys up to size-1, which relies on gap-free keys; a missing key is skipped
                // by the null check.
                for (; index < sectionTopics.size(); index = nextIndex) {
                    nextIndex = index + 1;
                    SectionTopicV2 topic = (SectionTopicV2) sectionTopics.get(index);
                    if (topic != null) {
                        trailingSections.add(topic);
                    }
                }
                // Rebuilt as the new server list followed by the trailing entries: with new [A, B,
                // C] the example becomes {0:A, 1:B, 2:C, 3:X}.
                sectionTopics.clear();
                int position = 0;
                for (Object obj : newSections) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    sectionTopics.put(position, (SectionTopicV2) obj);
                    position = nextPosition;
                }
                int size = newSections.size();
                for (SectionTopicV2 topic : (ArrayList<SectionTopicV2>) trailingSections) {
                    sectionTopics.put(size, topic);
                    size++;
                }
            } else {
                // Sections from the server that are not stored yet
                ArrayList unknownSections = new ArrayList();
                nextNewSection:
                for (Object obj : newSections) {
                    SectionTopicV2 topic = (SectionTopicV2) obj;
                    // Matching is by title only, so a server section with a stored title counts as
                    // stored even if its other fields differ.
                    for (SectionTopicV2 stored : (Iterable<SectionTopicV2>) sectionTopics.values()) {
                        if (Intrinsics.areEqual(stored.getTitle(), topic.getTitle())) {
                            continue nextNewSection;
                        }
                    }
                    unknownSections.add(obj);
                }
                // Leave out the sections the user removed
                ArrayList sectionsToAdd = new ArrayList();
                nextUnknownSection:
                for (Object obj : unknownSections) {
                    SectionTopicV2 topic = (SectionTopicV2) obj;
                    Set removedTitles;
                    try {
                        // The removed set is read again for each unknown section; a null stored
                        // value or a read failure counts as no removals.
                        removedTitles = (Set) Paper.book().read("sections_removed");
                        if (removedTitles == null) {
                            removedTitles = SetsKt.emptySet();
                        }
                    } catch (Exception e) {
                        net.sydalor.android.logging.LogTree.o(new Object[0]);
                        removedTitles = SetsKt.emptySet();
                    }
                    for (String removedTitle : (Iterable<String>) removedTitles) {
                        if (Intrinsics.areEqual(topic.getTitle(), removedTitle)) {
                            continue nextUnknownSection;
                        }
                    }
                    sectionsToAdd.add(obj);
                }
                // With nothing to add the map is left as it is here; only dropped sections can
                // still change it below.
                if (!sectionsToAdd.isEmpty()) {
                    // minus removes elements by the objects' equals, while the other steps compare
                    // titles.
                    List knownSections = CollectionsKt.minus(newSections, (Iterable) CollectionsKt.toSet(sectionsToAdd));
                    // For example, map {0:A, 1:B, 2:X} and new [A, B, C] with C unknown: known [A,
                    // B] fills the first two positions, X is kept as a custom section and the
                    // result is {0:A, 1:B, 2:C, 3:X}.
                    if (titlesMatchInOrder(sectionTopics, knownSections)) {
                        // Stored sections that did not come from the server
                        ArrayList customSections = new ArrayList();
                        nextStoredSection:
                        for (Object obj : sectionTopics.values()) {
                            SectionTopicV2 topic = (SectionTopicV2) obj;
                            for (SectionTopicV2 known : (Iterable<SectionTopicV2>) knownSections) {
                                if (Intrinsics.areEqual(known.getTitle(), topic.getTitle())) {
                                    continue nextStoredSection;
                                }
                            }
                            customSections.add(obj);
                        }
                        sectionTopics.clear();
                        int index = 0;
                        for (Object obj : newSections) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            sectionTopics.put(index, (SectionTopicV2) obj);
                            index = nextIndex;
                        }
                        int size = newSections.size();
                        int offset = 0;
                        for (Object obj : customSections) {
                            int nextOffset = offset + 1;
                            if (offset < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            sectionTopics.put(offset + size, (SectionTopicV2) obj);
                            offset = nextOffset;
                        }
                    } else {
                        // The map's order differs from the server's, so new sections are only
                        // appended: {0:B, 1:A} plus C becomes {0:B, 1:A, 2:C}.
                        int size = sectionTopics.size();
                        int offset = 0;
                        for (Object obj : sectionsToAdd) {
                            int nextOffset = offset + 1;
                            if (offset < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            sectionTopics.put(offset + size, (SectionTopicV2) obj);
                            offset = nextOffset;
                        }
                    }
                }
                List previousSections;
                try {
                    // Reads the previous server list again, still before it is overwritten below.
                    previousSections = (List) Paper.book().read("sections_from_graphql");
                } catch (Exception e) {
                    net.sydalor.android.logging.LogTree.o(new Object[0]);
                    previousSections = CollectionsKt.emptyList();
                }
                if (previousSections != null) {
                    // Sections the server no longer sends
                    ArrayList droppedSections = new ArrayList();
                    nextPreviousSection:
                    for (Object obj : previousSections) {
                        SectionTopicV2 topic = (SectionTopicV2) obj;
                        for (Object current : newSections) {
                            if (Intrinsics.areEqual(((SectionTopicV2) current).getTitle(), topic.getTitle())) {
                                continue nextPreviousSection;
                            }
                        }
                        droppedSections.add(obj);
                    }
                    // Entries with a title the server no longer sends are removed and the rest
                    // renumbered from 0 in the map's iteration order, e.g. {0:A, 1:D, 2:B} with D
                    // dropped becomes {0:A, 1:B}.
                    if (!droppedSections.isEmpty()) {
                        LinkedHashMap keptEntries = new LinkedHashMap();
                        nextEntry:
                        for (Map.Entry entry : (Set<Map.Entry>) sectionTopics.entrySet()) {
                            for (SectionTopicV2 dropped : (ArrayList<SectionTopicV2>) droppedSections) {
                                if (Intrinsics.areEqual(dropped.getTitle(), ((SectionTopicV2) entry.getValue()).getTitle())) {
                                    continue nextEntry;
                                }
                            }
                            keptEntries.put(entry.getKey(), entry.getValue());
                        }
                        sectionTopics.clear();
                        int index = 0;
                        for (Object obj : keptEntries.values()) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            sectionTopics.put(index, (SectionTopicV2) obj);
                            index = nextIndex;
                        }
                    }
                }
            }
            try {
                // Written only on the merge path, so after a reset the stored previous list keeps
                // its older value.
                Intrinsics.checkNotNull(Paper.book().write("sections_from_graphql", newSections));
            } catch (Exception e) {
                newSections.toString();
                net.sydalor.android.logging.LogTree.o(new Object[0]);
            }
        }
        try {
            // A failed write leaves the map changed in memory but unsaved; the failure is only
            // logged.
            Intrinsics.checkNotNull(Paper.book().write("save_section_topics_v2", sectionTopics));
        } catch (Exception e) {
            sectionTopics.toString();
            net.sydalor.android.logging.LogTree.o(new Object[0]);
        }
    }

    /**
     * Returns true when each element of currentTitles has the same title as the map entry at its
     * index; entries beyond the list are ignored, an empty list gives true and a missing key
     * compares against null. For example, {0:A, 1:B, 2:X} with [A, B] gives true, with [B, A]
     * false.
     */
    public static boolean titlesMatchInOrder(HashMap sectionTopics, List currentTitles) {
        boolean zEquals = true;
        int i = 0;
        for (Object obj : currentTitles) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            SectionTopicV2 sectionTopicV2 = (SectionTopicV2) obj;
            SectionTopicV2 storedTopic = (SectionTopicV2) sectionTopics.get(i);
            // Once false the flag stays false, but the loop still runs to the end of the list.
            zEquals = zEquals && Intrinsics.areEqual(sectionTopicV2.getTitle(), storedTopic != null ? storedTopic.getTitle() : null);
            i = nextIndex;
        }
        return zEquals;
    }
}
