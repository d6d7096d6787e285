package com.garrotor.capi;

import java.util.Date;
import java.util.List;

/**
 * Main purpose is to keep content items and some extra information.
 *
 */
public class ContentResponse {

    private final DisplayBlock block;
    private final List<ContentItem> items;
    /**
     * A response counts as cached unless setCached(false) is called.
     */
    private boolean cached = true;
    private Date lastUpdate;

    /**
     * Construct content response object.
     * @param block
     * @param items
     * @param lastUpdate 
     */
    public ContentResponse(DisplayBlock block, List<ContentItem> items, Date lastUpdate) {
        this.block = block;
        this.items = items;
        this.lastUpdate = lastUpdate;
    }

    public DisplayBlock getDisplayBlock() {
        return block;
    }

    public List<ContentItem> getItems() {
        return items;
    }

    public int getItemCount() {
        // These calls assume items is non-null. getItemAt throws IndexOutOfBoundsException when
        // the position is outside 0..size-1.
        return items.size();
    }

    public ContentItem getItemAt(int position) {
        return items.get(position);
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    /**
     * Get date when the content was updated.
     * @return
     */
    public Date getLastUpdate() {
        return lastUpdate;
    }
}
