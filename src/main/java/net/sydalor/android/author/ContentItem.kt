/*
 * Declares what any content entry must expose: a title and URL that are never null, plus an image
 * and a GraphQL query type that may be null.
 */
package net.sydalor.android.author

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.image.ApImage

interface ContentItem {

	val apImage: ApImage?

	val graphqlQueryType: GraphqlQueryType?

	val title: String

	val url: String
}
