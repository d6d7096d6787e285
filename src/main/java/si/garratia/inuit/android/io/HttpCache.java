/*
 * Serves HTTP responses from a FileCache keyed by a hash of the request URI. A cached file counts
 * as fresh while its last-modified time plus a caller-given expiry has not passed. getInstance
 * lazily builds one shared instance over a FileCache in an httpCache folder under the app cache
 * directory. getCachedResponse checks freshness through isValidCache and wraps the file in a
 * synthetic 200 OK response, or returns null.
 */
package si.garratia.inuit.android.io;

import android.content.Context;

import java.io.File;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.FileEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import si.garratia.inuit.android.ui.Utils;

public class HttpCache {

  private static HttpCache instance;

  private FileCache cache;

  /**
   * The context is only read on the first call; later calls return the existing instance and
   * ignore their argument.
   */
  public static HttpCache getInstance(Context context) {
    if (instance != null) {
      return instance;
    }
    File dir = context.getCacheDir();
    FileCache cache = new FileCache(new File(dir, "httpCache"), 10L * 1024 * 1024);
    instance = new HttpCache(cache);
    return instance;
  }

  public HttpCache(FileCache cache) {
    this.cache = cache;
  }

  public boolean isValidCache(String hash, long expirationTimeInMiliseconds) {
    File f = cache.getFile(hash);
    if (f != null && f.exists()) {
      // Example: a file modified at time 1000 with an expiry of 500 stays valid up to and
      // including time 1500.
      return f.lastModified() + expirationTimeInMiliseconds >= System.currentTimeMillis();
    }
    return false;
  }

  public BasicHttpResponse getCachedResponse(HttpRequestBase request, long expirationTimeInMiliseconds) {
    BasicHttpResponse cached = null;
    // Only the full URI string is hashed, so requests that differ only in headers or method share
    // one entry.
    final String hash = Utils.createHash(request.getURI().toString());
    if (isValidCache(hash, expirationTimeInMiliseconds)) {
      // The status line is always 200 OK with the request's own protocol version, whatever
      // response was originally stored.
      cached = new BasicHttpResponse(
          new BasicStatusLine(request.getProtocolVersion(), HttpStatus.SC_OK, "OK"));
      File file = cache.getFile(hash);
      cached.setEntity(new FileEntity(file, "UTF-8"));
    }
    return cached;
  }

  public FileCache getFileCache() {
    return cache;
  }

  public void invalidate(String hash) {
    cache.remove(hash);
  }
}
