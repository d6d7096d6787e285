package net.sydalor.android.topics

import com.torvalix.app.core.common.model.article.Topic
import kotlinx.collections.immutable.toImmutableList
import net.sydalor.android.alerts.AlertsUiState
import net.sydalor.android.alerts.NewsAlertGroup
import net.sydalor.android.notificationcategory.NotificationCategory
import net.sydalor.android.subscription.TopicSubscriptionState

/**
 * The push alert topics by group, as the account-data API keeps them: each news alert group's
 * lowercased name maps to its topics with their subscription.
 */
object CharUtils {

    /** The topics of [state]'s news alert groups, by lowercased group name. */
    @JvmStatic
    fun groupTopics(state: TopicSubscriptionState): Map<String, List<NotificationCategory>> {
        val grouped = LinkedHashMap<String, List<NotificationCategory>>()
        for (group in groups(state)) {
            val name = group.name?.lowercase() ?: continue
            grouped[name] = topics(group).map { NotificationCategory(it.reference, it.subscribed, null, it.title) }
        }
        return grouped
    }

    /** The entries of [pending] whose group and topic are still in [grouped]. */
    @JvmStatic
    fun filterPending(
        pending: Map<String, List<NotificationCategory>>,
        grouped: Map<String, List<NotificationCategory>>,
    ): Map<String, List<NotificationCategory>> {
        val filtered = LinkedHashMap<String, List<NotificationCategory>>()
        for ((name, topics) in pending) {
            val references = grouped[name]?.map { it.reference }?.toSet() ?: continue
            val kept = topics.filter { it.reference in references }
            if (kept.isNotEmpty()) filtered[name] = kept
        }
        return filtered
    }

    /**
     * [base] with the entries of [overlay] laid over it, topic by topic; a base entry stays only
     * when it was changed later than the overlay's.
     */
    @JvmStatic
    fun mergeGroups(
        base: Map<String, List<NotificationCategory>>,
        overlay: Map<String, List<NotificationCategory>>,
    ): Map<String, List<NotificationCategory>> {
        val merged = LinkedHashMap<String, List<NotificationCategory>>()
        for (name in base.keys + overlay.keys) {
            val topics = LinkedHashMap<String, NotificationCategory>()
            base[name]?.forEach { topics[it.reference] = it }
            overlay[name]?.forEach { entry ->
                val old = topics[entry.reference]
                if (old == null || (old.lastUpdated ?: 0L) <= (entry.lastUpdated ?: 0L)) {
                    topics[entry.reference] = entry
                }
            }
            merged[name] = topics.values.toList()
        }
        return merged
    }

    /** [state] with each topic's subscription taken from [grouped], where it has one. */
    @JvmStatic
    fun withGroups(
        state: TopicSubscriptionState,
        grouped: Map<String, List<NotificationCategory>>,
    ): TopicSubscriptionState {
        val groups = groups(state).map { group ->
            val entries = grouped[group.name?.lowercase()]?.associateBy { it.reference }.orEmpty()
            val topics = topics(group).map { topic ->
                val entry = entries[topic.reference]
                if (entry == null) topic else topic.copy(subscribed = entry.enabled)
            }
            NewsAlertGroup.withTopics(group, topics.toImmutableList())
        }
        return state.copy(newsAlerts = AlertsUiState.copy(state.newsAlerts, false, groups.toImmutableList(), 1))
    }

    @Suppress("UNCHECKED_CAST")
    private fun groups(state: TopicSubscriptionState): List<NewsAlertGroup> =
        state.newsAlerts.newsAlertsGroups as List<NewsAlertGroup>

    @Suppress("UNCHECKED_CAST")
    private fun topics(group: NewsAlertGroup): List<Topic> = group.topics as List<Topic>
}
