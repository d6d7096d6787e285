package com.ap.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A utility wrapper around BitmapFactory to help dealing with memory usage.
 */
public class ImageLoaderUtils {

    /**
     * Net count of decoded bitmaps minus those passed to recycle; shared across threads, hence
     * atomic.
     */
    private static AtomicInteger bitmapCount = new AtomicInteger();

    /**
     * Convenience call to keep track of bitmap usage.
     */
    public static Bitmap decodeFileCount(String pathName) {
        // Counted before decoding, so a failed decode that returns null still raises the count.
        bitmapCount.addAndGet(1);
        return BitmapFactory.decodeFile(pathName);
    }

    /**
     * Convenience call to keep track of bitmap usage.
     */
    public static Bitmap decodeFileCount(String pathName, BitmapFactory.Options opts) {
        bitmapCount.addAndGet(1);
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * Convenience call to keep track of bitmap usage.
     */
    public static Bitmap decodeResource(Resources res, int id) {
        App.d(ImageLoaderUtils.class, "decodeResource(Resources res, int resId)");
        bitmapCount.addAndGet(1);
        return BitmapFactory.decodeResource(res, id);
    }

    /**
     * Convenience call to keep track of bitmap usage.
     */
    public static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options opts) {
        App.d(ImageLoaderUtils.class, "decodeResource(Resources res, int resId, BitmapFactory.Options options)");
        bitmapCount.addAndGet(1);
        return BitmapFactory.decodeResource(res, id, opts);
    }

    /**
     * Convenience call to keep track of bitmap usage.
     */
    public static Bitmap decodeStream(InputStream is) {
        App.d(ImageLoaderUtils.class, "decodeStream(InputStream inp)");
        bitmapCount.addAndGet(1);
        return BitmapFactory.decodeStream(is);
    }

    /**
     * Convenience method to keep track of bitmap usage.
     */
    public static void recycle(Bitmap bitmap) {
        // Only lowers the counter; the bitmap itself is not recycled here, so callers must still
        // release it.
        bitmapCount.addAndGet(-1);
    }

    /**
     * A method for reporting memory usage.
     */
    public static void report() {
        // Logs the current net count; a value above zero means more decodes than recycle calls.
        App.i(ImageLoaderUtils.class, "bitmapCount: " + bitmapCount.get());
    }
}
