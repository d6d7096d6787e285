/*
 * Wraps a feed item in observable Compose state. Kind 0 gives the item's date label, or an empty
 * string when the item is not a date header or has no label. Any other kind gives a flag that is
 * true only for a DateHeader.
 */
package net.sydalor.android.news;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.model.DateHeader;
import net.sydalor.android.model.FeedItem;

public final class SubtitleLambda implements Function0 {
    public final int kind;
    public final FeedItem item;

    public SubtitleLambda(FeedItem feedItem, int i) {
        this.kind = i;
        this.item = feedItem;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new state object, so the caller has to remember the result to keep a
        // single instance.
        switch (this.kind) {
            case 0: {
                FeedItem feedItem = this.item;
                boolean isHeader = feedItem instanceof DateHeader;
                String str = null;
                DateHeader header;
                if (isHeader) {
                    header = (DateHeader) feedItem;
                } else {
                    header = null;
                }
                if (header != null) {
                    str = header.label;
                }
                // A non-header item and a header with a null label both give an empty string,
                // never null.
                return SnapshotStateKt.mutableStateOf(str == null ? "" : str);
            }
            default:
                return SnapshotStateKt.mutableStateOf(this.item instanceof DateHeader);
        }
    }
}
