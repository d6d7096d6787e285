// Stand-in for the Parse.ly Android SDK (not served here): builds one event of the tracker.
package net.sydalor.android.parsely;

import java.time.Clock;
import java.util.HashMap;
import java.util.Map;

import net.sydalor.android.bridge.ParselyUrlItem;
import net.sydalor.android.parselycore.EventExtras;

public final class EventPayloads {
    public final String siteId;
    public final Clock clock;

    public EventPayloads(String siteId, Clock clock) {
        this.siteId = siteId;
        this.clock = clock;
    }

    public final HashMap buildEvent(String url, String urlRef, String action, ParselyUrlItem metadata, String pageviewUuid, EventExtras extras) {
        HashMap event = new HashMap();
        event.put("url", url);
        event.put("urlref", urlRef);
        event.put("action", action);
        event.put("pvid", pageviewUuid);
        event.put("idsite", siteId);
        event.put("ts", Long.valueOf(clock.millis()));
        event.put("data", new HashMap(extras.data));
        if (metadata != null) {
            Map meta = new HashMap();
            meta.put("authors", metadata.authors);
            meta.put("tags", metadata.tags);
            meta.put("title", metadata.title);
            if (metadata.pubDate != null) {
                meta.put("pub_date_tmsp", Long.valueOf(metadata.pubDate.getTimeInMillis() / 1000L));
            }
            event.put("metadata", meta);
        }
        return event;
    }
}
