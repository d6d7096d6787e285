package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response data of a page screen query: the "Screen" object, null when absent. The feed builder
 * reads it as the page's main data and its page info.
 */
public final class FeedResult implements Query.Data {
    public final Screen2 screen;

    public FeedResult(Screen2 screen) {
        this.screen = screen;
    }

    public final Screen2 getMain() {
        return this.screen;
    }

    public final Screen2 pageInfo() {
        return this.screen;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.screen, ((FeedResult) other).screen);
    }

    public int hashCode() {
        return this.screen == null ? 0 : this.screen.hashCode();
    }

    public String toString() {
        return "Data(Screen=" + this.screen + ")";
    }
}
