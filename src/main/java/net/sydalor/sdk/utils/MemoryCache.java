/*
 * Bitmap cache bounded by byte size: entries sit in a synchronized, access-ordered map, and
 * trimToSize evicts from the least recently accessed end until the tracked size fits under a
 * quarter of the maximum heap.
 */
package net.sydalor.sdk.utils;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
    public long maxSize;
    /**
     * Passing true as the third argument selects access order, so iteration starts at the least
     * recently used entry.
     */
    public final Map entries = Collections.synchronizedMap(new LinkedHashMap(10, 1.5f, true));
    public long currentSize = 0;

    public MemoryCache() {
        this.maxSize = 1000000L;
        this.maxSize = Runtime.getRuntime().maxMemory() / 4;
    }

    private long getSizeInBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return 0L;
        }
        // For example, 1600 row bytes and a height of 300 count as 480000 bytes; a null bitmap
        // counts as zero.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public final void trimToSize() {
        if (this.currentSize > this.maxSize) {
            Iterator it = this.entries.entrySet().iterator();
            while (it.hasNext()) {
                this.currentSize -= getSizeInBytes((Bitmap) ((Map.Entry) it.next()).getValue());
                it.remove();
                if (this.currentSize <= this.maxSize) {
                    return;
                }
            }
        }
    }
}
