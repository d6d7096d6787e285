/*
 * Wraps a topic's row content as a four-argument function for lazy-list items, whose extra
 * argument is the index into topics; the topics, state and intent callback are captured at
 * construction.
 */
package net.sydalor.android.rows;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import net.sydalor.android.alerts.AlertsUiState;

/**
 * A notification settings topic's item (its title and subscription switch), as lazy-list items
 * content taking the topic's index.
 */
public final class TopicRow implements Function4 {
    public final int kind;
    public final List topics;
    public final AlertsUiState uiState;
    public final Function1 onIntent;
    private final Function4 content;

    public TopicRow(List topics, AlertsUiState uiState, Function1 onIntent, int kind) {
        this.kind = kind;
        this.topics = topics;
        this.uiState = uiState;
        this.onIntent = onIntent;
        this.content = NotificationRowsKt.topicRowContent(topics, uiState, onIntent);
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        return this.content.invoke(scope, index, composer, changed);
    }
}
