/*
 * Holds the stories a lookup found, in the order they were added. getItems returns the live list
 * itself, not a copy.
 */
package com.garrotor.capi;

import java.util.ArrayList;
import java.util.List;

/**
 * The content items found by Verve.contentLookup.
 */
public class ContentLookupResponse {

    private final List<ContentItem> items = new ArrayList<ContentItem>();

    void addItem(ContentItem item) {
        items.add(item);
    }

    public List<ContentItem> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }
}
