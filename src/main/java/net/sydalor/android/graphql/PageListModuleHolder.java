/*
 * Holds the parsed data of a query whose only root field is "PageListModule", stored as a
 * TrendingPageListSection. Equality, hashing and the text form all go through that one nullable
 * field.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

import kotlin.jvm.internal.Intrinsics;
/**
 * Response data of the local news query: the "PageListModule" object, null when absent.
 */
public final class PageListModuleHolder implements Query.Data {
    public final TrendingPageListSection pageListModule;

    public PageListModuleHolder(TrendingPageListSection pageListModule) {
        this.pageListModule = pageListModule;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageListModuleHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.pageListModule, ((PageListModuleHolder) other).pageListModule);
    }

    public int hashCode() {
        // A null module hashes to 0, which agrees with areEqual treating two null fields as equal.
        return this.pageListModule == null ? 0 : this.pageListModule.hashCode();
    }

    public String toString() {
        return "Data(PageListModule=" + this.pageListModule + ")";
    }
}
