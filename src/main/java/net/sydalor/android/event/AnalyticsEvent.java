package net.sydalor.android.event;

/**
 * An ingest event as the comments sheet builds it: its page and source are the request's meta and
 * view, its count the all-comments count, its component the widget type, its view the tab.
 */
public class AnalyticsEvent extends IngestRequest {
    public final void setName(String name) {
        setEventType(name);
    }

    public final void setPage(EventMetadata page) {
        setMeta(page);
    }

    public final void setSource(EventView source) {
        setView(source);
    }

    public final void setSortChange(SortChange sortChange) {
        setCommentSortData(sortChange);
    }

    public final void setCount(int count) {
        setAllCommentsCount(count);
    }

    public final void setComponent(String component) {
        setWidgetType(component);
    }

    public final void setView(String view) {
        setTab(view);
    }

    public final void setContainerId(String containerId) {
        setContentContainerUuid(containerId);
    }
}
