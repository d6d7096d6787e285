package net.sydalor.android.author;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;

/**
 * Minimal view of a content entry: image, query type, title and url.
 */
public interface ContentItem {

	ApImage getApImage();

	GraphqlQueryType getGraphqlQueryType();

	String getTitle();

	String getUrl();
}
