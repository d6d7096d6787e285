/*
 * Pairs two nullable strings, graphqlQueryType and cmsTypeName, with value equality, a
 * null-tolerant hash and a readable text form.
 */
package net.sydalor.android.graphql;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class SearchResultsPage {
    public final String cmsTypeName;

    public final String graphqlQueryType;

    /**
     * Both arguments may be null; equals and hashCode accept null for each field.
     */
    public SearchResultsPage(String graphqlQueryType, String cmsTypeName) {
        this.graphqlQueryType = graphqlQueryType;
        this.cmsTypeName = cmsTypeName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsPage)) {
            return false;
        }
        SearchResultsPage searchResultsPage = (SearchResultsPage) obj;
        if (!Intrinsics.areEqual(this.graphqlQueryType, searchResultsPage.graphqlQueryType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cmsTypeName, searchResultsPage.cmsTypeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String graphqlQueryType = this.graphqlQueryType;
        int i = 0;
        // Example: a null graphqlQueryType with cmsTypeName "a" gives 0 * 31 + 97 = 97; two nulls
        // give 0.
        int hashCode = graphqlQueryType == null ? 0 : graphqlQueryType.hashCode();
        int result = hashCode * 31;

        String cmsTypeName = this.cmsTypeName;
        if (cmsTypeName != null) {
            i = cmsTypeName.hashCode();
        }
        return result + i;
    }

    @Override
    public final String toString() {
        // StringUtils.appendAndClose receives the builder, the cmsTypeName value and the closing
        // ')' to complete the text.
        return StringUtils.appendAndClose(new StringBuilder("SearchResultsPage(graphqlQueryType=").append(this.graphqlQueryType).append(", cmsTypeName="), this.cmsTypeName, ')');
    }
}
