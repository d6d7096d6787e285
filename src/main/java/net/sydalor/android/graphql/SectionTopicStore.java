package net.sydalor.android.graphql;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
/**
 * The "Navigation" object of the page navigation response: its list of navigation items, null
 * when the response has no "items".
 */
public final class SectionTopicStore {
    public final List items;

    public SectionTopicStore(List items) {
        this.items = items;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionTopicStore)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, ((SectionTopicStore) other).items);
    }

    public int hashCode() {
        return this.items == null ? 0 : this.items.hashCode();
    }

    public String toString() {
        return "Navigation(items=" + this.items + ")";
    }
}
