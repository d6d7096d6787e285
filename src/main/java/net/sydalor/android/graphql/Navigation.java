/*
 * Holds the parsed data of a query whose only root field is "Navigation". Equality, hashing and
 * the text form all delegate to the one nullable SectionTopicStore field.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

import kotlin.jvm.internal.Intrinsics;
/**
 * Response data of the page navigation query: the "Navigation" object, null when absent.
 */
public final class Navigation implements Query.Data {
    public final SectionTopicStore sectionTopicStore;

    public Navigation(SectionTopicStore sectionTopicStore) {
        this.sectionTopicStore = sectionTopicStore;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Navigation)) {
            return false;
        }
        return Intrinsics.areEqual(this.sectionTopicStore, ((Navigation) other).sectionTopicStore);
    }

    public int hashCode() {
        // A missing Navigation object hashes to 0, so two instances with null fields are equal and
        // hash alike.
        return this.sectionTopicStore == null ? 0 : this.sectionTopicStore.hashCode();
    }

    public String toString() {
        return "Data(Navigation=" + this.sectionTopicStore + ")";
    }
}
