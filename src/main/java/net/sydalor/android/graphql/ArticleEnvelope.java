/*
 * Wraps the story page query's answer as a value: two envelopes are equal, and hash alike, exactly
 * when their StoryPage objects are.
 */
package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

import kotlin.jvm.internal.Intrinsics;
/**
 * Response data of the story page query: the "StoryPage" object, null when absent.
 */
public final class ArticleEnvelope implements Query.Data {
    public final StoryPage storyPage;

    public ArticleEnvelope(StoryPage storyPage) {
        this.storyPage = storyPage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticleEnvelope)) {
            return false;
        }
        // areEqual tolerates null, so two envelopes that both hold null are equal.
        return Intrinsics.areEqual(this.storyPage, ((ArticleEnvelope) other).storyPage);
    }

    public int hashCode() {
        // A null page hashes to 0, which keeps this in line with equals.
        return this.storyPage == null ? 0 : this.storyPage.hashCode();
    }

    public String toString() {
        return "Data(StoryPage=" + this.storyPage + ")";
    }
}
