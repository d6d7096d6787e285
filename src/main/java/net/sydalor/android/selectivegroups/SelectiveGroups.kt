package net.sydalor.android.selectivegroups

import com.torvalix.app.core.common.model.article.Topic
import kotlinx.collections.immutable.toImmutableList
import net.sydalor.android.alerts.NewsAlertGroup
import net.sydalor.android.graphql.AppConfig

/**
 * The news alert groups of the app config, as the alert screens and the story mapper use them:
 * each group's name with its notification categories as topics.
 */
object SelectiveGroups {

    /**
     * The groups of [config] in config order; a topic is marked subscribed when its reference is
     * in [subscribed]. A config without groups gives an empty list, and null entries are skipped.
     */
    @JvmStatic
    @JvmOverloads
    fun of(config: AppConfig?, subscribed: Set<String> = emptySet()): List<NewsAlertGroup> {
        val groups = config?.newsAlertGroups ?: return emptyList()
        return groups.filterIsInstance<net.sydalor.android.graphql.NewsAlertGroup>().map { entry ->
            val fragment = entry.newsAlertGroup
            val topics = fragment.notificationCategories.orEmpty().map { category ->
                val fields = category.notificationCategoriesFragment
                val reference = fields.reference.orEmpty()
                Topic(
                    title = fields.title.orEmpty(),
                    description = fields.description,
                    reference = reference,
                    subscribed = reference in subscribed,
                    disableDefaultOptIn = fields.disableDefaultOptIn,
                )
            }
            NewsAlertGroup(fragment.groupName, topics.toImmutableList())
        }
    }
}
