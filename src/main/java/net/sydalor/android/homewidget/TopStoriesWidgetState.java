/*
 * Immutable value pairing a widget topic with its list of stories, with equality, hashing and text
 * all built from both fields. The constructor throws if either is null.
 */
package net.sydalor.android.homewidget;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class TopStoriesWidgetState {
    public final WidgetTopic topic;
    public final List stories;

    public TopStoriesWidgetState(WidgetTopic widgetTopic, List list) {
        Intrinsics.checkNotNullParameter(widgetTopic, "topic");
        Intrinsics.checkNotNullParameter(list, "stories");
        this.topic = widgetTopic;
        this.stories = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopStoriesWidgetState)) {
            return false;
        }
        TopStoriesWidgetState topStoriesWidgetState = (TopStoriesWidgetState) obj;
        if (!Intrinsics.areEqual(this.topic, topStoriesWidgetState.topic)) {
            return false;
        }
        // List equality is positional, so the same stories in another order make the states
        // unequal.
        if (!Intrinsics.areEqual(this.stories, topStoriesWidgetState.stories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines hashes as topic*31 + stories; for example, topic hash 1 and stories hash 2 give
        // 33, while swapping them gives 63.
        return this.stories.hashCode() + (this.topic.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TopStoriesWidgetState(topic=");
        sb.append(this.topic);
        sb.append(", stories=");
        // Appends the stories, then the closing parenthesis.
        return StringUtils.appendAndClose(sb, this.stories, ')');
    }
}
