/*
 * Maps a raw string to a PageDisplayDate by scanning the enum's entries in order and returning the
 * first whose getRaw() equals it.
 */
package net.sydalor.android.content;

import com.torvalix.app.core.common.model.page.PageDisplayDate;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PageDisplayDateFinder {
    // Falls back to DEFAULT when no entry has the given raw value.
    public static PageDisplayDate findByRaw(String raw) {
        Object next;
        Iterator it = PageDisplayDate.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                // Resetting next to null on exhaustion is what routes an unmatched value to the
                // fallback.
                next = null;
                break;
            }
            next = it.next();
            // areEqual is null-safe, so a null raw matches an entry whose raw value is null.
            if (Intrinsics.areEqual(((PageDisplayDate) next).getRaw(), raw)) {
                break;
            }
        }
        PageDisplayDate pageDisplayDate = (PageDisplayDate) next;
        return pageDisplayDate == null ? PageDisplayDate.DEFAULT : pageDisplayDate;
    }
}
