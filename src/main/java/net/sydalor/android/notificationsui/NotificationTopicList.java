/*
 * Fills a LazyColumn from the alerts state. invoke is called with the list scope as its receiver,
 * reads the state and the intent handler from the two fields, and walks the alert groups in their
 * stored order, so headers and topic rows keep that order.
 */
package net.sydalor.android.notificationsui;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.alerts.AlertsUiState;
import net.sydalor.android.alerts.NewsAlertGroup;
import net.sydalor.android.compose2.IndexedListGetter;
import net.sydalor.android.rows.GroupHeader;
import net.sydalor.android.rows.TopicRow;

/**
 * The notification settings' LazyColumn content (moved here out of callbacks5/MultiCallback, its
 * case 18): for each group a header item, then one item per topic.
 */
public final class NotificationTopicList implements Function1 {
    /**
     * Must be the AlertsUiState; invoke casts it without a check.
     */
    public final Object first;
    /**
     * The intent handler (a Function1) that each topic row receives.
     */
    public final Object second;

    public NotificationTopicList(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        AlertsUiState alertsUiState = (AlertsUiState) this.first;
        Function1 onIntent = (Function1) this.second;
        LazyListScope listScope = (LazyListScope) p0;
        // A null scope fails here, naming the receiver, before any item is added.
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        for (NewsAlertGroup newsAlertGroup
                : (Iterable<NewsAlertGroup>) alertsUiState.newsAlertsGroups) {
            GroupHeader header = new GroupHeader(newsAlertGroup, 8);
            listScope.item(null, null,
                    (Function3) new ComposableLambdaImpl(2111186028, true, header));
            List topics = newsAlertGroup.topics;
            // The count is taken once per group: a group with 3 topics adds 3 row items after its
            // header, so 2 such groups give 8 items.
            int size = topics.size();
            IndexedListGetter getter = new IndexedListGetter(topics, 6);
            TopicRow row = new TopicRow(topics, alertsUiState, onIntent, 2);
            // No key function is given, so each row is keyed by its position.
            listScope.items(size, null, getter, (Function4) new ComposableLambdaImpl(802480018, true, row));
        }
        return Unit.INSTANCE;
    }
}
