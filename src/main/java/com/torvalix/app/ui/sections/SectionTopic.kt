/*
 * Defines a parcelable section topic that can nest subtopics and carry top stories.
 * toSectionTopicV2 copies it into SectionTopicV2 and converts the nested topics and stories on the
 * way.
 */
package com.torvalix.app.ui.sections

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.section.SectionTopicV2

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SectionTopic(
    var contentId: String? = null,
    var itemType: String = "",
    var title: String = "",
    var subData: ArrayList<SectionTopic> = arrayListOf(),
    var graphqlQueryType: GraphqlQueryType = GraphqlQueryType.UNKNOWN,
    var graphqlPath: String = "",
    var parentTopicTitle: String? = null,
    var href: String = "",
    var topStories: ArrayList<SectionTopStory> = arrayListOf()
): Parcelable {

    /**
     * Works recursively, so every nested subData level and each top story gets converted too. New
     * ArrayLists are built, so changing the V2 lists leaves this object's lists unchanged.
     */
    fun toSectionTopicV2(): SectionTopicV2 = SectionTopicV2(
        contentId = contentId,
        itemType = itemType,
        title = title,
        subData = ArrayList(subData.map { it.toSectionTopicV2() }),
        graphqlQueryType = graphqlQueryType,
        graphqlPath = graphqlPath,
        parentTopicTitle = parentTopicTitle,
        href = href,
        topStories = ArrayList(topStories.map { it.toSectionTopStoryV2() })
    )

}
