/*
 * Contract for pooling bitmaps: get one by width, height and config in two ways, return one, or
 * free memory.
 */
package net.sydalor.android.pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void trimMemory(int level);

    void clearMemory();

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);
}
