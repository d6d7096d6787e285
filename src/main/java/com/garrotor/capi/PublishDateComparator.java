package com.garrotor.capi;

import java.util.Comparator;

/*
 * The content SDK's story order (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): newest first; stories
 * without a date last.
 */
class PublishDateComparator implements Comparator<ContentItem> {

    @Override
    public int compare(ContentItem a, ContentItem b) {
        if (a.getPubDate() == null) {
            return b.getPubDate() == null ? 0 : 1;
        }
        if (b.getPubDate() == null) {
            return -1;
        }
        return b.getPubDate().compareTo(a.getPubDate());
    }
}
