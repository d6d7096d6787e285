/*
 * Carries the data for a page title item: the title, url, optional image and query type that
 * ContentItem requires, plus optional description, icon and display flags.
 */
package com.torvalix.app.core.common.model.page

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.image.ApImage
import kotlinx.parcelize.Parcelize
import net.sydalor.android.author.ContentItem

@Keep
@Parcelize
data class TitleData(
    override val title: String,
    override val url: String,
    override val apImage: ApImage? = null,
    override val graphqlQueryType: GraphqlQueryType? = GraphqlQueryType.UNKNOWN,
    val description: String? = null,
    val shouldHidePrompt: Boolean,
    val isDarkMode: Boolean = false,
    val isLiveEvent: Boolean = false,
    val topPadding: Boolean = false,
    val titleIcon: ApImage? = null
) : Parcelable, ContentItem
