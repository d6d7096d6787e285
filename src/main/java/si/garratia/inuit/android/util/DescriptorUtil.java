package si.garratia.inuit.android.util;

import android.graphics.Bitmap;

import java.io.File;

import si.garratia.inuit.android.io.ImageRequest;

/**
 * A collection of utility methods for manipulating descriptors
 */
public class DescriptorUtil {
    /**
     * Check if specified cached descriptor is expired, according to its original headers and new cache timeout
     * parameter
     * 
     * @param bitmapDescriptor
     * @param imageRequest
     * @return
     */
    public static boolean isBitmapCacheExpired(Descriptor<Bitmap> bitmapDescriptor, ImageRequest imageRequest) {
        if (bitmapDescriptor == null) {
            return false;
        }
        // The stored time is read as epoch milliseconds; a missing or unparseable value counts as
        // not expired.
        final String timeAsString = bitmapDescriptor.getHeader("LocalFileTime");
        if (timeAsString == null) {
            // Without a stored time the age is unknown
            return false;
        }

        long lastModifiedTime;
        try {
            lastModifiedTime = Long.parseLong(timeAsString);
        }
        catch (NumberFormatException e) {
            return false;
        }
        // An expiration time on the request takes precedence over the response's Cache-Control.
        Long expirationTime = imageRequest.getCacheExpirationTime();
        if (expirationTime != null) {
            return isCacheExpired(expirationTime.longValue(), lastModifiedTime);
        }
        else {
            return isCacheExpired(bitmapDescriptor, lastModifiedTime);
        }
    }

    /**
     * Check if cache is too old, similar to network cached responses
     * 
     * @param timeout
     * @param lastModified
     * @return
     */
    public static boolean isCacheExpired(long timeout, long lastModified) {
        // Expired only once strictly past lastModified plus timeout, e.g. 1000 + 600000 is expired
        // from 601001 ms on; a large timeout can overflow the sum.
        if (lastModified + timeout < System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public static boolean isFileCacheExpired(Descriptor<File> fileDescriptor, ImageRequest imageRequest) {
        if (fileDescriptor == null) {
            return false;
        }
        // The file's modification time serves as the stored time; a null file counts as not
        // expired.
        File file = fileDescriptor.getValue();
        if (file == null) {
            return false;
        }
        Long expirationTime = imageRequest.getCacheExpirationTime();
        if (expirationTime != null) {
            return isCacheExpired(expirationTime.longValue(), file.lastModified());
        }
        else {
            return isCacheExpired(fileDescriptor, file.lastModified());
        }
    }

    /**
     * Check if cache is expired for descriptor according to the original request headers
     * 
     * @param descriptor
     * @param storedTime
     * @return
     */
    public static boolean isCacheExpired(Descriptor<?> descriptor, long storedTime) {
        // Use Cache-Control of the original response to determine if the cache has become invalid due to
        // expiration or it is forced not to be cached (no-cache). Examples of possible values:
        // Cache-Control: no-cache means the object should not be cached and always validated with server
        // Cache-Control: max-age=600 means that the cache should be evicted when the difference between lastModified and
        // current time exceeds 10 minutes
        // When Cache-Control is not specified at all, the cache is not considered expired.
        if (descriptor == null) {
            return false;
        }
        // Despite its name, true here means the cache entry is expired.
        boolean cached = false;
        String cacheControl = descriptor.getHeader("Cache-Control");
        if (cacheControl == null || cacheControl.length() == 0) {
            // Unspecified cache policy
        }
        else {
            String parts[] = cacheControl.split(",");
            // Any part starting with "no-cache" marks it expired at once, whatever its age.
            if (RequestUtil.headerContains(parts, "no-cache")) {
                cached = true;
            }
            else {
                String maxAgeSeconds = RequestUtil.findHeaderValue(parts, "max-age");
                if (maxAgeSeconds != null && maxAgeSeconds.length() > 0) {
                    try {
                        // Seconds become milliseconds as a long, so max-age=600 gives 600000 ms;
                        // values beyond int range fail to parse and are ignored.
                        long maxAgeMillis = Integer.valueOf(maxAgeSeconds) * 1000L;
                        if (storedTime + maxAgeMillis < System.currentTimeMillis()) {
                            // Max-age exceeded, cache set invalid
                            cached = true;
                        }
                    }
                    catch (NumberFormatException e) {
                        // Unparseable max-age is ignored
                    }
                }
            }
        }
        return cached;
    }
}
