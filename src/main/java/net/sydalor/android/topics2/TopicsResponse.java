/*
 * Holds a topics list and an encryptedTopics list, the latter always empty when built by the shown
 * constructor. equals and hashCode treat both lists as sets of values, so element order does not
 * affect them. equals also requires the list sizes to match, and toString prints both lists.
 */
package net.sydalor.android.topics2;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.ads4.TopicList;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsResponse {
    public final List encryptedTopics;
    public final List topics;

    public TopicsResponse(TopicList response) {
        // Null arguments are rejected by the checks, and the error message names "topics".
        Intrinsics.checkNotNullParameter(response, "topics");
        List list = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(list, "encryptedTopics");
        // The given list is stored directly in the field.
        this.topics = response;
        this.encryptedTopics = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopicsResponse)) {
            return false;
        }
        TopicsResponse topicsResponse = (TopicsResponse) other;
        // Sizes are compared first, then sets, so duplicates count only through the size. [a, a,
        // b] equals [a, b, b] because both have size 3 and set {a, b}, but [a, b] does not equal
        // [a, a, b].
        return this.topics.size() == topicsResponse.topics.size() && this.encryptedTopics.size() == topicsResponse.encryptedTopics.size() && new HashSet(this.topics).equals(new HashSet(topicsResponse.topics)) && new HashSet(this.encryptedTopics).equals(new HashSet(topicsResponse.encryptedTopics));
    }

    @Override
    public final int hashCode() {
        // Hashing the same sets that equals compares keeps equal objects at equal hash codes
        // whatever their order.
        return Objects.hash(new HashSet(this.topics), new HashSet(this.encryptedTopics));
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}
