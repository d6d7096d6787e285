package net.sydalor.android.graphql;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
/**
 * The search results page of the bookmark migration query: the pages found for the saved
 * bookmarks, null when the response has no "migrationResults".
 */
public final class MigrationResults {
    public final List migrationResults;

    public MigrationResults(List migrationResults) {
        this.migrationResults = migrationResults;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MigrationResults)) {
            return false;
        }
        return Intrinsics.areEqual(this.migrationResults, ((MigrationResults) other).migrationResults);
    }

    public int hashCode() {
        return this.migrationResults == null ? 0 : this.migrationResults.hashCode();
    }

    public String toString() {
        return "SearchResultsPage(migrationResults=" + this.migrationResults + ")";
    }
}
