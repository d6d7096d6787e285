/*
 * Orders content items so those whose display block id matches the headline block come first, and
 * newer pubDate comes before older within each group; with a null headline block only the date
 * order applies.
 */
package com.ap.data;

import com.garrotor.capi.ContentItem;
import com.garrotor.capi.DisplayBlock;

import java.util.Comparator;
import java.util.Date;

/**
 * articles belonging to the headline block have priority, the rest are ordered by pubDate, newest first
 */
public class HeadlineComparator implements Comparator<ContentItem> {
    private DisplayBlock headlineBlock;

    public HeadlineComparator(DisplayBlock headlineBlock) {
        super();

        this.headlineBlock = headlineBlock;
    }

    @Override
    public int compare(ContentItem lhs, ContentItem rhs) {

        if (headlineBlock != null) {
            int hId = headlineBlock.getId();
            if ((hId == lhs.getDisplayBlockId()) && (rhs.getDisplayBlockId() != hId))
                return -1;
            if ((hId != lhs.getDisplayBlockId()) && (rhs.getDisplayBlockId() == hId))
                return 1;
        }

        Date lPubDate = lhs.getPubDate();
        Date rPubDate = rhs.getPubDate();

        // Operands are reversed for newest first: with lhs at 09:00 and rhs at 10:00 the result is
        // positive, so rhs sorts ahead.
        return rPubDate.compareTo(lPubDate);
    }
}
