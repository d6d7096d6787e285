// Stand-in for the unserved comments SDK: the analytics tracker as the comments sheet reads it
// (viafoura3.SdkAnalytics is it); its session, and its page/source/send under the sheet's names.
// Its session id and the click listeners' events are those of analytics.AnalyticsService.
package net.sydalor.android.refresh;

import java.util.Date;
import java.util.UUID;

import net.sydalor.android.event.EventMetadata;
import net.sydalor.android.event.EventView;
import net.sydalor.android.event.IngestRequest;

public abstract class Analytics extends net.sydalor.android.analytics.AnalyticsService {
    public Date sessionStart;
    public boolean viewed;

    public abstract EventMetadata buildMeta(String containerId, UUID section, String title, String url);

    public abstract EventView buildView(String containerId);

    public abstract void sendEvent(IngestRequest request);

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public EventMetadata buildPage(String containerId, UUID section, String title, String url) {
        return buildMeta(containerId, section, title, url);
    }

    public EventView buildSource(String containerId) {
        return buildView(containerId);
    }
}
