/*
 * Describes a section topic as a tree: subData nests child topics of the same type, and topStories
 * lists the topic's stories, all Parcelable.
 */
package com.torvalix.app.core.common.section

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SectionTopicV2 constructor(
    var contentId: String? = null,
    var itemType: String = "",
    var title: String = "",
    var subData: ArrayList<SectionTopicV2> = ArrayList(),
    var graphqlQueryType: GraphqlQueryType = GraphqlQueryType.UNKNOWN,
    var graphqlPath: String = "",
    var parentTopicTitle: String? = null,
    var href: String = "",
    var topStories: ArrayList<SectionTopStoryV2> = ArrayList(),
) : Parcelable
