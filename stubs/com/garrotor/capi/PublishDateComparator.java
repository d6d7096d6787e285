package com.garrotor.capi;

import java.util.Comparator;

/*
 * Stand-in for the Verve content SDK's story order (the SDK is not served): newest first; stories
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
