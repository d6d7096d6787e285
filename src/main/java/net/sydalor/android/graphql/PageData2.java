/*
 * Holds the parsed data of a query whose only root field is "Screen". Equality, hashing and the
 * text form delegate to the one nullable Screen field.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

import kotlin.jvm.internal.Intrinsics;
/**
 * Response data of a screen query: the "Screen" object, null when absent.
 */
public final class PageData2 implements Query.Data {
    public final Screen screen;

    public PageData2(Screen screen) {
        this.screen = screen;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageData2)) {
            return false;
        }
        return Intrinsics.areEqual(this.screen, ((PageData2) other).screen);
    }

    public int hashCode() {
        // A null screen hashes to 0, so an empty response and another empty response compare and
        // hash alike.
        return this.screen == null ? 0 : this.screen.hashCode();
    }

    public String toString() {
        return "Data(Screen=" + this.screen + ")";
    }
}
