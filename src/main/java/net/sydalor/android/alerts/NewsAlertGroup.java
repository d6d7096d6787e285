package net.sydalor.android.alerts;

import kotlin.jvm.internal.Intrinsics;

/**
 * A named group of news alert topics.
 */
public final class NewsAlertGroup {
    /**
     * name is not null-checked, unlike topics.
     */
    public final String name;
    public final net.sydalor.android.ut0.b topics;

    public NewsAlertGroup(String name, net.sydalor.android.ut0.b topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.name = name;
        this.topics = topics;
    }

    /**
     * Keeps the name and replaces only the topics.
     */
    public static NewsAlertGroup withTopics(NewsAlertGroup newsAlertGroup, net.sydalor.android.ut0.b itemList) {
        String str = newsAlertGroup.name;
        Intrinsics.checkNotNullParameter(itemList, "topics");
        return new NewsAlertGroup(str, itemList);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsAlertGroup)) {
            return false;
        }
        NewsAlertGroup otherGroup = (NewsAlertGroup) other;
        if (!Intrinsics.areEqual(this.name, otherGroup.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topics, otherGroup.topics)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls name.hashCode() directly, so a group built with a null name throws here, even
        // though equals handles a null name.
        return this.topics.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "NewsAlertGroup(name=" + this.name + ", topics=" + this.topics + ")";
    }
}
