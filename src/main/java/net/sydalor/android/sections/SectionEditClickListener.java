/*
 * Handles two kinds of click on the section edit screen, chosen by classId: 0 asks for
 * confirmation before a reset, and any other value saves the edited list. Saving reads the
 * fragment's topicsByPosition map, selectedTitles and previous sectionTitles. It records selected
 * titles that no topic carries any more and persists the map with Paper. It then reports each
 * remove, add and reorder to the fragment's analyticsManager and leaves the screen. The fragment
 * must have analyticsManager set before a save click, or the save throws after the map is already
 * written.
 */
package net.sydalor.android.sections;

import android.view.View;

import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.SectionEditFragment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import net.sydalor.android.actions.DialogActionListener;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.navigation.fragment.NavHostFragment;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.listitems.DismissHandler;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.views.ViewFinder;

public final class SectionEditClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 opens the reset dialog, and every other value runs the
     * save.
     */
    public final int classId;
    public final SectionEditFragment fragment;

    public SectionEditClickListener(SectionEditFragment sectionEditFragment, int i) {
        this.classId = i;
        this.fragment = sectionEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                SectionEditFragment sectionEditFragment = this.fragment;
                // Only builds and shows the confirmation; any reset is left to the YES button's
                // DialogActionListener, not done in this branch.
                MaterialDialog dialogBuilder = new MaterialDialog(sectionEditFragment.requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                dialogBuilder.message(null, "Are you sure you want to reset back to the default section list?", null);
                dialogBuilder.positiveButton(null, "YES", new DialogActionListener(3, dialogBuilder, sectionEditFragment));
                dialogBuilder.negativeButton(null, "CANCEL", new DismissHandler(dialogBuilder, 1));
                dialogBuilder.show();
                return;
            }
            default: {
                LogTree.logger.tag("SectionEditFragment");
                LogTree.debug();
                SectionEditFragment sectionEditFragment = this.fragment;
                Set keys = sectionEditFragment.topicsByPosition.keySet();
                // Debug pass only: it walks positions in ascending order and logs, changing no
                // state.
                for (Iterator keyIterator = ((Iterable) CollectionsKt.sorted((Iterable) keys)).iterator(); keyIterator.hasNext();) {
                    Number number = (Number) keyIterator.next();
                    int position = number.intValue();
                    LogTree logger = LogTree.logger;
                    logger.tag("SectionEditFragment");
                    LogTree.debug();
                    SectionTopicV2 sectionTopic = sectionEditFragment.topicsByPosition.get(position);
                    logger.tag("SectionEditFragment");
                    if (sectionTopic != null) {
                        sectionTopic.getTitle();
                    }
                    LogTree.debug();
                }
                Iterable selectedTitles = sectionEditFragment.selectedTitles;
                ArrayList missingTitles = new ArrayList<>();
                // Collects each selected title that no topic in topicsByPosition carries. For
                // example, selected A, B, C with topic titles A, C gives [B].
                titles: for (Object item : selectedTitles) {
                    String title = (String) item;
                    Collection topics = sectionEditFragment.topicsByPosition.values();
                    Iterable topicIterable = (Iterable) topics;
                    // The empty-collection check only skips the scan; with no topics at all, every
                    // selected title ends up missing.
                    if (!(topicIterable instanceof Collection) || !((Collection) topicIterable).isEmpty()) {
                        for (SectionTopicV2 sectionTopic : (Iterable<SectionTopicV2>) topicIterable) {
                            if (Intrinsics.areEqual(sectionTopic.getTitle(), title)) {
                                continue titles;
                            }
                        }
                    }
                    missingTitles.add(item);
                }
                // Union with the stored removed set, so titles removed earlier stay removed and
                // duplicates collapse.
                ViewFinder.saveRemovedSections(SetsKt.plus(ViewFinder.getRemovedSections(), missingTitles));
                HashMap sectionMap = sectionEditFragment.topicsByPosition;
                // A failed write is logged and not rethrown, so analytics and navigation still run
                // even when the map was not saved.
                try {
                    Paper.book().write("save_section_topics_v2", sectionMap);
                } catch (Exception e) {
                    sectionMap.toString();
                    Object[] args = new Object[0];
                    LogTree.error(args);
                }
                // Rebuilds the edited order by ascending position key, skipping null topics and
                // null titles, so the keys need not be contiguous.
                Iterable sortedPositions = (Iterable) CollectionsKt.sorted((Iterable) sectionEditFragment.topicsByPosition.keySet());
                ArrayList newTitles = new ArrayList<>();
                Iterator positionIterator = sortedPositions.iterator();
                while (positionIterator.hasNext()) {
                    SectionTopicV2 sectionTopic = sectionEditFragment.topicsByPosition.get(((Number) positionIterator.next()).intValue());
                    String title = sectionTopic != null ? sectionTopic.getTitle() : null;
                    if (title != null) {
                        newTitles.add(title);
                    }
                }
                List before = sectionEditFragment.sectionTitles;
                // A null previous list is treated as empty, which makes every new title an add.
                if (before == null) {
                    before = CollectionsKt.emptyList();
                }
                Iterable beforeTitles = (Iterable) before;
                Set beforeSet = CollectionsKt.toSet(beforeTitles);
                Set afterSet = CollectionsKt.toSet(newTitles);
                ArrayList removedTitles = new ArrayList<>();
                // Removed titles are those in the old list but not the new one; they carry a
                // 1-based oldPosition from the old list and no newPosition.
                for (Object item : beforeTitles) {
                    if (!afterSet.contains((String) item)) {
                        removedTitles.add(item);
                    }
                }
                ArrayList removeChanges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removedTitles, 10));
                for (String title : (ArrayList<String>) removedTitles) {
                    removeChanges.add(new SectionPreferenceChange("remove", title, Integer.valueOf(before.indexOf(title) + 1), null, 8));
                }
                ArrayList addedTitles = new ArrayList<>();
                // Added titles carry only a 1-based newPosition, taken from the new order.
                for (Object item : newTitles) {
                    if (!beforeSet.contains((String) item)) {
                        addedTitles.add(item);
                    }
                }
                ArrayList addChanges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedTitles, 10));
                for (String title : (ArrayList<String>) addedTitles) {
                    addChanges.add(new SectionPreferenceChange("add", title, null, Integer.valueOf(newTitles.indexOf(title) + 1), 4));
                }
                // Reordering compares only titles present in both lists, so adds and removals on
                // their own never count as moves.
                ArrayList keptBefore = new ArrayList<>();
                for (Object item : beforeTitles) {
                    if (afterSet.contains((String) item)) {
                        keptBefore.add(item);
                    }
                }
                ArrayList keptAfter = new ArrayList<>();
                for (Object item : newTitles) {
                    if (beforeSet.contains((String) item)) {
                        keptAfter.add(item);
                    }
                }
                ArrayList movedTitles = new ArrayList<>();
                int index = 0;
                // A kept title counts as moved when its index among kept titles differs between
                // the two orders. Example: old A,B,C and new B,A,C give keptBefore A,B,C and
                // keptAfter B,A,C. B (0 vs 1) and A (1 vs 0) move, and C (2 vs 2) does not, so the
                // reorders are B from 2 to 1 and A from 1 to 2.
                for (Object item : keptAfter) {
                    int nextIndex = index + 1;
                    // Guards against the index wrapping negative on int overflow;
                    // throwIndexOverflow throws instead of continuing.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (keptBefore.indexOf((String) item) != index) {
                        movedTitles.add(item);
                    }
                    index = nextIndex;
                }
                ArrayList reorderChanges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(movedTitles, 10));
                for (String title : (ArrayList<String>) movedTitles) {
                    // Positions come from indexOf, so for a repeated title the first occurrence is
                    // reported.
                    reorderChanges.add(new SectionPreferenceChange("reorder", title, Integer.valueOf(before.indexOf(title) + 1),
                            Integer.valueOf(newTitles.indexOf(title) + 1)));
                }
                // Events go out in order, all removes, then adds, then reorders, each tagged with
                // the source "edit".
                for (Iterator changeIterator = ((Iterable) CollectionsKt.plus((Collection) CollectionsKt.plus(removeChanges,
                        addChanges), reorderChanges)).iterator(); changeIterator.hasNext();) {
                    SectionPreferenceChange change = (SectionPreferenceChange) changeIterator.next();
                    AnalyticsDispatcher analyticsManager = sectionEditFragment.analyticsManager;
                    // A null analyticsManager means the lateinit property was never set, so this
                    // throws UninitializedPropertyAccessException.
                    if (analyticsManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        throw null;
                    }
                    analyticsManager.trackSectionPreferenceChange(change.action, change.sectionTitle, "edit", change.oldPosition, change.newPosition);
                }
                AnalyticsDispatcher analyticsManager = sectionEditFragment.analyticsManager;
                if (analyticsManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                // The full new title order is sent once, after the per-change events, and then the
                // screen pops off the back stack.
                analyticsManager.trackSectionPreferences("preferences_saved", newTitles);
                NavHostFragment.findNavController(sectionEditFragment).popBackStack();
                return;
            }
        }
    }
}
