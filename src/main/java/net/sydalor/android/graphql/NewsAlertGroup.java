/*
 * Pairs a GraphQL __typename string with a NewsAlertGroupFragment for one alert group entry. The
 * constructor rejects null for either value, so equals, hashCode and toString use both fields
 * without null checks.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.NewsAlertGroupFragment;

import kotlin.jvm.internal.Intrinsics;
/**
 * One entry of the app config's newsAlertGroups: its GraphQL __typename with the news alert group
 * fragment.
 */
public final class NewsAlertGroup {
    public final String typename;
    public final NewsAlertGroupFragment newsAlertGroup;

    public NewsAlertGroup(String typename, NewsAlertGroupFragment newsAlertGroup) {
        // Intrinsics throws before any field is set when either argument is null, and names the
        // GraphQL field in its message.
        Intrinsics.checkNotNullParameter(typename, "__typename");
        Intrinsics.checkNotNullParameter(newsAlertGroup, "newsAlertGroupFragment");
        this.typename = typename;
        this.newsAlertGroup = newsAlertGroup;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsAlertGroup)) {
            return false;
        }
        NewsAlertGroup group = (NewsAlertGroup) other;
        return Intrinsics.areEqual(this.typename, group.typename) && Intrinsics.areEqual(this.newsAlertGroup, group.newsAlertGroup);
    }

    public int hashCode() {
        // Combines both hashes as 31 * typename + fragment, in step with the two-field equals.
        return (this.typename.hashCode() * 31) + this.newsAlertGroup.hashCode();
    }

    public String toString() {
        return "NewsAlertGroup(__typename=" + this.typename + ", newsAlertGroupFragment=" + this.newsAlertGroup + ")";
    }
}
