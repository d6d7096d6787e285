package net.sydalor.android.graphql;

import net.sydalor.android.responseadapters.SearchResultsPageAdapter;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ru.a;
import net.sydalor.android.ru.c;
import net.sydalor.android.ru.e0;
import net.sydalor.android.ru.f0;
import net.sydalor.android.ru.g0;
import net.sydalor.android.ru.p;
import net.sydalor.android.vu.f;

/**
 * Query object for the search results page; it pairs the GraphQL document with its two variables
 * and the adapter that parses the response.
 */
public final class SearchResultsPageQuery implements g0 {
    public final f0 path;
    public final e0 resolvePath;

    /**
     * Argument order differs from field order: the first argument becomes resolvePath, the second
     * becomes path.
     */
    public SearchResultsPageQuery(e0 present, f0 optional2) {
        this.path = optional2;
        this.resolvePath = present;
    }

    @Override
    public a adapter() {
        return c.c(SearchResultsPageAdapter.INSTANCE, false);
    }

    @Override
    public String document() {
        return "query SearchResultsPageQuery($path: String, $resolvePath: String) { SearchResultsPage(path: $path, resolvePath: $resolvePath) { graphqlQueryType cmsTypeName } }";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchResultsPageQuery) {
                SearchResultsPageQuery searchResultsPageQuery = (SearchResultsPageQuery) obj;
                if (this.path.equals(searchResultsPageQuery.path) && this.resolvePath.equals(searchResultsPageQuery.resolvePath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two fields as 31 * path + resolvePath, so it agrees with equals, which
        // compares exactly these fields.
        return this.resolvePath.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public String id() {
        return "7483a8b93dc079efeaf224ed3a865ec18d0bd21987d10717b6afe0e4a1dd4a99";
    }

    @Override
    public String name() {
        return "SearchResultsPageQuery";
    }

    @Override
    public void serializeVariables(f jsonWriter2, p customScalarAdapters, boolean z) {
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        f0 optional2 = this.path;
        // path is only written when a value is present
        if (optional2 instanceof e0) {
            jsonWriter2.a0("path");
            c.d(c.i).c(jsonWriter2, customScalarAdapters, (e0) optional2);
        }
        jsonWriter2.a0("resolvePath");
        // The field is passed without the instanceof check applied to path above.
        c.d(c.i).c(jsonWriter2, customScalarAdapters, this.resolvePath);
    }

    public String toString() {
        return "SearchResultsPageQuery(path=" + this.path + ", resolvePath=" + this.resolvePath + ')';
    }
}
