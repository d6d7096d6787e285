package net.sydalor.android.analytics;

import java.util.UUID;

import net.sydalor.android.event.EventMetadata;
import net.sydalor.android.event.EventView;
import net.sydalor.android.event.IngestRequest;
import net.sydalor.android.viafour.ArticleMetadata;

/**
 * The comments SDK's analytics as the comments sheet's click listeners call it (the SDK's tracker,
 * refresh.Analytics / viafoura3.SdkAnalytics, is one): an event carries the session, the page it
 * was sent from (container id, section, article title and url) and the visitor, and goes to the
 * ingest service through sendEvent.
 */
public abstract class AnalyticsService {
    public UUID sessionId;

    public abstract EventMetadata buildMeta(String containerId, UUID section, String title, String url);

    public abstract EventView buildView(String containerId);

    public abstract void sendEvent(IngestRequest request);

    /** buildMeta under the bell click's name. */
    public EventMetadata buildContext(String containerId, UUID section, String title, String url) {
        return buildMeta(containerId, section, title, url);
    }

    /** buildView under the bell click's name. */
    public EventView buildSection(String containerId) {
        return buildView(containerId);
    }

    public void send(IngestRequest request) {
        sendEvent(request);
    }

    /** An interaction of the sheet: its action (e.g. "click", "in-thread") and label. */
    public void trackEvent(String containerId, UUID section, ArticleMetadata page, String action, String label,
            String widgetType) {
        IngestRequest request = pageRequest("analytics.interaction", containerId, section, page);
        request.setAction(action);
        request.setLabel(label);
        request.setWidgetType(widgetType);
        sendEvent(request);
    }

    public void trackClick(String containerId, UUID section, ArticleMetadata page, String action, String label,
            String widgetType) {
        trackEvent(containerId, section, page, action, label, widgetType);
    }

    /** A signed-out user tried an action (e.g. following the conversation) and was asked to sign in. */
    public void trackFollow(String attemptedAction, String containerId, UUID section, ArticleMetadata page) {
        IngestRequest request = pageRequest("analytics.attempted_action", containerId, section, page);
        request.setAttemptedAction(attemptedAction);
        sendEvent(request);
    }

    /** The "see more comments" tap of one list (tab "featured", "top" or "all"). */
    public void trackFilterSelected(String containerId, String tab, UUID section, ArticleMetadata page) {
        IngestRequest request = pageRequest("analytics.load_more_click", containerId, section, page);
        request.setTab(tab);
        sendEvent(request);
    }

    private IngestRequest pageRequest(String eventType, String containerId, UUID section, ArticleMetadata page) {
        IngestRequest request = new IngestRequest();
        request.setEventType(eventType);
        request.setMeta(buildMeta(containerId, section, page == null ? null : page.title,
                page == null || page.url == null ? null : page.url.toString()));
        request.setView(buildView(containerId));
        return request;
    }
}
