/*
 * Callback that loads the section list into the edit screen from a topics map, in two modes picked
 * by switching_field. Both modes stop observing the view model's topics for the view lifecycle,
 * then pass the map's values to updateSections in HashMap iteration order; a null map skips that
 * step. Mode 0 also stores an empty set under the "sections_removed" key in Paper, which clears
 * the saved removed sections.
 */
package net.sydalor.android.sections;

import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.SectionEditFragment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionEditCallback implements Function1 {
    /**
     * 0 also resets the stored removed sections; any other value only loads the list.
     */
    public final int switching_field;
    public final SectionEditFragment wrapper;

    public SectionEditCallback(SectionEditFragment sectionEditFragment, int i) {
        this.switching_field = i;
        this.wrapper = sectionEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                HashMap map = (HashMap) obj;
                LogTree.logger.tag("SectionEditFragment");
                LogTree.log();
                SectionEditFragment sectionEditFragment2 = this.wrapper;
                sectionEditFragment2.getViewModel().getTopics().removeObservers(sectionEditFragment2.getViewLifecycleOwner());
                if (map != null) {
                    Iterable<Map.Entry> entrySet = map.entrySet();
                    Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
                    Iterator<Map.Entry> it = entrySet.iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = it.next();
                        arrayList.add((SectionTopicV2) entry.getValue());
                    }
                    // updateSections gets a separate list, not a view of the map that was passed
                    // in.
                    sectionEditFragment2.updateSections(CollectionsKt.toList(arrayList));
                }
                // The reset runs even when the map is null, so the removed set is cleared whatever
                // arrived.
                Set emptySet = SetsKt.emptySet();
                Intrinsics.checkNotNullParameter(emptySet, "removedSections");
                // A failed write is logged as an error and not rethrown, so the callback still
                // returns Unit.
                try {
                    Intrinsics.checkNotNull(Paper.book().write("sections_removed", emptySet));
                } catch (Exception unused) {
                    LogTree logger2 = LogTree.logger;
                    emptySet.toString();
                    Object[] objArr = new Object[0];
                    logger2.getClass();
                    LogTree.logError(objArr);
                }
                return Unit.INSTANCE;
            default:
                HashMap map2 = (HashMap) obj;
                LogTree.logger.tag("SectionEditFragment");
                LogTree.log();
                SectionEditFragment sectionEditFragment3 = this.wrapper;
                // Same as mode 0 up to updateSections, but the stored removed sections stay as
                // they are.
                sectionEditFragment3.getViewModel().getTopics().removeObservers(sectionEditFragment3.getViewLifecycleOwner());
                if (map2 != null) {
                    Iterable<Map.Entry> entrySet2 = map2.entrySet();
                    Intrinsics.checkNotNullExpressionValue(entrySet2, "<get-entries>(...)");
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(entrySet2, 10));
                    for (Map.Entry entry2 : entrySet2) {
                        arrayList2.add((SectionTopicV2) entry2.getValue());
                    }
                    sectionEditFragment3.updateSections(CollectionsKt.toList(arrayList2));
                }
                return Unit.INSTANCE;
        }
    }
}
