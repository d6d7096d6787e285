package net.sydalor.android.filters;

import com.torvalix.app.core.common.section.SectionTopicV2;

import kotlin.text.StringsKt;

/** Which sub-topics a local news section row lists. */
public final class ArticleFilter {
    private ArticleFilter() {
    }

    /** A sub-topic is listed when it has a title to show. */
    public static boolean shouldDisplay(SectionTopicV2 topic) {
        return !StringsKt.isBlank(topic.getTitle());
    }
}
